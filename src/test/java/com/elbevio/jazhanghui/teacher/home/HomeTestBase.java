package com.elbevio.jazhanghui.teacher.home;

import static com.elbevio.jazhanghui.teacher.AppSupport.backend;
import static com.elbevio.jazhanghui.teacher.AppSupport.settle;
import static com.elbevio.jazhanghui.teacher.AppSupport.start;
import static com.elbevio.jazhanghui.teacher.AppSupport.storeUser;
import static com.elbevio.jazhanghui.teacher.AppSupport.view;

import android.app.Activity;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import com.elbevio.jazhanghui.teacher.activity.MainActivity;
import com.elbevio.jazhanghui.teacher.utils.XESUserInfo;
import com.handmark.pulltorefresh.library.PullToRefreshListView;

import androidx.test.platform.app.InstrumentationRegistry;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import backend.BackendServer;

/**
 * What the home tab tests share: the backend with src/test/resources/backend/home, a signed-in
 * teacher (10001: the full feed; 10002: an empty feed; 10003: the feed fails; 10004: the full feed,
 * no micro report classes), and the gestures on the feed.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h4000dp")
public abstract class HomeTestBase {

    protected BackendServer server;

    @Before
    public void startBackend() throws IOException {
        server = backend("home");
        storeUser();
        // A finger works the screens: lists keep no selection that a layout would scroll back to.
        InstrumentationRegistry.getInstrumentation().setInTouchMode(true);
    }

    @After
    public void stopBackend() {
        server.stop();
    }

    /** The main screen of the given teacher, its home tab with the first page loaded. */
    protected static MainActivity home(String teacherId) {
        XESUserInfo.getInstance().userId = teacherId;
        return start(MainActivity.class);
    }

    protected static MainActivity home() {
        return home("10001");
    }

    protected static PullToRefreshListView ptr(Activity main) {
        return view(main, "lv_base_list");
    }

    /** Feed row index as the person sees it: 0 is the first notice (below the list's two headers). */
    protected static View row(Activity main, int index) {
        return item(ptr(main).getRefreshableView(), index + 2);
    }

    protected static void tapRow(Activity main, int index) {
        tapItem(ptr(main).getRefreshableView(), index + 2);
    }

    /** The view of a list position, scrolled into sight. */
    protected static View item(ListView list, int position) {
        list.setSelection(position);
        settle(200);
        return list.getChildAt(position - list.getFirstVisiblePosition());
    }

    protected static void tapItem(ListView list, int position) {
        list.performItemClick(item(list, position), position, list.getItemIdAtPosition(position));
        settle();
    }

    protected static void tap(View v) {
        v.performClick();
        settle();
    }

    /**
     * Pulls the feed down (refresh) or up (load more) as a finger does: drags past the start or
     * end of the list (the screen is tall enough to show the whole feed) and lets go.
     */
    protected static void pull(Activity main, boolean down) {
        PullToRefreshListView p = ptr(main);
        float y = p.getHeight() / 2f;
        float step = (down ? 1 : -1) * p.getHeight() / 10f;
        long t = SystemClock.uptimeMillis();
        p.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 100, y, 0));
        for (int i = 1; i <= 4; i++) {
            p.dispatchTouchEvent(MotionEvent.obtain(t, t + 20 * i, MotionEvent.ACTION_MOVE, 100, y += step, 0));
        }
        p.dispatchTouchEvent(MotionEvent.obtain(t, t + 100, MotionEvent.ACTION_UP, 100, y, 0));
        settle();
    }

    /** The first shown view under root whose text is the given one (title bar buttons have no id). */
    protected static View byText(View root, String text) {
        if (root.isShown() && root instanceof TextView && text.contentEquals(((TextView) root).getText())) {
            return root;
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                View found = byText(((ViewGroup) root).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** Notices in the feed (the list's rows less its two headers). */
    protected static int rows(Activity main) {
        ListView list = ptr(main).getRefreshableView();
        return list.getCount() - list.getHeaderViewsCount();
    }

    protected static String text(Activity a, String idName) {
        return ((TextView) view(a, idName)).getText().toString();
    }

    protected static String text(View root, String idName) {
        return ((TextView) view(root, idName)).getText().toString();
    }

    /** The requests so far whose line contains all the given parts (path, "name=value", ...). */
    protected List<String> requests(String... parts) {
        List<String> found = new ArrayList<String>();
        for (String line : server.requests()) {
            boolean all = true;
            for (String part : parts) {
                all &= line.contains(part);
            }
            if (all) {
                found.add(line);
            }
        }
        return found;
    }
}
