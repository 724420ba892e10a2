/*
 * Lists classes grouped by type. A status label appears above the first row of each run of equal
 * types. In edit mode, each row toggles its classId in checkGroups and notifies isChangeListener.
 * setCheckGroups replaces the selection from outside, and getCheckGroups exposes the live list.
 * The edit flag only controls whether check marks are shown and whether taps toggle them.
 */
package com.elbevio.jazhanghui.teacher.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.elbevio.jazhanghui.teacher.activity.R;
import com.elbevio.jazhanghui.teacher.bitmap.ImageWorkFactory;
import com.elbevio.jazhanghui.teacher.dto.GroupClassBean;

import java.util.ArrayList;
import java.util.List;

/**
 * 类描述：班级List 适配器
 */
public class MiroResportClassListAdapter extends BaseAdapter {
    /**
     * Holds the selected classIds, and check marks are derived from it on every bind.
     */
    private List<String> checkGroups = new ArrayList<String>();
    private Context mContext;
    private boolean isEdit;
    private GroupClassListViewHolder groupClassListViewHolder;
    private isChangeListener isChangeListener;
    /**
     * The passed list is copied into the adapter's own list, so later changes to the argument have
     * no effect. Null simply clears the selection. The listener is then called without a null
     * check, so setIsChangeListener must come first.
     */
    public void setCheckGroups(List<String> checkGroups) {
        this.checkGroups.clear();
        if(checkGroups!=null){
            this.checkGroups.addAll(checkGroups);
        }
        isChangeListener.changed(true);
    }

    /**
     * Nothing is refreshed here. The check mark visibility and tap behaviour change only as rows
     * are bound again, for example after notifyDataSetChanged.
     */
    public void setEdit(boolean isEdit) {
        this.isEdit = isEdit;
    }

    /**
     * Returns the live list used for check marks, not a copy.
     */
    public List<String> getCheckGroups() {
        return checkGroups;
    }
    public void setIsChangeListener(isChangeListener isChangeListener) {
        this.isChangeListener = isChangeListener;
    }
    public interface isChangeListener {
        public void changed(boolean model);
    }
    private List<GroupClassBean> groupClassDatas;

    public MiroResportClassListAdapter(Context context, List<GroupClassBean> groupClassDatas) {
        mContext = context;
        this.groupClassDatas = groupClassDatas;
    }

    @Override
    public int getCount() {
        return groupClassDatas.size();
    }

    @Override
    public Object getItem(int position) {
        return groupClassDatas.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = View.inflate(mContext, R.layout.group_class_item, null);
            groupClassListViewHolder = new GroupClassListViewHolder(convertView);
            convertView.setTag(groupClassListViewHolder);
        } else {
            groupClassListViewHolder = (GroupClassListViewHolder) convertView.getTag();
        }
        // The holder stores this position, so its click handler acts on whichever class the
        // recycled row shows now.
        groupClassListViewHolder.setGroupClassData(position);
        return convertView;
    }

    public class GroupClassListViewHolder {
        private final TextView classStatusTv;
        private final ImageView checkIV;
        private final ImageView groupAvatarIv;
        private final TextView groupNameTv;
        private final TextView groupClassTimeAndNum;
        private int position;

        public GroupClassListViewHolder(View convertView) {
            classStatusTv = (TextView) convertView.findViewById(R.id.classStatusTv);
            checkIV = (ImageView) convertView.findViewById(R.id.checkIV);
            groupAvatarIv = (ImageView) convertView.findViewById(R.id.groupAvatarIv);
            groupNameTv = (TextView) convertView.findViewById(R.id.groupNameTv);
            groupClassTimeAndNum = (TextView) convertView.findViewById(R.id.groupClassTimeAndNum);
            setClick(convertView);
        }

        public void setGroupClassData(int position) {
            this.position = position;
            GroupClassBean groupClassBean = groupClassDatas.get(position);
            // Check marks are hidden outside edit mode, but the selection is kept and reappears
            // when edit mode is turned back on.
            checkIV.setVisibility(isEdit?View.VISIBLE:View.GONE);
            checkIV.setSelected(checkGroups.contains(groupClassDatas.get(position).classId));
            setClassStatu(position, groupClassBean);
            ImageWorkFactory.getFetcher().loadImage(groupClassBean.classArea, groupAvatarIv, R.drawable.group_data_default_avatar, null, false);
            groupNameTv.setText(groupClassBean.className);
            groupClassTimeAndNum.setText(groupClassBean.courseTime + "    " + groupClassBean.classStudentNumm + "人");
        }

        /**
         * The label text is set on every row, but it is visible only on group boundaries. For
         * types [beginClass, beginClass, notBeginClass], rows 0 and 2 show it and row 1 hides it.
         * The list must be sorted by type, or a type appears under several labels.
         */
        private void setClassStatu(int position, GroupClassBean groupClassBean) {
            classStatusTv.setText(getClassType(position));
            if (position == 0) {
                classStatusTv.setVisibility(View.VISIBLE);
            } else {
                // Reading position - 1 is safe because position 0 is handled above. A null type on
                // any row after the first would throw here.
                if (groupClassBean.type.equals(groupClassDatas.get(position - 1).type)) {
                    classStatusTv.setVisibility(View.GONE);
                } else {
                    classStatusTv.setVisibility(View.VISIBLE);
                }
            }
        }

        /**
         * beginClass and notBeginClass get their own labels. Every other value, including null,
         * gets the third label.
         */
        private String getClassType(int position) {
            String type = groupClassDatas.get(position).type;
            if ("beginClass".equals(type)) {
                return "开课中";
            } else if ("notBeginClass".equals(type)) {
                return "未开课";
            }
            return "已结课";
        }

        private void setClick(View convertView) {
            // A single anonymous listener is attached per row view at creation. It reads the
            // holder's current position, so it stays correct after the row is recycled.
            convertView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    NBSEventTraceEngine.onClickEventEnter(v, this);
                    // Outside edit mode a tap changes nothing and notifies no one.
                    if(isEdit){
                        if(checkGroups.contains(groupClassDatas.get(position).classId)){
                            checkIV.setSelected(false);
                            checkGroups.remove(groupClassDatas.get(position).classId);
                        }else{
                            checkIV.setSelected(true);
                            checkGroups.add(groupClassDatas.get(position).classId);
                        }
                        // The listener always receives true and no detail. Callers read
                        // getCheckGroups to see what changed.
                        isChangeListener.changed(true);
                    }
                    NBSEventTraceEngine.onClickEventExit();
                }
            });
        }
    }
}
