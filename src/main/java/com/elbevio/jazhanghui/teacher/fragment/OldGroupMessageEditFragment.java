/*
 * Lets a teacher compose and send a group message to selected classes and students, with up to
 * five image or voice attachments taken from the camera, the gallery or a hold-to-record button.
 * Recipients live in three shared collections that are handed by reference to ContactListFragment,
 * and onResume redraws the recipient chips and attachment rows from them, so edits made there show
 * up on return. Sending runs from the action-bar button through validation, then
 * checkTextContentAndSend (optional URL shortening via ConvertLongUrlTask), then sendGroupMessage
 * on a worker thread, whose result reaches sendMsgHandler on the UI thread. That handler either
 * finishes the activity after a short delay or offers a retry dialog. The wake lock and recorder
 * are released or discarded in onPause and onDestroyView.
 */
package com.elbevio.jazhanghui.teacher.fragment;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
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
import android.view.View.OnClickListener;
import android.view.View.OnFocusChangeListener;
import android.view.View.OnTouchListener;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.easemob.chatuidemo.adapter.VoicePlayClickListener;
import com.easemob.util.PathUtil;
import com.easemob.util.VoiceRecorder;
import com.elbevio.jazhanghui.teacher.activity.GroupMessageListActivity;
import com.elbevio.jazhanghui.teacher.activity.JzhApplication;
import com.elbevio.jazhanghui.teacher.activity.R;
import com.elbevio.jazhanghui.teacher.activity.ViewImageActivity;
import com.elbevio.jazhanghui.teacher.adapter.VoicePlayer;
import com.elbevio.jazhanghui.teacher.activity.BaseActionBarActivity;
import com.elbevio.jazhanghui.teacher.dto.ClassBean;
import com.elbevio.jazhanghui.teacher.dto.MessageAttachment;
import com.elbevio.jazhanghui.teacher.dto.StudentBean;
import com.elbevio.jazhanghui.teacher.dto.UrlBean;
import com.elbevio.jazhanghui.teacher.httpTask.ConvertLongUrlTask;
import com.elbevio.jazhanghui.teacher.httpTask.SendGroupMessageTask;
import com.elbevio.jazhanghui.teacher.httpTask.TaskCallback;
import com.elbevio.jazhanghui.teacher.utils.DialogUtils;
import com.elbevio.jazhanghui.teacher.utils.StringUtil;
import com.elbevio.jazhanghui.teacher.utils.Utility;
import com.elbevio.jazhanghui.teacher.views.FlowLayout;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class OldGroupMessageEditFragment extends com.elbevio.jazhanghui.teacher.base.BaseFragment {

    /**
     * Attachments in the order they were added. The rows in fillAttachment are rebuilt from this
     * list, and their delete handlers remove by position, so every change to it must be followed
     * by fillAttachment.
     */
    private final List<MessageAttachment> attachmentList = new ArrayList<MessageAttachment>();
    /**
     * Looks up a ClassBean by classId. selectedClassList stores only ids, so every selected id
     * needs an entry here; sendGroupMessage and addContact dereference the lookup result directly.
     */
    private final Map<String, ClassBean> classMap = new HashMap<String, ClassBean>();
    /**
     * Ids of the selected classes. The same instance is passed to ContactListFragment, which edits
     * it in place.
     */
    private final Set<String> selectedClassList = new HashSet<String>();
    /**
     * Selected students grouped under a key. Lists are dropped once their last student is deleted,
     * so an empty map means no students are selected.
     */
    private final Map<String, List<StudentBean>> selectedStudentList = new HashMap<String, List<StudentBean>>();
    private ImageView addContact;
    private ImageView addFile;
    private EditText msgEdit;

    /**
     * Request codes told apart in onActivityResult; the camera path relies on cameraFile rather
     * than on returned data.
     */
    public static final int REQUEST_CODE_PICTURE = 1111;
    public static final int REQUEST_CODE_CAMERA = 2222;

    private FlowLayout contactContainer;
    private LinearLayout attachmentContainer;

    private View fileLayout;
    private View bottomLayout;

    private TextView bottomCancel;

    private TextView cameraTv;
    private TextView pictureTv;
    private TextView voiceTv;

    private View menuLayout;
    private View voiceRecordlLayout;

    private ImageView voiceRecordImg;
    private TextView voiceRecordState;

    /**
     * Full wake lock, acquired only while a voice clip is being recorded.
     */
    private PowerManager.WakeLock wakeLock;
    private VoiceRecorder voiceRecorder;
    private VoicePlayer voicePlayer;

    /**
     * True when the fragment was opened with a class argument; after a successful send, this also
     * starts GroupMessageListActivity before finishing.
     */
    private boolean isOpenFromContactList = false;
    /**
     * Output file for the camera capture. It is set in selectPicFromCamera and read back in
     * onActivityResult.
     */
    protected File cameraFile;
    /**
     * Label of the voice clip last handed to VoicePlayer.play. It lets a tap on the same label
     * stop playback instead of restarting it.
     */
    private TextView oldVoice;
    /**
     * Created lazily on the first send without URLs, then reused.
     */
    private Dialog progressDialog;

    @Override
    public void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The optional "CLASS" argument preselects one class, so the message opens with that
        // recipient already chosen.
        Bundle data = getArguments();
        if (data != null) {
            ClassBean classBean = (ClassBean) data.getSerializable("CLASS");
            if (classBean != null) {
                classMap.put(classBean.classId, classBean);
                selectedClassList.add(classBean.classId);
                isOpenFromContactList = true;
            }
        }
    }

    @Override
    public View onCreateView(final LayoutInflater inflater, final ViewGroup container,
            final Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.group_message_edit, container, false);
        initView(v);
        return v;
    }

    @Override
    public void onActivityCreated(final Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        PowerManager pm = (PowerManager) getActivity().getSystemService(Context.POWER_SERVICE);
        // The wake lock is created here, and the lifecycle methods below call isHeld on it, so it
        // must exist before onPause can run.
        wakeLock = pm.newWakeLock(PowerManager.FULL_WAKE_LOCK, this.getClass().getName());
        voicePlayer = new VoicePlayer();
    }

    private void initView(final View v) {
        contactContainer = (FlowLayout) v.findViewById(R.id.group_message_edit_contacts_container);
        attachmentContainer = (LinearLayout) v.findViewById(R.id.group_msg_edit_attachments);
        fileLayout = v.findViewById(R.id.group_msg_edit_attachments_layout);
        addContact = (ImageView) v.findViewById(R.id.add_contact);
        addFile = (ImageView) v.findViewById(R.id.add_file);
        msgEdit = (EditText) v.findViewById(R.id.group_msg_edit_content);
        bottomLayout = v.findViewById(R.id.bottom_action_layout);
        bottomCancel = (TextView) v.findViewById(R.id.bottom_cancel);
        cameraTv = (TextView) v.findViewById(R.id.camera);
        pictureTv = (TextView) v.findViewById(R.id.picture);
        voiceTv = (TextView) v.findViewById(R.id.voice);

        menuLayout = v.findViewById(R.id.menu_layout);
        voiceRecordlLayout = v.findViewById(R.id.voice_record_layout);
        voiceRecordImg = (ImageView) v.findViewById(R.id.voice_record_image);
        voiceRecordState = (TextView) v.findViewById(R.id.voice_record_state);

        addContact.setOnClickListener(new OnClickListener() {

            @Override
            public void onClick(final View view) {
                // The three collections are passed by reference; the contact screen edits them in
                // place, and onResume later redraws the chips.
                Utility.hideKeyboadr(getActivity(), msgEdit);
                ((BaseActionBarActivity) getActivity()).openFragment(
                        new ContactListFragment(selectedClassList, selectedStudentList, classMap),
                        ContactListFragment.class.getName(), true);
            }
        });

        msgEdit.setOnFocusChangeListener(new OnFocusChangeListener() {

            @Override
            public void onFocusChange(final View v, final boolean hasFocus) {
                // Focusing the text field hides the attachment panel so the panel and the keyboard
                // are not shown together.
                if (hasFocus) {
                    bottomLayout.setVisibility(View.GONE);
                }

            }
        });

        addFile.setOnClickListener(new OnClickListener() {

            @Override
            public void onClick(final View view) {
                // Caps attachments at five. The 10 MB per file stated in the toast is checked only
                // in getPicturePath for plain file URIs.
                if (attachmentList.size() >= 5) {
                    Toast.makeText(getActivity(), "最多5个附件，每个附件不能大于10M", Toast.LENGTH_LONG).show();
                }
                else {
                    bottomLayout.setVisibility(View.VISIBLE);
                    menuLayout.setVisibility(View.VISIBLE);
                    Utility.hideKeyboadr(getActivity(), msgEdit);
                }
            }
        });

        bottomCancel.setOnClickListener(new OnClickListener() {

            @Override
            public void onClick(final View v) {
                bottomLayout.setVisibility(View.GONE);

            }
        });

        cameraTv.setOnClickListener(new OnClickListener() {

            @Override
            public void onClick(final View v) {
                selectPicFromCamera();
            }
        });

        pictureTv.setOnClickListener(new OnClickListener() {

            @Override
            public void onClick(final View v) {
                selectPicFromLocal();

            }
        });

        voiceTv.setOnClickListener(new OnClickListener() {

            @Override
            public void onClick(final View v) {
                // Swaps the attachment menu for the record button inside the same bottom panel.
                menuLayout.setVisibility(View.GONE);
                voiceRecordlLayout.setVisibility(View.VISIBLE);

            }
        });

        // Hold-to-record: press starts recording, release keeps the clip unless the finger ends
        // above the button, and other actions such as cancel discard it.
        voiceRecordImg.setOnTouchListener(new OnTouchListener() {
            // Kept across touch events so ACTION_UP can stop the animation that ACTION_DOWN
            // started.
            private AnimationDrawable anim;

            @Override
            public boolean onTouch(final View v, final MotionEvent event) {
                boolean ret = false;
                switch (event.getAction()) {
                case MotionEvent.ACTION_DOWN:
                    if (!Utility.isExitsSdcard()) {
                        Toast.makeText(getActivity(), "发送语音需要sdcard支持！", Toast.LENGTH_SHORT).show();
                        return false;
                    }

                    try {
                        v.setPressed(true);
                        voiceRecordImg.setImageResource(R.anim.anim_recording);
                        voiceRecordState.setVisibility(View.INVISIBLE);
                        anim = (AnimationDrawable) voiceRecordImg.getDrawable();
                        anim.start();
                        // Keeps the screen on while recording. Every exit from recording (release,
                        // failure, onPause, onDestroyView) releases it.
                        wakeLock.acquire();
                        // Playback started through the static listener is stopped first, so
                        // recording and playback never overlap from that source.
                        if (VoicePlayClickListener.isPlaying) {
                            VoicePlayClickListener.currentPlayListener.stopPlayVoice();
                        }
                        if (voiceRecorder == null) {
                            voiceRecorder = new VoiceRecorder(new Handler());
                        }
                        // The clip is named from the current time; the first argument is passed as
                        // null.
                        voiceRecorder.startRecording(null, "voice_" + System.currentTimeMillis(), getActivity());
                        ret = true;
                    } catch (Exception e) {
                        e.printStackTrace();
                        ret = false;
                        v.setPressed(false);
                        if (wakeLock.isHeld()) {
                            wakeLock.release();
                        }
                        if (voiceRecorder != null) {
                            voiceRecorder.discardRecording();
                        }
                        Toast.makeText(getActivity(), R.string.recoding_fail, Toast.LENGTH_SHORT).show();
                    }
                    break;
                case MotionEvent.ACTION_UP:
                    ret = true;
                    v.setPressed(false);
                    if (anim != null) {
                        anim.stop();
                    }
                    voiceRecordImg.setImageResource(R.drawable.voice_recoder_btn);
                    voiceRecordState.setVisibility(View.VISIBLE);
                    if (wakeLock.isHeld()) {
                        wakeLock.release();
                    }
                    // getY is relative to the button, so a negative value means the finger was
                    // lifted above its top edge; that counts as cancelling.
                    if (event.getY() < 0) {
                        voiceRecorder.discardRecording();
                    }
                    else { // 正常录制结束
                        try {
                            // A positive length is kept as the clip's voiceLength. For example,
                            // length 7 gives the name "voice_<millis>__7.amr" and the label 7".
                            int length = voiceRecorder.stopRecoding();
                            if (length > 0) {
                                MessageAttachment attacha = new MessageAttachment();
                                // The .amr suffix lets this attachment pass the extension check in
                                // the send button.
                                attacha.fileName = "voice_" + System.currentTimeMillis() + "__" + length + ".amr";
                                attacha.fileUrl = voiceRecorder.getVoiceFilePath();
                                attacha.type = MessageAttachment.TYPE_VOICE;
                                attacha.voiceLength = length;
                                attachmentList.add(attacha);
                                bottomLayout.setVisibility(View.GONE);
                                fillAttachment();
                            }
                            else if (length == -1011) {
                                bottomLayout.setVisibility(View.GONE);
                                Toast.makeText(getActivity(), "无录音权限", Toast.LENGTH_SHORT).show();
                            }
                            else {
                                Toast.makeText(getActivity(), "录音时间太短", Toast.LENGTH_SHORT).show();
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                    break;
                // Consuming MOVE keeps the gesture alive, so ACTION_UP is still delivered.
                case MotionEvent.ACTION_MOVE:
                    ret = true;
                    break;
                // Covers ACTION_CANCEL and other actions; the recording is discarded, but the
                // button image and wake lock are left as they are.
                default:
                    ret = false;
                    if (voiceRecorder != null) {
                        voiceRecorder.discardRecording();
                    }
                    break;
                }

                return ret;
            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs on every return to the screen. It resets the title, re-adds the send action and
        // rebuilds chips and attachments from the shared state.
        setBackText("");
        setTitle(getString(R.string.title_group_message_edit));
        addSendAction();
        addContact();
        fillAttachment();
    }

    @Override
    public void onPause() {
        super.onPause();
        // Leaving the screen mid-recording drops the partial clip and releases the wake lock.
        if (wakeLock.isHeld()) {
            wakeLock.release();
        }
        if (voiceRecorder != null) {
            voiceRecorder.discardRecording();
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (wakeLock.isHeld()) {
            wakeLock.release();
        }
        if (voiceRecorder != null) {
            voiceRecorder.discardRecording();
        }
        // The player is cleared only here, when the view is torn down, not on pause.
        if (voicePlayer != null) {
            voicePlayer.clear();
        }
    }

    private void addSendAction() {
        // A fresh send button is inflated on each onResume and handed to the host activity's
        // addRightAction.
        LayoutInflater inflater = getLayoutInflater(null);
        TextView view = (TextView) inflater.inflate(R.layout.action_bar_action_item, null);
        view.setText(R.string.send);
        view.setOnClickListener(new OnClickListener() {

            @Override
            public void onClick(final View v) {
                Utility.hideKeyboadr(getActivity(), msgEdit);

                String msgContent = msgEdit.getText().toString();
                // Checks run in order and the first failing one shows its toast: no recipients,
                // text too short, text too long, then bad attachment types.
                if (selectedClassList.size() == 0 && selectedStudentList.size() == 0) {
                    Toast.makeText(getActivity(), R.string.message_no_target, Toast.LENGTH_SHORT).show();
                }
                else if (StringUtil.isNullOrEmpty(msgContent) || removePreSpace(msgContent).length() < 15
                        || msgContent.trim().length() == 0) {
                    Toast.makeText(getActivity(), R.string.message_under_limit, Toast.LENGTH_SHORT).show();
                }
                else if (msgContent.length() > 500) {
                    Toast.makeText(getActivity(), R.string.chat_text_too_more, Toast.LENGTH_SHORT).show();
                }
                else {
                    //  检查列表中是否有不正确的文件类型
                    for (MessageAttachment atta : attachmentList) {
                        // The extension check is case-sensitive. Camera files end in .jpg and
                        // voice clips in .amr, so only gallery picks with other suffixes (for
                        // example .jpeg or .JPG) block the send.
                        if (!(atta.fileName.endsWith(".amr") || atta.fileName.endsWith(".jpg")
                                || atta.fileName.endsWith(".bmp") || atta.fileName.endsWith(".png"))) {
                            Toast.makeText(getActivity(), R.string.image_not_right, Toast.LENGTH_SHORT).show();
                            return;
                        }
                    }

                    checkTextContentAndSend();
                }
            }

        });
        ((BaseActionBarActivity) getActivity()).addRightAction(view);

    }

    /**
     * 平滑信息,去除信息前面的空格
     */
    public static String removePreSpace(final String s) {
        // Strips only ' ' characters from the front. A string made only of spaces is returned
        // unchanged, because no non-space character is found. A null argument throws when length()
        // is called.
        String ss = s;

        for (int i = 0; i < ss.length(); i++) {
            if (ss.charAt(i) != ' ') {
                ss = ss.substring(i, ss.length());
                break;
            }
        }

        return ss;
    }

    private void sendGroupMessage(final String body) {
        // The network call cannot run on the UI thread. The thread reads the shared recipient and
        // attachment collections directly.
        new Thread(new Runnable() {

            @Override
            public void run() {
                JSONObject objct = new JSONObject();
                try {
                    // classArray ends up holding both classes (recType "c", named by
                    // buildClassTime) and students (recType "s", named by name). For example, one
                    // class and two students give three entries under "receiveList".
                    JSONArray classArray = new JSONArray();
                    for (String id : selectedClassList) {
                        ClassBean cla = classMap.get(id);
                        JSONObject claItem = new JSONObject();
                        claItem.put("receiveid", cla.classId);
                        claItem.put("receivename", cla.buildClassTime());
                        claItem.put("recType", "c");
                        classArray.put(claItem);
                    }

                    for (String key : selectedStudentList.keySet()) {
                        List<StudentBean> item = selectedStudentList.get(key);
                        for (StudentBean stu : item) {
                            JSONObject stuItem = new JSONObject();
                            stuItem.put("receiveid", stu.studentId);
                            stuItem.put("receivename", stu.name);
                            stuItem.put("recType", "s");
                            classArray.put(stuItem);
                        }
                    }
                    objct.put("receiveList", classArray);
                } catch (JSONException e) {
                    e.printStackTrace();
                }

                boolean success = false;

                try {
                    // Each attachment is sent with the text in its own request, until one fails.
                    // Without attachments nothing is sent and the handler gets a failure.
                    for (MessageAttachment attachment : attachmentList) {
                        success = SendGroupMessageTask.sendmess(JzhApplication.teacherId, JzhApplication.teacherName,
                                body, objct.toString(), attachment);
                        if (!success) {
                            break;
                        }
                    }
                    // The handler reads what 1 as success and 0 as failure.
                    sendMsgHandler.sendEmptyMessage(success ? 1 : 0);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }).start();

    }

    /**
     * 检查短信内容是否包含可转换的长连接，如果有则转换；如果没有直接发送
     */
    private void checkTextContentAndSend() {
        final String body = msgEdit.getText().toString();
        // Each URL found in the body is collected into {"urls":[...]} and sent to the converter
        // before the message itself.
        List<String> list = StringUtil.extractUrl(body);
        if (list.size() > 0) {
            JSONArray array = new JSONArray();
            for (String url : list) {
                array.put(url);
            }
            JSONObject json = new JSONObject();
            try {
                json.put("urls", array);
            } catch (JSONException e) {
                e.printStackTrace();
            }

            // The callback replaces every occurrence of each returned longUrl with its tinyUrl.
            // For example, a body containing L twice, with a response pairing L to T, is sent with
            // T in both places. An empty or null response sends the body unchanged.
            ConvertLongUrlTask task = new ConvertLongUrlTask(getActivity(), json.toString(),
                    new TaskCallback<ArrayList<UrlBean>, Object>() {

                        @Override
                        public void onSuccess(final ArrayList<UrlBean> content) {
                            String newBody = body;
                            if (content != null && content.size() > 0) {
                                for (UrlBean urlBean : content) {
                                    newBody = newBody.replace(urlBean.longUrl, urlBean.tinyUrl);
                                }
                                sendGroupMessage(newBody);
                            }
                            else {
                                sendGroupMessage(body);
                            }
                        }

                        // A parse error does nothing here, so no message is sent on that path.
                        @Override
                        public void onPaserError(final String content) {
                        }

                        @Override
                        public void onFailure(final String failture) {
                            sendGroupMessage(body);
                        }
                    });
            task.execute();
        }
        else {
            // The progress dialog is shown only on this no-URL path; sendMsgHandler dismisses it
            // if it is showing.
            if (progressDialog == null) {
                progressDialog = DialogUtils.progerssDialogSigle(getActivity());
            }
            progressDialog.setCancelable(false);
            progressDialog.show();
            sendGroupMessage(body);
        }
    }

    /**
     * Rebuilds the recipient chips from the shared collections. The container is hidden when
     * nothing is selected. Each delete handler edits the collections and calls this method again
     * to redraw.
     */
    private void addContact() {

        if ((selectedClassList == null || selectedClassList.size() == 0)
                && (selectedStudentList == null || selectedStudentList.size() == 0)) {
            contactContainer.setVisibility(View.GONE);
            return;
        }

        contactContainer.setVisibility(View.VISIBLE);
        contactContainer.removeAllViews();
        for (final String id : selectedClassList) {
            ClassBean cla = classMap.get(id);
            View v = getLayoutInflater(null).inflate(R.layout.contact_delete, null);
            TextView name = (TextView) v.findViewById(R.id.contact_name);
            ImageView delete = (ImageView) v.findViewById(R.id.delete);
            name.setText(cla.buildClassTime());
            contactContainer.addView(v);
            delete.setOnClickListener(new OnClickListener() {

                @Override
                public void onClick(final View v) {
                    // Only the id is removed. The classMap entry stays, so the class can be
                    // selected again without another lookup.
                    selectedClassList.remove(id);
                    addContact();
                }
            });
        }

        for (final String key : selectedStudentList.keySet()) {
            final List<StudentBean> item = selectedStudentList.get(key);
            for (final StudentBean stu : item) {
                View v = getLayoutInflater(null).inflate(R.layout.contact_delete, null);
                TextView name = (TextView) v.findViewById(R.id.contact_name);
                ImageView delete = (ImageView) v.findViewById(R.id.delete);
                name.setText(stu.name);
                contactContainer.addView(v);
                delete.setOnClickListener(new OnClickListener() {

                    @Override
                    public void onClick(final View v) {
                        // The chip's own list is edited in place. Once it is empty, its key is
                        // removed so the emptiness checks in addContact and the send button see no
                        // students.
                        deleteStuInList(stu, item);
                        if (item.size() == 0) {
                            selectedStudentList.remove(key);
                        }
                        addContact();
                    }
                });

            }
        }
    }

    /**
     * 在item中删除对应的学生
     */
    private void deleteStuInList(final StudentBean stu, final List<StudentBean> list) {
        // Matches by studentId rather than by reference, so an equal student from another list
        // instance is still removed.
        for (int i = 0; list != null && i < list.size(); i++) {
            StudentBean s = list.get(i);
            if (s.studentId.equals(stu.studentId)) {
                list.remove(i);
            }
        }
    }

    /**
     * Redraws the attachment rows from attachmentList. At five or more items the add icon switches
     * to its disabled look, matching the limit in the add-file handler.
     */
    private void fillAttachment() {
        if (attachmentList == null || attachmentList.size() == 0) {
            fileLayout.setVisibility(View.GONE);
        }
        else {
            if (attachmentList.size() >= 5) {
                addFile.setImageResource(R.drawable.ic_add_file_u);
            }
            else {
                addFile.setImageResource(R.drawable.add_file_btn);
            }
            fileLayout.setVisibility(View.VISIBLE);
            attachmentContainer.removeAllViews();
            final LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
            // The margin gives each row a bottom gap equal to the default left margin dimension.
            params.setMargins(0, 0, 0, getResources().getDimensionPixelOffset(R.dimen.margin_left_default));
            for (int j = 0; j < attachmentList.size(); j++) {
                // The position is captured per row. Because every removal redraws all rows, the
                // captured positions always match the current list.
                final int index = j;
                final MessageAttachment attachment = attachmentList.get(j);

                if (attachment.type == MessageAttachment.TYPE_VOICE) {
                    View view = getLayoutInflater(null).inflate(R.layout.attachment_with_voice, null);
                    ImageView delete = (ImageView) view.findViewById(R.id.atta_delete);
                    final TextView voice = (TextView) view.findViewById(R.id.atta_voice);
                    // Shows the recorded length with a trailing quote mark, e.g. voiceLength 12
                    // shows 12".
                    voice.setText(attachment.voiceLength + "\"");
                    voice.setOnClickListener(new OnClickListener() {

                        @Override
                        public void onClick(final View v) {
                            if (voicePlayer == null) {
                                voicePlayer = new VoicePlayer();
                            }
                            // Tapping a different clip, or any clip while nothing plays, stops the
                            // old player and starts this one. Tapping the clip that is playing
                            // just stops it.
                            if (oldVoice != voice || !voicePlayer.isPlaying) {
                                voicePlayer.stopOldPalyer();
                                voicePlayer.play(attachment.fileUrl, voice, oldVoice);
                                oldVoice = voice;
                            }
                            else {
                                voicePlayer.stopOldPalyer();
                            }
                        }
                    });

                    delete.setOnClickListener(new OnClickListener() {

                        @Override
                        public void onClick(final View v) {
                            // Playback is stopped before removal, so a deleted clip does not keep
                            // playing.
                            if (voicePlayer != null) {
                                voicePlayer.stopOldPalyer();
                            }
                            attachmentList.remove(index);
                            fillAttachment();
                        }
                    });

                    attachmentContainer.addView(view, params);

                }
                else {
                    View view = getLayoutInflater(null).inflate(R.layout.attachment_with_image, null);
                    TextView fileName = (TextView) view.findViewById(R.id.file_name);
                    fileName.setText(attachment.fileName);
                    ImageView delete = (ImageView) view.findViewById(R.id.atta_delete);

                    delete.setOnClickListener(new OnClickListener() {

                        @Override
                        public void onClick(final View v) {
                            attachmentList.remove(index);
                            fillAttachment();
                        }
                    });

                    fileName.setOnClickListener(new OnClickListener() {

                        @Override
                        public void onClick(final View view) {
                            // Opens the picked image full screen, passing its local path and name.
                            Intent intent = new Intent(getActivity(), ViewImageActivity.class);
                            intent.putExtra("file_path", attachment.fileUrl);
                            intent.putExtra("file_name", attachment.fileName);
                            startActivity(intent);
                        }
                    });

                    attachmentContainer.addView(view, params);
                }
            }
        }
    }

    /**
     * Created on the UI thread during fragment construction, so handleMessage runs there and may
     * touch views. The dialog is dismissed for both outcomes.
     */
    Handler sendMsgHandler = new Handler() {
        @Override
        public void handleMessage(final Message msg) {

            if (progressDialog != null && progressDialog.isShowing()) {
                progressDialog.dismiss();
            }

            if (msg.what == 1) {
                // isAdded guards against the fragment having been detached while the worker thread
                // was sending.
                if (isAdded()) {
                    Toast.makeText(getActivity(), R.string.message_send_success, Toast.LENGTH_SHORT).show();
                    // The two-second delay leaves time to read the success toast before the
                    // activity finishes. isAdded is checked again because the fragment may detach
                    // during the wait.
                    new Handler() {
                        @Override
                        public void handleMessage(final Message msg) {
                            if (isAdded()) {
                                if (isOpenFromContactList) {
                                    Intent it = new Intent(getActivity(), GroupMessageListActivity.class);
                                    startActivity(it);
                                }
                                getActivity().finish();
                            }
                        }
                    }.sendEmptyMessageDelayed(0, 2000);
                }

            }
            else {
                if (isAdded()) {
                    // Choosing send-again runs checkTextContentAndSend once more. That redoes URL
                    // conversion and sends every attachment again with the current text and
                    // recipients.
                    DialogUtils.dialogCancelSure(getActivity(), new DialogUtils.SetDoubleDataListener() {

                        @Override
                        public String setTitle() {
                            return getString(R.string.message_send_failed);
                        }

                        @Override
                        public void setPositiveButton(final AlertDialog dialog) {
                            checkTextContentAndSend();
                            dialog.dismiss();
                        }

                        @Override
                        public String setMessage() {
                            return getString(R.string.message_send_failed_reason);
                        }

                        @Override
                        public void setCancelButton(final AlertDialog dialog) {
                            dialog.dismiss();
                        }
                    }, getString(R.string.cancel), getString(R.string.send_again));

                }

            }
        }

    };

    @Override
    public void onActivityResult(final int requestCode, final int resultCode, final Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        if (requestCode == REQUEST_CODE_PICTURE) {
            if (data != null) {
                final Uri selectedImage = data.getData();
                if (selectedImage != null) {
                    bottomLayout.setVisibility(View.GONE);
                    // getPicturePath returns null after showing its own toast, so nothing is added
                    // in that case. fillAttachment still runs to redraw.
                    String picPath = getPicturePath(selectedImage);
                    if (picPath != null) {
                        MessageAttachment att = new MessageAttachment();
                        att.fileName = new File(picPath).getName();
                        att.fileUrl = picPath;
                        att.type = MessageAttachment.TYPE_IMG;
                        attachmentList.add(att);
                    }
                }
            }
            fillAttachment();
        }
        else if (requestCode == REQUEST_CODE_CAMERA) {
            // The file exists only if the camera app wrote to EXTRA_OUTPUT. A cancelled capture
            // leaves none, and nothing is added.
            if (cameraFile != null && cameraFile.exists()) {
                bottomLayout.setVisibility(View.GONE);
                MessageAttachment att = new MessageAttachment();
                att.fileName = cameraFile.getName();
                att.fileUrl = cameraFile.getAbsolutePath();
                att.type = MessageAttachment.TYPE_IMG;
                attachmentList.add(att);
            }
            fillAttachment();
        }
    }

    /**
     * Content URIs are resolved through the MediaStore DATA column. When the query returns no
     * cursor, the URI path is used as a file. Only that file branch enforces the size limit.
     */
    private String getPicturePath(final Uri selectedImage) {

        String picturePath = null;
        Cursor cursor = getActivity().getContentResolver().query(selectedImage, null, null, null, null);
        if (cursor != null) {//如果是gallery的返回文件，走这段代码
            if (cursor.moveToFirst()) {
                int columnIndex = cursor.getColumnIndex(MediaStore.Images.Media.DATA);
                if (columnIndex >= 0) {
                    picturePath = cursor.getString(columnIndex);
                }
            }
            cursor.close();
            // A column value of the literal text "null" is treated the same as a missing path.
            if (picturePath == null || picturePath.equals("null")) {
                picturePath = null;
                Toast toast = Toast.makeText(getActivity(), "找不到图片", Toast.LENGTH_SHORT);
                toast.setGravity(Gravity.CENTER, 0, 0);
                toast.show();
            }
        }
        else {
            //查看文件时，走这段代码(cursor == null)
            File file = new File(selectedImage.getPath());
            if (!file.exists()) {
                Toast toast = Toast.makeText(getActivity(), "找不到图片", Toast.LENGTH_SHORT);
                toast.setGravity(Gravity.CENTER, 0, 0);
                toast.show();
            }
            else {
                // The limit is 1024 * 1024 * 10 = 10485760 bytes; a larger file shows a toast and
                // yields null.
                if (file.length() > 1024 * 1024 * 10) {
                    Toast.makeText(getActivity(), R.string.group_message_attachment_above_limit, Toast.LENGTH_SHORT)
                            .show();
                }
                else {
                    picturePath = selectedImage.getPath();
                }
            }

        }
        return picturePath;
    }

    /**
     * Below API 19, ACTION_GET_CONTENT is used; from 19 on, ACTION_PICK on external images is
     * used. The type is set together with the data so the gallery URI is kept.
     */
    public void selectPicFromLocal() {
        Intent intent;
        if (Build.VERSION.SDK_INT < 19) {
            intent = new Intent(Intent.ACTION_GET_CONTENT);
        }
        else {
            intent = new Intent(Intent.ACTION_PICK, android.provider.MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
        }
        intent.setDataAndType(intent.getData(), "image/*");
        startActivityForResult(intent, REQUEST_CODE_PICTURE);
    }

    /**
     * 照相获取图片
     */
    public void selectPicFromCamera() {
        if (!Utility.isExitsSdcard()) {
            Toast.makeText(getActivity(), "SD卡不存在，不能拍照", Toast.LENGTH_SHORT).show();
            return;
        }
        // The time-based .jpg name passes the send extension check. mkdirs makes sure the image
        // directory exists before the camera writes to it.
        cameraFile = new File(PathUtil.getInstance().getImagePath(), "image_" + System.currentTimeMillis() + ".jpg");
        cameraFile.getParentFile().mkdirs();
        // With EXTRA_OUTPUT set, the camera writes the full image to cameraFile, which is why
        // onActivityResult ignores the returned intent for this request.
        startActivityForResult(
                new Intent(MediaStore.ACTION_IMAGE_CAPTURE).putExtra(MediaStore.EXTRA_OUTPUT,
                        Uri.fromFile(cameraFile)), REQUEST_CODE_CAMERA);
    }
}
