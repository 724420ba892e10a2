/*
 * Shows a centered dialog whose label counts up an upload percentage on a timer rather than from
 * any transfer. show() draws a random ceiling, resets the counter and, only if the network check
 * passes, queues the first tick. Each tick writes the next percentage through setTitle and
 * requeues itself until the ceiling is reached. A back-key listener decides whether that key
 * closes the dialog.
 */
package com.elbevio.jazhanghui.teacher.correct.view.custom;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.Gravity;
import android.view.KeyEvent;
import android.widget.TextView;

import com.elbevio.jazhanghui.teacher.activity.JzhApplication;
import com.elbevio.jazhanghui.teacher.activity.R;
import com.elbevio.jazhanghui.teacher.utils.CommonUtils;

import java.util.Random;

public class LoadingDialog extends Dialog
{

    private TextView mTitleView = null;

    private String mTitle = null;

    Random random = new Random();

    int init = 0;
    int max;

    /**
     * Each tick shows init and then increments it, so with max 3 the label reads 0%, 1%, 2% at 500
     * ms steps and stops; with max 0 only 0% appears.
     */
    private Handler sHandler = new Handler() {
        public void handleMessage(android.os.Message msg) {
            super.handleMessage(msg);
            setTitle("正在上传"+init++ +"%");
            if(init<max){
                sHandler.sendEmptyMessageDelayed(2,500);
            }
        };
    };

    public LoadingDialog(Context context)
    {
        super(context, R.style.CommonDialog);
    }

    public LoadingDialog(Context context, int theme)
    {
        super(context, theme);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.status_loading);
        getWindow().setGravity(Gravity.CENTER);
        mTitleView = (TextView) findViewById(R.id.status_loading_message);
        if (mTitle != null)
        {
            mTitleView.setText(mTitle);
        }

    }

    /**
     * This is a String overload of Dialog's setTitle, so it writes the layout label; before
     * onCreate has found the label, the text is stored for onCreate to apply.
     */
    public void setTitle(String title)
    {
        if(mTitleView != null){
            mTitleView.setText(title);
        }else{
            this.mTitle = title;
        }
    }

    @Override
    public void show()
    {
        max = random.nextInt(90);
        setTitle("正在上传");
        init = 0;
        if(CommonUtils.isNetWorkAvaiable(JzhApplication.INSTANCE)){
            sHandler.sendEmptyMessageDelayed(2,1000);
        }else{
            setTitle("正在上传");
        }
        super.show();
    }

    private onBackListener mOnBackListener;

    public interface onBackListener
    {
        public boolean onBackPressed();
    }

    public boolean onKeyDown(int keyCode, KeyEvent event)
    {
        if (keyCode == KeyEvent.KEYCODE_BACK)
        {
            if (mOnBackListener != null)
            {
                // Dismisses only when a listener exists and returns false; the key still reaches
                // the base Dialog either way.
                if (!mOnBackListener.onBackPressed())
                {
                    dismiss();
                }
            }
        }
        return super.onKeyDown(keyCode, event);
    }

    public void setBackListener(onBackListener backListener)
    {
        mOnBackListener = backListener;
    }

}
