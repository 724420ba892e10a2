package com.elbevio.jazhanghui.teacher.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import com.netease.nimlib.sdk.msg.attachment.FileAttachment;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.elbevio.jazhanghui.teacher.activity.R;

/**
 * Team chat row for a picture message: shows the picture from the device when it is there,
 * otherwise from where it was sent.
 */
public class Team2TeamMsgImageHolder extends Team2TeamMsgBaseHolder {

    private ImageView msgImageIv;

    public Team2TeamMsgImageHolder(View view, Context mContext) {
        super(view, mContext);
    }

    @Override
    protected int getContentResId() {
        return R.layout.team_image_item;
    }

    @Override
    protected void inflateContentView() {
        msgImageIv = (ImageView) findViewById(R.id.msgImageIv);
    }

    @Override
    protected void bindContentView() {
        // The cast requires a FileAttachment; this holder serves picture messages only.
        FileAttachment attachment = (FileAttachment) message.getAttachment();
        String uri = null;
        if (attachment != null) {
            // The file on the device is preferred; an empty path counts as absent and the sent URL
            // is used.
            uri = !TextUtils.isEmpty(attachment.getPath()) ? attachment.getPath() : attachment.getUrl();
        }
        if (TextUtils.isEmpty(uri)) {
            // With neither path nor URL the default picture shows, which also clears a picture
            // left from a recycled row.
            msgImageIv.setImageResource(R.drawable.nim_image_default);
            return;
        }
        // Plain file paths are given to the loader as file: URIs.
        ImageLoader.getInstance().displayImage(uri.contains("://") ? uri : "file://" + uri, msgImageIv);
    }
}
