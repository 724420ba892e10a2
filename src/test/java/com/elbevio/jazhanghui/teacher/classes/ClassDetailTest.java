/*
 * Robolectric tests of the class detail screen, each starting from openClass, which with index 0
 * leads to requests for class c1 and with index 1 to class c2. Each test taps an entry (reports,
 * answer data, contacts, courseware) and checks three things: the backend requests recorded for
 * it, the rows its list shows, and the activity or web page a row tap starts. The tests follow
 * chains from lecture to question and from student to answers. Web pages are checked through the
 * URL the started activity's WebView last loaded.
 */
package com.elbevio.jazhanghui.teacher.classes;

import static com.elbevio.jazhanghui.teacher.AppSupport.next;
import static com.elbevio.jazhanghui.teacher.AppSupport.view;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.view.View;
import android.webkit.WebView;
import android.widget.GridView;
import android.widget.ListView;

import com.elbevio.jazhanghui.teacher.activity.AnswerDataActivity;
import com.elbevio.jazhanghui.teacher.activity.StudentAnswerActivity;
import com.elbevio.jazhanghui.teacher.activity.StudentInfoActivity;
import com.elbevio.jazhanghui.teacher.activity.WebActivity;
import com.elbevio.jazhanghui.teacher.yunxin.im.TeamMessageActivity;
import com.handmark.pulltorefresh.library.PullToRefreshListView;

import org.junit.Test;
import org.robolectric.annotation.Config;

/** The class detail screen's entries and the screens they open. */
public class ClassDetailTest extends ClassTestBase {

    /**
     * Reads the URL last passed to the activity's WebView, which is found by its view id
     * "webView", through Robolectric's shadow.
     */
    private static String loadedUrl(Activity web) {
        return shadowOf((WebView) view(web, "webView")).getLastLoadedUrl();
    }

    /**
     * Row 1 is an unrated report, and tapping it must start no activity. Row 0 is rated and opens
     * a WebActivity titled 学情报告, loading the report URL for course k2.
     */
    @Test
    public void aRatedReportOpensItsPageAnUnratedOneDoesNot() throws Exception {
        Activity detail = openClass("10001", 0);
        ListView reports = view(detail, "reportLv");
        tap(view(item(reports, 1), "rootLayout"));
        assertNull(shadowOf(detail).getNextStartedActivity());
        tap(view(item(reports, 0), "rootLayout"));
        Activity web = next(detail);
        assertTrue(web instanceof WebActivity);
        assertTrue(byText(web, "学情报告") != null);
        assertEquals("http://127.0.0.1/h5/report?course=k2", loadedUrl(web));
    }

    /**
     * The small-screen qualifier limits how many stage rows are laid out at once, so a later row
     * is built from a recycled row view.
     */
    @Test
    @Config(qualifiers = "w360dp-h640dp")
    public void aStageWithoutQuestionsShowsNoCellsOfAnotherStage() throws Exception {
        Activity detail = openClass("10001", 0);
        tap(view(detail, "toQuestionTv"));
        tap(view(item((ListView) view(detail, "answerLv"), 0), "rootLayout"));
        Activity answers = next(detail);
        tap(byText(answers, "按学生"));
        ListView students = ((PullToRefreshListView) view(answers, "lv_base_list")).getRefreshableView();
        // Positions in a ListView with headers count the headers first, so headers + 1 is the
        // second student row.
        tap(view(item(students, students.getHeaderViewsCount() + 1), "rootLayout"));
        ListView stages = view(next(answers), "studentAnswerLv");
        item(stages, 1); // five rows fit: the first stage's row leaves and is reused for the seventh
        View row = item(stages, 6);
        // The seventh stage, 第七关, has no questions. Its recycled row must show an empty grid
        // rather than the first stage's question cells.
        assertEquals("第七关", text(row, "guanKaNameTv"));
        assertEquals(0, ((GridView) view(row, "guanKaQuestionGv")).getCount());
    }

    /**
     * Walks the answer data in both directions. By question it goes from the lecture row to its
     * stage grid to one question page, and by student it goes from the student list to that
     * student's grid to one question page.
     */
    @Test
    public void answerDataShowsALectureByQuestionAndByStudent() throws Exception {
        Activity detail = openClass("10001", 0);
        tap(view(detail, "toQuestionTv"));
        // Opening the entry posts the class and teacher with the term filters, and only once.
        assertEquals(1, requests("POST", "teacherAppCourseInfo/getCourseDataInfo", "classId=c1", "teacherId=10001",
                "year=2024", "termName=春季", "gradeId=3", "subjectId=2", "classLevelId=1").size());
        ListView lectures = view(detail, "answerLv");
        View row = item(lectures, 0);
        assertEquals("第2讲", text(row, "lectureNumTv"));
        assertEquals("3月2日", text(row, "lectureDateTv"));
        assertEquals("85%", text(row, "rightRateTv"));

        tap(view(row, "rootLayout"));
        Activity answers = next(detail);
        assertTrue(answers instanceof AnswerDataActivity);
        // The lecture row passes its course k2 and curriculum u2 into the answer data request.
        assertEquals(1, requests("POST", "getCourseAnswerDataInfo", "courseId=k2", "curriculumId=u2").size());
        GridView questions = view(item((ListView) view(answers, "guanJiaLv"), 0), "guanKaQuestionGv");
        assertEquals(2, questions.getCount());
        tap(view(item(questions, 0), "rootLayout"));
        Activity question = next(answers);
        assertNotNull(byText(question, "第1题"));
        // A question opened from the by-question grid loads detail.html with from=subject and the
        // curriculum, course and question ids.
        assertTrue(loadedUrl(question).endsWith(
                "detail.html?from=subject&curriculumId=u2&courseId=k2&questionId=q1&area=010"));

        tap(byText(answers, "按学生"));
        assertEquals(1, requests("POST", "getCourseStudentListInfo", "classId=c1", "courseId=k2", "curriculumId=u2").size());
        ListView students = ((PullToRefreshListView) view(answers, "lv_base_list")).getRefreshableView();
        // The first row after the headers is student s1.
        tap(view(item(students, students.getHeaderViewsCount()), "rootLayout"));
        Activity student = next(answers);
        assertTrue(student instanceof StudentAnswerActivity);
        // The student's own rate is 75%, apart from the lecture's 85%.
        assertEquals("75%", text(student, "rightRateTv"));
        assertEquals(1, requests("GET", "getStudentAnswerData", "studentId=s1", "courseId=k2").size());
        GridView mine = view(item((ListView) view(student, "studentAnswerLv"), 0), "guanKaQuestionGv");
        tap(view(item(mine, 1), "rootLayout"));
        question = next(student);
        assertNotNull(byText(question, "第2题"));
        // Opened from a student's grid, the page carries from=student plus the URL-encoded student
        // name and student id ahead of the same ids.
        assertTrue(loadedUrl(question).endsWith("detail.html?from=student&name=%E5%BC%A0%E5%B0%8F%E6%98%8E"
                + "&studentId=s1&curriculumId=u2&courseId=k2&questionId=q2&area=010"));
    }

    @Test
    public void contactsListTheGroupTeachersAndStudentsAndOpenThem() throws Exception {
        Activity detail = openClass("10001", 0);
        tap(view(detail, "toStudentTv"));
        // Contacts are asked for with teacherType=0 and class c1. No HTTP method is given here, so
        // the check is expected to match the path whatever the method.
        assertEquals(1, requests("teacherAppClassInfo/getContactsInClass", "classId=c1", "teacherType=0").size());
        ListView contacts = view(detail, "contactLv");
        // Four rows: the group at 0, a teacher at 1, and students at 2 and 3. Only the student at
        // row 2 shows the letter header "Z".
        assertEquals(4, contacts.getCount());
        assertEquals("主讲老师", text(item(contacts, 1), "teacherTypeTv"));
        assertEquals("Z", text(item(contacts, 2), "studentItemTopTv"));
        assertFalse(view(item(contacts, 3), "studentItemTopTv").isShown());

        tap(view(item(contacts, 2), "studentItemRlyt"));
        Activity info = next(detail);
        assertTrue(info instanceof StudentInfoActivity);
        assertEquals(1, requests("POST", "studentInfo/getStudentInfo", "studentId=s1", "teacherId=10001").size());
        assertEquals("张小明", text(info, "tv_student_name"));
        // The target school is expected to read "--".
        assertEquals("--", text(info, "tv_target_school"));
        assertEquals("三年级数学提高班", text(((android.view.ViewGroup) view(info, "registClassLayout")).getChildAt(0),
                "tv_class_name"));

        // The group row's start is checked through the recorded intent's class name instead of by
        // building the chat screen.
        tap(view(item(contacts, 0), "contactGroupRlyt"));
        assertEquals(TeamMessageActivity.class.getName(),
                shadowOf(detail).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void coursewareListsLecturesAndOpensOne() throws Exception {
        Activity detail = openClass("10001", 0);
        tap(view(detail, "toCoursewareTv"));
        assertEquals(1, requests("POST", "teacherAppCurriculum/achieveCurriculumList", "classId=c1").size());
        ListView list = ((PullToRefreshListView) view(view(detail, "coursewareContainer"), "lv_base_list"))
                .getRefreshableView();
        // Headers + 1 selects the second lecture, 第2讲课件.
        View row = item(list, list.getHeaderViewsCount() + 1);
        assertEquals("第2讲课件", text(row, "courewareNameTv"));
        tap(view(row, "rootLyt"));
        Activity courseware = next(detail);
        assertNotNull(byText(courseware, "第2讲课件"));
        assertEquals("http://127.0.0.1/h5/courseware?cuc=w2", loadedUrl(courseware));
    }

    /**
     * Class index 1 brings flags that hide the report, question, courseware and correction
     * entries. The contact list is then shown directly and fetched once for class c2.
     */
    @Test
    public void entriesFollowTheServersFlags() throws Exception {
        Activity detail = openClass("10001", 1);
        for (String entry : new String[]{"toReportTv", "toQuestionTv", "toCoursewareTv", "toCorrectRlyt"}) {
            assertFalse(entry, view(detail, entry).isShown());
        }
        assertTrue(view(detail, "contactLv").isShown());
        assertEquals(1, requests("getContactsInClass", "classId=c2").size());
    }
}
