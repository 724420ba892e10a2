package com.elbevio.jazhanghui.teacher.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.view.View;
import android.widget.TextView;

import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.elbevio.jazhanghui.teacher.fragment.ClassFragment;
import com.elbevio.jazhanghui.teacher.fragment.DynamicFragment;
import com.elbevio.jazhanghui.teacher.fragment.MeFragment;
import com.elbevio.jazhanghui.teacher.fragment.RecentContactsFragment;

/**
 * Main screen after login: a bottom tab bar (首页 / 班级 / 消息 / 我的) over four fragments that are
 * added once and then shown or hidden. Also the entrance of status-bar notifications: the NIM
 * notification and the push notification (extra "push", see xmpp.Notifycation), which opens the
 * messages tab.
 */
@NBSInstrumented
public class MainActivity extends BaseActionBarActivity implements View.OnClickListener,
        RecentContactsFragment.UnreadCountListener {

    /** Extra set by xmpp.Notifycation for a pushed message; its presence opens the messages tab. */
    public static final String EXTRA_PUSH = "push";

    public static final int TAB_HOME = 0;
    public static final int TAB_CLASS = 1;
    public static final int TAB_MESSAGE = 2;
    public static final int TAB_ME = 3;

    private static final String STATE_CURRENT_TAB = "currentTab";
    /**
     * Tags in TAB_* order, used to find the fragments after a restore. A renamed tag would not
     * find the restored fragment, and a second copy would be added.
     */
    private static final String[] FRAGMENT_TAGS = {"home", "class", "message", "me"};

    /** Icons of the tabs in TAB_* order; the _pre variant marks the selected tab. */
    private static final int[] TAB_ICONS = {R.drawable.tab_icon_home, R.drawable.tab_icon_class,
            R.drawable.tab_icon_new, R.drawable.tab_icon_personal};
    private static final int[] TAB_ICONS_SELECTED = {R.drawable.tab_icon_home_pre, R.drawable.tab_icon_class_pre,
            R.drawable.tab_icon_new_pre, R.drawable.tab_icon_personal_pre};

    /**
     * Both arrays are indexed by the TAB_* values.
     */
    private final TextView[] tabViews = new TextView[4];
    private final Fragment[] fragments = new Fragment[4];
    private TextView unreadNumberTv;
    /**
     * -1 matches no tab, so the first selectTab never returns early.
     */
    private int currentTab = -1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        hidenActionBar();
        initViews();
        // Must run before selectTab, which shows and hides every fragments[i] and needs them all
        // set.
        initFragments(savedInstanceState != null);

        // A restored screen keeps its tab; the launch intent was handled when it was first created.
        int tab;
        if (savedInstanceState != null) {
            tab = savedInstanceState.getInt(STATE_CURRENT_TAB, TAB_HOME);
        } else {
            tab = isPushIntent(getIntent()) ? TAB_MESSAGE : TAB_HOME;
        }
        selectTab(tab);
    }

    private void initViews() {
        tabViews[TAB_HOME] = (TextView) findViewById(R.id.homeTabTv);
        tabViews[TAB_CLASS] = (TextView) findViewById(R.id.classTabTv);
        tabViews[TAB_MESSAGE] = (TextView) findViewById(R.id.messageTabTv);
        tabViews[TAB_ME] = (TextView) findViewById(R.id.meTabTv);
        // All four tab views must be present in the layout.
        for (TextView tabView : tabViews) {
            tabView.setOnClickListener(this);
        }
        unreadNumberTv = (TextView) findViewById(R.id.unread_address_number);
        unreadNumberTv.setVisibility(View.GONE);
    }

    /**
     * Adds all four fragments hidden, so the messages fragment can report unread counts before
     * its tab is opened. After a restore the fragment manager already holds them under their tags.
     */
    private void initFragments(boolean restored) {
        FragmentManager fragmentManager = getSupportFragmentManager();
        if (restored) {
            for (int i = 0; i < fragments.length; i++) {
                fragments[i] = fragmentManager.findFragmentByTag(FRAGMENT_TAGS[i]);
            }
        }
        FragmentTransaction ft = fragmentManager.beginTransaction();
        for (int i = 0; i < fragments.length; i++) {
            // After a restore only the missing fragments are created. Restored ones may be
            // visible, so all four are hidden here and selectTab shows one.
            if (fragments[i] == null) {
                fragments[i] = newFragment(i);
                ft.add(R.id.mainContainerFl, fragments[i], FRAGMENT_TAGS[i]);
            }
            ft.hide(fragments[i]);
        }
        // commit() queues the transaction. The later one in selectTab runs after it, so its show
        // comes after these hides.
        ft.commit();
    }

    private Fragment newFragment(int tab) {
        switch (tab) {
            case TAB_CLASS:
                return new ClassFragment();
            case TAB_MESSAGE:
                return new RecentContactsFragment();
            case TAB_ME:
                return new MeFragment();
            case TAB_HOME:
            // Any index outside the tabs gives the home fragment.
            default:
                return new DynamicFragment();
        }
    }

    /** Shows the fragment of the tab, hides the one shown before and marks the tab button. */
    private void selectTab(int tab) {
        // Tapping the tab already shown does nothing.
        if (tab == currentTab) {
            return;
        }
        FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
        for (int i = 0; i < fragments.length; i++) {
            if (i == tab) {
                ft.show(fragments[i]);
            } else {
                ft.hide(fragments[i]);
            }
        }
        ft.commit();

        for (int i = 0; i < tabViews.length; i++) {
            boolean selected = i == tab;
            tabViews[i].setSelected(selected);
            tabViews[i].setCompoundDrawablesWithIntrinsicBounds(0,
                    selected ? TAB_ICONS_SELECTED[i] : TAB_ICONS[i], 0, 0);
        }
        currentTab = tab;
    }

    private boolean isPushIntent(Intent intent) {
        return intent != null && intent.hasExtra(EXTRA_PUSH);
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Later getIntent calls see the newest intent, not the launch one.
        setIntent(intent);
        if (isPushIntent(intent)) {
            // Only a push intent switches tabs; any other new intent keeps the current tab.
            selectTab(TAB_MESSAGE);
        }
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putInt(STATE_CURRENT_TAB, currentTab);
    }

    @Override
    public void onClick(View v) {
        NBSEventTraceEngine.onClickEventEnter(v, this);
        switch (v.getId()) {
            case R.id.homeTabTv:
                selectTab(TAB_HOME);
                break;
            case R.id.classTabTv:
                selectTab(TAB_CLASS);
                break;
            case R.id.messageTabTv:
                selectTab(TAB_MESSAGE);
                break;
            case R.id.meTabTv:
                selectTab(TAB_ME);
                break;
            default:
                break;
        }
        NBSEventTraceEngine.onClickEventExit();
    }

    /** Total unread messages of all sessions, shown on the messages tab ("99+" above 99). */
    @Override
    public void onUnreadCountChanged(int unreadCount) {
        if (unreadCount > 0) {
            // 120 unread shows "99+". Zero or less hides the badge.
            unreadNumberTv.setText(unreadCount > 99 ? "99+" : String.valueOf(unreadCount));
            unreadNumberTv.setVisibility(View.VISIBLE);
        } else {
            unreadNumberTv.setVisibility(View.GONE);
        }
    }
}
