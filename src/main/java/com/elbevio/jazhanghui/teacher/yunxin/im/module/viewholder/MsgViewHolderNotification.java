/*
 * Binds the centred rows of the message list: team notifications, tips, no-talking notices and any
 * message kind this app shows no content for. bindContentView hides the sender and status parts of
 * the shared row layout. It then fills one TextView with the text that getText picks by message
 * type.
 */
package com.elbevio.jazhanghui.teacher.yunxin.im.module.viewholder;

import android.view.View;
import android.widget.TextView;

import com.netease.nimlib.sdk.msg.attachment.MsgAttachment;
import com.netease.nimlib.sdk.msg.attachment.NotificationAttachment;
import com.netease.nimlib.sdk.msg.constant.MsgTypeEnum;
import com.elbevio.jazhanghui.teacher.activity.R;
import com.elbevio.jazhanghui.teacher.yunxin.im.module.extension.CustomNoTalkingAttachment;
import com.elbevio.jazhanghui.teacher.yunxin.im.module.list.BaseMultiItemFetchLoadAdapter;

/**
 * 居中显示的提示行：群通知、提示消息、禁言消息，以及本应用不展示内容的其他消息
 */
public class MsgViewHolderNotification extends MsgViewHolderBase {

    private TextView notificationTv;

    public MsgViewHolderNotification(BaseMultiItemFetchLoadAdapter adapter) {
        super(adapter);
    }

    @Override
    protected int getContentResId() {
        return R.layout.nim_message_item_notification;
    }

    @Override
    protected void inflateContentView() {
        notificationTv = findViewById(R.id.notificationTv);
    }

    @Override
    protected boolean isMiddleItem() {
        return true;
    }

    @Override
    protected void bindContentView() {
        // Like the confirm notices: no avatar, name, label, status or read count.
        mTvIsRead.setVisibility(View.GONE);
        mAvatarLeftTv.setVisibility(View.GONE);
        mAvatarRightTv.setVisibility(View.GONE);
        // INVISIBLE keeps the space of the avatar images in the layout, while the views set to
        // GONE give up theirs.
        mImageLeft.setVisibility(View.INVISIBLE);
        mImageRight.setVisibility(View.INVISIBLE);
        mTvLabel.setVisibility(View.GONE);
        mTextLeft.setVisibility(View.GONE);
        mPbSending.setVisibility(View.GONE);
        mImFail.setVisibility(View.GONE);
        notificationTv.setText(getText());
    }

    /**
     * Checks in order. A notification message gets the team notification text; an attachment that
     * is not a NotificationAttachment is passed as null and becomes "[群通知]". A tip shows its
     * content, and a custom no-talking attachment shows its own content. Anything else gets a
     * fixed placeholder.
     */
    private String getText() {
        MsgAttachment attachment = message.getAttachment();
        if (message.getMsgType() == MsgTypeEnum.notification) {
            return TeamNotificationHelper.getTeamNotificationText(message.getSessionId(), message.getFromAccount(),
                    attachment instanceof NotificationAttachment ? (NotificationAttachment) attachment : null);
        } else if (message.getMsgType() == MsgTypeEnum.tip) {
            return message.getContent();
        } else if (attachment instanceof CustomNoTalkingAttachment) {
            return ((CustomNoTalkingAttachment) attachment).getContent();
        }
        return "[暂不支持的消息]";
    }

    @Override
    protected boolean onItemLongClick() {
        return true;
    }
}
