// Stand-in for the Easemob 2.x chat SDK's EMCallBack: the result callback of asynchronous calls
// such as EMChatManager.login.
package com.easemob;

public interface EMCallBack {

    void onSuccess();

    void onError(int code, String message);

    void onProgress(int progress, String status);
}
