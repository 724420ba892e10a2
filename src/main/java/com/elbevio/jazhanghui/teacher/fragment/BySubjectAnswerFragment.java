/*
 * Shows a list of by-subject answer entries for one lecture and curriculum, taken from the
 * fragment arguments. The view and adapter are built in onCreateView. onActivityCreated then reads
 * the two ids and starts one GetBySubjectAnswerTask. The task's callback hides the waiting dialog
 * and either fills the adapter or shows an error toast. The host activity must be an
 * AnswerDataActivity, because the adapter is built with that cast.
 */
package com.elbevio.jazhanghui.teacher.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import com.elbevio.jazhanghui.teacher.activity.AnswerDataActivity;
import com.elbevio.jazhanghui.teacher.activity.R;
import com.elbevio.jazhanghui.teacher.adapter.BySubjectAnswerListAdapter;
import com.elbevio.jazhanghui.teacher.dto.BySubjectAnswerInfo;
import com.elbevio.jazhanghui.teacher.httpTask.GetBySubjectAnswerTask;
import com.elbevio.jazhanghui.teacher.httpTask.TaskCallback;
import com.elbevio.jazhanghui.teacher.utils.CommonUtils;
import com.elbevio.jazhanghui.teacher.utils.DialogUtils;

import java.util.List;

public class BySubjectAnswerFragment extends BaseFragment {
    

    /**
     * Argument keys read by getIntentData; callers put both ids into the fragment's arguments
     * Bundle under these keys.
     */
    public static final String KEY_LECTURE_ID = "key_lecture_id";
    public static final String KEY_CURRICULUM_ID = "key_curriculum_id";

    private final String TAG = getClass().getSimpleName();
    private ListView guanJiaLv;
    private BySubjectAnswerListAdapter adapter;
    private String lectureId;
    private String curriculumId;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragmen_by_subject_answer, container, false);

        initView(view);
        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // The ids are read before the request so the task receives them; with no arguments both
        // stay null and the request is still sent with null ids.
        getIntentData();
        requestData();
    }

    public void initView(View view) {
        guanJiaLv = (ListView) view.findViewById(R.id.guanJiaLv);
        // The cast throws ClassCastException if any other activity hosts this fragment.
        adapter = new BySubjectAnswerListAdapter((AnswerDataActivity) getActivity(), handler, guanJiaLv);
        guanJiaLv.setAdapter(adapter);
    }



    private void getIntentData() {
        Bundle mBundle = getArguments();
        if (mBundle != null) {
            lectureId = mBundle.getString(KEY_LECTURE_ID);
            curriculumId = mBundle.getString(KEY_CURRICULUM_ID);
        }
    }




    @Override
    public void onDestroy() {
        super.onDestroy();
        // Hides the waiting dialog so it is not left showing when the fragment is destroyed before
        // the task answers.
        dismissWaitting();
    }

    private void requestData() {
        if (!CommonUtils.isNetWorkAvaiable(activity)) {
            DialogUtils.showNetErrorToast(activity);
        } else {
            showWaitting();
            GetBySubjectAnswerTask task = new GetBySubjectAnswerTask(getActivity(), lectureId, curriculumId, new TaskCallback<List<BySubjectAnswerInfo>, Object>() {
                @Override
                public void onSuccess(List<BySubjectAnswerInfo> content) {
                    dismissWaitting();
                    loadSuccess(content);
                }

                @Override
                public void onFailure(Throwable error, String failture) {
                    dismissWaitting();
                    DialogUtils.showCommonErrorToast(getActivity());
                }
            });

            task.executeTask();
        }
    }
    
    public void loadSuccess(List<BySubjectAnswerInfo> list) {
        // A null list leaves the current rows untouched, while an empty list clears them and the
        // list shows nothing.
        if (list != null) {
            adapter.clearItems();
            adapter.add(list);
            adapter.notifyDataSetChanged();
        }
    }
    
}
