/*
 * A custom LinearLayout that runs a chat input bar: typed text with emoji, hold-to-talk voice
 * recording, and pictures taken with the camera or picked from the gallery. initData must be
 * called first with a mode flag and the host Activity; it binds the child views, builds two emoji
 * pages and sets the default text-input state. initChat then supplies the conversation, adapter,
 * recipient and list that the chat send methods use. The host must forward activity results to
 * handleResult, which rotates and re-encodes the chosen picture and then shows it as a card (flags
 * 99 and 100) or sends it at once. Chat-mode sends add an EMMessage to the conversation and
 * refresh the adapter, and text with URLs is shortened first through ConvertLongUrlTask.
 */
package com.elbevio.jazhanghui.teacher.views;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.media.MediaRecorder;
import android.net.Uri;
import android.os.Environment;
import android.os.Handler;
import android.os.IBinder;
import android.os.PowerManager;
import android.provider.MediaStore;
import android.support.v4.view.ViewPager;
import android.text.Editable;
import android.text.Selection;
import android.text.Spannable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.easemob.chat.EMConversation;
import com.easemob.chat.EMMessage;
import com.easemob.chat.ImageMessageBody;
import com.easemob.chat.TextMessageBody;
import com.easemob.chat.VoiceMessageBody;
import com.easemob.chatuidemo.widget.ExpandGridView;
import com.easemob.chatuidemo.widget.SmileUtils;
import com.elbevio.jazhanghui.teacher.activity.R;
import com.elbevio.jazhanghui.teacher.adapter.MessageAdapter;
import com.elbevio.jazhanghui.teacher.activity.WelcomeActivity.ViewPagerAdapter;
import com.elbevio.jazhanghui.teacher.config.JzhConstants;
import com.elbevio.jazhanghui.teacher.dto.UrlBean;
import com.elbevio.jazhanghui.teacher.httpTask.ConvertLongUrlTask;
import com.elbevio.jazhanghui.teacher.httpTask.TaskCallback;
import com.elbevio.jazhanghui.teacher.utils.CommonUtils;
import com.elbevio.jazhanghui.teacher.utils.FileUtil;
import com.elbevio.jazhanghui.teacher.utils.ImageDownloader;
import com.elbevio.jazhanghui.teacher.utils.StringUtil;
import com.elbevio.jazhanghui.teacher.utils.TimeRender;

import java.io.File;
import java.io.FileOutputStream;
import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/** 聊天输入模块 (包括意见反馈) */
public class ChatView extends LinearLayout implements View.OnClickListener, View.OnTouchListener{
	public static final String IMAGE_PATH = "parents";
	public static final File FILE_SDCARD = Environment.getExternalStorageDirectory();
	/**
	 * Working folder under the external storage root; the camera output folder below is nested
	 * inside it.
	 */
	public static final File FILE_LOCAL = new File(FILE_SDCARD, "parents");
	public static final File FILE_PIC_SCREENSHOT = new File(FILE_LOCAL, "img/takepic");
	/**
	 * Camera captures always use this one fixed name, so each new photo overwrites the previous
	 * temporary file.
	 */
	public static String localTempImageFileName = "photo";

	private ImageView ivBelow, ivDelete;
	private ImageButton keybord;
	private RelativeLayout rlCard;
	private ImageButton record, picture, expression;
	private Button recording, send;
	private LinearLayout llInput;
	private RelativeLayout expSpread, chatSpread;
	private PasteEditText etInput;

	private View rootView;
	private ListView lv;
	private MessageAdapter adapter;
	private EMConversation conversation;
	private String toUserId;
	
	/** 判断是聊天,还是意见反馈 */
	private int flag;

	// 表情
	private ViewPager vpExpression;
	private PageControl pageControl;
	private List<View> exList;
	private ViewPagerAdapter exAdapters;

	private Activity activity;
	/**
	 * Created anew by each startRecord call and released by stopRecord.
	 */
	private MediaRecorder mRecorder;
	/** 录音文件路径 */
	private String voiceUrl, time = "";
	/** Dialog 图片获取途径 */
	private Dialog getPictureDialog;
	/** 按住录音的时间计算 */
	private long startTime, endTime, timeLong;
	/** 录音所用 Dialog */
	private PopupWindow pop;
	/**
	 * Full wake lock created in initData; it is acquired on each press of the record button and
	 * released when the press ends or the 60-second cap is reached.
	 */
	private PowerManager.WakeLock wakeLock;
	/** 图片路径 */
	private String imagePath = null;
	/**
	 * Re-encoded picture written by handleResult; the feedback send check and handSend test it,
	 * and deleting the card or calling deleteFile clears it.
	 */
	private File imgFile;
	/**
	 * Camera output file, deleted when processing the picture fails or when deleteFile is called.
	 */
	private File takePhoto;
	
	/**
	 * Bound to the thread that builds the view; sendText uses it to delay the list refresh.
	 */
	private Handler handler = new Handler();
	/** 聊天类型 */
	private int chatType;
	
	/**
	 * Kind of pending content for handSend: 0 text, 1 picture (set by handleResult), 2 voice (set
	 * by onTouch).
	 */
	private int type;
	private final Context context;
	private final InputMethodManager im;
	
	/**
	 * None of the constructors binds child views; that happens later in initData, once the
	 * layout's children can be found.
	 */
	public ChatView(Context context) {
		super(context);
		this.context = context;
		this.im = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
	}

	public ChatView(Context context, AttributeSet attrs) {
		super(context, attrs);
		this.context = context;
		this.im = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
	}

	@SuppressLint("NewApi")
	public ChatView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		this.context = context;
		this.im = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
	}

	/** 聊天所必须进行的初始化 */
	public void initData(int flag, Activity activity) {
		this.flag = flag;
		this.activity = activity;
		// The wake lock is tagged with the class name and requested with FULL_WAKE_LOCK, which
		// keeps the screen on while held.
		PowerManager pm = (PowerManager) activity.getSystemService(Context.POWER_SERVICE);
		wakeLock = pm.newWakeLock(PowerManager.FULL_WAKE_LOCK, getClass().getName());
		// Sets shared directories on JzhConstants: startRecord writes voice files to voiceDir and
		// handleResult writes pictures to imgDir.
		JzhConstants.voiceDir =  FileUtil.getVoiceDir(context);
		JzhConstants.imgDir = FileUtil.getImageDir(context);
		// initviews must run first, because the emoji, pager and state setup that follow use the
		// fields it binds.
		initviews();
		expressionInit();
		viewPagerInit();
		init();
	}

	/** 初始化聊天 */
	public  void initChat(EMConversation conversation, MessageAdapter adapter, String toUserId, ListView lv, View rootView) {
		// Must be called before any chat-mode send, since sendText, sendVoice and sendPicture
		// dereference these fields without null checks.
		this.adapter = adapter;
		this.conversation = conversation;
		this.toUserId = toUserId;
		this.lv = lv;
		this.rootView = rootView;
	}

	private void init() {
		// Flags 99 and 101 show the record, picture and emoji buttons; any other flag leaves them
		// as the layout declares.
		if(flag==99){
			record.setVisibility(View.VISIBLE);
			picture.setVisibility(View.VISIBLE);
			expression.setVisibility(View.VISIBLE);
		} else if (flag==101) {
			record.setVisibility(View.VISIBLE);
			picture.setVisibility(View.VISIBLE);
			expression.setVisibility(View.VISIBLE);
		}
		// Starting state is text mode: text box shown, hold-to-talk button, keyboard toggle and
		// bottom panels hidden.
		keybord.setVisibility(View.GONE);
		recording.setVisibility(View.GONE);
		llInput.setVisibility(View.VISIBLE);
		expSpread.setVisibility(View.GONE);
		chatSpread.setVisibility(View.GONE);
		picture.setClickable(true);
	}
	
	/** 初始化view  */
	private void initviews() {
		
		ivBelow = (ImageView) findViewById(R.id.iv_below_card);
		ivDelete = (ImageView) findViewById(R.id.iv_below_card_delete);
		ivDelete.setOnClickListener(this);
		rlCard = (RelativeLayout) findViewById(R.id.rl_below_img_card);

		record = (ImageButton) findViewById(R.id.ib_chat_record);
		record.setOnClickListener(this);
		
		picture = (ImageButton) findViewById(R.id.ib_chat_pic);
		picture.setOnClickListener(this);
		
		send = (Button) findViewById(R.id.btn_chat_send);
		send.setOnClickListener(this);
		
		recording = (Button) findViewById(R.id.btn_chat_recording);
		recording.setOnTouchListener(this);

		expression = (ImageButton) findViewById(R.id.ib_chat_expression);
		expression.setOnClickListener(this);
		
		etInput = (PasteEditText) findViewById(R.id.et_chat_input);
		etInput.setOnClickListener(this);
		// Focusing the text box collapses the bottom panel, so the soft keyboard and the emoji
		// panel are not shown together.
		etInput.setOnFocusChangeListener(new OnFocusChangeListener() {
			
			@Override
			public void onFocusChange(View v, boolean hasFocus) {
				 if(hasFocus){
					 chatSpread.setVisibility(View.GONE);
				 }
			}
		});

		llInput = (LinearLayout) findViewById(R.id.ll_chat_input);
		keybord = (ImageButton) findViewById(R.id.ib_chat_keybord);
		keybord.setOnClickListener(this);
		
		expSpread = (RelativeLayout) findViewById(R.id.rl_exp_spread);
		chatSpread = (RelativeLayout) findViewById(R.id.ll_chat_spread);

		vpExpression = (ViewPager) findViewById(R.id.vp_chat_expression);
		pageControl = (PageControl) findViewById(R.id.pc_chat_below);
		
		etInput.addTextChangedListener(new TextWatcher() {
			@Override
			public void onTextChanged(CharSequence s, int start, int before, int count) {
				// Send is enabled only for non-blank text; for example "   " trims to empty and
				// greys the button out.
				if (!TextUtils.isEmpty(etInput.getText().toString().trim()) ) {
						send.setEnabled(true);
						send.setTextColor(getResources().getColor(R.color.theme_color));
					} else{
						send.setEnabled(false);
						send.setTextColor(Color.rgb(144, 157, 173));
				}
			}

			@Override
			public void beforeTextChanged(CharSequence s, int start, int count, int after) {
				
			}

			@Override
			public void afterTextChanged(Editable s) {
			}
		});
		pageControl.setVisibility(View.VISIBLE);
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
			// Switches to voice mode: the text box and emoji button are hidden, the hold-to-talk
			// button is shown, and the keyboard toggle replaces the record button.
			case R.id.ib_chat_record://录音
				closeKey();
				chatSpread.setVisibility(View.GONE);
				llInput.setVisibility(View.GONE);
				expression.setVisibility(View.GONE);
				recording.setVisibility(View.VISIBLE);
				record.setVisibility(View.GONE);
				keybord.setVisibility(View.VISIBLE);
				picture.setClickable(true);
			break;
			// Reverses the voice-mode switch and returns to text input.
			case R.id.ib_chat_keybord://输入键盘
				closeKey();
				chatSpread.setVisibility(View.GONE);
				llInput.setVisibility(View.VISIBLE);
				expression.setVisibility(View.VISIBLE);
				recording.setVisibility(View.GONE);
				record.setVisibility(View.VISIBLE);
				keybord.setVisibility(View.GONE);
				picture.setClickable(true);
			break;
			case R.id.ib_chat_pic://图片
				closeKey();
				showGetPictureDialog();
			break;
			case R.id.et_chat_input://输入框
				chatSpread.setVisibility(View.GONE);
			break;
			case R.id.ib_chat_expression:{ //表情
				closeKey();
				// The panel is shown 350 ms after closeKey, so it opens after the keyboard hide
				// request rather than alongside it.
				new Handler().postDelayed(new Runnable() {
					public void run() {
						chatSpread.setVisibility(View.VISIBLE);
						expSpread.setVisibility(View.VISIBLE);
						picture.setClickable(true);
					}
				}, 350);
			}
			break;
			case R.id.btn_chat_send://发送
			String body = etInput.getText().toString().trim();
			List<String> urlList = StringUtil.extractUrl(body);
			// Outside the feedback modes, any URL in the text sends the whole message through URL
			// shortening, and the chat branch below is then skipped.
			if (urlList.size() > 0 && flag != 99 && flag != 100) {	
				// URLs found in the text are packed as {"urls":[...]} for the shortening task.
				JSONArray array = new JSONArray();
				for (String url : urlList) {
					array.put(url);
				}
				JSONObject json = new JSONObject();
				try {
					json.put("urls", array);
				} catch (JSONException e) {
					e.printStackTrace();
				}
				sendTextWithLongUrl(body, json.toString());
			}else{
				if(flag == 99 || flag == 100){//意见反馈
					// Feedback needs either text or a picture file that still exists on disk;
					// otherwise a toast is shown and nothing is sent.
					if(TextUtils.isEmpty(body) && ( imgFile==null||!imgFile.exists())){
						Toast.makeText(context, "请输入内容", Toast.LENGTH_SHORT).show();
						break;
					}
					handSend(body);
					picture.setClickable(true);
				}else if(flag == 101){//聊天
					// Chat mode sends only non-empty text and then clears the box and any card.
					if(!TextUtils.isEmpty(body)){
						sendText(body);
						clear();
					} else {
						Toast.makeText(context, "请输入内容", Toast.LENGTH_SHORT).show();
					}
				}
			}
			break;
			case R.id.iv_below_card_delete://删除 ImageCard
				// Dropping the card also forgets the picture, so the next feedback send carries no
				// image.
				rlCard.setVisibility(View.GONE);
				imagePath = null;
				picture.setClickable(true);
				imgFile = null;
				break;
			default:
			break;
		}
	}

	@Override
	public boolean onTouch(View v, final MotionEvent event) {
		boolean result = false;
		switch (v.getId()) {
			// A touch on the message list collapses both bottom panels.
			case R.id.ulv_chat_content:
				expSpread.setVisibility(View.GONE);
				chatSpread.setVisibility(View.GONE);
			break;
			case R.id.btn_chat_recording://按住录音
				// Sixty-second cap: the first touch event arriving more than 60000 ms after
				// startTime ends the recording and sends it with a fixed length of "60". startTime
				// is 0 when no recording runs, so the check is then skipped.
				if (startTime > 0 && (System.currentTimeMillis() - startTime) > 60 * 1000) {
					recording.setText("按住说话");
					setChildViewEnable(rootView , true);
					if ((pop != null) && pop.isShowing()) {
						pop.dismiss();
						pop = null;
					}
					if (wakeLock.isHeld()) {
						wakeLock.release();
					}
					stopRecord();
					type = 2;
					time = "60";
					if (flag == 101) {
						sendVoice(voiceUrl, time, false);
					} else {
						handSend("");
					}
					startTime = 0;
					v.setPressed(false);
					break;
				}
				// Press starts a recording: the popup is created once and every leaf view under
				// rootView is disabled except the hold-to-talk button itself.
				if (event.getAction() == MotionEvent.ACTION_DOWN) {
					recording.setText("松开结束");
					event.getY();
					if (pop == null) {
						pop = new PopupWindow(View.inflate(context, R.layout.recorde_cancel_send, null),
								LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
						pop.setOutsideTouchable(true);
						setChildViewEnable(rootView, false);
						recording.setEnabled(true);
					}
					// The popup is centred in the window that holds the bottom bar.
					pop.showAtLocation((View) findViewById(R.id.ll_below_bar), Gravity.CENTER, 0, 0);
					startRecord();
					// startTime is set only after startRecord returns, so the duration counts from
					// when recording began.
					startTime = System.currentTimeMillis();
					wakeLock.acquire();
					break;
				} else if (event.getAction() == MotionEvent.ACTION_MOVE) {
					 // Moves are consumed so the press stays with this button.
					 result = true;
					 break;
				} else if (startTime > 0 && event.getAction() == MotionEvent.ACTION_UP) {
					recording.setText("按住说话");
					float height = event.getY();
					setChildViewEnable(rootView , true);
					if ((pop != null) && pop.isShowing()) {
						pop.dismiss();
						pop = null;
					}
					if (wakeLock.isHeld()) {
						wakeLock.release();
					}
					stopRecord();
					// A release above the button's top edge (y <= 0) stops recording without
					// sending.
					if (height > 0) {
						endTime = System.currentTimeMillis();
						// Whole seconds by integer division: a 1800 ms press gives 1 and is sent,
						// while a 900 ms press gives 0 and only shows the too-short toast.
						timeLong = (endTime - startTime) / 1000;
						if (timeLong < 1) {
							Toast.makeText(context, "录音时间太短", Toast.LENGTH_SHORT).show();
						} else {
							type = 2;
							time = new StringBuilder().append(timeLong).toString();
							if (flag == 101) {
								sendVoice(voiceUrl, time, false);
							} else {
								handSend("");
							}
						}
					}
					startTime = 0;
					result = false;
				}
			break;
		default:
			// Any other view restores the enabled state and closes the recording popup.
			setChildViewEnable(rootView , true);
			if ((pop != null) && pop.isShowing()) {
				pop.dismiss();
				pop = null;
			}
			break;
		}
		return result;
	}

	/** 初始化表情数据 */
	private void expressionInit() {
		// 所有要添加到ViewPager中的View的集合
		exList = new ArrayList<View>();
		// 为每一页表情添加View
		View gv1 = getGridChildView(1);
		View gv2 = getGridChildView(2);
		// 加入ViewPager中
		exList.add(gv1);
		exList.add(gv2);
	}

	private void viewPagerInit() {
		// Uses the pager adapter from WelcomeActivity; the page indicator starts on page 0 and
		// follows each selected page.
		exAdapters = new ViewPagerAdapter(exList);
		vpExpression.setAdapter(exAdapters);
		pageControl.setPageCount(exList.size());
		pageControl.setCurrentPage(0);
		vpExpression.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {

			@Override
			public void onPageSelected(int position) {
				pageControl.setCurrentPage(position);
			}

			@Override
			public void onPageScrolled(int arg0, float arg1, int arg2) {
			}

			@Override
			public void onPageScrollStateChanged(int arg0) {
			}
		});
	}

	@SuppressLint("NewApi")
	private void doGoToImg() {
		Intent intent = new Intent();
		// Gallery pick with request code 98, which handleResult reads as a gallery result.
		intent.setAction("android.intent.action.PICK");
		intent.setType("image/*");
		activity.startActivityForResult(intent, 98);
	}

	private void doTakePhoto() {
		final String sdState = Environment.getExternalStorageState();
		// Runs only when external storage is mounted; the camera writes to the fixed temporary
		// file and returns with request code 97.
		if (sdState.equals(Environment.MEDIA_MOUNTED)) {
			try {
				File filePath = FILE_PIC_SCREENSHOT;
				if (!filePath.exists()) {
					filePath.mkdirs();
				}
				Intent intent = new Intent("android.media.action.IMAGE_CAPTURE");
				File f = new File(filePath, localTempImageFileName);
				Uri u = Uri.fromFile(f);
				intent.putExtra(MediaStore.Images.ImageColumns.ORIENTATION, 0);
				intent.putExtra(MediaStore.EXTRA_OUTPUT, u);
				activity.startActivityForResult(intent, 97);	
			} catch (ActivityNotFoundException e) {
				e.printStackTrace();
			}
		} else {
			Toast.makeText(context, "请插入存储卡，以使用照相机", Toast.LENGTH_LONG).show();
		}
	}
	
	private void startRecord() {
		try {
			// Each recording gets a new path of the form voiceDir/<formatted time>.amr, which
			// onTouch later passes to sendVoice or handSend.
			voiceUrl = new StringBuilder(JzhConstants.voiceDir).append("/")
					.append(TimeRender.mill2String2(System.currentTimeMillis())).append(".amr").toString();
			if (mRecorder != null && mRecorder != null) {
				// 释放上一次的录音对象
				mRecorder.release();
				mRecorder = null;
			}
			mRecorder = new MediaRecorder();
			// Mono 8 kHz AMR narrowband; MediaRecorder needs the source, then output format, then
			// encoder and output file set in this order before prepare.
			mRecorder.setAudioChannels(1);
			mRecorder.setAudioSamplingRate(8000);
			mRecorder.setAudioSource(MediaRecorder.AudioSource.MIC);
			mRecorder.setOutputFormat(MediaRecorder.OutputFormat.AMR_NB);
			mRecorder.setAudioEncoder(MediaRecorder.AudioEncoder.AMR_NB);
			mRecorder.setOutputFile(voiceUrl);
		} catch (Exception e) {
			e.printStackTrace();
			if (wakeLock.isHeld()) {
				wakeLock.release();
			}
		}
		try {
			// prepare and start run only if the recorder was built; a failure here is printed and
			// the press continues without audio.
			if (mRecorder != null) {
				mRecorder.prepare();
				mRecorder.start();
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	private void stopRecord() {
		// If stop throws, for example when nothing was recorded, release and the reset to null are
		// skipped, and the next startRecord releases the old recorder instead.
		try {
			mRecorder.stop();
			mRecorder.release();
			mRecorder = null;
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
	
	/** 关闭键盘 */
	public void closeKey() {
		// Hides the keyboard from the focused view's window; does nothing when the activity has no
		// focused view.
		View view = activity.getCurrentFocus();
		if (view != null) {
			IBinder binder = view.getApplicationWindowToken();
			if ((binder != null) && (im != null) && (view != null)) {
				im.hideSoftInputFromWindow(binder, InputMethodManager.HIDE_NOT_ALWAYS);
			}
		}
	}

	public void goneExpression() {
		if (expSpread != null) {
			expSpread.setVisibility(View.GONE);
		}
	}

	/**
	 * 对Activity的回调处理
	 * @param requestCode 请求码
	 * @param resultCode  结果码
	 * @param data        Intent
	 */
	public void handleResult(int requestCode, int resultCode, Intent data) {
		// A cancelled pick or capture leaves the current picture state untouched.
		if(resultCode==Activity.RESULT_CANCELED){
			return ;
		}
		if (requestCode == 98) {
			if (resultCode == Activity.RESULT_OK) {
				if (data != null) {
					Uri uri = data.getData();
					if (uri == null) {
						Toast.makeText(context, "图片没找到", Toast.LENGTH_SHORT).show();
						return;
					}
					// Content URIs are looked up in the media provider for their file path; URIs
					// without an authority are used as plain file paths.
					if (!TextUtils.isEmpty(uri.getAuthority())) {
						Cursor cursor = context.getContentResolver().query(uri, new String[] { MediaStore.Images.Media.DATA }, null, null, null);
						if (null == cursor) {
							Toast.makeText(context, "图片没找到", Toast.LENGTH_SHORT).show();
							return;
						}
						if (!cursor.moveToFirst()) {
							cursor.close();
							Toast.makeText(context, "图片没找到", Toast.LENGTH_SHORT).show();
							return;
						}
						imagePath = cursor.getString(cursor.getColumnIndex(MediaStore.Images.Media.DATA));
						cursor.close();
					} else {
						imagePath = uri.getPath();
					}
				}
			}
		} else if (requestCode == 97) {
			if (resultCode == Activity.RESULT_OK) {
				// A camera result always points at the fixed temporary capture file.
				takePhoto = new File(FILE_PIC_SCREENSHOT, localTempImageFileName);
				imagePath = takePhoto.getAbsolutePath();
			}
		}
		// If no path was set (unknown request code or null data), new File(null) throws
		// NullPointerException, which the catch below absorbs.
		try {
			ImageDownloader downloader = new ImageDownloader(context, "jiazhanghui/images/chat");
			Bitmap bm = downloader.decodeFile(new File(imagePath), -1);
			// The bitmap is rotated by the EXIF angle read from the source file before it is
			// saved.
			int degree = FileUtil.readPictureDegree(imagePath); //选择角度
			Bitmap realBm = FileUtil.rotaingImageView(degree, bm); //旋转图片
			// Output is always named <millis>.png in imgDir, and imagePath now points to this copy
			// rather than to the source.
			imgFile = new File(JzhConstants.imgDir, System.currentTimeMillis() + ".png");
			imagePath = imgFile.getAbsolutePath();
			// Threshold is 200 * 1024 = 204800 bytes as measured by getBitmapsize; larger bitmaps
			// go through compressImage, smaller ones are written as JPEG at quality 100 under the
			// .png name.
			long fileSize = 200 * 1024;//超过200K才压缩
			if (downloader.getBitmapsize(realBm) > fileSize) {
				downloader.compressImage(realBm, fileSize).writeTo(new FileOutputStream(imgFile));
			}else {
				realBm.compress(Bitmap.CompressFormat.JPEG, 100, new FileOutputStream(imgFile));
				//JPG格式存储的图片比png格式存储的图片小
			}
			type = 1;
			
			// Feedback modes hold the picture as a card until send; chat mode sends it at once.
			if (flag == 99 || flag == 100) {
				ivBelow.setImageBitmap(realBm);
				rlCard.setVisibility(View.VISIBLE);
				ivBelow.setVisibility(View.VISIBLE);
				ivDelete.setVisibility(View.VISIBLE);
				expSpread.setVisibility(View.GONE);
				send.setTextColor(Color.rgb(75, 193, 210));
			} else { //对话不带图片,选择后直接显示效果
				ivBelow.setVisibility(View.GONE);
				sendPicture(imagePath);
			}
		} catch (Exception e) {
			// On any failure the temporary camera file is removed.
			if(takePhoto!=null){
				takePhoto.delete();
			}
			e.printStackTrace();
		} 
	}
	
	/** 弹出键盘 */
	public void popUpKeybord() {
		// The keyboard opens only in text mode, that is, while the hold-to-talk button is hidden.
		if(recording.getVisibility()==View.GONE){  //如果recording不可见 则弹出输入框 
			etInput.setFocusable(true);
			etInput.setFocusableInTouchMode(true);
			etInput.requestFocus();
			InputMethodManager inputManager = (InputMethodManager) etInput.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
			inputManager.showSoftInput(etInput, 0);
		}
	}

	/** 根据 type 组装发送内容 */
	private void handSend(String body) {
		Map<String, Object> map = new HashMap<String, Object>();
		map.put("content", body);
		// A picture type without a file falls back to text. After voice or text the type resets to
		// 0, while a picture keeps type 1.
		if(imgFile==null&&type==1){
			type = 0;
		}
		if (type==1) {//图片
			map.put("type", "1");
			map.put("file", imgFile);
		}else if(type==2){//语音
			map.put("type", "2");
			map.put("file", new File(voiceUrl));
			map.put("voiceTime", time);
			type = 0;
		}else {//文字
			map.put("type", "0");
			type = 0;
		}
	}

	/**
	 * Hides the picture card and empties the text box.
	 */
	public void clear(){
		rlCard.setVisibility(View.GONE);
		etInput.setText("");
	}
	
	public void goneChatSpread() {
		if (chatSpread != null)
			chatSpread.setVisibility(View.GONE);
	}

	/**
	 * Resets all pending picture and voice state and deletes the temporary camera file.
	 */
	public void deleteFile() {
		if(takePhoto!=null){
			takePhoto.delete();   
		}
		imagePath = null;
		voiceUrl = null;
		imgFile = null;
		type = 0;
		picture.setClickable(true);
	}
	
	public void setText(String content){
		// Emoji codes in the text become image spans, and the cursor is placed at the end.
		Spannable span = SmileUtils.getSmiledText(context, content);
		etInput.setText(span, TextView.BufferType.SPANNABLE);
		Editable etext = etInput.getText();
		int position = etext.length();
		Selection.setSelection(etext, position);
	}
	
	private void showGetPictureDialog() {
		// The chooser dialog is built once and reused; item 0 opens the camera, item 1 the
		// gallery, and item 2 just closes.
		if (getPictureDialog == null) {
			String[] items = { "拍照", "相册", "取消" };
			getPictureDialog = new AlertDialog.Builder(context).setTitle("请选择获取图片途径").setItems(items, new DialogInterface.OnClickListener() {
				@Override
				public void onClick(DialogInterface dialog, int item) {
					switch (item) {
					case 0:
						doTakePhoto();
						break;
					case 1:
						doGoToImg();
						break;
					default:
						break;
					}
				}
			}).create();
		}
		getPictureDialog.show();
	}
	
	/** 聊天发送文字 */
	private void sendText(String content) {
		// Group chat is used when chatType is 2, otherwise the SDK's default chat type applies.
		if (content.length() > 0) {
			EMMessage message = EMMessage.createSendMessage(EMMessage.Type.TXT);
			if (chatType == 2) {
				message.setChatType(EMMessage.ChatType.GroupChat);
			}
			TextMessageBody txtBody = new TextMessageBody(content);
			// 设置消息body
			message.addBody(txtBody);
			// 设置接收人
			message.setReceipt(toUserId);
			// 把消息加入到此会话对象中
			conversation.addMessage(message);
			etInput.setText("");

			// The list refresh runs 500 ms later through the view's handler; the host activity is
			// marked RESULT_OK after each send.
			handler.postDelayed(new Runnable() {
				@Override
				public void run() {
					adapter.refreshSelectLast();
				}
			}, 500);
			activity.setResult(Activity.RESULT_OK);
		}
	}

	/** 聊天语音发送 */
	private void sendVoice(String filePath, String length, boolean isResend) {
		// Nothing is sent if the voice file is missing. A non-numeric length makes parseInt throw,
		// and the catch below absorbs it.
		if (!(new File(filePath)).exists()) {
			return;
		}
		try {
			EMMessage message = EMMessage.createSendMessage(EMMessage.Type.VOICE);
			if (chatType == 2) {
				message.setChatType(EMMessage.ChatType.GroupChat);
			}
			message.setReceipt(toUserId);
			int len = Integer.parseInt(length);
			VoiceMessageBody body = new VoiceMessageBody(new File(filePath), len);
			message.addBody(body);
			conversation.addMessage(message);
			adapter.refreshSelectLast();
			activity.setResult(Activity.RESULT_OK);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
	
	/** 聊天图片发送 */
	private void sendPicture(final String filePath) {
		EMMessage message = EMMessage.createSendMessage(EMMessage.Type.IMAGE);
		if (chatType == 2) {
			message.setChatType(EMMessage.ChatType.GroupChat);
		}
		message.setReceipt(toUserId);
		ImageMessageBody body = new ImageMessageBody(new File(filePath));
		message.addBody(body);
		conversation.addMessage(message);
		// The adapter is set on the list again before the refresh that selects the last message.
		lv.setAdapter(adapter);
		adapter.refreshSelectLast();
		activity.setResult(Activity.RESULT_OK);
	}

	/**
	 * 获取表情的gridview的子view
	 * @param i 页数下标,标示第几页，从1开始
	 */
	private View getGridChildView(int i) {
		// Thirty-five names ee_1 to ee_35: page 1 takes indexes 0–19 (20 emoji), page 2 takes
		// 20–34 (15), and each page ends with a delete cell, giving 21 and 16 cells.
		List<String> reslist = getExpressionRes(35);
		View view = View.inflate(activity, R.layout.expression_gridview, null);
		ExpandGridView gv = (ExpandGridView) view.findViewById(R.id.gridview);
		List<String> list = new ArrayList<String>();
		if (i == 1) {
			list.addAll(reslist.subList(0, 20));
		} else if (i == 2) {
			list.addAll(reslist.subList(20, reslist.size()));
		}
		list.add("delete_expression");
		final ExpressionAdapter expressionAdapter = new ExpressionAdapter(activity, list);
		gv.setAdapter(expressionAdapter);
		return view;
	}
	
	public List<String> getExpressionRes(int getSum) {
		// Builds names "ee_1" up to "ee_" + getSum; for example, 3 gives ee_1, ee_2, ee_3.
		List<String> reslist = new ArrayList<String>();
		for (int x = 1; x <= getSum; x++) {
			String filename = "ee_" + x;
			reslist.add(filename);
		}
		return reslist;
	}
	
	/**
	 * Each cell shows the drawable whose resource name matches the item string; getIdentifier
	 * returns 0 when no such drawable exists.
	 */
	class ExpressionAdapter extends ArrayAdapter<String> {
		public ExpressionAdapter(Context context, List<String> objects) {
			super(context, 0, objects);
		}

		@Override
		public View getView(final int position, View convertView, ViewGroup parent) {
			if (convertView == null) {
				convertView = View.inflate(getContext(), R.layout.row_expression, null);
			}
			ImageView imageView = (ImageView) convertView.findViewById(R.id.iv_expression);
			String filename = getItem(position);
			int resId = getContext().getResources().getIdentifier(filename, "drawable", getContext().getPackageName());
			imageView.setImageResource(resId);
			convertView.setOnClickListener(new OnClickListener() {
				@Override
				public void onClick(View v) {
					String filename = getItem(position);
					try {
						// The item name selects a public static field on SmileUtils by reflection;
						// its string value is turned into emoji text, inserted at the cursor, and
						// the cursor is moved past it.
						if (filename != "delete_expression") { // 不是删除键，显示表情
							// 这里用的反射，所以混淆的时候不要混淆SmileUtils这个类
							@SuppressWarnings("rawtypes")
							Class clz = Class.forName("com.easemob.chatuidemo.widget.SmileUtils");
							Field field = clz.getField(filename);
							Editable existText = etInput.getText();
							int selection = etInput.getSelectionStart();
							CharSequence content = SmileUtils.getSmiledText(activity, (String) field.get(null));
							existText.insert(etInput.getSelectionStart(),content);
							etInput.setSelection(content.length() + selection);
						} else { // 删除文字或者表情
							// Deleting before the cursor: if the text up to the cursor has a "["
							// and the part from the last "[" to the cursor is a known emoji key,
							// the whole code goes; otherwise one character. For example, "ab[x]"
							// with the cursor at 5 checks "[x]", deleting 2–5 if it is a key, or
							// else 4–5.
							if (!TextUtils.isEmpty(etInput.getText())) {
								int selectionStart = etInput.getSelectionStart();// 获取光标的位置
								if (selectionStart > 0) {
									String tempStr = etInput.getText().toString().substring(0, selectionStart);
									int i = tempStr.lastIndexOf("[");// 获取最后一个表情的位置
									if (i != -1) {
										CharSequence cs = tempStr.substring(i, selectionStart);
										if (SmileUtils.containsKey(cs.toString()))
											etInput.getEditableText().delete(i, selectionStart);
										else
											etInput.getEditableText().delete(selectionStart - 1, selectionStart);
									} else {
										etInput.getEditableText().delete(selectionStart - 1, selectionStart);
									}
								}
							}
						}
					} catch (Exception e) {}
				}
			});
			return convertView;
		}
	}
	
	private void sendTextWithLongUrl(final String body,String urls){
		// A progress dialog stays up while the URLs are shortened.
		final Dialog dialog=CommonUtils.myProgressDialogLoading(context, context.getString(R.string.warm_long_url));
		final long start=System.currentTimeMillis();
		ConvertLongUrlTask task = new ConvertLongUrlTask(context, urls, new TaskCallback<ArrayList<UrlBean>, Object>(){

			@Override
			public void onSuccess(ArrayList<UrlBean> content) {
				String newBody=body;
				if (content!=null&&content.size()>0) {
					for (UrlBean urlBean :content) {
						// Each long URL in the text is replaced with its short form; a null or
						// empty result leaves the text as typed.
						newBody=newBody.replace(urlBean.longUrl, urlBean.tinyUrl);
					}
				}
				// A callback within 3000 ms of the start waits another 3000 ms, so the dialog
				// shows for at least 3 s; later callbacks send at once.
				if(System.currentTimeMillis()-start<=3000){
					delayDismissDialog(dialog, newBody);
				}else{
					sendText(newBody);
					dialog.dismiss();
				}
			}
			@Override
			public void onPaserError(String content) {}

			@Override
			public void onFailure(String failture) {
				// On failure the original text is sent, with the same minimum dialog time.
				if(System.currentTimeMillis()-start<=3000){
					delayDismissDialog(dialog, body);
				}else{
					sendText(body);
					dialog.dismiss();
				}
			}
		});
		task.execute();
	}
	
	/*
	 * 延迟3s 关闭Dialog
	 * */
	private void delayDismissDialog(final Dialog dialog,final String body){
		// Sends the text and closes the dialog after 3000 ms.
		new Handler().postDelayed(new Runnable(){
		    public void run() {
		        sendText(body);
		        dialog.dismiss();
		    }
		 }, 3000);
	}
	
	/**此方法用于屏蔽所有VIEW点击事件 ，防止弹出PopupWindow后 录音过程中点击
	 * @param v
	 * @param enable
	 */
	private void setChildViewEnable(View v , boolean enable){
		// Walks the tree and changes only leaf views; the ViewGroups themselves keep their enabled
		// state.
		if(v instanceof ViewGroup){
			for(int i = 0;i < ((ViewGroup)v).getChildCount(); i++){
				View childView = ((ViewGroup)v).getChildAt(i);
				if(childView instanceof ViewGroup){
					setChildViewEnable(childView , enable);
				}else{
					childView.setEnabled(enable);
				}
			}
		}else{
			v.setEnabled(enable);
		}
	}
}
