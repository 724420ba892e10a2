/*
 * Drives the teacher home feed on the main screen against the test backend. Each test opens the
 * feed through home(), works it with pull, tap and tapRow, and then checks two things: the
 * requests the app sent, read back with requests(), and what the list, views and toasts show. Rows
 * are counted without the list's headers, so row i here is feed notice i, and in this data notice
 * i carries id d(i+1). The ICS password is read back from six digit views.
 */
package com.elbevio.jazhanghui.teacher.home;

import static com.elbevio.jazhanghui.teacher.AppSupport.view;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.net.ConnectivityManager;
import android.view.View;

import com.elbevio.jazhanghui.teacher.utils.XESUserInfo;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

/** The home feed: pages, pull to refresh and load more, the ICS password, the row buttons. */
public class HomeFeedTest extends HomeTestBase {

    /**
     * Joins the texts of only the visible digit views, in view order, so the result's length
     * follows how many views the screen shows rather than always six.
     */
    private static String ics(Activity main) {
        StringBuilder password = new StringBuilder();
        for (String id : new String[] {"icsTvOne", "icsTvTwo", "icsTvThree", "icsTvFour", "icsTvFive", "icsTvSix"}) {
            if (view(main, id).getVisibility() == View.VISIBLE) {
                password.append(text(main, id));
            }
        }
        return password.toString();
    }

    @Test
    public void feedLoadsMoreOnPullUpAndStartsAgainOnPullDown() {
        Activity main = home();
        assertEquals(9, rows(main));
        assertEquals("3816", ics(main));
        assertTrue(view(main, "microReportTv").isShown());
        assertEquals("第3讲课后作业已全部提交", text(row(main, 0), "titleNameTv"));

        // Pull up asks for the next page: pageNum 1, with maxId naming the last shown notice, d9
        // for the ninth row. The one extra notice makes ten rows.
        pull(main, false);
        assertEquals(1, requests("appteacher/home", "pageNum=1", "maxId=d9").size());
        assertEquals(10, rows(main));
        assertEquals("寒假安排", text(row(main, 9), "titleNameTv"));

        // The count is two because home() already made a page-0 request when the screen opened.
        // The refresh replaces the list, so it is back to nine rows.
        pull(main, true);
        assertEquals(2, requests("appteacher/home", "pageNum=0", "maxId=}").size());
        assertEquals(9, rows(main));
    }

    @Test
    public void icsPasswordRefreshesOnTap() {
        Activity main = home();
        tap(view(main, "refreshIv"));
        // One request for a new password, sent with the signed-in teacher's id. Afterwards the
        // button is enabled again and the new digits are shown.
        assertEquals(1, requests("appteacher/getIcsRandPass", "teacherId=10001").size());
        assertEquals("905172", ics(main));
        assertTrue(view(main, "refreshIv").isEnabled());
    }

    @Test
    public void loadMoreStopsAtAnEmptyPage() {
        Activity main = home();
        // The second pull up asks for page 2 after d10. It comes back empty, so the app shows a
        // toast and keeps the ten rows without switching to the empty view.
        pull(main, false);
        pull(main, false);
        assertEquals(1, requests("pageNum=2", "maxId=d10").size());
        assertEquals("没有更多", ShadowToast.getTextOfLatestToast());
        assertEquals(10, rows(main));
        assertFalse(view(main, "emptyView").isShown());

        // A third pull up sends no further page-2 request: load more stays off after an empty
        // page.
        pull(main, false);
        assertEquals(1, requests("pageNum=2").size());
    }

    @Test
    public void feedRefreshedToEmptyShowsItsEmptyRowAndNoLoadMore() {
        Activity main = home();
        XESUserInfo.getInstance().userId = "10002"; // from now on the server's feed is empty
        // The refresh returns nothing, so the list has no rows, the empty row shows and the micro
        // report entry hides.
        pull(main, true);
        assertEquals(0, rows(main));
        assertTrue(view(main, "emptyTv").isShown());
        assertFalse(view(main, "microReportTv").isShown());

        // With an empty feed, load more sends nothing for page 1.
        pull(main, false);
        assertEquals(0, requests("teacherId=10002", "pageNum=1").size());
    }

    @Test
    public void offlineRowTapOpensNothingAndSaysSo() {
        Activity main = home();
        ConnectivityManager cm = (ConnectivityManager) main.getSystemService(Context.CONNECTIVITY_SERVICE);
        // Clearing the active network makes the app see itself offline, so the tap starts no
        // screen and only a toast appears.
        shadowOf(cm).setActiveNetworkInfo(null);
        tapRow(main, 6);
        assertNull(shadowOf(main).getNextStartedActivity());
        assertEquals("网络连接失败，请稍后再试", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void failedFeedRequestsKeepWhatIsShown() {
        // The first page fails for teacher 10003, which leaves the empty row.
        Activity failed = home("10003");
        assertTrue(view(failed, "emptyTv").isShown());

        Activity main = home("10004");
        // Load more fails for teacher 10004: the error toast carries the server's code and the
        // nine rows stay.
        pull(main, false);
        assertEquals(1, requests("teacherId=10004", "pageNum=1").size());
        assertEquals("系统开小差,请您下拉刷新再试(200001)", ShadowToast.getTextOfLatestToast());
        assertEquals(9, rows(main));
        assertFalse(view(main, "emptyView").isShown());
    }

    @Test
    public void rowButtonPraisesTheStudentsAndMarksTheRow() {
        Activity main = home();
        View remind = view(row(main, 0), "remindTv");
        assertEquals("赞", ((android.widget.TextView) remind).getText().toString());
        // The first row's button praises: status 1, the current teacher as currUid and the row's
        // id d1. On success the label turns to its done form and the button is disabled.
        tap(remind);
        assertEquals(1, requests("appteacher/xydtMsg", "currUid=10001", "status=1", "dataId=d1").size());
        assertEquals("已给2位同学点了赞", ShadowToast.getTextOfLatestToast());
        assertEquals("已赞", text(row(main, 0), "remindTv"));
        assertFalse(view(row(main, 0), "remindTv").isEnabled());
    }

    @Test
    public void failedRowActionGivesTheButtonBack() {
        Activity main = home();
        // The second row's button sends status 2. The backend fails it, so the label and the
        // enabled state return to what they were.
        tap(view(row(main, 1), "remindTv"));
        assertEquals(1, requests("appteacher/xydtMsg", "status=2", "dataId=d2").size());
        assertEquals("系统开小差，请稍后再试", ShadowToast.getTextOfLatestToast());
        assertEquals("督促", text(row(main, 1), "remindTv"));
        assertTrue(view(row(main, 1), "remindTv").isEnabled());
    }
}
