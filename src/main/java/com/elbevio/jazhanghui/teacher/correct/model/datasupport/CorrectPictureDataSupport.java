/*
 * Uploads one corrected task as a multipart form through Retrofit's FileUploadService, attaching
 * the voice recording when one exists. It reports the server's updated CorrectTask, or a failure,
 * to the callback. Only the latest Call is stored, so a second upload replaces the reference that
 * cancelUpload would abort. A task that fails validation is ignored without any callback.
 */
package com.elbevio.jazhanghui.teacher.correct.model.datasupport;

import android.text.TextUtils;

import com.elbevio.jazhanghui.teacher.activity.JzhApplication;
import com.elbevio.jazhanghui.teacher.correct.model.bean.CorrectTask;
import com.elbevio.jazhanghui.teacher.correct.model.bean.CorrectTaskResponse;
import com.elbevio.jazhanghui.teacher.correct.model.dataaction.CorrectPictureDataAction;
import com.elbevio.jazhanghui.teacher.correct.model.datacallback.CorrectPictureDataCallBack;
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

public class CorrectPictureDataSupport extends BaseDataSupport implements CorrectPictureDataAction {

    /**
     * The response handlers call this without a null check, so it must be non-null by the time an
     * upload finishes.
     */
    private CorrectPictureDataCallBack mDataCallBack;

    public CorrectPictureDataSupport(CorrectPictureDataCallBack dataCallBack) {
        mDataCallBack = dataCallBack;
    }

    private Call<CorrectTaskResponse> mCall;

    @Override
    public void uploadTask(CorrectTask task) {

        // An upload is sent only when all three hold: uniqueId is non-empty; correctResult or
        // score is non-empty; and voiceAddress and voiceDuration are both set or both empty. For
        // example, voiceAddress set with voiceDuration empty compares false == true, so nothing is
        // sent and no callback runs.
        if (task != null && !TextUtils.isEmpty(
                task.uniqueId) && ((!TextUtils.isEmpty(task.correctResult))
                || (!TextUtils.isEmpty(task.score))) && (TextUtils.isEmpty(task.voiceAddress) == TextUtils.isEmpty(task.voiceDuration))) {
            // This stays null when there is no recording. Retrofit leaves null part values out of
            // the form.
            MultipartBody.Part body = null;

            if (!TextUtils.isEmpty(task.voiceAddress)) {
                // voiceAddress is treated as a local file path. OkHttp reads the file only when
                // the body is written, so a missing file shows up as a request failure.
                File file = new File(task.voiceAddress);
                // 创建 RequestBody，用于封装构建RequestBody
                RequestBody requestFile =
                        RequestBody.create(MediaType.parse("multipart/form-data"), file);
                // MultipartBody.Part  和后端约定好Key，这里的partName是用file
                body =
                        MultipartBody.Part.createFormData("file", file.getName(), requestFile);
            }
            RequestBody uniqueId = RequestBody.create(MediaType.parse("multipart/form-data"), task.uniqueId);
            // Each optional part below is created only when its field is non-empty; otherwise it
            // stays null and is not sent. uniqueId is always sent, because the guard ensured it is
            // set.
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
            // Arguments map to uploadFile's parameters by position, so reordering them would send
            // values under the wrong part names.
            mCall = service.uploadFile(UrlConstant.UPLOAD_TASK, taskModel, uniqueId, canvasRequestBody,
                    correctResult, score, isPraise, voiceDuration, body);
            // enqueue runs the request asynchronously. On Android, Retrofit delivers these
            // callbacks on the main thread by default, which the toast calls need.
            mCall.enqueue(new Callback<CorrectTaskResponse>() {
                @Override
                public void onResponse(Call<CorrectTaskResponse> call, Response<CorrectTaskResponse> response) {

                    // Success needs a body whose code is positive and whose data is non-null. Code
                    // 0, or a null body (which Retrofit returns for non-2xx replies), takes the
                    // error branch.
                    if (response == null || response.body() == null || response.body().code <= 0 || response.body().data == null) {
                        mDataCallBack.netError();
                        DialogUtils.showCommonErrorToast(JzhApplication.INSTANCE);
                    } else {
                        mDataCallBack.onResponse(response.body().data);

                    }
                }

                @Override
                public void onFailure(Call<CorrectTaskResponse> call, Throwable t) {
                    // A call cancelled through cancelUpload also arrives here. The toast is
                    // skipped, but netError still fires, so the caller is told about cancellations
                    // too.
                    if (!call.isCanceled()) {
                        DialogUtils.myToast("网络异常，请稍后再试");
                    }
                    mDataCallBack.netError();
                }
            });
        }
    }

    @Override
    public void cancelUpload() {
        // Does nothing before the first upload. Cancelling a call that has already finished has no
        // effect.
        if (mCall != null) {
            mCall.cancel();
        }
    }
}
