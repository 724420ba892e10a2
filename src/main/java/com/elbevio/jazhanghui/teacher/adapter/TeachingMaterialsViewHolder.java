/*
 * Binds one uploaded-materials entry to a row. The constructor looks up the three TextViews once,
 * and setViewData copies the bean's remark, time and attachment count into them on each bind.
 */
package com.elbevio.jazhanghui.teacher.adapter;

import android.view.View;
import android.widget.TextView;

import com.elbevio.jazhanghui.teacher.activity.R;
import com.elbevio.jazhanghui.teacher.dto.DynamicBean;

public class TeachingMaterialsViewHolder {

    private View view;
    private TextView mTimeTv;//上传时间
    private TextView mMaterialsContentTv;//上传内容
    private TextView mEnclosureTv;//附件


    public TeachingMaterialsViewHolder(View view) {

        this.view = view;
        findView(view);

    }

    private void findView(View view) {
        mTimeTv = (TextView) view.findViewById(R.id.TimeTv);
        mMaterialsContentTv = (TextView) view.findViewById(R.id.materialsContentTv);
        mEnclosureTv = (TextView) view.findViewById(R.id.enclosureTv);
    }

    public void setViewData(DynamicBean.DynamicDataBean dynamicBean) {
        mMaterialsContentTv.setText(dynamicBean.remark);
        mTimeTv.setText(dynamicBean.time);
        // The count comes first and the suffix follows it, so a fileNum of 3 shows as "3个附件".
        mEnclosureTv.setText(dynamicBean.fileNum + "个附件");
    }
}
