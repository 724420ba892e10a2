/*
 * Title bar view with a back area, a centered title, a right function slot that holds either an
 * image or a text, and optional close and second-image buttons. The constructor inflates the
 * layout into this view, looks up its children and then wires clicks, in that order because the
 * listeners need the found views. Callers then configure it with one of the init overloads. Clicks
 * on the back area or the function container go to the Onclick callback given there, while the
 * close and second-image buttons take their own listeners through separate setters.
 */
package com.elbevio.jazhanghui.teacher.correct.view.custom;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.elbevio.jazhanghui.teacher.activity.R;

@NBSInstrumented
public class TitleBar extends LinearLayout implements View.OnClickListener {

    /**
     * Chooses what init shows in the function slot: nothing, the image, or the text.
     */
    public enum FUNCTION_TYPE {FUNCTION_GONE, FUNCTION_IMG, FUNCTION_TEXT}

    ;

    private RelativeLayout mBackButton = null;
    private ImageView mBackImg = null;
    private TextView mTitleTextView = null;

    private ImageView mFunctionButton = null;
    private TextView mFunctionTextView = null;

    private String mTitle = null;
    private View mContainer = null;

    private RelativeLayout mFunctionContainer = null;
    private Onclick mOnClick = null;

    public TitleBar(Context context) {
        this(context, null);
    }

    public TitleBar(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public TitleBar(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        // With attachToRoot true, inflate returns this view itself, so mContainer.findViewById and
        // plain findViewById search the same tree.
        mContainer = LayoutInflater.from(getContext()).inflate(R.layout.title_bar, this, true);
        initView();
        initListenner();
    }

    /**
     * Any type other than GONE and IMG, including null, takes the text branch. functionText is
     * applied only there, and IMG keeps whatever image resource the view already has.
     */
    public void init(boolean backVisible, String title, FUNCTION_TYPE functionType, String functionText, Onclick onclick) {
        mOnClick = onclick;
        if (backVisible) {
            mBackButton.setVisibility(View.VISIBLE);
        } else {
            mBackButton.setVisibility(View.GONE);
        }

        if (functionType == FUNCTION_TYPE.FUNCTION_GONE) {
            mFunctionButton.setVisibility(View.GONE);
            mFunctionTextView.setVisibility(View.GONE);
        } else if (functionType == FUNCTION_TYPE.FUNCTION_IMG) {
            mFunctionButton.setVisibility(View.VISIBLE);
            mFunctionTextView.setVisibility(View.GONE);
        } else {
            mFunctionButton.setVisibility(View.GONE);
            mFunctionTextView.setVisibility(View.VISIBLE);
            mFunctionTextView.setText(functionText);
        }

        mTitleTextView.setText(title);
    }

    /**
     * Always shows the function image with the given resource and hides the text; the close and
     * second-image buttons are left as they are.
     */
    public void init(boolean backVisible, String title, int id, Onclick onclick) {
        mOnClick = onclick;
        if (backVisible) {
            mBackButton.setVisibility(View.VISIBLE);
        } else {
            mBackButton.setVisibility(View.GONE);
        }

        mFunctionButton.setVisibility(View.VISIBLE);
        mFunctionButton.setImageResource(id);
        mFunctionTextView.setVisibility(View.GONE);
        mTitleTextView.setText(title);
    }

    private RelativeLayout mColse;
    private ImageView mColseIcon;

    /**
     * Takes a View visibility constant such as View.GONE.
     */
    public void setColseIconVisible(int visible) {
        mColseIcon.setVisibility(visible);
    }


    public void setColseListener(OnClickListener onclick) {
        mColse.setOnClickListener(onclick);
    }

    public void setTitle(String title) {
        mTitleTextView.setText(title);
    }

    public void setFunctionButton(int id) {
        mFunctionButton.setImageResource(id);
    }

    public void setFunctionButtonVisible(int visible) {
        mFunctionButton.setVisibility(visible);
    }


    private ImageView mFunctionSecondButton;//右边第二个功能按钮

    private void initView() {
        mBackButton = (RelativeLayout) mContainer.findViewById(R.id.title_bar_back);
        mTitleTextView = (TextView) mContainer.findViewById(R.id.title_bar_title);
        mFunctionButton = (ImageView) mContainer.findViewById(R.id.title_bar_function_img);
        mFunctionTextView = (TextView) mContainer.findViewById(R.id.title_bar_function_text);
        mFunctionContainer = (RelativeLayout) mContainer.findViewById(R.id.title_bar_function_container);
        mBackImg = (ImageView) mContainer.findViewById(R.id.title_bar_back_icon);
        mFunctionSecondButton=(ImageView)findViewById(R.id.title_bar_function_second_img);
        mColse = (RelativeLayout) findViewById(R.id.title_bar_close);
        mColseIcon = (ImageView) findViewById(R.id.title_bar_close_icon);
    }

    /**
     * Shows the text but leaves the function image's visibility unchanged, so both can be visible
     * at once.
     */
    public void setFunctionText(String text) {
        if (mFunctionTextView != null) {
            mFunctionTextView.setVisibility(View.VISIBLE);
            mFunctionTextView.setText(text);
        }
    }

    private void initListenner() {
        mBackButton.setOnClickListener(this);
        mFunctionContainer.setOnClickListener(this);
    }

    /**
     * The argument goes to setBackgroundResource, so it must be a resource id, not a packed color
     * value; the container and the separator get the same one.
     */
    public void setTitleBackground(int color) {
        mContainer.findViewById(R.id.container).setBackgroundResource(color);
        mContainer.findViewById(R.id.titlebar_sep).setBackgroundResource(color);
    }

    /**
     * Only the back area and the function container are registered here; a null Onclick makes both
     * clicks no-ops.
     */
    @Override
    public void onClick(View v) {
        NBSEventTraceEngine.onClickEventEnter(v, this);
        switch (v.getId()) {
            case R.id.title_bar_back:
                if (mOnClick != null) {
                    mOnClick.back();
                }
                break;
            case R.id.title_bar_function_container:
                if (mOnClick != null) {
                    mOnClick.function();
                }
                break;
            default:
                break;
        }
        NBSEventTraceEngine.onClickEventExit();
    }

    public void setRightSecondImgVisible(int visible) {
        mFunctionSecondButton.setVisibility(visible);
    }
    public void setFunctionTextVisibility(int visible) {
        mFunctionTextView.setVisibility(visible);
    }

    public void setRightSecondImgClick(OnClickListener onclick) {
        mFunctionSecondButton.setOnClickListener(onclick);
    }

    public void setRightSecondImg(int resid) {
        mFunctionSecondButton.setImageResource(resid);
    }

    public void setBackImg(int resid) {
        mBackImg.setImageResource(resid);
    }

    /**
     * INVISIBLE keeps the container's space, unlike the GONE that init uses for its children.
     */
    public void hideFunctionButton() {
        mFunctionContainer.setVisibility(View.INVISIBLE);
    }

    public void showFunctionButton() {
        mFunctionContainer.setVisibility(View.VISIBLE);
    }

    public void hideBackButton(){
        mBackButton.setVisibility(View.INVISIBLE);
    }

    /**
     * Toggles only the separator line under the bar.
     */
    public void setBottomSpeVisible(int vi){
        mContainer.findViewById(R.id.titlebar_sep).setVisibility(vi);
    }

    public void getTitleTextView(){

    }

    /**
     * Callback for the two forwarded clicks; back() is not called for the close button.
     */
    public  interface Onclick {
        public void back();
        public void function();
    }
}
