/*
 * Shows one of two student lists, confirmed or not confirmed, in an expanding list, and opens a
 * student's detail screen when a row is tapped. The host calls setType to pick the list, then
 * hands both lists over through setConfirmData and setNoConfirmData. Only the setter that matches
 * the type copies its list into mDatas, the single list the adapter reads. Those setters use the
 * adapter built in onViewCreated, so a matching call must come after the view exists.
 */
package com.elbevio.jazhanghui.teacher.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.AdapterView;

import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.elbevio.jazhanghui.teacher.activity.R;
import com.elbevio.jazhanghui.teacher.activity.StudentInfoActivity;
import com.elbevio.jazhanghui.teacher.adapter.CommonAdapter;
import com.elbevio.jazhanghui.teacher.adapter.ViewHolder;
import com.elbevio.jazhanghui.teacher.dto.StudentConfirmInfo;
import com.elbevio.jazhanghui.teacher.utils.CommonUtils;
import com.elbevio.jazhanghui.teacher.views.AvatarTextView;
import com.elbevio.jazhanghui.teacher.views.ExpandedListView;

import java.util.ArrayList;
import java.util.List;

public class StudentConfirmAListFragment extends BaseFragment {


    /**
     * The adapter and the click handler share this list. It is cleared and refilled in place, so
     * the adapter keeps the same reference.
     */
    private List<StudentConfirmInfo> mDatas = new ArrayList<>();
    private CommonAdapter<StudentConfirmInfo> adapter;
    private ExpandedListView lv_student_list;
    private List<StudentConfirmInfo> confirmReceiverList;
    private List<StudentConfirmInfo> noConfirmReceiverList;
    /**
     * This defaults to 0, which equals CONFIRM, so without a setType call the confirmed list is
     * the one shown.
     */
    private int type;
    public static final int CONFIRM = 0;
    public static final int NOCONFIRM = 1;

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        hideTitleBarLayout();

        lv_student_list = (ExpandedListView) view.findViewById(R.id.lv_student_list);

        adapter = new CommonAdapter<StudentConfirmInfo>(getActivity(), mDatas, R.layout.item_confirm_student) {
            @Override
            public void convert(ViewHolder helper, StudentConfirmInfo item, int position) {
                helper.setText(R.id.tv_student_name_confirm, item.userName);
                // Only an isTextNotice of exactly "1" shows the SMS notice. Any other value, null
                // included, leaves the text empty.
                helper.setText(R.id.tv_sms, "1".equals(item.isTextNotice) ? "已通过短信通知" : "");

                final AvatarTextView iv_img = (AvatarTextView) helper.getView(R.id.iv_student_avatar_confirm);
                CommonUtils.setAvator(iv_img, item.avatarUrl, item.userName);
            }
        };

        lv_student_list.setAdapter(adapter);

        lv_student_list.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Tracing enter and exit calls wrap the body of the handler.
                NBSEventTraceEngine.onItemClickEnter(view, position, this);
                Intent intent=new Intent(getActivity(), StudentInfoActivity.class);
                intent.putExtra("from","0");
                // The tapped position is looked up in mDatas, and that row's studentId goes to the
                // detail screen along with a fixed "from" value of "0".
                intent.putExtra("student_id",mDatas.get(position).studentId);
                startActivity(intent);
                NBSEventTraceEngine.onItemClickExit();
            }
        });
    }

    public void setConfirmData(List<StudentConfirmInfo> confirmReceiverList) {
        this.confirmReceiverList = confirmReceiverList;
        if (type == CONFIRM) {
            // A null list empties the display rather than keeping the old rows.
            mDatas.clear();
            if (confirmReceiverList != null) {
                mDatas.addAll(confirmReceiverList);
            }
            adapter.notifyDataSetChanged();
        }
    }

    public void setNoConfirmData(List<StudentConfirmInfo> noConfirmReceiverList) {
        this.noConfirmReceiverList = noConfirmReceiverList;
        if (type == NOCONFIRM) {
            mDatas.clear();
            if (noConfirmReceiverList != null) {
                mDatas.addAll(noConfirmReceiverList);
            }
            adapter.notifyDataSetInvalidated();
        }
    }

    /**
     * This only records the choice. The rows shown do not change until the next call to the
     * matching setter.
     */
    public void setType(int type) {
        this.type = type;
    }

    @Override
    protected int getLayout() {
        return R.layout.fragment_confirm_student_list;
    }
}
