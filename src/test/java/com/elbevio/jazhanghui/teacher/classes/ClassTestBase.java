package com.elbevio.jazhanghui.teacher.classes;

import static com.elbevio.jazhanghui.teacher.AppSupport.backend;
import static com.elbevio.jazhanghui.teacher.AppSupport.next;
import static com.elbevio.jazhanghui.teacher.AppSupport.start;
import static com.elbevio.jazhanghui.teacher.AppSupport.storeUser;
import static com.elbevio.jazhanghui.teacher.AppSupport.use;
import static com.elbevio.jazhanghui.teacher.AppSupport.view;

import android.app.Activity;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ListView;

import com.elbevio.jazhanghui.teacher.AppSupport;
import com.elbevio.jazhanghui.teacher.activity.MainActivity;
import com.elbevio.jazhanghui.teacher.config.JzhConfig;
import com.elbevio.jazhanghui.teacher.correct.presenter.constant.UrlConstant;
import com.elbevio.jazhanghui.teacher.utils.XESUserInfo;
import com.handmark.pulltorefresh.library.PullToRefreshListView;

import androidx.test.platform.app.InstrumentationRegistry;

import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.io.IOException;
import java.util.List;

import backend.BackendServer;

/**
 * What the class tab tests share: one backend with src/test/resources/backend/classes for the whole
 * run (the correcting module fixes its server address when first used, as a process does), a
 * signed-in teacher (10001: all answers; 10002: homework task list refused; 10003: first class page
 * and class c3 refused; 10004: garbled lesson list; 10005: a task of type "3"), and the way from the
 * class tab to a class.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h4000dp")
public abstract class ClassTestBase extends AppSupport {

    /**
     * Static, so the one server outlives each test and serves the whole run.
     */
    private static BackendServer shared;
    private int mark;

    @Before
    public void startBackend() throws IOException {
        // Started only by the first test that needs it; later tests reuse it.
        if (shared == null) {
            shared = backend("classes");
        }
        // Hands the shared server to AppSupport as this test's server.
        server = use(shared);
        // UrlConstant.DOMAIN is fixed when the correcting module is first used. If another server
        // came first, its requests would go elsewhere, so this fails early with the reason.
        if (!JzhConfig.serverPath.equals(UrlConstant.DOMAIN)) {
            throw new IllegalStateException("the correcting module was first used with another server: "
                    + UrlConstant.DOMAIN + "; tests that reach it must use this class's server");
        }
        // Stores the default user; classTab then sets the teacher id on the loaded user.
        storeUser();
        // Counts the requests already made, so requests() sees only this test's requests on the
        // shared server.
        mark = server.requests().size();
        // Taps run in touch mode, as on a device.
        InstrumentationRegistry.getInstrumentation().setInTouchMode(true);
    }

    /** The one server serves the whole run. */
    @Override
    public void stopBackend() {
    }

    /** The main screen of the given teacher with the class tab open on its first page. */
    protected static MainActivity classTab(String teacherId) {
        // Set after storeUser and before the screen starts, so every request of the screen carries
        // this teacher's id.
        XESUserInfo.getInstance().userId = teacherId;
        MainActivity main = start(MainActivity.class);
        tap(view(main, "classTabTv"));
        return main;
    }

    /** The class tab's page now shown. */
    protected static View classPage(Activity main) {
        ViewPager pager = view(main, "vpTabPage");
        return ((FragmentPagerAdapter) pager.getAdapter()).getItem(pager.getCurrentItem()).getView();
    }

    protected static ListView classList(Activity main) {
        return ((PullToRefreshListView) view(classPage(main), "lv_base_list")).getRefreshableView();
    }

    /** Opens the class at the given row of the first page: the class detail screen. */
    protected static Activity openClass(String teacherId, int row) throws Exception {
        MainActivity main = classTab(teacherId);
        ListView list = classList(main);
        // The row is counted from the first data row, past the list's headers.
        tap(view(item(list, row + list.getHeaderViewsCount()), "rootLayout"));
        return next(main);
    }

    /** This test's requests whose line contains all the given parts (path, "name=value", ...). */
    protected List<String> requests(String... parts) {
        List<String> all = server.requests();
        // Only the requests after this test's mark are searched.
        return matching(all.subList(mark, all.size()), parts);
    }
}
