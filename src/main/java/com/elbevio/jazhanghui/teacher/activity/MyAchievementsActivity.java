/*
 * Shows a teacher's results one year at a time. onCreate binds the list to the achievements list
 * that the adapter holds, then calls loadYears. A successful answer refills years and selects
 * index 0, which sets the year label and fetches that year's results for the current user. Tapping
 * the year row asks for the years again if none arrived, or else opens a single-choice picker;
 * picking a different year goes through selectYear again. showAchievements is the one place that
 * refills the shared list, notifies the adapter and swaps between the list and the empty text.
 */
package com.elbevio.jazhanghui.teacher.activity;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.elbevio.jazhanghui.teacher.adapter.AchievementsAdapter;
import com.elbevio.jazhanghui.teacher.dto.Achievements;
import com.elbevio.jazhanghui.teacher.dto.YearBean;
import com.elbevio.jazhanghui.teacher.httpTask.GetAchievementsTask;
import com.elbevio.jazhanghui.teacher.httpTask.GetYearTask;
import com.elbevio.jazhanghui.teacher.httpTask.TaskCallback;
import com.elbevio.jazhanghui.teacher.utils.CommonUtils;
import com.elbevio.jazhanghui.teacher.utils.DialogUtils;
import com.elbevio.jazhanghui.teacher.utils.XESUserInfo;

import java.util.ArrayList;

/**
 * 我的成绩 (opened from the "me" tab): the years the server offers (GetYearTask) in a picker, and
 * the chosen year's results (GetAchievementsTask) listed with AchievementsAdapter. The first year
 * of the list is shown first.
 */
@NBSInstrumented
public class MyAchievementsActivity extends BaseActionBarActivity implements View.OnClickListener {

    private TextView yearTv;
    private ListView achievementsLv;
    private TextView emptyTv;

    /**
     * Filled only by a successful loadYears; selectedYear and the picker's positions index into
     * it.
     */
    private final ArrayList<YearBean> years = new ArrayList<YearBean>();
    /**
     * The adapter holds this same list object, so it is only cleared and refilled, never replaced.
     */
    private final ArrayList<Achievements> achievements = new ArrayList<Achievements>();
    private AchievementsAdapter adapter;
    /**
     * -1 means no year chosen yet; passed to setSingleChoiceItems, it leaves every picker item
     * unchecked.
     */
    private int selectedYear = -1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_achievements);
        setTitle("我的成绩");
        setBackText("");

        yearTv = (TextView) findViewById(R.id.yearTv);
        achievementsLv = (ListView) findViewById(R.id.achievementsLv);
        emptyTv = (TextView) findViewById(R.id.emptyTv);
        adapter = new AchievementsAdapter(this, achievements);
        achievementsLv.setAdapter(adapter);
        findViewById(R.id.yearRl).setOnClickListener(this);

        loadYears();
    }

    @Override
    public void onClick(View v) {
        NBSEventTraceEngine.onClickEventEnter(v, this);
        if (v.getId() == R.id.yearRl) {
            if (years.isEmpty()) {
                // The years did not arrive (e.g. no network at first): ask again.
                loadYears();
            } else {
                showYearPicker();
            }
        }
        NBSEventTraceEngine.onClickEventExit();
    }

    private void loadYears() {
        if (!CommonUtils.isNetWorkAvaiable(this)) {
            DialogUtils.showNetErrorToast(this);
            return;
        }
        showWaitting();
        new GetYearTask(this, new TaskCallback<ArrayList<YearBean>, Object>() {
            @Override
            public void onSuccess(ArrayList<YearBean> result) {
                dismissWaitting();
                years.clear();
                if (result != null) {
                    years.addAll(result);
                }
                // With no years at all, the empty text shows and yearTv keeps whatever text the
                // layout gave it.
                if (years.isEmpty()) {
                    showAchievements(null);
                } else {
                    // Selecting index 0 also starts the results request. If the network dropped
                    // meanwhile, selectYear returns early and selectedYear stays -1.
                    selectYear(0);
                }
            }

            @Override
            public void onFailure(Throwable error, String errorMsg) {
                dismissWaitting();
                DialogUtils.showFailureToast(MyAchievementsActivity.this, error);
            }
        }).executeTask();
    }

    private void showYearPicker() {
        String[] names = new String[years.size()];
        for (int i = 0; i < names.length; i++) {
            names[i] = years.get(i).name;
        }
        // Picker labels are the years' names, in the server's order, so a picker position equals
        // an index into years.
        new AlertDialog.Builder(this)
                .setTitle("选择年份")
                .setSingleChoiceItems(names, selectedYear, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                        // Choosing the year already shown only closes the dialog, without a
                        // reload.
                        if (which != selectedYear) {
                            selectYear(which);
                        }
                    }
                })
                .show();
    }

    private void selectYear(int index) {
        // The check runs before any state changes, so with no network the label and selectedYear
        // stay on the previous year.
        if (!CommonUtils.isNetWorkAvaiable(this)) {
            DialogUtils.showNetErrorToast(this);
            return;
        }
        selectedYear = index;
        YearBean year = years.get(index);
        yearTv.setText(year.name);
        // The request takes the year's value, not its display name.
        loadAchievements(year.value);
    }

    private void loadAchievements(String year) {
        if (!CommonUtils.isNetWorkAvaiable(this)) {
            DialogUtils.showNetErrorToast(this);
            return;
        }
        showWaitting();
        new GetAchievementsTask(this, year, XESUserInfo.getInstance().userId,
                new TaskCallback<ArrayList<Achievements>, Object>() {
                    @Override
                    public void onSuccess(ArrayList<Achievements> result) {
                        dismissWaitting();
                        showAchievements(result);
                    }

                    @Override
                    public void onFailure(Throwable error, String errorMsg) {
                        dismissWaitting();
                        // Clearing on failure keeps an earlier year's results from showing under
                        // the newly set year label.
                        showAchievements(null);
                        DialogUtils.showFailureToast(MyAchievementsActivity.this, error);
                    }
                }).executeTask();
    }

    /**
     * A null result is treated as an empty one, so the empty text shows.
     */
    private void showAchievements(ArrayList<Achievements> result) {
        achievements.clear();
        if (result != null) {
            achievements.addAll(result);
        }
        adapter.notifyDataSetChanged();
        boolean empty = achievements.isEmpty();
        achievementsLv.setVisibility(empty ? View.GONE : View.VISIBLE);
        emptyTv.setVisibility(empty ? View.VISIBLE : View.GONE);
    }
}
