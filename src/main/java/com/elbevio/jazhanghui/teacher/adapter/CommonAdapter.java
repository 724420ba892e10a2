package com.elbevio.jazhanghui.teacher.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import java.util.List;

/**
 * List adapter for one row layout: a subclass fills each row in convert, through a ViewHolder.
 * The list is kept by reference, so the owner changes it and calls notifyDataSetChanged.
 */
public class CommonAdapter<T> extends BaseAdapter {

    protected final Context mContext;
    protected final List<T> mDatas;
    protected final int mLayoutId;

    public CommonAdapter(Context context, List<T> datas, int layoutId) {
        mContext = context;
        mDatas = datas;
        mLayoutId = layoutId;
    }

    @Override
    public int getCount() {
        // A null list counts as empty, so no row is asked for.
        return mDatas == null ? 0 : mDatas.size();
    }

    @Override
    public T getItem(int position) {
        return mDatas.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder = ViewHolder.get(mContext, convertView, parent, mLayoutId);
        // Subclasses override either convert overload; this three-argument one is called first.
        convert(holder, getItem(position), position);
        return holder.getConvertView();
    }

    /**
     * Fills one row; by default it hands over to convert(holder, item).
     */
    public void convert(ViewHolder helper, T item, int position) {
        convert(helper, item);
    }

    /**
     * Does nothing by default, so a subclass that overrides neither overload shows the layout
     * unfilled.
     */
    public void convert(ViewHolder helper, T item) {
    }
}
