/*
 * Lists the teacher's classes for one state, chosen through setType, in a pull-to-refresh list
 * that BaseFragList manages. loadData sends one GetFragClassListTask for the current user and
 * type. A non-empty result replaces the adapter rows, and an empty or null one swaps the list for
 * a no-data view. Only pulling from the top is allowed, and a tap on a row opens
 * ClassDetailActivity with that class's fields as extras.
 */
package com.elbevio.jazhanghui.teacher.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.elbevio.jazhanghui.teacher.activity.ClassDetailActivity;
import com.elbevio.jazhanghui.teacher.activity.JzhApplication;
import com.elbevio.jazhanghui.teacher.activity.R;
import com.elbevio.jazhanghui.teacher.adapter.BaseListAdapter;
import com.elbevio.jazhanghui.teacher.adapter.ClassListAdapter;
import com.elbevio.jazhanghui.teacher.dto.MyClassInfo;
import com.elbevio.jazhanghui.teacher.httpTask.GetFragClassListTask;
import com.elbevio.jazhanghui.teacher.httpTask.TaskCallback;
import com.elbevio.jazhanghui.teacher.utils.CommonUtils;
import com.elbevio.jazhanghui.teacher.utils.DialogUtils;
import com.elbevio.jazhanghui.teacher.utils.XESUserInfo;

import java.util.List;

/**
 * 我的班级列表
 */
public class ClassListFragment extends BaseFragList<MyClassInfo> implements ClassListAdapter.ItemOnClickListener {
    private final String TAG = getClass().getSimpleName();

    /**
     * Static, so every instance shares one flag. Set it to ask for a reload; the first instance to
     * resume starts a refresh and clears it, so the other instances do not see it.
     */
    public static boolean refreshFlag = false;

    private ClassListAdapter adapter;

    /**
     * One of the ClassFragment MODE values, sent as the request's type. It is not saved in
     * arguments, so it must be set again on each new instance.
     */
    private String type;

    private View noDataViewLayout;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        hideTitleBarLayout();
        noDataViewLayout = findViewById(R.id.noDataViewLayout);
        // 只能从头部加载
        onlyPullFromStart();
    }

    @Override
    public void onResume() {
        super.onResume();
        if (refreshFlag) {
            pullToRefreshListView.setRefreshing();
            refreshFlag = false;
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        dismissWaitting();
    }

    public void setType(String type) {
        this.type = type;
    }


    @Override
    protected BaseListAdapter<MyClassInfo> getAdapter() {
        // Keeps the adapter in a field so requestData can fill it; this reads
        // pullToRefreshListView, so it only works once that view is set.
        adapter = new ClassListAdapter(getActivity(), handler, pullToRefreshListView.getRefreshableView());
        adapter.setListener(this);
        return adapter;
    }

    @Override
    protected void loadData() {
        requestData();
    }

    @Override
    protected void loadMoreData(int pageIndex) {
    }

    private void requestData() {
        if (!CommonUtils.isNetWorkAvaiable(activity)) {
            // Ends the load state even though no request is sent.
            onLoadFinishWithDelay();
            DialogUtils.showNetErrorToast(activity);
        } else {
            showWaitting();

            // 获取课程列表的接口
            GetFragClassListTask task = new GetFragClassListTask(getActivity(), XESUserInfo.getInstance().userId, type, new TaskCallback<List<MyClassInfo>, Object>() {
                @Override
                public void onSuccess(List<MyClassInfo> content) {
                    dismissWaitting();
                    onLoadFinish();
                    // An empty or null result does not clear the adapter, it only hides the list,
                    // so the old rows stay until the next non-empty load replaces them.
                    if (content != null && content.size() > 0) {
                        hiddenNodataView();
                        adapter.clearItems();
                        adapter.add(content);
                    } else {
                        showNoDataView();
                    }
                }

                @Override
                public void onFailure(Throwable error, String failture) {
                    dismissWaitting();
                    // Ends the load state on failure too and leaves the old rows in place.
                    onLoadFinish();
                    DialogUtils.showCommonErrorToast(getActivity());
                }
            });

            task.executeTask();
        }
    }


    @Override
    protected int getLayout() {
        return R.layout.fragment_class_list;
    }

    private void showNoDataView() {
        noDataViewLayout.setVisibility(View.VISIBLE);
        pullToRefreshListView.setVisibility(View.GONE);
    }

    private void hiddenNodataView() {
        noDataViewLayout.setVisibility(View.GONE);
        pullToRefreshListView.setVisibility(View.VISIBLE);
    }

    @Override
    public void onItemClick(MyClassInfo myClass) {
        // Without a network the detail page is not opened at all; only a toast is shown.
        if (!CommonUtils.isNetWorkAvaiable(JzhApplication.context)) {
            DialogUtils.showNetErrorToast(JzhApplication.context);
            return;
        }

        Intent intent = new Intent(JzhApplication.context, ClassDetailActivity.class);
        // The extra keys are plain strings, so ClassDetailActivity must read exactly these names;
        // each value comes from the tapped MyClassInfo.
        intent.putExtra("key_class_id", myClass.classId);
        intent.putExtra("key_class_name", myClass.className);
        intent.putExtra("key_class_address", myClass.address);
        intent.putExtra("key_class_date", myClass.classTimeName);
        intent.putExtra("key_year", myClass.classYear);
        intent.putExtra("key_term_name", myClass.classTermName);

        intent.putExtra("key_grade_id", myClass.gradeId);
        intent.putExtra("key_subject_id", myClass.subjectId);
        intent.putExtra("key_class_level_id", myClass.classLevelId);
        intent.putExtra("key_double_teacher_live_class", myClass.isDoubleTeacherLliveClass);
        intent.putExtra("key_live_class", myClass.isLiveClass);
        intent.putExtra("key_term_type_class", myClass.termType);
        startActivity(intent);
    }
}
