/*
 * Keeps the signed-in teacher's profile in one shared, lazily created instance whose public fields
 * mirror keys of the "user" group read and written through SPHelper. getInstance creates the
 * instance under a lock and fills it from storage, loadUserInfo copies stored values into the
 * fields, saveUserInfo copies them back, and logout clears fields before saving. Callers change
 * the public fields directly, so edits stay in memory until saveUserInfo runs. Only some fields
 * are persisted: gender, grade, school, subject, degree, nation, score and the teaching texts live
 * in memory only.
 */
package com.elbevio.jazhanghui.teacher.utils;

import com.elbevio.jazhanghui.teacher.activity.JzhApplication;

import java.io.Serializable;

public class XESUserInfo implements Serializable {

    /**
     * Tag for the log lines written by isHasUserInfo.
     */
    private static final String TAG = XESUserInfo.class.getSimpleName();

    private static final long serialVersionUID = 1L;
    public String userId;
    public String name;
    public String avatarUrl;
    public boolean islogin;
    public String token;
    public String tel;
    public String email;
    public String priseIntroduction;

    /**
     * Shared instance; null until getInstance or saveUserInfo first creates it.
     */
    private static XESUserInfo _instance;
    private static Object lockObj = new Object();

    public XESUserInfo() {
    }

    /**
     * Returns the shared instance, creating and loading it on first use.
     */
    public static XESUserInfo getInstance() {
        if(_instance == null){
            synchronized (lockObj){
                // Checked again inside the lock so that two threads which both saw null create and
                // load only one instance.
                if(_instance == null){
                    _instance = new XESUserInfo();
                    loadUserInfo();
                }
            }
        }

        // While the stored id is empty, e.g. after logout saved a null id, each call reads storage
        // again, so values saved later are picked up.
        if (StringUtil.isNullOrEmpty(_instance.userId)) {
            loadUserInfo();
        }

        return _instance;
    }

    /**
     * Needs _instance to be non-null, otherwise the first assignment throws NullPointerException;
     * getInstance creates it before calling. Keys missing from storage come back as an empty
     * string, or false for islogin.
     */
    public static void loadUserInfo() {
        _instance.userId = SPHelper.getString(JzhApplication.context, "userId", "user", "");
        _instance.name = SPHelper.getString(JzhApplication.context, "name", "user", "");
        _instance.islogin = SPHelper.getBoolean(JzhApplication.context, "islogin", "user", false);
        _instance.avatarUrl = SPHelper.getString(JzhApplication.context, "avatarUrl", "user", "");
        _instance.token = SPHelper.getString(JzhApplication.context, "token", "user", "");
        _instance.cityName = SPHelper.getString(JzhApplication.context, "cityName", "user", "");
        _instance.cityCode = SPHelper.getString(JzhApplication.context, "cityCode", "user", "");
        _instance.tel = SPHelper.getString(JzhApplication.context, "tel", "user", "");
        _instance.email = SPHelper.getString(JzhApplication.context, "email", "user", "");
        _instance.teacherType = SPHelper.getString(JzhApplication.context, "teacherType", "user", "");
        _instance.teacherTypeValue = SPHelper.getString(JzhApplication.context, "teacherTypeValue", "user", "");
        _instance.netEaseToken = SPHelper.getString(JzhApplication.context, "netEaseToken", "user", "");
        _instance.isFirstCheck = SPHelper.getString(JzhApplication.context, "isFirstCheck", "user", "");
        _instance.teacherCode = SPHelper.getString(JzhApplication.context, "teacherCode", "user", "");
    }

    /**
     * Writes the in-memory fields under the same keys loadUserInfo reads; if no instance exists
     * yet an empty one is created first, so its default null and false values are what gets
     * written.
     */
    public static void saveUserInfo() {
        if(_instance == null) {
            _instance = new XESUserInfo();
        }
        SPHelper.put(JzhApplication.context, "userId", "user", _instance.userId);
        SPHelper.put(JzhApplication.context, "avatarUrl", "user", _instance.avatarUrl);
        SPHelper.put(JzhApplication.context, "name", "user", _instance.name);
        SPHelper.put(JzhApplication.context, "islogin", "user", _instance.islogin);
        SPHelper.put(JzhApplication.context, "token", "user", _instance.token);
        SPHelper.put(JzhApplication.context, "cityCode", "user", _instance.cityCode);
        SPHelper.put(JzhApplication.context, "cityName", "user", _instance.cityName);
        SPHelper.put(JzhApplication.context, "tel", "user", _instance.tel);
        SPHelper.put(JzhApplication.context, "email", "user", _instance.email);
        SPHelper.put(JzhApplication.context, "teacherType", "user", _instance.teacherType);
        SPHelper.put(JzhApplication.context, "teacherTypeValue", "user", _instance.teacherTypeValue);
        SPHelper.put(JzhApplication.context, "teacherCode", "user", _instance.teacherCode);
        SPHelper.put(JzhApplication.context, "netEaseToken", "user", _instance.netEaseToken);
        SPHelper.put(JzhApplication.context, "isFirstCheck", "user", _instance.isFirstCheck);
    }

    /**
     * Reads the shared instance directly, so it must already exist. Returns false when the id or
     * name is empty or islogin is true, and true otherwise.
     */
    public static boolean isHasUserInfo(){
        boolean loadResult;
        if (StringUtil.isNullOrEmpty(_instance.userId) || StringUtil.isNullOrEmpty(_instance.name) || _instance.islogin) {
            loadResult = false;
            Logs.logV(TAG, "用户信息缓存获取失败", null);
        } else {
            loadResult = true;
            Logs.logV(TAG, "用户信息缓存获取成功", null);
        }
        return loadResult;
    }

    /**
     * Clears identity, contact, profile and token fields, then persists through saveUserInfo;
     * fields that saveUserInfo does not write, such as gender or experience, are cleared in memory
     * only.
     */
    public void logout() {
        userId = null;
        name = null;
        avatarUrl = null;

        gender = null;
        gradeId = null;
        gradeName = null;
        schoolName = null;
        subjectName = null;

        degree = null;
        nation = null;

        email = null;
        tel = null;

        teachResult = null;
        experience = null;
        features = null;

        islogin = true;
        token = null;
        netEaseToken = null;

        isFirstCheck = null;
        teacherCode = null;

        saveUserInfo();
    }


    /**
     * Code values for user and teacher types; all but PERSONAL_TYPE_TEACHER are strings.
     */
    public static final String PERSONAL_TYPE_STUDENT = "1";
    public static final int PERSONAL_TYPE_TEACHER = 2;
    public static final String TEACHER_TYPE_FUDAO = "1";
    public static final String TEACHER_TYPE_BANZHUREN = "2";
    public static final String TEACHER_TYPE_ZHUJIANG = "0";
    public String cityName;
    public String cityCode;
    public String teacherType;
    public String teacherTypeValue;
    public String netEaseToken;
    public int score;
    public String gender;
    public String gradeId;
    public String gradeName;
    public String schoolName;
    public String subjectName;
    public String degree;
    public String nation;
    public String teachResult;
    public String experience;
    public String features;
    public String picModifyDate;
    public String isFirstCheck;
    public String teacherCode;
}
