/*
 * Shows the refund of one student in a list header, and its appeals with their replies as list
 * rows. onCreate reads the extras, fills the header fields it already knows, gives the ids and
 * name to the adapter and starts the detail request with registId and studentId. setDetail fills
 * the rest of the header and the shared appeal list. The activity stays registered on the default
 * EventBus from onCreate to onDestroy, so a posted registId that matches this refund reloads the
 * detail.
 */
package com.elbevio.jazhanghui.teacher.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.elbevio.jazhanghui.teacher.adapter.RefundDetailAdapter;
import com.elbevio.jazhanghui.teacher.dto.RefundDetailsBean;
import com.elbevio.jazhanghui.teacher.httpTask.GetRefundDetailDataTask;
import com.elbevio.jazhanghui.teacher.httpTask.TaskCallback;
import com.elbevio.jazhanghui.teacher.utils.CommonUtils;
import com.elbevio.jazhanghui.teacher.utils.DialogUtils;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import java.util.ArrayList;
import java.util.List;

/**
 * 退费详情: the refund of one student and the history of its appeals with their replies. Opened
 * from the home list and from RefundFragment with the extras "name", "returnClassId", "studentId",
 * "registId" and "refundTime".
 */
public class RefundDetailsActivity extends BaseActivity {

    private String studentName;
    private String returnClassId;
    private String studentId;
    private String registId;
    private String refundTime;

    private TextView studentNameTv;
    private TextView classNameTv;
    private TextView classTimeTv;
    private TextView refundTimeTv;
    private TextView refundReasonTv;
    private TextView refundCauseTv;
    private TextView refundIncludedTv;

    /**
     * Shared with the adapter; setDetail clears and refills it in place.
     */
    private final List<RefundDetailsBean.AppealAndReply> appealDatas = new ArrayList<RefundDetailsBean.AppealAndReply>();
    private RefundDetailAdapter adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_refund_details);
        enableBackButton();
        setTitle("退费详情");

        studentName = getIntent().getStringExtra("name");
        returnClassId = getIntent().getStringExtra("returnClassId");
        studentId = getIntent().getStringExtra("studentId");
        registId = getIntent().getStringExtra("registId");
        refundTime = getIntent().getStringExtra("refundTime");

        ListView refundDetailLv = (ListView) findViewById(R.id.refundDetailLv);
        // Inflated against the list without attaching it, so its layout parameters suit a list
        // row.
        View header = inflater.inflate(R.layout.refund_details_header, refundDetailLv, false);
        studentNameTv = (TextView) header.findViewById(R.id.refundStudentNameTv);
        classNameTv = (TextView) header.findViewById(R.id.refundClassNameTv);
        classTimeTv = (TextView) header.findViewById(R.id.refundClassTimeTv);
        refundTimeTv = (TextView) header.findViewById(R.id.refundTimeTv);
        refundReasonTv = (TextView) header.findViewById(R.id.refundReasonTv);
        refundCauseTv = (TextView) header.findViewById(R.id.refundCauseTv);
        refundIncludedTv = (TextView) header.findViewById(R.id.refundIncludedTv);
        // Added before setAdapter, which older Android versions require for header views; false
        // keeps the header from being selectable.
        refundDetailLv.addHeaderView(header, null, false);

        // Name and refund time come from the extras, so they show before the request finishes;
        // textOf turns a missing extra into an empty value.
        studentNameTv.setText("学员姓名：" + textOf(studentName));
        refundTimeTv.setText("退费时间：" + textOf(refundTime));

        adapter = new RefundDetailAdapter(this, appealDatas);
        // The adapter gets this refund's ids and name; setDetail may later replace the class id.
        adapter.setRegistId(registId);
        adapter.setStudentId(studentId);
        adapter.setStudentName(studentName);
        adapter.setClassId(returnClassId);
        refundDetailLv.setAdapter(adapter);

        // Registered after the adapter exists, since an event calls loadDetail, which ends in
        // setDetail using the adapter.
        EventBus.getDefault().register(this);
        loadDetail();
    }

    private void loadDetail() {
        if (!CommonUtils.isNetWorkAvaiable(this)) {
            DialogUtils.showNetErrorToast(this);
            return;
        }
        showWaitting();
        new GetRefundDetailDataTask(this, registId, studentId, new TaskCallback<RefundDetailsBean, Object>() {
            @Override
            public void onSuccess(RefundDetailsBean content) {
                dismissWaitting();
                // A null answer leaves the header and list as they are and shows no message.
                if (content != null) {
                    setDetail(content);
                }
            }

            @Override
            public void onFailure(Throwable error, String failture) {
                dismissWaitting();
                DialogUtils.showCommonErrorCodeToast(RefundDetailsActivity.this, error);
            }
        }).executeTask();
    }

    private void setDetail(RefundDetailsBean detail) {
        classNameTv.setText("退费班级：" + textOf(detail.calssName));
        classTimeTv.setText("上课时间：" + textOf(detail.classTimeName));
        refundReasonTv.setText("退费原因：" + textOf(detail.refundReason));
        refundCauseTv.setText("退费说明：" + textOf(detail.refundCause));
        // Hidden when the cause is null or empty; the text is still set, with an empty value after
        // the label.
        refundCauseTv.setVisibility(TextUtils.isEmpty(detail.refundCause) ? View.GONE : View.VISIBLE);
        // Sign "0" means the refund is not counted against the teacher.
        refundIncludedTv.setText("计入退费：" + ("0".equals(detail.sign) ? "否" : "是"));
        // An appeal is filed against the class of the refund record; the class id from the
        // caller stays in use when the detail carries none.
        if (!TextUtils.isEmpty(detail.classId)) {
            adapter.setClassId(detail.classId);
        }
        // Cleared on each load, so a reload after an appeal replaces the list instead of appending
        // to it.
        appealDatas.clear();
        if (detail.appealUnit != null) {
            for (RefundDetailsBean.AppealAndReply item : detail.appealUnit) {
                // The adapter reads both halves of every item.
                if (item != null && item.appeal != null && item.appealReply != null) {
                    appealDatas.add(item);
                }
            }
        }
        adapter.notifyDataSetChanged();
    }

    private static String textOf(String value) {
        // Example: null gives "", so a label reads "学员姓名：" rather than "学员姓名：null".
        return value == null ? "" : value;
    }

    /**
     * AppealActivity posts the registId after an appeal was filed; the detail of that refund is
     * loaded again so the new appeal shows.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onAppealSubmitted(String submittedRegistId) {
        // Only events for this refund reload it; any other string posted on the bus, including
        // null, is ignored.
        if (submittedRegistId != null && submittedRegistId.equals(registId)) {
            loadDetail();
        }
    }

    @Override
    protected void onDestroy() {
        // Unregistered before super.onDestroy so no event reaches a destroyed activity.
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }
}
