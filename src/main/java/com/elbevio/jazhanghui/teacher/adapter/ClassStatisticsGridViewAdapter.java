/*
 * Grid adapter that keeps its own copy of a list of student names and shows each name in the
 * nameTv cell of its item layout. refreshAdapter swaps the contents and redraws the grid, and
 * getView recycles cells.
 */
package com.elbevio.jazhanghui.teacher.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.elbevio.jazhanghui.teacher.activity.R;

import java.util.ArrayList;
import java.util.List;

/**
 * Student names of one group of a class report (e.g. paid / unpaid), one name per grid cell.
 */
public class ClassStatisticsGridViewAdapter extends BaseAdapter {

    private final Context context;
    private final List<String> names = new ArrayList<String>();

    public ClassStatisticsGridViewAdapter(Context context) {
        this.context = context;
    }

    /** Replaces the names; null empties the grid. */
    public void refreshAdapter(List<String> list) {
        // The names are copied, so later changes to the caller's list show only after the next
        // refreshAdapter call.
        names.clear();
        if (list != null) {
            names.addAll(list);
        }
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return names.size();
    }

    @Override
    public String getItem(int position) {
        return names.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            // Inflating against parent without attaching gives the cell the grid's layout params;
            // recycled cells skip inflation and only get new text.
            convertView = LayoutInflater.from(context).inflate(R.layout.class_statistics_gridview_item, parent, false);
        }
        ((TextView) convertView.findViewById(R.id.nameTv)).setText(getItem(position));
        return convertView;
    }
}
