/*
 * Shows a renewal notice in two stages within one layout. First come the overall rates and a class
 * list fetched by notice id. After a class is tapped, that class's name lists are fetched by class
 * id, and classListLl and nameListLl are toggled so only one is visible. The lists classInfos and
 * nameLists belong to the activity and are shared with their adapters, so each fetch clears and
 * refills them in place and then notifies. Back, from the title or the device, first closes the
 * name list and only then leaves.
 */
package com.elbevio.jazhanghui.teacher.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;

import com.elbevio.jazhanghui.teacher.adapter.ResubmitAdapter;
import com.elbevio.jazhanghui.teacher.adapter.ResubmitNameListAdapter;
import com.elbevio.jazhanghui.teacher.dto.DynamicBean;
import com.elbevio.jazhanghui.teacher.dto.ResubmitClassInfoBean;
import com.elbevio.jazhanghui.teacher.dto.ResubmitNameListBean;
import com.elbevio.jazhanghui.teacher.httpTask.GetResubmitClassInfoTask;
import com.elbevio.jazhanghui.teacher.httpTask.GetResubmitNameListTask;
import com.elbevio.jazhanghui.teacher.httpTask.TaskCallback;
import com.elbevio.jazhanghui.teacher.utils.CommonUtils;
import com.elbevio.jazhanghui.teacher.utils.DialogUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 续报助手: the renewal notice from the home list. Extras: "resubmitID" (the notice id) and
 * "resubmitClassInfo" (its two overall rates, DynamicDataBean.xbzsInfo). Shows the two rates and
 * the classes with theirs; tapping a class shows its not-renewed and renewed names, one list per
 * rate, switched by two tabs.
 */
public class ResubmitActivity extends BaseActivity implements View.OnClickListener {

    /**
     * These are the keys a launching screen must use; the rates extra has to be a Serializable
     * list of XbzsInfoBean, because onCreate casts it to that.
     */
    public static final String KEY_ID = "resubmitID";
    public static final String KEY_CLASS_INFO = "resubmitClassInfo";

    private String resubmitId;

    private View classListLl;
    private View nameListLl;
    private TextView emptyTv;
    private TextView nameClassTv;
    private TextView firstTabTv;
    private TextView secondTabTv;
    private ListView nameLv;

    /**
     * This is the backing list handed by reference to ResubmitAdapter; it holds only classes
     * carrying at least two rates.
     */
    private final List<ResubmitClassInfoBean> classInfos = new ArrayList<ResubmitClassInfoBean>();
    private ResubmitAdapter classAdapter;
    /**
     * Holds the name lists of the class tapped last; the tabs choose between entry 0 and entry 1
     * through the adapter's flag.
     */
    private final List<ResubmitNameListBean> nameLists = new ArrayList<ResubmitNameListBean>();
    private ResubmitNameListAdapter nameListAdapter;

    @SuppressWarnings("unchecked")
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_resubmit);
        enableBackButton();
        setTitle("续报助手");

        resubmitId = getIntent().getStringExtra(KEY_ID);
        // The cast is unchecked; a missing extra arrives as null, and setRates then hides the rate
        // row.
        List<DynamicBean.DynamicDataBean.XbzsInfoBean> rates =
                (List<DynamicBean.DynamicDataBean.XbzsInfoBean>) getIntent().getSerializableExtra(KEY_CLASS_INFO);

        classListLl = findViewById(R.id.classListLl);
        nameListLl = findViewById(R.id.nameListLl);
        emptyTv = (TextView) findViewById(R.id.resubmitEmptyTv);
        nameClassTv = (TextView) findViewById(R.id.nameClassTv);
        firstTabTv = (TextView) findViewById(R.id.firstTabTv);
        secondTabTv = (TextView) findViewById(R.id.secondTabTv);
        firstTabTv.setOnClickListener(this);
        secondTabTv.setOnClickListener(this);
        setRates(rates);

        ListView resubmitLv = (ListView) findViewById(R.id.resubmitLv);
        classAdapter = new ResubmitAdapter(this, classInfos);
        resubmitLv.setAdapter(classAdapter);
        resubmitLv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Positions are checked so a tap cannot index past classInfos, for example after a
                // reload has shrunk it.
                if (position >= 0 && position < classInfos.size()) {
                    loadNameList(classInfos.get(position));
                }
            }
        });

        nameLv = (ListView) findViewById(R.id.nameLv);
        // The adapter is attached to nameLv only in showNameList, once a non-empty list has
        // loaded.
        nameListAdapter = new ResubmitNameListAdapter(this, nameLists);

        loadClasses();
    }

    /** Overall rates: index 0 on the left, index 1 on the right. */
    private void setRates(List<DynamicBean.DynamicDataBean.XbzsInfoBean> rates) {
        if (rates == null || rates.isEmpty()) {
            findViewById(R.id.resubmitRateLl).setVisibility(View.GONE);
            return;
        }
        setRate(rates.get(0), R.id.leftRatePercentTv, R.id.leftRateTypeTv, R.id.leftRateCountTv);
        // A single rate leaves the right-hand slot blank instead of hiding it; a list of size 1
        // passes null here.
        setRate(rates.size() > 1 ? rates.get(1) : null, R.id.rightRatePercentTv, R.id.rightRateTypeTv, R.id.rightRateCountTv);
    }

    private void setRate(DynamicBean.DynamicDataBean.XbzsInfoBean rate, int percentId, int typeId, int countId) {
        TextView percentTv = (TextView) findViewById(percentId);
        TextView typeTv = (TextView) findViewById(typeId);
        TextView countTv = (TextView) findViewById(countId);
        if (rate == null) {
            percentTv.setText("");
            typeTv.setText("");
            countTv.setText("");
            return;
        }
        // Example: percentage 85 with counts "12" and "3" gives "85%" and "已报 12  未报 3"; a null
        // count prints as empty text.
        percentTv.setText(rate.percentage + "%");
        typeTv.setText(rate.type);
        countTv.setText("已报 " + textOf(rate.xbcount) + "  未报 " + textOf(rate.noXBCount));
    }

    private void loadClasses() {
        // Without a network only a toast appears, and nothing in this screen retries the load
        // later.
        if (!CommonUtils.isNetWorkAvaiable(this)) {
            DialogUtils.showNetErrorToast(this);
            return;
        }
        showWaitting();
        new GetResubmitClassInfoTask(this, resubmitId, new TaskCallback<ArrayList<ResubmitClassInfoBean>, Object>() {
            @Override
            public void onSuccess(ArrayList<ResubmitClassInfoBean> content) {
                dismissWaitting();
                // The list is cleared even when content is null, so an empty reply shows the empty
                // label instead of the old rows.
                classInfos.clear();
                if (content != null) {
                    for (ResubmitClassInfoBean bean : content) {
                        // ResubmitAdapter reads the first two rates of every class.
                        if (bean != null && bean.xbzsClassInfo != null && bean.xbzsClassInfo.size() >= 2) {
                            classInfos.add(bean);
                        }
                    }
                }
                classAdapter.notifyDataSetChanged();
                emptyTv.setVisibility(classInfos.isEmpty() ? View.VISIBLE : View.GONE);
            }

            @Override
            public void onFailure(Throwable error, String failture) {
                dismissWaitting();
                DialogUtils.showCommonErrorCodeToast(ResubmitActivity.this, error);
            }
        }).executeTask();
    }

    private void loadNameList(final ResubmitClassInfoBean classInfo) {
        if (!CommonUtils.isNetWorkAvaiable(this)) {
            DialogUtils.showNetErrorToast(this);
            return;
        }
        showWaitting();
        // Each tap starts its own request; the class is captured so the header and tab names match
        // the list that arrives.
        new GetResubmitNameListTask(this, classInfo.classId, new TaskCallback<ArrayList<ResubmitNameListBean>, Object>() {
            @Override
            public void onSuccess(ArrayList<ResubmitNameListBean> content) {
                dismissWaitting();
                // nameLists is replaced before the empty check, so an empty reply only toasts and
                // keeps the class list on screen.
                nameLists.clear();
                if (content != null) {
                    for (ResubmitNameListBean bean : content) {
                        if (bean != null) {
                            nameLists.add(bean);
                        }
                    }
                }
                if (nameLists.isEmpty()) {
                    DialogUtils.showToast(ResubmitActivity.this, "暂无续报名单");
                    return;
                }
                showNameList(classInfo);
            }

            @Override
            public void onFailure(Throwable error, String failture) {
                dismissWaitting();
                DialogUtils.showCommonErrorCodeToast(ResubmitActivity.this, error);
            }
        }).executeTask();
    }

    private void showNameList(ResubmitClassInfoBean classInfo) {
        nameClassTv.setText(textOf(classInfo.className) + "  " + textOf(classInfo.classTimeName));
        // Tab names come from tabName; the second one is looked up only when a second list exists,
        // so tabName never reads nameLists at index 1 out of range.
        firstTabTv.setText(tabName(classInfo, 0));
        // The second list exists only when the server sent two.
        if (nameLists.size() > 1) {
            secondTabTv.setText(tabName(classInfo, 1));
            secondTabTv.setVisibility(View.VISIBLE);
        } else {
            secondTabTv.setVisibility(View.GONE);
        }
        // Every newly opened class starts on the first tab, whatever tab was selected before.
        selectTab(ResubmitNameListAdapter.FLAG_LIST_FIRST);
        // Later taps re-attach the same adapter, whose contents were refilled in place.
        nameLv.setAdapter(nameListAdapter);
        classListLl.setVisibility(View.GONE);
        nameListLl.setVisibility(View.VISIBLE);
    }

    /**
     * The tab is named after the class's rate of the same index; without it, after the list's
     * xubaoType code.
     */
    private String tabName(ResubmitClassInfoBean classInfo, int index) {
        // Example: if rate 1 has a null type, the name comes from nameLists.get(1).xubaoType; code
        // "4" gives 未续报, and an unknown code gives 续报名单.
        if (classInfo.xbzsClassInfo != null && classInfo.xbzsClassInfo.size() > index
                && classInfo.xbzsClassInfo.get(index).type != null) {
            return classInfo.xbzsClassInfo.get(index).type;
        }
        String code = nameLists.get(index).xubaoType;
        if ("1".equals(code)) {
            return "续报";
        } else if ("2".equals(code)) {
            return "续报且转升";
        } else if ("3".equals(code)) {
            return "续报且转升转升";
        } else if ("4".equals(code)) {
            return "未续报";
        }
        return "续报名单";
    }

    @SuppressWarnings("deprecation")
    private void selectTab(String flag) {
        boolean first = ResubmitNameListAdapter.FLAG_LIST_FIRST.equals(flag);
        // Colors are read from resources on each switch; the single-argument getColor is
        // deprecated, hence the suppression on this method.
        int selected = getResources().getColor(R.color.home_title_bg);
        int normal = getResources().getColor(R.color.home_text_light);
        firstTabTv.setTextColor(first ? selected : normal);
        secondTabTv.setTextColor(first ? normal : selected);
        nameListAdapter.setFlag(flag);
        nameListAdapter.notifyDataSetChanged();
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.firstTabTv) {
            selectTab(ResubmitNameListAdapter.FLAG_LIST_FIRST);
        } else if (v.getId() == R.id.secondTabTv && nameLists.size() > 1) {
            selectTab(ResubmitNameListAdapter.FLAG_LIST_SECOND);
        }
    }

    /** Back from the name list returns to the classes. */
    private boolean closeNameList() {
        // The visibility of nameListLl is the only state marking which stage is shown.
        if (nameListLl.getVisibility() == View.VISIBLE) {
            nameListLl.setVisibility(View.GONE);
            classListLl.setVisibility(View.VISIBLE);
            return true;
        }
        return false;
    }

    @Override
    public void onTitleClicked(View v, int tag) {
        // The title back button and onBackPressed both go through closeNameList, so each one first
        // returns to the classes and only leaves on the next press.
        if (tag == TAG_BACK && closeNameList()) {
            return;
        }
        super.onTitleClicked(v, tag);
    }

    @Override
    public void onBackPressed() {
        if (!closeNameList()) {
            super.onBackPressed();
        }
    }

    /**
     * Gives null-safe label text; empty strings pass through unchanged.
     */
    private static String textOf(String value) {
        return value == null ? "" : value;
    }
}
