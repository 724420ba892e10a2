package com.elbevio.jazhanghui.teacher.yunxin.im.module.list;

import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;

import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.netease.nimlib.sdk.msg.attachment.MsgAttachment;
import com.netease.nimlib.sdk.msg.model.IMMessage;
import com.netease.nimlib.sdk.team.model.Team;
import com.elbevio.jazhanghui.teacher.activity.R;
import com.elbevio.jazhanghui.teacher.dto.TeamExtServers;
import com.elbevio.jazhanghui.teacher.yunxin.im.module.extension.CustomConfirmAttachment;
import com.elbevio.jazhanghui.teacher.yunxin.im.module.extension.CustomFileAttachment;
import com.elbevio.jazhanghui.teacher.yunxin.im.module.viewholder.BaseViewHolder;
import com.elbevio.jazhanghui.teacher.yunxin.im.module.viewholder.MsgViewHolderAudio;
import com.elbevio.jazhanghui.teacher.yunxin.im.module.viewholder.MsgViewHolderConfirm;
import com.elbevio.jazhanghui.teacher.yunxin.im.module.viewholder.MsgViewHolderFile;
import com.elbevio.jazhanghui.teacher.yunxin.im.module.viewholder.MsgViewHolderNotification;
import com.elbevio.jazhanghui.teacher.yunxin.im.module.viewholder.MsgViewHolderPicture;
import com.elbevio.jazhanghui.teacher.yunxin.im.module.viewholder.MsgViewHolderText;
import com.elbevio.jazhanghui.teacher.yunxin.im.module.viewholder.RecyclerViewHolder;

import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * 聊天界面的消息列表 adapter：按消息类型选择 MsgViewHolder*，决定哪些消息上方显示时间，并带上
 * 群资料（人数、老师标识）供已读数和标签使用。
 */
public class MsgListPanelAdapter extends BaseMultiItemFetchLoadAdapter<IMMessage> {

    /**
     * Clicks and long presses inside message rows.
     */
    public interface ViewHolderEventListener {
        // 发送失败图标
        void onFailedBtnClick(IMMessage message);

        // 已读/未读文字
        void onReadBtnClick(IMMessage message);

        // 长按消息内容
        void onViewHolderLongClick(View clickView, View viewHolderView, IMMessage item);
    }

    /**
     * The numbers only need to differ; createItemHolder maps each back to its holder, and any
     * number it does not list gets the notification row.
     */
    private static final int TYPE_TEXT = 1;
    private static final int TYPE_PICTURE = 2;
    private static final int TYPE_AUDIO = 3;
    private static final int TYPE_FILE = 4;
    private static final int TYPE_CONFIRM = 5;
    private static final int TYPE_NOTIFICATION = 6;

    /**
     * A message more than this long after the last one showing its time shows its time too.
     */
    private static final long SHOW_TIME_INTERVAL = 5 * 60 * 1000;

    /**
     * Uuids of the messages that show their time. The set is rebuilt from scratch on every data
     * change, so inserting older messages can move which rows show a time.
     */
    private final Set<String> timedItems = new HashSet<String>();
    private ViewHolderEventListener eventListener;
    private Team team;
    private TeamExtServers teamExtServers;

    public MsgListPanelAdapter(RecyclerView recyclerView, List<IMMessage> data) {
        super(recyclerView, data);
    }

    @Override
    protected int getViewType(IMMessage message) {
        // Custom messages are split by attachment class. A custom attachment that is neither
        // confirm nor file goes to the notification row, which has text only for no-talking
        // attachments.
        switch (message.getMsgType()) {
            case text:
                return TYPE_TEXT;
            case image:
                return TYPE_PICTURE;
            case audio:
                return TYPE_AUDIO;
            case custom:
                MsgAttachment attachment = message.getAttachment();
                if (attachment instanceof CustomConfirmAttachment) {
                    return TYPE_CONFIRM;
                } else if (attachment instanceof CustomFileAttachment) {
                    return TYPE_FILE;
                }
                return TYPE_NOTIFICATION;
            default:
                // tip, notification and kinds this app does not show otherwise
                return TYPE_NOTIFICATION;
        }
    }

    @Override
    protected int getLayoutId(int viewType) {
        // All types share one outer layout; the holder returned by createItemHolder adds its own
        // content into it.
        return R.layout.nim_message_item;
    }

    @Override
    protected RecyclerViewHolder<?, BaseViewHolder, IMMessage> createItemHolder(int viewType) {
        switch (viewType) {
            case TYPE_TEXT:
                return new MsgViewHolderText(this);
            case TYPE_PICTURE:
                return new MsgViewHolderPicture(this);
            case TYPE_AUDIO:
                return new MsgViewHolderAudio(this);
            case TYPE_FILE:
                return new MsgViewHolderFile(this);
            case TYPE_CONFIRM:
                return new MsgViewHolderConfirm(this);
            default:
                return new MsgViewHolderNotification(this);
        }
    }

    @Override
    protected void onDataChanged() {
        updateShowTimeItems();
    }

    /**
     * The first message shows its time, and so does every message more than five minutes after
     * the last one that showed it.
     */
    private void updateShowTimeItems() {
        timedItems.clear();
        // -1 means no time shown yet, so the first message always shows its time. Example:
        // messages at minutes 0, 3, 6 and 12 show times at 0, 6 and 12. Minute 3 is measured
        // against 0, not against the previous message.
        long lastShownTime = -1;
        for (IMMessage message : mData) {
            // Strictly greater, so a message exactly five minutes after the last shown time does
            // not show its own.
            if (lastShownTime < 0 || message.getTime() - lastShownTime > SHOW_TIME_INTERVAL) {
                timedItems.add(message.getUuid());
                lastShownTime = message.getTime();
            }
        }
    }

    public boolean needShowTime(IMMessage message) {
        // Only reflects the data as of the last onDataChanged. A message added since then shows no
        // time until the next rebuild.
        return timedItems.contains(message.getUuid());
    }

    public ViewHolderEventListener getEventListener() {
        return eventListener;
    }

    public void setEventListener(ViewHolderEventListener eventListener) {
        this.eventListener = eventListener;
    }

    /**
     * Team of a team session (for the unread counts), null for P2P. Its server extension names the
     * team's teachers (JSON in the TeamExtServers form); an unreadable one gives no labels.
     */
    public void setTeam(Team team) {
        this.team = team;
        // Cleared first, so a null team or a team without a readable extension does not keep the
        // previous team's teachers.
        teamExtServers = null;
        if (team != null && !TextUtils.isEmpty(team.getExtServer())) {
            try {
                teamExtServers = new Gson().fromJson(team.getExtServer(), TeamExtServers.class);
            } catch (JsonSyntaxException e) {
                // A malformed extension only leaves teamExtServers null; the team itself is still
                // set.
                e.printStackTrace();
            }
        }
    }

    public Team getTeam() {
        return team;
    }

    public TeamExtServers getTeamExtServers() {
        return teamExtServers;
    }

    /**
     * "0" hides the unread counts of team messages. Nothing in this app's data turns them off, so
     * they are always shown.
     */
    public String getIsShowRead() {
        return null;
    }
}
