/*
 * Compound widget showing an image above a line of text, built by inflating R.layout.avatar into a
 * vertical, centred LinearLayout. The attribute constructor applies XML values for text, colour,
 * text size, image size and image after inflation, and the setters change the same inner views at
 * run time.
 */
package com.elbevio.jazhanghui.teacher.views;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.elbevio.jazhanghui.teacher.activity.R;
import com.elbevio.jazhanghui.teacher.utils.DensityUtil;

public class AvatarTextView extends LinearLayout {

    private final Context context;
    private TextView tv;
    private ImageView iv;
    private static final int DEFAULT_IMAGE_SIZE = 36;

    /**
     * Code-only constructor: inflates the layout but reads no attributes.
     */
    public AvatarTextView(Context context) {
        super(context);
        this.context = context;
        initView();
    }

    public AvatarTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        initAttrsView(attrs);
    }

    private void initAttrsView(AttributeSet attrs) {
        initView();
        TypedArray attributes = getContext().obtainStyledAttributes(
                attrs, R.styleable.AvatarTextView);

        // attribute indices: 0 image, 1 text, 2 text color, 3 text size, 4 image size
        if (attributes.hasValue(1)) {
            tv.setText(attributes.getString(1));
        }
        if (attributes.hasValue(2)) {
            tv.setTextColor(attributes.getColorStateList(2));
        }
        if (attributes.hasValue(3)) {
            // The attribute is read as a whole number and applied as sp; the fallback is the
            // current text size in pixels.
            tv.setTextSize(TypedValue.COMPLEX_UNIT_SP, attributes.getInteger(3, (int)tv.getTextSize()));
        }
        if (attributes.hasValue(4)) {
            // The stored number is treated as dp and converted to pixels for both width and
            // height, giving a square image.
            int imgsize = attributes.getInt(4, DensityUtil.dip2px(DEFAULT_IMAGE_SIZE));
            // The cast needs avatarIV to sit inside a RelativeLayout in the avatar layout,
            // otherwise it throws ClassCastException.
            RelativeLayout.LayoutParams lp = (RelativeLayout.LayoutParams) iv.getLayoutParams();
            lp.width = DensityUtil.dip2px(imgsize);
            lp.height = DensityUtil.dip2px(imgsize);
            iv.setLayoutParams(lp);
        }
        if (attributes.hasValue(0)) {
            iv.setImageDrawable(attributes.getDrawable(0));
        }

        // The TypedArray must be recycled once and not read afterwards.
        attributes.recycle();
    }

    private void initView() {
        // Inflated without a parent, so the layout root's own layout attributes are dropped and
        // addView gives it default LinearLayout parameters.
        View v = LayoutInflater.from(context).inflate(R.layout.avatar, null);

        iv = (ImageView) v.findViewById(R.id.avatarIV);
        tv = (TextView) v.findViewById(R.id.nameTv);
        setOrientation(LinearLayout.VERTICAL);
        setGravity(Gravity.CENTER);

        this.addView(v);
    }

    public void setText(CharSequence text) {
        tv.setText(text);
        this.invalidate();
    }

    public void setTextColor(int color) {
        tv.setTextColor(color);
    }

    public void setTextSize(int sp) {
        tv.setTextSize(TypedValue.COMPLEX_UNIT_SP, sp);
    }

    public void setImageRes(int resId) {
        iv.setImageResource(resId);
    }

    /**
     * Values of zero or below fall back to 36 dp; e.g. 48 becomes dip2px(48) pixels for each side.
     */
    public void setImageSize(int imgSize) {
        int imgsize = (imgSize > 0)?imgSize:DEFAULT_IMAGE_SIZE;
        RelativeLayout.LayoutParams lp = (RelativeLayout.LayoutParams) iv.getLayoutParams();
        lp.width = DensityUtil.dip2px(imgsize);
        lp.height = DensityUtil.dip2px(imgsize);
        iv.setLayoutParams(lp);
    }

    /**
     * Expose the inner views for styling the setters do not cover.
     */
    public TextView getTextView() {
        return tv;
    }

    public ImageView getImageView() {
        return iv;
    }
}
