/*
 * Binds one headline row: type name, time, title, remark text and a banner image. The banner's
 * height is set to a third of its width once the view has been laid out.
 */
package com.elbevio.jazhanghui.teacher.adapter;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.elbevio.jazhanghui.teacher.activity.R;
import com.elbevio.jazhanghui.teacher.bitmap.ImageWorkFactory;
import com.elbevio.jazhanghui.teacher.dto.DynamicBean;

public class HeadlinesViewHolder {
    private View view;
    private TextView mTitleNameTv;
    private ImageView mHeaderLineIv;
    private TextView mHeaderLineTv;
    private TextView mItemNameTv;
    private TextView mTimeTv;

    public HeadlinesViewHolder(View view){
        this.view = view;
        findView(view);
    }

    private void findView(View view) {
        mHeaderLineIv = (ImageView) view.findViewById(R.id.headerLineIv);
        // Posted so it runs after layout, when getWidth returns the real width rather than 0. For
        // example, a 900 px wide image gets height 300 through integer division.
        mHeaderLineIv.post(new Runnable() {
            @Override
            public void run() {
                int width = mHeaderLineIv.getWidth();
                ViewGroup.LayoutParams layoutParams = mHeaderLineIv.getLayoutParams();
                layoutParams.height = width / 3;
                mHeaderLineIv.setLayoutParams(layoutParams);
            }
        });

        mTimeTv = (TextView) view.findViewById(R.id.TimeTv);
        mTitleNameTv = (TextView) view.findViewById(R.id.titleNameTv);
        mHeaderLineTv = (TextView) view.findViewById(R.id.headerLineTv);
        mItemNameTv = (TextView) view.findViewById(R.id.itemNameTv);
    }

    public void setViewData(DynamicBean.DynamicDataBean dynamicBean){
        mItemNameTv.setText(dynamicBean.typeName);
        mTimeTv.setText(dynamicBean.time);
        mTitleNameTv.setText(dynamicBean.title);
        mHeaderLineTv.setText(dynamicBean.remark);
        // Loads the image into the banner view, with def_head_avatar as the default drawable.
        ImageWorkFactory.getFetcher().loadImage(dynamicBean.image, mHeaderLineIv, R.drawable.def_head_avatar);
    }
}
