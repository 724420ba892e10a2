/*
 * Feeds a list of group files. Each row shows a type icon, the name and the size/time text, plus a
 * checkbox while in edit mode. Selection lives in two places: isCheck, a per-position flag list
 * held here, and selectedFiles, a set of beans shared with the caller through the constructor. A
 * checkbox tap keeps both in step, caps the set at ten, and then calls handleEdit on the hosting
 * GroupFileListActivity, so the context must be that activity. updataData must be called before
 * rows are bound, because binding reads isCheck by position.
 */
package com.elbevio.jazhanghui.teacher.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.elbevio.jazhanghui.teacher.activity.GroupFileListActivity;
import com.elbevio.jazhanghui.teacher.activity.R;
import com.elbevio.jazhanghui.teacher.dto.GroupFileListBean;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;

public class GroupFileAdapter extends BaseAdapter {
    private Context mContext;
    private ViewHolder filesViewHolder = null;
    private List<GroupFileListBean> cloundDiskListBeens;
    /**
     * One flag per row, indexed by position. It is rebuilt by updataData and cleared by
     * setEditState(1).
     */
    private ArrayList<Boolean> isCheck = new ArrayList<Boolean>();
    private HashSet<GroupFileListBean> selectedFiles;
    /**
     * 0 hides the row checkboxes; any other value shows them.
     */
    private int isEdit;
    private LayoutInflater inflater;

    public GroupFileAdapter(Context context, List<GroupFileListBean> cloundDiskListBeens,
                       HashSet<GroupFileListBean> selectedFiles) {
        mContext = context;
        this.cloundDiskListBeens = cloundDiskListBeens;
        this.selectedFiles = selectedFiles;
        inflater = (LayoutInflater) mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }
    /**
     * Only rebuilds the flags, one false per entry of the given list. Rows are still read from the
     * list passed to the constructor, so the given list must be at least as long for
     * isCheck.get(position) to stay in range.
     */
    public void updataData(List<GroupFileListBean> cloundDiskListBeens) {
        isCheck.clear();
        for (GroupFileListBean cloundDiskListBean : cloundDiskListBeens) {
            isCheck.add(false);
        }
        notifyDataSetChanged();
    }
    public int getCount() {
        return cloundDiskListBeens.size();
    }

    public Object getItem(int position) {
        return cloundDiskListBeens.get(position);
    }

    public long getItemId(int position) {
        return position;
    }

    /**
     * The holder is created once per inflated view and kept as its tag, so recycled views skip the
     * findViewById lookups.
     */
    public View getView(int position, View convertView, ViewGroup parent) {
        GroupFileListBean cloundDiskListBean = cloundDiskListBeens.get(position);
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.files_item, null);
            filesViewHolder = new ViewHolder(mContext, convertView);
            convertView.setTag(filesViewHolder);
        } else {
            filesViewHolder = (ViewHolder) convertView.getTag();
        }
        filesViewHolder.fillData(cloundDiskListBean, position);
        return convertView;
    }

    /**
     * Entering edit mode with 1 clears every flag so no checkbox starts ticked. Other values leave
     * the flags as they are, and selectedFiles is not touched here.
     */
    public void setEditState(int isEdit) {
        this.isEdit = isEdit;
        if (isEdit == 1) {
            for (int i = 0; i < isCheck.size(); i++) {
                isCheck.set(i, false);
            }
        }
        notifyDataSetChanged();
    }

    class ViewHolder {
        private View view;
        private Context mContext;
        private ImageView ivCloundDiskFileItem;
        private TextView tvCloundDiskItemFilename, tvCloundDiskItemFilesizetime;
        private CheckBox cbCloundDiskFileItem;

        public ViewHolder(Context context, View view) {
            this.view = view;
            this.mContext = context;
            initView(view);
        }

        private void initView(View view) {
            cbCloundDiskFileItem = (CheckBox) view.findViewById(R.id.cb_clound_disk_file_item);
            ivCloundDiskFileItem = (ImageView) view.findViewById(R.id.iv_clound_disk_file_item);
            tvCloundDiskItemFilename = (TextView) view.findViewById(R.id.tv_clound_disk_item_filename);
            tvCloundDiskItemFilesizetime = (TextView) view.findViewById(R.id.tv_clound_disk_item_filesizetime);
        }

        public void fillData(final GroupFileListBean clounddiskbean, final int position) {

            if (isEdit == 0) {
                cbCloundDiskFileItem.setVisibility(View.GONE);
            } else {
                cbCloundDiskFileItem.setVisibility(View.VISIBLE);
            }
            tvCloundDiskItemFilename.setText(clounddiskbean.getFileName());
            tvCloundDiskItemFilesizetime.setText(clounddiskbean.getFileSizeTime());
            // Matching is case-insensitive on the extension. For example, "JPEG" and "png" both
            // get the picture icon and "pptx" the slides icon. Anything unlisted, including a null
            // type, falls through to the unknown-file icon.
            String fileType = clounddiskbean.fileType;
            if ("mp3".equalsIgnoreCase(fileType)) {
                ivCloundDiskFileItem.setImageResource(R.drawable.skydrive_mp3);
            } else if ("mp4".equalsIgnoreCase(fileType)) {
                ivCloundDiskFileItem.setImageResource(R.drawable.skydrive_mp4);
            } else if ("jpg".equalsIgnoreCase(fileType) || "png".equalsIgnoreCase(fileType)
                    || "gif".equalsIgnoreCase(fileType) || "jpeg".equalsIgnoreCase(fileType)) {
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
            } else if ("zip".equalsIgnoreCase(fileType)) {
                ivCloundDiskFileItem.setImageResource(R.drawable.skydrive_collection);
            } else {
                ivCloundDiskFileItem.setImageResource(R.drawable.skydrive_unknown_file);
            }
            // The tag carries the position this view was last bound to, which the listener uses to
            // index isCheck.
            cbCloundDiskFileItem.setTag(position);
            cbCloundDiskFileItem.setChecked(isCheck.get(position));
            cbCloundDiskFileItem.setOnClickListener(new View.OnClickListener() {
                public void onClick(View v) {
                    NBSEventTraceEngine.onClickEventEnter(v, this);
                    // Unchecking always succeeds. Checking is refused once the set already holds
                    // 10 beans (size 10 > 9), and then the box is set back to unchecked because
                    // the click has already toggled it on screen.
                    boolean check = isCheck.get((Integer) v.getTag());
                    if (check) {
                        isCheck.set((int) v.getTag(), !check);
                        selectedFiles.remove(clounddiskbean);
                    } else {
                        if (selectedFiles.size() > 9) {
                            Toast.makeText(mContext, "最多只能选中10个文件", Toast.LENGTH_SHORT).show();
                            cbCloundDiskFileItem.setChecked(false);
                        } else {
                            isCheck.set((int) v.getTag(), !check);
                            selectedFiles.add(clounddiskbean);
                        }
                    }
                    ((GroupFileListActivity) mContext).handleEdit();
                    NBSEventTraceEngine.onClickEventExit();
                }
            });
        }
    }
}
