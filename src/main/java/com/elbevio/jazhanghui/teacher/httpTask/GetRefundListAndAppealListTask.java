/*
 * Loads one page of either refunds or appeals for the current teacher, expecting
 * Response<ArrayList<RefundAndAppealBean>>. The type string given at construction is never sent;
 * it only decides which endpoint getUrl returns. execute sends the page and teacher id as GET
 * parameters.
 */
package com.elbevio.jazhanghui.teacher.httpTask;

import android.content.Context;

import com.google.gson.reflect.TypeToken;
import com.loopj.android.http.RequestParams;
import com.elbevio.jazhanghui.teacher.config.JzhConfig;
import com.elbevio.jazhanghui.teacher.dto.RefundAndAppealBean;
import com.elbevio.jazhanghui.teacher.dto.Response;
import com.elbevio.jazhanghui.teacher.utils.XESUserInfo;

import java.lang.reflect.Type;
import java.util.ArrayList;

/**
 * 获取退款列表 和 申诉列表
 */
public class GetRefundListAndAppealListTask extends BaseFiveTask<ArrayList<RefundAndAppealBean>, Object> {
    private String teacherId;
    private String page;
    /**
     * Only compared with "refund"; any other value, including null, selects the appeal list.
     */
    private String type;

    public GetRefundListAndAppealListTask(final Context mContext,
                                          String page, String type,
                                          final TaskCallback<ArrayList<RefundAndAppealBean>, Object> responseCallback) {
        super(mContext, responseCallback);
        this.page = page;
        this.type = type;
        teacherId = XESUserInfo.getInstance().userId;
    }

    @Override
    public void execute() {
        RequestParams params = new RequestParams();
        // The page is sent as text, exactly as the caller gave it.
        params = put(params, "page", page);
        params = put(params, "teacherId", teacherId);
        get(params, null);
    }

    @Override
    protected Type getDeserializeType() {
        return new TypeToken<Response<ArrayList<RefundAndAppealBean>>>() {
        }.getType();
    }

    @Override
    public String getUrl()
    {
        // Example: type "refund" gives appteacher/refundList, while "appeal" or null gives
        // appteacher/appealList, since "refund".equals(null) is false and the literal-first call
        // cannot throw.
        return "refund".equals(type) ? "appteacher/refundList" : "appteacher/appealList";
    }


    @Override
    protected String getAPIMd5() {
        return JzhConfig.getAPIMd5("", false);
    }
}
