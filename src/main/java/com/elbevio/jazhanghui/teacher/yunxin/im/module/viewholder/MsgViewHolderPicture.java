/*
 * Binds image messages: a thumbnail in a bubble whose background depends on the message direction,
 * plus a click that opens the image full screen. The thumbnail is loaded through Universal Image
 * Loader from the local file or the sent url. getImageUri is shared by binding and clicking, so
 * both use the same source.
 */
package com.elbevio.jazhanghui.teacher.yunxin.im.module.viewholder;

import android.content.Intent;
import android.text.TextUtils;
import android.widget.ImageView;

import com.netease.nimlib.sdk.msg.attachment.FileAttachment;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.assist.ImageSize;
import com.nostra13.universalimageloader.core.imageaware.ImageViewAware;
import com.elbevio.jazhanghui.teacher.activity.R;
import com.elbevio.jazhanghui.teacher.activity.ViewImageActivity;
import com.elbevio.jazhanghui.teacher.utils.DensityUtil;
import com.elbevio.jazhanghui.teacher.yunxin.im.module.list.BaseMultiItemFetchLoadAdapter;

/**
 * 图片消息：显示缩略图，点击查看大图
 */
public class MsgViewHolderPicture extends MsgViewHolderBase {

    private static final int THUMB_SIZE_DP = 120;

    private ImageView msgThumbnail;
    private final DisplayImageOptions options = new DisplayImageOptions.Builder()
            .showImageOnLoading(R.drawable.nim_image_default)
            .showImageOnFail(R.drawable.nim_image_default)
            .cacheInMemory(true).build();
    /**
     * Decode target for the image loader: a 120 dp square, converted to pixels once per holder.
     */
    private final ImageSize thumbSize = new ImageSize(DensityUtil.dip2px(THUMB_SIZE_DP), DensityUtil.dip2px(THUMB_SIZE_DP));

    public MsgViewHolderPicture(BaseMultiItemFetchLoadAdapter adapter) {
        super(adapter);
    }

    @Override
    protected int getContentResId() {
        return R.layout.nim_message_item_picture;
    }

    @Override
    protected void inflateContentView() {
        msgThumbnail = findViewById(R.id.msgThumbnail);
    }

    @Override
    protected void bindContentView() {
        msgThumbnail.setBackgroundResource(isReceivedMessage() ? R.drawable.msg_item_left_bg : R.drawable.msg_item_right_bg);
        String uri = getImageUri();
        // With no path and no url there is nothing to load, so the placeholder is shown and the
        // attachment download is started.
        if (uri == null) {
            // not on this device yet
            msgThumbnail.setImageResource(R.drawable.nim_image_default);
            downloadAttachment();
        } else {
            ImageLoader.getInstance().displayImage(uri, new ImageViewAware(msgThumbnail), options, thumbSize, null, null);
        }
    }

    /**
     * Image-loader uri of the picture: its local file, else where it was sent from; null if neither
     * is known.
     */
    private String getImageUri() {
        // The cast relies on the adapter giving this holder only image messages, whose attachment
        // is a FileAttachment.
        FileAttachment attachment = (FileAttachment) message.getAttachment();
        if (!TextUtils.isEmpty(attachment.getPath())) {
            return "file://" + attachment.getPath();
        }
        String url = attachment.getUrl();
        if (TextUtils.isEmpty(url)) {
            return null;
        }
        return url.contains("://") ? url : "file://" + url;
    }

    @Override
    protected void onItemClick() {
        String uri = getImageUri();
        // A picture with no known source does nothing on click.
        if (uri != null) {
            Intent intent = new Intent(context, ViewImageActivity.class);
            intent.putExtra(ViewImageActivity.FILE_PATH, uri);
            context.startActivity(intent);
        }
    }
}
