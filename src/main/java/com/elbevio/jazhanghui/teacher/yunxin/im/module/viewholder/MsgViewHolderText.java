/*
 * Binds text messages: the bubble background follows the direction of the message, and MoonUtil
 * sets the content unchanged, with a null content shown as empty text.
 */
package com.elbevio.jazhanghui.teacher.yunxin.im.module.viewholder;

import android.widget.TextView;

import com.elbevio.jazhanghui.teacher.activity.R;
import com.elbevio.jazhanghui.teacher.yunxin.im.input.emoji.MoonUtil;
import com.elbevio.jazhanghui.teacher.yunxin.im.module.list.BaseMultiItemFetchLoadAdapter;

/**
 * 文本消息
 */
public class MsgViewHolderText extends MsgViewHolderBase {

    private TextView msgTextBody;

    public MsgViewHolderText(BaseMultiItemFetchLoadAdapter adapter) {
        super(adapter);
    }

    @Override
    protected int getContentResId() {
        return R.layout.nim_message_item_text;
    }

    @Override
    protected void inflateContentView() {
        msgTextBody = findViewById(R.id.msgTextBody);
    }

    @Override
    protected void bindContentView() {
        // Received messages get the left bubble and the user's own messages the right one.
        msgTextBody.setBackgroundResource(isReceivedMessage() ? R.drawable.msg_item_left_bg : R.drawable.msg_item_right_bg);
        MoonUtil.identifyFaceExpression(context, msgTextBody, message.getContent(), 0);
    }
}
