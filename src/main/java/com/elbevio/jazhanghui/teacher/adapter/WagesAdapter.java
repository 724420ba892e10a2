/*
 * Lists wage detail lines. getView recycles rows through a WagesViewHolder kept in the view tag
 * and hands it the item and its position. setData shows the two decorative images only on the
 * first row and gives one line, matched by its name, a bold, differently colored style.
 */
package com.elbevio.jazhanghui.teacher.adapter;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.elbevio.jazhanghui.teacher.activity.R;
import com.elbevio.jazhanghui.teacher.dto.WagesDetailBean;

import java.util.List;

public class WagesAdapter extends BaseAdapter {

    private List<WagesDetailBean.WagesItemBean> list;
    private Context mContext;
    private WagesViewHolder holder;

    public WagesAdapter(Context mContext, List<WagesDetailBean.WagesItemBean> list) {
        this.mContext = mContext;
        this.list = list;
    }

    @Override
    public int getCount() {
        return list.size();
    }

    @Override
    public Object getItem(int position) {
        return list.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // The item is read before the row is prepared, so a position outside the list fails before
        // any view work.
        WagesDetailBean.WagesItemBean item = list.get(position);
        if (convertView == null) {
            convertView = View.inflate(mContext, R.layout.wages_item, null);
            holder = new WagesViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (WagesViewHolder) convertView.getTag();
        }

        holder.setData(item, position);

        return convertView;
    }

    private class WagesViewHolder {

        private ImageView mIvOne;
        private ImageView mIvTwo;
        private TextView mNameTv;
        private TextView mMoneyTv;

        public WagesViewHolder(View view) {
            mIvOne = view.findViewById(R.id.ivOne);
            mIvTwo = view.findViewById(R.id.ivTwo);
            mNameTv = view.findViewById(R.id.nameTv);
            mMoneyTv = view.findViewById(R.id.moneyTv);
        }

        public void setData(WagesDetailBean.WagesItemBean item, int position) {
            // The images are set explicitly for every position because recycled rows keep whatever
            // visibility they last had.
            if (position == 0) { //第一个item
                mIvOne.setVisibility(View.VISIBLE);
                mIvTwo.setVisibility(View.VISIBLE);
            } else {
                mIvTwo.setVisibility(View.GONE);
                mIvOne.setVisibility(View.GONE);
            }
            mNameTv.setText(item.title);
            mMoneyTv.setText(item.value);
            // Comparing from the constant side keeps a null item.name on the normal style. The
            // else branch resets color and typeface so a recycled row does not keep the bold
            // style.
            if ("C_PY_TRULY_FULL".equals(item.name)) {//实发薪资
                mNameTv.setTextColor(Color.parseColor("#333333"));
                mNameTv.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
                mMoneyTv.setTextColor(Color.parseColor("#1cc420"));
                mMoneyTv.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
            } else {
                mNameTv.setTextColor(Color.parseColor("#666666"));
                mNameTv.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
                mMoneyTv.setTextColor(Color.parseColor("#666666"));
                mMoneyTv.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
            }
        }
    }
}
