/*
 * Shows per-student answer results for one class, lecture and curriculum taken from the fragment
 * arguments. It loads once when its view is created, with pull gestures disabled and no paging. It
 * fills the list straight from the task result and opens StudentAnswerActivity for a tapped
 * student.
 */
package com.elbevio.jazhanghui.teacher.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.elbevio.jazhanghui.teacher.activity.R;
import com.elbevio.jazhanghui.teacher.activity.StudentAnswerActivity;
import com.elbevio.jazhanghui.teacher.adapter.BaseListAdapter;
import com.elbevio.jazhanghui.teacher.adapter.ByStudentAnswerAdapter;
import com.elbevio.jazhanghui.teacher.dto.ByStudentAnswerInfo;
import com.elbevio.jazhanghui.teacher.httpTask.GetByStudentAnswerTask;
import com.elbevio.jazhanghui.teacher.httpTask.TaskCallback;
import com.elbevio.jazhanghui.teacher.utils.CommonUtils;
import com.elbevio.jazhanghui.teacher.utils.DialogUtils;

import java.util.List;

public class ByStudentAnswerFragment extends BaseFragList<ByStudentAnswerInfo> implements ByStudentAnswerAdapter.OnItemClickListener {
	private String classId;
	private String lectureId;
	private String curriculumId;
	/**
	 * Shadows the base adapter field with the concrete type; getAdapter sets both, since the base
	 * stores the returned value.
	 */
	private ByStudentAnswerAdapter adapter;
	private final String TAG = getClass().getSimpleName();
    public static final String KEY_CLASS_ID = "key_class_id";
    public static final String KEY_LECTURE_ID = "key_lecture_id";
    public static final String KEY_CURRICULUM_ID = "key_curriculum_id";

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
	}

	@Override
	public void onViewCreated(View view, Bundle savedInstanceState) {
		// super.onViewCreated must come first, because it finds the list and calls getAdapter.
		super.onViewCreated(view, savedInstanceState);

        hideTitleBarLayout();
        // With pull gestures off, the list never reaches loadNormal or loadMore; the load below
        // runs directly and leaves status at none.
        disablePullRefresh();
		getIntentData();
		loadData();
	}
	
	private void getIntentData(){
        Bundle bundle = getArguments();
        // Without arguments all three ids stay null, and the request still runs with them.
        if(bundle != null){
            classId = bundle.getString(KEY_CLASS_ID);
            lectureId = bundle.getString(KEY_LECTURE_ID);
            curriculumId = bundle.getString(KEY_CURRICULUM_ID);
        }
	}

	@Override
	public void onDestroy() {
		super.onDestroy();

        // Closes the waiting dialog in case a request is still running when the fragment goes
        // away.
        dismissWaitting();
	}

	@Override
	protected BaseListAdapter<ByStudentAnswerInfo> getAdapter() {
		adapter = new ByStudentAnswerAdapter(getActivity(), handler,pullToRefreshListView.getRefreshableView());
        adapter.setOnItemClickListener(this);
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
        // When offline, it ends any refresh state after a short delay, shows a network toast, and
        // skips both the request and the waiting dialog.
        if(!CommonUtils.isNetWorkAvaiable(activity)){
            onLoadFinishWithDelay();
            DialogUtils.showNetErrorToast(activity);
            return;
        }

        showWaitting();
		new GetByStudentAnswerTask(getActivity(), classId, lectureId, curriculumId, new TaskCallback<List<ByStudentAnswerInfo>, Object>() {

            // The result goes straight into the adapter rather than through onLoadSuccess, so pull
            // modes and page counts stay untouched; a null list keeps the old rows.
            @Override
            public void onSuccess(List<ByStudentAnswerInfo> answers) {
                dismissWaitting();
                onLoadFinish();

                if(answers != null){
                    adapter.clearItems();
                    adapter.add(answers);
                }
            }

            @Override
            public void onFailure(Throwable error, String content) {
                dismissWaitting();
                onLoadFinish();

                DialogUtils.showCommonErrorToast(getActivity());
            }
        }).executeTask();
	}

    @Override
    protected int getLayout() {
        return R.layout.fragment_by_student_answer;
    }

    @Override
    public void onItemClick(View view, ByStudentAnswerInfo answer) {
        // Passes the student's id, name and right rate, plus the lecture and curriculum ids under
        // this fragment's own argument keys.
        if(!CommonUtils.isNetWorkAvaiable(activity)){
            DialogUtils.showNetErrorToast(activity);
            return;
        }        
        
        Intent intent = new Intent(activity, StudentAnswerActivity.class);
        intent.putExtra(KEY_LECTURE_ID, lectureId);
        intent.putExtra("key_right_rate", answer.rightRate);
        intent.putExtra("key_student_id", answer.studentId);
        intent.putExtra("key_student_name", answer.studentName);
        intent.putExtra(KEY_CURRICULUM_ID, curriculumId);
        startActivity(intent);
    }

    @Override
    protected boolean getEntryLoadEnable() {
        return false;
    }
}
