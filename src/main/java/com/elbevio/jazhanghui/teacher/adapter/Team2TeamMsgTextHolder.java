/*
 * Shows a text message in the shared team row. The content view is found and given its bubble
 * background once at construction, and each bind passes the message text to
 * MoonUtil.identifyFaceExpression together with that TextView.
 */
package com.elbevio.jazhanghui.teacher.adapter;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.elbevio.jazhanghui.teacher.activity.R;
import com.elbevio.jazhanghui.teacher.yunxin.NimUIKit;
import com.elbevio.jazhanghui.teacher.yunxin.im.input.emoji.MoonUtil;

public class Team2TeamMsgTextHolder extends Team2TeamMsgBaseHolder {

    private TextView msgTextBody;


    public Team2TeamMsgTextHolder(View view, Context mContext) {
        super(view, mContext);
    }

    @Override
    protected void inflateContentView() {
        msgTextBody = (TextView) findViewById(R.id.msgTextBody);
        // The background does not depend on the message, so it is set once here rather than on
        // every bind.
        msgTextBody.setBackgroundResource(R.drawable.msg_item_right_bg);
    }


    @Override
    protected int getContentResId() {
        return R.layout.msg_text_item;
    }

    @Override
    protected void bindContentView() {
        MoonUtil.identifyFaceExpression(NimUIKit.getContext(), msgTextBody, message.getContent(), 0);
    }
}
