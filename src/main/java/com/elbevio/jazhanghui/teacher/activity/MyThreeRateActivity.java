/*
 * Shows three rate pages for one year and term of the teacher's classes, switched by three tabs.
 * onCreate builds the views, adds all three fragments, selects the first tab and requests data
 * with an empty year and term. Each answer sets year and termId, the header text and the popup's
 * lists, then gives each fragment its own rate data. Choosing a year and term in the popup repeats
 * the request with those values. getClassType derives the class term type from termId.
 */
package com.elbevio.jazhanghui.teacher.activity;

import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.elbevio.jazhanghui.teacher.dto.ClassAndRatioTypeInfo;
import com.elbevio.jazhanghui.teacher.dto.DataItem;
import com.elbevio.jazhanghui.teacher.dto.MyClassInfo;
import com.elbevio.jazhanghui.teacher.fragment.MyThreeRateFragment;
import com.elbevio.jazhanghui.teacher.httpTask.GetClassAndRatioTypeTask;
import com.elbevio.jazhanghui.teacher.httpTask.TaskCallback;
import com.elbevio.jazhanghui.teacher.utils.CommonUtils;
import com.elbevio.jazhanghui.teacher.utils.DialogUtils;
import com.elbevio.jazhanghui.teacher.views.DoubleListPopwindow;

/**
 * 我的三率: full-class, refund and renewal rates of the teacher's classes for one year and term
 * (GetClassAndRatioTypeTask), one MyThreeRateFragment per rate under three tabs. The first request
 * names no year or term, so the server answers for its current one and lists the years and terms
 * to pick from (DoubleListPopwindow).
 */
@NBSInstrumented
public class MyThreeRateActivity extends BaseActionBarActivity implements View.OnClickListener,
        DoubleListPopwindow.DataSelectorListener {

    /**
     * Index i in these arrays, and in fragments, tabViews, tabTextViews and tabLineViews, belongs
     * to the same tab: 0 full, 1 refund, 2 xubao. The tags let fragments the system restored be
     * found again.
     */
    private static final String[] FRAGMENT_TAGS = {"full", "refund", "xubao"};
    private static final int[] FRAGMENT_TYPES = {MyThreeRateFragment.TYPE_FULL,
            MyThreeRateFragment.TYPE_REFUND, MyThreeRateFragment.TYPE_XUBAO};

    /**
     * Sized 3 to match FRAGMENT_TAGS. initFragments fills it, and it is indexed by tab index from
     * then on.
     */
    private final MyThreeRateFragment[] fragments = new MyThreeRateFragment[3];
    private final View[] tabViews = new View[3];
    private final TextView[] tabTextViews = new TextView[3];
    private final View[] tabLineViews = new View[3];

    private View rootLayout;
    private TextView yearTv;
    /**
     * Created once in initView; every answer refills its lists through initData.
     */
    private DoubleListPopwindow yearTermPopWindow;

    /** Year and term of the rates shown; 0 until the first answer names them. */
    private int year;
    private int termId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_three_rate);
        setTitle("我的三率");
        setBackText("");
        initView();
        initFragments();
        // selectTab must run after initFragments, because it shows and hides the fragments stored
        // there.
        selectTab(0);
        // Empty strings ask for the server's current year and term; year and termId are still 0 at
        // this point.
        getRatioData("", "");
    }

    private void initView() {
        rootLayout = findViewById(R.id.threeRateRootLyt);
        yearTv = (TextView) findViewById(R.id.yearTv);
        findViewById(R.id.yearRl).setOnClickListener(this);

        tabViews[0] = findViewById(R.id.fullRlyt);
        tabViews[1] = findViewById(R.id.refundRlyt);
        tabViews[2] = findViewById(R.id.xuBaoRlyt);
        tabTextViews[0] = (TextView) findViewById(R.id.fullTv);
        tabTextViews[1] = (TextView) findViewById(R.id.refundTv);
        tabTextViews[2] = (TextView) findViewById(R.id.xuBaoTv);
        tabLineViews[0] = findViewById(R.id.fullLineV);
        tabLineViews[1] = findViewById(R.id.refundLineV);
        tabLineViews[2] = findViewById(R.id.xuBaoLineV);
        // The whole tab takes the click, not just its text; onClick maps the tab's id back to its
        // index.
        for (View tab : tabViews) {
            tab.setOnClickListener(this);
        }

        yearTermPopWindow = new DoubleListPopwindow(this);
        yearTermPopWindow.setYearTermSelectorListener(this);
        yearTermPopWindow.setTitle("选择学期");
    }

    /**
     * All three fragments are added at once and only shown or hidden, so each has its view when an
     * answer is handed to it. Fragments the system restored are reused.
     */
    private void initFragments() {
        FragmentManager fm = getSupportFragmentManager();
        FragmentTransaction ft = fm.beginTransaction();
        for (int i = 0; i < fragments.length; i++) {
            MyThreeRateFragment fragment = (MyThreeRateFragment) fm.findFragmentByTag(FRAGMENT_TAGS[i]);
            if (fragment == null) {
                fragment = new MyThreeRateFragment();
                ft.add(R.id.threeRateContainer, fragment, FRAGMENT_TAGS[i]);
            }
            // The type decides the fragment's layout, so it is set before its view is made.
            fragment.setType(FRAGMENT_TYPES[i]);
            fragments[i] = fragment;
        }
        ft.commit();
        // executePendingTransactions applies the adds now, so the fragments are attached before
        // selectTab's transaction and before any answer is handed to them.
        fm.executePendingTransactions();
    }

    private void selectTab(int index) {
        // Every fragment is shown or hidden in one transaction, so only the selected one is
        // visible while the others keep their views and data.
        FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
        for (int i = 0; i < fragments.length; i++) {
            boolean selected = i == index;
            if (selected) {
                ft.show(fragments[i]);
            } else {
                ft.hide(fragments[i]);
            }
            // The selected tab gets green text and a visible underline. The others get grey text
            // and an INVISIBLE line, which still keeps its space.
            tabTextViews[i].setTextColor(selected ? Color.parseColor("#1cc420") : Color.parseColor("#666666"));
            tabLineViews[i].setVisibility(selected ? View.VISIBLE : View.INVISIBLE);
        }
        ft.commit();
    }

    /**
     * Term type of the chosen term, as MyClassInfo.ClassTermType ordinals: summer, winter and short
     * terms are short-term classes (0), spring and autumn long-term classes (1).
     */
    public int getClassType() {
        // Example: a termId equal to TERM_WINTER returns SHORT_TERM_CLASS's ordinal. Any other
        // value, including 0 before the first answer, returns LONG_TERM_CLASS's.
        if (termId == ClassAndRatioTypeInfo.TERM_SUMMER || termId == ClassAndRatioTypeInfo.TERM_WINTER
                || termId == ClassAndRatioTypeInfo.TERM_SHORT) {
            return MyClassInfo.ClassTermType.SHORT_TERM_CLASS.ordinal();
        }
        return MyClassInfo.ClassTermType.LONG_TERM_CLASS.ordinal();
    }

    @Override
    public void onClick(View v) {
        NBSEventTraceEngine.onClickEventEnter(v, this);
        int id = v.getId();
        if (id == R.id.yearRl) {
            // The popup is given the current year and term before it opens, so its selection
            // matches the header; before the first answer both are 0.
            yearTermPopWindow.setSelectedItem(year, termId);
            yearTermPopWindow.showAtLocation(rootLayout, Gravity.BOTTOM, 0, 0);
        } else if (id == R.id.fullRlyt) {
            selectTab(0);
        } else if (id == R.id.refundRlyt) {
            selectTab(1);
        } else if (id == R.id.xuBaoRlyt) {
            selectTab(2);
        }
        NBSEventTraceEngine.onClickEventExit();
    }

    @Override
    public void sureBtOnclick(DataItem selectedYear, DataItem selectedTerm) {
        // The items' values become the request strings. year and termId change only when an answer
        // arrives, so a failed request leaves the old data shown.
        getRatioData(String.valueOf(selectedYear.value), String.valueOf(selectedTerm.value));
    }

    private void getRatioData(String reqYear, String reqTermId) {
        if (!CommonUtils.isNetWorkAvaiable(this)) {
            DialogUtils.showNetErrorToast(this);
            return;
        }
        showWaitting();
        new GetClassAndRatioTypeTask(this, reqYear, reqTermId, new TaskCallback<ClassAndRatioTypeInfo, Object>() {
            @Override
            public void onSuccess(ClassAndRatioTypeInfo content) {
                dismissWaitting();
                // A null answer leaves the current data in place and shows a general error.
                if (content != null) {
                    setRatioData(content);
                } else {
                    DialogUtils.showCommonErrorToast(MyThreeRateActivity.this);
                }
            }

            @Override
            public void onFailure(Throwable error, String failture) {
                dismissWaitting();
                DialogUtils.showFailureToast(MyThreeRateActivity.this, error);
            }
        }).executeTask();
    }

    private void setRatioData(ClassAndRatioTypeInfo content) {
        // The server's year and term are stored as the shown ones, whatever was asked. This is how
        // the first request, sent empty, learns its year and term.
        year = content.year;
        termId = content.termId;
        yearTv.setText(getYearName(content) + " " + content.getTermName(termId));
        // initData gets the same year and termId, so the popup preselects what the header shows.
        yearTermPopWindow.initData(content.achievementsYears, content.achievementsTerms, year, termId);

        // Each fragment gets only its own rate data plus the shared update notice; fragment 2
        // takes both renewal ratios.
        fragments[0].setFullRatioData(content.fullRatioInfo, content.updateNotice);
        fragments[1].setReturnRatioData(content.returnRatioInfo, content.updateNotice);
        fragments[2].setXuBaoRatioData(content.continueOneRatioInfo, content.continueTwoRatioInfo, content.updateNotice);
    }

    /** The year's name from the year list, else the number with 年. */
    private String getYearName(ClassAndRatioTypeInfo content) {
        // Example: if no item in achievementsYears has a value equal to content.year, or the
        // matching item's name is null, the year number followed by 年 is returned; a null list
        // gives the same.
        if (content.achievementsYears != null) {
            for (DataItem item : content.achievementsYears) {
                if (item.value == content.year && item.name != null) {
                    return item.name;
                }
            }
        }
        return content.year + "年";
    }
}
