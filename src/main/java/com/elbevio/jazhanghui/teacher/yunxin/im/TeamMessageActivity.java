/*
 * Opens a team chat screen. start puts the team id under "account" and adds two optional extras: a
 * screen class to return to and the uuid of a message to open at. onCreate reads the class back,
 * titles the screen with the cached team name and shows the team menu. fragment() builds a
 * Team-session MessageFragment with the anchor. After the base back handling finishes the screen,
 * the stored class is brought to the front.
 */
package com.elbevio.jazhanghui.teacher.yunxin.im;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum;
import com.netease.nimlib.sdk.msg.model.IMMessage;
import com.elbevio.jazhanghui.teacher.activity.R;
import com.elbevio.jazhanghui.teacher.yunxin.cache.TeamDataCache;

/**
 * 群聊（班级群）界面。标题是群名，右上角进入群资料。
 */
public class TeamMessageActivity extends BaseMessageActivity {

    private static final String EXTRA_BACK_TO_CLASS = "backToClass";
    private static final String EXTRA_ANCHOR = "anchor";

    /**
     * Null when start got no class; then leaving the chat just uncovers whatever screen is below.
     */
    private Class<? extends Activity> backToClass;

    /**
     * @param tid         team id
     * @param backToClass screen to return to when the chat is left (null: the one below)
     * @param anchor      message to show first (null: the newest ones)
     */
    public static void start(Context context, String tid, Class<? extends Activity> backToClass, IMMessage anchor) {
        Intent intent = new Intent(context, TeamMessageActivity.class);
        intent.putExtra("account", tid);
        if (backToClass != null) {
            // A Class is Serializable, so it can travel in the intent as is; onCreate casts it
            // back, hence the suppressed unchecked warning.
            intent.putExtra(EXTRA_BACK_TO_CLASS, backToClass);
        }
        if (anchor != null) {
            intent.putExtra(EXTRA_ANCHOR, anchor.getUuid());
        }
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    @Override
    @SuppressWarnings("unchecked")
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // getSerializableExtra returns null when the extra was never put, so backToClass stays
        // null.
        backToClass = (Class<? extends Activity>) getIntent().getSerializableExtra(EXTRA_BACK_TO_CLASS);
        setMsgTitle(TeamDataCache.getInstance().getTeamName(sessionId));
        menuIV.setVisibility(View.VISIBLE);
    }

    @Override
    protected MessageFragment fragment() {
        return MessageFragment.newInstance(sessionId, SessionTypeEnum.Team,
                getIntent().getStringExtra(EXTRA_ANCHOR), R.id.message_fragment_container);
    }

    @Override
    protected int getContentViewId() {
        return R.layout.nim_message_activity;
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // If the base back handling leaves the screen open, isFinishing is false and no other
        // screen is started.
        if (isFinishing() && backToClass != null) {
            Intent intent = new Intent(this, backToClass);
            // With CLEAR_TOP and SINGLE_TOP, an instance of backToClass already in the task has
            // the screens above it removed and gets the intent through onNewIntent instead of
            // being created again; if there is none, a new one starts.
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
            startActivity(intent);
        }
    }
}
