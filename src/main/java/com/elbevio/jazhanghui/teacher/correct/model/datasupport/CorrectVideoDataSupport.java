/*
 * Sends one corrected task to the same endpoint, with the same multipart fields, as the picture
 * upload, attaching the voice file when present. It then passes the server's updated CorrectTask,
 * or a failure, to the callback. Only the latest Call is kept for cancelUpload. Error replies show
 * a fixed server-error toast.
 */
package com.elbevio.jazhanghui.teacher.correct.model.datasupport;

import android.text.TextUtils;

import com.elbevio.jazhanghui.teacher.correct.model.bean.CorrectTask;
import com.elbevio.jazhanghui.teacher.correct.model.bean.CorrectTaskResponse;
import com.elbevio.jazhanghui.teacher.correct.model.dataaction.CorrectVideoDataAction;
import com.elbevio.jazhanghui.teacher.correct.model.datacallback.CorrectVideoDataCallBack;
import com.elbevio.jazhanghui.teacher.correct.presenter.constant.UrlConstant;
import com.elbevio.jazhanghui.teacher.correct.presenter.manager.RetrofitManager;
import com.elbevio.jazhanghui.teacher.utils.DialogUtils;

import java.io.File;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class CorrectVideoDataSupport extends BaseDataSupport implements CorrectVideoDataAction {

    /**
     * Package-visible and replaced on each updateTask call; cancelUpload reads it.
     */
    Call<CorrectTaskResponse> mCall;

    /**
     * Called without a null check once a reply or failure arrives, so it must be non-null by then.
     */
    private CorrectVideoDataCallBack mCorrectVideoDataCallBack;

    public CorrectVideoDataSupport(CorrectVideoDataCallBack correctVideoDataCallBack) {
        mCorrectVideoDataCallBack = correctVideoDataCallBack;
    }

    @Override
    public void updateTask(CorrectTask task) {
        // Uses the same guard as the picture upload. For example, score "8" with an empty
        // correctResult still passes, while an empty uniqueId, or a voice path without a duration,
        // stops the upload with no callback.
        if (task != null && !TextUtils.isEmpty(
                task.uniqueId) && ((!TextUtils.isEmpty(task.correctResult))
                || (!TextUtils.isEmpty(task.score)))
                && (TextUtils.isEmpty(task.voiceAddress) == TextUtils.isEmpty(task.voiceDuration))) {
            MultipartBody.Part body = null;

            if (!TextUtils.isEmpty(task.voiceAddress)) {
                // The recording path becomes a file part named file. Its contents are read only
                // when OkHttp writes the request, so an unreadable path surfaces through
                // onFailure.
                File file = new File(task.voiceAddress);
                // 创建 RequestBody，用于封装构建RequestBody
                RequestBody requestFile =
                        RequestBody.create(MediaType.parse("multipart/form-data"), file);
                // MultipartBody.Part  和后端约定好Key，这里的partName是用file
                body =
                        MultipartBody.Part.createFormData("file", file.getName(), requestFile);
            }
            RequestBody uniqueId = RequestBody.create(MediaType.parse("multipart/form-data"), task.uniqueId);
            // Each optional field becomes a part only when non-empty. Null parts are left out of
            // the form by Retrofit.
            RequestBody canvasRequestBody = null;
            if (!TextUtils.isEmpty(task.paintPath)) {
                canvasRequestBody = RequestBody.create(MediaType.parse("multipart/form-data"), task.paintPath);
            }
            RequestBody correctResult = null;
            if (!TextUtils.isEmpty(task.correctResult)) {
                correctResult = RequestBody.create(MediaType.parse("multipart/form-data"), task.correctResult);
            }

            RequestBody score = null;
            if (!TextUtils.isEmpty(task.score)) {
                score = RequestBody.create(MediaType.parse("multipart/form-data"), task.score);
            }
            RequestBody isPraise = null;
            if (!TextUtils.isEmpty(task.isPraise)) {
                isPraise = RequestBody.create(MediaType.parse("multipart/form-data"), task.isPraise);
            }

            RequestBody voiceDuration = null;
            if (!TextUtils.isEmpty(task.voiceDuration)) {
                voiceDuration = RequestBody.create(MediaType.parse("multipart/form-data"), task.voiceDuration);
            }


            RequestBody taskModel = RequestBody.create(MediaType.parse("multipart/form-data"), "1");
            RetrofitManager.FileUploadService service =
                    RetrofitManager.retrofit().create(RetrofitManager.FileUploadService.class);
            // Arguments bind to uploadFile's parameters by position, so reordering them would send
            // values under the wrong part names.
            mCall = service.uploadFile(UrlConstant.UPLOAD_TASK, taskModel, uniqueId, canvasRequestBody,
                    correctResult, score, isPraise, voiceDuration, body);
            mCall.enqueue(new Callback<CorrectTaskResponse>() {
                @Override
                public void onResponse(Call<CorrectTaskResponse> call, Response<CorrectTaskResponse> response) {

                    // A missing body, a code of zero or below, or null data counts as failure. For
                    // example, code 1 with data present reaches onResponse.
                    if (response == null || response.body() == null || response.body().code <= 0 || response.body().data == null) {
                        mCorrectVideoDataCallBack.netError();
                        DialogUtils.myToast("服务器异常");
                    } else {
                        mCorrectVideoDataCallBack.onResponse(response.body().data);
                    }
                }

                @Override
                public void onFailure(Call<CorrectTaskResponse> call, Throwable t) {
                    // A cancellation from cancelUpload still reports netError; only the toast is
                    // suppressed.
                    if (!call.isCanceled()) {
                        DialogUtils.myToast("网络异常，请稍后再试");
                    }
                    mCorrectVideoDataCallBack.netError();
                }
            });
        }
    }

    @Override
    public void cancelUpload() {
        // Does nothing if no upload has started yet.
        if (mCall != null) {
            mCall.cancel();
        }
    }
}
