/*
 * Shows the signed-in teacher's profile, lets the teacher replace the avatar, and logs them out.
 * onCreate takes the id from the XESUserInfo singleton, and getUserInfo either posts code 11000 to
 * the handler or passes the handler to TeacherInfoParser. The logout and the avatar upload follow
 * the same pattern, so the screen reacts to outcomes only in the handler's switch on message
 * codes. One progress dialog is shared by all three requests: it is shown on the parser branches
 * and dismissed on every message. Tapping the avatar opens ChangeUserImgActivity, and the path it
 * returns is rounded, saved and uploaded.
 */
package com.elbevio.jazhanghui.teacher.activity;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.easemob.chat.EMChatManager;
import com.elbevio.jazhanghui.teacher.activity.R;
import com.elbevio.jazhanghui.teacher.utils.XESUserInfo;
import com.elbevio.jazhanghui.teacher.bitmap.ImageWorkFactory;
import com.elbevio.jazhanghui.teacher.parser.LogoutParser;
import com.elbevio.jazhanghui.teacher.parser.TeacherInfoParser;
import com.elbevio.jazhanghui.teacher.parser.UpdateUserInfoParser;
import com.elbevio.jazhanghui.teacher.utils.BitmapUtil;
import com.elbevio.jazhanghui.teacher.utils.CommonUtils;
import com.elbevio.jazhanghui.teacher.utils.DialogUtils;
import com.elbevio.jazhanghui.teacher.utils.Logs;
import com.elbevio.jazhanghui.teacher.utils.StringUtil;

import java.io.File;
import java.util.HashMap;
import java.util.Map;

public class TeacherInfoActivity extends Activity implements View.OnClickListener{

    public static final String TEACHER_ID = "teacher_id";

    private static final String TAG = TeacherInfoActivity.class.getSimpleName();

    private ImageView ivBackAction;
    private ImageView ivUserHeader;

    private TextView tvUserName;
    private ImageView ivGender;
    private TextView tvTeacherSchool;
    private TextView tvTeachGrade;
    private EditText etTeacherEmail;
    private TextView tvTeachResult;
    private TextView tvTeachExperience;
    private TextView tvTeachFeatures;
    private Button btnLogout;
    /**
     * Copied from the singleton in onCreate. When it is empty, getUserInfo renders the cached
     * singleton fields without making a request.
     */
    private String teacherId;

    /**
     * Request code used to start ChangeUserImgActivity. It is set to 0 in onCreate, and
     * onActivityResult must compare against the same value.
     */
    private int CHANGE_PHOTO_FINISH;
    private String userHeadImagePath;

    /**
     * Created in findViews, so it must exist before any request method runs. Every handler message
     * dismisses it.
     */
    private Dialog progressDialog;

    /**
     * Created in a field initializer, so it binds to the looper of the thread that constructs the
     * activity, the main thread, which lets handleMessage touch views. The dismiss runs for every
     * code, including codes posted directly without the dialog having been shown.
     */
    private final Handler handler=new Handler(){
        @Override
        public void handleMessage(Message msg) {
            progressDialog.dismiss();
            switch (msg.what) {
                case 10008://退出登录成功
                    // Local logout order: clear the session, persist it, broadcast the logout,
                    // leave the chat service, then open the login screen. finish removes this
                    // profile screen from the back stack.
                    XESUserInfo.getInstance().logout();
                    XESUserInfo.saveUserInfo();
                    userLogoutNotifaction();
                    EMChatManager.getInstance().logout();
                    CommonUtils.standardIntent(TeacherInfoActivity.this, LoginActivity.class);
                    finish();
                    break;

                case 10009:
                    Toast.makeText(TeacherInfoActivity.this, "网络连接失败，请稍后再试", Toast.LENGTH_SHORT).show();
                    break;

                case 11000://显示用户信息
                    // Renders from the XESUserInfo singleton, not from a map, so the screen shows
                    // whatever the singleton holds when 11000 is handled.
                    initUserInfo();
                    break;

                case 11001:
                    Toast.makeText(TeacherInfoActivity.this, "网络连接失败，请稍后再试", Toast.LENGTH_SHORT).show();
                    break;

                case 11002://头像更新成功
                    Toast.makeText(TeacherInfoActivity.this, "头像更新成功", Toast.LENGTH_SHORT).show();
                    updateUserImgNotifaction();
                    break;

                case 11003://头像更新失败
                    Toast.makeText(TeacherInfoActivity.this, "头像更新失败", Toast.LENGTH_SHORT).show();
                    break;
                default:
                    break;
            }
        }
    };


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_teacher_info);
        teacherId = XESUserInfo.getInstance().userId;
        CHANGE_PHOTO_FINISH = 0;
        // findViews must run before getUserInfo, because getUserInfo may show progressDialog and
        // the handler writes into the views that findViews looks up.
        findViews();
        getUserInfo();
    }

    private void findViews(){
        ivBackAction=(ImageView)findViewById(R.id.iv_back_action);
        ivBackAction.setOnClickListener(this);

        ivUserHeader = (ImageView) findViewById(R.id.iv_user_header);
        ivUserHeader.setOnClickListener(this);

        tvUserName = (TextView) findViewById(R.id.tv_user_name);
        ivGender = (ImageView) findViewById(R.id.iv_gender);
        tvTeacherSchool = (TextView) findViewById(R.id.tv_teacher_school);
        tvTeachGrade = (TextView) findViewById(R.id.tv_teach_grade);

        etTeacherEmail = (EditText) findViewById(R.id.et_teach_email);
        // The email sits in an EditText but cannot take focus, so it acts as display only.
        etTeacherEmail.setFocusable(false);

        tvTeachResult = (TextView) findViewById(R.id.tv_teach_result);
        tvTeachExperience = (TextView) findViewById(R.id.tv_teach_experience);
        tvTeachFeatures = (TextView) findViewById(R.id.tv_teach_features);

        btnLogout = (Button) findViewById(R.id.btn_logout);
        btnLogout.setOnClickListener(this);

        progressDialog= DialogUtils.progerssDialogSigle(this);
    }

    /**
     * Fills the views from the singleton. An empty avatar URL falls back to the default drawable,
     * an empty name or gender hides that view, and the remaining fields keep their layout text
     * when empty.
     */
    private void initUserInfo(){
        if(!StringUtil.isNullOrEmpty(XESUserInfo.getInstance().avatarUrl)){
            ImageWorkFactory.getCircleFetcher().loadImage(XESUserInfo.getInstance().avatarUrl, ivUserHeader, R.drawable.user_installed_avatar);
        }else{
            ivUserHeader.setImageResource(R.drawable.user_installed_avatar);
        }

        if(!StringUtil.isNullOrEmpty(XESUserInfo.getInstance().name)){
            tvUserName.setText(XESUserInfo.getInstance().name);
        }else{
            tvUserName.setVisibility(View.GONE);
        }

        if(!StringUtil.isNullOrEmpty(XESUserInfo.getInstance().gender)){
            // Only the string "1" selects the boy icon. Any other non-empty value, for example "0"
            // or "2", selects the girl icon.
            if(XESUserInfo.getInstance().gender.equals("1")){
                ivGender.setImageResource(R.drawable.gender_boy);
            }else {
                ivGender.setImageResource(R.drawable.gender_girl);
            }
        }else{
            ivGender.setVisibility(View.GONE);
        }

        if(!StringUtil.isNullOrEmpty(XESUserInfo.getInstance().schoolName)){
            tvTeacherSchool.setText(XESUserInfo.getInstance().schoolName);
        }

        if(!StringUtil.isNullOrEmpty(XESUserInfo.getInstance().gradeName)){
            tvTeachGrade.setText(XESUserInfo.getInstance().gradeName);
        }

        if(!StringUtil.isNullOrEmpty(XESUserInfo.getInstance().email)){
            etTeacherEmail.setText(XESUserInfo.getInstance().email);
        }

        if(!StringUtil.isNullOrEmpty(XESUserInfo.getInstance().teachResult)){
            tvTeachResult.setText(XESUserInfo.getInstance().teachResult);
        }

        if(!StringUtil.isNullOrEmpty(XESUserInfo.getInstance().experience)){
            tvTeachExperience.setText(XESUserInfo.getInstance().experience);
        }

        if(!StringUtil.isNullOrEmpty(XESUserInfo.getInstance().features)){
            tvTeachFeatures.setText(XESUserInfo.getInstance().features);
        }
    }

    /**
     * Applies the same display rules as the no-argument version, but reads each field from the map
     * by key, for example "iconUrl" for the avatar and "name" for the user name.
     */
    private void initUserInfo(Map<String, String> teacherMap){
        if(!StringUtil.isNullOrEmpty(teacherMap.get("iconUrl"))){
            ImageWorkFactory.getCircleFetcher().loadImage(teacherMap.get("iconUrl"), ivUserHeader, R.drawable.user_installed_avatar);
        }else{
            ivUserHeader.setImageResource(R.drawable.user_installed_avatar);
        }

        if(!StringUtil.isNullOrEmpty(teacherMap.get("name"))){
            tvUserName.setText(teacherMap.get("name"));
        }else{
            tvUserName.setVisibility(View.GONE);
        }

        if(!StringUtil.isNullOrEmpty(teacherMap.get("gender"))){
            if(teacherMap.get("gender").equals("1")){
                ivGender.setImageResource(R.drawable.gender_boy);
            }else {
                ivGender.setImageResource(R.drawable.gender_girl);
            }
        }else{
            ivGender.setVisibility(View.GONE);
        }

        if(!StringUtil.isNullOrEmpty(teacherMap.get("schoolName"))){
            tvTeacherSchool.setText(teacherMap.get("schoolName"));
        }

        if(!StringUtil.isNullOrEmpty(teacherMap.get("gradeName"))){
            tvTeachGrade.setText(teacherMap.get("gradeName"));
        }

        if(!StringUtil.isNullOrEmpty(teacherMap.get("email"))){
            etTeacherEmail.setText(teacherMap.get("email"));
        }

        if(!StringUtil.isNullOrEmpty(teacherMap.get("teachResult"))){
            tvTeachResult.setText(teacherMap.get("teachResult"));
        }

        if(!StringUtil.isNullOrEmpty(teacherMap.get("experience"))){
            tvTeachExperience.setText(teacherMap.get("experience"));
        }

        if(!StringUtil.isNullOrEmpty(teacherMap.get("features"))){
            tvTeachFeatures.setText(teacherMap.get("features"));
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.iv_back_action:
                finish();
                break;

            case R.id.iv_user_header:
                Intent intent = new Intent(this, ChangeUserImgActivity.class);
                // Its result comes back to onActivityResult with the CHANGE_PHOTO_FINISH request
                // code.
                startActivityForResult(intent, CHANGE_PHOTO_FINISH);
                break;

            case R.id.btn_logout:
                showLogoutDialog();
                break;

            default:
                break;
        }
    }

    /**
     * When offline, only a toast appears: no dialog is shown and no message is posted. Without a
     * teacher id, it posts 11000 so the cached profile is shown. Otherwise it shows the dialog and
     * hands the handler to the parser.
     */
    private void getUserInfo(){
        if(!CommonUtils.isNetWorkAvaiable(this)){
            Toast.makeText(this, "网络连接失败，请稍后再试", Toast.LENGTH_SHORT).show();
        }else{
            if(StringUtil.isNullOrEmpty(teacherId)){
                if(handler != null){
                    Message msg = Message.obtain();
                    msg.what = 11000;
                    handler.sendMessage(msg);
                }
            }else{
                progressDialog.show();
                TeacherInfoParser teacherInfoParser = new TeacherInfoParser(handler, teacherId);
                teacherInfoParser.parser();
            }
        }
    }

    /**
     * Mirrors getUserInfo. An empty userId posts 10008 directly, so the local logout steps in the
     * handler still run without a server request.
     */
    private void logout(){
        if(!CommonUtils.isNetWorkAvaiable(this)){
            Toast.makeText(this, "网络连接失败，请稍后再试", Toast.LENGTH_SHORT).show();
        }else{
            if(StringUtil.isNullOrEmpty(XESUserInfo.getInstance().userId)){
                if(handler != null){
                    Message msg = Message.obtain();
                    msg.what = 10008;
                    handler.sendMessage(msg);
                }
            }else{
                progressDialog.show();
                LogoutParser logoutParser = new LogoutParser(handler, XESUserInfo.getInstance().userId);
                logoutParser.parser();
            }
        }
    }

    private void setEditState(){
        ivUserHeader.setOnClickListener(this);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only a result from the avatar picker with RESULT_OK is handled. A cancelled pick leaves
        // the current avatar unchanged.
        if (requestCode == CHANGE_PHOTO_FINISH && resultCode == Activity.RESULT_OK) {
            // 更新头像
            userHeadImagePath = data.getStringExtra("path");// 图像的本地路径

            if (TextUtils.isEmpty(userHeadImagePath)) {
                return;
            }
            // The avatar is decoded, rounded and shown at once, before the upload. The rounded
            // bitmap is then saved, and that saved file's path, not the path the picker returned,
            // is what updateUserInfo uploads.
            Bitmap bm = BitmapUtil.decodeFile(new File(userHeadImagePath), 70);
            Bitmap rltBm = BitmapUtil.getRoundCornerImgMe(this, bm);
            ivUserHeader.setImageBitmap(rltBm);
            ChangeUserImgActivity.saveLocalUserImg(rltBm);
            updateUserInfo(ChangeUserImgActivity.getLocalUserImgPath());
         }
        super.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * 发送用户退出登录的广播
     */
    private void userLogoutNotifaction() {
        Logs.logV(TAG, "userLogoutNotifaction", this);
        // Sends the logout action as a broadcast to any receivers registered for it.
        Intent intent = new Intent();
        intent.setAction("com.elbevio.jzh.Logout");
        intent.setFlags(1);
        sendBroadcast(intent);
    }

    /**
     * Both buttons share one listener, which tells them apart by the which argument.
     */
    private void showLogoutDialog(){
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle("");
        builder.setMessage("确认退出学而思老师？");
        builder.setPositiveButton("确定", listener);
        builder.setNegativeButton("取消", listener);
        AlertDialog dialog = builder.create();
        dialog.show();
    }

    private final DialogInterface.OnClickListener listener=new DialogInterface.OnClickListener(){

        @Override
        public void onClick(DialogInterface dialog, int which) {

            switch (which) {
                case AlertDialog.BUTTON_NEGATIVE://取消
                    dialog.dismiss();
                    break;
                // Dismisses the dialog first, then starts logout. If the device is offline, logout
                // only shows a toast.
                case AlertDialog.BUTTON_POSITIVE: // “确认”按钮退出登录
                    dialog.dismiss();
                    logout();
                    break;

                default:
                    break;
            }
        }
    };

    /**
     * Sends userId and photo, the local file path, to UpdateUserInfoParser. An empty userId posts
     * 11003 directly, which shows the failure toast.
     */
    private void updateUserInfo(String path){
        if(!CommonUtils.isNetWorkAvaiable(this)){
            Toast.makeText(this, "网络连接失败，请稍后再试", Toast.LENGTH_SHORT).show();
        }else{
            if(StringUtil.isNullOrEmpty(XESUserInfo.getInstance().userId)){
                if(handler != null){
                    Message msg = Message.obtain();
                    msg.what = 11003;
                    handler.sendMessage(msg);
                }
            }else{
                progressDialog.show();
                Map<String, String> params = new HashMap<>();
                params.put("userId", XESUserInfo.getInstance().userId);
                params.put("photo", path);
                UpdateUserInfoParser updateParser = new UpdateUserInfoParser(handler, params);
                updateParser.parser();
            }
        }
    }

    /**
     * Sends the avatar-changed action as a broadcast to any receivers registered for it.
     */
    private void updateUserImgNotifaction() {
        Logs.logV(TAG, "updateUserImgNotifaction", this);
        Intent intent = new Intent();
        intent.setAction("com.elbevio.jzh.UpdateUserImg");
        intent.setFlags(1);
        sendBroadcast(intent);
    }
}
