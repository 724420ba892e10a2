package com.elbevio.jazhanghui.teacher.home;

import static com.elbevio.jazhanghui.teacher.AppSupport.backend;
import static com.elbevio.jazhanghui.teacher.AppSupport.start;
import static com.elbevio.jazhanghui.teacher.AppSupport.storeUser;
import static com.elbevio.jazhanghui.teacher.AppSupport.view;

import android.app.Activity;
import android.view.View;
import android.widget.ListView;

import com.elbevio.jazhanghui.teacher.AppSupport;
import com.elbevio.jazhanghui.teacher.activity.MainActivity;
import com.elbevio.jazhanghui.teacher.utils.XESUserInfo;
import com.handmark.pulltorefresh.library.PullToRefreshListView;

import androidx.test.platform.app.InstrumentationRegistry;

import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.io.IOException;

/**
 * What the home tab tests share: the backend with src/test/resources/backend/home, a signed-in
 * teacher (10001: the full feed; 10002: an empty feed; 10003: the feed fails; 10004: the full feed,
 * no micro report classes), and the gestures on the feed.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h4000dp")
public abstract class HomeTestBase extends AppSupport {

    @Before
    public void startBackend() throws IOException {
        server = backend("home");
        storeUser();
        // A finger works the screens: lists keep no selection that a layout would scroll back to.
        InstrumentationRegistry.getInstrumentation().setInTouchMode(true);
    }

    /** The main screen of the given teacher, its home tab with the first page loaded. */
    protected static MainActivity home(String teacherId) {
        // Set before the start, since the first page request carries teacherId from this user id.
        // Changing it later affects only later requests.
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
        // The list has two headers above the notices, so feed row 0 is list position 2.
        return item(ptr(main).getRefreshableView(), index + 2);
    }

    protected static void tapRow(Activity main, int index) {
        tapItem(ptr(main).getRefreshableView(), index + 2);
    }

    /**
     * Pulls the feed down (refresh) or up (load more) as a finger does: drags past the start or
     * end of the list (the screen is tall enough to show the whole feed) and lets go.
     */
    protected static void pull(Activity main, boolean down) {
        pull(ptr(main), down);
    }

    /** Notices in the feed (the list's rows less its two headers). */
    protected static int rows(Activity main) {
        ListView list = ptr(main).getRefreshableView();
        // getCount includes the header views, so they are subtracted. An empty feed gives 0.
        return list.getCount() - list.getHeaderViewsCount();
    }
}
