/*
 * Displays a confirmation notice carried in a CustomConfirmAttachment as a centred middle item. It
 * hides the base row's avatars, names, labels and send-status views, and shows the attachment's
 * text with its own failure icon. Tapping the row opens ConfirmMsgDetailActivity with the
 * attachment's message id, and long presses are claimed so the adapter listener never sees them.
 */
package com.elbevio.jazhanghui.teacher.yunxin.im.module.viewholder;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.netease.nimlib.sdk.msg.constant.MsgStatusEnum;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.elbevio.jazhanghui.teacher.activity.ConfirmMsgDetailActivity;
import com.elbevio.jazhanghui.teacher.activity.R;
import com.elbevio.jazhanghui.teacher.yunxin.im.module.extension.CustomConfirmAttachment;
import com.elbevio.jazhanghui.teacher.yunxin.im.module.list.BaseMultiItemFetchLoadAdapter;

/**
 * 确认通知消息项展示ViewHolder
 * 
 */
public class MsgViewHolderConfirm extends MsgViewHolderBase {

    protected TextView confirmTv;
    /**
     * Takes the place of the base failure icon for this row; it is visible only when the message
     * status is fail.
     */
    private ImageView imConfirmFail;

    public MsgViewHolderConfirm(BaseMultiItemFetchLoadAdapter adapter) {
        super(adapter);
    }

    @Override
    protected int getContentResId() {
        return R.layout.nim_message_item_confirm;
    }

    @Override
    protected void inflateContentView() {
        confirmTv = findViewById(R.id.confirmTv);
        imConfirmFail = findViewById(R.id.imConfirmFail);
    }

    @Override
    protected boolean isMiddleItem() {
        return true;
    }

    @Override
    protected void bindContentView() {
        // These calls run after the base setView steps, so they override the avatar, name, label
        // and read-receipt state set there.
        mTvIsRead.setVisibility(View.GONE);
        mAvatarLeftTv.setVisibility(View.GONE);
        mAvatarRightTv.setVisibility(View.GONE);
        mImageLeft.setVisibility(View.INVISIBLE);
        mImageRight.setVisibility(View.INVISIBLE);
        mTvLabel.setVisibility(View.GONE);
        mTextLeft.setVisibility(View.GONE);
        // The default text is used when the attachment is null or its content is empty.
        String content = "未知通知提醒";
        // Cast without a type check, so this holder must only be bound to messages whose
        // attachment is a CustomConfirmAttachment, or null.
        CustomConfirmAttachment attachment = (CustomConfirmAttachment) message.getAttachment();
        if (attachment != null && !TextUtils.isEmpty(attachment.getContent())) {
            content = attachment.getContent();
        }
        handleTextNotification(content);
        mPbSending.setVisibility(View.GONE);
        mImFail.setVisibility(View.GONE);
        imConfirmFail.setVisibility(View.GONE);
        // Tapping the icon forwards the message to the adapter listener's onFailedBtnClick, just
        // as the base failure icon does.
        imConfirmFail.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                NBSEventTraceEngine.onClickEventEnter(v, this);
                getMsgAdapter().getEventListener().onFailedBtnClick(message);
                NBSEventTraceEngine.onClickEventExit();
            }
        });
        refreshStatus();
    }

    private void handleTextNotification(String text) {
        confirmTv.setText(text);
    }

    @Override
    protected void onItemClick() {
        // The attachment's message id is passed to the detail screen as the netEasymsgId extra.
        CustomConfirmAttachment attachment = (CustomConfirmAttachment) message.getAttachment();
        String messageId = attachment.getMessageId();
        Intent intent = new Intent(context,ConfirmMsgDetailActivity.class);
        intent.putExtra("netEasymsgId",messageId);
        context.startActivity(intent);
    }

    /**
     * Only the fail status shows this row's failure icon; sending and every other status hide it.
     */
    private void refreshStatus() {
        MsgStatusEnum status = message.getStatus();
        switch (status) {
            case fail:
                imConfirmFail.setVisibility(View.VISIBLE);
                break;
            case sending:
                imConfirmFail.setVisibility(View.GONE);
                break;
            default:
                imConfirmFail.setVisibility(View.GONE);
                break;

        }
    }

    @Override
    protected boolean onItemLongClick() {
        // Returning true makes the base long-click handler skip the adapter's
        // onViewHolderLongClick and return false.
        return true;
    }
}
