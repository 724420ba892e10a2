package com.elbevio.jazhanghui.teacher.activity;

import android.os.Bundle;

import com.elbevio.jazhanghui.teacher.dto.WagesDetailBean;
import com.elbevio.jazhanghui.teacher.fragment.WagesFindPasswordFragment;
import com.elbevio.jazhanghui.teacher.fragment.WagesFragment;
import com.elbevio.jazhanghui.teacher.fragment.WagesPasswordFragment;
import com.elbevio.jazhanghui.teacher.utils.StringUtil;

/**
 * 我的工资 (opened from the "me" tab): hosts, one at a time in the action bar's content frame,
 * the query-password page, the set-password page and the pay slip (WagesFragment, which has its
 * own header with back and month picker, so the action bar is hidden while it shows).
 */
public class MyWagesActivity extends BaseActionBarActivity implements ChangeFragmentListener {

    private static final String TITLE = "我的工资";
    private static final String TAG_PASSWORD = "password";
    private static final String TAG_FIND_PASSWORD = "findPassword";
    private static final String TAG_WAGES = "wages";

    private String currentTag;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // No own layout: the fragments go into the action bar layout's content frame.
        setContentView(0);
        setBackText("");
        // Always starts at the password page; a restored pay slip would have lost its password.
        showPasswordFragment(TITLE);
    }

    @Override
    public void showPasswordFragment(String name) {
        showActionBar();
        setTitle(StringUtil.isNullOrEmpty(name) ? TITLE : name);
        openFragment(new WagesPasswordFragment(), TAG_PASSWORD, false);
        // currentTag alone decides what back does; onBack reads it.
        currentTag = TAG_PASSWORD;
    }

    @Override
    public void showFindPasswordFragment() {
        showActionBar();
        setTitle("设置查询密码");
        openFragment(new WagesFindPasswordFragment(), TAG_FIND_PASSWORD, false);
        currentTag = TAG_FIND_PASSWORD;
    }

    /**
     * @param password the query password that was accepted (kept by WagesFragment for other months)
     * @param details  the first month's pay slip
     */
    @Override
    public void showWagesFragment(String password, WagesDetailBean details) {
        hidenActionBar();
        WagesFragment fragment = new WagesFragment();
        openFragment(fragment, TAG_WAGES, false);
        currentTag = TAG_WAGES;
        // setWagesData fills the fragment's views, so they must exist first.
        getSupportFragmentManager().executePendingTransactions();
        fragment.setWagesData(password, details);
    }

    @Override
    protected void onBack() {
        // Only the set-password page goes back, to the password page. Back from the password page
        // or the pay slip closes the screen.
        if (TAG_FIND_PASSWORD.equals(currentTag)) {
            showPasswordFragment(TITLE);
        } else {
            finish();
        }
    }

    @Override
    public void onBackPressed() {
        // The system back key follows the same rule as the action bar's back.
        onBack();
    }
}
