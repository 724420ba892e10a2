/*
 * Builds a collapsible section entirely in code: a header row with a title on the left and an
 * arrow icon on the right, above a content area. The content area starts with two divider images,
 * and views passed to addContentView are appended after both of them. expandContent and
 * closeContent show or hide the content area and set the icon's selected state to match, so any
 * state-list drawable on the icon follows the section's state.
 */
package com.elbevio.jazhanghui.teacher.views;

import android.content.Context;
import android.content.res.Resources;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.elbevio.jazhanghui.teacher.activity.R;
import com.elbevio.jazhanghui.teacher.utils.DensityUtil;

public class ExpandableView extends LinearLayout {

    /**
     * Horizontal padding of the header, converted from dp once per instance.
     */
    private final int PADDING_LEFT = DensityUtil.dip2px(10);
    private final int PADDING_RIGHT = DensityUtil.dip2px(15);

    /**
     * The whole section uses the first background colour and the content area the second, so the
     * content stands out under the header.
     */
    private final int COLOR_BG = 0xFFECFBFF;
    private final int COLOR_BG_CONTENT = 0xFFCBEEF5;

    private final Context context;
    private Resources res;

    private RelativeLayout rlHeader;
    private TextView tvTitle;
    private ImageView ivIcon;
    private LinearLayout llContent;

    public ExpandableView(Context context) {
        super(context);
        this.context = context;
        initView();
    }

    public ExpandableView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        initView();
    }

    public ExpandableView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        this.context = context;
        initView();
    }

    /**
     * Every constructor ends here, so the layout is the same whether the view is built from code
     * or XML. Children are added in a fixed order: the header first, then the content area, which
     * gives their top-to-bottom placement.
     */
    private void initView() {
        setOrientation(LinearLayout.VERTICAL);
        setBackgroundColor(COLOR_BG);

        res = context.getResources();

        rlHeader = new RelativeLayout(context);
        rlHeader.setPadding(PADDING_LEFT, 0, PADDING_RIGHT, 0);
        LinearLayout.LayoutParams paramHeader = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        addView(rlHeader, paramHeader);

        tvTitle = new TextView(context);
        tvTitle.setTextColor(res.getColor(R.color.black));
        // The dimension resource is already in pixels, so it is applied with COMPLEX_UNIT_PX to
        // avoid scaling it a second time.
        tvTitle.setTextSize(TypedValue.COMPLEX_UNIT_PX, res.getDimension(R.dimen.LargerTextSize));
        RelativeLayout.LayoutParams paramTitle = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        paramTitle.addRule(RelativeLayout.ALIGN_PARENT_LEFT);
        paramTitle.addRule(RelativeLayout.CENTER_VERTICAL);
        rlHeader.addView(tvTitle, paramTitle);

        ivIcon = new ImageView(context);
        ivIcon.setImageResource(R.drawable.sel_expandable_arrow);
        RelativeLayout.LayoutParams paramIcon = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        paramIcon.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
        paramIcon.addRule(RelativeLayout.CENTER_VERTICAL);
        rlHeader.addView(ivIcon, paramIcon);

        llContent = new LinearLayout(context);
        llContent.setBackgroundColor(COLOR_BG_CONTENT);
        llContent.setOrientation(LinearLayout.VERTICAL);
        LinearLayout.LayoutParams paramContent = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        addView(llContent, paramContent);

        ImageView dividerHead = new ImageView(context);
        ImageView dividerFoot = new ImageView(context);
        dividerHead.setImageResource(R.drawable.line_divider_all);
        dividerFoot.setImageResource(R.drawable.line_divider_all);
        // These two dividers are the first children of the content area, so every view added later
        // follows the footer divider.
        llContent.addView(dividerHead);
        llContent.addView(dividerFoot);
    }

    public void setTitle(CharSequence title) {
        tvTitle.setText(title);
    }

    /**
     * Replaces the arrow drawable; its selected state is still driven by expandContent and
     * closeContent.
     */
    public void setIcon(int resId) {
        ivIcon.setImageResource(resId);
    }

    /**
     * Appends to the end of the content area, below both dividers and any views added earlier.
     */
    public void addContentView(View view) {
        llContent.addView(view);
    }

    /**
     * The content area starts visible while the icon starts unselected; calling one of these two
     * methods sets them to match.
     */
    public void expandContent() {
        llContent.setVisibility(View.VISIBLE);
        ivIcon.setSelected(true);
    }

    public void closeContent() {
        // GONE removes the content area from layout, so the section shrinks to the header height.
        llContent.setVisibility(View.GONE);
        ivIcon.setSelected(false);
    }
}
