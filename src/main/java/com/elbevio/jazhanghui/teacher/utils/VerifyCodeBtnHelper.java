/*
 * Runs a 90-second countdown on a verification-code button through a Handler that reposts one
 * Runnable each second. countDownTime disables the button and shows the seconds left. When time
 * reaches zero or countDownStart is cleared, the button is enabled again and relabeled.
 * stopCountDownTime ends the countdown early by clearing the flag and removing the pending post.
 */
package com.elbevio.jazhanghui.teacher.utils;

import android.graphics.Color;
import android.os.Handler;
import android.widget.Button;

/**
 *
 * 获取验证码按钮倒计时
 */
public class VerifyCodeBtnHelper {

    /*---------------------   Inner   ---------------------*/

    private int time = 0;

    public boolean countDownStart = false;

    private Handler handler = new Handler();

    private Button vfCodeBtn;

    /**
     * Built on the first countDownTime and reused after that. This makes removeCallbacks in
     * stopCountDownTime remove the same instance that was posted.
     */
    private Runnable timeRunnable;

    /*---------------------   Constructor   ---------------------*/

    public VerifyCodeBtnHelper(Button verifyCodeBtn) {
        vfCodeBtn = verifyCodeBtn;
    }

    /*---------------------   Others   ---------------------*/

    /**
     * 倒计时
     */
    public void countDownTime() {
        time = 90;
        countDownStart = true;
        if (timeRunnable == null) {
            timeRunnable = new Runnable() {
                @Override
                public void run() {
                    if (time > 0 && countDownStart) {
                        vfCodeBtn.setEnabled(false);
                        vfCodeBtn.setTextColor(Color.parseColor("#333333"));
                        vfCodeBtn.setText("重新获取(" + time + "s)");
                        time--;
                        handler.postDelayed(this, 1000);
                    } else {
                        // time == 0 means the countdown ran out and shows the retry label; a
                        // cleared flag with time left shows the initial label.
                        vfCodeBtn.setText(time == 0 ? "重新获取" : "获取验证码");
                        countDownStart = false;
                        vfCodeBtn.setEnabled(true);
                        vfCodeBtn.setTextColor(Color.parseColor("#ffffff"));
                    }
                }
            };
        }
        // The first tick runs at once on this thread. The label shows 90s straight away, and time
        // is already 89 when the next tick runs a second later.
        timeRunnable.run();
    }

    /**
     * 结束计时
     */
    public void stopCountDownTime() {
        countDownStart = false;
        vfCodeBtn.setEnabled(true);
        vfCodeBtn.setTextColor(Color.parseColor("#ffffff"));
        handler.removeCallbacks(timeRunnable);
        if (vfCodeBtn != null) {
            vfCodeBtn.setText("获取验证码");
        }
    }
}
