/*
 * Base screen for a chat session: subclasses supply the layout and the MessageFragment to show,
 * and this class wires the title bar, reads the session account from the launching intent and
 * places the fragment. In onCreate the layout is set before views are looked up, and sessionId is
 * read before the fragment is attached. Activity results and back presses go to the fragment
 * first. Both menu icons start hidden, so a subclass must show one for its click to be reachable.
 */
package com.elbevio.jazhanghui.teacher.yunxin.im;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.elbevio.jazhanghui.teacher.activity.BaseActionBarActivity;
import com.elbevio.jazhanghui.teacher.activity.GroupDetailActivity;
import com.elbevio.jazhanghui.teacher.activity.R;
import com.elbevio.jazhanghui.teacher.activity.StudentInfoActivity;

@NBSInstrumented
public abstract class BaseMessageActivity extends BaseActionBarActivity implements View.OnClickListener {

    protected TextView titleTv;
    protected ImageView goBackIv, menuIV, p2pmenuIV;
    protected String sessionId;

    protected abstract MessageFragment fragment();

    protected abstract int getContentViewId();

    private MessageFragment messageFragment;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(getContentViewId());
        hidenActionBar();
        initView();
        getIntentData();
        // The fragment is kept so later results and back presses can reach it; it is not added to
        // the back stack.
        messageFragment = (MessageFragment) switchContent(fragment(), false);
    }

    private void initView() {
        titleTv = (TextView) findViewById(R.id.titleTv);
        goBackIv = (ImageView) findViewById(R.id.goBackIv);
        menuIV = (ImageView) findViewById(R.id.menuIV);
        p2pmenuIV = (ImageView) findViewById(R.id.p2pmenuIV);
        menuIV.setVisibility(View.GONE);
        p2pmenuIV.setVisibility(View.GONE);
        initClick();
    }

    protected void setMsgTitle(String s) {
        titleTv.setText(s);
    }

    private void initClick() {
        goBackIv.setOnClickListener(this);
        menuIV.setOnClickListener(this);
        p2pmenuIV.setOnClickListener(this);
    }

    private void getIntentData() {
        // The session account comes from the "account" extra and is null if the intent lacks it.
        sessionId = getIntent().getStringExtra("account");
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (messageFragment != null) {
            messageFragment.onActivityResult(requestCode, resultCode, data);
        }
    }

    @Override
    public void onBackPressed() {
        // The fragment gets the first chance to handle back; the activity closes only if there is
        // no fragment or it returns false.
        if (messageFragment == null || !messageFragment.onBackPressed()) {
            super.onBackPressed();
        }
    }

    protected BaseMessageFragment switchContent(BaseMessageFragment fragment, boolean addToBackStack) {
        FragmentManager fragmentManager = getSupportFragmentManager();
        FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();

        // replace removes whatever fragment sits in this fragment's container before adding it.
        fragmentTransaction.replace(fragment.getContainerId(), fragment);
        if (addToBackStack)
            fragmentTransaction.addToBackStack(null);
        try {
            // Allowing state loss lets the commit run even after state is saved; any exception is
            // swallowed and the fragment is still returned.
            fragmentTransaction.commitAllowingStateLoss();
        } catch (Exception e) {
        }
        return fragment;
    }

    @Override
    public void onClick(View view) {
        NBSEventTraceEngine.onClickEventEnter(view, this);
        switch (view.getId()) {
            case R.id.goBackIv:
                onBackPressed();
                break;
            case R.id.menuIV:
                Intent intent = new Intent(BaseMessageActivity.this, GroupDetailActivity.class);
                // The same session id serves as the group id here and as the student id for the
                // one-to-one menu.
                intent.putExtra("groupId", sessionId);
                startActivity(intent);
                break;
            case R.id.p2pmenuIV:
                Intent intent1 = new Intent(BaseMessageActivity.this, StudentInfoActivity.class);
                intent1.putExtra("from", "1");
                intent1.putExtra("student_id", sessionId);
                startActivity(intent1);
                break;
            default:
                break;
        }
        NBSEventTraceEngine.onClickEventExit();
    }
}
