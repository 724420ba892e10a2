/*
 * Looks up a shared file's details with one of three tasks, chosen by the "from" extra, and shows
 * them. The file is downloaded to a local path derived from its storage URL, so a later visit
 * finds it already there. loadFileInfo picks the task and passes the result to showFileInfo, which
 * sets fileInfo and localFile. The download button then either opens localFile with an ACTION_VIEW
 * intent or runs download, which writes to that same path. The revoke button appears only for a
 * group chat file message whose sender is the signed-in teacher.
 */
package com.elbevio.jazhanghui.teacher.activity;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.webkit.MimeTypeMap;
import android.widget.ImageView;
import android.widget.TextView;

import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.elbevio.jazhanghui.teacher.adapter.Team2TeamMsgFileHolder;
import com.elbevio.jazhanghui.teacher.bitmap.FileManager;
import com.elbevio.jazhanghui.teacher.dto.CloundDiskListBean;
import com.elbevio.jazhanghui.teacher.httpTask.GetFileInfoByEncloundTask;
import com.elbevio.jazhanghui.teacher.httpTask.GetFileInfoByGroupTask;
import com.elbevio.jazhanghui.teacher.httpTask.GetFileInfoTask;
import com.elbevio.jazhanghui.teacher.httpTask.GetFileTask;
import com.elbevio.jazhanghui.teacher.httpTask.RevokeGroupFileTask;
import com.elbevio.jazhanghui.teacher.httpTask.TaskCallback;
import com.elbevio.jazhanghui.teacher.utils.CommonUtils;
import com.elbevio.jazhanghui.teacher.utils.DialogUtils;
import com.elbevio.jazhanghui.teacher.utils.StringUtil;
import com.elbevio.jazhanghui.teacher.utils.XESUserInfo;

import java.io.File;
import java.util.Locale;

/**
 * 文件详情: one shared file, looked up by where it was opened from (extra "from"):
 * <ul>
 * <li>"from_msg" (a file message of a group chat) and "from_group_file" (the group's file list):
 * by the group file code "filecode" and "massFile";</li>
 * <li>"from_P2P_msg" (a file message of a one-to-one chat): by "fileid", from the mass-file store
 * when "massFile" is "1", otherwise from the disk of teacher "teacherid";</li>
 * <li>"from_enclosure" (an attachment of a mass-sent message): by "fileid" from the mass-file
 * store.</li>
 * </ul>
 * The file downloads to the device and then opens in another app. A file message this teacher sent
 * to a group can be revoked.
 */
public class FileDetailActivity extends BaseActionBarActivity implements View.OnClickListener {

	public static final String FROM_MSG = "from_msg";
	public static final String FROM_P2P_MSG = "from_P2P_msg";
	public static final String FROM_GROUP_FILE = "from_group_file";
	public static final String FROM_ENCLOSURE = "from_enclosure";
	/**
	 * The "massFile" value that sends a one-to-one chat file to the mass-file lookup.
	 */
	private static final String MASS_FILE = "1";
	/**
	 * The subfolder name that FileManager.getFilepath gets for every download.
	 */
	private static final String DOWNLOAD_DIR = "file";

	private ImageView iconIv;
	private TextView nameTv;
	private TextView teacherTv;
	private TextView sizeTimeTv;
	private TextView downloadTv;
	private TextView revokeTv;

	private String from;
	private String fileCode;
	private CloundDiskListBean fileInfo;
	/** Where the file is (or will be) on the device. */
	private File localFile;
	/**
	 * Stops a second GetFileTask from starting while one is still writing the same file.
	 */
	private boolean isDownloading;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_file_detail);
		setTitle("文件详情");
		setBackText("");
		iconIv = (ImageView) findViewById(R.id.iv_file_icon);
		nameTv = (TextView) findViewById(R.id.tv_file_name);
		teacherTv = (TextView) findViewById(R.id.tv_file_teacher_name);
		sizeTimeTv = (TextView) findViewById(R.id.tv_file_time_size);
		downloadTv = (TextView) findViewById(R.id.tv_file_download);
		revokeTv = (TextView) findViewById(R.id.revokeMsgTv);
		downloadTv.setOnClickListener(this);
		revokeTv.setOnClickListener(this);

		Intent intent = getIntent();
		from = intent.getStringExtra("from");
		// Kept in a field because revoke and the revoke button's visibility need it after the
		// lookup. The other extras are used only by the lookup.
		fileCode = intent.getStringExtra("filecode");
		loadFileInfo(intent.getStringExtra("fileid"), intent.getStringExtra("teacherid"),
				intent.getStringExtra("massFile"));
	}

	private void loadFileInfo(String fileId, String teacherId, String massFile) {
		if (!CommonUtils.isNetWorkAvaiable(this)) {
			DialogUtils.showNetErrorToast(this);
			return;
		}
		// All three lookup tasks share this callback. A null body counts as an error and leaves
		// fileInfo unset.
		TaskCallback<CloundDiskListBean, Object> callback = new TaskCallback<CloundDiskListBean, Object>() {
			@Override
			public void onSuccess(CloundDiskListBean content) {
				dismissWaitting();
				if (content != null) {
					showFileInfo(content);
				} else {
					DialogUtils.showCommonErrorToast(FileDetailActivity.this);
				}
			}

			@Override
			public void onFailure(Throwable error, String failture) {
				dismissWaitting();
				DialogUtils.showFailureToast(FileDetailActivity.this, error);
			}
		};
		showWaitting();
		// The order matters: a one-to-one file with massFile "1" must be caught before the plain
		// one-to-one branch. For example, "from_P2P_msg" with "1" uses GetFileInfoByEncloundTask,
		// while "0" or null uses GetFileInfoTask. Any other from value, null included, falls to
		// the group lookup by fileCode.
		if (FROM_ENCLOSURE.equals(from) || (FROM_P2P_MSG.equals(from) && MASS_FILE.equals(massFile))) {
			new GetFileInfoByEncloundTask(this, fileId, callback).executeTask();
		} else if (FROM_P2P_MSG.equals(from)) {
			new GetFileInfoTask(this, teacherId, fileId, callback).executeTask();
		} else {
			new GetFileInfoByGroupTask(this, fileCode, massFile, callback).executeTask();
		}
	}

	private void showFileInfo(CloundDiskListBean info) {
		fileInfo = info;
		nameTv.setText(info.getFileName());
		if (StringUtil.isNullOrEmpty(info.teacherName)) {
			teacherTv.setVisibility(View.GONE);
		} else {
			teacherTv.setVisibility(View.VISIBLE);
			teacherTv.setText("来自：" + info.teacherName);
		}
		sizeTimeTv.setText(info.getFileSizeTime());
		iconIv.setImageResource(Team2TeamMsgFileHolder.getResource(info.type));

		// Without ossUrl, localFile stays null and the button keeps its layout visibility. A click
		// then reaches download, which returns at its null guard.
		if (!StringUtil.isNullOrEmpty(info.ossUrl)) {
			// The local name is the MD5 of the URL plus the type as an extension, for example
			// "<md5>.pdf". The same URL always maps to the same file, so exists() finds an earlier
			// download.
			String name = CommonUtils.getMD5Str(info.ossUrl);
			if (!StringUtil.isNullOrEmpty(info.type)) {
				name += "." + info.type;
			}
			localFile = new File(FileManager.getFilepath(DOWNLOAD_DIR, name));
			downloadTv.setVisibility(View.VISIBLE);
			downloadTv.setText(localFile.exists() ? "打开" : "下载");
		}

		String myId = XESUserInfo.getInstance().userId;
		// fromTeacherId is preferred; when it is empty, teacherId is taken as the sender.
		String senderId = StringUtil.isNullOrEmpty(info.fromTeacherId) ? info.teacherId : info.fromTeacherId;
		boolean mine = myId != null && myId.equals(senderId);
		// Revoke is shown only when all three hold: opened from a group message, sent by the
		// current user, and a file code is present to revoke by.
		revokeTv.setVisibility(FROM_MSG.equals(from) && mine && !StringUtil.isNullOrEmpty(fileCode)
				? View.VISIBLE : View.GONE);
	}

	@Override
	public void onClick(View v) {
		NBSEventTraceEngine.onClickEventEnter(v, this);
		if (v.getId() == R.id.tv_file_download) {
			// exists() is checked at click time, so a file deleted outside the app falls back to
			// downloading.
			if (localFile != null && localFile.exists()) {
				openFile();
			} else {
				download();
			}
		} else if (v.getId() == R.id.revokeMsgTv) {
			revoke();
		}
		NBSEventTraceEngine.onClickEventExit();
	}

	private void download() {
		// The guard drops repeated taps during a download and taps before the lookup has filled
		// fileInfo and localFile.
		if (isDownloading || fileInfo == null || localFile == null) {
			return;
		}
		if (!CommonUtils.isNetWorkAvaiable(this)) {
			DialogUtils.showNetErrorToast(this);
			return;
		}
		isDownloading = true;
		downloadTv.setText("正在下载...");
		new GetFileTask(this, fileInfo.ossUrl, localFile.getAbsolutePath(), new TaskCallback<String, Object>() {
			@Override
			public void onSuccess(String path) {
				isDownloading = false;
				// A non-null path alone is not accepted; the file must also exist on disk.
				if (path != null && localFile.exists()) {
					downloadTv.setText("打开");
					DialogUtils.showToast(FileDetailActivity.this, "下载完成");
				} else {
					// GetFileTask leaves an empty file behind when the body could not be saved.
					localFile.delete();
					downloadTv.setText("下载");
					DialogUtils.showToast(FileDetailActivity.this, "下载失败");
				}
			}

			@Override
			public void onFailure(Throwable error, String failture) {
				isDownloading = false;
				// The partial file is removed so that a later exists() check does not treat it as
				// complete and try to open it.
				localFile.delete();
				downloadTv.setText("下载");
				DialogUtils.showToast(FileDetailActivity.this, "下载失败");
			}
		}).executeTask();
	}

	private void openFile() {
		String type = fileInfo.type == null ? null
				: MimeTypeMap.getSingleton().getMimeTypeFromExtension(fileInfo.type.toLowerCase(Locale.US));
		Intent intent = new Intent(Intent.ACTION_VIEW);
		intent.setDataAndType(Uri.fromFile(localFile), type == null ? "*/*" : type);
		try {
			// startActivity throws ActivityNotFoundException when no app handles the intent, and
			// the catch turns that into a toast.
			startActivity(intent);
		} catch (Exception e) {
			DialogUtils.showToast(this, "没有可以打开该文件的应用");
		}
	}

	/** The server takes the file out of the group; the task reports no result. */
	private void revoke() {
		if (!CommonUtils.isNetWorkAvaiable(this)) {
			DialogUtils.showNetErrorToast(this);
			return;
		}
		// The task runs with plain execute() and no callback, so the toast and finish happen at
		// once, not after the server answers.
		new RevokeGroupFileTask(this, fileCode).execute();
		DialogUtils.showToast(this, "已撤回");
		finish();
	}
}
