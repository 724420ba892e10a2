/*
 * Tests of the class tab against the shared classes backend set up by ClassTestBase. Each test
 * opens the main screen for one teacher and checks which list requests the pages sent, counting
 * only this test's requests. It reads rows through their resource id names and follows a tap into
 * the class detail screen with next, which starts the requested activity from a parcelled copy of
 * the intent. Teacher 10001 gets every answer, and teacher 10003 exercises the refused cases.
 */
package com.elbevio.jazhanghui.teacher.classes;

import static com.elbevio.jazhanghui.teacher.AppSupport.next;
import static com.elbevio.jazhanghui.teacher.AppSupport.settle;
import static com.elbevio.jazhanghui.teacher.AppSupport.view;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;
import android.widget.ListView;

import com.elbevio.jazhanghui.teacher.activity.ClassDetailActivity;
import com.elbevio.jazhanghui.teacher.activity.MainActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

/** The class tab: its three pages of classes, and a class's detail screen. */
public class ClassTabTest extends ClassTestBase {

    /**
     * Counts only data rows. The pull-to-refresh list adds header and footer views to getCount, so
     * two classes with one header and one footer would report 4.
     */
    private static int rows(ListView list) {
        return list.getCount() - list.getHeaderViewsCount() - list.getFooterViewsCount();
    }

    @Test
    public void pagesListClassesByStateAndATapOpensTheClass() throws Exception {
        MainActivity main = classTab("10001");
        assertEquals(1, requests("teacherAppClassInfo/getClassList", "teacherId=10001", "teacherType=0",
                "classState=beginClass").size());
        ListView list = classList(main);
        assertEquals(2, rows(list));
        // item takes an adapter position, so the header count is added to reach the first data
        // row.
        View first = item(list, list.getHeaderViewsCount());
        assertEquals("三年级数学提高班", text(first, "classNameTv"));
        // The same 99+ text is expected again on this class's detail screen below.
        assertEquals("99+", text(first, "correctTaskTv"));
        View second = item(list, list.getHeaderViewsCount() + 1);
        // The second class is expected to hide its correcting block while its type icon is shown.
        assertFalse(view(second, "correctRlyt").isShown());
        assertTrue(view(second, "classTypeIv").isShown());

        // Each tab reloads its page's list, so the row count here belongs to the newly selected
        // page.
        tap(byText(main, "未开课"));
        assertEquals(1, rows(classList(main)));
        tap(byText(main, "已结课"));
        // An empty page shows its no-data layout. classPage reads the fragment of the pager's
        // current item, so it follows the tab just tapped.
        assertTrue(view(classPage(main), "noDataViewLayout").isShown());

        // The first page is selected again because the detail assertions below expect class c1,
        // the first row of that page.
        tap(byText(main, "上课中"));
        list = classList(main);
        tap(view(item(list, list.getHeaderViewsCount()), "rootLayout"));
        Activity detail = next(main);
        assertTrue(detail instanceof ClassDetailActivity);
        assertEquals(1, requests("teacherAppClassInfo/getClassDetails", "classId=c1", "teacherId=10001").size());
        assertEquals("三年级数学提高班", text(detail, "classNameTv"));
        assertEquals("2024春季", text(detail, "classTermTv"));
        assertEquals("周六 08:30-10:30", text(detail, "classTimeTv"));
        assertEquals("99+", text(detail, "correctCountTv"));
        assertEquals(2, ((ListView) view(detail, "reportLv")).getCount());
    }

    @Test
    public void pagesKeepTheirStateFilterWhenTheScreenIsRecreated() {
        MainActivity main = classTab("10001");
        // Recreating rebuilds the pages. Exactly two beginClass requests show that the restored
        // first page asks again with the same state filter.
        main.recreate();
        settle();
        assertEquals(2, requests("teacherAppClassInfo/getClassList", "classState=beginClass").size());
    }

    @Test
    public void refusedListOrDetailShowTheError() throws Exception {
        // This teacher's first page is refused, so an error toast appears and the list keeps no
        // data rows.
        MainActivity main = classTab("10003");
        assertEquals("系统开小差，请稍后再试", ShadowToast.getTextOfLatestToast());
        assertEquals(0, rows(classList(main)));

        // The other page still loads. Its first row is expected to open a class whose detail
        // request is refused.
        tap(byText(main, "未开课"));
        ListView list = classList(main);
        tap(view(item(list, list.getHeaderViewsCount()), "rootLayout"));
        Activity detail = next(main);
        assertEquals("加载失败，请稍后再试", text(detail, "emptyTv"));
        // On a refused detail, the empty view carries the error text and the link to the students
        // stays hidden.
        assertFalse(view(detail, "toStudentTv").isShown());
    }
}
