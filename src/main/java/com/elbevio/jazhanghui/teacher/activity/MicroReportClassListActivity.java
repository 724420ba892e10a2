/*
 * Loads the teacher's classes with GetMRClassGroupLisTask and flattens the three groups into
 * classDatas in a fixed order: in class, not begun, finished. Each bean is tagged with its group.
 * The ids passed in are pre-ticked only for classes found in that list. The adapter keeps the
 * ticked ids and reports each change, which updates the confirm button. submit turns the ticked
 * beans into ChatGroupBean entries for StartMicroReportTask.
 */
package com.elbevio.jazhanghui.teacher.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.elbevio.jazhanghui.teacher.adapter.MiroResportClassListAdapter;
import com.elbevio.jazhanghui.teacher.dto.ChatGroupBean;
import com.elbevio.jazhanghui.teacher.dto.GroupClassBean;
import com.elbevio.jazhanghui.teacher.dto.GroupClassListBean;
import com.elbevio.jazhanghui.teacher.fragment.ClassFragment;
import com.elbevio.jazhanghui.teacher.httpTask.GetMRClassGroupLisTask;
import com.elbevio.jazhanghui.teacher.httpTask.StartMicroReportTask;
import com.elbevio.jazhanghui.teacher.httpTask.TaskCallback;
import com.elbevio.jazhanghui.teacher.utils.CommonUtils;
import com.elbevio.jazhanghui.teacher.utils.DialogUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * Chooses the classes that receive micro reports. The classes come grouped (in class, not begun,
 * finished); the ids already chosen arrive in "key_classids". Confirming sends the chosen classes
 * to the server through StartMicroReportTask and returns RESULT_OK, after which
 * MicroReportFragment reloads its state.
 */
public class MicroReportClassListActivity extends BaseActivity implements View.OnClickListener {

    public static final String KEY_CLASS_IDS = "key_classids";

    /**
     * Shared with the adapter and refilled in place on each load.
     */
    private final List<GroupClassBean> classDatas = new ArrayList<GroupClassBean>();
    private MiroResportClassListAdapter adapter;
    private TextView sureTv;
    private TextView emptyTv;
    /**
     * Null when the extra is missing; then nothing is pre-ticked.
     */
    private List<String> initialClassIds;

    @SuppressWarnings("unchecked")
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_micro_report_class_list);
        enableBackButton();
        setTitle("选择发送班级");

        // The extra is expected to be a serialized List<String> of class ids.
        initialClassIds = (List<String>) getIntent().getSerializableExtra(KEY_CLASS_IDS);
        ListView classLv = (ListView) findViewById(R.id.classLv);
        emptyTv = (TextView) findViewById(R.id.classEmptyTv);
        sureTv = (TextView) findViewById(R.id.sureTv);
        sureTv.setOnClickListener(this);

        // Checkboxes are turned on with setEdit(true).
        adapter = new MiroResportClassListAdapter(this, classDatas);
        adapter.setEdit(true);
        // The listener is set before setCheckGroups, which calls it.
        adapter.setIsChangeListener(new MiroResportClassListAdapter.isChangeListener() {
            @Override
            public void changed(boolean model) {
                updateSureButton();
            }
        });
        classLv.setAdapter(adapter);
        loadClasses();
    }

    private void loadClasses() {
        // Loading is attempted only here, from onCreate, so without network the list stays empty
        // until the screen is reopened.
        if (!CommonUtils.isNetWorkAvaiable(this)) {
            DialogUtils.showNetErrorToast(this);
            return;
        }
        showWaitting();
        new GetMRClassGroupLisTask(this, new TaskCallback<GroupClassListBean, Object>() {
            @Override
            public void onSuccess(GroupClassListBean content) {
                dismissWaitting();
                // Cleared first so the list holds only this response.
                classDatas.clear();
                if (content != null) {
                    addGroup(content.beginClass, ClassFragment.MODE_ON_CLASS);
                    addGroup(content.notBeginClass, ClassFragment.MODE_UN_OPEN_CLASS);
                    addGroup(content.endClass, ClassFragment.MODE_OFF_CLASS);
                }
                // Only ids of classes in this list are kept as chosen.
                List<String> checked = new ArrayList<String>();
                // Example: ids [c1, c9] passed in and classes c1 and c2 loaded give [c1]. c9 is
                // dropped and will not be sent on confirm.
                if (initialClassIds != null) {
                    for (GroupClassBean bean : classDatas) {
                        if (initialClassIds.contains(bean.classId)) {
                            checked.add(bean.classId);
                        }
                    }
                }
                adapter.setCheckGroups(checked);
                adapter.notifyDataSetChanged();
                emptyTv.setVisibility(classDatas.isEmpty() ? View.VISIBLE : View.GONE);
            }

            @Override
            public void onFailure(Throwable error, String failture) {
                // On failure the list stays as it was and no retry is offered.
                dismissWaitting();
                DialogUtils.showCommonErrorCodeToast(MicroReportClassListActivity.this, error);
            }
        }).executeTask();
    }

    /**
     * The adapter draws a section header wherever the type changes, so every bean is tagged with
     * the group it came in.
     */
    private void addGroup(List<GroupClassBean> group, String type) {
        // Null groups and null beans are skipped.
        if (group == null) {
            return;
        }
        for (GroupClassBean bean : group) {
            if (bean != null) {
                // The tag is written onto the bean object itself, and the adapter reads it for the
                // section headers.
                bean.type = type;
                classDatas.add(bean);
            }
        }
    }

    private void updateSureButton() {
        // Example: two ticked classes give an enabled "确定(2)"; none gives a disabled "确定".
        int count = adapter.getCheckGroups().size();
        sureTv.setEnabled(count > 0);
        sureTv.setText(count > 0 ? "确定(" + count + ")" : "确定");
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.sureTv) {
            submit();
        }
    }

    private void submit() {
        List<String> checkedIds = adapter.getCheckGroups();
        if (checkedIds.isEmpty()) {
            DialogUtils.showToast(this, "请选择发送班级");
            return;
        }
        if (!CommonUtils.isNetWorkAvaiable(this)) {
            DialogUtils.showNetErrorToast(this);
            return;
        }
        List<ChatGroupBean> chosen = new ArrayList<ChatGroupBean>();
        // Going through classDatas sends the chosen classes in display order and only classes that
        // are in the current list.
        for (GroupClassBean bean : classDatas) {
            if (checkedIds.contains(bean.classId)) {
                ChatGroupBean group = new ChatGroupBean();
                group.classId = bean.classId;
                group.className = bean.className;
                // The chat group id is taken from the bean's classGroupId.
                group.chatGroupId = bean.classGroupId;
                chosen.add(group);
            }
        }
        // The button stays disabled while the request runs, which blocks a second submit.
        sureTv.setEnabled(false);
        showWaitting();
        new StartMicroReportTask(this, chosen, new TaskCallback<Object, Object>() {
            @Override
            public void onSuccess(Object result) {
                dismissWaitting();
                setResult(RESULT_OK);
                finish();
            }

            @Override
            public void onFailure(Throwable error, String failture) {
                dismissWaitting();
                // After a failure the button is enabled again if classes are still ticked.
                updateSureButton();
                DialogUtils.showCommonErrorCodeToast(MicroReportClassListActivity.this, error);
            }
        }).executeTask();
    }
}
