/*
 * Tests of homework correcting, entered from a class's detail screen. Each step goes through the
 * lesson list, the students of a lesson, and one student's correcting screen, reached by tapping a
 * row and starting the activity it asked for. The private helpers chain these steps so that each
 * test starts where it needs to. Marks are checked in the backend's request log as lines that
 * contain a task's uniqueId and its mark fields, counted from the test's start. The teacher id
 * picks which answers the backend gives.
 */
package com.elbevio.jazhanghui.teacher.classes;

import static com.elbevio.jazhanghui.teacher.AppSupport.next;
import static com.elbevio.jazhanghui.teacher.AppSupport.settle;
import static com.elbevio.jazhanghui.teacher.AppSupport.view;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.SystemClock;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import com.elbevio.jazhanghui.teacher.correct.presenter.manager.UploadManager;
import com.elbevio.jazhanghui.teacher.correct.view.activity.BrowserActivity;
import com.elbevio.jazhanghui.teacher.correct.view.activity.CorrectActivity;
import com.elbevio.jazhanghui.teacher.correct.view.activity.CorrectCourseListActivity;
import com.elbevio.jazhanghui.teacher.correct.view.activity.CourseDetailStudentActivity;
import com.elbevio.jazhanghui.teacher.correct.view.activity.GraffitiActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.file.Files;

/** Homework correcting, from a class's 作业批改 entry. */
public class CorrectTest extends ClassTestBase {

    /** The row view of a recycler's adapter position, laid out. */
    private static View row(Activity a, String list, int position) {
        // The recycler is looked up by id name, and position is an adapter position.
        RecyclerView rv = view(a, list);
        // Scrolling and then settling lets the recycler bind and lay out the row. Without that,
        // findViewHolderForAdapterPosition returns null for an unbound row and reading itemView
        // throws.
        rv.scrollToPosition(position);
        settle(200);
        return rv.findViewHolderForAdapterPosition(position).itemView;
    }

    /** The students of the first lesson with work to correct, from the class tab through 作业批改. */
    private static Activity students(String teacherId) throws Exception {
        // Row 0 is the first class on the class tab's first page.
        Activity detail = openClass(teacherId, 0);
        tap(view(detail, "toCorrectRlyt"));
        Activity lessons = next(detail);
        // The first lesson row, which for teacher 10001 is the lesson with students waiting.
        tap(row(lessons, "rv_course_list_status", 0));
        return next(lessons);
    }

    /** The correcting screen of the student at the given row (1 is the first, below the counts). */
    private static Activity correctScreen(String teacherId, int student) throws Exception {
        Activity students = students(teacherId);
        // Student rows start at 1 because position 0 holds the counts.
        tap(row(students, "rv_course_detail", student));
        Activity correct = next(students);
        // Three seconds lets the student's task request return and the first task show before
        // callers read the screen.
        settle(3000);
        return correct;
    }

    /**
     * xy holds whole x,y pairs. The first pair is a DOWN, the last an UP and the rest MOVEs, with
     * event times 20 ms per array index. For 20,20,60,40,100,80 this gives DOWN at t, MOVE to
     * (60,40) at t+40 and UP at (100,80) at t+80.
     */
    private static void stroke(View v, float... xy) {
        long t = SystemClock.uptimeMillis();
        for (int i = 0; i < xy.length; i += 2) {
            // The DOWN test comes first, so a single pair sends only a DOWN and never an UP.
            int action = i == 0 ? MotionEvent.ACTION_DOWN
                    : i == xy.length - 2 ? MotionEvent.ACTION_UP : MotionEvent.ACTION_MOVE;
            // Every event shares downTime t, so the view handles them as one gesture.
            v.dispatchTouchEvent(MotionEvent.obtain(t, t + 20 * i, action, xy[i], xy[i + 1], 0));
        }
    }

    @Test
    public void correctingAPictureAnswerUploadsTheMark() throws Exception {
        Activity detail = openClass("10001", 0);
        tap(view(detail, "toCorrectRlyt"));
        Activity lessons = next(detail);
        assertTrue(lessons instanceof CorrectCourseListActivity);
        // skip=0 marks the first page of lessons, fetched once with GET.
        assertEquals(1, requests("GET", "teacherApp/getTaskNotStartByClassId.mhtml", "classId=c1", "teacherId=10001",
                "skip=0").size());
        View lesson = row(lessons, "rv_course_list_status", 0);
        assertEquals("第3讲", text(lesson, "tv_course_list_item_text"));
        assertEquals("2人待批", text(lesson, "tv_course_list_item_status"));

        tap(lesson);
        Activity students = next(lessons);
        assertTrue(students instanceof CourseDetailStudentActivity);
        // The students request carries the tapped lesson's number and course id.
        assertEquals(1, requests("courseware/getCorrecting/v5.2.5", "classId=c1", "lessonNum=3", "courseId=k3").size());
        assertEquals("待批改  1人", text(students, "unCorrectedTv"));
        assertEquals("张小明", text(row(students, "rv_course_detail", 1), "tv_course_list_item_text"));

        tap(row(students, "rv_course_detail", 1));
        Activity correct = next(students);
        assertTrue(correct instanceof CorrectActivity);
        // The student's task request names the class, lesson, student and teacher.
        assertEquals(1, requests("teacherApp/getTaskNotStartByStudentId.mhtml", "classId=c1", "lessonNum=3",
                "studentId=s1", "teacherId=10001").size());
        settle(3000);
        // The title shows the task's place among the student's tasks, here 1 of 2.
        assertEquals("第一关-第1题(1/2)", text(correct, "tv_correct_title"));
        tap(view(correct, "img_correct_Analysis"));
        Activity analysis = next(correct);
        assertTrue(analysis instanceof BrowserActivity);
        // The analysis button opens the browser on the task's analysis address from the backend's
        // data.
        assertEquals("http://127.0.0.1/h5/analysis?q=1",
                shadowOf((WebView) view(analysis, "wv_browser_content")).getLastLoadedUrl());

        // A right mark followed by next uploads u1 with correctResult=1 and type=1 before the
        // screen moves on.
        tap(view(correct, "img_correct_right"));
        tap(view(correct, "tv_next_task"));
        settle(3000);
        assertEquals(1, requests("POST", "uploadTaskByUniqueId.mhtml", "uniqueId=u1", "correctResult=1", "type=1").size());

        // the next task, a video: five stars and praise, then 完成 uploads it and closes the screen
        assertEquals("完成", text(correct, "tv_next_question"));
        // The fifth child of the rating bar is the fifth star, which gives score=5.
        tap(((ViewGroup) view(correct, "rb_bottom_love")).getChildAt(4));
        // The praise tag is expected to be sent as isPraise=2.
        tap(view(correct, "iv_star_tag"));
        tap(view(correct, "tv_next_question"));
        settle(2000);
        assertEquals(1, requests("POST", "uploadTaskByUniqueId.mhtml", "uniqueId=u2", "score=5", "isPraise=2").size());
        assertTrue(correct.isFinishing());
    }

    @Test
    public void graffitiOnThePictureIsSavedAndSentWithTheMark() throws Exception {
        // Row 1 opens task u1, a picture answer.
        Activity correct = correctScreen("10001", 1);
        tap(view(correct, "img_correct_content"));
        Activity graffiti = next(correct);
        assertTrue(graffiti instanceof GraffitiActivity);
        // The drawing screen gets time to load the picture before it is drawn on.
        settle(2000);
        stroke(view(graffiti, "gv_graffiti"), 20, 20, 60, 40, 100, 80);
        // The title bar's function button saves the drawing and sets RESULT_OK with the saved
        // file's path.
        tap(view(graffiti, "title_bar_function_container"));
        assertEquals(Activity.RESULT_OK, shadowOf(graffiti).getResultCode());
        Intent saved = shadowOf(graffiti).getResultIntent();
        assertTrue(new File(saved.getStringExtra("file_save_path")).isFile());

        // Hands the drawing result to the correcting screen as the system would on return.
        // graffiti.getIntent() is the intent it was started with.
        shadowOf(correct).receiveResult(graffiti.getIntent(), Activity.RESULT_OK, saved);
        settle();
        tap(view(correct, "img_correct_wrong"));
        tap(view(correct, "tv_next_task"));
        settle(2000);
        // get(0) fails the test if no such upload was sent.
        String upload = requests("POST", "uploadTaskByUniqueId.mhtml", "uniqueId=u1", "correctResult=2").get(0);
        // all three points of the stroke, the finger-up point too
        assertTrue(upload, upload.matches(".*paintPath=\\[(\\[\\d+,\\d+\\],){2}\\[\\d+,\\d+\\]\\][,}].*"));
    }

    @Test
    public void aVoiceCommentIsRecordedOnceAndSentWithTheMark() throws Exception {
        Activity correct = correctScreen("10001", 1);
        View button = view(correct, "adb_correct_record");
        long t = SystemClock.uptimeMillis();
        // Only the DOWN is sent at first. Holding is simulated by running the looper 800 ms so
        // that the long press fires.
        button.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 5, 5, 0));
        settle(800); // held: a long press starts the recorder
        // Wall-clock time passes as well as the looper's clock. The upload below is expected to
        // report a voiceDuration of 1 to 99.
        Thread.sleep(1500);
        settle(200);
        // The UP falls 2000 ms after the DOWN in event time.
        button.dispatchTouchEvent(MotionEvent.obtain(t, t + 2000, MotionEvent.ACTION_UP, 5, 5, 0));
        settle();
        assertTrue(view(correct, "ll_correct_voice_message").isShown());
        // The clip is named after the task's uniqueId and placed in the upload manager's current
        // save folder.
        File voice = new File(UploadManager.getInstance().getCurrentCorrectSavePath(), "u1.amr");
        Files.write(voice.toPath(), new byte[]{'#', '!', 'A', 'M', 'R'}); // what the microphone gave
        tap(view(correct, "rl_voice_bg")); // listening to it: a clip the player cannot open is not played

        // A second long press on the same task is refused with a toast, and the UP that follows
        // ends that gesture.
        button.dispatchTouchEvent(MotionEvent.obtain(t, t + 5000, MotionEvent.ACTION_DOWN, 5, 5, 0));
        settle(800);
        assertEquals("最多只能留一段语音哦", ShadowToast.getTextOfLatestToast());
        button.dispatchTouchEvent(MotionEvent.obtain(t, t + 6000, MotionEvent.ACTION_UP, 5, 5, 0));

        tap(view(correct, "img_correct_right"));
        tap(view(correct, "tv_next_task"));
        settle(2000);
        String upload = requests("POST", "uploadTaskByUniqueId.mhtml", "uniqueId=u1", "file=u1.amr").get(0);
        // The duration is one or two digits with no leading zero, followed by a comma or a closing
        // brace.
        assertTrue(upload, upload.matches(".*voiceDuration=[1-9][0-9]?[,}].*"));
        assertFalse("sent, so no longer kept", voice.exists());
    }

    @Test
    public void correctingOpensAtTheFirstTaskToCorrectAndFinishedOnesAreOnlyShown() throws Exception {
        Activity students = students("10001");
        // The student in row 2 has handed nothing in, so tapping the row starts no activity.
        tap(row(students, "rv_course_detail", 2));
        assertNull("no work handed in", shadowOf(students).getNextStartedActivity());
        // Row 3's student is expected to open at task 2 of 2, the first task to correct. Being the
        // last task, its next button reads 完成.
        tap(row(students, "rv_course_detail", 3));
        Activity correct = next(students);
        settle(3000);
        assertEquals("第一关-第2题(2/2)", text(correct, "tv_correct_title"));
        assertEquals("完成", text(correct, "tv_next_task"));

        // Going back shows the earlier task, already finished, with its mark shown.
        tap(view(correct, "tv_previous_task"));
        settle(2000);
        assertEquals("第一关-第1题(1/2)", text(correct, "tv_correct_title"));
        assertTrue(view(correct, "img_correct_right").isShown());
        // Moving forward over a finished task sends nothing, as the check below proves.
        tap(view(correct, "tv_next_task"));
        settle(2000);
        assertEquals("第一关-第2题(2/2)", text(correct, "tv_correct_title"));
        assertTrue(requests("uploadTaskByUniqueId").isEmpty());
    }

    @Test
    public void aRefusedUploadKeepsTheTaskOpen() throws Exception {
        // Row 3's student opens on task u4, whose upload the backend refuses.
        Activity correct = correctScreen("10001", 3);
        tap(view(correct, "img_correct_right"));
        tap(view(correct, "tv_next_task"));
        settle(2000);
        assertEquals(1, requests("uploadTaskByUniqueId", "uniqueId=u4", "correctResult=1").size());
        // A refusal shows the error toast, closes the waiting dialog and leaves the same task
        // open.
        assertEquals("系统开小差，请稍后再试", ShadowToast.getTextOfLatestToast());
        assertFalse(correct.isFinishing());
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        assertEquals("第一关-第2题(2/2)", text(correct, "tv_correct_title"));
    }

    @Test
    public void garbledOrRefusedListsShowTheErrorInsteadOfLoadingForever() throws Exception {
        // Teacher 10004's lesson list comes back garbled. The status view must show the network
        // error rather than keep loading.
        Activity detail = openClass("10004", 0);
        tap(view(detail, "toCorrectRlyt"));
        Activity lessons = next(detail);
        assertEquals(1, requests("getTaskNotStartByClassId", "teacherId=10004").size());
        assertEquals("网络错误，加载失败了哦 ", text(view(lessons, "status_view"), "list_status_text"));

        // Teacher 10002's task list for the student is refused, with the same error shown on the
        // correcting screen.
        Activity correct = correctScreen("10002", 1);
        assertEquals(1, requests("getTaskNotStartByStudentId", "teacherId=10002").size());
        assertEquals("网络错误，加载失败了哦 ", text(view(correct, "status_view"), "list_status_text"));
    }

    @Test
    public void leavingATaskWithUnsavedWorkAsksFirst() throws Exception {
        Activity correct = correctScreen("10001", 1);
        tap(view(correct, "img_correct_right"));
        tap(view(correct, "tv_next_task"));
        settle(2000);
        // Praise without any stars leaves task u2 with work that has not been sent.
        tap(view(correct, "iv_star_tag")); // praise, no stars yet

        // Back asks first. Choosing to continue keeps the screen open.
        correct.onBackPressed();
        settle();
        View prompt = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        assertTrue(byText(prompt, "当前批改还未提交，确定要放弃吗？") != null);
        tap(byText(prompt, "继续批改"));
        assertFalse(correct.isFinishing());

        // 完成 with the same unsent state asks again. Giving up closes the screen without uploading
        // u2.
        tap(view(correct, "tv_next_question"));
        tap(byText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "放弃"));
        assertTrue(correct.isFinishing());
        assertTrue(requests("uploadTaskByUniqueId", "uniqueId=u2").isEmpty());
    }

    @Test
    public void backClosesATaskOfAnotherTypeWithNothingUnsaved() throws Exception {
        // Teacher 10005's task has type "3" and nothing unsent, so back closes the screen with no
        // prompt.
        Activity correct = correctScreen("10005", 1);
        assertEquals("完成", text(correct, "tv_next_question")); // the task is open
        correct.onBackPressed();
        settle();
        assertTrue(correct.isFinishing());
    }
}
