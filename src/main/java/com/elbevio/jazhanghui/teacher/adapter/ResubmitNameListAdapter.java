/*
 * Shows two fixed rows, not renewed at position 0 and renewed at position 1. Each row is a title
 * over a grid of student names. flag picks which of two ResubmitNameListBean entries in mDatas
 * feeds both rows, and each row's grid gets a nested adapter built from that entry's name list.
 */
package com.elbevio.jazhanghui.teacher.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.elbevio.jazhanghui.teacher.activity.R;
import com.elbevio.jazhanghui.teacher.dto.ResubmitNameListBean;
import com.elbevio.jazhanghui.teacher.views.MyGridView;

import java.util.List;

public class ResubmitNameListAdapter extends BaseAdapter {
    private Context mContext;
    private ViewHolder holder;
    private List<ResubmitNameListBean> mDatas;
    private String flag;
    /**
     * setData compares flag with FLAG_LIST_FIRST. Any other value, null included, selects the
     * second entry, so FLAG_LIST_SECOND is never compared directly.
     */
    public static String FLAG_LIST_FIRST = "1";
    public static String FLAG_LIST_SECOND = "2";

    public ResubmitNameListAdapter(Context context, List<ResubmitNameListBean> list) {
        this.mContext = context;
        this.mDatas = list;
    }

    @Override
    public int getCount() {
        // There are always two rows, whatever mDatas holds. mDatas needs two entries unless flag
        // is "1", in which case only the first is read.
        return 2;
    }

    @Override
    public Object getItem(int position) {
        // Rows are built from the position and flag alone, so no item object is returned.
        return null;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (null == convertView) {
            convertView = View.inflate(mContext, R.layout.resubmit_name_list_item, null);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        holder.setData(position);
        return convertView;
    }

    /**
     * Changing the flag does not refresh the list; the new value is used only when rows are next
     * bound.
     */
    public void setFlag(String flag) {
        this.flag = flag;
    }

    private class ViewHolder {
        private TextView mItemNameTv;
        private MyGridView mResubmitGv;
        private GridViewAdapter adpter;
        private ResubmitNameListBean resubmitNameListBean;

        public ViewHolder(View view) {
            mItemNameTv = (TextView) view.findViewById(R.id.itemNameTv);
            mResubmitGv = (MyGridView) view.findViewById(R.id.resubmitGv);
        }


        public void setData(int position) {
            // For example, a flag of "1" reads mDatas.get(0), while "2" or null reads
            // mDatas.get(1).
            if (FLAG_LIST_FIRST.equals(flag)) {
                resubmitNameListBean = mDatas.get(0);
            } else {
                resubmitNameListBean = mDatas.get(1);
            }

            List<String> noXubaoStudent = resubmitNameListBean.noXubaoStudent;
            List<String> xubaoStudent = resubmitNameListBean.xubaoStudent;
            // Cleared first, so a null or empty list shows no names instead of the previous ones.
            adpter = null;
            // Position 1 takes the renewed names (xubaoStudent) with the title 已续报. Position 0
            // takes the not-renewed names with 未续报.
            if (position == 1) {
                if (null != xubaoStudent && xubaoStudent.size() > 0) {
                    adpter = new GridViewAdapter(xubaoStudent);
                }
                mItemNameTv.setText("已续报");
            } else {
                if (null != noXubaoStudent && noXubaoStudent.size() > 0) {
                    adpter = new GridViewAdapter(noXubaoStudent);
                }
                mItemNameTv.setText("未续报");
            }
            // A new grid adapter is created on every bind. A null adapter leaves the grid empty.
            mResubmitGv.setAdapter(adpter);
        }
    }

    private class GridViewAdapter extends BaseAdapter {
        private List<String> students;
        /**
         * Holds the holder of the grid cell bound most recently; getView overwrites it on every
         * call.
         */
        private ItemViewHolder itemViewHolder;

        public GridViewAdapter(List<String> student) {
            this.students = student;
        }

        @Override
        public int getCount() {
            return students.size();
        }

        @Override
        public Object getItem(int position) {
            return students.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            String studentName = students.get(position);
            // Grid cells are reused the same way as the outer rows, with the holder kept in each
            // cell's tag.
            if (null == convertView) {
                convertView = View.inflate(mContext, R.layout.name_layout, null);
                itemViewHolder = new ItemViewHolder(convertView);
                convertView.setTag(itemViewHolder);
            } else {
                itemViewHolder = (ItemViewHolder) convertView.getTag();
            }
            itemViewHolder.setData(studentName, position);
            return convertView;
        }

        private class ItemViewHolder {
            private TextView nameTv;
            private View v;

            public ItemViewHolder(View view) {
                v = view.findViewById(R.id.v);
                nameTv = (TextView) view.findViewById(R.id.nameTv);
            }

            public void setData(String studentName, int position) {
                // The view found by id v is hidden at positions 0, 4, 8 and so on, and shown at
                // 1–3, 5–7 and so on. Both branches set it, because a reused cell may have held
                // either state.
                if (position % 4 == 0) {
                    v.setVisibility(View.GONE);
                } else {
                    v.setVisibility(View.VISIBLE);
                }
                nameTv.setText(studentName);
            }
        }
    }
}
