/*
 * Shows one of three class statistics, chosen by type (full-class rate, refund-counted rate or
 * re-enrollment rate), as an animated progress ring, a rate label, an update notice and two
 * student grids. setType and setClassId must be called before the view is created, because
 * initView reads type to choose which header controls to show and onViewCreated immediately calls
 * requestData. Each request path checks the network, shows a waiting dialog, and on success hands
 * the reply to a set...ViewData method that fills every view, or draws zeros when the reply is
 * null. The re-enrollment reply is cached so that switching terms needs no new request.
 */
package com.elbevio.jazhanghui.teacher.fragment;

import android.animation.ObjectAnimator;
import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AccelerateInterpolator;
import android.widget.TextView;

import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.elbevio.jazhanghui.teacher.activity.R;
import com.elbevio.jazhanghui.teacher.adapter.ClassStatisticsGridViewAdapter;
import com.elbevio.jazhanghui.teacher.dto.ClassReportForFullInfo;
import com.elbevio.jazhanghui.teacher.dto.ClassReportForReFundInfo;
import com.elbevio.jazhanghui.teacher.dto.ClassReportForResubmitInfo;
import com.elbevio.jazhanghui.teacher.dto.ClassReportForResubmitItemInfo;
import com.elbevio.jazhanghui.teacher.httpTask.GetClassReportForFullTask;
import com.elbevio.jazhanghui.teacher.httpTask.GetClassReportForReFundTask;
import com.elbevio.jazhanghui.teacher.httpTask.GetClassReportForResubmitTask;
import com.elbevio.jazhanghui.teacher.httpTask.TaskCallback;
import com.elbevio.jazhanghui.teacher.utils.CommonUtils;
import com.elbevio.jazhanghui.teacher.utils.DialogUtils;
import com.elbevio.jazhanghui.teacher.views.InterGrideView;
import com.elbevio.jazhanghui.teacher.views.progressCircle.MagicProgressCircle;

/**
 * 类型0-满班，1-计入退费率，2-续报
 */ 
@NBSInstrumented
public class ClassStatisticsFragment extends BaseFragment implements View.OnClickListener {
    private final String TAG = getClass().getSimpleName();

    private MagicProgressCircle rateProCircle;
    private InterGrideView oneGv;
    private InterGrideView twoGv;

    private TextView rateTv; //17%
    private TextView rateTitleTv; //满班限额数100人
    private TextView rateUpdatHitTv; // 数据更新提示
    private TextView oneGridHitTv; //已缴费（多少)
    private ClassStatisticsGridViewAdapter oneAdapter;
    private TextView twoGridHitTv; //未缴费（多少)
    private ClassStatisticsGridViewAdapter twoAdapter;

    private View xuBaoRateSelectorRlyt; //续报率下学期选择框
    private TextView xuBaoRateSelectorTv; //续报率下学期选择框

    /**
     * These are the accepted values of type. Any other value makes requestData send nothing and
     * hides both the limit title and the term selector.
     */
    public static final int TYPE_FULL = 0;
    public static final int TYPE_REFUND = 1;
    public static final int TYPE_XUBAO = 2;
    /**
     * An int field defaults to 0, so a fragment whose setType is never called behaves as
     * TYPE_FULL.
     */
    private int type;

    /**
     * These are the two terms the re-enrollment view can show. onClick toggles between them and
     * initView resets to the first.
     */
    public static final int TERM_XU_XIA_XUEQI = 0;
    public static final int TERM_XU_XIA_XIA_XUEQI = 1;
    private int curTerm = TERM_XU_XIA_XUEQI;

    /**
     * Holds the last successful re-enrollment reply, which may be null. It stays null until the
     * first reply arrives, so switching terms earlier shows the zero state.
     */
    private ClassReportForResubmitInfo resubmitInfo;

    private String classId;

    /**
     * Must be called before onCreateView. Changing type later does not re-run initView or
     * requestData, so the layout and the loaded data would not follow.
     */
    public void setType(int type) {
        this.type = type;
    }

    /**
     * Read when requestData builds its task in onViewCreated, so it must be set before then.
     */
    public void setClassId(String classId) {
        this.classId = classId;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
            Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_class_statistics, container, false);
        initView(view);
        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Data is requested on every view creation, so a recreated view fetches again rather than
        // reusing old results.
        requestData();
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
    }

    /**
     * Binds the views and gives each grid its own adapter. The visibility chosen here is only the
     * starting state, because setFullViewData shows the title again once data arrives.
     */
    public void initView(View view) {
        rateProCircle = (MagicProgressCircle) view.findViewById(R.id.rateProCircle);
        rateTv = (TextView) view.findViewById(R.id.rateTv);
        rateTitleTv = (TextView) view.findViewById(R.id.rateTitleTv);
        rateUpdatHitTv = (TextView) view.findViewById(R.id.rateUpdatHitTv);
        oneGridHitTv = (TextView) view.findViewById(R.id.oneGridHitTv);
        oneGv = (InterGrideView) view.findViewById(R.id.oneGv);
        twoGridHitTv = (TextView) view.findViewById(R.id.twoGridHitTv);
        twoGv = (InterGrideView) view.findViewById(R.id.twoGv);

        xuBaoRateSelectorRlyt = view.findViewById(R.id.xuBaoRateSelectorRlyt);
        xuBaoRateSelectorTv = (TextView) view.findViewById(R.id.xuBaoRateSelectorTv);

        oneAdapter = new ClassStatisticsGridViewAdapter(getActivity());
        oneGv.setAdapter(oneAdapter);
        twoAdapter = new ClassStatisticsGridViewAdapter(getActivity());
        twoGv.setAdapter(twoAdapter);

        if (type == TYPE_FULL) {
            rateTitleTv.setVisibility(View.VISIBLE);
            xuBaoRateSelectorRlyt.setVisibility(View.GONE);
        } else if (TYPE_XUBAO == type) {
            rateTitleTv.setVisibility(View.GONE);
            xuBaoRateSelectorRlyt.setVisibility(View.VISIBLE);
        } else {
            rateTitleTv.setVisibility(View.GONE);
            xuBaoRateSelectorRlyt.setVisibility(View.GONE);
        }
        // The term is reset on each view creation so that curTerm and the selector text agree with
        // what setXuBaoViewData will pick.
        curTerm = TERM_XU_XIA_XUEQI;
        xuBaoRateSelectorTv.setText("下学期");

        // The listener is attached for every type, but the selector row is visible only for
        // TYPE_XUBAO.
        xuBaoRateSelectorTv.setOnClickListener(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Closes a waiting dialog that is still open if the fragment is destroyed before a task
        // calls back.
        dismissWaitting();
    }

    private void requestData() {
        if (type == TYPE_FULL) {
            getFullRateData();
        } else if (TYPE_REFUND == type) {
            getreFundRateData();
        } else if (TYPE_XUBAO == type) {
            getReXuBaoRateData();
        }
    }

    //满班
    private void getFullRateData() {
        // With no network, no task is created and no waiting dialog is shown, so the statistic
        // views stay unfilled.
        if (!CommonUtils.isNetWorkAvaiable(activity)) {
            DialogUtils.showNetErrorToast(activity);
        } else {
            showWaitting();
            GetClassReportForFullTask fullTask = new GetClassReportForFullTask(getActivity(), classId, new TaskCallback<ClassReportForFullInfo, Object>() {
                @Override
                public void onSuccess(ClassReportForFullInfo content) {
                    // The dialog is dismissed before rendering. A null content still reaches
                    // setFullViewData, which draws the zero state.
                    dismissWaitting();
                    setFullViewData(content);
                }

                @Override
                public void onFailure(Throwable error, String failture) {
                    // On failure, the views keep whatever they showed before and only an error
                    // toast appears.
                    dismissWaitting();
                    DialogUtils.showCommonErrorToast(getActivity());
                }
            });
            fullTask.executeTask();
        }

    }

    //计入退费率
    private void getreFundRateData() {
        if (!CommonUtils.isNetWorkAvaiable(activity)) {
            DialogUtils.showNetErrorToast(activity);
        } else {
            showWaitting();
            GetClassReportForReFundTask task = new GetClassReportForReFundTask(getActivity(), classId, new TaskCallback<ClassReportForReFundInfo, Object>() {
                @Override
                public void onSuccess(ClassReportForReFundInfo content) {
                    dismissWaitting();
                    setRefundViewData(content);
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

    //续报率
    private void getReXuBaoRateData() {
        if (!CommonUtils.isNetWorkAvaiable(activity)) {
            DialogUtils.showNetErrorToast(activity);
        } else {
            showWaitting();

            GetClassReportForResubmitTask task = new GetClassReportForResubmitTask(getActivity(), classId, new TaskCallback<ClassReportForResubmitInfo, Object>() {
                @Override
                public void onSuccess(ClassReportForResubmitInfo content) {
                    dismissWaitting();
                    // Cached before rendering because setXuBaoViewData reads the field instead of
                    // taking a parameter, and onClick later re-renders from the same field.
                    resubmitInfo = content;
                    setXuBaoViewData();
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


    //设置满班率数据
    private void setFullViewData(ClassReportForFullInfo fullInfo) {
        if (fullInfo != null) {
            rateProCircle.setStartColor(Color.parseColor("#00adb8"));
            rateProCircle.setEndColor(Color.parseColor("#1cc46b"));
            // fullNum is multiplied by 0.01 to get the ring's percent property. For example, 17
            // animates percent from 0 to 0.17 over 800 ms, speeding up towards the end.
            ObjectAnimator objAni = ObjectAnimator.ofFloat(rateProCircle, "percent", 0, (float) fullInfo.fullNum * 0.01f);
            objAni.setDuration(800L);
            objAni.setInterpolator(new AccelerateInterpolator());
            objAni.start();
            rateTv.setText(CommonUtils.getEffectiveValueStr(fullInfo.fullNum));
            // The title is made visible here because only the full-class view uses it; the refund
            // and re-enrollment setters hide it.
            rateTitleTv.setVisibility(View.VISIBLE);
            rateTitleTv.setText("满班限额数" + fullInfo.fullMaxNum + " 人");

            rateUpdatHitTv.setText(fullInfo.updateNotice);

            oneGridHitTv.setText("已缴费  (" + fullInfo.paidNum + ")");
            oneAdapter.refreshAdapter(fullInfo.paidList);
            twoGridHitTv.setText("未缴费  (" + fullInfo.unPaidNum + ")");
            twoAdapter.refreshAdapter(fullInfo.unPaidList);
        } else {
            rateProCircle.setStartColor(Color.parseColor("#00adb8"));
            rateProCircle.setEndColor(Color.parseColor("#1cc46b"));
            ObjectAnimator objAni = ObjectAnimator.ofFloat(rateProCircle, "percent", 0, 0);
            objAni.setDuration(800L);
            objAni.setInterpolator(new AccelerateInterpolator());
            objAni.start();
            rateTv.setText("0");
            rateTitleTv.setVisibility(View.VISIBLE);
            rateTitleTv.setText("满班限额数" + 0 + " 人");

            rateUpdatHitTv.setText("");

            oneGridHitTv.setText("已缴费  (0)");
            oneAdapter.refreshAdapter(null);
            twoGridHitTv.setText("未缴费  (0)");
            twoAdapter.refreshAdapter(null);
        }
    }

    //设置计入退费率数据
    private void setRefundViewData(ClassReportForReFundInfo reFundInfo) {
        if (reFundInfo != null) {
            // Uses a different colour pair from the full-class view, so the two statistics are
            // visually distinct.
            rateProCircle.setStartColor(Color.parseColor("#ff5b4c"));
            rateProCircle.setEndColor(Color.parseColor("#ff984c"));
            // Uses the same 0.01 scaling as the full-class view, so a refundNum of 5 animates
            // percent to 0.05.
            ObjectAnimator objAni = ObjectAnimator.ofFloat(rateProCircle, "percent", 0, (float) reFundInfo.refundNum * 0.01f);
            objAni.setDuration(800L);
            objAni.setInterpolator(new AccelerateInterpolator());
            objAni.start();
            rateTv.setText(CommonUtils.getEffectiveValueStr(reFundInfo.refundNum));
            rateTitleTv.setVisibility(View.GONE);
            rateUpdatHitTv.setText(reFundInfo.updateNotice);

            // The first grid lists students counted in the refund rate and the second lists those
            // not counted. Their counts come from signNum and unSignNum, not from the list sizes.
            oneGridHitTv.setText("计入退费率  (" + reFundInfo.signNum + ")");
            oneAdapter.refreshAdapter(reFundInfo.signList);
            twoGridHitTv.setText("未计入退费率  (" + reFundInfo.unSignNum + ")");
            twoAdapter.refreshAdapter(reFundInfo.unSignList);
        } else {
            rateProCircle.setStartColor(Color.parseColor("#ff5b4c"));
            rateProCircle.setEndColor(Color.parseColor("#ff984c"));
            ObjectAnimator objAni = ObjectAnimator.ofFloat(rateProCircle, "percent", 0, 0);
            objAni.setDuration(800L);
            objAni.setInterpolator(new AccelerateInterpolator());
            objAni.start();
            rateTv.setText("0");
            rateTitleTv.setVisibility(View.GONE);
            rateUpdatHitTv.setText("");

            oneGridHitTv.setText("计入退费率  (0)");
            oneAdapter.refreshAdapter(null);
            twoGridHitTv.setText("未计入退费率  (0)");
            twoAdapter.refreshAdapter(null);
        }
    }

    //根据学期设置续报率数据
    private void setXuBaoViewData() {
        // Stays null, which leads to the zero state, when there is no cached reply, when the
        // selected term's entry is null, or when curTerm is neither known term.
        ClassReportForResubmitItemInfo resubmitItemInfo = null;

        if (resubmitInfo != null) {
            if (curTerm == TERM_XU_XIA_XUEQI) {
                if (resubmitInfo.classReportForResubmitNext != null) {
                    resubmitItemInfo = resubmitInfo.classReportForResubmitNext;
                }
            } else if (TERM_XU_XIA_XIA_XUEQI == curTerm) {
                if (resubmitInfo.classReportForResubmitNextNext != null) {
                    resubmitItemInfo = resubmitInfo.classReportForResubmitNextNext;
                }
            }
            // The update notice belongs to the whole reply, so it is still shown when the selected
            // term has no entry and the rest of the view falls back to zeros.
            rateUpdatHitTv.setText(resubmitInfo.updateNotice);
        } else {
            rateUpdatHitTv.setText("");
        }

        if (resubmitItemInfo != null) {
            rateProCircle.setStartColor(Color.parseColor("#5770ed"));
            rateProCircle.setEndColor(Color.parseColor("#16b8d9"));
            // For example, a resubmitValue of 40 animates percent from 0 to 0.4, with the blue
            // gradient set just above.
            ObjectAnimator objAni = ObjectAnimator.ofFloat(rateProCircle, "percent", 0, (float) resubmitItemInfo.resubmitValue * 0.01f);
            objAni.setDuration(800L);
            objAni.setInterpolator(new AccelerateInterpolator());
            objAni.start();
            rateTv.setText(CommonUtils.getEffectiveValueStr(resubmitItemInfo.resubmitValue));
            rateTitleTv.setVisibility(View.GONE);
            oneGridHitTv.setText("已续报  (" + resubmitItemInfo.resubmitNum + ")");
            oneAdapter.refreshAdapter(resubmitItemInfo.resubmitList);
            twoGridHitTv.setText("未续报  (" + resubmitItemInfo.unResubmitNum + ")");
            twoAdapter.refreshAdapter(resubmitItemInfo.unResubmitList);
        } else {
            rateProCircle.setStartColor(Color.parseColor("#5770ed"));
            rateProCircle.setEndColor(Color.parseColor("#16b8d9"));
            ObjectAnimator objAni = ObjectAnimator.ofFloat(rateProCircle, "percent", 0, 0);
            objAni.setDuration(800L);
            objAni.setInterpolator(new AccelerateInterpolator());
            objAni.start();
            rateTv.setText("0");
            rateTitleTv.setVisibility(View.GONE);
            oneGridHitTv.setText("已续报  (" + 0 + ")");
            oneAdapter.refreshAdapter(null);
            twoGridHitTv.setText("未续报  (" + 0 + ")");
            twoAdapter.refreshAdapter(null);
        }
    }


    @Override
    public void onClick(View v) {
        NBSEventTraceEngine.onClickEventEnter(v, this);
        if (v.getId() == R.id.xuBaoRateSelectorTv) {
            if (curTerm == TERM_XU_XIA_XUEQI) {
                curTerm = TERM_XU_XIA_XIA_XUEQI;
                xuBaoRateSelectorTv.setText("下下学期");
                setXuBaoViewData();
            } else if (curTerm == TERM_XU_XIA_XIA_XUEQI) {
                curTerm = TERM_XU_XIA_XUEQI;
                xuBaoRateSelectorTv.setText("下学期");
                setXuBaoViewData();
            }
        }
        NBSEventTraceEngine.onClickEventExit();
    }
}
