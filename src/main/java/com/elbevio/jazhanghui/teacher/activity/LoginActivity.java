/*
 * Login screen where a teacher enters an account and password and picks a city. The city comes
 * from a key-value cache under "selected_city", and the list for the dropdown comes from the list
 * SplashActivity left behind or from a network request. login checks the network, the fields and
 * the city, then runs LoginTask. On success it fills the JzhApplication statics and the
 * XESUserInfo singleton, saves the credentials and tokens, starts the NIM and Easemob chat logins
 * and opens MainActivity. MainActivity opens whether or not the chat login succeeds. The
 * popIsShowing flag is kept alongside pop.isShowing() so a tap on the city row can toggle the
 * dropdown.
 */
package com.elbevio.jazhanghui.teacher.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.IBinder;
import android.text.Editable;
import android.text.Selection;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.easemob.EMCallBack;
import com.easemob.chat.EMChatManager;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.auth.AuthService;
import com.elbevio.jazhanghui.teacher.utils.XESUserInfo;
import com.elbevio.jazhanghui.teacher.dataCache.OrmDBHelper;
import com.elbevio.jazhanghui.teacher.dto.AreaItem;
import com.elbevio.jazhanghui.teacher.dto.LoginRes;
import com.elbevio.jazhanghui.teacher.dto.TeacherStateInfo;
import com.elbevio.jazhanghui.teacher.httpTask.GetCitiesListTask;
import com.elbevio.jazhanghui.teacher.httpTask.GetTeacherState;
import com.elbevio.jazhanghui.teacher.httpTask.LoginTask;
import com.elbevio.jazhanghui.teacher.httpTask.TaskCallback;
import com.elbevio.jazhanghui.teacher.utils.CommonUtils;
import com.elbevio.jazhanghui.teacher.utils.DensityUtil;
import com.elbevio.jazhanghui.teacher.utils.EasemobIdsUtil;
import com.elbevio.jazhanghui.teacher.utils.SPHelper;
import com.elbevio.jazhanghui.teacher.utils.StringUtil;
import com.elbevio.jazhanghui.teacher.utils.UMengStatisHelper;
import com.elbevio.jazhanghui.teacher.views.LoginScrollView;
import com.elbevio.jazhanghui.teacher.views.PopupList;

import java.util.ArrayList;

/**
 * 登录界面
 */
public class LoginActivity extends BaseActivity implements View.OnClickListener, TextWatcher, View.OnFocusChangeListener {

    private EditText etAccount;
    private EditText etPassword;
    private ImageView ivClearName;
    private ImageView ivClearPassword;
    private TextView tvLogin;
    private TextView tvSelectCity;
    private ImageView ivDropHint;
    private RelativeLayout rlCity;
    private PopupList pop;
    /**
     * Placeholder shown while no city is chosen; login compares the city label against this exact
     * text to refuse logging in without a city.
     */
    private final String SELECT_CITY_HINT = "请选择";
    private LoginScrollView svRoot;
    /**
     * Set when the dropdown is shown and cleared when an item is picked or it is closed by code.
     * onClick dismisses the popup before reading it, so a tap on the city row while open closes it
     * instead of reopening it.
     */
    private boolean popIsShowing = false;
    /**
     * Filled lazily, either from SplashActivity's list or from GetCitiesListTask, and kept once
     * set.
     */
    private ArrayList<AreaItem> cities;
    /**
     * Never null after initView. A selection writes into this same object, which is then saved
     * under "selected_city".
     */
    private AreaItem curAreaItem;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_login);
        setTitle("登录");
        initView();
        checkAccount();
    }

    /**
     * 初始化控件
     */
    private void initView() {
        // Keeps the waiting dialog from being closed by a touch outside it while a request is
        // running.
        progressDialog.setCanceledOnTouchOutside(false);

        Object item =  OrmDBHelper.getHelper("cache").getKvStoreDao().get("selected_city");
        // The cache can return any object or null; only a stored AreaItem is taken as the previous
        // selection.
        if(item instanceof AreaItem){
            curAreaItem = (AreaItem)item;
        }
        if(curAreaItem == null){
            // An empty item lets later code write into its fields. Its empty name makes the city
            // label show the placeholder.
            curAreaItem = new AreaItem();
        }

        svRoot = (LoginScrollView) findViewById(R.id.sv_root);
        // Any touch on the scrolling root closes the city dropdown.
        svRoot.setOnLSVTouchListener(new LoginScrollView.OnLSVTouchListener() {
            @Override
            public void onLSVTouch() {
                dismissPop();
            }
        });
        svRoot.setListener(new LoginScrollView.ResizeListener() {

            @Override
            public void resizeChange(int diff) {
                // Taken together, the two tests close the popup only when diff is below -20 dp,
                // e.g. -30 dp. Any value from -20 dp upward leaves it open.
                if (diff <= DensityUtil.dip2px(20) && diff < -DensityUtil.dip2px(20)) {
                    dismissPop();
                }
            }
        });
        etAccount = (EditText) findViewById(R.id.et_account);
        etAccount.addTextChangedListener(this);
        etAccount.setOnFocusChangeListener(this);
        etAccount.setOnTouchListener(new View.OnTouchListener() {

            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // Touching the account field closes the dropdown. Returning false lets the field
                // still handle the touch for focus and cursor placement.
                if (pop != null && pop.isShowing()) {
                    pop.dismiss();
                    popIsShowing = false;
                }
                return false;
            }
        });

        etPassword = (EditText) findViewById(R.id.et_password);
        etPassword.addTextChangedListener(this);
        etPassword.setOnFocusChangeListener(this);

        ivClearName = (ImageView) findViewById(R.id.iv_clearname);
        ivClearPassword = (ImageView) findViewById(R.id.iv_clearpass);
        tvLogin = (TextView) findViewById(R.id.tv_login);
        tvLogin.setOnClickListener(this);

        rlCity = (RelativeLayout) findViewById(R.id.rl_city);
        tvSelectCity = (TextView) findViewById(R.id.tv_select_city);
        ivDropHint = (ImageView) findViewById(R.id.iv_hint);
        // The drop arrow is unselected while the list is closed; showPop selects it and the
        // popup's onDismiss and item click clear it.
        ivDropHint.setSelected(false);
        rlCity.setOnClickListener(this);

        // Shows the cached city name, or the placeholder when none was saved.
        String cityNm = StringUtil.isNullOrEmpty(curAreaItem.name) ? SELECT_CITY_HINT : curAreaItem.name;
        tvSelectCity.setText(cityNm);
    }

    /**
     * 获取所有城市网络请求
     */
    private void getCitiesReq() {
        // Without a network only an error toast appears and the dropdown is not opened.
        if (!CommonUtils.isNetWorkAvaiable(this)) {
            CommonUtils.showNetErrorToast(this);
        } else {
            showWaitting();
            GetCitiesListTask task = new GetCitiesListTask(this, new TaskCallback<ArrayList<AreaItem>, Object>() {
                @Override
                public void onSuccess(ArrayList<AreaItem> content) {
                    dismissWaitting();
                    // A null or empty list leaves cities unset, so the next tap on the city row
                    // requests it again.
                    if (content != null && content.size() > 0) {
                        cities = content;
                        showPopCities();
                    }
                }

                @Override
                public void onFailure(String failture) {
                    dismissWaitting();
                    CommonUtils.showServerErrorToast(LoginActivity.this);
                }
            });
            task.execute();
        }
    }

    private void selectCities() {
        // The list SplashActivity left is taken only once, and the static field is cleared so
        // later calls use this activity's copy.
        if (cities == null) {
            cities = SplashActivity.cities;
            SplashActivity.cities = null;
        }
        // The network request runs only when no list is available; its success callback opens the
        // dropdown itself.
        if (cities == null) {
            getCitiesReq();
        } else {
            showPopCities();
        }
    }

    private void showPopCities() {
        if (cities != null) {
            // The popup and its items are built only the first time. Later calls reuse it as
            // built, even if cities is replaced.
            if (pop == null) {
                ArrayList<PopupList.PopItem> items = new ArrayList<PopupList.PopItem>();
                for (AreaItem area : cities) {
                    PopupList.PopItem item = new PopupList.PopItem(area.area, area.name);
                    items.add(item);
                }
                pop = new PopupList(this, handler, new PopupList.PopListener() {
                    @Override
                    public void onDismiss() {
                        ivDropHint.setSelected(false);
                        rlCity.setBackgroundResource(R.drawable.gray_board);
                    }

                    @Override
                    public void onPopItemClick(View v, PopupList.PopItem item) {
                        // A pick updates the app-wide area code and name, which login later copies
                        // into the user info, and the local item.
                        JzhApplication.areaCode = item.id;
                        JzhApplication.areaName = item.text;
                        curAreaItem.area = item.id;
                        curAreaItem.name = item.text;

                        tvSelectCity.setText(item.text);
                        ivDropHint.setSelected(false);
                        popIsShowing = false;
                        //预保存选择
                        OrmDBHelper.getHelper("cache").getKvStoreDao().put("selected_city",curAreaItem);
                    }
                });
                pop.updateItems(items);
                // Matches the popup width to the city row it drops down from.
                pop.setWidth(rlCity.getWidth());
                // Highlights the entry whose id equals the current app-wide area code.
                pop.selectItemById(JzhApplication.areaCode);
            }
            if (!popIsShowing) {
                // When the keyboard is up it is closed first, and the popup is shown 200 ms later
                // rather than anchored while the keyboard is still closing.
                if (svRoot.isKeyPadShowing()) {
                    closeKeyPad();
                    handler.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            showPop();
                        }
                    }, 200);
                } else {
                    showPop();
                }
            }
        }
    }

    private void showPop() {
        // The popup gets a board without a top edge and the row one without a bottom edge, so the
        // two join into one outline. onDismiss restores the row's full board.
        popIsShowing = true;
        pop.setBackgroundDrawable(getResources().getDrawable(R.drawable.gray_board_no_top));
        rlCity.setBackgroundResource(R.drawable.gray_board_no_bottom);
        pop.showAsDropDown(rlCity);
        ivDropHint.setSelected(true);
    }

    @Override
    public void onClick(View v) {
        // Every click closes an open dropdown before the click itself is handled.
        if (pop != null && pop.isShowing()) {
            pop.dismiss();
        }

        switch (v.getId()) {
        case R.id.tv_login:
            login();
            break;
        // Clearing the account also clears the password and hides both clear buttons.
        case R.id.iv_clearname:
            etAccount.setText("");
            etPassword.setText("");
            ivClearName.setVisibility(View.INVISIBLE);
            ivClearPassword.setVisibility(View.INVISIBLE);
            break;
        case R.id.iv_clearpass:
            etPassword.setText("");
            ivClearPassword.setVisibility(View.INVISIBLE);
            break;
        // Toggles the dropdown: a tap while it was open only resets the flag, since the popup was
        // already dismissed above.
        case R.id.rl_city:
            if (!popIsShowing) {
                selectCities();
            } else {
                popIsShowing = false;
            }
            break;
        }
    }

    @Override
    public void onFocusChange(View v, boolean hasFocus) {
        switch (v.getId()) {
        case R.id.et_account:
            // A clear button shows only while its field has focus and holds text. Its click
            // listener is attached at the moment it is shown.
            if (hasFocus && etAccount.getText().toString().length() > 0) {
                ivClearName.setVisibility(View.VISIBLE);
                ivClearName.setOnClickListener(this);
            } else {
                ivClearName.setVisibility(View.INVISIBLE);
            }
            break;
        case R.id.et_password:
            if (hasFocus && etPassword.getText().toString().length() > 0) {
                ivClearPassword.setVisibility(View.VISIBLE);
                ivClearPassword.setOnClickListener(this);
            } else {
                ivClearPassword.setVisibility(View.INVISIBLE);
            }
            break;
        default:
            break;
        }
    }

    @Override
    public void afterTextChanged(Editable s) {
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        // One watcher serves both fields, so the focused field tells which one changed.
        if (etAccount.isFocused()) {
            String userName = etAccount.getText().toString();
            if (userName.length() > 0) {
                ivClearName.setVisibility(View.VISIBLE);
                ivClearName.setOnClickListener(this);
            } else {
                ivClearName.setVisibility(View.INVISIBLE);
            }
            // Any edit to the account while it has focus empties a filled password and hides its
            // clear button.
            if (etPassword.getText().toString().length() > 0) {
                etPassword.setText("");
                ivClearPassword.setVisibility(View.INVISIBLE);
            }
        } else if (etPassword.isFocused()) {
            String password = etPassword.getText().toString();
            if (password.length() > 0) {
                ivClearPassword.setVisibility(View.VISIBLE);
                ivClearPassword.setOnClickListener(this);
            } else {
                ivClearPassword.setVisibility(View.INVISIBLE);
            }
        }
    }

    private void login() {
        // Counted before any checks, so attempts that stop at a validation toast are included.
        UMengStatisHelper.statisticsByKey(LoginActivity.this,"jzh_click_login_count");
        if (!CommonUtils.isNetWorkAvaiable(this)) {
            Toast.makeText(this, "网络连接失败，请稍后再试", Toast.LENGTH_SHORT).show();
            
        } else {
            String username = etAccount.getText().toString();
            String password = etPassword.getText().toString();
            if (username.equals("") || password.equals("")) {
                Toast.makeText(this, "请输入账号或密码", Toast.LENGTH_SHORT).show();
            } else {
                String city = tvSelectCity.getText().toString();
                // An empty label or the placeholder text both mean no city was chosen, and login
                // stops here.
                if (StringUtil.isNullOrEmpty(city) || (!StringUtil.isNullOrEmpty(city) && city.equals(SELECT_CITY_HINT))) {
                    Toast.makeText(this, "请选择城市", Toast.LENGTH_SHORT).show();
                    return;
                }
                LoginTask task = new LoginTask(this, username, password, null, new TaskCallback<LoginRes, Object>() {

                    @Override
                    public void onSuccess(LoginRes content) {
                        UMengStatisHelper.statisticsByKey(LoginActivity.this, "jzh_t_login_success_count");
                        // A null result on the success path is treated as wrong credentials,
                        // handled in the else branch below.
                        if (content != null) {
                            JzhApplication.teacherId = content.userId;
                            JzhApplication.teacherName = content.userName;
                            // Missing type values default to "0" and the default teacher type
                            // name.
                            JzhApplication.teacherType = StringUtil.isNullOrEmpty(content.teacherType) ? "0" : content.teacherType;
                            JzhApplication.teacherTypeValue = StringUtil.isNullOrEmpty(content.teacherTypeName) ? "主讲老师" : content.teacherTypeName;

                            XESUserInfo.getInstance().userId = content.userId;
                            XESUserInfo.getInstance().avatarUrl = content.avatarUrl;
                            XESUserInfo.getInstance().name = content.userName;
                            XESUserInfo.getInstance().islogin = false;
                            XESUserInfo.getInstance().token = content.token;
                            // The city saved with the user comes from the app-wide area fields set
                            // by the dropdown, not from the login response.
                            XESUserInfo.getInstance().cityCode = JzhApplication.areaCode;
                            XESUserInfo.getInstance().cityName = JzhApplication.areaName;
                            XESUserInfo.getInstance().teacherType = content.teacherType;
                            XESUserInfo.getInstance().teacherTypeValue = content.teacherTypeName;
                            XESUserInfo.getInstance().netEaseToken = content.netEaseToken;
                            XESUserInfo.getInstance().tel = content.tel;
                            XESUserInfo.getInstance().email = content.email;
                            XESUserInfo.getInstance().teacherCode = content.teacherCode;
                            XESUserInfo.getInstance().isFirstCheck = content.isFirstCheck;

                            // Stores the chat password from the response in the "user" preferences
                            // under its own key.
                            CommonUtils.setMySP(getApplicationContext(), "user", "androidPushUserPasswd", content.openfirePwd);

                            // Saves the account and password that checkAccount reads back into the
                            // fields on the next launch.
                            saveAccountAndPassword();

                            XESUserInfo.saveUserInfo();
                            SPHelper.put(getApplicationContext(), SPHelper.SP_KEY_ACCID, content.accid);
                            SPHelper.put(getApplicationContext(), SPHelper.SP_KEY_NETEASETOKEN, content.netEaseToken);
                            // Runs after the account id and token are stored. No callback is
                            // attached, so its result does not decide the navigation below.
                            NIMClient.getService(AuthService.class).login(((JzhApplication) getApplication()).getLoginInfo());
                            //登录成功保存地域码
                            OrmDBHelper.getHelper("cache").getKvStoreDao().put("selected_city",curAreaItem);
                            
                            try {
                                // The chat login id is built from the user id, the current area
                                // code and the teacher business type.
                                String easemobId = EasemobIdsUtil.convertEasemobLoginCodeId(content.userId, JzhApplication.areaCode, EasemobIdsUtil.BusinessType.TEACHER);
                                String openfirePwd = content.openfirePwd;
                                // Without a chat id or chat password, the chat login is skipped
                                // and the main screen opens at once.
                                if (StringUtil.isNullOrEmpty(easemobId) || StringUtil.isNullOrEmpty(openfirePwd)) {
                                    startActivity(new Intent(LoginActivity.this, MainActivity.class));
                                    dismissWaitting();
                                    finish();
                                    
                                } else {
                                    EMChatManager.getInstance().login(easemobId, openfirePwd, new EMCallBack() {

                                        @Override
                                        public void onSuccess() {
                                            dismissWaitting();
                                            startActivity(new Intent(LoginActivity.this, MainActivity.class));
                                            finish();
                                        }

                                        @Override
                                        public void onProgress(int progress, String status) {
                                        }

                                        @Override
                                        public void onError(int code, String message) {
                                            startActivity(new Intent(LoginActivity.this, MainActivity.class));
                                            dismissWaitting();
                                            finish();
                                            UMengStatisHelper.statisticsByKey(LoginActivity.this, "xes_t_easemob_login_fail_count");
                                        }
                                    });
                                }
                                // Starts right after the chat login is begun, without waiting for
                                // its callback.
                                getTeacherChatState(XESUserInfo.getInstance().userId);
                            } catch (Exception e) {
                                e.printStackTrace();
                            }

                        } else {
                            dismissWaitting();
                            Toast.makeText(LoginActivity.this, "账号或密码错误", Toast.LENGTH_SHORT).show();
                            tvLogin.setEnabled(true);
                        }
                    }

                    @Override
                    public void onFailure(String failture) {
                        dismissWaitting();
                        if (!StringUtil.isNullOrEmpty(failture)) {
                            // A failure string of "100003" shows the wrong-credentials toast; any
                            // other or empty string shows the server error toast. Every branch
                            // re-enables the login button.
                            if ("100003".equals(failture)) {
                                Toast.makeText(LoginActivity.this, "账号或密码错误", Toast.LENGTH_SHORT).show();
                                tvLogin.setEnabled(true);
                            } else {
                                CommonUtils.showServerErrorToast(LoginActivity.this);
                                tvLogin.setEnabled(true);
                            }
                        } else {
                            CommonUtils.showServerErrorToast(LoginActivity.this);
                            tvLogin.setEnabled(true);
                        }
                    }
                });
                // The waiting dialog and the disabled button block a second submit while the task
                // runs. Failure paths turn the button back on; the success path finishes the
                // screen instead.
                showWaitting();
                tvLogin.setEnabled(false);
                task.execute();
                // Closes the keyboard so the waiting dialog is not covered.
                closeKeyPad();
            }
        }
    }

    /**  添加保存老师的聊天状态 通过 teacherId  */
    protected void getTeacherChatState(String teacherId) {
        // Passes the teacher id and the literal "T" to the state request.
        GetTeacherState task = new GetTeacherState(this, teacherId,"T",new TaskCallback<TeacherStateInfo, Object>() {

            @Override
            public void onSuccess(TeacherStateInfo content) {
                if (content != null) {
                        String userState = content.userState;
                        // Saves the state under "teacherChatState" in the "user" preferences only
                        // when it is non-empty. A failure shows a toast and leaves any stored
                        // value unchanged.
                        if (!StringUtil.isNullOrEmpty(userState)) {
                            CommonUtils.setMySP(getApplicationContext(), "user", "teacherChatState", userState);
                        }
                }
            }

            @Override
            public void onFailure(String failture) {
                Toast.makeText(getApplicationContext(), "系统开小差了，请稍后再试", Toast.LENGTH_LONG).show();
            }
        });
        task.execute();
    }

    /**
     * 隐藏城市列表弹窗
     */
    private void dismissPop() {
        // Closes the dropdown and resets the flag together, so the next tap on the city row opens
        // it again.
        if (pop != null && pop.isShowing()) {
            pop.dismiss();
            popIsShowing = false;
        }
    }

    /**
     * 关闭软键盘
     */
    public void closeKeyPad() {
        InputMethodManager inputManager = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        // With no focused view there is no window token to hide the keyboard from, so nothing is
        // done.
        View v = getCurrentFocus();
        if (v != null) {
            IBinder token = v.getApplicationWindowToken();
            if (token != null && inputManager != null && v != null) {
                // HIDE_NOT_ALWAYS hides the keyboard unless it was shown in forced mode.
                inputManager.hideSoftInputFromWindow(token, InputMethodManager.HIDE_NOT_ALWAYS);
            }
        }
    }

    /**
     * 保存用户名和密码
     */
    private void saveAccountAndPassword() {
        CommonUtils.setMySP(getApplicationContext(), "user", "account", etAccount.getText().toString());
        CommonUtils.setMySP(getApplicationContext(), "user", "password", etPassword.getText().toString());
    }

    /**
     * 读取保存的账号和密码并填入输入框
     */
    private void checkAccount() {
        // Both values default to "" when nothing has been saved.
        String account = (String) CommonUtils.getMySP(getApplicationContext(), "user", "account", String.class, "");
        String password = (String) CommonUtils.getMySP(getApplicationContext(), "user", "password", String.class, "");
        if (!StringUtil.isNullOrEmpty(account)) {
            etAccount.setText(account);
            Editable etext = etAccount.getText();
            // Puts the cursor after the restored account text.
            Selection.setSelection(etext, etext.length());
            // The password is filled only when an account was saved. With an account but no
            // password, focus moves to the password field.
            if (!StringUtil.isNullOrEmpty(password)) {
                etPassword.setText(password);
            } else {
                etPassword.requestFocus();
            }
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        boolean res = true;
        // The first Back closes an open dropdown and consumes the key; only a Back with no
        // dropdown open reaches the activity.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (pop != null && pop.isShowing()) {
                dismissPop();
            } else {
                res = super.onKeyDown(keyCode, event);
            }
        } else {
            res = super.onKeyDown(keyCode, event);
        }

        return res;
    }

}
