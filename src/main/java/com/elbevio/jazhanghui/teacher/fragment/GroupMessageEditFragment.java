/*
 * Composes and sends a teacher's group message to selected classes and students, as text, a
 * picture from the camera or gallery, or a recorded voice clip. The tab chosen through setSelected
 * is stored in selectedIndex, and that value later decides whether sending uses a text task or a
 * background upload of the first attachment. The recipient set and maps and the attachment list
 * are shared state: the contact picker receives the recipient collections, the chip row and
 * buildReceiveList read them, and recording and activity results append to attachmentList before
 * fillContent draws it. Sending runs validation, then optional URL shortening, then the send
 * itself; success finishes the activity and failure offers a retry.
 */
package com.elbevio.jazhanghui.teacher.fragment;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.drawable.AnimationDrawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.os.PowerManager;
import android.provider.MediaStore;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.easemob.chatuidemo.adapter.VoicePlayClickListener;
import com.easemob.util.PathUtil;
import com.easemob.util.VoiceRecorder;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.assist.FailReason;
import com.nostra13.universalimageloader.core.listener.ImageLoadingListener;
import com.elbevio.jazhanghui.teacher.activity.GroupMessageListActivity;
import com.elbevio.jazhanghui.teacher.activity.JzhApplication;
import com.elbevio.jazhanghui.teacher.activity.R;
import com.elbevio.jazhanghui.teacher.activity.ViewImageActivity;
import com.elbevio.jazhanghui.teacher.adapter.AudioPlayer;
import com.elbevio.jazhanghui.teacher.activity.BaseActionBarActivity;
import com.elbevio.jazhanghui.teacher.base.BaseFragment;
import com.elbevio.jazhanghui.teacher.dto.ClassBean;
import com.elbevio.jazhanghui.teacher.dto.MessageAttachment;
import com.elbevio.jazhanghui.teacher.dto.StudentBean;
import com.elbevio.jazhanghui.teacher.dto.UrlBean;
import com.elbevio.jazhanghui.teacher.httpTask.ConvertLongUrlTask;
import com.elbevio.jazhanghui.teacher.httpTask.SendGroupMessageTask;
import com.elbevio.jazhanghui.teacher.httpTask.SendGroupMessageTxtTask;
import com.elbevio.jazhanghui.teacher.httpTask.TaskCallback;
import com.elbevio.jazhanghui.teacher.utils.CommonUtils;
import com.elbevio.jazhanghui.teacher.utils.DialogUtils;
import com.elbevio.jazhanghui.teacher.utils.StringUtil;
import com.elbevio.jazhanghui.teacher.utils.UMengStatisHelper;
import com.elbevio.jazhanghui.teacher.utils.Utility;
import com.elbevio.jazhanghui.teacher.views.FlowLayout;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class GroupMessageEditFragment extends BaseFragment {
	private FlowLayout contactContainer;
	private ImageView addContact;
	private EditText msgEdit;
	/**
	 * Filled by recording, camera or gallery results. sendGroupMessage uploads only index 0, and a
	 * non-empty list makes tab taps ask for confirmation before switching.
	 */
	private List<MessageAttachment> attachmentList = new ArrayList<MessageAttachment>();
	private ImageView imageView;
	private View audioView;
	private View bottomLayout;
	private TextView bottomCancel;
	private ImageView cameraTv;
	private ImageView pictureTv;
	private ImageView pencilTv;
	private ImageView voiceTv;
	/**
	 * Class beans keyed by class id, so buildReceiveList and the chip row can get a name for each
	 * id in selectedClassList; every selected id is expected to have an entry here.
	 */
	private Map<String, ClassBean> classMap = new HashMap<String, ClassBean>();
	private Set<String> selectedClassList = new HashSet<String>();
	/**
	 * Selected students grouped under a key. A group is removed once its list empties, so size()
	 * counts only groups that still hold students and size 0 means no student target.
	 */
	private Map<String,List<StudentBean>> selectedStudentList = new HashMap<String,List<StudentBean>>();
	private Dialog progressDialog;
	private View menuLayout;
	private View voiceRecordlLayout;
	private ImageView voiceRecordImg;
	private TextView voiceRecordState;
	private AudioPlayer voicePlayer;
	private VoiceRecorder voiceRecorder;
	/**
	 * Start of the current press-and-hold recording in epoch milliseconds, or 0 when none is
	 * active; the touch handler uses a value above zero as its recording flag.
	 */
	private long recordStartTime;
	/**
	 * Held only while recording; every release site checks isHeld first so a second release is
	 * avoided.
	 */
	private PowerManager.WakeLock wakeLock;
	/**
	 * Set only when a class argument was given; after a successful send the group message list
	 * activity is then started before this activity finishes.
	 */
	private boolean isOpenFromContactList = false;

	/**
	 * An optional ClassBean under "CLASS" becomes the single preselected recipient before any view
	 * exists, so addContact in onActivityCreated already shows its chip.
	 */
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		if (getArguments() != null) {
			Bundle bundle = getArguments();
			ClassBean cla = (ClassBean) bundle.getSerializable("CLASS");
			if (cla != null) {
				classMap.put(cla.classId, cla);
				selectedClassList.add(cla.classId);
				isOpenFromContactList = true;
			}
		}
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		View v = inflater.inflate(R.layout.group_message_edit_fragment,
				container, false);
		initView(v);
		return v;
	}

	/**
	 * Runs after onCreateView, so every view field is bound; setSelected(selectedIndex) reapplies
	 * the stored tab, then the send button is added, the recipient chips are built and any
	 * existing attachments are redrawn.
	 */
	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
		// A full wake lock keeps the screen and CPU on while a clip is recorded; it is tagged with
		// the class name.
		wakeLock = ((PowerManager) getActivity().getSystemService(
				Context.POWER_SERVICE)).newWakeLock(
				PowerManager.FULL_WAKE_LOCK, this.getClass()
						.getName());
		voicePlayer = new AudioPlayer();
		setSelected(selectedIndex);
		setBackText("");
		setTitle(getString(R.string.title_group_message_edit));
		addSendAction();
		addContact();
		fillContent();
	}

	private void initView(View v) {
		contactContainer = (FlowLayout) v
				.findViewById(R.id.group_message_edit_contacts_container);
		addContact = (ImageView) v.findViewById(R.id.add_contact);
		msgEdit = (EditText) v.findViewById(R.id.group_msg_edit_content);
		imageView = (ImageView) v.findViewById(R.id.imageview);
		audioView = v.findViewById(R.id.group_message_attachment);
		bottomLayout = v.findViewById(R.id.bottom_action_layout);
		bottomCancel = (TextView) v.findViewById(R.id.bottom_cancel);
		cameraTv = (ImageView) v.findViewById(R.id.camera);
		pictureTv = (ImageView) v.findViewById(R.id.picture);
		pencilTv = (ImageView) v.findViewById(R.id.pencil);
		voiceTv = (ImageView) v.findViewById(R.id.voice);

		menuLayout = v.findViewById(R.id.menu_layout);
		voiceRecordlLayout = v.findViewById(R.id.voice_record_layout);
		voiceRecordImg = (ImageView) v.findViewById(R.id.voice_record_image);
		voiceRecordState = (TextView) v.findViewById(R.id.voice_record_state);

		addContact.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				Utility.hideKeyboadr(getActivity(), msgEdit);
				// The picker receives the same collection objects this fragment reads when it
				// rebuilds the chip row, not copies made here.
				BaseActionBarActivity baseActionBarActivity = ((BaseActionBarActivity) getActivity());
				baseActionBarActivity.openFragment(new ContactListFragment(
						selectedClassList, selectedStudentList, classMap),
						ContactListFragment.class.getName(), true);

			}
		});
		bottomCancel.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				bottomLayout.setVisibility(View.GONE);

			}
		});
		cameraTv.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				// A direct switch is allowed only while there is no non-blank text and no
				// attachment; otherwise showChangeDialog asks first, because accepting it clears
				// both.
				if (msgEdit.getText().toString().trim().length() <= 0
						&& attachmentList.size() <= 0) {
					selectPicFromCamera();
					setSelected(v.getId());
				} else {
					showChangeDialog(v.getId());
				}

			}
		});
		pictureTv.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				if (msgEdit.getText().toString().trim().length() <= 0
						&& (attachmentList.size() <= 0)) {
					selectPicFromLocal();
					setSelected(v.getId());
				} else {
					showChangeDialog(v.getId());
				}

			}
		});
		voiceTv.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				if (msgEdit.getText().toString().trim().length() <= 0
						&& attachmentList.size() <= 0) {
					// The voice tab only opens the recorder panel; recording itself starts when
					// voiceRecordImg is pressed.
					bottomLayout.setVisibility(View.VISIBLE);
					setSelected(v.getId());
				} else {
					showChangeDialog(v.getId());
				}

			}
		});
		pencilTv.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				if (msgEdit.getText().toString().trim().length() <= 0
						&& attachmentList.size() <= 0) {
					setSelected(v.getId());
				} else {
					showChangeDialog(v.getId());

				}

			}
		});
		// Press-and-hold recorder: DOWN starts recording and UP keeps or discards the clip.
		// Returning true from DOWN is what makes this listener receive the later MOVE and UP
		// events.
		voiceRecordImg.setOnTouchListener(new View.OnTouchListener() {

			// Kept across events so UP and the time-limit branch can stop the animation started on
			// DOWN.
			private AnimationDrawable anim;

			@Override
			public boolean onTouch(View v, MotionEvent event) {
				// 3 * 60 * 1000 = 180000 ms, three minutes. The limit is checked only when a touch
				// event arrives, so a longer hold is cut off at the next MOVE or UP, and the clip
				// is stopped and kept the same way a normal release keeps it.
				if (recordStartTime > 0
						&& System.currentTimeMillis() - recordStartTime > 3 * 60 * 1000) {
					if (anim != null) {
						anim.stop();
					}
					voiceRecordImg.setImageResource(R.drawable.voice_recoder_btn);
					voiceRecordState.setVisibility(View.VISIBLE);
					// Clearing the start time here makes a later UP in the same gesture skip its
					// stop handling, since that branch requires recordStartTime > 0.
					recordStartTime = 0;
					v.setPressed(false);
					if (wakeLock.isHeld())
						wakeLock.release();
					try {
						int length = voiceRecorder.stopRecoding();
						if (length > 0) {
							MessageAttachment msgAtta = new MessageAttachment();
							// Name is the current time as yyyyMMdd-HHmm, two underscores, the
							// returned length and .amr; a length of 12 gives a name ending in
							// "__12.amr", and the .amr suffix passes the send button's extension
							// check.
							msgAtta.fileName = new SimpleDateFormat("yyyyMMdd-HHmm").format(new Date(System.currentTimeMillis()))+"__"+length+".amr";
							msgAtta.fileUrl = voiceRecorder.getVoiceFilePath();
							msgAtta.type = MessageAttachment.TYPE_VOICE;
							msgAtta.voiceLength = length;
							attachmentList.add(msgAtta);
							bottomLayout.setVisibility(View.GONE);
							fillContent();
							audioView.setVisibility(View.VISIBLE);
						} else if (length == -1011) {
							bottomLayout.setVisibility(View.GONE);
							Toast.makeText(getActivity(), "无录音权限", Toast.LENGTH_SHORT)
									.show();
						}

					} catch (Exception e) {
						e.printStackTrace();
					}
					return false;
				}
				switch (event.getAction()) {
				case MotionEvent.ACTION_DOWN:
					// Without external storage the press is refused, and returning false means
					// this listener does not take the gesture.
					if (!Utility.isExitsSdcard()) {
						Toast.makeText(getActivity(), "发送语音需要sdcard支持！",
								Toast.LENGTH_SHORT).show();
						return false;
					}
					try {
						// The start time is set before recording begins, so the time-limit check
						// and ACTION_UP both treat the gesture as active.
						recordStartTime = System.currentTimeMillis();
						v.setPressed(true);
						voiceRecordImg.setImageResource(R.anim.anim_recording);
						voiceRecordState.setVisibility(View.INVISIBLE);
						anim = (AnimationDrawable) (voiceRecordImg.getDrawable());
						anim.start();
						wakeLock.acquire();
						// A voice message playing through the shared static listener is stopped
						// before recording starts.
						if (VoicePlayClickListener.isPlaying)
							VoicePlayClickListener.currentPlayListener
									.stopPlayVoice();
						// The recorder is created on the first press and reused afterwards; its
						// Handler binds to the thread running this touch event.
						if (voiceRecorder == null)
							voiceRecorder = new VoiceRecorder(new Handler());
						// The name passed is voice_ plus the current millisecond time, which
						// differs between presses.
						voiceRecorder.startRecording(
								null,
								"voice_" + System.currentTimeMillis(),
								GroupMessageEditFragment.this.getActivity());
					} catch (Exception e) {
						// A start failure rolls back the state set above, so the next press starts
						// from idle.
						e.printStackTrace();
						recordStartTime = 0;
						v.setPressed(false);
						if (wakeLock.isHeld())
							wakeLock.release();
						if (voiceRecorder != null)
							voiceRecorder.discardRecording();
						Toast.makeText(getActivity(), R.string.recoding_fail, Toast.LENGTH_SHORT)
								.show();
						return false;
					}

					return true;
				case MotionEvent.ACTION_MOVE:
					return true;
				case MotionEvent.ACTION_UP:
					// Only a press that actually started recording is finished here; a refused or
					// failed press, or one already cut off by the time limit, leaves
					// recordStartTime at 0.
					if (recordStartTime > 0) {
						v.setPressed(false);
						if (anim != null) {
							anim.stop();
						}
						voiceRecordImg.setImageResource(R.drawable.voice_recoder_btn);
						voiceRecordState.setVisibility(View.VISIBLE);
						if (wakeLock.isHeld())
							wakeLock.release();
						recordStartTime = 0;
						// Y is relative to this view, so a negative value means the finger was
						// released above the button's top edge.
						if (event.getY() < 0) {// 放弃录音
							voiceRecorder.discardRecording();
						} else {
							try {
								int length = voiceRecorder.stopRecoding();
								if (length > 0) {
									MessageAttachment msgAtta = new MessageAttachment();
									msgAtta.fileName = new SimpleDateFormat("yyyyMMdd-HHmm").format(new Date(System.currentTimeMillis()))+"__"+length+".amr";
									msgAtta.fileUrl = voiceRecorder.getVoiceFilePath();
									msgAtta.type = MessageAttachment.TYPE_VOICE;
									msgAtta.voiceLength = length;
									attachmentList.add(msgAtta);
									bottomLayout.setVisibility(View.GONE);
									fillContent();
									audioView.setVisibility(View.VISIBLE);
								} else if (length == -1011) {
									bottomLayout.setVisibility(View.GONE);
									Toast.makeText(getActivity(), "无录音权限",
											Toast.LENGTH_SHORT).show();
								} else {
									// A length of 0, or a negative value other than -1011, ends
									// here with a toast and nothing added.
									Toast.makeText(getActivity(), "录音时间太短",
											Toast.LENGTH_SHORT).show();
								}

							} catch (Exception e) {
								e.printStackTrace();
							}
						}
					}

					return true;
				// Any other action, such as ACTION_CANCEL, discards the recording. Note that the
				// animation and wake lock are not reset here.
				default:
					// Cancel or any other action drops the clip and clears the flag, so a
					// following UP does nothing here.
					recordStartTime = 0;
					if (voiceRecorder != null)
						voiceRecorder.discardRecording();
					return false;
				}
			}
		});
	}

	@Override
	public void onResume() {
		super.onResume();
		// Reapplies the tab state on each resume, such as after returning from the camera, gallery
		// or contact picker.
		setSelected(selectedIndex);
	}

	@Override
	public void onPause() {
		super.onPause();
		// Leaving the screen mid-recording throws the clip away instead of saving it.
		if (wakeLock.isHeld())
			wakeLock.release();
		if (voiceRecorder != null)
			voiceRecorder.discardRecording();
		// The AnimationDrawable check limits the button reset and panel hiding to when the
		// recording animation is showing.
		if (voiceRecordImg != null
				&& voiceRecordState != null
				&& voiceRecordImg.getDrawable() instanceof AnimationDrawable) {
			AnimationDrawable anim = (AnimationDrawable) voiceRecordImg
					.getDrawable();
			if (anim != null) {
				anim.stop();
			}
			bottomLayout.setVisibility(View.GONE);
			voiceRecordImg.setImageResource(R.drawable.voice_recoder_btn);
			voiceRecordState.setVisibility(View.INVISIBLE);
		}
	}

	@Override
	public void onDestroyView() {
		super.onDestroyView();
		// Same cleanup as onPause, plus clearing the player used to preview the clip.
		if (wakeLock.isHeld())
			wakeLock.release();
		if (voiceRecorder != null)
			voiceRecorder.discardRecording();
		if (voicePlayer != null) {
			voicePlayer.clear();
		}
	}

	/**
	 * Send validation, in order: at least one recipient, then text or an attachment, then text of
	 * at least 15 characters after leading spaces and at most 500 in total, then an allowed suffix
	 * on every attachment name; the first failing check shows its toast and stops.
	 */
	private void addSendAction() {
		LayoutInflater inflater = getLayoutInflater(null);
		TextView send = (TextView) inflater.inflate(
				R.layout.action_bar_action_item, null);
		send.setText(R.string.send);
		send.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				Utility.hideKeyboadr(getActivity(), msgEdit);
				String msgContent = msgEdit.getText().toString();
				if (selectedClassList.size() == 0
						&& selectedStudentList.size() == 0) {
					Toast.makeText(getActivity(), R.string.message_no_target,
							Toast.LENGTH_SHORT).show();
					return;
				}
				if (attachmentList.size() == 0
						&& StringUtil.isNullOrEmpty(msgContent)) {
					Toast.makeText(getActivity(), R.string.group_message_nothing, Toast.LENGTH_SHORT).show();
					return;
				}
				// removePreSpace strips only leading spaces, so "   hello" counts as 5 characters
				// and is rejected, while trailing spaces and tabs still count; the trim test
				// rejects all-whitespace text, which removePreSpace returns unchanged.
				if ((!StringUtil.isNullOrEmpty(msgContent)) && (removePreSpace(msgContent).length() < 15 || msgContent.trim().length() == 0)) {
					Toast.makeText(getActivity(), R.string.message_under_limit, Toast.LENGTH_SHORT).show();
					return;

				}
				if (!StringUtil.isNullOrEmpty(msgContent)) {
					// This limit counts the raw text, leading spaces included: 14 spaces before
					// 490 letters is 504 and is rejected.
					if (msgContent.length() > 500) {
						Toast.makeText(getActivity(),
								R.string.chat_text_too_more, Toast.LENGTH_SHORT)
								.show();
						return;
					}
				}
				// endsWith is case-sensitive, so a picture named "IMG.JPG" fails and the whole
				// send stops.
				for (MessageAttachment atta : attachmentList) {
					if (atta.fileName.endsWith(".amr")
							|| atta.fileName.endsWith(".jpg")
							|| atta.fileName.endsWith(".bmp")
							|| atta.fileName.endsWith(".png")) {

					} else {
						Toast.makeText(getActivity(), R.string.image_not_right,
								Toast.LENGTH_SHORT).show();
						return;
					}
				}
				checkTextContentAndSend();
			}
		});
		((BaseActionBarActivity) getActivity()).addRightAction(send);
	}


	/**
	 * Returns s from its first non-space character, so "  ab" gives "ab"; for an empty or
	 * all-space string the loop never breaks and s comes back as given.
	 */
	public static String removePreSpace(String s){
		for(int k=0;k<s.length();k++)
		{
			if(s.charAt(k)!=' ')
			{
				s=s.substring(k,s.length());
				break;
			}
		}
		return s;
	}


	/**
	 * Builds {"receiveList":[...]} with one object per selected class (type "C", name from
	 * buildClassTime) followed by one per selected student (type "S"); one class and one student
	 * give two entries. On a JSON error the trace is printed and the object built so far, possibly
	 * {}, is returned.
	 */
	private String buildReceiveList() {

		JSONObject objct = new JSONObject();
		try {
			JSONArray classArray = new JSONArray();
			for (String id : selectedClassList) {
				ClassBean cla = classMap.get(id);
				JSONObject b = new JSONObject();
				b.put("id", cla.classId);
				b.put("name", cla.buildClassTime());
				b.put("type", "C");
				classArray.put(b);
			}
			for (String key : selectedStudentList.keySet()) {
				final List<StudentBean> item = selectedStudentList.get(key);
				for (StudentBean stu : item) {
					JSONObject b = new JSONObject();
					b.put("id", stu.studentId);
					b.put("name", stu.name);
					b.put("type", "S");
					classArray.put(b);
				}
			}
			objct.put("receiveList", classArray);

		} catch (JSONException e) {
			e.printStackTrace();
		}
		return objct.toString();

	}

	/**
	 * The pencil tab sends the text through an async task reporting to SendTaskCallBack. Every
	 * other tab uploads attachmentList.get(0) with the text as body on a new thread, since
	 * sendmess returns its result directly, and posts 1 for success or 0 for failure to
	 * sendMsgHandler.
	 */
	private void sendGroupMessage(final String body) {
		if (selectedIndex == R.id.pencil) {
			SendGroupMessageTxtTask task = new SendGroupMessageTxtTask(
					getActivity(), buildReceiveList(), body,
					new SendTaskCallBack());
			task.execute();
		} else {

			new Thread(new Runnable() {
				public void run() {
					try {
						boolean success = SendGroupMessageTask.sendmess(
								JzhApplication.teacherId,
								JzhApplication.teacherName,
								body,
								buildReceiveList(), attachmentList.get(0));
						sendMsgHandler.sendEmptyMessage(success ? 1 : 0);
						
						// The preference defaults to "Y" when unset, so the extra statistics event
						// follows a successful send unless another value has been stored.
						String teacherChatState = (String) CommonUtils.getMySP(getActivity(), "user", "teacherChatState", String.class, "Y");
						if (success && "Y".equals(teacherChatState)) {
							UMengStatisHelper.statisticsByKey(getActivity(), "xes_t_open_undisturb_group_chat_count");
						}
					} catch (Exception e) {
						e.printStackTrace();
					}
				}
			}).start();

		}
	}

	/**
	 * Created without a Looper argument, so it delivers on the looper of the thread that
	 * constructs the fragment; the upload thread's results are handled there.
	 */
	Handler sendMsgHandler = new Handler() {
		public void handleMessage(Message msg) {
			if (progressDialog != null) {
				progressDialog.dismiss();
			}
			if (msg.what == 1) {
				// The statistics key follows the tab at send time: voice counts as audio, every
				// other attachment tab as image.
				if (selectedIndex == R.id.voice) {
					UMengStatisHelper.statisticsByKey(
							GroupMessageEditFragment.this.getActivity(),
							"xes_t_groupmessage_send_audio_count");
				} else {
					UMengStatisHelper.statisticsByKey(
							GroupMessageEditFragment.this.getActivity(),
							"xes_t_groupmessage_send_image_count");
				}

				// isAdded skips the UI work when the fragment was detached while the upload ran,
				// since getActivity() would then be null.
				if (isAdded()) {
					Toast.makeText(getActivity(),
							R.string.message_send_success, Toast.LENGTH_SHORT)
							.show();
					if (isOpenFromContactList) {
						Intent intent = new Intent(getActivity(),
								GroupMessageListActivity.class);
						startActivity(intent);
					}
					getActivity().finish();
				}
			} else {
				if (isAdded()) {
					showSendFaildDialog();
				}
			}
		}
	};

	/**
	 * Result handler for the text-only task; it mirrors sendMsgHandler's outcome handling but
	 * records the text statistics key.
	 */
	class SendTaskCallBack extends TaskCallback<Object, Object> {

		@Override
		public void onSuccess(Object content) {
			if (isAdded()) {
				if (progressDialog != null) {
					progressDialog.dismiss();
				}
				Toast.makeText(getActivity(),
						R.string.message_send_success, Toast.LENGTH_SHORT)
						.show();
				if (isOpenFromContactList) {
					Intent intent = new Intent(getActivity(),
							GroupMessageListActivity.class);
					startActivity(intent);
				}
				getActivity().finish();
				UMengStatisHelper.statisticsByKey(
						GroupMessageEditFragment.this.getActivity(),
						"xes_t_groupmessage_send_text_count");
			}
		}

		@Override
		public void onFailure(String failture) {
			if (isAdded()) {
				if (progressDialog != null) {
					progressDialog.dismiss();
				}
				showSendFaildDialog();
			}
		}
	}

	/**
	 * Rereads the text. If it contains URLs, ConvertLongUrlTask shortens them and each longUrl is
	 * replaced with its tinyUrl before sending; a failed conversion sends the original text. With
	 * no URLs it shows the progress dialog and sends directly.
	 */
	private void checkTextContentAndSend() {
		final String body = msgEdit.getText().toString();
		List<String> list = StringUtil.extractUrl(body);
		if (list.size() > 0) {
			JSONArray array = new JSONArray();
			for (String url : list) {
				array.put(url);
			}
			JSONObject json = new JSONObject();
			try {
				// The request body has the form {"urls":["..."]}, one string per extracted URL.
				json.put("urls", array);
			} catch (JSONException e) {
				e.printStackTrace();
			}
			ConvertLongUrlTask task = new ConvertLongUrlTask(getActivity(),
					json.toString(),
					new TaskCallback<ArrayList<UrlBean>, Object>() {

						@Override
						public void onSuccess(ArrayList<UrlBean> content) {
							if (content != null && content.size() > 0) {
								String newBody = body;
								for (UrlBean urlBean : content) {
									// String.replace swaps every occurrence, so a URL that appears
									// twice is shortened in both places.
									newBody = newBody.replace(urlBean.longUrl,
											urlBean.tinyUrl);
								}
								sendGroupMessage(newBody);
							} else {
								sendGroupMessage(body);
							}
						}

						@Override
						public void onPaserError(String content) {

						}

						@Override
						public void onFailure(String failture) {
							sendGroupMessage(body);

						}
					});
			task.execute();

		} else {
			if (progressDialog == null) {
				progressDialog = DialogUtils
						.progerssDialogSigle(getActivity());
			}
			// Not cancelable, so it stays until sendMsgHandler or SendTaskCallBack dismisses it.
			progressDialog.setCancelable(false);
			progressDialog.show();
			sendGroupMessage(body);
		}

	}

	/**
	 * Records a failure statistic and offers a retry; the positive button reruns
	 * checkTextContentAndSend, which rereads the text and repeats URL shortening.
	 */
	private void showSendFaildDialog() {
		UMengStatisHelper.statisticsByKey(getActivity(), "xes_t_groupmessage_send_fail_count");
		DialogUtils.dialogCancelSure(getActivity(),new DialogUtils.SetDoubleDataListener() {

					@Override
					public String setTitle() {
						return getString(R.string.message_send_failed);
					}

					@Override
					public void setPositiveButton(AlertDialog dialog) {
						checkTextContentAndSend();
						dialog.dismiss();

					}

					@Override
					public String setMessage() {
						return getString(R.string.message_send_failed_reason);
					}

					@Override
					public void setCancelButton(AlertDialog dialog) {
						dialog.dismiss();

					}
				}, getString(R.string.cancel), getString(R.string.send_again));

	}

	/**
	 * Rebuilds the chip row from scratch: one removable chip per selected class, then one per
	 * student in each group, or hides the row when nothing is selected. Each delete button changes
	 * the selection and calls addContact again, so the row matches the collections after a delete.
	 */
	private void addContact() {
		if ((selectedClassList == null || selectedClassList.size() == 0)
				&& (selectedStudentList == null || selectedStudentList.size() == 0)) {
			contactContainer.setVisibility(View.GONE);
			return;
		} else {

			contactContainer.setVisibility(View.VISIBLE);
			contactContainer.removeAllViews();
			Iterator<String> iterator = selectedClassList.iterator();
			while (iterator.hasNext()) {
				final String id = iterator.next();
				final ClassBean cla = classMap.get(id);
				LayoutInflater inflater = getLayoutInflater(null);
				View v = inflater.inflate(R.layout.contact_delete, null);
				TextView name = (TextView) v.findViewById(R.id.contact_name);
				ImageView delete = (ImageView) v.findViewById(R.id.delete);
				name.setText(cla.buildClassTime() + "");
				contactContainer.addView(v);
				delete.setOnClickListener(new View.OnClickListener() {

					@Override
					public void onClick(View v) {
						selectedClassList.remove(id);
						addContact();

					}
				});
			}
			for (final String key : selectedStudentList.keySet()) {
				final List<StudentBean> item = selectedStudentList.get(key);
				for (final StudentBean stu : item) {
					LayoutInflater inflater = getLayoutInflater(null);
					View v = inflater.inflate(R.layout.contact_delete, null);
					TextView name = (TextView) v.findViewById(R.id.contact_name);
					ImageView delete = (ImageView) v.findViewById(R.id.delete);
					name.setText(stu.name);
					contactContainer.addView(v);
					delete.setOnClickListener(new View.OnClickListener() {

						@Override
						public void onClick(View v) {
							deleteStuInList(stu, item);
							// Dropping an emptied group keeps selectedStudentList.size()
							// meaningful for the hide check above and for the send button's
							// no-target check.
							if (item.size() == 0) {
								selectedStudentList.remove(key);
							}
							addContact();

						}
					});
				}

			}

		}

	}

	/**
	 * Matches by studentId, not object identity, so an equal-id bean from another source is
	 * removed too.
	 */
	private void deleteStuInList(StudentBean stu, List<StudentBean> list) {
		for (int i = 0; list != null && i < list.size(); i++) {
			if (list.get(i).studentId.equals(stu.studentId)) {
				list.remove(i);
			}
		}

	}

	/**
	 * Redraws every attachment: a voice clip fills audioView with its name, file size and a
	 * play/stop toggle, and an image is loaded into imageView. Attachments of one kind share the
	 * same views, so the last one drawn is what shows.
	 */
	private void fillContent() {
		if (attachmentList == null || attachmentList.size() == 0) {
			return;
		} else {
			for (int j = 0; j < attachmentList.size(); j++) {
				final MessageAttachment attachment = attachmentList.get(j);
				if (attachment.type == MessageAttachment.TYPE_VOICE) {
					final ImageView audio = (ImageView) audioView
							.findViewById(R.id.attachment_icon);
					TextView name = (TextView) audioView
							.findViewById(R.id.attachment_name);
					TextView size = (TextView) audioView
							.findViewById(R.id.attachment_summary);
					name.setText(attachment.fileName);
					File file = new File(attachment.fileUrl);
					// The size label is set only when the file exists; otherwise it keeps its
					// previous text.
					if (file.exists()) {
						size.setText(Utility.longSize2Str(file.length()));
					}
					audio.setImageResource(R.drawable.audio_play);
					audio.setOnClickListener(new View.OnClickListener() {

						@Override
						public void onClick(View arg0) {
							if (voicePlayer == null) {
								voicePlayer = new AudioPlayer();
							}
							// One tap toggles: stop if something is playing, otherwise play this
							// clip, passing the icon view to the player.
							if (voicePlayer.isPlaying) {
								voicePlayer.stopOldPalyer();
							} else
								voicePlayer.play(attachment.fileUrl, audio);
						}
					});

				} else {
					ImageLoader.getInstance().displayImage(
							"file://" + attachment.fileUrl, imageView, null,
							new ImageLoadingListener() {

								@Override
								public void onLoadingStarted(String imageUri,
										View view) {

								}

								@Override
								public void onLoadingFailed(String imageUri,
										View view, FailReason failReason) {

								}

								@Override
								public void onLoadingComplete(String imageUri,
										View view, Bitmap loadedImage) {
									if (isAdded()) {
										int width = imageView.getMeasuredWidth();
										int bitmapW = loadedImage.getWidth();
										int bitmapH = loadedImage.getHeight();
										// Keeps the aspect ratio at the measured width: width 720
										// and a 1000 x 500 bitmap give 720 * 500 / 1000 = 360,
										// with integer division truncating.
										int height = width * bitmapH / bitmapW;
										LinearLayout.LayoutParams params2 = (LinearLayout.LayoutParams) imageView
												.getLayoutParams();
										params2.width = width;
										params2.height = height;
										imageView.setLayoutParams(params2);
										imageView.setImageBitmap(loadedImage);
									}
								}

								@Override
								public void onLoadingCancelled(String imageUri,
										View view) {

								}
							}, null);
					imageView.setOnClickListener(new View.OnClickListener() {

						@Override
						public void onClick(View v) {
							Intent intent = new Intent(getActivity(),
									ViewImageActivity.class);
							intent.putExtra("file_path", attachment.fileUrl);
							intent.putExtra("file_name", attachment.fileName);
							startActivity(intent);
						}
					});
					imageView.setVisibility(View.VISIBLE);
				}
			}
		}
	}

	/**
	 * Request codes that let onActivityResult tell a gallery pick from a camera capture.
	 */
	public static final int REQUEST_CODE_PICTURE = 1111;
	public static final int REQUEST_CODE_CAMERA = 2222;

	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		// The result code is not examined; a returned URI with an existing file, or an existing
		// camera file, is what decides whether an image is added.
		super.onActivityResult(requestCode, resultCode, data);
		if (requestCode == REQUEST_CODE_PICTURE) {
			if (data != null) {
				Uri selectedImage = data.getData();
				if (selectedImage != null) {
					bottomLayout.setVisibility(View.GONE);
					String imageString = getPicturePath(selectedImage);
					if (imageString != null) {
						File file = new File(imageString);
						if (file.exists()) {
							MessageAttachment att = new MessageAttachment();
							att.fileName = new File(imageString).getName();
							att.fileUrl = imageString;
							att.type = MessageAttachment.TYPE_IMG;
							attachmentList.add(att);
							fillContent();
						}
					}
				}
			}
		} else if (requestCode == REQUEST_CODE_CAMERA) {
			// cameraFile was set in selectPicFromCamera before the camera opened, and the camera
			// writes to it through EXTRA_OUTPUT.
			if (cameraFile != null && cameraFile.exists()) {
				bottomLayout.setVisibility(View.GONE);
				MessageAttachment att = new MessageAttachment();
				att.fileName = cameraFile.getName();
				att.fileUrl = cameraFile.getAbsolutePath();
				att.type = MessageAttachment.TYPE_IMG;
				attachmentList.add(att);
				fillContent();
			}
		}
	}

	/**
	 * Resolves a picked image to a path through the MediaStore DATA column when the resolver
	 * returns a cursor, otherwise by treating the URI path as a file path. Missing paths and files
	 * over 5 * 1024 * 1024 = 5,242,880 bytes show a toast and return null, which onActivityResult
	 * treats as no image.
	 */
	private String getPicturePath(Uri selectedImage) {
		String[] filePathColumn = { MediaStore.Images.Media.DATA };
		String picturePath = null;
		Cursor cursor = getActivity().getContentResolver().query(
				selectedImage, null, null, null, null);
		if (cursor != null) {
			int columnIndex = cursor.getColumnIndex(filePathColumn[0]);
			if (cursor.moveToFirst() && columnIndex >= 0)
				picturePath = cursor.getString(columnIndex);
			cursor.close();
			// The literal string "null" counts the same as a missing path.
			if (picturePath == null || picturePath.equals("null")) {
				Toast toast = Toast
						.makeText(getActivity(), "找不到图片", Toast.LENGTH_SHORT);
				toast.setGravity(Gravity.CENTER, 0, 0);
				toast.show();
				return null;
			}
			final File file = new File(picturePath);
			// File.length() is 0 for a nonexistent path, so such a file passes here and
			// onActivityResult's exists() test rejects it.
			if (file.length() > 5 * 1024 * 1024) {
				Toast.makeText(getActivity(),
						R.string.group_message_attachment_above_limit,
						Toast.LENGTH_SHORT).show();
				return null;
			}
		} else {
			File file = new File(selectedImage.getPath());
			if (!file.exists()) {
				Toast toast = Toast
						.makeText(getActivity(), "找不到图片", Toast.LENGTH_SHORT);
				toast.setGravity(Gravity.CENTER, 0, 0);
				toast.show();
				return null;

			} else if (file.length() > 5 * 1024 * 1024) {
				Toast.makeText(getActivity(),
						R.string.group_message_attachment_above_limit,
						Toast.LENGTH_SHORT).show();
				return null;
			}
			return selectedImage.getPath();
		}
		return picturePath;
	}

	public void selectPicFromLocal() {
		Intent intent;
		// Below API level 19 a generic content chooser is used; from 19 on, a pick from the
		// external images collection.
		if (Build.VERSION.SDK_INT < 19) {
			intent = new Intent(Intent.ACTION_GET_CONTENT);
		} else {
			intent = new Intent(Intent.ACTION_PICK,
					MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
		}
		// The type is set together with the data so the gallery URI is kept.
		intent.setDataAndType(intent.getData(), "image/*");
		startActivityForResult(intent, REQUEST_CODE_PICTURE);

	}

	protected File cameraFile;

	/**
	 * Creates a timestamped image_<millis>.jpg target under the image directory, makes its parent
	 * directories and asks the camera to write there; the result comes back under
	 * REQUEST_CODE_CAMERA.
	 */
	public void selectPicFromCamera() {
		if (!Utility.isExitsSdcard()) {
			Toast.makeText(getActivity(), "SD卡不存在，不能拍照",
					Toast.LENGTH_SHORT).show();
			return;
		}
		cameraFile = new File(PathUtil.getInstance().getImagePath(), "image_"
				+ System.currentTimeMillis() + ".jpg");
		cameraFile.getParentFile().mkdirs();
		startActivityForResult(
				new Intent(MediaStore.ACTION_IMAGE_CAPTURE).putExtra(
						MediaStore.EXTRA_OUTPUT, Uri.fromFile(cameraFile)),
				REQUEST_CODE_CAMERA);
	}

	/**
	 * Confirms a switch that discards content: accepting clears the text and attachments, resets
	 * imageView to an empty full-width, wrap-content image, runs the tapped tab's action and
	 * selects the tab. The message differs when the tapped tab is already current.
	 */
	private void showChangeDialog(final int id) {
		DialogUtils.dialogCancelSureForNoTitle(this.getActivity(),
				new DialogUtils.SetDoubleDataForNoTitleListener() {

					@Override
					public void setPositiveButton(AlertDialog dialog) {
						msgEdit.setText("");
						attachmentList.clear();
						imageView.setImageResource(android.R.color.transparent);
						LinearLayout.LayoutParams params2 = (LinearLayout.LayoutParams) imageView
								.getLayoutParams();
						params2.width = LinearLayout.LayoutParams.MATCH_PARENT;
						params2.height = LinearLayout.LayoutParams.WRAP_CONTENT;
						imageView.setLayoutParams(params2);
						dialog.dismiss();
						// The pencil tab has no action here, so only setSelected runs for it.
						switch (id) {
						case R.id.camera:
							selectPicFromCamera();
							break;
						case R.id.picture:
							selectPicFromLocal();
							break;
						case R.id.voice:
							bottomLayout.setVisibility(View.VISIBLE);
						}
						setSelected(id);

					}

					@Override
					public String setMessage() {
						if (selectedIndex == id)
							return getString(R.string.groupmessage_edit_change_tab_warm);
						return getString(R.string.delete_warm);
					}

					@Override
					public void setCancelButton(AlertDialog dialog) {
						dialog.dismiss();
					}
				});

	}

	/**
	 * Defaults to the text tab; sendGroupMessage and sendMsgHandler read it to choose the send
	 * path and statistics key.
	 */
	private int selectedIndex = R.id.pencil;

	/**
	 * Selects exactly one tab button and shows only its editor: the image view for camera and
	 * picture, the clip view for voice when the first attachment is a voice clip, the text field
	 * for pencil. Any other id only updates selectedIndex.
	 */
	private void setSelected(int id) {
		selectedIndex = id;
		switch (id) {
		case R.id.camera:
			pencilTv.setSelected(false);
			pictureTv.setSelected(false);
			cameraTv.setSelected(true);
			voiceTv.setSelected(false);
			imageView.setVisibility(View.VISIBLE);
			msgEdit.setVisibility(View.GONE);
			audioView.setVisibility(View.GONE);
			break;
		case R.id.picture:
			pencilTv.setSelected(false);
			pictureTv.setSelected(true);
			cameraTv.setSelected(false);
			voiceTv.setSelected(false);
			imageView.setVisibility(View.VISIBLE);
			msgEdit.setVisibility(View.GONE);
			audioView.setVisibility(View.GONE);
			break;
		case R.id.voice:
			pencilTv.setSelected(false);
			pictureTv.setSelected(false);
			cameraTv.setSelected(false);
			voiceTv.setSelected(true);
			if (attachmentList.size() > 0 && attachmentList.get(0).type == MessageAttachment.TYPE_VOICE) {
				audioView.setVisibility(View.VISIBLE);
			} else {
				audioView.setVisibility(View.GONE);
			}
			imageView.setVisibility(View.GONE);
			msgEdit.setVisibility(View.GONE);
			break;
		case R.id.pencil:
			pencilTv.setSelected(true);
			pictureTv.setSelected(false);
			cameraTv.setSelected(false);
			voiceTv.setSelected(false);
			msgEdit.setVisibility(View.VISIBLE);
			audioView.setVisibility(View.GONE);
			imageView.setVisibility(View.GONE);
			break;
		}

	}
	/**
	 * True when there is non-blank text or at least one attachment; the tab buttons switch
	 * directly only when this condition is false.
	 */
	public boolean isHasContent(){
		if(msgEdit.getText().toString().trim().length() <= 0
				&& attachmentList.size() <= 0){
			return false;
		}else{
			return true;
		}
	}

}
