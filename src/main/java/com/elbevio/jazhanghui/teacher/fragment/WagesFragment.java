/*
 * Shows one month of a teacher's wage detail: a header with the total and the month, a list of
 * line items, and an empty layout when there are no items. The host first calls setWagesData with
 * a password and the first result. That fills the views and parses serverDate into year and month
 * to set up the month picker. Tapping the history icon opens the picker on that year and month.
 * Confirming a choice stores it and fetches the chosen month with the same password, and the
 * result refills the same views. The back icon finishes the host activity.
 */
package com.elbevio.jazhanghui.teacher.fragment;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.elbevio.jazhanghui.teacher.activity.R;
import com.elbevio.jazhanghui.teacher.adapter.WagesAdapter;
import com.elbevio.jazhanghui.teacher.dto.DataItem;
import com.elbevio.jazhanghui.teacher.dto.WagesDetailBean;
import com.elbevio.jazhanghui.teacher.httpTask.GetWagesDetailTask;
import com.elbevio.jazhanghui.teacher.httpTask.TaskCallback;
import com.elbevio.jazhanghui.teacher.httpTask.XesHttpException;
import com.elbevio.jazhanghui.teacher.utils.CommonUtils;
import com.elbevio.jazhanghui.teacher.utils.DialogUtils;
import com.elbevio.jazhanghui.teacher.utils.StringUtil;
import com.elbevio.jazhanghui.teacher.views.DoubleListPopwindow;

import java.util.ArrayList;
import java.util.List;

/**
 * 教师工资详情页面。
 */
@NBSInstrumented
public class WagesFragment extends BaseFragment implements View.OnClickListener, DoubleListPopwindow.DataSelectorListener {

    /**
     * Root view that the month picker popup is shown against.
     */
    private View rootLayout;

    private ImageView passwordBack;//返回

    private RelativeLayout wagesEmptyRl;

    private ImageView historicalWagesIv;//查看历史工资

    private TextView headWagesTv;
    private TextView wagesDateTv;

    private ListView wagesLv;
    private View headView;

    private Context mContext;

    /**
     * Backing list for wagesAdapter. Each result clears it and refills it in place.
     */
    private List<WagesDetailBean.WagesItemBean> list = new ArrayList<>();
    private WagesAdapter wagesAdapter;
    private DoubleListPopwindow monthPopWindow;

    /**
     * Set first from serverDate, then overwritten by each picker choice, so the picker reopens on
     * the last month chosen.
     */
    private int year;//服务器返回 年
    private int month;//服务器返回 月
    /**
     * Password stored by setWagesData and sent with every later month request.
     */
    private String wagesPwd;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        mContext = context;
    }

    @Override
    @Nullable
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The view is inflated with the context saved in onAttach and no parent, so the
        // container's layout params are not applied.
        View view = View.inflate(mContext, R.layout.wages_fragment, null);
        return view;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initView(view);
    }

    private void initView(View view) {


        rootLayout = view.findViewById(R.id.rootLayout);
        passwordBack = (ImageView) view.findViewById(R.id.passwordBack);
        wagesEmptyRl = (RelativeLayout) view.findViewById(R.id.wagesEmptyRl);
        historicalWagesIv = (ImageView) view.findViewById(R.id.historicalWagesIv);
        wagesLv = (ListView) view.findViewById(R.id.wagesLv);

        headView = View.inflate(mContext, R.layout.wages_head, null);
        headWagesTv = (TextView) headView.findViewById(R.id.headWagesTv);
        wagesDateTv = (TextView) headView.findViewById(R.id.wagesDateTv);

        // The header is added before setAdapter. ListView on older Android versions accepts header
        // views only before the adapter is set.
        wagesLv.addHeaderView(headView);

        wagesAdapter = new WagesAdapter(mContext, list);
        wagesLv.setAdapter(wagesAdapter);

        historicalWagesIv.setOnClickListener(this);
        passwordBack.setOnClickListener(this);

        // One popup is built here and reused for every history request.
        monthPopWindow = new DoubleListPopwindow(getActivity());
        monthPopWindow.setYearTermSelectorListener(this);
        monthPopWindow.setTitle("选择月份");

    }

    @Override
    public void onClick(View v) {
        NBSEventTraceEngine.onClickEventEnter(v, this);
        if (v.getId() == R.id.historicalWagesIv) {
            showTermPopWindow();

        } else if (v.getId() == R.id.passwordBack) {
            // activity can be null when the fragment is not attached, so finish is skipped in that
            // case.
            if (activity != null) {
                activity.finish();
            }
        }
        NBSEventTraceEngine.onClickEventExit();
    }

    @Override
    public void sureBtOnclick(DataItem selectedYear, DataItem selectedMonth) {
        // The request key is the two numbers joined with "-" and no zero padding, so month 3 gives
        // "<year>-3".
        year = selectedYear.value;
        month = selectedMonth.value;
        getWagesData(year + "-" + month);
    }

    /**
     * 查看历史工资（选择工资年月）
     */
    private void showTermPopWindow() {
        monthPopWindow.setSelectedItem(year, month);
        // The popup is anchored to the bottom of rootLayout and raised 50 pixels from the edge.
        monthPopWindow.showAtLocation(rootLayout, Gravity.BOTTOM, 0, 50);
    }

    private void getWagesData(String searchDate) {
        // With no network only a toast is shown. No request is made and no waiting dialog opens.
        if (!CommonUtils.isNetWorkAvaiable(activity)) {
            DialogUtils.showNetErrorToast(activity);
            return;
        }

        // Each callback below calls dismissWaitting, so the dialog closes on both success and
        // failure.
        showWaitting();
        new GetWagesDetailTask(activity, wagesPwd, searchDate, new TaskCallback<WagesDetailBean, Object>() {
            @Override
            public void onSuccess(WagesDetailBean content) {
                dismissWaitting();
                //页面数据填充
                if (content != null) {
                    setViewData(content);
                }

            }

            @Override
            public void onFailure(Throwable error, String failture) {
                dismissWaitting();
                // Error code "100118" shows the wrong-password toast and "100120" shows the
                // locked-password toast. Any other non-empty code shows no toast. An empty code,
                // or an error that is not an XesHttpException, shows the generic error toast.
                if (error != null && error instanceof XesHttpException) {
                    String errorCode = ((XesHttpException) error).getCode();
                    if (!StringUtil.isNullOrEmpty(errorCode)) {
                        if ("100118".equals(errorCode)) {
                            DialogUtils.showToast(mContext, "密码错误");
                        } else if ("100120".equals(errorCode)) {
                            DialogUtils.showToast(mContext, "密码锁定");
                        }
                    } else {
                        DialogUtils.showCommonErrorToast(mContext);
                    }

                } else {
                    DialogUtils.showCommonErrorToast(mContext);
                }
            }
        }).executeTask();
    }

    /**
     * 设置List数据
     *
     * @param content
     */
    private void setViewData(WagesDetailBean content) {
        // The header total and month are set even when the item list is empty.
        headWagesTv.setText(content.truly);
        wagesDateTv.setText(content.searchMonth);
        //如果没有数据则显示空布局
        if (content.detailed != null && content.detailed.size() > 0) {
            wagesEmptyRl.setVisibility(View.GONE);
            list.clear();
            if (content.detailed != null) {
                list.addAll(content.detailed);
            }
            wagesAdapter.notifyDataSetChanged();
        } else {
            wagesEmptyRl.setVisibility(View.VISIBLE);
            list.clear();
            wagesAdapter.notifyDataSetChanged();
        }
    }


    /**
     * Entry point for the first result. It touches the views and the popup, so it must run after
     * onViewCreated.
     */
    public void setWagesData(String pwd, WagesDetailBean content) {
        this.wagesPwd = pwd;
        //页面数据填充
        setViewData(content);
        //对年月选择控件进行初始化
        initMonthPopWindow(content);
    }

    /**
     * 对年月选择控件进行初始化
     */
    private void initMonthPopWindow(WagesDetailBean content) {
        //yearList 年份范围    monthList月份范围  serverDate 解析后选中年份月份
        try {
            // serverDate is read as "year-month" split on "-": "<year>-5" gives month 5. An empty
            // serverDate sets both values to 0.
            String dateStr=null;
            if(!StringUtil.isNullOrEmpty(content.serverDate)){
               dateStr= content.serverDate.split("-")[0];
            }
            year = !StringUtil.isNullOrEmpty(content.serverDate) ? Integer.parseInt(dateStr) : 0;
            String monthStr=null;
            if(!StringUtil.isNullOrEmpty(content.serverDate)){
                monthStr= content.serverDate.split("-")[1];
            }
            month = !StringUtil.isNullOrEmpty(content.serverDate) ? Integer.parseInt(monthStr) : 0;
            // Passes the allowed year and month ranges together with the parsed selection.
            monthPopWindow.initData(content.yearList,content.monthList,year,month);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

}
