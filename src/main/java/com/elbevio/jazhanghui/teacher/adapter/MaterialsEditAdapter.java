/*
 * Shows a list of attached files with a check mark on each row, starting with every file selected.
 * Tapping a row adds or removes its fileId in the shared selecetFile list. Adding is refused once
 * 20 files are selected. After each change the whole selection list goes to ChangeListener.
 * getSelectFile hands out that same list.
 */
package com.elbevio.jazhanghui.teacher.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.elbevio.jazhanghui.teacher.activity.R;
import com.elbevio.jazhanghui.teacher.dto.EnclosureBean;
import com.elbevio.jazhanghui.teacher.utils.DialogUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 类描述：资料编辑状态
 */
public class MaterialsEditAdapter extends BaseAdapter {
    /**
     * Stores the fileIds of the selected attachments, and row check marks are drawn from it. It is
     * mutated in place, so the list passed to ChangeListener or returned by getSelectFile always
     * reflects the current selection.
     */
    private List<String> selecetFile = new ArrayList<String>();
    private Context mContext;
    private List<EnclosureBean> list;
    private LayoutInflater inflater;
    private ChangeListener changeListener;

    public void setChangeListener(ChangeListener changeListener) {
        this.changeListener = changeListener;
    }

    public interface ChangeListener {
        void changed(List<String> mSelectIds);
    }

    /**
     * Every passed entry's fileId is preselected, so an adapter built with five files starts with
     * five ids selected. The datas list is kept by reference, not copied.
     */
    public MaterialsEditAdapter(Context context, List<EnclosureBean> datas) {
        mContext = context;
        list = datas;
        //默认选中
        for (EnclosureBean enclosureBean : datas) {
            selecetFile.add(enclosureBean.fileId);
        }
        inflater = (LayoutInflater) mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    @Override
    public int getCount() {
        return list.size();
    }

    @Override
    public Object getItem(int position) {
        return list.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    /**
     * Reassigned on every getView call, so it only ever points at the holder bound most recently.
     * Each row's clicks go through its own holder, not through this field.
     */
    private MaterialsEditViewHolder materialsEditViewHolder;

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        EnclosureBean enclosureBean = list.get(position);
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.material_edit_item, null);
            materialsEditViewHolder = new MaterialsEditViewHolder(convertView);
            convertView.setTag(materialsEditViewHolder);
        } else {
            materialsEditViewHolder = (MaterialsEditViewHolder) convertView.getTag();
        }
        // Only the position is passed. fillData reads the entry from the list again and stores the
        // position for later clicks.
        materialsEditViewHolder.fillData(position);
        return convertView;
    }

    @NBSInstrumented
    class MaterialsEditViewHolder implements View.OnClickListener {
        private ImageView mCheckIV;
        private ImageView mEnclosureIv;
        private TextView mEnclosureNameTv;
        private TextView mNclosureTimeAndSize;
        private View mVLine;
        /**
         * Updated on every fillData call, so a recycled row toggles the file it currently shows.
         */
        private int position;

        public MaterialsEditViewHolder(View convertView) {
            mCheckIV = (ImageView) convertView.findViewById(R.id.checkIV);
            mEnclosureIv = (ImageView) convertView.findViewById(R.id.enclosureIv);
            mEnclosureNameTv = (TextView) convertView.findViewById(R.id.enclosureNameTv);
            mNclosureTimeAndSize = (TextView) convertView.findViewById(R.id.nclosureTimeAndSize);
            mVLine = convertView.findViewById(R.id.vLine);
            convertView.setOnClickListener(this);
        }

        public void fillData(int position) {
            EnclosureBean enclosureBean = list.get(position);
            this.position = position;
            // The check mark comes from the selection list, not from view state, so recycled rows
            // show the correct mark for their new file.
            mCheckIV.setSelected(selecetFile.contains(enclosureBean.fileId));
            mEnclosureNameTv.setText(enclosureBean.getFileName());
            mNclosureTimeAndSize.setText(enclosureBean.getSizeAndTime());

            // The type is matched without case, so "PNG" and "png" get the same icon. A null or
            // unlisted type falls through to the unknown-file icon.
            String fileType = enclosureBean.fileType;
            if ("mp3".equalsIgnoreCase(fileType)) {
                mEnclosureIv.setImageResource(R.drawable.skydrive_mp3);
            } else if ("mp4".equalsIgnoreCase(fileType)) {
                mEnclosureIv.setImageResource(R.drawable.skydrive_mp4);
            } else if ("jpg".equalsIgnoreCase(fileType) || "png".equalsIgnoreCase(fileType)
                    || "gif".equalsIgnoreCase(fileType) || "jpeg".equalsIgnoreCase(fileType)) {
                mEnclosureIv.setImageResource(R.drawable.skydrive_picture_jpg);
            } else if ("pdf".equalsIgnoreCase(fileType)) {
                mEnclosureIv.setImageResource(R.drawable.skydrive_pdf);
            } else if ("ppt".equalsIgnoreCase(fileType) || "pptx".equalsIgnoreCase(fileType)) {
                mEnclosureIv.setImageResource(R.drawable.skydrive_ppt);
            } else if ("doc".equalsIgnoreCase(fileType) || "docx".equalsIgnoreCase(fileType)) {
                mEnclosureIv.setImageResource(R.drawable.skydrive_word);
            } else if ("xls".equalsIgnoreCase(fileType) || "xlsx".equalsIgnoreCase(fileType)) {
                mEnclosureIv.setImageResource(R.drawable.skydrive_excel);
            } else if ("ggb".equalsIgnoreCase(fileType)) {
                mEnclosureIv.setImageResource(R.drawable.skydrive_ggb);
            } else if ("zip".equalsIgnoreCase(fileType)) {
                mEnclosureIv.setImageResource(R.drawable.skydrive_collection);
            } else {
                mEnclosureIv.setImageResource(R.drawable.skydrive_unknown_file);
            }
        }

        @Override
        public void onClick(View v) {
            NBSEventTraceEngine.onClickEventEnter(v, this);
            // A selected file is always removed, whatever the count. List.remove(Object) drops the
            // first matching id.
            if(selecetFile.contains(list.get(position).fileId)){
                mCheckIV.setSelected(false);
                selecetFile.remove(list.get(position).fileId);
            }else{
                // The check is size() > 19, so with 20 already selected the 21st add is refused.
                // The toast is shown, the trace is closed, and the listener is not notified.
                if(selecetFile!=null&&selecetFile.size()>19){
                    DialogUtils.showToast(mContext, "最多只能选择20个附件");
                    NBSEventTraceEngine.onClickEventExit();
                    return;
                }
                mCheckIV.setSelected(true);
                selecetFile.add(list.get(position).fileId);
            }
            // The listener is called without a null check, so setChangeListener must be called
            // before any row can be tapped.
            changeListener.changed(selecetFile);
            NBSEventTraceEngine.onClickEventExit();
        }
    }

    /**
     * Returns the adapter's own list, not a copy. Changes made by the caller change which rows
     * show as checked when they are next bound.
     */
    public List<String> getSelectFile(){
        return selecetFile;
    }

}
