/*
 * Walks the account security screen from the me tab through binding a first phone, replacing a
 * bound phone and changing the login password. Each flow types into fields, taps buttons and
 * checks the toast raised and the requests the backend received, so a wrong input is refused
 * before the right one goes through. The default user has no bound phone and user 10002 has one,
 * which decides whether the bind entry opens the bind screen directly or first verifies the old
 * number.
 */
package com.elbevio.jazhanghui.teacher.me;

import static com.elbevio.jazhanghui.teacher.AppSupport.next;
import static com.elbevio.jazhanghui.teacher.AppSupport.view;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import com.elbevio.jazhanghui.teacher.activity.AccountSecureIndexActivity;
import com.elbevio.jazhanghui.teacher.activity.BindingTelActivity;
import com.elbevio.jazhanghui.teacher.activity.MainActivity;
import com.elbevio.jazhanghui.teacher.activity.ModifyPasswordActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

/** 账号安全: bind a phone, change the bound phone, change the login password. */
public class AccountSecureTest extends MeTestBase {

    @Test
    public void bindingAPhoneHidesTheBadgeOnTheMeTab() throws Exception {
        MainActivity main = me();
        Activity secure = open(main, "passwordTv");
        assertTrue(secure instanceof AccountSecureIndexActivity);
        assertEquals("未绑定", text(secure, "telTv"));
        Activity bind = open(secure, "toBindingTelLyt");
        assertTrue(bind instanceof BindingTelActivity);
        // A ten-digit number is refused with a toast asking for a correct phone number.
        type(bind, "telEdt", "1381234567");
        tap(view(bind, "verifyCodeBtn"));
        assertEquals("请输入正确的手机号", ShadowToast.getTextOfLatestToast());
        type(bind, "telEdt", "13812345678");
        tap(view(bind, "verifyCodeBtn"));
        // The corrected eleven-digit number is sent with the teacher id when a code is asked for.
        assertEquals(1, requests("bindPhone/bindPhoneAndSendCode", "phone=13812345678", "teacherId=10001").size());
        // The backend rejects 111111 and accepts 246810, so both the error toast and the success
        // path are covered.
        type(bind, "verifyCodeEdt", "111111");
        tap(view(bind, "sureTv"));
        assertEquals("验证码错误", ShadowToast.getTextOfLatestToast());
        type(bind, "verifyCodeEdt", "246810");
        tap(view(bind, "sureTv"));
        assertEquals("绑定成功", ShadowToast.getTextOfLatestToast());
        assertTrue(bind.isFinishing());

        // Closing the security screen returns to the main screen, where the badge shown for an
        // unbound phone is expected hidden.
        secure.finish();
        backTo(main);
        assertFalse(view(main, "flagIv").isShown());
    }

    @Test
    public void changingTheBoundPhoneVerifiesTheOldOneFirst() throws Exception {
        Activity secure = open(me("10002"), "passwordTv");
        // The bound number is shown masked, keeping its first three and last four digits.
        assertEquals("138****5678", text(secure, "telTv"));
        Activity verify = open(secure, "toBindingTelLyt");
        assertEquals("138****5678", text(verify, "telEdt"));
        // The verify screen shows the old number masked, yet its code request sends the full old
        // number.
        tap(view(verify, "verifyCodeBtn"));
        assertEquals(1, requests("changeBindPhoneByPhoneSendSMSCode", "bindPhone=13812345678").size());
        type(verify, "verifyCodeEdt", "135790");
        tap(view(verify, "sureTv"));
        // The right code for the old number opens a second bind screen, for the new number.
        Activity bindNew = next(verify);
        assertTrue(bindNew instanceof BindingTelActivity);
        type(bindNew, "telEdt", "13900001111");
        tap(view(bindNew, "verifyCodeBtn"));
        assertEquals(1, requests("sendNewBindPhoneSMSCode", "bindPhone=13900001111").size());
        type(bindNew, "verifyCodeEdt", "112233");
        tap(view(bindNew, "sureTv"));
        assertEquals("绑定成功", ShadowToast.getTextOfLatestToast());
        assertTrue(bindNew.isFinishing());
    }

    @Test
    public void loginPasswordChangesAfterTheOldOneIsChecked() throws Exception {
        Activity secure = open(me(), "passwordTv");
        Activity modify = open(secure, "toModifyPwdTv");
        assertTrue(modify instanceof ModifyPasswordActivity);
        // The checks come in order: the two new passwords must match, then the old password 654321
        // is refused, and only 123456 leads to the update request.
        type(modify, "pwdEdt", "654321");
        type(modify, "newPwdEdt", "abc123");
        type(modify, "reNewPwdEdt", "abc124");
        tap(view(modify, "sureTv"));
        assertEquals("两次输入的新密码不一致", ShadowToast.getTextOfLatestToast());
        type(modify, "reNewPwdEdt", "abc123");
        tap(view(modify, "sureTv"));
        assertEquals("原密码错误", ShadowToast.getTextOfLatestToast());
        type(modify, "pwdEdt", "123456");
        tap(view(modify, "sureTv"));
        assertEquals(1, requests("retrieve/updateuserpassword").size());
        assertEquals("密码修改成功", ShadowToast.getTextOfLatestToast());
        assertTrue(modify.isFinishing());
    }
}
