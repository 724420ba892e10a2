package com.elbevio.jazhanghui.teacher.httpTask;

import com.elbevio.jazhanghui.teacher.config.JzhConstants;

/**
 * Task回调接口
 * 
 * @param <S> 需要解析成的对象
 * @param <P> 刷新UI的参数
 * 
 */
public abstract class TaskCallback<S, P> {

    /**
     * 任务开始
     */
    public void onStart() {
    }

    /**
     * 解析数据成功
     * 
     * @param result 解析后的数据
     */
    public abstract void onSuccess(S result);

    /**
     * 失败
     * 
     * @param error 错误
     * @param errorMsg 错误信息
     */
    public void onFailure(Throwable error, String errorMsg) {
        if (!(error instanceof XesHttpException)) {
            onFailure(errorMsg);
        } else if (JzhConstants.CODE_JSON_ERROR.equals(((XesHttpException) error).getCode())) {
            onPaserError(errorMsg);
        } else {
            onFailure(((XesHttpException) error).getCode());
        }
    }

    /**
     * 失败, 未重写onFailure(Throwable, String)时调用
     * 
     * @param errorMsg 服务器返回的错误码, 网络错误时为错误信息
     */
    public void onFailure(String errorMsg) {
    }

    /**
     * 解析失败, 未重写onFailure(Throwable, String)时调用
     * 
     * @param content 返回内容
     */
    public void onPaserError(String content) {
    }

    /**
     * 任务进度
     * 
     * @param progress 进度参数
     */
    public void onProgress(P progress) {
    }

    /**
     * 任务结束
     */
    public void onFinish() {
    }
}
