/*
 * Launch screen that waits 1.5 seconds and then sends the teacher either to the login screen or to
 * the main screen. When a stored user exists, it decides whether to log in to the Easemob chat
 * service. The persisted "flag" preference forces one logout and fresh login, and the teacher's
 * chat state is fetched into preferences separately. Without a stored user, it starts a city list
 * request that fills the static cities field, then opens login. Umeng page timing starts in
 * onResume and ends in onPause.
 */
package com.elbevio.jazhanghui.teacher.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.widget.Toast;

import com.easemob.EMCallBack;
import com.easemob.chat.EMChatManager;
import com.umeng.analytics.MobclickAgent;
import com.elbevio.jazhanghui.teacher.activity.JzhApplication;
import com.elbevio.jazhanghui.teacher.activity.R;
import com.elbevio.jazhanghui.teacher.base.HXSDKHelper;
import com.elbevio.jazhanghui.teacher.utils.XESUserInfo;
import com.elbevio.jazhanghui.teacher.dto.AreaItem;
import com.elbevio.jazhanghui.teacher.dto.TeacherStateInfo;
import com.elbevio.jazhanghui.teacher.httpTask.GetCitiesListTask;
import com.elbevio.jazhanghui.teacher.httpTask.GetTeacherState;
import com.elbevio.jazhanghui.teacher.httpTask.TaskCallback;
import com.elbevio.jazhanghui.teacher.utils.CommonUtils;
import com.elbevio.jazhanghui.teacher.utils.EasemobIdsUtil;
import com.elbevio.jazhanghui.teacher.utils.StringUtil;

import java.util.ArrayList;

public class SplashActivity extends Activity {
    /**
     * Created on the main thread, so the delayed Runnable also runs there and can start activities
     * directly.
     */
    private final Handler handler = new Handler();
    /**
     * Stays null until a city request returns a non-empty list; null or empty responses leave the
     * previous value in place.
     */
    public static ArrayList<AreaItem> cities;
    /**
     * Read once per onCreate from preference "user"/"flag", defaulting to true. A successful chat
     * login writes false to the preference but does not update this static copy.
     */
    public static boolean flag;
    @Override
    protected void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.start_up);
        flag = (Boolean) CommonUtils.getMySP(this, "user", "flag", Boolean.class, true);
        MobclickAgent.updateOnlineConfig(this);
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                if (XESUserInfo.getInstance().isHasUserInfo()) {
                    // 环信登录
                    if(EasemobIdsUtil.isNeedConvert(XESUserInfo.getInstance().userId) && flag){
                        HXSDKHelper.getInstance().logout(null);
                        loginHuanXin();
                    }else{
                        if(!EMChatManager.getInstance().isConnected()){
                            loginHuanXin();
                        }else{
                            entryIndexActivity();
                        }
                    }
                    // Runs on both logged-in branches. Its callbacks use getApplicationContext(),
                    // which stays valid after this activity has called finish().
                    getTeacherChatState(XESUserInfo.getInstance().userId);

                } else {
                    // Started before finish(); any non-empty result is kept in the static cities
                    // field for later screens.
                    getCitiesReq();
                    // 当前用户id为空
                    entryLoginActivity();
                }
            }
        }, 1500);
    }
    /**
     * 获取老师聊天角色
     */
    private void getTeacherChatState(String id) {
        GetTeacherState getTeacherState = new GetTeacherState(this, id, "T", new TaskCallback<TeacherStateInfo, Object>() {
            @Override
            public void onSuccess(TeacherStateInfo content) {
                if (content != null) {
                    String userState = content.userState;
                    // A null or empty state leaves whatever "teacherChatState" value was stored
                    // before.
                    if (!StringUtil.isNullOrEmpty(userState)) {
                        CommonUtils.setMySP(getApplicationContext(), "user", "teacherChatState", userState);
                    }
                }
            }

            @Override
            public void onFailure(String failture) {
                // The duration 1 is the value of Toast.LENGTH_LONG.
                Toast.makeText(getApplicationContext(), "系统开小差了，请稍后再试", 1).show();
            }
        });
        getTeacherState.execute();
    }

    @Override
    protected void onStart() {
        super.onStart();
    }
    /**
     * Converts the stored user id to a chat login id and logs in with the password stored in
     * preferences. An empty converted id or password sends the user to login instead. If the
     * stored id itself is empty, nothing is done.
     */
    private void loginHuanXin() {
        String userIde = XESUserInfo.getInstance().userId;
        String psw = String.valueOf(CommonUtils.getMySP(this,"user","androidPushUserPasswd", String.class,""));
        // 登陆前准备工作
        if (!StringUtil.isNullOrEmpty(userIde)) {
            try {
                String userId = EasemobIdsUtil.convertEasemobLoginCodeId(userIde, JzhApplication.areaCode, EasemobIdsUtil.BusinessType.TEACHER);
                if (!TextUtils.isEmpty(psw) && !TextUtils.isEmpty(userId)) {
                    // The main screen opens before the login result arrives; only success has an
                    // effect, and it clears the stored flag.
                    entryIndexActivity();
                    EMChatManager.getInstance().login(userId, psw, new EMCallBack() {//回调
                        @Override
                        public void onSuccess() {
                            CommonUtils.setMySP(SplashActivity.this,"user","flag",false);
                        }
                        @Override
                        public void onProgress(int paramInt, String paramString) {
                        }

                        @Override
                        public void onError(int paramInt, String paramString) {
                        }
                    });
                }else{
                    entryLoginActivity();
                }
            }catch (Exception e){
                e.printStackTrace();
                entryLoginActivity();
            }

        }
    }
    private void getCitiesReq() {
        GetCitiesListTask task = new GetCitiesListTask(this, new TaskCallback<ArrayList<AreaItem>, Object>() {

            @Override
            public void onSuccess(ArrayList<AreaItem> content) {
                if (content != null && content.size() > 0) {
                    cities = content;
                }
            }

            @Override
            public void onFailure(String failture) {
            }
        });
        task.execute();
    }


    /**
     * 进去登陆页面
     */
    private void entryLoginActivity() {
        Intent intent = new Intent(SplashActivity.this, LoginActivity.class);
        startActivity(intent);
        // finish() removes the splash from the back stack, so Back from the next screen does not
        // return here.
        finish();
    }

    /**
     * 进去主页面
     */
    private void entryIndexActivity() {
        Intent intent = new Intent(SplashActivity.this, MainActivity.class);
        startActivity(intent);
        finish();
    }

    public void onResume() {
        super.onResume();
        MobclickAgent.onPageStart("SplashScreen"); 
        MobclickAgent.onResume(this);
    }
    public void onPause() {
        super.onPause();
        MobclickAgent.onPageEnd("SplashScreen");
        MobclickAgent.onPause(this);
    }
}
