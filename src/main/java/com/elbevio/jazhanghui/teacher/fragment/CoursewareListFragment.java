/*
 * Lists the courseware of one class in a pull-to-refresh list built on BaseFragList. Each load
 * checks the network, shows a waiting dialog and fetches the whole list for classId in a single
 * request. A non-empty reply replaces the adapter's items, and a null or empty one shows the empty
 * view. setClassId must be called before the first load because the request sends classId.
 */
package com.elbevio.jazhanghui.teacher.fragment;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.elbevio.jazhanghui.teacher.activity.R;
import com.elbevio.jazhanghui.teacher.adapter.BaseListAdapter;
import com.elbevio.jazhanghui.teacher.adapter.CoursewareListAdapter;
import com.elbevio.jazhanghui.teacher.dto.CoursewareInfo;
import com.elbevio.jazhanghui.teacher.httpTask.GetCoursewareListTask;
import com.elbevio.jazhanghui.teacher.httpTask.TaskCallback;
import com.elbevio.jazhanghui.teacher.utils.CommonUtils;
import com.elbevio.jazhanghui.teacher.utils.DialogUtils;

import java.util.ArrayList;

public class CoursewareListFragment extends BaseFragList<CoursewareInfo> {

    private final String TAG = getClass().getSimpleName();

    private View emptyView;

    private String classId;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        hideTitleBarLayout();
        // The list only refreshes from the start, so every refresh goes through loadData and
        // reloads the full list.
        onlyPullFromStart();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Closes a waiting dialog that is still open if the fragment is destroyed before the task
        // calls back.
        dismissWaitting();
    }

    public void setClassId(String classId) {
    	this.classId = classId;
    }

    @Override
    protected int getLayout() {
        return R.layout.fragment_learn_list;
    }

    @Override
    protected View getEmptyView() {
        // Inflated once and reused on later calls, while its text is set again on every call.
        if (emptyView == null) {
            emptyView = inflater.inflate(R.layout.empty_view, null);
        }
        ((TextView) emptyView.findViewById(R.id.emptyTv)).setText("没有课件哦～下拉刷新试试");
        return emptyView;
    }

    @Override
    protected BaseListAdapter<CoursewareInfo> getAdapter() {
        return new CoursewareListAdapter(getActivity(), handler, pullToRefreshListView.getRefreshableView());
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
            // Without a network, the load is still ended, through the delayed variant. No request
            // is sent and the current items stay in place.
            onLoadFinishWithDelay();
            DialogUtils.showNetErrorToast(activity);
        } else {
            showWaitting();
            GetCoursewareListTask task = new GetCoursewareListTask(getActivity(), classId,
                    new TaskCallback<ArrayList<CoursewareInfo>, Object>() {
                        @Override
                        public void onSuccess(ArrayList<CoursewareInfo> content) {
                            dismissWaitting();
                            // onLoadFinish runs on both success and failure, so each started load
                            // is ended.
                            onLoadFinish();

                            // Only a non-empty reply replaces the items, by clearing them and then
                            // adding. A null or empty reply calls setEmptyView, which clears the
                            // adapter.
                            if (content != null && content.size() > 0) {
                                adapter.clearItems();
                                adapter.add(content);
                            } else {
                                setEmptyView();
                            }
                        }

                        @Override
                        public void onFailure(Throwable error, String failture) {
                            dismissWaitting();
                            // A failed load keeps the items that are already shown and only adds
                            // an error toast.
                            onLoadFinish();
                            DialogUtils.showCommonErrorToast(getActivity());
                        }
                    });
            task.executeTask();
        }
    }

}
