/*
 * Stacks three full-size labels, tvNoFinish, tvWrong and tvRight, in one RelativeLayout. Each
 * label shows large white text centered horizontally at its top, over its own background. Each
 * setter pair changes one label's text or its top padding. The public fields also expose the
 * labels directly.
 */
package com.elbevio.jazhanghui.teacher.views;

import android.content.Context;
import android.content.res.Resources;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.elbevio.jazhanghui.teacher.activity.R;

//课后练习
public class LessonAnsView  extends RelativeLayout{

    private final Context context;
    private Resources res;

    public TextView tvNoFinish;
    public TextView tvWrong;
    public TextView tvRight;

    public LessonAnsView(Context context) {
        super(context);
        this.context = context;
        initView();
    }

    public LessonAnsView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        initView();
    }

    public LessonAnsView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        this.context = context;
        initView();
    }

    private void initView(){
        res = context.getResources();
        tvRight = new TextView(context);
        tvRight.setTextSize(TypedValue.COMPLEX_UNIT_PX , res.getDimension(R.dimen.LargeTextSize));
        // Text sizes come from LargeTextSize, already in pixels. Top-center gravity means only the
        // top padding sets where each label's text appears vertically.
        tvRight.setTextColor(res.getColor(R.color.white));
        tvRight.setGravity(Gravity.CENTER_HORIZONTAL | Gravity.TOP);
        tvRight.setBackgroundResource(R.drawable.bg_shape_blue_corner);
        // This one MATCH_PARENT params object is passed to all three addView calls, so every label
        // fills the whole view.
        RelativeLayout.LayoutParams param = new RelativeLayout.LayoutParams(LayoutParams.MATCH_PARENT,LayoutParams.MATCH_PARENT);

        tvWrong = new TextView(context);
        tvWrong.setTextSize(TypedValue.COMPLEX_UNIT_PX , res.getDimension(R.dimen.LargeTextSize));
        tvWrong.setTextColor(res.getColor(R.color.white));
        tvWrong.setGravity(Gravity.CENTER_HORIZONTAL | Gravity.TOP);
        tvWrong.setBackgroundColor(res.getColor(R.color.bg_green));

        tvNoFinish = new TextView(context);
        tvNoFinish.setTextSize(TypedValue.COMPLEX_UNIT_PX , res.getDimension(R.dimen.LargeTextSize));
        tvNoFinish.setTextColor(res.getColor(R.color.white));
        tvNoFinish.setGravity(Gravity.CENTER_HORIZONTAL | Gravity.TOP);
        tvNoFinish.setBackgroundResource(R.drawable.bg_shape_yellow_top_corner);

        // Add order sets drawing order: tvRight, added last, draws above tvWrong, which draws
        // above tvNoFinish.
        addView(tvNoFinish,param);
        addView(tvWrong,param);
        addView(tvRight,param);
    }

    public void setRightText(String text){
        tvRight.setText(text);
    }

    public  void  setWrongText(String text){
        tvWrong.setText(text);
    }

    public void setNoFinishText(String text){
        tvNoFinish.setText(text);
    }

    /**
     * Each padding setter takes pixels and moves its label's text down. Every call resets left,
     * right and bottom padding to 0.
     */
    public void setRightPaddingTop(int paddingTop){
        tvRight.setPadding(0,paddingTop,0,0);
    }

    public void setWrongPaddingTop(int paddingTop){
        tvWrong.setPadding(0,paddingTop,0,0);
    }

    public void setNoFinishPaddingTop(int paddingTop){
        tvNoFinish.setPadding(0,paddingTop,0,0);
    }
}
