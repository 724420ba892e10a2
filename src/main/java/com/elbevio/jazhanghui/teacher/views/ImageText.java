/*
 * Builds a vertical icon-over-text widget. initBaseView creates an ImageView and a TextView and
 * adds them in that order; the attribute constructor then applies XML values through
 * initAttrsView. onMeasure sets the height to the icon height, a fixed gap and the text's measured
 * height. onLayout puts the icon at the top and the text below the gap, both centered
 * horizontally. Both children copy the parent's drawable state, so pressing or selecting the
 * widget restyles them. Callers can change the content through the setters or through the public
 * iv and tv fields.
 */
package com.elbevio.jazhanghui.teacher.views;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.elbevio.jazhanghui.teacher.activity.R;
import com.elbevio.jazhanghui.teacher.utils.DensityUtil;

/**
 * 自定义ImageView + TextView
 */
public class ImageText extends LinearLayout {
    private final  Context context;
    //常量
    private final int DEFAULT_IMAGE_SIZE = DensityUtil.dip2px(48);//图片大小默认48
    /**
     * Both constants are pixel values from dip2px. onMeasure and onLayout use this gap directly
     * and never read the text's topMargin.
     */
    private final int TV_TOP_MARGIN = DensityUtil.dip2px(2);//图片与文本间距
    //控件View
    public  ImageView iv;
    public  TextView tv;

    public ImageText(Context context) {
        super(context);
        this.context = context;
        initBaseView();
    }

    /**
     * Unlike the one-argument constructor, this one applies the ImageText XML attributes after
     * building the children.
     */
    public ImageText(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        initAttrsView( attrs);
    }

    /**
     * Forces the height to icon size + gap + measured text height, keeping the parent's mode.
     * It uses the icon's current layout height, so setImageSize or the size attribute is
     * included in the height.
     */
    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        //测量控件
        int h=0;
        // Keeps the parent's mode but replaces the size. For example, an icon height of 96, a gap
        // of 4 and a text height of 30 give a spec of 130. The icon's layout height must be a
        // pixel size, as set by initBaseView or setImageSize.
        int mode=MeasureSpec.getMode(heightMeasureSpec);
        h+=iv.getLayoutParams().height;
        h+=TV_TOP_MARGIN;
        // The text is measured with the parent's original specs so that its height is known before
        // the parent measures the whole layout.
        tv.measure(widthMeasureSpec,heightMeasureSpec);
        h+=tv.getMeasuredHeight();
        heightMeasureSpec=MeasureSpec.makeMeasureSpec(h, mode);
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        // Ignores l, t, r and b and replaces LinearLayout's own placement. Only iv and tv get
        // positioned.
        int parentWidth = this.getMeasuredWidth();
        int curt = 0;
        final int count = this.getChildCount();
        for (int i = 0; i < count; ++i) {
            View view = this.getChildAt(i);
            int chileH = view.getMeasuredHeight();
            int childW = view.getMeasuredWidth();
            childW = childW > parentWidth ? parentWidth : childW;
            // Centers the child with rounding. For a parent of 200 and a child of 96,
            // (200-96)/2+0.5 = 52.5, truncated to 52, so the child spans 52 to 148. A child wider
            // than the parent is clamped to the parent's width and starts at 0.
            int start = (int) (((float) parentWidth - childW) / 2 + 0.5f);

            // Relies on iv coming before tv in child order, so curt already holds the icon's
            // bottom plus the gap when the text is reached.
            if (view == iv) {
                view.layout(start, curt, parentWidth - start, chileH);
                curt += chileH;
                curt += TV_TOP_MARGIN;
            } else if (view == tv) {
                view.layout(start, curt, parentWidth - start, curt + chileH);
            }
        }
    }
    private void initAttrsView(AttributeSet attrs){
        initBaseView();
        // Indices 0 to 4 follow the position of the ImageText styleable entries. As used below
        // they are: drawable, text, text color, text size in sp and icon size in dp.
        TypedArray array = this.getContext().obtainStyledAttributes(attrs,R.styleable.ImageText);
        if(array.hasValue(0)){
            Drawable img=array.getDrawable(0);
            iv.setImageDrawable(img);
        }
        if (array.hasValue(1)) {
            String hint =  array.getString(1);
            tv.setText(hint);
        }
        if (array.hasValue(4)) {
            // An icon size attribute is converted through dip2px. It also makes the text
            // single-line with an ellipsis at the end.
            int size = array.getInt(4,DEFAULT_IMAGE_SIZE);
            LinearLayout.LayoutParams params = (LinearLayout.LayoutParams)iv.getLayoutParams();
            params.width = DensityUtil.dip2px(size);
            params.height = DensityUtil.dip2px(size);
            iv.setLayoutParams(params);
            tv.setSingleLine(true);
            tv.setEllipsize(TextUtils.TruncateAt.END);
        }
        if (array.hasValue(2)) {
            tv.setTextColor(array.getColorStateList(2));
        }
        if (array.hasValue(3)) {
            // The integer read here is applied as sp.
            int size=array.getInteger(3,(int)(tv.getTextSize()));
            tv.setTextSize(TypedValue.COMPLEX_UNIT_SP, size);
        }
        // Releases the TypedArray, so no reads may follow this call.
        array.recycle();
    }
    private void initBaseView(){
        // initAttrsView, setImageSize and onLayout all depend on the child order set here: icon
        // first, then text.
        this.setOrientation(LinearLayout.VERTICAL);
        this.setGravity(Gravity.CENTER | Gravity.TOP);
        //图片实例
        iv = new ImageView(this.getContext());
        LinearLayout.LayoutParams ivp = new LinearLayout.LayoutParams(DEFAULT_IMAGE_SIZE,DEFAULT_IMAGE_SIZE);
        iv.setLayoutParams(ivp);
        // Children copy the parent's pressed or selected state, so state-list drawables react to
        // the whole widget.
        iv.setDuplicateParentStateEnabled(true);
        addView(iv);
        //文字实例
        tv = new TextView(this.getContext());
        LayoutParams paramsTv = new LayoutParams(LayoutParams.WRAP_CONTENT,LayoutParams.WRAP_CONTENT);
        tv.setLayoutParams(paramsTv);
        paramsTv.gravity =Gravity.CENTER | Gravity.TOP;
        paramsTv.topMargin = TV_TOP_MARGIN;
        // The default text size is the BasicTextSize dimension, which is already in pixels.
        tv.setTextSize(TypedValue.COMPLEX_UNIT_PX,context.getResources().getDimension(R.dimen.BasicTextSize));
        tv.setTextColor(Color.BLACK);
        tv.setHighlightColor(Color.DKGRAY);
        tv.setDuplicateParentStateEnabled(true);
        addView(tv);
        // Removing font padding keeps the measured text height tight, so the visible gap stays
        // close to TV_TOP_MARGIN.
        tv.setIncludeFontPadding(false);
    }

    /**
     * 说明：设置控件图标
     * @param imgId
     */
    public void setImageView(int imgId){
        // An id of zero or below is ignored and the current image stays.
        if(imgId>0)
            iv.setImageResource(imgId);
    }

    /**
     * 说明：设置图标尺寸
     * @param imgSize
     */
    public void setImageSize(int imgSize){
        // The size is in dp. A non-positive value falls back to DEFAULT_IMAGE_SIZE before the
        // dip2px conversion. Setting the layout params requests a new layout, so onMeasure picks
        // up the new height.
        int size = DEFAULT_IMAGE_SIZE;
        if(imgSize>0){
            size = imgSize;
        }
        LinearLayout.LayoutParams params = (LinearLayout.LayoutParams)iv.getLayoutParams();
        params.width = DensityUtil.dip2px(size);
        params.height = DensityUtil.dip2px(size);
        iv.setLayoutParams(params);
    }

    public void setImageBackGround(int resid){
        iv.setBackgroundResource(resid);
    }

    public void setText(CharSequence text){
        tv.setText(text);
    }

    public TextView getTextView(){
        return tv;
    }

    public ImageView getImageView(){
        return iv;
    }
}
