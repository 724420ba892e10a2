/*
 * Shows the signed-in teacher's profile tab: name, role label, avatar or the last two characters
 * of the name, a blurred header image, the app version, and rows that open other screens.
 * onCreateView wires the views through initView, then onActivityCreated creates the shared
 * progress dialog and fills the avatar through initUserInfo, which may start the setHeaderView
 * thread that polls the image cache for a bitmap to blur into the header. A new avatar comes back
 * through onActivityResult, is shown at once, and is then uploaded by UpdateUserInfoParser, whose
 * outcome arrives on handler; a success is also pushed to the NIM user profile. Logout and the
 * version check run asynchronous tasks with the progress dialog shown and dismiss it in each
 * callback, and most rows check for a network before they act.
 */
package com.elbevio.jazhanghui.teacher.fragment;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.os.SystemClock;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.RemoteViews;
import android.widget.TextView;

import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.RequestCallbackWrapper;
import com.netease.nimlib.sdk.auth.AuthService;
import com.netease.nimlib.sdk.uinfo.UserService;
import com.netease.nimlib.sdk.uinfo.constant.UserInfoFieldEnum;
import com.networkbench.agent.impl.instrumentation.NBSBitmapFactoryInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.elbevio.jazhanghui.teacher.activity.AccountSecureIndexActivity;
import com.elbevio.jazhanghui.teacher.activity.ChangeUserImgActivity;
import com.elbevio.jazhanghui.teacher.activity.FeedBackActivity;
import com.elbevio.jazhanghui.teacher.activity.JzhApplication;
import com.elbevio.jazhanghui.teacher.activity.LoginActivity;
import com.elbevio.jazhanghui.teacher.activity.MyAchievementsActivity;
import com.elbevio.jazhanghui.teacher.activity.MyCloundDiskActivity;
import com.elbevio.jazhanghui.teacher.activity.MyCourseActivity;
import com.elbevio.jazhanghui.teacher.activity.MyThreeRateActivity;
import com.elbevio.jazhanghui.teacher.activity.MyWagesActivity;
import com.elbevio.jazhanghui.teacher.activity.R;
import com.elbevio.jazhanghui.teacher.activity.RefundManageActivity;
import com.elbevio.jazhanghui.teacher.activity.SettingActivity;
import com.elbevio.jazhanghui.teacher.bitmap.ImageCache;
import com.elbevio.jazhanghui.teacher.bitmap.ImageLoadListener;
import com.elbevio.jazhanghui.teacher.bitmap.ImageWorkFactory;
import com.elbevio.jazhanghui.teacher.config.JzhConstants;
import com.elbevio.jazhanghui.teacher.dto.UpdateBean;
import com.elbevio.jazhanghui.teacher.httpTask.GetVersionInfoTask;
import com.elbevio.jazhanghui.teacher.httpTask.LogoutTask;
import com.elbevio.jazhanghui.teacher.httpTask.TaskCallback;
import com.elbevio.jazhanghui.teacher.parser.UpdateUserInfoParser;
import com.elbevio.jazhanghui.teacher.utils.ActivityManager;
import com.elbevio.jazhanghui.teacher.utils.BitmapUtil;
import com.elbevio.jazhanghui.teacher.utils.BlurBitmap;
import com.elbevio.jazhanghui.teacher.utils.CommonUtils;
import com.elbevio.jazhanghui.teacher.utils.DialogUtils;
import com.elbevio.jazhanghui.teacher.utils.SPHelper;
import com.elbevio.jazhanghui.teacher.utils.StringUtil;
import com.elbevio.jazhanghui.teacher.utils.XESUserInfo;
import com.elbevio.jazhanghui.teacher.views.CircleImageView;
import com.elbevio.jazhanghui.teacher.yunxin.LoginSyncDataStatusObserver;
import com.elbevio.jazhanghui.teacher.yunxin.NimUIKit;

import java.io.File;
import java.util.HashMap;
import java.util.Map;

/**
 * 个人Fragment
 */
@NBSInstrumented
public class MeFragment extends BaseFragment implements View.OnClickListener {

    /******************************
     * 弹Toast文本
     *******************************/

    public static final String TOAST_UPDATE_USERINFO_SUCCESS_MSG = "头像更新成功";// 头像更新成功
    public static final String TOAST_UPDATE_USERINFO_FAIL_MSG = "头像更新失败";// 头像更新失败

    /*************************
     * loading 弹出框
     **********************/
    private Dialog progressDialog;// 共有类变量
    /**************************
     * 视图相关变量
     ***********************************************************************************************/
    private ImageView headerIv;
    private CircleImageView userAvatar;// 圆形头像view
    /**
     * Shows text in place of userAvatar when there is no avatar URL or the load fails; the code
     * toggles the two views so that only one of them is visible at a time.
     */
    private TextView me_avatarTv;
    /**
     * Gets the update drawable on its right side when the version check returns a non-empty
     * download URL.
     */
    private TextView updateTv;
    /**
     * A badge that onResume makes visible when the account has no phone number and the
     * accountSecureFlag preference is false.
     */
    private ImageView flagIv;
    private TextView userName;
    private TextView teacherTypeTv;
    private TextView myThreeRateTv;
    private TextView myWagesTv;
    private TextView myCloudTiskTv;
    /***************************** 业务逻辑变量 ******************************/
    private final int CHANGE_PHOTO_FINISH = 0;

    /**
     * Receives the upload outcome from UpdateUserInfoParser, plus the 11003 message that
     * updateUserInfo posts itself when userId is empty. Messages that arrive after the fragment is
     * detached are dropped before anything touches the views.
     */
    private final Handler handler = new Handler() {
        public void handleMessage(android.os.Message msg) {
            if (null == MeFragment.this || !MeFragment.this.isAdded()) {
                return;
            }
            // Dismissed before the switch, so the dialog closes for any message code, including
            // codes not listed below.
            progressDialog.dismiss();
            switch (msg.what) {
                // Only 11002 counts as a successful upload, and only then is the avatar also sent
                // to the NIM user profile.
                case 11002:
                    DialogUtils.showToast(getActivity(), TOAST_UPDATE_USERINFO_SUCCESS_MSG);
                    updateWYYunPersonPhoto();
                    break;
                // Both 250 and 11003 show the same failure toast and leave the locally shown
                // avatar in place.
                case 250:
                case 11003:
                    DialogUtils.showToast(getActivity(), TOAST_UPDATE_USERINFO_FAIL_MSG);
                    break;
            }
        }

        ;
    };
    /**
     * Read by the setHeaderView thread and written by that thread and by onDestroy, hence
     * volatile. It starts true and is only ever set to false, so once one poll succeeds no later
     * header thread will run its loop.
     */
    private volatile boolean pollingAvatar = true;

    @Override
    public void onDestroy() {
        // 页面销毁时停止轮询缓存的线程
        pollingAvatar = false;
        super.onDestroy();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view =  inflater.inflate(R.layout.fragment_me,
                container, false);
        initView(view);
        return view;
    }
    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Must exist before initUserInfo and before any click path that calls show or dismiss on
        // it; clickVersionUpdate is the only method that creates it again when it is null.
        progressDialog = DialogUtils.progerssDialogSigle(getActivity());
        initUserInfo();
    }

    /**
     * @Description: 初始化界面控件
     */
    private void initView(View view) {
        userName = (TextView) view.findViewById(R.id.me_name);
        updateTv = (TextView) view.findViewById(R.id.me_update_tv);
        headerIv = (ImageView) view.findViewById(R.id.iv);
        // Posted so that the resize runs on the UI thread after initView returns, once the view is
        // attached.
        headerIv.post(new Runnable() {
            @Override
            public void run() {
                android.view.ViewGroup.LayoutParams layoutParams = headerIv.getLayoutParams();
                // The header height is 13/25 of its width, so a 1000 px wide header becomes 520 px
                // tall. The header spans the screen, so the screen's width is taken: the tab may
                // still be hidden (width 0) when this runs.
                layoutParams.height = headerIv.getResources().getDisplayMetrics().widthPixels * 13 / 25;
                headerIv.setLayoutParams(layoutParams);
            }
        });
        TextView existTv = (TextView) view.findViewById(R.id.me_exist);
        TextView mMyScheduleTv = (TextView) view.findViewById(R.id.myScheduleTv);
        TextView mAchievementsTv = (TextView) view.findViewById(R.id.achievementsTv);
        TextView mSettingTv = (TextView) view.findViewById(R.id.settingTv);
        TextView mRefundTv = (TextView) view.findViewById(R.id.refundTv);
        TextView mPasswordTv = (TextView) view.findViewById(R.id.passwordTv);
        userAvatar = (CircleImageView) view.findViewById(R.id.me_avatar);
        me_avatarTv = (TextView) view.findViewById(R.id.me_avatarTv);
        TextView feedBackTv = (TextView) view.findViewById(R.id.me_feedback);
        RelativeLayout updateRl = (RelativeLayout) view.findViewById(R.id.me_update);
        flagIv = (ImageView)view.findViewById(R.id.flagIv);
        teacherTypeTv = (TextView)view.findViewById(R.id.teacherTypeTv);
        myThreeRateTv = (TextView)view.findViewById(R.id.myThreeRateTv);
        myWagesTv = (TextView)view.findViewById(R.id.myWagesTv);
        myCloudTiskTv =(TextView)view.findViewById(R.id.myCloudTiskTv);

        // Every click target shares onClick, which dispatches on the view id.
        userAvatar.setOnClickListener(this);
        me_avatarTv.setOnClickListener(this);
        mMyScheduleTv.setOnClickListener(this);
        mAchievementsTv.setOnClickListener(this);
        existTv.setOnClickListener(this);
        feedBackTv.setOnClickListener(this);
        updateRl.setOnClickListener(this);
        mSettingTv.setOnClickListener(this);
        mRefundTv.setOnClickListener(this);
        mPasswordTv.setOnClickListener(this);
        myThreeRateTv.setOnClickListener(this);
        myWagesTv.setOnClickListener(this);
        myCloudTiskTv.setOnClickListener(this);

        // 版本号设置
        TextView version = (TextView) view.findViewById(R.id.me_version);
        try {
            // Shows the installed versionName with an uppercase V prefix. If the package lookup
            // throws, the label keeps whatever text the layout gave it.
            version.setText("V" + getActivity().getPackageManager().getPackageInfo(getActivity().getPackageName(), 0).versionName);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        // The name is set here and set again in initUserInfo, which also hides the label when the
        // name is empty.
        userName.setText(XESUserInfo.getInstance().name);
        setTeacherType();

    }

    /**
     * Maps the teacherType codes "0", "1" and "2" to the three role labels. Any other value,
     * including null, leaves the text as the layout set it, because equals is called on the
     * literal.
     */
    private void setTeacherType(){
        if ("0".equals(XESUserInfo.getInstance().teacherType)){
            teacherTypeTv.setText("主讲老师");
        }else if ("1".equals(XESUserInfo.getInstance().teacherType)){
            teacherTypeTv.setText("辅导老师");
        }else if ("2".equals(XESUserInfo.getInstance().teacherType)){
            teacherTypeTv.setText("班主任");
        }
    }

    @Override
    public void onResume() {
        super.onResume();
            //检查之前就没有绑定过手机就要显示
        if (StringUtil.isNullOrEmpty(XESUserInfo.getInstance().tel)){
            // The badge is only touched when tel is empty. When a phone number is bound, the badge
            // keeps the visibility it had from the layout or from an earlier resume.
            boolean bindPhoneFlag = SPHelper.getBoolean(JzhApplication.context, "accountSecureFlag",false);
            flagIv.setVisibility(bindPhoneFlag ? View.GONE : View.VISIBLE);
        }
    }

    /**
     * @Description: 显示退出App对话框
     */
    private void showLogoutDialog() {
        // A two-button confirm dialog: the positive button dismisses it and then calls logout,
        // while cancel only dismisses it.
        DialogUtils.dialogCancelAndSure(getActivity(),
                new DialogUtils.SetDoubleDataListener() {

                    @Override
                    public String setTitle() {
                        // No title is supplied; the dialog carries only the message below.
                        return null;
                    }

                    @Override
                    public void setPositiveButton(AlertDialog alertDialog) {
                        alertDialog.dismiss();
                        logout();

                    }

                    @Override
                    public String setMessage() {
                        return "确认退出学而思老师？";
                    }

                    @Override
                    public void setCancelButton(AlertDialog alertDialog) {
                        alertDialog.dismiss();
                    }
                });
    }

    /**
     * @Description: 退出登录
     */
    private void logout() {

        // Without a network this shows a toast and does nothing else. Otherwise it shows the
        // progress dialog and runs LogoutTask for the current userId.
        if (!CommonUtils.isNetWorkAvaiable(getActivity())) {
            DialogUtils.showNetErrorToast(getActivity());
        } else {
            LogoutTask task = new LogoutTask(getActivity(), XESUserInfo
                    .getInstance().userId, new TaskCallback() {

                @Override
                public void onSuccess(Object content) {
                    progressDialog.dismiss();
                    // Local session state is cleared first, then the login screen is started, the
                    // NIM SDK is logged out and the session cache is dropped, all before the host
                    // activity finishes.
                    XESUserInfo.getInstance().logout();
                    // 清空同步标示(要在退出之前清除)
                    LoginSyncDataStatusObserver.getInstance().reset();
                    // 跳转到登录界面
                    CommonUtils.standardIntent(getActivity(),
                            LoginActivity.class);
                    // 调用云信sdk退出
                    NIMClient.getService(AuthService.class).logout();
                    // 清楚会话缓存
                    NimUIKit.clearCache();
                    // The host activity finishes, then ActivityManager pops every activity except
                    // LoginActivity, which was started a few lines above.
                    getActivity().finish();
                    ActivityManager.getInstance().popAllActivityExceptOne(
                            LoginActivity.class);

                }

                @Override
                public void onFailure(Throwable error, String failture) {
                    progressDialog.dismiss();
                    DialogUtils.showCommonErrorToast(getActivity());

                }
            });
            // Shown before execute, and both callbacks dismiss it, so the dialog covers the whole
            // request.
            progressDialog.show();
            task.execute();
        }
    }

    /**
     * @Description: 界面手动点击进行版本更新
     */
    public void clickVersionUpdate() {
        // The method is public and may be reached before onActivityCreated has created the dialog,
        // so the dialog is built on demand here.
        if (null == progressDialog) {
            progressDialog = DialogUtils.progerssDialogSigle(getActivity());
        }

        // Sends the current version with a lowercase v prefix built from APP_VERSION_NAME, not the
        // versionName shown in the label.
        GetVersionInfoTask task = new GetVersionInfoTask(getActivity(),
                "v" + JzhConstants.APP_VERSION_NAME, new
                TaskCallback<UpdateBean, Object>() {

                    @Override
                    public void onSuccess(UpdateBean content) {
                        progressDialog.dismiss();
                        // A null result dismisses the dialog and shows nothing. The isAdded check
                        // stops the UI work if the fragment was detached while the request ran.
                        if (null != content) {
                            if (!MeFragment.this.isAdded()) {
                                return;
                            }

                            // Passing true marks a manual check, so handleClickUpdate shows a
                            // toast when there is no newer version.
                            handleClickUpdate(content, true);
                        }
                    }

                    @Override
                    public void onFailure(Throwable error, String failture) {
                        progressDialog.dismiss();
                        DialogUtils.showCommonErrorToast(getActivity());
                    }
                });
        progressDialog.show();
        task.execute();
    }


    /**
     * @param isClick 是否是手动点击版本号进入版本更新的
     * @Description: 版本更新提示框处理
     */
    private void handleClickUpdate(UpdateBean downloadResponse, boolean isClick) {
        // A non-empty url means an update exists. The method marks the update row, builds a
        // notification with an empty progress bar that opens the downloaded package when tapped,
        // and hands that notification, the url and the change log to DialogUtils. An empty url
        // produces a toast only when isClick is true.
        if (null == downloadResponse || !this.isAdded()) {
            return;
        }
        if (!StringUtil.isNullOrEmpty(downloadResponse.url)) {
            updateTv.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.ic_update, 0);
            NotificationManager notifManager = (NotificationManager) getActivity()
                    .getSystemService(Context.NOTIFICATION_SERVICE);
            Notification notif = new Notification();
            // Auto cancel removes the notification once the user taps it.
            notif.flags = Notification.FLAG_AUTO_CANCEL;

            // ACTION_VIEW on a file with the APK MIME type asks the system to open PACKAGE_PATH,
            // which shows the package installer.
            Intent intent = new Intent(Intent.ACTION_VIEW);
            intent.setDataAndType(Uri
                            .fromFile(new File(JzhConstants.PACKAGE_PATH)),
                    "application/vnd.android.package-archive");
            PendingIntent pendingIntent = PendingIntent.getActivity(
                    getActivity(), 0, intent,
                    0);
            notif.icon = com.handmark.pulltorefresh.library.R.drawable.ic_launcher;
            notif.tickerText = getResources().getString(R.string.app_download_begin);
            notif.contentIntent = pendingIntent;
            notif.contentView = new RemoteViews(getActivity()
                    .getPackageName(), R.layout.download_progress_notify);
            // Maximum 100, current 0, not indeterminate, so the bar starts empty; the download
            // code can then advance it.
            notif.contentView.setProgressBar(R.id.pb_download,
                    100, 0,
                    false);
            DialogUtils.myNewAlertDialog(DialogUtils.FORCE_UPDATE_NO,
                    getActivity(), downloadResponse.log, notifManager, notif,
                    downloadResponse.url, false);
        } else if (isClick) {
            DialogUtils.showToast(getActivity(), "当前已是最新版本");
        }
    }

    /**
     * @Description: 更新用户头像数据
     */
    private void updateUserInfo(String path) {
        // Checks the network first and then userId, before showing the dialog. An empty userId
        // goes to handler as 11003, so it uses the same failure toast as an upload error.
        if (!CommonUtils.isNetWorkAvaiable(getActivity())) {
            DialogUtils.showNetErrorToast(getActivity());
        } else {
            if (StringUtil.isNullOrEmpty(XESUserInfo.getInstance().userId)) {
                if (null != handler) {
                    Message msg_album_list = Message.obtain();
                    msg_album_list.what = 11003;
                    handler.sendMessage(msg_album_list);
                }
                return;
            }
            progressDialog.show();
            Map<String, String> params = new HashMap<String, String>();
            params.put("userId", XESUserInfo.getInstance().userId);
            params.put("photo", path);
            // handler is passed so that the parser can report back as a Message; handleMessage
            // acts on 11002, 250 and 11003.
            UpdateUserInfoParser updateParser = new UpdateUserInfoParser(handler,
                    params);
            updateParser.parser();

        }
    }

    /**
     * Sends the current avatarUrl to the NIM user profile as a one-field update. Any result code
     * other than 200 shows a toast with that code, using the application context so the toast does
     * not depend on this fragment still being attached; a success is only logged.
     */
    private void updateWYYunPersonPhoto() {
        Map<UserInfoFieldEnum, Object> fields = new HashMap<>(1);
        fields.put(UserInfoFieldEnum.AVATAR, XESUserInfo.getInstance().avatarUrl);
        NIMClient.getService(UserService.class).updateUserInfo(fields)
                .setCallback(new RequestCallbackWrapper<Void>() {
                    @Override
                    public void onResult(int code, Void result, Throwable exception) {
                        if(exception != null){
                            exception.printStackTrace();
                        }
                        Log.i("MeFragment","updateWYYunPersonPhoto---code:" + code + "  result:" + result);
                        if (code != 200) {
                            DialogUtils.showToast(JzhApplication.context,"头像同步网易云通信失败." + code);
                            return;
                        }
                    }
                });
    }

    /**
     * @Description: 设置用户头像界面展示
     */
    private void initUserInfo() {
        // When an avatar URL is set, the image loads into userAvatar asynchronously and
        // setHeaderView starts polling the cache to blur the header. The listener's failure branch
        // switches to the name text and the blurred default background. With no URL, that fallback
        // is applied directly.
        if (!StringUtil.isNullOrEmpty(XESUserInfo.getInstance().avatarUrl)) {
            // 使用imagefector加载图片界面展示
            ImageWorkFactory.getFetcher().loadImage(
                    XESUserInfo.getInstance().avatarUrl, userAvatar,
                    R.drawable.bg_shape_me_avator_border,
                    new ImageLoadListener() {

                        @Override
                        public void onLoadFinished(String imgUrl, Bitmap bitmap,
                                                   int status) {
                            // A status of 1 is the only value treated as a loaded avatar. Any
                            // other value falls back to showing the name initials and the blurred
                            // default background.
                            if (ImageLoadListener.STATUS_SUCCESS == status) {
                                userAvatar.setVisibility(View.VISIBLE);
                                me_avatarTv.setVisibility(View.GONE);
                                userAvatar.setImageBitmap(bitmap);// 显示加载到的头像

                            } else {// 加载图片失败时显示名字代替头像
                                // Only the failure branch needs this check, because it calls
                                // getResources, and that requires the fragment to be attached to
                                // its activity.
                                if (!MeFragment.this.isAdded()) {
                                    return;
                                }
                                me_avatarTv.setVisibility(View.VISIBLE);
                                me_avatarTv.setText(CommonUtils.getLast2Str(XESUserInfo.getInstance().name));
                                userAvatar.setVisibility(View.GONE);
                                headerIv.setImageBitmap(BlurBitmap.blur(activity, NBSBitmapFactoryInstrumentation.decodeResource(getResources(),
                                        R.drawable.me_top_bg)));
                            }
                        }
                    }, true);
            // Started right after the load is requested, not from the listener, so the thread
            // keeps polling until the loader puts the bitmap into the cache.
            setHeaderView();

        } else {
            // 没有头像时显示名字和默认背景
            me_avatarTv.setVisibility(View.VISIBLE);
            me_avatarTv.setText(CommonUtils.getLast2Str(XESUserInfo.getInstance().name));
            userAvatar.setVisibility(View.GONE);
            // The default header background is decoded at full size and blurred on the UI thread.
            Bitmap bitmap = NBSBitmapFactoryInstrumentation.decodeResource(getResources(), R.drawable.me_top_bg);
            final BitmapFactory.Options options = new BitmapFactory.Options();
            options.inSampleSize = 2;
            headerIv.setImageBitmap(BlurBitmap.blur(activity, bitmap));
        }
        // An empty or null name hides the label instead of showing blank text.
        if (!StringUtil.isNullOrEmpty(XESUserInfo.getInstance().name)) {
            userName.setText(XESUserInfo.getInstance().name);
        } else {
            userName.setVisibility(View.GONE);
        }

        setTeacherType();

    }

    /***********************
     * 用户设置头像之后界面展示
     *********************************************************************************************/

    private void setHeaderView() {

        // 轮询缓存，直到取到头像后设置模糊背景
        new Thread(new Runnable() {
            @Override
            public void run() {
                // blur is declared outside the loop. When a cached bitmap is found, the same pass
                // clears pollingAvatar, posts the blurred image and then sleeps, so the loop ends
                // on its next check.
                Bitmap blur = null;
                // The loop keeps polling every 500 ms until the avatar bitmap shows up in the
                // memory or disk cache of ImageCache, or until the fragment is destroyed. Either
                // clears pollingAvatar, which ends the thread. The shared pollingAvatar field also
                // stops any later thread started by setHeaderView once it has been cleared.
                while (pollingAvatar) {
                    // The memory cache is checked first, and the disk cache is read only when
                    // memory misses.
                    Bitmap bitmapFromMemCache = ImageCache.getInstance()
                            .getBitmapFromMemCache(XESUserInfo.getInstance().avatarUrl);
                    if (bitmapFromMemCache != null) {
                        blur = BlurBitmap.blur(activity, bitmapFromMemCache);
                        pollingAvatar = false;
                    } else {
                        Bitmap bitmap = ImageCache.getInstance()
                                .getBitmapFromDiskCache(XESUserInfo.getInstance().avatarUrl);
                        if (bitmap != null) {
                            pollingAvatar = false;
                            blur = BlurBitmap.blur(activity, bitmap);
                        }
                    }
                    if (blur != null) {
                        final Bitmap finalBlur = blur;
                        // The ImageView may only be changed on the UI thread, so only
                        // setImageBitmap is posted there while the blurring stays on this worker
                        // thread.
                        activity.runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                headerIv.setImageBitmap(finalBlur);
                            }
                        });
                    }
                    // The thread also sleeps on the final pass, so it ends up to 500 ms after the
                    // bitmap is found, or up to 500 ms after onDestroy.
                    SystemClock.sleep(500L);
                }
            }
        }).start();

    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Request code 0 is the one onClick uses to open ChangeUserImgActivity. Other codes,
        // non-OK results and an empty path are all ignored.
        if (requestCode == 0) {
            if (resultCode == Activity.RESULT_OK) {
                String userHeadImagePath = data.getStringExtra("path");
                if (!TextUtils.isEmpty(userHeadImagePath)) {

                    Bitmap bm = BitmapUtil.decodeFile(new File(userHeadImagePath),
                            70);

                    // The new picture is shown and blurred into the header before the upload
                    // finishes. A failed upload only shows a toast and does not bring back the old
                    // avatar.
                    userAvatar.setVisibility(View.VISIBLE);
                    me_avatarTv.setVisibility(View.GONE);
                    userAvatar.setImageBitmap(BitmapUtil.getRoundCornerImgMe(activity, bm));
                    Bitmap mFinalBitmap = BlurBitmap.blur(activity, bm);
                    headerIv.setImageBitmap(mFinalBitmap);
                    // Saved locally first, so that updateUserInfo sends the path of the saved
                    // image rather than the path that was picked.
                    ChangeUserImgActivity.saveLocalUserImg(bm);
                    this.updateUserInfo(ChangeUserImgActivity.getLocalUserImgPath());
                }
            }
        }
    }

    @Override
    public void onClick(View view) {
        // Every case ends with break and none returns, so each click reaches the exit trace call
        // at the end.
        NBSEventTraceEngine.onClickEventEnter(view, this);//Instrumented
        switch (view.getId()) {
            // When there is no network, the inner break leaves the whole switch and skips the
            // navigation below; the other network-checked rows work the same way.
            case R.id.refundTv://退款管理
                if (!CommonUtils.isNetWorkAvaiable(activity)) {
                    DialogUtils.showNetErrorToast(activity);
                break;
            }
                CommonUtils.standardIntent(getActivity(), RefundManageActivity.class);
                break;
            case R.id.myScheduleTv://我的排课表
                if (!CommonUtils.isNetWorkAvaiable(activity)) {
                    DialogUtils.showNetErrorToast(activity);
                break;
            }
                CommonUtils.standardIntent(getActivity(), MyCourseActivity.class);
                break;
            case R.id.achievementsTv://我的成绩
                if (!CommonUtils.isNetWorkAvaiable(activity)) {
                    DialogUtils.showNetErrorToast(activity);
                break;
            }
                CommonUtils.standardIntent(getActivity(), MyAchievementsActivity.class);
                break;
            case R.id.myCloudTiskTv://我的云盘
                if (!CommonUtils.isNetWorkAvaiable(activity)) {
                    DialogUtils.showNetErrorToast(activity);
                break;
            }
                CommonUtils.standardIntent(getActivity(), MyCloundDiskActivity.class);
                break;
            case R.id.myWagesTv://我的工资
                if (!CommonUtils.isNetWorkAvaiable(activity)) {
                    DialogUtils.showNetErrorToast(activity);
                break;
            }
                CommonUtils.standardIntent(getActivity(), MyWagesActivity.class);
                break;
            case R.id.myThreeRateTv: //我的三率
                if (!CommonUtils.isNetWorkAvaiable(activity)) {
                    DialogUtils.showNetErrorToast(activity);
                break;
            }
                CommonUtils.standardIntent(getActivity(), MyThreeRateActivity.class);
                break;
            // Settings, feedback and the avatar picker open without a network check.
            case R.id.settingTv://设置
                CommonUtils.standardIntent(getActivity(), SettingActivity.class);
                break;
            case R.id.passwordTv://帐号安全设置
                if (!CommonUtils.isNetWorkAvaiable(activity)) {
                    DialogUtils.showNetErrorToast(activity);
                break;
            }
                CommonUtils.standardIntent(getActivity(), AccountSecureIndexActivity.class);
                break;
            case R.id.me_feedback: //意见和建议
                CommonUtils.standardIntent(getActivity(), FeedBackActivity.class);
                break;
            case R.id.me_update://升级
                if (!CommonUtils.isNetWorkAvaiable(activity)) {
                    DialogUtils.showNetErrorToast(activity);
                break;
            }
                clickVersionUpdate();
                break;
            // The network is checked here before the confirm dialog appears, and logout checks it
            // again after the user confirms.
            case R.id.me_exist://退出登录
                if (!CommonUtils.isNetWorkAvaiable(activity)) {
                    DialogUtils.showNetErrorToast(activity);
                break;
            }
                showLogoutDialog();
                break;
            // Both the avatar image and the name text open the picker with request code 0, which
            // onActivityResult matches.
            case R.id.me_avatar://设置头像
            case R.id.me_avatarTv:
                Intent intent = new Intent(getActivity(), ChangeUserImgActivity.class);
                startActivityForResult(intent, 0);
                break;
            default:
                break;
        }
        NBSEventTraceEngine.onClickEventExit();//Instrumented
    }
}
