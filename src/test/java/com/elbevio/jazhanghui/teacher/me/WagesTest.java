package com.elbevio.jazhanghui.teacher.me;

import static com.elbevio.jazhanghui.teacher.AppSupport.view;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.widget.ListView;

import com.elbevio.jazhanghui.teacher.activity.MyWagesActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

/** 我的工资: query password, pay slip and other months, wrong / locked password, set password. */
public class WagesTest extends MeTestBase {

    private Activity paySlip() throws Exception {
        Activity wages = open(me(), "myWagesTv");
        assertTrue(wages instanceof MyWagesActivity);
        type(wages, "pwdEdt", "2580");
        tap(view(wages, "sureTv"));
        return wages;
    }

    private static void pickMonth(Activity wages, String month) {
        tap(view(wages, "historicalWagesIv"));
        tap(byText(popup(), month));
        tap(view(popup(), "okBtn"));
    }

    @Test
    public void rightPasswordShowsThePaySlipAndAnotherMonthCanBePicked() throws Exception {
        Activity wages = paySlip();
        assertEquals("8,650.00", text(wages, "headWagesTv"));
        assertEquals("2024年2月", text(wages, "wagesDateTv"));
        ListView rows = view(wages, "wagesLv");
        assertEquals("基本工资", text(item(rows, 1), "nameTv"));
        assertEquals("6,000.00", text(item(rows, 1), "moneyTv"));

        pickMonth(wages, "1月");
        assertEquals(1, requests("teacherSalary", "date=2024-1").size());
        assertEquals("2024年1月", text(wages, "wagesDateTv"));
        assertTrue(view(wages, "wagesEmptyRl").isShown());
    }

    @Test
    public void wrongAndLockedPasswordsAreToldApart() throws Exception {
        Activity wages = open(me(), "myWagesTv");
        type(wages, "pwdEdt", "1111");
        tap(view(wages, "sureTv"));
        assertEquals("密码错误", ShadowToast.getTextOfLatestToast());
        type(wages, "pwdEdt", "0000");
        tap(view(wages, "sureTv"));
        assertEquals("密码锁定", ShadowToast.getTextOfLatestToast());
        assertTrue(view(wages, "pwdEdt").isShown());
    }

    @Test
    public void queryPasswordIsSetAndThePasswordPageComesBack() throws Exception {
        Activity wages = open(me(), "myWagesTv");
        tap(view(wages, "toFindPwdTv"));
        type(wages, "pwdEdt", "2580");
        type(wages, "rePwdEdt", "2580");
        tap(view(wages, "sureTv"));
        assertEquals(1, requests("salary/setQueryPassowrd", "teacherId=10001").size());
        assertEquals("查询密码设置成功", ShadowToast.getTextOfLatestToast());
        assertTrue(view(wages, "toFindPwdTv").isShown());
    }
}
