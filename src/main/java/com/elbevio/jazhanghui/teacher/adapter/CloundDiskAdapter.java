/*
 * Lists cloud-disk entries as either file rows or folder rows, picked from each entry's sourceType
 * string. getView inflates the matching layout for a new row, or takes the holder from a recycled
 * one. It then hands the holder the entry, the edit state, the position, the per-row isCheck flags
 * and the shared selectedFiles set. setEditState and updataData change that shared state and
 * redraw the list.
 */
package com.elbevio.jazhanghui.teacher.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.elbevio.jazhanghui.teacher.activity.R;
import com.elbevio.jazhanghui.teacher.dto.CloundDiskListBean;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;

/**
 * 我的云盘的列表适配器
 */

public class CloundDiskAdapter extends BaseAdapter {

    /**
     * These constants serve both as the isEdit values and as the view types returned by
     * getItemViewType.
     */
    public static final int EDIT_STATE_YES = 1;
    public static final int EDIT_STATE_NO = 0;
    public static final int DISK_TYPE_FILE = 0;
    public static final int DISK_TYPE_DIR = 1;
    /**
     * Kept as passed in; getCount, getItem and getView read it directly.
     */
    private List<CloundDiskListBean> cloundDiskListBeens;
    private LayoutInflater inflater;
    private int isEdit;
    /**
     * Each field holds the holder of the most recent getView call only and is overwritten row by
     * row.
     */
    private FilesViewHolder filesViewHolder = null;
    private FoldersViewHolder foldersViewHolder = null;
    /**
     * Shared with the caller and passed to every holder's fillData together with isCheck and the
     * position.
     */
    private HashSet<CloundDiskListBean> selectedFiles;
    private Context mContext;

    public CloundDiskAdapter(Context mContext, List<CloundDiskListBean> cloundDiskListBeens, HashSet<CloundDiskListBean> selectedFiles) {
        this.mContext = mContext;
        this.cloundDiskListBeens = cloundDiskListBeens;
        this.selectedFiles = selectedFiles;
        // Fetched once here so each getView call can inflate rows without another lookup.
        inflater = (LayoutInflater) mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);

    }
    /**
     * 列表项checkbox的选中状态
     */
    private ArrayList<Boolean> isCheck = new ArrayList<>();

    /**
     * Rebuilds isCheck as one false flag per entry in the given list, then asks the list to
     * redraw.
     */
    public void updataData(List<CloundDiskListBean> cloundDiskListBeens) {
        isCheck.clear();
        for (int i = 0; i <cloundDiskListBeens.size(); i ++) {
            isCheck.add(false);
        }
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return cloundDiskListBeens.size();
    }

    @Override
    public Object getItem(int position) {
        return cloundDiskListBeens.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public int getViewTypeCount() {
        return 2;
    }

    @Override
    public int getItemViewType(int position) {
        // sourceType holds a number as text: '1' gives 0 (file) and '2' gives 1 (folder).
        // Non-numeric text throws NumberFormatException, and numbers other than 1 and 2 fall
        // outside getViewTypeCount.
        return Integer.parseInt(cloundDiskListBeens.get(position).sourceType) - 1;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        CloundDiskListBean cloundDiskListBean = cloundDiskListBeens.get(position);
        int cloundDiskType = getItemViewType(position);

        // Only the two known types are handled. For any other type, a null convertView stays null
        // and is returned as it is.
        if (convertView == null) {
            switch (cloundDiskType) {
                case DISK_TYPE_FILE:
                    convertView = inflater.inflate(R.layout.files_item, null);
                    filesViewHolder = new FilesViewHolder(mContext,convertView);
                    convertView.setTag(filesViewHolder);
                    filesViewHolder.fillData(cloundDiskListBean, isEdit, position,isCheck,selectedFiles);
                    break;
                case DISK_TYPE_DIR:
                    convertView = inflater.inflate(R.layout.folders_item, null);
                    foldersViewHolder = new FoldersViewHolder(mContext,convertView);
                    convertView.setTag(foldersViewHolder);
                    foldersViewHolder.fillData(cloundDiskListBean, isEdit, position,isCheck,selectedFiles);
                    break;
            }
        } else {
            // ListView only recycles a view into a row of the same view type, so the tag holds the
            // matching holder kind.
            switch (cloundDiskType) {
                case DISK_TYPE_FILE:
                    filesViewHolder = (FilesViewHolder) convertView.getTag();
                    filesViewHolder.fillData(cloundDiskListBean, isEdit, position,isCheck,selectedFiles);
                    break;
                case DISK_TYPE_DIR:
                    foldersViewHolder = (FoldersViewHolder) convertView.getTag();
                    foldersViewHolder.fillData(cloundDiskListBean, isEdit, position,isCheck,selectedFiles);
                    break;
            }
        }
        return convertView;
    }

    /**
     * Entering edit mode clears every checkbox flag; leaving it keeps them. Either way, the list
     * redraws so every row picks up the new state.
     */
    public void setEditState(int isEdit){
        this.isEdit = isEdit;
        if(isEdit == EDIT_STATE_YES){
            for(int i=0;i<isCheck.size();i++){
                isCheck.set(i,false);
            }
        }
        notifyDataSetChanged();
    }
}
