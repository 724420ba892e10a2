package com.elbevio.jazhanghui.teacher.yunxin.im.input.actions;

import android.app.Activity;
import android.content.Intent;

import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum;
import com.netease.nimlib.sdk.msg.model.IMMessage;
import com.elbevio.jazhanghui.teacher.yunxin.im.module.ModuleProxy;

import java.util.ArrayList;
import java.util.List;

/**
 * 聊天输入面板里的一个功能按钮（图片、拍照、文件、确认通知……）。
 * <p/>
 * An action sends to one session (getAccount), or, when getAccount is empty, to several teams at
 * once (getAccounts). Activity results reach it through the panel: makeRequestCode packs the
 * action's position into the request code, and the panel hands the result back to the action
 * with its own code (see getActionIndex / getActionRequestCode).
 */
public abstract class BaseAction {

    private final int iconResId;
    private final int titleId;

    private int index;
    private Activity activity;
    private String account;
    /**
     * Never null, before or after setContainer, so callers may iterate without a check.
     */
    private List<String> accounts = new ArrayList<String>();
    private SessionTypeEnum sessionType;
    private ModuleProxy proxy;

    protected BaseAction(int iconResId, int titleId) {
        this.iconResId = iconResId;
        this.titleId = titleId;
    }

    public int getIconResId() {
        return iconResId;
    }

    public int getTitleId() {
        return titleId;
    }

    /**
     * Where the action works: the hosting activity, the session (account, or several team ids in
     * accounts), and the module that sends its messages.
     */
    public void setContainer(Activity activity, String account, List<String> accounts, SessionTypeEnum sessionType,
                             ModuleProxy proxy) {
        this.activity = activity;
        this.account = account;
        this.accounts = accounts != null ? accounts : new ArrayList<String>();
        this.sessionType = sessionType;
        this.proxy = proxy;
    }

    /**
     * Position of the action in its panel.
     */
    public void setIndex(int index) {
        this.index = index;
    }

    public Activity getActivity() {
        return activity;
    }

    public String getAccount() {
        return account;
    }

    public List<String> getAccounts() {
        return accounts;
    }

    public SessionTypeEnum getSessionType() {
        return sessionType;
    }

    protected void sendMessage(IMMessage message) {
        // setContainer must have been called first; the proxy is null until then.
        proxy.sendMessage(message);
    }

    protected void sendMessages(List<IMMessage> messages) {
        proxy.sendMessages(messages);
    }

    /**
     * The request code to start an activity with; requestCode (0..255) is what onActivityResult
     * gets back.
     */
    protected int makeRequestCode(int requestCode) {
        // Anything outside 0..255, negatives included, would spill into the index bits.
        if ((requestCode & ~0xff) != 0) {
            throw new IllegalArgumentException("request code out of range: " + requestCode);
        }
        // Index+1 in the high bits keeps every action code at 256 or above. For example, index 2
        // and code 5 give (3 << 8) + 5 = 773.
        return ((index + 1) << 8) + requestCode;
    }

    /**
     * Panel position of the action that made this request code, or -1.
     */
    public static int getActionIndex(int requestCode) {
        // 773 gives 2. A code below 256 comes from no action and gives -1.
        return (requestCode >> 8) - 1;
    }

    /**
     * The code the action passed to makeRequestCode.
     */
    public static int getActionRequestCode(int requestCode) {
        // Only the low 8 bits are kept: 773 gives 5.
        return requestCode & 0xff;
    }

    public abstract void onClick();

    public void onActivityResult(int requestCode, int resultCode, Intent data) {
    }
}
