package com.elbevio.jazhanghui.teacher.httpTask;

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
    public abstract void onFailure(Throwable error, String errorMsg);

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
