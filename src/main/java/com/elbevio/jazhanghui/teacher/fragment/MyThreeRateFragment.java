/*
 * Shows one of three class rates for a teacher as an animated gradient ring, a percentage number,
 * an update notice and a list of classes. The host sets the rate kind with setType before the view
 * is built, then passes data to one of the three setters. Each setter stores its data and calls
 * refreshView, which picks a renderer by type, and for the renewal rate also by the selected term.
 * That renderer animates the ring, writes the text and refills classRateList, the list the adapter
 * holds. Tapping the term selector switches between next term and the term after and redraws from
 * the stored data; tapping a row opens class statistics for that class.
 */
package com.elbevio.jazhanghui.teacher.fragment;

import android.animation.ObjectAnimator;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AccelerateInterpolator;
import android.widget.AdapterView;
import android.widget.TextView;

import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.elbevio.jazhanghui.teacher.activity.ClassStatisticsActivity;
import com.elbevio.jazhanghui.teacher.activity.MyThreeRateActivity;
import com.elbevio.jazhanghui.teacher.activity.R;
import com.elbevio.jazhanghui.teacher.adapter.MyThreeRateListAdapter;
import com.elbevio.jazhanghui.teacher.dto.ContinueOneRatioClassInfo;
import com.elbevio.jazhanghui.teacher.dto.ContinueOneRatioInfo;
import com.elbevio.jazhanghui.teacher.dto.ContinueTwoRatioClassInfo;
import com.elbevio.jazhanghui.teacher.dto.ContinueTwoRatioInfo;
import com.elbevio.jazhanghui.teacher.dto.FullRatioClassInfo;
import com.elbevio.jazhanghui.teacher.dto.FullRatioInfo;
import com.elbevio.jazhanghui.teacher.dto.MyThreeRateClassInfo;
import com.elbevio.jazhanghui.teacher.dto.ReturnRatioClassInfo;
import com.elbevio.jazhanghui.teacher.dto.ReturnRatioInfo;
import com.elbevio.jazhanghui.teacher.utils.CommonUtils;
import com.elbevio.jazhanghui.teacher.utils.DialogUtils;
import com.elbevio.jazhanghui.teacher.views.ExpandedListView;
import com.elbevio.jazhanghui.teacher.views.progressCircle.MagicProgressCircle;

import java.util.ArrayList;

/**
 * Rate kinds and terms are plain ints compared by equality; a type outside 0 to 2 makes
 * refreshView draw nothing.
 */
@NBSInstrumented
public class MyThreeRateFragment extends BaseFragment implements View.OnClickListener, AdapterView.OnItemClickListener {

    public static final int TYPE_FULL = 0; //满班率类型
    public static final int TYPE_REFUND = 1;  //流失率类型
    public static final int TYPE_XUBAO = 2; //续报率类型
    public static final int TERM_XU_XIA_XUEQI = 0; //续报率 续报 下学期
    public static final int TERM_XU_XIA_XIA_XUEQI = 1;  //续报 下下学期

    /**
     * Defaults to TYPE_FULL when setType is never called. initView reads it once to set the
     * selector's visibility, so it must be set before onCreateView.
     */
    private int type; // 类型
    /**
     * Only matters for the renewal rate: it picks which of the two renewal data sets is drawn and
     * which class info type a row click casts to.
     */
    private int curTerm = TERM_XU_XIA_XUEQI; //续报率 ,默认下学期

    private MagicProgressCircle rateProCircle;
    private TextView rateTv; //比率 数字显示
    private TextView rateUpdatHitTv; //比率更新时间提示
    private ExpandedListView threeRateLv; //三率列表
    private View xuBaoRateSelectorRlyt; //续报率选择
    private TextView xuBaoRateSelectorTv;

    private MyThreeRateListAdapter threeRateListAdapter;


    private FullRatioInfo fullRatioInfo;  //显示的满班率数据
    private ReturnRatioInfo returnRatioInfo; //显示的流失率数据
    private ContinueOneRatioInfo continueOneRatioInfo; //显示的续报率数据 下学期
    private ContinueTwoRatioInfo continueTwoRatioInfo; //显示的续报率数据 下下学期
    /**
     * Shared by all three setters, so the text comes from whichever setter ran last.
     */
    private String updateNotice;
    /**
     * The adapter is given this same list instance in initView, so the list is only ever cleared
     * and refilled in place, never reassigned; a new list would leave the adapter showing the old
     * one.
     */
    private ArrayList<MyThreeRateClassInfo> classRateList = new ArrayList<MyThreeRateClassInfo>();


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_my_three_rate, container, false);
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
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    public void initView(View view) {
        rateProCircle = (MagicProgressCircle) view.findViewById(R.id.rateProCircle);
        rateTv = (TextView) view.findViewById(R.id.rateTv);
        rateUpdatHitTv = (TextView) view.findViewById(R.id.rateUpdatHitTv);
        threeRateLv = (ExpandedListView) view.findViewById(R.id.threeRateLv);
        xuBaoRateSelectorRlyt = view.findViewById(R.id.xuBaoRateSelectorRlyt);
        xuBaoRateSelectorTv = (TextView) view.findViewById(R.id.xuBaoRateSelectorTv);

        threeRateListAdapter = new MyThreeRateListAdapter(getActivity(), classRateList);
        threeRateLv.setAdapter(threeRateListAdapter);
        threeRateLv.setOnItemClickListener(this);

        // Each new view starts on the next-term renewal data, which matches the selector label set
        // just below.
        curTerm = TERM_XU_XIA_XUEQI;
        xuBaoRateSelectorTv.setText("下学期");
        // The term selector only appears for the renewal rate.
        xuBaoRateSelectorRlyt.setVisibility(TYPE_XUBAO == type ? View.VISIBLE : View.GONE);
        xuBaoRateSelectorTv.setOnClickListener(this);

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        dismissWaitting();
    }

    public void setType(int type) {
        this.type = type;
    }

    //设置流失率数据
    public void setReturnRatioData(ReturnRatioInfo returnRatioInfo, String updateNotice) {
        this.returnRatioInfo = returnRatioInfo;
        this.updateNotice = updateNotice;
        // refreshView touches the views at once, so these setters are only valid after
        // onCreateView has bound them. Data is stored whatever the current type, but only the kind
        // that matches type is drawn.
        refreshView();
    }

    //设置 满班率数据
    public void setFullRatioData(FullRatioInfo fullRatioInfo, String updateNotice) {
        this.fullRatioInfo = fullRatioInfo;
        this.updateNotice = updateNotice;
        refreshView();
    }

    //设置续报率数据
    public void setXuBaoRatioData(ContinueOneRatioInfo continueOneRatioInfo, ContinueTwoRatioInfo continueTwoRatioInfo, String updateNotice) {
        this.continueOneRatioInfo = continueOneRatioInfo;
        this.continueTwoRatioInfo = continueTwoRatioInfo;
        this.updateNotice = updateNotice;
        refreshView();

    }

    /**
     * For TYPE_XUBAO the term is chosen in setXuBaoViewData.
     */
    public void refreshView() {
        if (type == TYPE_FULL) {
            setFullViewData();
        } else if (TYPE_REFUND == type) {
            setRefundViewData();
        } else if (TYPE_XUBAO == type) {
            setXuBaoViewData();
        }
    }

    private void setFullViewData() {
        if (fullRatioInfo != null) {
            rateProCircle.setStartColor(Color.parseColor("#00adb8"));
            rateProCircle.setEndColor(Color.parseColor("#1cc46b"));
            // ObjectAnimator drives the ring through a setPercent(float) method found by name. It
            // sweeps from 0 to the ratio over 800 ms, speeding up towards the end. The ratio is a
            // fraction here, while the text below shows it multiplied by 100.
            ObjectAnimator objAni = ObjectAnimator.ofFloat(rateProCircle, "percent", 0, fullRatioInfo.fullClassRatio);
            objAni.setDuration(800);
            objAni.setInterpolator(new AccelerateInterpolator());
            objAni.start();
            // A ratio of 0.85 passes about 85 for display; CommonUtils formats that number.
            rateTv.setText(CommonUtils.getEffectiveValueStr(fullRatioInfo.fullClassRatio * 100));
            setListViewData(fullRatioInfo.fullRatioClassInfoList);
        } else {
            rateProCircle.setStartColor(Color.parseColor("#00adb8"));
            rateProCircle.setEndColor(Color.parseColor("#1cc46b"));
            ObjectAnimator objAni = ObjectAnimator.ofFloat(rateProCircle, "percent", 0, 0);
            objAni.setDuration(800);
            objAni.setInterpolator(new AccelerateInterpolator());
            objAni.start();
            rateTv.setText("0");
            classRateList.clear();
            threeRateListAdapter.notifyDataSetChanged();
        }
        // Set on both branches, so a null data set still shows the last notice passed to any
        // setter.
        rateUpdatHitTv.setText(updateNotice);

    }

    /**
     * Takes a raw list because each rate kind supplies a list of its own class info type; a null
     * list just empties the display.
     */
    private void setListViewData(ArrayList tempList) {
        classRateList.clear();
        if (tempList != null)
            classRateList.addAll(tempList);
        threeRateListAdapter.notifyDataSetChanged();
    }

    private void setRefundViewData() {
        if (returnRatioInfo != null) {
            // The loss rate uses its own red-orange gradient; otherwise the flow matches
            // setFullViewData.
            rateProCircle.setStartColor(Color.parseColor("#ff5b4c"));
            rateProCircle.setEndColor(Color.parseColor("#ff984c"));
            ObjectAnimator objAni = ObjectAnimator.ofFloat(rateProCircle, "percent", 0, returnRatioInfo.returnRatio);
            objAni.setDuration(800);
            objAni.setInterpolator(new AccelerateInterpolator());
            objAni.start();
            rateTv.setText(CommonUtils.getEffectiveValueStr(returnRatioInfo.returnRatio * 100));
            setListViewData(returnRatioInfo.returnRatioClassInfoList);
        } else {
            rateProCircle.setStartColor(Color.parseColor("#ff5b4c"));
            rateProCircle.setEndColor(Color.parseColor("#ff984c"));
            ObjectAnimator objAni = ObjectAnimator.ofFloat(rateProCircle, "percent", 0, 0);
            objAni.setDuration(800);
            objAni.setInterpolator(new AccelerateInterpolator());
            objAni.start();
            rateTv.setText("0");
            classRateList.clear();
            threeRateListAdapter.notifyDataSetChanged();
        }
        rateUpdatHitTv.setText(updateNotice);
    }

    private void setXuBaoViewData() {
        // A curTerm outside the two term codes draws nothing.
        if (curTerm == TERM_XU_XIA_XUEQI) {
            setXiaTermXuBaoView();
        } else if (TERM_XU_XIA_XIA_XUEQI == curTerm) {
            setXiaXiaTermXuBaoView();
        }
    }

    private void setXiaTermXuBaoView() {
        if (continueOneRatioInfo != null) {
            // Both renewal terms share one blue gradient; only the data source differs.
            rateProCircle.setStartColor(Color.parseColor("#5770ed"));
            rateProCircle.setEndColor(Color.parseColor("#16b8d9"));
            ObjectAnimator objAni = ObjectAnimator.ofFloat(rateProCircle, "percent", 0, continueOneRatioInfo.continueOneRatio);
            objAni.setDuration(800);
            objAni.setInterpolator(new AccelerateInterpolator());
            objAni.start();
            rateTv.setText(CommonUtils.getEffectiveValueStr(continueOneRatioInfo.continueOneRatio * 100));
            setListViewData(continueOneRatioInfo.continueOneRatioClassInfoList);
        } else {
            rateProCircle.setStartColor(Color.parseColor("#5770ed"));
            rateProCircle.setEndColor(Color.parseColor("#16b8d9"));
            ObjectAnimator objAni = ObjectAnimator.ofFloat(rateProCircle, "percent", 0, 0);
            objAni.setDuration(800);
            objAni.setInterpolator(new AccelerateInterpolator());
            objAni.start();
            rateTv.setText("0");
            classRateList.clear();
            threeRateListAdapter.notifyDataSetChanged();
        }
        rateUpdatHitTv.setText(updateNotice);
    }

    private void setXiaXiaTermXuBaoView() {
        // Same flow as the next-term view, but it reads continueTwoRatioInfo.
        if (continueTwoRatioInfo != null) {
            rateProCircle.setStartColor(Color.parseColor("#5770ed"));
            rateProCircle.setEndColor(Color.parseColor("#16b8d9"));
            ObjectAnimator objAni = ObjectAnimator.ofFloat(rateProCircle, "percent", 0, continueTwoRatioInfo.continueTwoRatio);
            objAni.setDuration(800);
            objAni.setInterpolator(new AccelerateInterpolator());
            objAni.start();
            rateTv.setText(CommonUtils.getEffectiveValueStr(continueTwoRatioInfo.continueTwoRatio * 100));
            setListViewData(continueTwoRatioInfo.continueTwoRatioClassInfoList);
        } else {
            rateProCircle.setStartColor(Color.parseColor("#5770ed"));
            rateProCircle.setEndColor(Color.parseColor("#16b8d9"));
            ObjectAnimator objAni = ObjectAnimator.ofFloat(rateProCircle, "percent", 0, 0);
            objAni.setDuration(800);
            objAni.setInterpolator(new AccelerateInterpolator());
            objAni.start();
            rateTv.setText("0");
            classRateList.clear();
            threeRateListAdapter.notifyDataSetChanged();
        }
        rateUpdatHitTv.setText(updateNotice);
    }

    @Override
    public void onClick(View v) {
        // The enter and exit tracing calls wrap the handler body so each click is reported as one
        // event.
        NBSEventTraceEngine.onClickEventEnter(v, this);
        // Only the term selector has this fragment as its click listener. Each click flips the
        // term, relabels the selector and redraws from the stored renewal data without a new
        // request, going from next term to the term after and back again.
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

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        NBSEventTraceEngine.onItemClickEnter(view, position, this);
        // With no network there is no navigation: a toast is shown, and the exit hook still runs
        // before returning so the trace stays balanced.
        if(!CommonUtils.isNetWorkAvaiable(getActivity())){
            DialogUtils.showNetErrorToast(getActivity());
            NBSEventTraceEngine.onItemClickExit();
            return;
        }
        toClassStatictis(position);
        NBSEventTraceEngine.onItemClickExit();
    }

    /**
     * Reads id, name and time from the row at position by casting it to the class info type of the
     * data set being drawn. The cast relies on classRateList having been filled by the renderer
     * for the same type and term.
     */
    private void toClassStatictis(int position){

        // These stay empty strings if no branch matches, for example for an unknown type.
        String classId = "";
        String className = "";
        String classDate = "";
        if(type == TYPE_FULL){
            classId = ((FullRatioClassInfo)classRateList.get(position)).classId;
            className = ((FullRatioClassInfo)classRateList.get(position)).className;
            classDate = ((FullRatioClassInfo)classRateList.get(position)).classTime;
        }else if(TYPE_REFUND == type){
            classId = ((ReturnRatioClassInfo)classRateList.get(position)).classId;
            className = ((ReturnRatioClassInfo)classRateList.get(position)).className;
            classDate = ((ReturnRatioClassInfo)classRateList.get(position)).classTime;
        }else if(TYPE_XUBAO == type && curTerm == TERM_XU_XIA_XUEQI){
            classId = ((ContinueOneRatioClassInfo)classRateList.get(position)).classId;
            className = ((ContinueOneRatioClassInfo)classRateList.get(position)).className;
            classDate = ((ContinueOneRatioClassInfo)classRateList.get(position)).classTime;
        }else if(TYPE_XUBAO == type && TERM_XU_XIA_XIA_XUEQI == curTerm){
            classId = ((ContinueTwoRatioClassInfo)classRateList.get(position)).classId;
            className = ((ContinueTwoRatioClassInfo)classRateList.get(position)).className;
            classDate = ((ContinueTwoRatioClassInfo)classRateList.get(position)).classTime;
        }

        Intent toStatistics = new Intent(getActivity(), ClassStatisticsActivity.class);
        toStatistics.putExtra("key_class_id",classId);
        toStatistics.putExtra("key_class_name",className);
        toStatistics.putExtra("key_class_date",classDate);
        // The class type comes from the host, so this fragment must be attached to a
        // MyThreeRateActivity, or this cast throws ClassCastException.
        toStatistics.putExtra("key_term_type_class",((MyThreeRateActivity)getActivity()).getClassType());
        startActivity(toStatistics);

    }



}
