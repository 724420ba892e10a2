package com.elbevio.jazhanghui.teacher.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.netease.nimlib.sdk.msg.model.RecentContact;
import com.elbevio.jazhanghui.teacher.activity.R;

import java.util.List;

/**
 * Adapter for the recent-contact list; all binding of a row is delegated to
 * RecentContactViewHolder.
 */
public class RecentContactAdapter extends BaseAdapter {
    private List<RecentContact> recentContacts;
    /**
     * Holds only the holder of the last bound row; each row's own holder lives in its view tag.
     */
    private RecentContactViewHolder recentContactViewHolder;
    private Context mContext;
    private LayoutInflater inflater;

    public RecentContactAdapter(Context context, List<RecentContact> recentContacts) {
        this.mContext = context;
        this.recentContacts = recentContacts;

        inflater = (LayoutInflater) mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    @Override
    public int getCount() {
        return recentContacts.size();
    }

    @Override
    public Object getItem(int i) {
        return recentContacts.get(i);
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {

        // Read before inflating so an index out of range fails before any view is created.
        RecentContact recentContact = recentContacts.get(i);

        if (view == null) {
            view = inflater.inflate(R.layout.recent_contact_item,null);

            recentContactViewHolder = new RecentContactViewHolder(view);

            view.setTag(recentContactViewHolder);
        } else {
            recentContactViewHolder = (RecentContactViewHolder) view.getTag();
        }

        // Called on recycled rows too, so setViewData must reset everything it shows.
        recentContactViewHolder.setViewData(recentContact);


        return view;
    }
}
