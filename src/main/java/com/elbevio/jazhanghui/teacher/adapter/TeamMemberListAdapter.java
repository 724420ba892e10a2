/*
 * Lists group chat members, with teachers and students in one list. getView inflates or recycles a
 * row and caches its ViewHolder in the view tag, then calls fill. fill casts the entry by
 * contactType and shows either a teacher type label or a student group label. Whether the student
 * label shows depends on the entry before it in the same list.
 */
package com.elbevio.jazhanghui.teacher.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.elbevio.jazhanghui.teacher.activity.R;
import com.elbevio.jazhanghui.teacher.dto.ClassContactBase;
import com.elbevio.jazhanghui.teacher.dto.ClassContactStudentInfo;
import com.elbevio.jazhanghui.teacher.dto.ClassContactTeacherInfo;
import com.elbevio.jazhanghui.teacher.utils.CommonUtils;
import com.elbevio.jazhanghui.teacher.views.AvatarTextView;

import java.util.List;

/**
 * 群聊成员列表
 */

public class TeamMemberListAdapter extends BaseAdapter {


    /**
     * Held by reference. getCount, getItem and getView read it directly, and fill also reads the
     * entry before the current position.
     */
    private List<ClassContactBase> classContactBases;
    private Context mContent;
    private ViewHolder viewHolder;

    public TeamMemberListAdapter(Context mContent, List<ClassContactBase> contactList) {
        this.mContent = mContent;
        this.classContactBases = contactList;
    }


    @Override
    public int getCount() {
        return classContactBases.size();
    }

    @Override
    public Object getItem(int position) {
        return classContactBases.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        // A new row is inflated only when there is no view to reuse. A recycled row brings back
        // its ViewHolder from the tag.
        if (convertView == null) {

            convertView = View.inflate(mContent, R.layout.team_member_list_item, null);

            viewHolder = new ViewHolder(convertView);
            convertView.setTag(viewHolder);
        } else {

            viewHolder = (ViewHolder) convertView.getTag();

        }

        viewHolder.fill(classContactBases.get(position), position);

        return convertView;
    }

    private class ViewHolder {

        private View view;

        private TextView mDevTV;
        private AvatarTextView mHeadIv;
        private TextView mNameTv;
        private TextView mTeacherTypeTv;
        private ClassContactBase item;

        public ViewHolder(View view) {
            this.view = view;
            mDevTV = findViewById(R.id.devTV);
            mHeadIv = findViewById(R.id.headIv);
            mNameTv = findViewById(R.id.name);
            mTeacherTypeTv = findViewById(R.id.teacherTypeTv);
        }


        private <T extends View> T findViewById(int id) {
            return (T) view.findViewById(id);
        }

        private void fill(ClassContactBase item, int position) {

            this.item = item;
            // contactType 1 is cast to the teacher type. Any other value takes the student branch
            // and is cast to the student type.
            if (1 == item.contactType) {   //老师

                ClassContactTeacherInfo teacherInfo = (ClassContactTeacherInfo) item;

                // Both labels' visibility is set in each branch because a recycled row may last
                // have shown the other contact kind.
                mDevTV.setVisibility(View.GONE);
                mTeacherTypeTv.setVisibility(View.VISIBLE);

                mNameTv.setText(teacherInfo.name);
                mTeacherTypeTv.setText(teacherInfo.typeName);

                CommonUtils.setAvator(mHeadIv, teacherInfo.photo, teacherInfo.name);
            } else {     //学生

                ClassContactStudentInfo studentInfo = (ClassContactStudentInfo) item;

                mDevTV.setVisibility(View.VISIBLE);
                mTeacherTypeTv.setVisibility(View.GONE);

                mNameTv.setText(studentInfo.studentName);
                /** 头像前展示的信息*/
                if (0 == position) {    //第一条默认展示分组首字母
                    mDevTV.setVisibility(View.VISIBLE);
                } else if (classContactBases.get(position - 1).contactType != 2) { //上一条为老师
                    mDevTV.setVisibility(View.VISIBLE);
                } else {    //上一条为学生
                    if (((ClassContactStudentInfo) classContactBases.get(position - 1)).studentNamePrefix.equals(((ClassContactStudentInfo) item).studentNamePrefix)) { //上一条学生分组名一样
                        mDevTV.setVisibility(View.GONE);
                    } else {
                        mDevTV.setVisibility(View.VISIBLE);
                    }
                }
                /** 头像前展示的信息*/
                mDevTV.setText(studentInfo.studentNamePrefix);
                CommonUtils.setAvator(mHeadIv, studentInfo.studentPhoto, studentInfo.studentName);
            }


        }
    }
}
