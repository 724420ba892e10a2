/*
 * Backs a class contact list that mixes three row kinds, picked by each entry's contactType: 0 for
 * a group row, 1 for a teacher, 2 for a student. getView chooses a layout and a matching holder
 * for the type, reuses a recycled view only when its tag already holds that holder kind, and then
 * calls the holder's fill. Teacher and student holders look at the entry just before them in the
 * shared list to decide dividers and section headers. Because of that, the caller must keep
 * entries of the same kind, and students with the same name prefix, next to each other. Row taps
 * go to whichever of the three optional listeners has been set.
 */
package com.elbevio.jazhanghui.teacher.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.elbevio.jazhanghui.teacher.activity.R;
import com.elbevio.jazhanghui.teacher.bitmap.ImageWorkFactory;
import com.elbevio.jazhanghui.teacher.dto.ClassContactBase;
import com.elbevio.jazhanghui.teacher.dto.ClassContactGroupInfo;
import com.elbevio.jazhanghui.teacher.dto.ClassContactStudentInfo;
import com.elbevio.jazhanghui.teacher.dto.ClassContactTeacherInfo;
import com.elbevio.jazhanghui.teacher.utils.CommonUtils;
import com.elbevio.jazhanghui.teacher.utils.StringUtil;
import com.elbevio.jazhanghui.teacher.views.AvatarTextView;

import java.util.List;

/**
 * @className ClassContactAdapter
 * @description 班级通讯录适配器（0:群组 1:老师 2:学生）
 */
public class ClassContactAdapter extends BaseAdapter {

    /**
     * Used only to get a LayoutInflater for the three row layouts.
     */
    private Context mContext;
    /**
     * Kept as passed in; getCount, getItem, getView and the holders' neighbour checks all read
     * this same list.
     */
    private List<ClassContactBase> list = null;
    /**
     * Scratch value rewritten on every student fill: the previous row's name prefix, or empty when
     * the previous row is missing or not a student.
     */
    private String preStudentNameFix;

    /**
     * All three listeners are optional; a tap on a row whose listener is null does nothing.
     */
    private GroupItemOnClickListener groupListener;
    private TeacherItemOnClickListener teacherListener;
    private StudentItemOnClickListener studentListener;

    public ClassContactAdapter(Context mContext, List<ClassContactBase> list) {
        this.mContext = mContext;
        this.list = list;
    }

    @Override
    public int getCount() {
        return list.size();
    }

    @Override
    public ClassContactBase getItem(int position) {
        return list.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public int getViewTypeCount() {
        // Must cover every contactType in the list, because ListView expects getItemViewType to
        // return 0 up to this count minus one; a contactType outside 0..2 would break view
        // recycling.
        return 3;
    }

    @Override
    public int getItemViewType(int position) {
        // The entry's contactType doubles as the view type, so recycled views are only offered to
        // rows of the same kind.
        return getItem(position).contactType;
    }

    @Override
    public View getView(int position, View view, ViewGroup arg2) {
        // An entry whose type is not 0, 1 or 2 matches no branch, and the passed view is returned
        // unchanged.
        ClassContactBase classContactBase = list.get(position);
        if (classContactBase.contactType == 0) {
            GroupViewHolder groupViewHolder = null;
            // Inflates a fresh group layout when nothing is recycled, or when the recycled view's
            // tag is another holder type; otherwise the existing holder is reused and refilled.
            if (view == null || (view != null && view.getTag() != null && !(view.getTag() instanceof GroupViewHolder))) {
                view = LayoutInflater.from(mContext).inflate(R.layout.class_contact_list_group_item, null);
                groupViewHolder = new GroupViewHolder(view);
                view.setTag(groupViewHolder);
            } else {
                if (view != null) {
                    groupViewHolder = (GroupViewHolder) view.getTag();
                }
            }
            groupViewHolder.fill(classContactBase);
        } else if (1 == classContactBase.contactType) {
            TeacherViewHolder teacherViewHolder = null;
            // Same reuse rule as the group branch, here checking for a TeacherViewHolder tag.
            if (view == null || (view != null && view.getTag() != null && !(view.getTag() instanceof TeacherViewHolder))) {
                view = LayoutInflater.from(mContext).inflate(
                        R.layout.class_contact_list_teacher_item, null);
                teacherViewHolder = new TeacherViewHolder(view);
                view.setTag(teacherViewHolder);
            } else {
                if (view != null) {
                    teacherViewHolder = (TeacherViewHolder) view.getTag();
                }
            }
            teacherViewHolder.fill(classContactBase, position);
        } else if (2 == classContactBase.contactType) {
            StudentViewHolder studentViewHolder = null;
            // Same reuse rule again, checking for a StudentViewHolder tag before reusing the view.
            if (view == null || (view != null && view.getTag() != null && !(view.getTag() instanceof StudentViewHolder))) {
                view = LayoutInflater.from(mContext).inflate(
                        R.layout.class_contact_list_student_item, null);
                studentViewHolder = new StudentViewHolder(view);
                view.setTag(studentViewHolder);
            } else {
                if (view != null) {
                    studentViewHolder = (StudentViewHolder) view.getTag();
                }
            }
            studentViewHolder.fill(classContactBase, position);
        }
        return view;
    }

    /**
     * Holds the views of one student row and remembers the entry last bound, so the click listener
     * set once in the constructor always reports the row currently shown.
     */
    private class StudentViewHolder {
        TextView studentItemTopTv;
        View studentItemRlyt;
        AvatarTextView studentIv;
        TextView studentNameTv;
        View studentItemLineV;

        private ClassContactBase item;

        public StudentViewHolder(View view) {
            studentItemTopTv = (TextView) view.findViewById(R.id.studentItemTopTv);
            studentItemRlyt = view.findViewById(R.id.studentItemRlyt);
            studentItemLineV = view.findViewById(R.id.studentItemLineV);
            studentIv = (AvatarTextView) view.findViewById(R.id.studentIv);
            studentNameTv = (TextView) view.findViewById(R.id.studentNameTv);

            // Registered once per inflated view. The item is read at click time, and the cast
            // assumes fill last received a student entry.
            studentItemRlyt.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View view) {
                    NBSEventTraceEngine.onClickEventEnter(view, this);
                    if (studentListener != null) {
                        studentListener.studentItemOnClick((ClassContactStudentInfo) item);
                    }
                    NBSEventTraceEngine.onClickEventExit();
                }
            });
        }

        private void fill(ClassContactBase classContactBase, int position) {
            this.item = classContactBase;
            // A non-student entry binds nothing, so the views keep whatever they showed before.
            if (2 == classContactBase.contactType) {
                ClassContactStudentInfo classContactStudentInfo = (ClassContactStudentInfo) classContactBase;
                // 与上一个学生的名字前缀相同时不再显示分组标题
                preStudentNameFix = (position != 0
                        && list.get(position - 1).contactType == 2) ?
                        ((ClassContactStudentInfo) list.get(position - 1)).studentNamePrefix : "";
                // The header is hidden when the previous row is a student with a non-empty prefix
                // and this row has the same prefix or none. For example, previous 'A' with current
                // 'A' or empty hides the header and shows the divider, while current 'B' shows
                // header 'B'. The first row, and the first student after a teacher or group row,
                // always get a visible header, even when the prefix is empty.
                if (!StringUtil.isNullOrEmpty(preStudentNameFix) && (preStudentNameFix.equals(classContactStudentInfo.studentNamePrefix)
                        || StringUtil.isNullOrEmpty(classContactStudentInfo.studentNamePrefix))) {
                    studentItemTopTv.setVisibility(View.GONE);
                    studentItemLineV.setVisibility(View.VISIBLE);
                } else {
                    studentItemTopTv.setText(classContactStudentInfo.studentNamePrefix);
                    studentItemTopTv.setVisibility(View.VISIBLE);
                    studentItemLineV.setVisibility(View.GONE);
                }
                // The name and avatar are set on every fill, so a recycled row never keeps another
                // student's name.
                studentNameTv.setText(classContactStudentInfo.studentName);
                CommonUtils.setAvator(studentIv, classContactStudentInfo.studentPhoto, classContactStudentInfo.studentName);
            }
        }
    }

    /**
     * Same holder pattern as for students, for teacher rows; it has no section header, only a
     * divider.
     */
    private class TeacherViewHolder {
        View teacherItemRlyt;
        AvatarTextView teacherIv;
        TextView teacherNameTv;
        TextView teacherTypeTv;
        View teacherItemLineV;

        private ClassContactBase item;

        public TeacherViewHolder(View view) {
            teacherItemRlyt = view.findViewById(R.id.teacherItemRlyt);
            teacherItemLineV = view.findViewById(R.id.teacherItemLineV);
            teacherIv = (AvatarTextView) view.findViewById(R.id.teacherIv);
            teacherNameTv = (TextView) view.findViewById(R.id.teacherNameTv);
            teacherTypeTv = (TextView) view.findViewById(R.id.teacherTypeTv);

            // The teacher listener is looked up at click time, and the bound entry is cast to
            // ClassContactTeacherInfo.
            teacherItemRlyt.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View view) {
                    NBSEventTraceEngine.onClickEventEnter(view, this);
                    if (teacherListener != null) {
                        teacherListener.teacherItemOnClick((ClassContactTeacherInfo) item);
                    }
                    NBSEventTraceEngine.onClickEventExit();
                }
            });
        }

        private void fill(ClassContactBase classContactBase, int positon) {
            this.item = classContactBase;
            if (1 == classContactBase.contactType) {
                // The divider shows only between consecutive teachers. For example, the sequence
                // group, teacher, teacher gives hidden, then visible; a teacher at position 0 also
                // gets none.
                if (positon != 0
                        && list.get(positon - 1).contactType == 1) {
                    teacherItemLineV.setVisibility(View.VISIBLE);
                } else {
                    teacherItemLineV.setVisibility(View.GONE);
                }
                ClassContactTeacherInfo teacherInfo = (ClassContactTeacherInfo) classContactBase;
                teacherNameTv.setText(teacherInfo.name);
                teacherTypeTv.setText(teacherInfo.typeName);
                CommonUtils.setAvator(teacherIv, teacherInfo.photo, teacherInfo.name);
            }
        }
    }

    /**
     * Group rows bind only an image; no text is set from the entry.
     */
    private class GroupViewHolder {
        View contactGroupRlyt;
        ImageView contactGroupIv;

        private ClassContactBase item;

        public GroupViewHolder(View view) {
            contactGroupRlyt = view.findViewById(R.id.contactGroupRlyt);
            contactGroupIv = (ImageView) view.findViewById(R.id.contactGroupIv);

            // Passes the last bound entry, cast to ClassContactGroupInfo, to the group listener if
            // one is set.
            contactGroupRlyt.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View view) {
                    NBSEventTraceEngine.onClickEventEnter(view, this);
                    if (groupListener != null) {
                        groupListener.groupItemOnClick((ClassContactGroupInfo) item);
                    }
                    NBSEventTraceEngine.onClickEventExit();
                }
            });
        }

        private void fill(ClassContactBase classContactBase) {
            this.item = classContactBase;
            ClassContactGroupInfo classContactGroupInfo = (ClassContactGroupInfo) classContactBase;
            // With a photo URL, the circle fetcher loads it into the icon and is given the default
            // group drawable as well. With no URL, the default drawable is set directly, so a
            // recycled row does not keep the previous image.
            if (!StringUtil.isNullOrEmpty(classContactGroupInfo.classGroupPhoto)) {
                ImageWorkFactory.getCircleFetcher().loadImage(classContactGroupInfo.classGroupPhoto,
                        contactGroupIv,
                        R.drawable.head_portrait_class_group_default, null, false);
            } else {
                contactGroupIv.setImageResource(R.drawable.head_portrait_class_group_default);
            }
        }
    }

    /**
     * Clicks read the listener fields when they happen, so a listener set later also applies to
     * rows already on screen.
     */
    public void setGroupListener(GroupItemOnClickListener groupListener) {
        this.groupListener = groupListener;
    }

    public void setTeacherListener(TeacherItemOnClickListener teacherListener) {
        this.teacherListener = teacherListener;
    }

    public void setStudentListener(StudentItemOnClickListener studentListener) {
        this.studentListener = studentListener;
    }

    /**
     * One callback interface per row kind; each receives the tapped row's entry already cast to
     * its concrete type.
     */
    public interface TeacherItemOnClickListener {
        public void teacherItemOnClick(ClassContactTeacherInfo classContactTeacherInfo);
    }

    public interface GroupItemOnClickListener {
        public void groupItemOnClick(ClassContactGroupInfo classContactGroupInfo);
    }

    public interface StudentItemOnClickListener {
        public void studentItemOnClick(ClassContactStudentInfo classContactStudentInfo);
    }
}
