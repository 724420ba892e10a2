package com.elbevio.jazhanghui.teacher.views.iconview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.RelativeLayout;

/**
 * Row made of a main view and an icon view, both created by the subclass. The main view is kept
 * to the left of the icon; the subclass adds its own placement rules through
 * {@link #setMainViewLayoutParams} and {@link #setIconLayoutParams}.
 */
public abstract class TwoViews<T extends View, I extends View> extends RelativeLayout {

    protected I ivIcon;

    public TwoViews(Context context) {
        super(context);
        init(context, null);
    }

    public TwoViews(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs);
    }

    public TwoViews(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init(context, attrs);
    }

    private void init(Context context, AttributeSet attrs) {
        // The abstract hooks run during the super constructor chain, before any subclass field
        // initializers. The icon is added first so its id exists for LEFT_OF.
        ivIcon = createIconView(context, attrs);
        if (ivIcon.getId() == View.NO_ID) {
            // An id the subclass set is kept. View.generateViewId needs API 17.
            ivIcon.setId(View.generateViewId());
        }
        LayoutParams iconParams = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        setIconLayoutParams(iconParams);
        addView(ivIcon, iconParams);

        T mainView = createMainView(context, attrs);
        LayoutParams mainParams = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        // Set before the hook, so the subclass may add rules or replace this one.
        mainParams.addRule(LEFT_OF, ivIcon.getId());
        setMainViewLayoutParams(mainParams);
        addView(mainView, mainParams);
    }

    protected abstract T createMainView(Context context, AttributeSet attrs);

    protected abstract I createIconView(Context context, AttributeSet attrs);

    protected abstract void setMainViewLayoutParams(LayoutParams mainPrams);

    protected abstract void setIconLayoutParams(LayoutParams iconPrams);
}
