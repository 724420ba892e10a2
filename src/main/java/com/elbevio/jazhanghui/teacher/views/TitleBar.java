/*
 * Manages a title bar made of a title TextView and left and right LinearLayout containers, looked
 * up by id in either the activity's layout or a given view. Each button added to either side gets
 * an int tag, is stored under that tag in one SparseArray, and is wired to this object's onClick,
 * which hands the view and tag to the OnTitleClickListner. A long click on the title passes
 * TAG_TITLE_TXT instead. Each add, hide or show ends in layoutChanged, which cuts the stored full
 * title to a length estimated to fit between the buttons.
 */
package com.elbevio.jazhanghui.teacher.views;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.TextPaint;
import android.text.TextUtils;
import android.util.SparseArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.elbevio.jazhanghui.teacher.activity.R;
import com.elbevio.jazhanghui.teacher.utils.DensityUtil;

@NBSInstrumented
public class TitleBar implements View.OnClickListener {
    private static final String TAG = "TitleBar";
    private static final int MARGIN_DEFAULT = DensityUtil.dip2px(0);
    /**
     * tag passed to listener for long-clicked title text
     **/
    public static final int TAG_TITLE_TXT = -9;

    private static final String defaultMLogTag = "custom_title";
    protected final Activity activity;
    protected LinearLayout rightContainer, leftContainer;
    protected TextView titleText;
    protected View titleLayout;
    protected OnTitleClickListner titleListener;
    /**
     * Full title as last passed to setTitle. layoutChanged truncates from this copy, so the
     * complete text survives repeated re-fits.
     */
    protected String curTitle;
    /**
     * Buttons from both sides, keyed by tag. Reusing a tag replaces the map entry, while the older
     * view stays in its container.
     */
    private SparseArray<View> buttons;

    public TitleBar(Activity activity, OnTitleClickListner listener) {
        this.activity = activity;
        this.titleListener = listener;
        titleLayout = this.activity.findViewById(R.id.customTitile);
        init();
    }

    public TitleBar(Activity activity, View v, OnTitleClickListner listener) {
        this.activity = activity;
        this.titleListener = listener;
        titleLayout = v;
        init();
    }

    /**
     * findViewById returns null for an absent id. Only titleText is null-checked, so a missing
     * container makes later adds fail inside their catch blocks.
     */
    private void init() {
        titleText = (TextView) titleLayout.findViewById(R.id.title_text);
        rightContainer = (LinearLayout) titleLayout
                .findViewById(R.id.titlebar_image_right_layout);
        leftContainer = (LinearLayout) titleLayout.findViewById(R.id.titlebar_image_left_layout);
        if (titleText != null)
            titleText.setOnLongClickListener(new View.OnLongClickListener() {

                @Override
                public boolean onLongClick(View v) {
                    if (titleListener != null)
                        titleListener.onTitleClicked(v, TAG_TITLE_TXT);
                    return true;
                }
            });
        buttons = new SparseArray<View>();
    }

    /**
     * Builds an ImageView from a drawable resource with a right margin of MARGIN_DEFAULT. Any
     * failure, such as a bad resource id or a missing right container, is swallowed, and nothing
     * is stored if it happens before the put.
     */
    @SuppressWarnings("deprecation")
    public void addRightTitleButton(int drawableId, int tag) {
        try {
            ImageView iv = getSimpleImageView(this.activity);
            iv.setTag(tag);
            iv.setImageDrawable(this.activity.getResources()
                    .getDrawable(drawableId));
            iv.setOnClickListener(this);
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.WRAP_CONTENT,
                    LinearLayout.LayoutParams.WRAP_CONTENT);
            params.setMargins(0, 0, MARGIN_DEFAULT, 0);
            iv.setLayoutParams(params);
            rightContainer.addView(iv);
            buttons.put(tag, iv);
            layoutChanged();
        } catch (Exception e) {
        } catch (Throwable t) {
        }
    }

    public void addRightTitleButton(View view, int tag) {
        if (view != null) {
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.WRAP_CONTENT,
                    LinearLayout.LayoutParams.WRAP_CONTENT);
            params.setMargins(0, 0, MARGIN_DEFAULT, 0);
            addRightTitleButton(view, tag, params);

        }
    }

    /**
     * Caller-supplied params replace any layout params the view already had, and a null view is
     * ignored.
     */
    public void addRightTitleButton(View view, int tag, LinearLayout.LayoutParams params) {
        if (view != null) {
            try {
                view.setTag(tag);
                view.setOnClickListener(this);
                view.setLayoutParams(params);
                rightContainer.addView(view);
                buttons.put(tag, view);
                layoutChanged();
            } catch (Exception e) {
            } catch (Throwable t) {
            }
        }
    }

    public void addLeftTitleButton(int drawableId, int tag) {
        try {
            ImageView iv = getSimpleImageView(this.activity);
            iv.setTag(tag);
            iv.setImageDrawable(this.activity.getResources().getDrawable(
                    drawableId));
            iv.setOnClickListener(this);
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.WRAP_CONTENT,
                    LinearLayout.LayoutParams.WRAP_CONTENT);
            params.setMargins(MARGIN_DEFAULT, 0, 0, 0);
            iv.setLayoutParams(params);
            leftContainer.addView(iv);
            buttons.put(tag, iv);
            layoutChanged();
        } catch (Exception e) {
        } catch (Throwable t) {
        }
    }

    public void addLeftTitleButton(View view, int tag) {
        if (view != null) {
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.WRAP_CONTENT,
                    LinearLayout.LayoutParams.WRAP_CONTENT);
            params.setMargins(MARGIN_DEFAULT, 0, 0, 0);
            addLeftTitleButton(view, tag, params);
        }
    }

    public void addLeftTitleButton(View view, int tag, LinearLayout.LayoutParams params) {
        if (view != null) {
            try {
                view.setTag(tag);
                view.setOnClickListener(this);
                view.setLayoutParams(params);
                leftContainer.addView(view);
                buttons.put(tag, view);
                layoutChanged();
            } catch (Exception e) {
            } catch (Throwable t) {
            }
        }
    }

    /**
     * Hides every stored button on both sides, then re-fits the title.
     */
    public void hideAllButtons() {
        int s = buttons.size();
        for (int i = 0; i < s; i++) {
            int tag = buttons.keyAt(i);
            buttons.get(tag).setVisibility(View.GONE);
        }
        layoutChanged();
    }

    /**
     * An unknown tag changes nothing but still triggers a re-fit of the title.
     */
    public void hideTitleButton(int tag) {
        View btn = buttons.get(tag);
        if (btn != null) {
            btn.setVisibility(View.GONE);
        }
        layoutChanged();
    }

    /**
     * 停用某个标题按钮。
     */
    public void disableTitleButton(int tag) {
        // Only the enabled state changes, which is not part of the width estimate, so no re-fit
        // follows.
        View btn = buttons.get(tag);
        if (btn != null) {
            btn.setEnabled(false);
        }
    }

    /**
     * 启用某个标题按钮。
     */
    public void enableTitleButton(int tag) {
        View btn = buttons.get(tag);
        if (btn != null) {
            btn.setEnabled(true);
        }

    }

    public void showTitleButton(int tag) {
        View btn = buttons.get(tag);
        if (btn != null) {
            btn.setVisibility(View.VISIBLE);
        }
        layoutChanged();
    }

    /**
     * Estimates room for the title in units of tw, the width of one wide character. The longest
     * text among stored TextView buttons, hidden or not, sets btnWidth, with a floor of two
     * characters plus dip2px(10). Twice btnWidth plus dip2px(40) is then taken from
     * DensityUtil.getWidth(). Example: with tw 40 and a longest button text of 3, txtBtnWidth is
     * 120; if dip2px(10) is 30 the floor is 110, so btnWidth is 120; with getWidth 1080 and
     * dip2px(40) 120, titleWidth is 720 and maxLength 18.
     */
    protected void layoutChanged() {
        if (titleText != null) {
            int maxTxtLenth = 0;
            for (int i = 0; i < buttons.size(); i++) {
                int tag = buttons.keyAt(i);
                View view = buttons.get(tag);
                if (view instanceof TextView) {
                    int length = ((TextView) view).getText().length();
                    if (maxTxtLenth <= length) {
                        maxTxtLenth = length;
                    }
                }
            }
            // 按照最大宽度计算标题宽度
            String test = "测";
            TextPaint tp = titleText.getPaint();
            int tw = (int) tp.measureText(test);
            int txtBtnWidth = maxTxtLenth * tw;
            int imgWidth = DensityUtil.dip2px(10) + tw * 2;
            int btnWidth = txtBtnWidth > imgWidth ? txtBtnWidth : imgWidth;
            int titleWidth = DensityUtil.getWidth() - btnWidth * 2
                    - DensityUtil.dip2px(40);
            int maxLength = titleWidth / tw;
            // Until setTitle runs, curTitle is null and each re-fit sets the title view's text to
            // null, clearing any text it had from its layout.
            if (curTitle == null) {
                titleText.setText(curTitle);
            } else {
                // A 20-character title with maxLength 18 shows its first 18 characters followed by
                // "..".
                String temp = curTitle.length() > maxLength ?
                        (curTitle.substring(0, maxLength) + "..") : curTitle;
                titleText.setText(temp);
                titleText.setEllipsize(TextUtils.TruncateAt.END);
            }

        }
    }

    @Override
    public void onClick(View v) {
        // Click-tracing enter and exit calls bracket the listener dispatch.
        NBSEventTraceEngine.onClickEventEnter(v, this);
        if (titleListener != null) {
        	try {
				// The add methods set boxed int tags. A view with no tag or a non-Integer tag
				// throws here, and the catch drops the click.
				int tag = (Integer) v.getTag();
				titleListener.onTitleClicked(v, tag);
			} catch (Throwable t) {
			}
        }
        NBSEventTraceEngine.onClickEventExit();
    }

    /**
     * The full text is shown first, then layoutChanged replaces it with the truncated form if
     * needed. With no title view, nothing happens and curTitle stays unchanged.
     */
    public void setTitle(final String title) {
        try {
            if (titleText != null) {
                curTitle = title;
                titleText.setText(title);
                layoutChanged();
            }
        } catch (Throwable e) {
        }
    }

    /**
     * Returns the displayed text, which may be the truncated form rather than what setTitle
     * received.
     */
    public String getTitle() {
        if (titleText != null) {
            return titleText.getText().toString();
        }
        return null;
    }

    public void setBackGroup(int groupId) {
        titleLayout.setBackgroundResource(groupId);
    }

    public void setTextStyle(int styleId) {
        if (titleText != null) {
            titleText.setTextAppearance(activity, styleId);
        }
    }

    public void setTextSize(int unit, float size) {
        if (titleText != null) {
            titleText.setTextSize(unit, size);
        }
    }

    static ImageView getSimpleImageView(Context context) {
        ImageView iv = new ImageView(context);
        iv.setLayoutParams(new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.WRAP_CONTENT,
                LinearLayout.LayoutParams.WRAP_CONTENT));
        return iv;
    }

    public View getRootView() {
        return titleLayout;
    }

    /**
     * Replaces the button with the given tag by subw, keeping the tag and applying the default
     * right margin. Only the right container is searched for the old view. After the delete and
     * put, the same key sits at the same index, so the loop carries on. A null subw only removes
     * the old button.
     */
    public void UpdateRightTitleBtn(View subw, int tag) {
        for (int i = 0; i < buttons.size(); i++) {
            int tag_ = buttons.keyAt(i);
            if (tag_ == tag) {
                rightContainer.removeView(buttons.get(tag_));
                buttons.delete(tag_);
                addRightTitleButton(subw, tag_);
            }
        }
    }

    public TextView getTitleTextView() {
        return titleText;
    }

    /**
     * The int arguments are drawable resource ids, with 0 meaning none, drawn at their intrinsic
     * size.
     */
    public void setTextViewCompoundDrawables(int left, int top, int right, int bottom) {
        titleText.setCompoundDrawablesWithIntrinsicBounds(left, top, right, bottom);
    }

    public void setTextViewCompoundDrawables(Drawable left, Drawable top, Drawable right, Drawable bottom) {
        titleText.setCompoundDrawablesWithIntrinsicBounds(left, top, right, bottom);
    }

    /**
     * Receives the clicked view and its tag, or TAG_TITLE_TXT for a long click on the title.
     */
    public interface OnTitleClickListner {
        void onTitleClicked(View v, int flag);
    }
}
