/*
 * Callback base for tasks. Subclasses must supply onSuccess and onFailure, while the start, finish
 * and progress hooks default to doing nothing.
 */
package com.elbevio.jazhanghui.teacher.parser;

public abstract class TaskCallback<S, P> {
    public void onStart() {}
    public abstract void onSuccess(S data);
    public abstract void onFailure(String message);
    public void onFinish() {}
    public void onProgress(P progress) {}
}
