/*
 * Loads refund details for one registId and student via GET to appteacher/refundDetail, expecting
 * Response<RefundDetailsBean>. The constructor stores both ids and copies the teacher id from
 * XESUserInfo, and execute sends all three as query parameters.
 */
package com.elbevio.jazhanghui.teacher.httpTask;

import android.content.Context;

import com.google.gson.reflect.TypeToken;
import com.loopj.android.http.RequestParams;
import com.elbevio.jazhanghui.teacher.dto.RefundDetailsBean;
import com.elbevio.jazhanghui.teacher.dto.Response;
import com.elbevio.jazhanghui.teacher.utils.XESUserInfo;

import java.lang.reflect.Type;

/**
 * 获取退款详情
 */
public class GetRefundDetailDataTask extends BaseFiveTask<RefundDetailsBean, Object> {
    private String registId;
    private String teacherId;
    private String studentId;

    public GetRefundDetailDataTask(final Context mContext,
                                   String registId, String studentId,
                                   final TaskCallback<RefundDetailsBean, Object> responseCallback) {
        super(mContext, responseCallback);
        this.registId = registId;
        this.studentId = studentId;
        // Read once in the constructor, so the id sent is the one current when the task was built.
        teacherId = XESUserInfo.getInstance().userId;
    }

    @Override
    protected String getAPIMd5() {
        return null;
    }

    @Override
    public void execute() {
        RequestParams params = new RequestParams();
        // Each put result replaces params, keeping all three values on the one object passed to
        // get.
        params = put(params, "registId", registId);
        params = put(params, "teacherId", teacherId);
        params = put(params, "studentId", studentId);
        get(params, null);
    }

    @Override
    protected Type getDeserializeType() {
        return new TypeToken<Response<RefundDetailsBean>>() {
        }.getType();
    }

    @Override
    public String getUrl() {
        return "appteacher/refundDetail";
    }

}
