/*
 * Two-button prompt dialog: a message plus left and right text buttons whose clicks go to the
 * Onclick passed in the constructor. The layout is set up in the constructor, so setTitle, setLeft
 * and setRight work right after construction. onCreate later sizes the window to its content and
 * centers it vertically. Neither button dismisses the dialog by itself, so the callbacks must do
 * that.
 */
package com.elbevio.jazhanghui.teacher.correct.view.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.TextView;

import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.elbevio.jazhanghui.teacher.activity.R;

/**通用对话框
 */
@NBSInstrumented
public class PromptDialog extends Dialog implements View.OnClickListener
{
    private TextView mTitle;
    private TextView mRigt;
    private TextView mleft;

    private Onclick mOnclick;

    private boolean isCancelable;

    private Context mContext;

    /**
     * onclick must not be null, because onClick calls it without a check.
     */
    public PromptDialog(Context context, Onclick onclick)
    {
        super(context,R.style.prompt_dialog);
        mOnclick = onclick;
        mContext = context;
        init(context);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        WindowManager.LayoutParams param = this.getWindow().getAttributes();
        param.height = WindowManager.LayoutParams.WRAP_CONTENT;
        param.width = WindowManager.LayoutParams.WRAP_CONTENT;
        param.gravity = Gravity.CENTER_VERTICAL;
        this.getWindow().setAttributes(param);
    }

    private void init(Context context){
        // Inflated with no parent and set as the content view before onCreate, which only adjusts
        // window attributes afterwards.
        ViewGroup view = (ViewGroup) LayoutInflater.from(context).inflate(R.layout.dialog_correct_prompt, null, false);
        setContentView(view);

        mleft = (TextView) view.findViewById(R.id.tv_dialog_tip_left);
        mTitle = (TextView) view.findViewById(R.id.tv_dialog_tip_content);
        mleft.setOnClickListener(this);
        mRigt = (TextView) view.findViewById(R.id.tv_dialog_tip_right);
        mRigt.setOnClickListener(this);
    }

    /**
     * This is a String overload, so it sets the message text rather than the window title that
     * Dialog's CharSequence version sets.
     */
    public void setTitle(String str){
        mTitle.setText(str);
    }

    public void setLeft(String str){
        mleft.setText(str);
    }

    public void setRight(String str){
        mRigt.setText(str);
    }

    @Override
    public void onClick(View v) {
        NBSEventTraceEngine.onClickEventEnter(v, this);
        switch (v.getId()) {
            case R.id.tv_dialog_tip_left:
                mOnclick.leftClick();
                break;
            case R.id.tv_dialog_tip_right:
                mOnclick.rightClick();
                break;
            default:
                break;
        }
        NBSEventTraceEngine.onClickEventExit();
    }

    public interface Onclick{
        public void leftClick();
        public void rightClick();
    }

    /**
     * Sets whether a touch outside the window cancels the dialog; the value is also kept in
     * isCancelable.
     */
    public void isCancelableOnTouchOutside(boolean cancelable){
        this.isCancelable = cancelable;
        this.setCanceledOnTouchOutside(cancelable);
    }

}
