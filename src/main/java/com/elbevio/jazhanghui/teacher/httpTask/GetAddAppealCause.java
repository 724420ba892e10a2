/*
 * Submits a teacher's appeal cause for a student's record to appteacher/addAppealCause and expects
 * a Response whose payload is left as a plain Object. The constructor captures the signed-in
 * teacher's id and name from XESUserInfo, stores the caller's values, and fills the hash list
 * once. getAPIMd5 later hashes that list, while execute encrypts each value with AES before
 * posting. The hash and the form therefore describe the same eight values in the same order, but
 * the hash is computed over plain text and the form carries ciphertext.
 */
package com.elbevio.jazhanghui.teacher.httpTask;

import android.content.Context;

import com.google.gson.reflect.TypeToken;
import com.loopj.android.http.RequestParams;
import com.elbevio.jazhanghui.teacher.dto.Response;
import com.elbevio.jazhanghui.teacher.utils.AES;
import com.elbevio.jazhanghui.teacher.utils.XESUserInfo;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

public class GetAddAppealCause extends BaseFiveTask<Object, Object> {

    /**
     * Single key shared by every encryptAES call in execute.
     */
    private static final String AES_KEY = "YOUR_AES_KEY_16B";

    private String classId;
    private String registId;
    private String studentId;
    private String studentName;
    private String appealId;
    private String contents;
    private String teacherId;
    private String teacherName;

    /**
     * Ordered input for getMd5Str: teacher id, teacher name, class, registration, student, student
     * name, appeal and contents. Reordering these entries changes the hash.
     */
    private List<String> list = new ArrayList<>();

    public GetAddAppealCause(Context context, String classId, String registId, String studentId, String studentName, String appealId, String contents, TaskCallback<Object, Object> mCallback) {
        super(context, mCallback);
        // Read once here, so a later change of the signed-in user does not alter a task that has
        // already been built.
        teacherId = XESUserInfo.getInstance().userId;
        teacherName = XESUserInfo.getInstance().name;

        this.classId = classId;
        this.registId = registId;
        this.studentId = studentId;
        this.studentName = studentName;
        this.appealId = appealId;
        this.contents = contents;

        list.add(teacherId);
        list.add(teacherName);
        list.add(classId);
        list.add(registId);
        list.add(studentId);
        list.add(studentName);
        list.add(appealId);
        list.add(contents);
    }

    @Override
    protected String getAPIMd5() {
        return getMd5Str(list);
    }

    @Override
    protected Type getDeserializeType() {
        return new TypeToken<Response<Object>>() {}.getType();
    }

    @Override
    public void execute() {

        //网络请求参数
        RequestParams requestParams = new RequestParams();
        // Each field goes through encryptAES with the same key before it is sent, and the form
        // keys follow the order of the hash list.
        requestParams.put("teacherId", AES.encryptAES(teacherId, AES_KEY));
        requestParams.put("teacherName", AES.encryptAES(teacherName, AES_KEY));
        requestParams.put("classId", AES.encryptAES(classId, AES_KEY));
        requestParams.put("registId", AES.encryptAES(registId, AES_KEY));
        requestParams.put("studentId", AES.encryptAES(studentId, AES_KEY));
        requestParams.put("studentName", AES.encryptAES(studentName, AES_KEY));
        requestParams.put("appealId", AES.encryptAES(appealId, AES_KEY));
        requestParams.put("contents", AES.encryptAES(contents, AES_KEY));

        post(requestParams, null);
    }

    @Override
    protected String getUrl() {
        return "appteacher/addAppealCause";
    }
}
