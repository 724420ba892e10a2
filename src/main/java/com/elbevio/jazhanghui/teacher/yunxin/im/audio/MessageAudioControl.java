/*
 * Plays voice messages through BaseAudioControl, using one shared instance. startPlayAudioDelay
 * marks a received message as read, then hands it to the base wrapped in an AudioMessagePlayable.
 * setPlayNext records whether playback should continue and which list adapter to search. When a
 * clip plays to its end, onPlayEnd walks the adapter's data past the finished message and starts
 * the first later voice message that was received, downloaded and not yet read, then redraws the
 * list. A clip that is stopped or fails never starts another.
 */
package com.elbevio.jazhanghui.teacher.yunxin.im.audio;

import android.content.Context;

import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.msg.MsgService;
import com.netease.nimlib.sdk.msg.attachment.AudioAttachment;
import com.netease.nimlib.sdk.msg.constant.AttachStatusEnum;
import com.netease.nimlib.sdk.msg.constant.MsgDirectionEnum;
import com.netease.nimlib.sdk.msg.constant.MsgStatusEnum;
import com.netease.nimlib.sdk.msg.constant.MsgTypeEnum;
import com.netease.nimlib.sdk.msg.model.IMMessage;
import com.elbevio.jazhanghui.teacher.yunxin.im.module.list.BaseMultiItemFetchLoadAdapter;

import java.util.List;

/**
 * 语音消息的播放控制（全局一个）。收到的语音播放后标为已读；从列表点开时，播完接着播放其后
 * 未读的收到语音。
 */
public class MessageAudioControl extends BaseAudioControl {

    /**
     * Created on the first getInstance call; the base keeps only the application context, so this
     * static field does not hold on to an activity.
     */
    private static MessageAudioControl instance;

    private boolean playNext;
    private BaseMultiItemFetchLoadAdapter adapter;

    private MessageAudioControl(Context context) {
        super(context);
    }

    public static synchronized MessageAudioControl getInstance(Context context) {
        if (instance == null) {
            // Only the first caller's context is used; contexts passed on later calls are ignored.
            instance = new MessageAudioControl(context);
        }
        return instance;
    }

    /**
     * The voice message playing, or null.
     */
    public AudioMessagePlayable getPlayingAudio() {
        // The cast holds because this class only ever hands AudioMessagePlayable objects to the
        // base.
        return (AudioMessagePlayable) currentPlayable;
    }

    /**
     * Plays the voice message after delayMillis (tapping the one playing stops it). A received
     * message counts as listened to from here on.
     */
    public void startPlayAudioDelay(long delayMillis, IMMessage message, AudioControlListener listener) {
        // The read status is set and saved through MsgService as soon as playback is asked for,
        // even if the file then fails to play.
        if (message.getDirect() == MsgDirectionEnum.In && message.getStatus() != MsgStatusEnum.read) {
            message.setStatus(MsgStatusEnum.read);
            NIMClient.getService(MsgService.class).updateIMMessageStatus(message);
        }
        startPlayAudioDelay(delayMillis, new AudioMessagePlayable(message), listener);
    }

    /**
     * Whether, once message has played to its end, the next unheard received voice message in the
     * adapter's list plays too.
     */
    public void setPlayNext(boolean playNext, BaseMultiItemFetchLoadAdapter adapter, IMMessage message) {
        this.playNext = playNext;
        // The adapter is kept until the next call; onPlayEnd chains only while it is non-null and
        // playNext is true.
        this.adapter = adapter;
    }

    @Override
    protected void onPlayEnd(Playable playable, boolean completed) {
        // completed is false when a clip was stopped or failed, so only a clip that played to its
        // end continues the chain.
        if (!completed || !playNext || adapter == null) {
            return;
        }
        IMMessage next = findNextUnplayed(((AudioMessagePlayable) playable).getMessage());
        if (next != null) {
            // The row of the next message picks up the callbacks when it is bound again.
            startPlayAudioDelay(0, next, null);
            // The new clip was passed a null listener, so its callbacks reach no row; redrawing
            // every row gives the next message's row the chance to attach.
            adapter.notifyDataSetChanged();
        }
    }

    private IMMessage findNextUnplayed(IMMessage played) {
        List<?> data = adapter.getData();
        boolean after = false;
        for (Object item : data) {
            // Every item in the adapter's data must be an IMMessage, or this cast throws.
            IMMessage message = (IMMessage) item;
            if (!after) {
                // Example: for the list [A, B outgoing audio, C received audio already read, D
                // received audio unread] with A just played, the scan passes A, skips B and C, and
                // returns D. If the played message is not in the list, nothing is returned.
                after = message.getUuid().equals(played.getUuid());
            } else if (message.getMsgType() == MsgTypeEnum.audio
                    && message.getDirect() == MsgDirectionEnum.In
                    && message.getAttachStatus() == AttachStatusEnum.transferred
                    && message.getStatus() != MsgStatusEnum.read) {
                return message;
            }
        }
        return null;
    }

    /**
     * A voice message as a Playable.
     */
    public static class AudioMessagePlayable implements Playable {

        private final IMMessage message;

        public AudioMessagePlayable(IMMessage message) {
            this.message = message;
        }

        public IMMessage getMessage() {
            return message;
        }

        @Override
        public String getPath() {
            return ((AudioAttachment) message.getAttachment()).getPath();
        }

        @Override
        public long getDuration() {
            return ((AudioAttachment) message.getAttachment()).getDuration();
        }

        @Override
        public boolean isAudioEqual(Playable p) {
            // Equality goes by uuid, so a new wrapper around the message already playing counts as
            // the same clip, and tapping it again stops it.
            return p instanceof AudioMessagePlayable && isTheSame(((AudioMessagePlayable) p).message);
        }

        public boolean isTheSame(IMMessage other) {
            return other != null && message.getUuid().equals(other.getUuid());
        }
    }
}
