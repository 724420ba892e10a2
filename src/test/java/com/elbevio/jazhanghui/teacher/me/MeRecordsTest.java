/*
 * Opens each record screen from the me tab and checks what it loads and shows: achievements by
 * year, the cloud disk with folders, file details and deletion, the course schedule with a
 * course's students, the three rates by term with a class's statistics, and the refund list with
 * appeals and paging. Each check pairs a shown value with the backend request that fed it.
 * fragmentView finds a rates fragment by tag, so the tags full and refund must match the ones the
 * rates screen gives its fragments.
 */
package com.elbevio.jazhanghui.teacher.me;

import static com.elbevio.jazhanghui.teacher.AppSupport.next;
import static com.elbevio.jazhanghui.teacher.AppSupport.settle;
import static com.elbevio.jazhanghui.teacher.AppSupport.view;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.app.FragmentActivity;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ListView;

import com.elbevio.jazhanghui.teacher.activity.ClassStatisticsActivity;
import com.elbevio.jazhanghui.teacher.activity.CourseDetailActivity;
import com.elbevio.jazhanghui.teacher.activity.MyAchievementsActivity;
import com.elbevio.jazhanghui.teacher.activity.MyCloundDiskActivity;
import com.elbevio.jazhanghui.teacher.activity.MyCourseActivity;
import com.elbevio.jazhanghui.teacher.activity.MyThreeRateActivity;
import com.elbevio.jazhanghui.teacher.activity.RefundDetailsActivity;
import com.elbevio.jazhanghui.teacher.activity.RefundManageActivity;
import com.handmark.pulltorefresh.library.PullToRefreshListView;

import org.junit.Test;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

/** The me tab's records: achievements, cloud disk, course schedule, three rates, refunds. */
public class MeRecordsTest extends MeTestBase {

    /**
     * Fails with a NullPointerException when no fragment has the tag, so a renamed tag breaks the
     * test here.
     */
    private static View fragmentView(Activity a, String tag) {
        return ((FragmentActivity) a).getSupportFragmentManager().findFragmentByTag(tag).getView();
    }

    @Test
    public void achievementsOfTheFirstYearThenOfAPickedOne() throws Exception {
        Activity achievements = open(me(), "achievementsTv");
        assertTrue(achievements instanceof MyAchievementsActivity);
        // The year picker starts on 2024, whose two rows come from the backend data.
        assertEquals("2024年", text(achievements, "yearTv"));
        ListView list = view(achievements, "achievementsLv");
        assertEquals(2, list.getCount());
        assertEquals("A", text(item(list, 0), "achievementsTv"));
        tap(view(achievements, "yearRl"));
        // clickOnItem(1) picks the second year offered, which the request below shows to be 2023;
        // that year then shows the empty text.
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(1);
        settle();
        assertEquals(1, requests("getTeacherJiXiaoInfo", "year=2023").size());
        assertEquals("2023年", text(achievements, "yearTv"));
        assertTrue(view(achievements, "emptyTv").isShown());
    }

    @Test
    public void cloudDiskOpensAFolderAndShowsFileDetails() throws Exception {
        Activity disk = open(me(), "myCloudTiskTv");
        assertTrue(disk instanceof MyCloundDiskActivity);
        // The pull-to-refresh wrapper holds the real ListView; its count includes header views,
        // which is why the deletion test subtracts them.
        ListView list = ((PullToRefreshListView) view(disk, "lv_clound_disk")).getRefreshableView();
        assertEquals("第3讲讲义.pdf", text(item(list, 2), "tv_clound_disk_item_filename"));
        // Row 1 is a folder: tapping it asks for that folder's files, and the same list then shows
        // them.
        tapItem(list, 1);
        assertEquals(1, requests("fileInfo/getFolderFileList", "folderId=d1").size());
        assertEquals("第1讲讲义.ppt", text(item(list, 1), "tv_clound_disk_item_filename"));
        // Back leaves the folder for the top level, where row 2 is a file whose tap asks for its
        // details and shows them in a dialog.
        disk.onBackPressed();
        settle();
        tapItem(list, 2);
        assertEquals(1, requests("fileInfo/getFileDetail", "fileId=f1").size());
        assertEquals("来自：王老师", text(dialog(), "tv_file_teacher_name"));
    }

    @Test
    public void cloudDiskDeletesTheSelectedFiles() throws Exception {
        Activity disk = open(me(), "myCloudTiskTv");
        ListView list = ((PullToRefreshListView) view(disk, "lv_clound_disk")).getRefreshableView();
        // Edit mode puts a check box on each row; ticking two rows puts the count into the delete
        // button.
        tap(byText(disk, "编辑"));
        tap(view(item(list, 2), "cb_clound_disk_file_item"));
        tap(view(item(list, 3), "cb_clound_disk_file_item"));
        assertEquals("删除(2)", text(disk, "tv_clound_delect"));
        tap(view(disk, "tv_clound_delect"));
        tap(view(dialog(), "tv_dialog_yes"));
        assertEquals(1, requests("fileInfo/deleteFolderOrFile", "teacherId=10001").size());
        // The backend fails one of the two deletions, so the toast names one failed file and two
        // data rows remain once header rows are taken off.
        assertEquals("1个文件删除失败", ShadowToast.getTextOfLatestToast());
        assertEquals(2, list.getCount() - list.getHeaderViewsCount());
    }

    @Test
    public void courseScheduleListsCoursesAndACourseShowsItsStudents() throws Exception {
        Activity course = open(me(), "myScheduleTv");
        assertTrue(course instanceof MyCourseActivity);
        // Opening the schedule asks for the teacher's calendar at once, before any row is tapped.
        assertEquals(1, requests("courseware/getMyCourseCalendarView", "teacherId=10001").size());
        ListView list = view(course, "courseLv");
        tap(view(item(list, 0), "rootLayout"));
        Activity detail = next(course);
        assertTrue(detail instanceof CourseDetailActivity);
        assertEquals("三年级数学提高班", text(detail, "classNameTv"));
        assertEquals(1, requests("courseware/getMyCourseInfo", "courseId=k1").size());
        // The student count in the detail header comes from the course-info request for course k1.
        assertEquals("学生名单（2人）", text(detail, "studentNumTv"));
    }

    @Test
    public void threeRatesShowEachRateAndAClassOfAPickedTermOpensItsStatistics() throws Exception {
        Activity rates = open(me(), "myThreeRateTv");
        assertTrue(rates instanceof MyThreeRateActivity);
        // The default term is shown and its full-rate fragment shows 85; the refund tab shows its
        // own fragment with the rate 5.
        assertEquals("2024年 春季", text(rates, "yearTv"));
        assertEquals("85", text(fragmentView(rates, "full"), "rateTv"));
        tap(view(rates, "refundRlyt"));
        assertTrue(fragmentView(rates, "refund").isShown());
        assertEquals("5", text(fragmentView(rates, "refund"), "rateTv"));

        // Back on the full-rate tab, a term is picked in the popup and confirmed, which asks for
        // that term's classes and rates with termId 2 and changes the shown rate to 50.
        tap(view(rates, "fullRlyt"));
        tap(view(rates, "yearRl"));
        tap(byText(popup(), "暑期"));
        tap(view(popup(), "okBtn"));
        assertEquals(1, requests("getClassAndRatioType", "year=2024", "termId=2").size());
        assertEquals("50", text(fragmentView(rates, "full"), "rateTv"));
        ListView classes = view(fragmentView(rates, "full"), "threeRateLv");
        tapItem(classes, 0);
        // Tapping the first class opens its statistics screen, which asks for the class report of
        // class c3.
        Activity statistics = next(rates);
        assertTrue(statistics instanceof ClassStatisticsActivity);
        assertEquals(1, requests("getClassReportForFull", "classId=c3").size());
        // a summer class has no renewal tab
        assertEquals(2, ((ViewPager) view(statistics, "base_tab_page")).getAdapter().getCount());
    }

    @Test
    public void refundListShowsRecordsAnAppealMarksItsRowAndFailedAppealsShowEmpty() throws Exception {
        Activity refund = open(me(), "refundTv");
        assertTrue(refund instanceof RefundManageActivity);
        ListView list = ((PullToRefreshListView) view(refund, "lv_base_list")).getRefreshableView();
        assertEquals("李华", text(item(list, 1), "nameTv"));
        // Row 1 shows its appeal entry, row 2 shows no appeal area, and the text for no appeal
        // records must be somewhere on the screen.
        assertTrue(view(item(list, 1), "appealTv").isShown());
        assertFalse(view(item(list, 2), "appealRl").isShown());
        assertNotNull(byText(refund, "未查询到申诉记录"));

        tapItem(list, 1);
        // Tapping a row starts the refund details with the row's registId, checked on the started
        // intent rather than on an opened screen.
        Intent detail = shadowOf(refund).getNextStartedActivity();
        assertEquals(RefundDetailsActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals("r1", detail.getStringExtra("registId"));

        // Picking the first reason on the appeal screen and confirming turns row 1's appeal result
        // into the waiting text on the same list.
        tap(view(item(list, 1), "appealTv"));
        Activity appeal = next(refund);
        tapItem((ListView) view(appeal, "reasonLv"), 0);
        tap(view(appeal, "sureTv"));
        assertEquals("等待申诉结果", text(item(list, 1), "appealResultTv"));
    }

    @Test
    public void refundListLoadsTheNextPageOnPullUpUntilNoMore() throws Exception {
        Activity refund = open(me(), "refundTv");
        PullToRefreshListView ptr = view(refund, "lv_base_list");
        // pull(ptr, false) pulls up for the next page; the page-3 request ends with the toast
        // saying there is no more.
        pull(ptr, false);
        assertEquals(1, requests("appteacher/refundList", "page=2").size());
        assertEquals("周杰", text(item(ptr.getRefreshableView(), 3), "nameTv"));
        pull(ptr, false);
        assertEquals(1, requests("appteacher/refundList", "page=3").size());
        assertEquals("没有更多", ShadowToast.getTextOfLatestToast());
        // Pulling down resets paging, so the next pull up asks for page 2 again, making two page-2
        // requests in all.
        pull(ptr, true);
        pull(ptr, false);
        assertEquals(2, requests("appteacher/refundList", "page=2").size());
    }
}
