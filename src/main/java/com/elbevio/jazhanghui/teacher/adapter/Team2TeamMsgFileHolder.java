/*
 * Renders a file message inside the shared team message row. The base constructor inflates
 * team_file_item and calls inflateContentView to find the bubble views. Each bind fills the name,
 * the size and an icon chosen by file type from the message's CustomFileAttachment. Clicking opens
 * FileDetailActivity with identifiers taken from the message and the attachment.
 */
package com.elbevio.jazhanghui.teacher.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.elbevio.jazhanghui.teacher.activity.FileDetailActivity;
import com.elbevio.jazhanghui.teacher.activity.R;
import com.elbevio.jazhanghui.teacher.yunxin.im.module.extension.CustomFileAttachment;

public class Team2TeamMsgFileHolder extends Team2TeamMsgBaseHolder {


    /**
     * 文件气泡
     */
    private RelativeLayout fileBodyRl;
    private ImageView extensionNameIv;
    private TextView fileNameTv;
    private TextView fileSizeTv;


    public Team2TeamMsgFileHolder(View view, Context mContext) {
        super(view, mContext);
    }

    @Override
    protected int getContentResId() {
        return R.layout.team_file_item;
    }

    /**
     * Called from the base constructor. These fields have no initializers, so they keep the views
     * found here.
     */
    @Override
    protected void inflateContentView() {
        fileBodyRl = (RelativeLayout) findViewById(R.id.fileBodyRl);
        extensionNameIv = (ImageView) findViewById(R.id.extensionNameIv);
        fileNameTv = (TextView) findViewById(R.id.fileNameTv);
        fileSizeTv = (TextView) findViewById(R.id.fileSizeTv);
    }

    @Override
    protected void bindContentView() {
        CustomFileAttachment attachment = ((CustomFileAttachment) message.getAttachment());
        fileNameTv.setText(attachment.getName());
        // Size and unit from the attachment are shown together in one label, and the icon is
        // picked from the attachment's file type.
        fileSizeTv.setText(attachment.getSize() + attachment.getUnit());
        //加载文件显示图片
        extensionNameIv.setImageResource(getResource(attachment.getFileType()));
    }


    /**
     * 获取不同文件的显示图片
     */
    public static int getResource(String fileType) {

        // Matching ignores case, so "JPEG" gets the picture icon. A null or unlisted type, such as
        // "rar", falls through every check to the unknown-file icon.
        if ("mp3".equalsIgnoreCase(fileType)) {

            return R.drawable.skydrive_mp3;
        } else if ("mp4".equalsIgnoreCase(fileType)) {


            return R.drawable.skydrive_mp4;

        } else if ("jpg".equalsIgnoreCase(fileType) || "png".equalsIgnoreCase(fileType) ||
                "gif".equalsIgnoreCase(fileType) || "jpeg".equalsIgnoreCase(fileType)) {

            return R.drawable.skydrive_picture_jpg;

        } else if ("pdf".equalsIgnoreCase(fileType)) {

            return R.drawable.skydrive_pdf;

        } else if ("ppt".equalsIgnoreCase(fileType) || "pptx".equalsIgnoreCase(fileType)) {

            return R.drawable.skydrive_ppt;

        } else if ("doc".equalsIgnoreCase(fileType) || "docx".equalsIgnoreCase(fileType)) {

            return R.drawable.skydrive_word;

        } else if ("xls".equalsIgnoreCase(fileType) || "xlsx".equalsIgnoreCase(fileType)) {

            return R.drawable.skydrive_excel;

        } else if ("ggb".equalsIgnoreCase(fileType)) {

            return R.drawable.skydrive_ggb;

        }else if ("zip".equalsIgnoreCase(fileType)){
            return R.drawable.skydrive_collection;
        }

        return R.drawable.skydrive_unknown_file;
    }


    @Override
    protected void onItemClick() {
        // Passes "from" set to "from_msg", the message UUID as "filecode" and the attachment's
        // massFile to FileDetailActivity.
        CustomFileAttachment attachment = ((CustomFileAttachment) message.getAttachment());
        Intent intent = new Intent(context, FileDetailActivity.class);
        intent.putExtra("from", "from_msg");
        intent.putExtra("filecode", message.getUuid());
        intent.putExtra("massFile", attachment.getMassFile());
        context.startActivity(intent);
    }
}
