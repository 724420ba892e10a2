/*
 * Opens a one-to-one chat screen. start puts the other account and, if given, only the uuid of a
 * message to open at into the intent. On creation the screen is titled with the other user's
 * display name, and the profile menu is shown when the cached user info has no extension map. The
 * message list is a MessageFragment for a P2P session with that anchor uuid, placed in the
 * message_fragment_container of nim_message_activity.
 */
package com.elbevio.jazhanghui.teacher.yunxin.im;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum;
import com.netease.nimlib.sdk.msg.model.IMMessage;
import com.netease.nimlib.sdk.uinfo.model.NimUserInfo;
import com.elbevio.jazhanghui.teacher.activity.R;
import com.elbevio.jazhanghui.teacher.yunxin.cache.NimUserInfoCache;
import com.elbevio.jazhanghui.teacher.yunxin.uinfo.UserInfoHelper;

/**
 * 单聊界面。标题是对方的名字；对方是学生时右上角进入学生资料。
 */
public class P2PMessageActivity extends BaseMessageActivity {

    private static final String EXTRA_ANCHOR = "anchor";

    /**
     * @param account the other account
     * @param anchor  message to show first (null: the newest ones)
     */
    public static void start(Context context, String account, IMMessage anchor) {
        Intent intent = new Intent(context, P2PMessageActivity.class);
        intent.putExtra("account", account);
        if (anchor != null) {
            // Only the uuid travels in the intent; fragment() reads it back, and with no anchor it
            // gets null.
            intent.putExtra(EXTRA_ANCHOR, anchor.getUuid());
        }
        // Starting an activity from a context that is not an Activity, such as the application,
        // needs FLAG_ACTIVITY_NEW_TASK; from an Activity the chat joins the caller's task.
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // sessionId and p2pmenuIV belong to the base class and are used only after super.onCreate
        // has run.
        setMsgTitle(UserInfoHelper.getUserTitleName(sessionId, SessionTypeEnum.P2P));
        // Students' profiles have no extension (as in MsgViewHolderBase's avatar click).
        NimUserInfo userInfo = NimUserInfoCache.getInstance().getUserInfo(sessionId);
        // A user missing from the cache gives null here, and the menu keeps the visibility the
        // layout gives it.
        if (userInfo != null && userInfo.getExtensionMap() == null) {
            p2pmenuIV.setVisibility(View.VISIBLE);
        }
    }

    @Override
    protected MessageFragment fragment() {
        return MessageFragment.newInstance(sessionId, SessionTypeEnum.P2P,
                getIntent().getStringExtra(EXTRA_ANCHOR), R.id.message_fragment_container);
    }

    @Override
    protected int getContentViewId() {
        return R.layout.nim_message_activity;
    }
}
