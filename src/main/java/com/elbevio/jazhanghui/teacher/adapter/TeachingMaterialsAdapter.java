/*
 * Lists teaching attachments, one text row each, showing the file name with a file-type icon on
 * the left and an arrow on the right. getView reuses rows through the holder stored in each view's
 * tag, and the holder maps the type string to an icon.
 */
package com.elbevio.jazhanghui.teacher.adapter;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.elbevio.jazhanghui.teacher.activity.R;
import com.elbevio.jazhanghui.teacher.dto.EnclosureBean;

import java.util.List;

public class TeachingMaterialsAdapter extends BaseAdapter{

    private Context mContext;
    /**
     * Must not be null, since getCount calls size on it directly. The adapter keeps this
     * reference, so edits to the list show up after notifyDataSetChanged.
     */
    private List<EnclosureBean> mDatas;
    /**
     * Shared by every getView call; it holds only the holder of the most recent row.
     */
    private  MaterialsViewHolder viewHolder;
    private LayoutInflater inflater;

    public TeachingMaterialsAdapter(Context context, List<EnclosureBean> mDatas){
       this.mContext=context;
       this.mDatas=mDatas;
       inflater= (LayoutInflater) mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }
    @Override
    public int getCount() {
        return mDatas.size();
    }

    @Override
    public Object getItem(int position) {
        return mDatas.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The position serves as the id, so ids are not stable if the list changes order.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
       EnclosureBean enclosureBean=mDatas.get(position);
        // A new row is inflated and tagged only when none can be reused; otherwise its holder is
        // taken from the tag.
        if(convertView==null){
            convertView=inflater.inflate(R.layout.teaching_enclosure_item, null);
            viewHolder= new MaterialsViewHolder(convertView);
            convertView.setTag(viewHolder);
        }else{
            viewHolder= (MaterialsViewHolder) convertView.getTag();
        }
        viewHolder.setData(enclosureBean);
        return convertView;
    }

    class MaterialsViewHolder{
        private TextView enclosureItemTv;
        public MaterialsViewHolder(View convertView) {
            enclosureItemTv= (TextView) convertView.findViewById(R.id.enclosureItemTv);
        }

        /**
         * Both drawables need bounds because setCompoundDrawables draws at the bounds set. Each is
         * sized to its own minimum width and height.
         */
        public void setData(EnclosureBean data) {
            enclosureItemTv.setText(data.getFileName());
            Drawable drawableLeft =getDrawable(data.fileType);
            Drawable drawableRight=mContext.getResources().getDrawable(R.drawable.data_icon_arrow_right);
            drawableLeft.setBounds(0, 0, drawableLeft.getMinimumWidth(), drawableLeft.getMinimumHeight());
            drawableRight.setBounds(0, 0, drawableRight.getMinimumWidth(), drawableRight.getMinimumHeight());
            enclosureItemTv.setCompoundDrawables(drawableLeft,null,drawableRight, null);
        }

        /**
         * Matches ignore case, so "PPTX" gets the ppt icon. jpg, png, gif and jpeg share one
         * picture icon. A null or unlisted type, such as "txt", falls through to the unknown-file
         * icon.
         */
        private Drawable getDrawable( String fileType) {
            Drawable drawable;
            if ("mp3".equalsIgnoreCase(fileType)) {
                drawable=  mContext.getResources().getDrawable(R.drawable.skydrive_mp3);
            } else if ("mp4".equalsIgnoreCase(fileType)) {
                drawable=mContext.getResources().getDrawable(R.drawable.skydrive_mp4);
            } else
                if ("jpg".equalsIgnoreCase(fileType) || "png".equalsIgnoreCase(fileType) ||
                        "gif".equalsIgnoreCase(fileType) || "jpeg".equalsIgnoreCase(fileType))
                 {
                drawable= mContext.getResources().getDrawable(R.drawable.skydrive_picture_jpg);
            } else if ("pdf".equalsIgnoreCase(fileType)) {
                drawable=mContext.getResources().getDrawable(R.drawable.skydrive_pdf);
            } else
                if ("ppt".equalsIgnoreCase(fileType) || "pptx".equalsIgnoreCase(fileType) ){
                drawable=mContext.getResources().getDrawable(R.drawable.skydrive_ppt);
            } else
                if ("doc".equalsIgnoreCase(fileType) || "docx".equalsIgnoreCase(fileType)){
                drawable=mContext.getResources().getDrawable(R.drawable.skydrive_word);
            } else
                if ("xls".equalsIgnoreCase(fileType) || "xlsx".equalsIgnoreCase(fileType)) {
                drawable=  mContext.getResources().getDrawable(R.drawable.skydrive_excel);
            } else if ("ggb".equalsIgnoreCase(fileType)) {
                drawable= mContext.getResources().getDrawable(R.drawable.skydrive_ggb);
            } else if ("zip".equalsIgnoreCase(fileType)) {
                drawable= mContext.getResources().getDrawable(R.drawable.skydrive_collection);
            } else {
                drawable=mContext.getResources().getDrawable(R.drawable.skydrive_unknown_file);
            }
            return drawable;
        }
    }
}
