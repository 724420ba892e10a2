/*
 * Sets up the teacher app once per process and holds shared state. onCreate runs, in order: image
 * managers, config, voice and image directories, the NetEase IM SDK with its status-bar
 * notification setup and custom notification text, the universal image loader, the cached user
 * fields and the NBSAppAgent monitor. Many public static fields serve as process-wide flags and
 * user data for other classes. The user fields are copied from XESUserInfo only during onCreate,
 * so they are snapshots taken at startup. The user name is cached in memory and backed by the
 * default SharedPreferences.
 */
package com.elbevio.jazhanghui.teacher.activity;

import android.app.ActivityManager;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.os.Build;
import android.os.Environment;
import android.preference.PreferenceManager;
import android.support.multidex.MultiDexApplication;
import android.text.TextUtils;
import android.webkit.WebView;

import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.Observer;
import com.netease.nimlib.sdk.SDKOptions;
import com.netease.nimlib.sdk.StatusBarNotificationConfig;
import com.netease.nimlib.sdk.auth.LoginInfo;
import com.netease.nimlib.sdk.mixpush.NIMPushClient;
import com.netease.nimlib.sdk.msg.MessageNotifierCustomization;
import com.netease.nimlib.sdk.msg.MsgServiceObserve;
import com.netease.nimlib.sdk.msg.attachment.MsgAttachment;
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum;
import com.netease.nimlib.sdk.msg.model.CustomNotification;
import com.netease.nimlib.sdk.msg.model.IMMessage;
import com.networkbench.agent.impl.NBSAppAgent;
import com.nostra13.universalimageloader.cache.disc.naming.Md5FileNameGenerator;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;
import com.nostra13.universalimageloader.core.assist.QueueProcessingType;
import com.elbevio.jazhanghui.teacher.bitmap.ImageWorkFactory;
import com.elbevio.jazhanghui.teacher.config.JzhConfig;
import com.elbevio.jazhanghui.teacher.config.JzhConstants;
import com.elbevio.jazhanghui.teacher.correct.presenter.manager.ImageManager;
import com.elbevio.jazhanghui.teacher.utils.CommonUtils;
import com.elbevio.jazhanghui.teacher.utils.FileUtil;
import com.elbevio.jazhanghui.teacher.utils.SPHelper;
import com.elbevio.jazhanghui.teacher.utils.StringUtil;
import com.elbevio.jazhanghui.teacher.utils.XESUserInfo;
import com.elbevio.jazhanghui.teacher.yunxin.NimUIKit;
import com.elbevio.jazhanghui.teacher.yunxin.SystemUtil;
import com.elbevio.jazhanghui.teacher.yunxin.customnotification.CustomNotificationHelp;
import com.elbevio.jazhanghui.teacher.yunxin.im.module.extension.CustomAttachment;

import java.util.List;

/**
 * Extends MultiDexApplication so the app can load classes from more than one dex file.
 */
public class JzhApplication extends MultiDexApplication  {

	/**
	 * Both statics are assigned in onCreate and stay null before it runs. context is set before
	 * ImageManager.init, while INSTANCE is set after it.
	 */
	public static Context context;
	public static JzhApplication INSTANCE;
	private static final String TAG = JzhApplication.class.getSimpleName();

	public static boolean stopReceive = false;
	public static boolean isReconnect = false;
	public static boolean isChating   = false;
	public static boolean firstLastList = false;
	public static boolean isShowingUpdateDialog = true;
	public static boolean firstRequst = true;
	public static boolean isReceivePush = true;

	public static String isChatingId = "";

	private String userName = null;
	/**
	 * The preference key shared by setUserName and getUserName.
	 */
	public final String PREF_USERNAME = "username";

	// 判断当前版本是否更新
	public static boolean hasNewVersionNotify = false;
	public static boolean isAtMessage = false;

	/**
	 * Builds the notification body for an incoming IM message. P2P sessions get "nick:..." and any
	 * other session type gets a group prefix, so a group text "hi" from nick "Li" becomes
	 * "[群消息]Li:hi". Non-custom attachments, and custom types other than 1 and 3, produce null.
	 */
	private MessageNotifierCustomization messageNotifierCustomization = new MessageNotifierCustomization() {
		@Override
		public String makeNotifyContent(String nick, IMMessage message) {
			String content = null;
			switch (message.getMsgType()) {
				case text:
					if (message.getSessionType() == SessionTypeEnum.P2P) {
						content = nick + ":" + message.getContent();
					} else {
						content = "[群消息]" + nick + ":" + message.getContent();
					}
					break;
				case audio:
					if (message.getSessionType() == SessionTypeEnum.P2P) {
						content = nick + ":" + "[语音]";
					} else {
						content = "[群消息]" + nick + ":" + "[语音]";
					}
					break;
				case image:
					if (message.getSessionType() == SessionTypeEnum.P2P) {
						content = nick + ":" + "[图片]";
					} else {
						content = "[群消息]" + nick + ":" + "[图片]";
					}
					break;
				default:
					MsgAttachment attachment = message.getAttachment();
					if (attachment != null && attachment instanceof CustomAttachment) {
						int type = ((CustomAttachment) attachment).getType();
						// 3: file, 1: must-reach notice
						if (type == 3) {
							if (message.getSessionType() == SessionTypeEnum.P2P) {
								content = nick + ":[文件]";
							} else {
								content = "[群消息]" + nick + ":[文件]";
							}
						} else if (type == 1) {
							// Type 1 always gets the group prefix, even when the session is P2P.
							content = "[群消息]" + nick + ":[必达通知]";
						}
					}
					break;
			}
			return content;
		}

		// Produces exactly the same strings as makeNotifyContent, so a change to one should be
		// made to both.
		@Override
		public String makeTicker(String nick, IMMessage message) {
			String content = null;
			switch (message.getMsgType()) {
				case text:
					if (message.getSessionType() == SessionTypeEnum.P2P) {
						content = nick + ":" + message.getContent();
					} else {
						content = "[群消息]" + nick + ":" + message.getContent();
					}
					break;
				case audio:
					if (message.getSessionType() == SessionTypeEnum.P2P) {
						content = nick + ":" + "[语音]";
					} else {
						content = "[群消息]" + nick + ":" + "[语音]";
					}
					break;
				case image:
					if (message.getSessionType() == SessionTypeEnum.P2P) {
						content = nick + ":" + "[图片]";
					} else {
						content = "[群消息]" + nick + ":" + "[图片]";
					}
					break;
				default:
					MsgAttachment attachment = message.getAttachment();
					if (attachment != null && attachment instanceof CustomAttachment) {
						int type = ((CustomAttachment) attachment).getType();
						// 3: file, 1: must-reach notice
						if (type == 3) {
							if (message.getSessionType() == SessionTypeEnum.P2P) {
								content = nick + ":[文件]";
							} else {
								content = "[群消息]" + nick + ":[文件]";
							}
						} else if (type == 1) {
							content = "[群消息]" + nick + ":[必达通知]";
						}
					}
					break;
			}
			return content;
		}
	};

	@Override
	public void onCreate() {
		super.onCreate();
		context = getApplicationContext();
		ImageManager.init(this);
		INSTANCE = this;
		JzhConfig.init(2);
		// The voice and image directories are resolved before the SDKs start, so later code can
		// read them from JzhConstants.
		JzhConstants.voiceDir = FileUtil
				.getVoiceDir(getApplicationContext());
		JzhConstants.imgDir = FileUtil
				.getImageDir(getApplicationContext());
		ImageWorkFactory.initFetchers(this);
		CommonUtils.getAppinfo(this);
		// IM setup runs before getAreaCode. It reads its own stored account and token rather than
		// the XESUserInfo fields.
		initYunXin();
		initImageLoader();
		// 获取用户信息
		getAreaCode();
		initTingYun();
	}

	private void initTingYun() {
		// WebView remote debugging is turned on only from API 19 through API 21 inclusive.
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT && Build.VERSION.SDK_INT <= Build.VERSION_CODES.LOLLIPOP) {
			WebView.setWebContentsDebuggingEnabled(true);
		}
		// Starts the monitoring agent with the license key from JzhConfig, with location service
		// enabled.
		NBSAppAgent.setLicenseKey(JzhConfig.tingYunKey).withLocationServiceEnabled(true).startInApplication(getApplicationContext());
	}

	private void initYunXin() {
		NIMPushClient.registerMiPush(this, "xesapp4teacher", "YOUR_MIPUSH_APP_ID","YOUR_MIPUSH_APP_KEY");
		// Mi push is registered before NIMClient.init. The login info is null whenever the stored
		// account or token is empty.
		NIMClient.init(this, getLoginInfo() , getOptions());
		// 以下逻辑只在主进程初始化时执行
		if (inMainProcess()) {
			NimUIKit.init(this);
			// Notifications default to on when isMsgNotification has never been stored.
			NIMClient.toggleNotification(SPHelper.getBoolean(this, "isMsgNotification", true));
			registerNotification();
		}
	}

	/**
	 * True only when the current process name equals the package name exactly, so a process named
	 * "package:suffix" is not treated as the main one.
	 */
	public boolean inMainProcess() {
		String packageName = getPackageName();
		String processName = SystemUtil.getProcessName(this);
		return packageName.equals(processName);
	}

	private void registerNotification() {
		// The true argument registers the observer. It is registered once at startup, and every
		// custom notification received is handed to CustomNotificationHelp.
		NIMClient.getService(MsgServiceObserve.class).observeCustomNotification(new Observer<CustomNotification>() {
			@Override
			public void onEvent(CustomNotification customNotification) {
				CustomNotificationHelp.getInstance().parserReadedNotification(customNotification);
			}
		}, true);
	}

	@Override
	public void onTerminate() {
		super.onTerminate();
	}

	/**
	 * Filled by getAreaCode during onCreate and not refreshed here, so they keep whatever
	 * XESUserInfo held at startup.
	 */
	public static String token;
	public static String areaName;
	public static String areaCode;
	public static String teacherType;
	public static String teacherTypeValue;
	public static String teacherId;
	public static String teacherName;

	private void getAreaCode() {
		// 获取用户的信息
		token = XESUserInfo.getInstance().token;
		areaName = XESUserInfo.getInstance().cityName;
		areaCode = XESUserInfo.getInstance().cityCode;
		teacherId = XESUserInfo.getInstance().userId;
		teacherName = XESUserInfo.getInstance().name;
		// A null or empty teacherType falls back to "0", and a null or empty teacherTypeValue
		// falls back to "主讲老师".
		teacherType = StringUtil.isNullOrEmpty(XESUserInfo.getInstance()
				.teacherType) ? "0"
				: XESUserInfo.getInstance().teacherType;
		teacherTypeValue = StringUtil.isNullOrEmpty(XESUserInfo.getInstance()
				.teacherTypeValue) ? "主讲老师"
				: XESUserInfo.getInstance().teacherTypeValue;
	}

	public String getRootDir() {
		return "jiazhanghui";
	}

	/**
	 * 设置用户名
	 */
	public void setUserName(String username) {
		// A null name is ignored. The in-memory copy is updated only when commit succeeds, so the
		// cache never holds a value that was not written.
		if (username == null)
			return;
		SharedPreferences preferences = PreferenceManager
				.getDefaultSharedPreferences(this);
		if (preferences.edit().putString(PREF_USERNAME, username).commit()) {
			userName = username;
		}
	}

	/**
	 * 获取用户名
	 */
	public String getUserName() {
		// Loaded lazily. If nothing is stored, userName stays null and the preferences are read
		// again on the next call.
		if (userName == null) {
			userName = PreferenceManager.getDefaultSharedPreferences(this)
					.getString(PREF_USERNAME, null);
		}
		return userName;
	}

	private void initImageLoader() {
		DisplayImageOptions defaultOptions = new DisplayImageOptions.Builder()
				.showImageOnLoading(0) // 加载图片时的图片
				.cacheInMemory(true) // 下载后的图片是否缓存到内存
				.cacheOnDisc(true) // 下载后的图片是否缓存手机
				.considerExifParams(false) // 是否考虑JPEG图像EXIF参数（旋转，翻转）
				.resetViewBeforeLoading(true) // 设置图片在下载前是否重置，复位
				.build();
		// Thread.NORM_PRIORITY - 2 gives 5 - 2 = 3. With LIFO ordering, the newest requests are
		// served first, which favours images just scrolled into view.
		ImageLoaderConfiguration config = new ImageLoaderConfiguration.Builder(
				this).threadPriority(Thread.NORM_PRIORITY - 2) // 降低线程的优先级保证主UI线程不受太大影响
				.denyCacheImageMultipleSizesInMemory().discCacheFileNameGenerator(new Md5FileNameGenerator()) // 将保存的时候的URI名称用MD5加密
				.tasksProcessingOrder(QueueProcessingType.LIFO)// 设置图片下载和显示的工作队列排序
				.defaultDisplayImageOptions(defaultOptions).build();

		// The ImageLoader singleton must be initialised here before any display call elsewhere.
		ImageLoader.getInstance().init(config);
	}

	@SuppressWarnings("unused")
	private String getAppName(int pID) {
		String processName = null;
		ActivityManager am = (ActivityManager) this
				.getSystemService(Context.ACTIVITY_SERVICE);
		List<ActivityManager.RunningAppProcessInfo> l = am.getRunningAppProcesses();
		PackageManager pm = this.getPackageManager();

		for (ActivityManager.RunningAppProcessInfo i : l) {
			try {
				if (i.pid == pID) {
					pm.getApplicationLabel(pm.getApplicationInfo(i.processName, PackageManager.GET_META_DATA));
					processName = i.processName;
					break;
				}
			} catch (Exception e) {
				// not an installed application, keep looking
			}
		}
		return processName;
	}

	public String getUserPreFileName() {
		// For example, userId "123" gives the file name "user_123".
		return "user_" + XESUserInfo.getInstance().userId;
	}

	/**
	 * Both accid and netEaseToken must be non-empty. NimUIKit gets the lowercased account, while
	 * LoginInfo keeps the stored case.
	 */
	public LoginInfo getLoginInfo() {
		String account = SPHelper.getString(context, "accid");
		String token = SPHelper.getString(context, "netEaseToken");
		LoginInfo loginInfo = null;
		if (!TextUtils.isEmpty(account) && !TextUtils.isEmpty(token)) {
			NimUIKit.setAccount(account.toLowerCase());
			loginInfo = new LoginInfo(account, token);
		}
		return loginInfo;
	}

	private SDKOptions getOptions() {
		SDKOptions options = new SDKOptions();
		// 如果将新消息通知提醒托管给SDK完成，需要添加以下配置。否则请关闭下面的配置
		options.statusBarNotificationConfig = loadStatusBarNotificationConfig();
		// 配置保存图片，文件，log等数据的目录
		String sdkPath = Environment.getExternalStorageDirectory() + "/" + getPackageName() + "/im";
		options.sdkStorageRootPath = sdkPath;
		// 配置是否需要预下载附件缩略图
		options.preloadAttach = true;
		// 自定义通知样式
		options.messageNotifierCustomization = messageNotifierCustomization;
		// 是否启用消息已读回执
		options.sessionReadAck = true;
		return options;
	}

	/**
	 * The LED blinks green, 1000 ms on and 1500 ms off.
	 */
	private StatusBarNotificationConfig loadStatusBarNotificationConfig() {
		StatusBarNotificationConfig config = new StatusBarNotificationConfig();
		// 点击通知后，SDK需要找到开发者的MainActivity，需要开发者把他的class传给SDK
		config.notificationEntrance = MainActivity.class;
		config.notificationSmallIconId = R.drawable.ic_launcher;
		config.titleOnlyShowAppName = true;
		// 通知铃声的uri字符串
		config.notificationSound = "android.resource://com.elbevio.jazhanghui.teacher.activity/raw/msg";
		config.ledARGB = Color.GREEN;
		config.ledOnMs = 1000;
		config.ledOffMs = 1500;
		return config;
	}

}
