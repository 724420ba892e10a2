/*
 * Shows one class's list of materials, lectures or homework, and keeps lecture read marks and
 * homework progress counts current while the user opens items. Loading is cache first: loadData
 * shows the entry stored under cacehKey, then requestData fetches page 1 and refreshes or clears
 * that cache. Three broadcast receivers share state with the item click handler. Opening a
 * homework item broadcasts an entry action that sets isEntryHomework and the studywork id. A later
 * exit broadcast uses them to fetch that homework's completion counts. A lecture-read broadcast
 * marks the matching lecture finished and sends a one-time read report.
 */
package com.elbevio.jazhanghui.teacher.fragment;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.ImageView;
import android.widget.TextView;

import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.elbevio.jazhanghui.download.OnLecturenLoadFinished;
import com.elbevio.jazhanghui.teacher.activity.FileDownloadDetailsActivity;
import com.elbevio.jazhanghui.teacher.activity.NewClassworkDatailActivity;
import com.elbevio.jazhanghui.teacher.activity.R;
import com.elbevio.jazhanghui.teacher.adapter.BaseListAdapter;
import com.elbevio.jazhanghui.teacher.dataCache.OrmDBHelper;
import com.elbevio.jazhanghui.teacher.dto.HomeworksInfo;
import com.elbevio.jazhanghui.teacher.dto.LearnItem;
import com.elbevio.jazhanghui.teacher.dto.PageDataLearn;
import com.elbevio.jazhanghui.teacher.httpTask.BIHomeworkLectureTask;
import com.elbevio.jazhanghui.teacher.httpTask.GetHomeworkCompleteStatusTask;
import com.elbevio.jazhanghui.teacher.httpTask.GetLearnInfoListTask;
import com.elbevio.jazhanghui.teacher.httpTask.TaskCallback;
import com.elbevio.jazhanghui.teacher.utils.CommonUtils;
import com.elbevio.jazhanghui.teacher.utils.DialogUtils;
import com.elbevio.jazhanghui.teacher.utils.LearnHelper;
import com.elbevio.jazhanghui.teacher.utils.StringUtil;
import com.elbevio.jazhanghui.teacher.utils.XESUserInfo;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * 资料列表界面
 *
 */
public class FragLearnList extends BaseFragList<LearnItem> {

    /**
     * Type codes: the selected one is sent to the list request as a string and picks the
     * empty-view text in getEmptyView.
     */
    public static final int TYPE_MATERIAL = 0;
    public static final int TYPE_LECTURE = 1;
    public static final int TYPE_HOMEWORK = 2;
    /**
     * Delay before the first network request in loadData, posted after any cached data has been
     * shown.
     */
    public static final int REQUEST_NET_DELAY_TIME = 100;//ms
    /**
     * Hint texts shown in the empty view, chosen by type.
     */
    public static final String TOAST_NO_HOMEWORK = "没有作业哦～下拉刷新试试";
    public static final String TOAST_NO_LECTURE = "没有讲义哦～下拉刷新试试";
    public static final String TOAST_NO_MATERIALS = "没有资料哦～下拉刷新试试";

    /**
     * All three receivers are created in onViewCreated, registered on the host activity and
     * unregistered in onDestroy, so each registration must stay paired with its unregister call.
     */
    private BroadcastReceiver readedReceiver;//讲义读完广播
    private BroadcastReceiver exitHomeworkReceiver;//退出学习界面广播
    private BroadcastReceiver entryHomeworkReceiver;//进入学习详情广播
    /**
     * Tag used when logging the outcome of the report tasks.
     */
    private final String TAG = getClass().getSimpleName();
    /**
     * Delay before ending the refresh animation when loadData finds no network.
     */
    public static final int COMPLETE_REFLASH_DELAYE_TIME = 500;
    /**
     * Extra key read by entryHomeworkReceiver; it must match the key Holder.onClick puts into the
     * entry broadcast.
     */
    public final String intentCode = "studyworkId";

    private int type = 0;//类型：材料、讲义、作业
    private String claId;//班级id
    /**
     * Set by the entry broadcast and cleared by the exit broadcast, so a status request is only
     * made for a homework that was actually entered.
     */
    private boolean isEntryHomework = false;
    private String entryHomeWorkStudyworkId = null;

    /**
     * Key of this list's page in the key-value cache; it is written only by successful normal
     * loads and deleted when the server returns nothing.
     */
    private String cacehKey;
    private View emptyView;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Built from user id, type and class id, e.g. user "42", type 1, class "c7" gives
        // "42FragLearnList-1-c7". It is fixed here, so setType and setClssId must be called before
        // onCreate to reach the key.
        cacehKey = XESUserInfo.getInstance().userId + "FragLearnList-" + type + "-" + claId;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        hideTitleBarLayout();

        // Marks the lecture whose teachingId equals the broadcast "id" as finished and redraws the
        // list.
        readedReceiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                if ("action_lecture_readed".equals(intent.getAction())) {
                    String lecId = intent.getStringExtra("id");
                    if (!StringUtil.isNullOrEmpty(lecId) && adapter != null) {
                        List<LearnItem> lectures = adapter.getData();
                        if (lectures != null && lectures.size() > 0) {
                            for (LearnItem ln : lectures) {
                                if (lecId.equals(ln.teachingId)) {
                                    // The read report goes out only when the item changes from
                                    // unread to read, so repeated broadcasts for the same lecture
                                    // are not reported again.
                                    if (!ln.isFinished) {
                                        requestBILearnReadedLecture(ln);
                                    }
                                    ln.isFinished = true;
                                    adapter.notifyDataSetChanged();
                                    // Stops at the first matching item; later items with the same
                                    // teachingId are left unchanged.
                                    return;
                                }
                            }
                        }
                    }
                }
            }
        };

        // On leaving a homework, refreshes the entered item's completion counts from the server.
        exitHomeworkReceiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                if ("action_exit_homework".equals(intent.getAction())) {
                    // The flag is cleared before the request, so a second exit broadcast without a
                    // new entry does nothing.
                    if (isEntryHomework) {
                        isEntryHomework = false;
                        if (!StringUtil.isNullOrEmpty(entryHomeWorkStudyworkId)) {
                            requestHomeworkCompleteStatus(claId, entryHomeWorkStudyworkId);
                            CommonUtils.log("FragLearnList", "classId = " + claId + "  studyworkId=" + entryHomeWorkStudyworkId);
                        }
                    }
                }
            }
        };
        entryHomeworkReceiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                if ("action_entry_homework".equals(intent.getAction())) {
                    // Remembers which homework was opened, for use by the exit receiver.
                    isEntryHomework = true;
                    entryHomeWorkStudyworkId = intent.getStringExtra(intentCode);
                    CommonUtils.log("fragLearnList", "classId = " + claId + "  versionId=" + entryHomeWorkStudyworkId);
                }
            }
        };
        // Receivers are registered on the activity rather than the fragment's view, so they keep
        // receiving until onDestroy.
        activity.registerReceiver(readedReceiver, new IntentFilter("action_lecture_readed"));
        activity.registerReceiver(exitHomeworkReceiver, new IntentFilter("action_exit_homework"));
        activity.registerReceiver(entryHomeworkReceiver, new IntentFilter("action_entry_homework"));
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        activity.unregisterReceiver(readedReceiver);
        activity.unregisterReceiver(exitHomeworkReceiver);
        activity.unregisterReceiver(entryHomeworkReceiver);
    }

    /**
     * Must be called before onCreate, because the cache key and the requests use this value.
     */
    public void setType(int type) {
        this.type = type;
    }

    public void setClssId(String id) {
        this.claId = id;
    }

    @Override
    protected BaseListAdapter<LearnItem> getAdapter() {
        // The adapter is bound to the pull-to-refresh list's inner list view so it can recycle
        // rows through recycleView.
        return new LearnListAdapter(handler, pullToRefreshListView.getRefreshableView());
    }

    @Override
    protected void loadData() {
        //1。加载数据库中的缓存数据--》显示
        PageDataLearn<LearnItem> cacheData = (PageDataLearn<LearnItem>) OrmDBHelper.getHelper().getKvStoreDao().get(cacehKey);
        if (cacheData != null) {
            // The cached page gets stored lecture read marks and the progress counts already held
            // by the adapter. Without this, reopened data would show stale read and progress
            // state.
            matchLectureStatus(cacheData.data);
            matchHomeworkStatus(cacheData.data);
        }

        //2.检查是否有最新列表
        if (!CommonUtils.isNetWorkAvaiable(activity)) {
            handler.postDelayed(new Runnable() {
                public void run() {
                    onLoadFinish();
                }
            }, COMPLETE_REFLASH_DELAYE_TIME);
            DialogUtils.showNetErrorToast(activity);
            // Passes cacheData even when it is null, so the base class receives the offline result
            // either way.
            onLoadSuccess(cacheData);
        } else {
            // Online, the cached page is shown first and page 1 replaces it when the request
            // returns.
            if (cacheData != null) {
                onLoadSuccess(cacheData);
            }

            handler.postDelayed(new Runnable() {
                public void run() {
                    requestData(1);
                }
            }, REQUEST_NET_DELAY_TIME);
        }
    }

    /**
     * Sets isFinished on each lecture item whose teachingId appears in the locally stored list of
     * finished lectures. It returns early when either list is null or empty.
     */
    private void matchLectureStatus(ArrayList<LearnItem> newAddData) {
        ArrayList<String> lectureFinishedLists = LearnHelper.getFinishedLectures();
        if (lectureFinishedLists == null || lectureFinishedLists.size() == 0) return;
        if (newAddData == null || newAddData.size() == 0) return;

        for (LearnItem item : newAddData) {
            // Only type "1" items are checked; the other types keep their isFinished value.
            if (item != null && !StringUtil.isNullOrEmpty(item.type) && "1".equals(item.type)) {
                if (!StringUtil.isNullOrEmpty(item.teachingId)) {//标记已读
                    if (lectureFinishedLists.contains(item.teachingId)) {
                        item.isFinished = true;
                    }
                }
            }
        }
    }

    /**
     * Copies totalNum and finishNum from items already in the adapter onto newly loaded items with
     * the same studyworkId. Counts refreshed by requestHomeworkCompleteStatus therefore survive a
     * reload from cache. It does nothing when either list is null or empty.
     */
    private void matchHomeworkStatus(ArrayList<LearnItem> newLoadedData) {
        if (newLoadedData == null || newLoadedData.size() == 0 || adapter == null || adapter.getData() == null || adapter.getData().size() == 0)
            return;

        List<LearnItem> oldData = adapter.getData();
        for (LearnItem newItem : newLoadedData) {
            for (LearnItem oldItem : oldData) {
                // A new item without a studyworkId breaks out of the inner loop at once and keeps
                // its own counts.
                if (!StringUtil.isNullOrEmpty(newItem.studyworkId)) {
                    if (newItem.studyworkId.equals(oldItem.studyworkId)) {
                        //两个list都有的项
                        newItem.totalNum = oldItem.totalNum;
                        newItem.finishNum = oldItem.finishNum;
                        break;
                    }
                } else {
                    break;
                }
            }
        }
    }

    @Override
    protected void loadMoreData(int pageIndex) {
        //检查是网络
        if (!CommonUtils.isNetWorkAvaiable(activity)) {
            onLoadFinish();
            DialogUtils.showNetErrorToast(activity);
        }
        requestData(pageIndex);
    }

    private void requestData(final int pageNo) {

        // Fetches one page of 10 items of the current type for this class; pageNo starts at 1 for
        // a normal load.
        GetLearnInfoListTask task = new GetLearnInfoListTask(activity,
                claId, type + "", "10", pageNo + "", new TaskCallback<PageDataLearn<LearnItem>, Object>() {
            @Override
            public void onSuccess(PageDataLearn<LearnItem> model) {
                if (model != null) {
                    // Only lecture read marks are applied to fresh server data; homework counts
                    // come from the server response itself.
                    matchLectureStatus(model.data);
                }
                onLoadFinish();
                onLoadSuccess(model);
                // Cache writes and empty-view handling apply only to a normal load, not to
                // load-more. A non-empty result replaces the cached page; an empty or null result
                // shows the empty view and deletes the cache entry.
                if (status == RequestStatus.loadNormal) {
                    if (model != null && model.data != null && model.data.size() > 0) {
                        OrmDBHelper.getHelper().getKvStoreDao().put(cacehKey, model);
                    } else {
                        setEmptyView();
                        OrmDBHelper.getHelper().getKvStoreDao().deleteByKey(cacehKey);
                    }
                }
            }

            @Override
            public void onFailure(Throwable t, String strMsg) {
                onLoadFailure();
                if (status == RequestStatus.loadNormal) {
                    // On failure the empty view is shown only if the adapter has nothing to
                    // display, so cached rows stay visible.
                    List<LearnItem> data = adapter.getData();
                    if (data == null || data.size() == 0) {
                        setEmptyView();
                    }
                }
            }
        });
        task.executeTask();

    }

    /**
     * Fetches the current completion counts of one homework and writes them onto the matching list
     * item. Offline, no request is made and nothing changes.
     */
    private void requestHomeworkCompleteStatus(final String classId, final String studyworkId) {
        if (CommonUtils.isNetWorkAvaiable(activity)) {
            GetHomeworkCompleteStatusTask task = new GetHomeworkCompleteStatusTask(activity, classId, studyworkId, new TaskCallback<LearnItem, Object>() {
                @Override
                public void onSuccess(LearnItem item) {
                    ArrayList<LearnItem> datas = (ArrayList<LearnItem>) adapter.getData();
                    if (datas != null && datas.size() > 0 && item != null) {
                        for (LearnItem it : datas) {
                            if (!StringUtil.isNullOrEmpty(it.studyworkId) && !StringUtil.isNullOrEmpty(item.studyworkId)
                                    && item.studyworkId.equals(it.studyworkId)) {
                                // The list is redrawn only when a count actually differs;
                                // TextUtils.equals treats two nulls as equal.
                                if (!TextUtils.equals(it.finishNum, item.finishNum) || !TextUtils.equals(it.totalNum, item.totalNum)) {
                                    it.finishNum = item.finishNum;
                                    it.totalNum = item.totalNum;
                                    adapter.notifyDataSetChanged();
                                }
                                // Stops after the first item with the same studyworkId.
                                break;
                            }
                        }
                    }
                }

                @Override
                public void onFailure(Throwable t, String strMsg) {
                    CommonUtils.log("FragLearnList", strMsg);
                }
            });
            task.execute();
        }
    }

    private void requestBILearnReadedLecture(LearnItem learnItem) {
        // Reports that a lecture was read, keyed by class id and teachingId; the result is only
        // logged.
        BIHomeworkLectureTask task = new BIHomeworkLectureTask(activity, "myclassread", "", "", claId, "2", learnItem.teachingId, new TaskCallback<Object, Object>() {
            @Override
            public void onSuccess(Object model) {
                CommonUtils.log(TAG, "BILecture read finish");
            }

            @Override
            public void onFailure(Throwable t, String strMsg) {
                CommonUtils.log(TAG, "BILecture read false");
            }
        });
        task.executeTask();
    }

    @Override
    protected View getEmptyView() {
        // The empty view is inflated once and reused, but its hint text is reset on every call to
        // follow the current type.
        if (emptyView == null) emptyView = inflater.inflate(R.layout.empty_view, null);
        TextView tvHint = (TextView) emptyView.findViewById(R.id.emptyTv);

        // A type other than the three constants leaves the hint text as it was.
        switch (type) {
            case TYPE_MATERIAL:
                tvHint.setText(TOAST_NO_MATERIALS);
                break;
            case TYPE_LECTURE:
                tvHint.setText(TOAST_NO_LECTURE);
                break;
            case TYPE_HOMEWORK:
                tvHint.setText(TOAST_NO_HOMEWORK);
                break;
        }
        return emptyView;
    }

    /**
     * Row adapter for the list, using a view holder stored in each row's tag.
     */
    private class LearnListAdapter extends BaseListAdapter<LearnItem> {
        public LearnListAdapter(Handler uiHandler, AbsListView listView) {
            super(uiHandler, listView);
        }

        @Override
        public View getView(int i, View view, ViewGroup group) {
            // Only a newly inflated row gets a Holder; recycled rows reuse theirs and are refilled
            // below.
            if (view == null) {
                view = inflater.inflate(R.layout.learn_item, null);
                Holder holder = new Holder(view);
                view.setTag(holder);
            }

            Holder holder = (Holder) view.getTag();
            LearnItem item = getItem(i);
            holder.fill(item);
            return view;
        }

        @Override
        protected void recycleView(View view) {
            if (view != null) {
                Object tag = view.getTag();
                if (tag != null && tag instanceof Holder) {
                    ((Holder) tag).recycleView();
                }
            }
        }

        @NBSInstrumented
        private class Holder implements View.OnClickListener {
            public View rootView;
            public ImageView ivIcon;
            public TextView tvTime;
            public TextView tvName;
            public TextView tvStatus;
            public LearnItem item;

            public Holder(View rootView) {
                super();
                this.rootView = rootView;

                // The row itself is the click target; onClick compares against rootView.
                this.rootView.setOnClickListener(this);

                ivIcon = (ImageView) rootView.findViewById(R.id.iv_icon);
                tvTime = (TextView) rootView.findViewById(R.id.tv_public_time);
                tvName = (TextView) rootView.findViewById(R.id.tv_name);
                tvStatus = (TextView) rootView.findViewById(R.id.tv_status);
            }

            public void fill(LearnItem item) {
                // A null item or type returns before anything is set. Types other than "1" and "2"
                // set no views, and the row's item still updates.
                if (item == null || item.type == null) return;
                this.item = item;

                if (item.type.equals("2")) {
                    ivIcon.setImageResource(R.drawable.homework_icon);
                    tvTime.setText(item.insertTime);
                    tvName.setText(TextUtils.isEmpty(item.fileName) ? "" : item.fileName);
                    // Missing counts fall back to "0", so an item without counts shows "0/0".
                    String totalStr = "0";
                    String finishStr = "0";
                    if (!StringUtil.isNullOrEmpty(item.totalNum)) {
                        totalStr = item.totalNum;
                    }
                    if (!StringUtil.isNullOrEmpty(item.finishNum)) {
                        finishStr = item.finishNum;
                    }
                    // Finished count in dark grey followed by "/total" in light grey, e.g.
                    // finishNum "3" and totalNum "20" show "3/20".
                    tvStatus.setText(Html.fromHtml("<font color='#333333'>" + finishStr + "</font><font color='#999999'>/" + totalStr + "</font>"));
                } else if (item.type.equals("1")) {
                    ivIcon.setImageResource(R.drawable.handout_icon);
                    tvTime.setText(item.insertTime);
                    tvName.setText(item.fileName);
                    // Lecture rows show a light grey read or unread label based on isFinished.
                    tvStatus.setTextColor(Color.parseColor("#999999"));
                    if (item.isFinished) {
                        tvStatus.setText("已读");
                    } else {
                        tvStatus.setText("未读");
                    }
                }
            }

            @Override
            public void onClick(View v) {
                // The trace engine's enter call must be matched by an exit call on every return
                // path, including both early returns.
                NBSEventTraceEngine.onClickEventEnter(v, this);
                if (v.equals(rootView)) {
                    // Both item types need the network to open, so nothing happens offline except
                    // the error toast.
                    if (!CommonUtils.isNetWorkAvaiable(activity)) {
                        DialogUtils.showNetErrorToast(activity);
                        NBSEventTraceEngine.onClickEventExit();
                        return;
                    }

                    // The row has no item until fill succeeds, so a tap before that is ignored.
                    if (item == null || item.type == null) {
                        NBSEventTraceEngine.onClickEventExit();
                        return;
                    }

                    // A lecture opens the download details screen with its file information. The
                    // screen also gets a load-finished callback carrying the teachingId, which
                    // ties the read broadcast back to this item.
                    if (item.type.equals("1")) {
                        Intent intent = new Intent(activity, FileDownloadDetailsActivity.class);
                        intent.putExtra("url", item.fileUrl);//URL
                        intent.putExtra("fileType", item.fileType);//文件类型
                        intent.putExtra("fileName", TextUtils.isEmpty(item.fileName) ? "" : item.fileName);//文件标题
                        intent.putExtra("fileSize", item.fileSize);//文件大小

                        OnLecturenLoadFinished lectureLoader = new OnLecturenLoadFinished(item.teachingId);
                        intent.putExtra("on_load_finished_callback", lectureLoader);

                        activity.startActivity(intent);
                        requestBILearnLectureEntryCount(item);
                    } else if (item.type.equals("2")) {//作业跳转
                        HomeworksInfo homeworksInfo = new HomeworksInfo();
                        homeworksInfo.classId = item.classId;
                        homeworksInfo.gradeId = item.gradeId;
                        homeworksInfo.learnId = item.classNum;
                        homeworksInfo.learnName = item.fileName;
                        homeworksInfo.subjectId = item.subjectId;
                        homeworksInfo.termId = item.termId;
                        homeworksInfo.versionCode = item.versionCode;
                        homeworksInfo.year = item.year;
                        homeworksInfo.studyworkId = item.studyworkId;

                        Intent noneHomeworkIntent = new Intent(activity, NewClassworkDatailActivity.class);
                        noneHomeworkIntent.putExtra("teacher_homework_info", homeworksInfo);
                        activity.startActivity(noneHomeworkIntent);

                        // This broadcast reaches this fragment's own entryHomeworkReceiver. It
                        // records the studyworkId so the matching exit broadcast can refresh that
                        // homework's counts.
                        Intent intent = new Intent();
                        intent.putExtra("studyworkId", item.studyworkId);
                        intent.setAction("action_entry_homework");
                        activity.sendBroadcast(intent);
                        requestBILearnHomeworkEntryCount(item);
                    }
                }
                NBSEventTraceEngine.onClickEventExit();
            }

            private void requestBILearnHomeworkEntryCount(LearnItem learnItem) {
                // Reports that a homework was opened, keyed by class id and studyworkId; success
                // and failure are only logged.
                BIHomeworkLectureTask task = new BIHomeworkLectureTask(activity, "myclass", "", "", claId, "1", learnItem.studyworkId, new TaskCallback<Object, Object>() {
                    @Override
                    public void onSuccess(Object model) {
                        CommonUtils.log(TAG, "BIHomeWork finish");
                    }

                    @Override
                    public void onFailure(Throwable t, String strMsg) {
                        CommonUtils.log(TAG, "BIHomeWork false");
                    }
                });
                task.executeTask();
            }

            private void requestBILearnLectureEntryCount(LearnItem learnItem) {
                // Reports that a lecture was opened, keyed by class id and teachingId; it differs
                // from the read report in its first argument.
                BIHomeworkLectureTask task = new BIHomeworkLectureTask(activity, "myclass", "", "", claId, "2", learnItem.teachingId, new TaskCallback<Object, Object>() {
                    @Override
                    public void onSuccess(Object model) {
                        CommonUtils.log(TAG, "BILecture count finish");
                    }

                    @Override
                    public void onFailure(Throwable t, String strMsg) {
                        CommonUtils.log(TAG, "BILecture count false");
                    }
                });
                task.executeTask();
            }

            public void recycleView() {
                // Drops the icon bitmap so a recycled row does not keep the old image.
                ivIcon.setImageBitmap(null);
            }

        }

    }

    @Override
    protected int getLayout() {
        return R.layout.fragment_learn_list;
    }

}
