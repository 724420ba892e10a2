/*
 * Binds one cloud disk file row: name, size-or-time text, an icon chosen by file extension, and a
 * checkbox shown only in edit mode. Selection lives in two collections owned by the caller:
 * isCheck, a flag per position, and selectedFiles, the set of chosen beans. A checkbox click
 * updates both, caps the selection at ten, and then calls handleEdit on MyCloundDiskActivity. The
 * context passed in must therefore be that activity.
 */
package com.elbevio.jazhanghui.teacher.adapter;

import android.content.Context;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.elbevio.jazhanghui.teacher.activity.MyCloundDiskActivity;
import com.elbevio.jazhanghui.teacher.activity.R;
import com.elbevio.jazhanghui.teacher.dto.CloundDiskListBean;

import java.util.ArrayList;
import java.util.HashSet;

class FilesViewHolder {

    private View view;
    private Context mContext;

    private CheckBox cbCloundDiskFileItem;//文件项选择
    private TextView tvCloundDiskItemFilename;//文件名称
    private TextView tvCloundDiskItemFilesizetime;//文件大小或时间
    private ImageView ivCloundDiskFileItem;//文件icon

    public FilesViewHolder(Context context, View view) {
        this.view = view;
        mContext = context;
        initView(view);
    }

    private void initView(View v) {
        cbCloundDiskFileItem = (CheckBox) v.findViewById(R.id.cb_clound_disk_file_item);
        ivCloundDiskFileItem = (ImageView) v.findViewById(R.id.iv_clound_disk_file_item);
        tvCloundDiskItemFilename = (TextView) v.findViewById(R.id.tv_clound_disk_item_filename);
        tvCloundDiskItemFilesizetime = (TextView) v.findViewById(R.id.tv_clound_disk_item_filesizetime);
    }

    /**
     * isCheck must hold an entry for every position bound here, or get(position) throws.
     */
    public void fillData(final CloundDiskListBean clounddiskbean, int isEdit,
                         final int position, final ArrayList<Boolean> isCheck, final HashSet<CloundDiskListBean> selectedFiles) {
        //设置cb的显示或隐藏(0隐藏，1显示)
        if (isEdit == 0) {
            cbCloundDiskFileItem.setVisibility(View.GONE);
        } else {
            cbCloundDiskFileItem.setVisibility(View.VISIBLE);
        }
        tvCloundDiskItemFilename.setText(clounddiskbean.getFileName());
        tvCloundDiskItemFilesizetime.setText(clounddiskbean.getFileSizeTime());//设置文件的大小还是修改时间
        String fileType = clounddiskbean.type;

        // Matching ignores case, so "PNG" gets the picture icon. A null type matches nothing,
        // because equalsIgnoreCase(null) is false, and gets the unknown-file icon.
        if ("mp3".equalsIgnoreCase(fileType)) {
            ivCloundDiskFileItem.setImageResource(R.drawable.skydrive_mp3);
        } else if ("mp4".equalsIgnoreCase(fileType)) {
            ivCloundDiskFileItem.setImageResource(R.drawable.skydrive_mp4);
        } else if ("jpg".equalsIgnoreCase(fileType)
                || "png".equalsIgnoreCase(fileType)
                || "gif".equalsIgnoreCase(fileType)
                || "jpeg".equalsIgnoreCase(fileType)
                ) {
            ivCloundDiskFileItem.setImageResource(R.drawable.skydrive_picture_jpg);
        } else if ("pdf".equalsIgnoreCase(fileType)) {

            ivCloundDiskFileItem.setImageResource(R.drawable.skydrive_pdf);
        } else if ("ppt".equalsIgnoreCase(fileType) || "pptx".equalsIgnoreCase(fileType)) {
            ivCloundDiskFileItem.setImageResource(R.drawable.skydrive_ppt);
        } else if ("doc".equalsIgnoreCase(fileType) || "docx".equalsIgnoreCase(fileType)) {
            ivCloundDiskFileItem.setImageResource(R.drawable.skydrive_word);
        } else if ("xls".equalsIgnoreCase(fileType) || "xlsx".equalsIgnoreCase(fileType)) {
            ivCloundDiskFileItem.setImageResource(R.drawable.skydrive_excel);
        } else if ("ggb".equalsIgnoreCase(fileType)) {
            ivCloundDiskFileItem.setImageResource(R.drawable.skydrive_ggb);
        } else if("zip".equalsIgnoreCase(fileType)){
            ivCloundDiskFileItem.setImageResource(R.drawable.skydrive_collection);
        }else{
            ivCloundDiskFileItem.setImageResource(R.drawable.skydrive_unknown_file);
        }
        // The position goes in the tag so the click handler finds this row's current index. The
        // listener is replaced on each bind.
        cbCloundDiskFileItem.setTag(position);
        // The checked state is restored from isCheck, because a recycled row still shows the
        // previous row's check.
        cbCloundDiskFileItem.setChecked(isCheck.get(position));
        cbCloundDiskFileItem.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                NBSEventTraceEngine.onClickEventEnter(v, this);
                boolean isCheckedItem = isCheck.get((Integer) v.getTag());
                if (isCheckedItem) {
                    isCheck.set((Integer) v.getTag(), !isCheckedItem);
                    // Unchecking clears the flag and removes the bean. Removal from the HashSet
                    // depends on CloundDiskListBean's equals and hashCode.
                    selectedFiles.remove(clounddiskbean);
                } else {
                    // A size above 9 means ten files are already chosen, so the eleventh is
                    // refused. CheckBox toggles itself before onClick runs, so the box is
                    // unchecked again here.
                    if (selectedFiles.size() > 9) {
                        Toast.makeText(mContext, "最多只能选中10个文件", Toast.LENGTH_SHORT).show();
                        cbCloundDiskFileItem.setChecked(false);
                    } else {
                        // isCheckedItem is false in this branch, so the flag is set to true.
                        isCheck.set((Integer) v.getTag(), isCheckedItem ? false : true);
                        selectedFiles.add(clounddiskbean);
                    }
                }
                ((MyCloundDiskActivity) mContext).handleEdit();
                NBSEventTraceEngine.onClickEventExit();
            }
        });
    }

}
