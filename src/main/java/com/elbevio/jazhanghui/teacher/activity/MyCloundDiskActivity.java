/*
 * Browses the teacher's cloud disk in a pull-to-refresh list fed from two sources: the paged root
 * list (GetCloundDiskListTask) and a folder's whole content (GetFilesListByFolderIdTask).
 * folderStack decides what a pull-down reloads, what the title says and which late answer is
 * dropped, while nextPage tracks root paging. cloundDiskDatas and selectedFiles are shared with
 * CloundDiskAdapter; setListData and setEditState reset the selection and the delete button, and
 * the adapter's checkboxes fill the selection. A tapped file either opens a details dialog
 * (GetFileInfoTask) or, in picker mode, is returned at once. In edit mode the checked rows go to
 * DeleteCloundFileTask, and onDeleted drops the rows reported as deleted.
 */
package com.elbevio.jazhanghui.teacher.activity;

import android.app.AlertDialog;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.AnimationDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.elbevio.jazhanghui.teacher.adapter.CloundDiskAdapter;
import com.elbevio.jazhanghui.teacher.dto.CloundDiskListBean;
import com.elbevio.jazhanghui.teacher.dto.DeleteCloundFileBean;
import com.elbevio.jazhanghui.teacher.dto.FileBean;
import com.elbevio.jazhanghui.teacher.dto.FileInfoBean;
import com.elbevio.jazhanghui.teacher.httpTask.DeleteCloundFileTask;
import com.elbevio.jazhanghui.teacher.httpTask.GetCloundDiskListTask;
import com.elbevio.jazhanghui.teacher.httpTask.GetFileInfoTask;
import com.elbevio.jazhanghui.teacher.httpTask.GetFilesListByFolderIdTask;
import com.elbevio.jazhanghui.teacher.httpTask.TaskCallback;
import com.elbevio.jazhanghui.teacher.utils.CommonUtils;
import com.elbevio.jazhanghui.teacher.utils.DensityUtil;
import com.elbevio.jazhanghui.teacher.utils.DialogUtils;
import com.elbevio.jazhanghui.teacher.utils.StringUtil;
import com.elbevio.jazhanghui.teacher.utils.XESUserInfo;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;

/**
 * 我的云盘: the teacher's files and folders (paged), folder drill-down, file details and
 * multi-delete in edit mode. Opened with extra "from" = "1" (FROM_CHAT, by the chat's
 * FileShareAction) it is a picker instead: tapping a file finishes with extra "fileinfo"
 * (FileInfoBean), and there is no edit mode.
 */
@NBSInstrumented
public class MyCloundDiskActivity extends BaseActionBarActivity implements View.OnClickListener,
        AdapterView.OnItemClickListener, PullToRefreshBase.OnRefreshListener2<ListView> {

    /**
     * Read in onCreate: only the exact value FROM_CHAT turns on picker mode; any other or missing
     * value opens the normal disk.
     */
    public static final String KEY_FROM = "from";
    public static final String FROM_CHAT = "1";
    /**
     * Result extra under which returnFile puts the FileInfoBean for the caller.
     */
    public static final String KEY_FILE_INFO = "fileinfo";

    /** 不是群发文件 (a file of the teacher's own disk) */
    private static final String NOT_MASS_FILE = "0";

    private PullToRefreshListView pullToRefreshListView;
    private View editLayout;
    private TextView deleteTv;
    private View emptyLayout;
    private TextView emptyTv;
    /**
     * Stays null in picker mode, where no edit button is made; setEditState and onClick both allow
     * for that.
     */
    private TextView editActionTv;

    private CloundDiskAdapter adapter;
    /** The adapter keeps this list object, so it is only cleared and refilled. */
    private final List<CloundDiskListBean> cloundDiskDatas = new ArrayList<CloundDiskListBean>();
    /**
     * Shared with the adapter, whose checkboxes add and remove beans; every setListData and
     * setEditState clears it.
     */
    private final HashSet<CloundDiskListBean> selectedFiles = new HashSet<CloundDiskListBean>();

    /** Folders opened from the root, innermost last; empty while the root list is shown. */
    private final ArrayList<CloundDiskListBean> folderStack = new ArrayList<CloundDiskListBean>();

    private boolean isPickMode;
    private boolean isEdit;
    /** Next root page to request; the root list starts at page 1. */
    private int nextPage = 1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_clound_disk);
        // Decided before initView, which uses it to skip the edit button.
        isPickMode = FROM_CHAT.equals(getIntent().getStringExtra(KEY_FROM));
        setBackText("");
        initView();
        refreshTitle();
        // Starts the first load through onPullDownToRefresh, which, with an empty folderStack,
        // asks for root page 1.
        pullToRefreshListView.setRefreshing();
    }

    private void initView() {
        pullToRefreshListView = (PullToRefreshListView) findViewById(R.id.lv_clound_disk);
        editLayout = findViewById(R.id.ll_clound_edit);
        deleteTv = (TextView) findViewById(R.id.tv_clound_delect);
        emptyLayout = findViewById(R.id.rl_empty);
        emptyTv = (TextView) findViewById(R.id.tv_empty);

        pullToRefreshListView.getLoadingLayoutProxy().setRefreshingDrawable((AnimationDrawable) getResources().getDrawable(R.drawable.animation_home_loading));
        // getLoadingLayoutProxy(false, true) changes only the bottom loader, the one shown on
        // pull-up.
        pullToRefreshListView.getLoadingLayoutProxy(false, true).setPullLabel(getResources().getString(R.string.pull_start));
        pullToRefreshListView.getLoadingLayoutProxy(false, true).setRefreshingLabel(getResources().getString(R.string.pull_loading));
        pullToRefreshListView.getLoadingLayoutProxy(false, true).setReleaseLabel(getResources().getString(R.string.pull_end));

        // The adapter gets both shared collections, so later changes must keep these objects
        // rather than replace them.
        adapter = new CloundDiskAdapter(this, cloundDiskDatas, selectedFiles);
        pullToRefreshListView.setAdapter(adapter);
        pullToRefreshListView.setOnRefreshListener(this);
        pullToRefreshListView.setOnItemClickListener(this);

        deleteTv.setOnClickListener(this);
        editLayout.setVisibility(View.GONE);
        emptyLayout.setVisibility(View.GONE);

        if (!isPickMode) {
            editActionTv = (TextView) getLayoutInflater().inflate(R.layout.action_bar_action_item, null);
            editActionTv.setText("编辑");
            editActionTv.setTextColor(Color.WHITE);
            editActionTv.setTextSize(16);
            editActionTv.setGravity(Gravity.CENTER_VERTICAL);
            editActionTv.setPadding(DensityUtil.dip2px(15), 0, DensityUtil.dip2px(15), 0);
            editActionTv.setOnClickListener(this);
            addRightAction(editActionTv);
        }
    }

    /**
     * Inside folders the title is the innermost folder's name; at the root it depends on picker
     * mode.
     */
    private void refreshTitle() {
        if (folderStack.isEmpty()) {
            setTitle(isPickMode ? "选择云盘文件" : "我的云盘");
        } else {
            setTitle(folderStack.get(folderStack.size() - 1).name);
        }
    }

    /**
     * Called by the row holders after a checkbox changed selectedFiles: shows the count on the
     * delete button, which works only with something selected.
     */
    public void handleEdit() {
        int count = selectedFiles.size();
        // With three rows checked, the button reads "删除(3)" and is enabled; with none, it reads
        // "删除" and is disabled.
        deleteTv.setText(count > 0 ? "删除(" + count + ")" : "删除");
        deleteTv.setEnabled(count > 0);
    }

    /**
     * Entering or leaving edit mode clears the selection, so no checks carry over either way, and
     * handleEdit resets the delete button to match.
     */
    private void setEditState(boolean edit) {
        isEdit = edit;
        selectedFiles.clear();
        if (editActionTv != null) {
            editActionTv.setText(edit ? "取消" : "编辑");
        }
        editLayout.setVisibility(edit ? View.VISIBLE : View.GONE);
        adapter.setEditState(edit ? CloundDiskAdapter.EDIT_STATE_YES : CloundDiskAdapter.EDIT_STATE_NO);
        handleEdit();
    }

    @Override
    public void onClick(View v) {
        NBSEventTraceEngine.onClickEventEnter(v, this);
        // Compared by reference because the edit button is inflated in code and set up without an
        // id.
        if (v == editActionTv) {
            setEditState(!isEdit);
        } else if (v.getId() == R.id.tv_clound_delect) {
            confirmDelete();
        }
        NBSEventTraceEngine.onClickEventExit();
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        NBSEventTraceEngine.onItemClickEnter(view, position, this);
        // The adapter view's own adapter skips the list's header row.
        Object item = parent.getAdapter().getItem(position);
        // In edit mode rows are chosen with their checkboxes only.
        if (!isEdit && item instanceof CloundDiskListBean) {
            CloundDiskListBean bean = (CloundDiskListBean) item;
            // Folders open in both modes; only files behave differently in picker mode.
            if (CloundDiskListBean.SOURCE_TYPE_DIR.equals(bean.sourceType)) {
                openFolder(bean);
            } else if (isPickMode) {
                returnFile(bean);
            } else {
                getFileInfo(bean);
            }
        }
        NBSEventTraceEngine.onItemClickExit();
    }

    @Override
    public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
        // A pull-down reloads root page 1 or the whole innermost folder, depending on where the
        // user is.
        if (folderStack.isEmpty()) {
            getRootList(1);
        } else {
            getFolderList(folderStack.get(folderStack.size() - 1));
        }
    }

    @Override
    public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
        // Pull-up is possible only in Mode.BOTH, which only a non-empty root page turns on, so
        // this always continues the root list.
        getRootList(nextPage);
    }

    @Override
    protected void onBack() {
        // The title-bar back goes through the same steps as the system back.
        onBackPressed();
    }

    @Override
    public void onBackPressed() {
        // Edit mode is left first, then folders are closed one level at a time; only at the root
        // in normal mode does the screen close.
        if (isEdit) {
            setEditState(false);
        } else if (!folderStack.isEmpty()) {
            // Pops one level; setRefreshing below then reloads the parent folder, or root page 1
            // once the stack is empty.
            folderStack.remove(folderStack.size() - 1);
            refreshTitle();
            // Clears the child folder's rows so they do not show under the parent's title while
            // the reload runs.
            setListData(new ArrayList<CloundDiskListBean>());
            // A refresh still running for the folder would swallow this one.
            pullToRefreshListView.onRefreshComplete();
            pullToRefreshListView.setRefreshing();
        } else {
            super.onBackPressed();
        }
    }

    /** One page of the root list; page 1 replaces the list, later pages are appended. */
    private void getRootList(final int page) {
        // With no network the spinner is stopped, and the empty layout shows only if there are no
        // rows to keep.
        if (!CommonUtils.isNetWorkAvaiable(this)) {
            pullToRefreshListView.onRefreshComplete();
            DialogUtils.showNetErrorToast(this);
            showEmptyIfNeeded();
            return;
        }
        new GetCloundDiskListTask(this, XESUserInfo.getInstance().userId, "" + page,
                new TaskCallback<List<CloundDiskListBean>, Object>() {
                    @Override
                    public void onSuccess(List<CloundDiskListBean> content) {
                        // The spinner is stopped before the stale check, so it ends even when the
                        // answer is dropped.
                        pullToRefreshListView.onRefreshComplete();
                        // A folder opened meanwhile owns the list now.
                        if (!folderStack.isEmpty()) {
                            return;
                        }
                        // Example: with nextPage 2, a pull-up whose page 2 brings 10 rows keeps
                        // the old rows, adds the 10, sets nextPage to 3 and keeps Mode.BOTH. An
                        // empty page 2 keeps the rows, turns pull-up off and toasts; an empty page
                        // 1 clears the list.
                        if (content != null && content.size() > 0) {
                            List<CloundDiskListBean> list = new ArrayList<CloundDiskListBean>();
                            if (page > 1) {
                                list.addAll(cloundDiskDatas);
                            }
                            list.addAll(content);
                            // nextPage moves forward only on a non-empty page, so after a failure
                            // or an empty answer the same page is asked for again.
                            nextPage = page + 1;
                            setListData(list);
                            pullToRefreshListView.setMode(PullToRefreshBase.Mode.BOTH);
                        } else {
                            pullToRefreshListView.setMode(PullToRefreshBase.Mode.PULL_FROM_START);
                            if (page <= 1) {
                                setListData(new ArrayList<CloundDiskListBean>());
                            } else {
                                Toast.makeText(MyCloundDiskActivity.this, "没有更多", Toast.LENGTH_SHORT).show();
                            }
                        }
                    }

                    @Override
                    public void onFailure(Throwable error, String failture) {
                        // On failure the current rows and nextPage are kept.
                        pullToRefreshListView.onRefreshComplete();
                        DialogUtils.showFailureToast(MyCloundDiskActivity.this, error);
                        showEmptyIfNeeded();
                    }
                }).executeTask();
    }

    /**
     * The folder is pushed before the list is cleared, so the title and empty text already
     * describe the folder while its content loads.
     */
    private void openFolder(CloundDiskListBean folder) {
        folderStack.add(folder);
        refreshTitle();
        setListData(new ArrayList<CloundDiskListBean>());
        // Opening a folder loads it directly, with the waiting indicator, rather than through a
        // pull-down.
        getFolderList(folder);
    }

    /** A folder's whole content comes in one answer, so it only refreshes from the top. */
    private void getFolderList(final CloundDiskListBean folder) {
        // Set before the network check, so pull-up stays off inside any folder even when the load
        // does not start.
        pullToRefreshListView.setMode(PullToRefreshBase.Mode.PULL_FROM_START);
        if (!CommonUtils.isNetWorkAvaiable(this)) {
            pullToRefreshListView.onRefreshComplete();
            DialogUtils.showNetErrorToast(this);
            showEmptyIfNeeded();
            return;
        }
        showWaitting();
        new GetFilesListByFolderIdTask(this, XESUserInfo.getInstance().userId, folder.id,
                new TaskCallback<List<CloundDiskListBean>, Object>() {
                    @Override
                    public void onSuccess(List<CloundDiskListBean> content) {
                        dismissWaitting();
                        pullToRefreshListView.onRefreshComplete();
                        // Only the folder still open takes the answer.
                        if (folderStack.isEmpty() || folderStack.get(folderStack.size() - 1) != folder) {
                            return;
                        }
                        setListData(content != null ? content : new ArrayList<CloundDiskListBean>());
                    }

                    @Override
                    public void onFailure(Throwable error, String failture) {
                        dismissWaitting();
                        pullToRefreshListView.onRefreshComplete();
                        DialogUtils.showFailureToast(MyCloundDiskActivity.this, error);
                        showEmptyIfNeeded();
                    }
                }).executeTask();
    }

    /** Replaces the shown rows; selections and checkbox states start over. */
    private void setListData(List<CloundDiskListBean> list) {
        // Copying first keeps the rows when the argument is cloundDiskDatas itself, which the
        // clear below would otherwise empty.
        List<CloundDiskListBean> copy = new ArrayList<CloundDiskListBean>(list);
        cloundDiskDatas.clear();
        cloundDiskDatas.addAll(copy);
        selectedFiles.clear();
        // The adapter receives the same shared list object again.
        adapter.updataData(cloundDiskDatas);
        // The selection was just cleared, so in edit mode the delete button has to be reset to its
        // disabled state.
        if (isEdit) {
            handleEdit();
        }
        showEmptyIfNeeded();
    }

    private void showEmptyIfNeeded() {
        if (cloundDiskDatas.isEmpty()) {
            // The empty text tells the root apart from an empty folder.
            emptyTv.setText(folderStack.isEmpty() ? "云盘中还没有文件" : "该文件夹中还没有文件");
            emptyLayout.setVisibility(View.VISIBLE);
        } else {
            emptyLayout.setVisibility(View.GONE);
        }
    }

    /** Picker mode: hands the chosen file back to the chat, which sends it as a file message. */
    private void returnFile(CloundDiskListBean bean) {
        // Built from the row's own fields, with no detail request; this file counts as a file of
        // the teacher's own disk, not a mass-sent one.
        FileInfoBean fileInfo = new FileInfoBean(bean.id, bean.name, bean.type, bean.size, null, null,
                bean.unit, XESUserInfo.getInstance().userId, NOT_MASS_FILE);
        Intent data = new Intent();
        data.putExtra(KEY_FILE_INFO, fileInfo);
        setResult(RESULT_OK, data);
        finish();
    }

    private void getFileInfo(CloundDiskListBean bean) {
        if (!CommonUtils.isNetWorkAvaiable(this)) {
            DialogUtils.showNetErrorToast(this);
            return;
        }
        showWaitting();
        new GetFileInfoTask(this, XESUserInfo.getInstance().userId, bean.id,
                new TaskCallback<CloundDiskListBean, Object>() {
                    @Override
                    public void onSuccess(CloundDiskListBean content) {
                        dismissWaitting();
                        // A successful answer without data gets the generic error toast instead of
                        // a dialog.
                        if (content != null) {
                            showFileInfo(content);
                        } else {
                            DialogUtils.showCommonErrorToast(MyCloundDiskActivity.this);
                        }
                    }

                    @Override
                    public void onFailure(Throwable error, String failture) {
                        dismissWaitting();
                        DialogUtils.showFailureToast(MyCloundDiskActivity.this, error);
                    }
                }).executeTask();
    }

    /** 文件详情: name, owner, size and time; "打开" views the file's address. */
    private void showFileInfo(final CloundDiskListBean info) {
        final AlertDialog dialog = new AlertDialog.Builder(this).create();
        // The dialog is shown before its window content is set, because an AlertDialog installs
        // its own layout when first shown and would replace content set earlier.
        dialog.show();
        Window window = dialog.getWindow();
        window.setContentView(R.layout.dialog_clound_file_info);
        ((TextView) window.findViewById(R.id.tv_file_name)).setText(info.getFileName());
        TextView teacherTv = (TextView) window.findViewById(R.id.tv_file_teacher_name);
        if (StringUtil.isNullOrEmpty(info.teacherName)) {
            teacherTv.setVisibility(View.GONE);
        } else {
            teacherTv.setText("来自：" + info.teacherName);
        }
        ((TextView) window.findViewById(R.id.tv_file_time_size)).setText(info.getFileSizeTime());
        View openTv = window.findViewById(R.id.tv_file_open);
        // Without an address there is nothing to open, so the open button is hidden.
        openTv.setVisibility(StringUtil.isNullOrEmpty(info.ossUrl) ? View.GONE : View.VISIBLE);
        openTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                try {
                    // If no installed app can view the parsed address, ActivityNotFoundException
                    // is caught and a toast explains it.
                    startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(info.ossUrl)));
                } catch (ActivityNotFoundException e) {
                    DialogUtils.showToast(MyCloundDiskActivity.this, "没有可以打开该文件的应用");
                }
            }
        });
        window.findViewById(R.id.tv_file_cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
    }

    private void confirmDelete() {
        // Nothing happens with an empty selection, the same case in which handleEdit keeps the
        // delete button disabled.
        if (selectedFiles.isEmpty()) {
            return;
        }
        DialogUtils.dialogSureCancelNoTitleDialog2(this, "确定删除选中的" + selectedFiles.size() + "个文件吗？",
                new DialogUtils.SetDoubleDataForNoTitleListener() {
                    @Override
                    public String setMessage() {
                        return null;
                    }

                    @Override
                    public void setCancelButton(AlertDialog dig) {
                        dig.dismiss();
                    }

                    @Override
                    public void setPositiveButton(AlertDialog dig) {
                        dig.dismiss();
                        // Deleting starts only after the user confirms, and the dialog is closed
                        // first.
                        deleteSelectedFiles();
                    }
                });
    }

    private void deleteSelectedFiles() {
        if (!CommonUtils.isNetWorkAvaiable(this)) {
            DialogUtils.showNetErrorToast(this);
            return;
        }
        List<FileBean> sourceList = new ArrayList<FileBean>();
        // Each selected row becomes one FileBean with its id, type and group code; the order
        // follows the HashSet's iteration, which is unspecified.
        for (CloundDiskListBean bean : selectedFiles) {
            FileBean fileBean = new FileBean();
            fileBean.sourceId = bean.id;
            fileBean.sourceType = bean.sourceType;
            fileBean.groupFileCode = bean.groupFileCode;
            sourceList.add(fileBean);
        }
        showWaitting();
        new DeleteCloundFileTask(this, XESUserInfo.getInstance().userId, sourceList,
                new TaskCallback<DeleteCloundFileBean, Object>() {
                    @Override
                    public void onSuccess(DeleteCloundFileBean content) {
                        dismissWaitting();
                        onDeleted(content);
                    }

                    @Override
                    public void onFailure(Throwable error, String failture) {
                        dismissWaitting();
                        DialogUtils.showFailureToast(MyCloundDiskActivity.this, error);
                    }
                }).executeTask();
    }

    /** Drops the rows the server deleted and says how many it could not delete. */
    private void onDeleted(DeleteCloundFileBean result) {
        List<CloundDiskListBean> remaining = new ArrayList<CloundDiskListBean>();
        for (CloundDiskListBean bean : cloundDiskDatas) {
            // A row is kept unless its id is in successIds; a null result or a null successIds
            // keeps every row.
            boolean deleted = result != null && result.successIds != null && result.successIds.contains(bean.id);
            if (!deleted) {
                remaining.add(bean);
            }
        }
        // Example: with 3 rows deleted, successIds holding 2 ids and failIds holding 1, the two
        // rows disappear and the toast reads "1个文件删除失败".
        int failCount = (result == null || result.failIds == null) ? 0 : result.failIds.size();
        // Edit mode is left first, so setListData below sees isEdit false and the edit bar is
        // already hidden.
        setEditState(false);
        setListData(remaining);
        if (failCount > 0) {
            DialogUtils.showToast(this, failCount + "个文件删除失败");
        } else {
            DialogUtils.showToast(this, "删除成功");
        }
    }
}
