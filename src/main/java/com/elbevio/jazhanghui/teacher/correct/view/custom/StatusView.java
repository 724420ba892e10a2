/*
 * Overlay that fills this view with a status panel showing an image, a main line and a small line,
 * or hides itself entirely. The panel is inflated once in the constructor, and every later call
 * only changes its texts and visibility. dispaly records the requested state so that getStatus can
 * report it. setTips rewrites the main line without touching state or visibility.
 */
package com.elbevio.jazhanghui.teacher.correct.view.custom;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.elbevio.jazhanghui.teacher.activity.R;
import com.elbevio.jazhanghui.teacher.correct.view.ViewState;

public class StatusView extends RelativeLayout
{
    private Context mContext = null;
    private View mStatusTipView = null;
    private ImageView mLoadingImgView = null;
    private TextView mTipTextView = null;

    private TextView mSmallTitle=null;

    /**
     * 当前状态
     */
    private ViewState mStatus = ViewState.GONE;

    public StatusView(Context context)
    {
        this(context, null);
    }

    public StatusView(Context context, AttributeSet attrs)
    {
        this(context, attrs, 0);
    }

    public StatusView(Context context, AttributeSet attrs, int defStyle)
    {
        super(context, attrs, defStyle);
        mContext = context;
        // Inflated without a parent, so the layout params below are set by hand before the panel
        // is added.
        mStatusTipView = LayoutInflater.from(mContext).inflate(R.layout.list_status_main, null);
        mLoadingImgView = (ImageView) mStatusTipView.findViewById(R.id.list_status_image);
        mTipTextView = (TextView) mStatusTipView.findViewById(R.id.list_status_text);
        mSmallTitle= (TextView) mStatusTipView.findViewById(R.id.list_status_text_small);

        RelativeLayout.LayoutParams param = new RelativeLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
        param.addRule(RelativeLayout.CENTER_IN_PARENT);
        mStatusTipView.setLayoutParams(param);
        addView(mStatusTipView);
        // consume clicks so they don't reach views underneath
        this.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                NBSEventTraceEngine.onClickEventEnter(v, this);
                NBSEventTraceEngine.onClickEventExit();
            }
        });
    }

    /**
     * 显示状态
     *
     * @param status 状态码
     */
    public void dispaly(ViewState status, String... content)
    {
        mStatus = status;

        if (status == ViewState.GONE)
        {
            setVisibility(View.GONE);
        }
        else
        {
            setVisibility(View.VISIBLE);
            mLoadingImgView.setBackgroundResource(R.mipmap.correct_pic_empty_public);
            // Any state other than GONE gets the same image; with no strings or a null array the
            // main line falls back to the default text.
            mTipTextView.setText(content != null && content.length > 0 ? content[0] : "这里什么都没有");
            // The small line is filled only for exactly two strings: with a and b it shows b, but
            // three strings clear it just as one string does.
            if(content != null && content.length==2){

                mSmallTitle.setText(content[1]);
            }else{
                mSmallTitle.setText("");
            }
        }
    }

    /**
     * 获取当前状态
     */
    public ViewState getStatus()
    {
        return mStatus;
    }

    /**
     * Changes the main line only; the next dispaly call overwrites it.
     */
    public void setTips(String tips){
        mTipTextView.setText(tips);
    }

}
