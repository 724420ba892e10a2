/*
 * Builds a reply bar in a RelativeLayout: a one-pixel divider across the top, a circular avatar at
 * the left, and a rounded hint box filling the width to the avatar's right. Every constructor runs
 * initView, so XML attributes matter only as far as the superclass handles them. Taps on the hint
 * box reach onClick, which passes them to the listener stored by setTextOnClickListener. setHint
 * and setAvatar change the content afterwards.
 */
package com.elbevio.jazhanghui.teacher.views;

import android.content.Context;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.elbevio.jazhanghui.teacher.activity.R;
import com.elbevio.jazhanghui.teacher.bitmap.ImageWorkFactory;
import com.elbevio.jazhanghui.teacher.utils.DensityUtil;
import com.elbevio.jazhanghui.teacher.utils.StringUtil;

@NBSInstrumented
public class InsertChartView extends  RelativeLayout implements View.OnClickListener {

    private final int COLOR_SPACE_LINE = 0xFFB0ACA6;
    private final int AVATAR_BORDER = DensityUtil.dip2px(2);
    private final String TEXT_HINT = "和老师说点什么...";
    /**
     * These are used as view ids. RES_ID_AVATAR lets the hint's RIGHT_OF rule find the avatar, and
     * RES_ID_HINT identifies the hint in onClick, so the two values must differ.
     */
    private final int RES_ID_AVATAR = 1;
    private final int RES_ID_HINT = 2;
    private final Context context;

    private  ImageView ivSpaceLine;
    private  ImageView ivAvatar;
    private  TextView tvHint;
    /**
     * Separate from the listener set through setOnClickListener. While it is null, taps on the
     * hint do nothing.
     */
    private OnClickListener onClickListener;

    public InsertChartView(Context context) {
        super(context);
        this.context = context;
        initView();
    }

    public InsertChartView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        initView();
    }

    public InsertChartView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        this.context = context;
        initView();
    }

    public void setTextOnClickListener(OnClickListener onClickListener) {
        this.onClickListener = onClickListener;
    }

    private void initView(){
        ivSpaceLine = new ImageView(context);
        ivAvatar = new ImageView(context);
        tvHint = new TextView(context);
        //分隔线
        ivSpaceLine.setBackgroundColor(COLOR_SPACE_LINE);
        RelativeLayout.LayoutParams paramSpace = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, DensityUtil.dip2px(1));
        paramSpace.addRule(RelativeLayout.ALIGN_PARENT_TOP);
        addView(ivSpaceLine,paramSpace);
        //头像
        ivAvatar.setPadding(AVATAR_BORDER, AVATAR_BORDER, AVATAR_BORDER, AVATAR_BORDER);
        ivAvatar.setBackgroundResource(R.drawable.bg_shape_avatar_white);
        ImageWorkFactory.getCircleFetcher().setImageResource(ivAvatar, R.drawable.avatar_def);
        ivAvatar.setId(RES_ID_AVATAR);
        // The dimension is rounded to the nearest pixel, so 49.6 becomes 50.
        int avatar = (int)(context.getResources().getDimension(R.dimen.size_avatar_with_bolder)+0.5f);
        RelativeLayout.LayoutParams paramAvatar = new RelativeLayout.LayoutParams(avatar,avatar);
        paramAvatar.topMargin = DensityUtil.dip2px(10);
        paramAvatar.bottomMargin = DensityUtil.dip2px(10);
        paramAvatar.leftMargin = DensityUtil.dip2px(10);
        paramAvatar.rightMargin=DensityUtil.dip2px(10);
        paramAvatar.addRule(RelativeLayout.CENTER_VERTICAL);
        addView(ivAvatar,paramAvatar);
        //文本
        tvHint.setText(TEXT_HINT);
        tvHint.setId(RES_ID_HINT);
        tvHint.setTextColor(0xFF969696);
        tvHint.setTextSize(TypedValue.COMPLEX_UNIT_PX , context.getResources().getDimension(R.dimen.LargeTextSize));
        tvHint.setBackgroundResource(R.drawable.bg_shape_white_gray_border_corner);
        tvHint.setGravity(Gravity.LEFT|Gravity.CENTER_VERTICAL);
        tvHint.setPadding(DensityUtil.dip2px(10), 0, 0, 0);
        // The hint height comes from the et_height dimension and is truncated, not rounded like
        // the avatar size.
        RelativeLayout.LayoutParams paramHint = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, (int) context.getResources().getDimension(R.dimen.et_height));
        paramHint.rightMargin = DensityUtil.dip2px(10);
        paramHint.addRule(RelativeLayout.CENTER_VERTICAL);
        // The hint sits right of the avatar and stretches to the parent's right edge minus 10dp.
        paramHint.addRule(RelativeLayout.RIGHT_OF, RES_ID_AVATAR);
        addView(tvHint,paramHint);
        //事件
        tvHint.setOnClickListener(this);
    }
    /**
     * 功能：设置文本
     * @param text
     */
    public void setHint(String text){
        tvHint.setText(text);
    }

    /**
     * 功能：设置头像
     * @param avatar
     */
    public void  setAvatar(String avatar){
        // A non-empty URL restores the border padding that the else branch zeroes, then loads
        // through the circle fetcher with user_installed_avatar as the third argument. A null or
        // empty value shows user_installed_avatar locally with no padding.
        if(!StringUtil.isNullOrEmpty(avatar)){
            ivAvatar.setPadding(AVATAR_BORDER, AVATAR_BORDER, AVATAR_BORDER, AVATAR_BORDER);
            ImageWorkFactory.getCircleFetcher().loadImage(avatar,ivAvatar,R.drawable.user_installed_avatar);
        }else{
            ivAvatar.setPadding(0,0,0,0);
            ivAvatar.setImageResource(R.drawable.user_installed_avatar);
        }
    }

    @Override
    public void onClick(View view) {
        // The trace engine's enter and exit calls bracket the whole handler. The exit call runs on
        // every path because the switch has no early return.
        NBSEventTraceEngine.onClickEventEnter(view, this);
        switch (view.getId()){
            // Matching by id means only the hint is forwarded, and the hint view itself is passed
            // to the listener.
            case RES_ID_HINT:
                if(onClickListener != null){
                    onClickListener.onClick(view);
                }
                break;
            default:
                break;
        }
        NBSEventTraceEngine.onClickEventExit();
    }
}
