/*
 * Exercises the micro report screen reached from the feed header's entry. Status is read with the
 * teacher's id when the screen opens. Tapping the wave view starts the service, and stopTv stops
 * it after a confirm dialog. A teacher with no classes is sent to the class list first; the test
 * hands that list's result to the report screen itself, which then reloads the status. The
 * feedback screen refuses blank text and sends the rest.
 */
package com.elbevio.jazhanghui.teacher.home;

import static com.elbevio.jazhanghui.teacher.AppSupport.id;
import static com.elbevio.jazhanghui.teacher.AppSupport.next;
import static com.elbevio.jazhanghui.teacher.AppSupport.settle;
import static com.elbevio.jazhanghui.teacher.AppSupport.view;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.EditText;
import android.widget.ListView;

import com.elbevio.jazhanghui.teacher.activity.MicroReportActivity;
import com.elbevio.jazhanghui.teacher.activity.MicroReportClassListActivity;
import com.elbevio.jazhanghui.teacher.activity.MrFeedBackActivity;
import com.elbevio.jazhanghui.teacher.views.DoubleWaveView;

import org.junit.Test;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

/** The micro report entry of the feed header: its state, start and stop, its classes, feedback. */
public class MicroReportTest extends HomeTestBase {

    /** The teacher's home, then a tap on the micro report entry. */
    private static Activity microReport(String teacherId) throws Exception {
        Activity main = home(teacherId);
        tap(view(main, "microReportTv"));
        Activity report = next(main);
        assertTrue(report instanceof MicroReportActivity);
        return report;
    }

    /**
     * The wave view's own text is its state label, read here as the service state.
     */
    private static String wave(Activity report) {
        return ((DoubleWaveView) view(report, "mrdwv")).getText();
    }

    @Test
    public void serviceShowsItsStateStartsAndStops() throws Exception {
        Activity report = microReport("10001");
        assertEquals(1, requests("microReport/microReportStatus", "teacherId=10001").size());
        assertEquals("12", text(report, "totalCountTv"));
        assertEquals("3", text(report, "todayCountTv"));
        assertEquals("1个班级", text(report, "groupNumTv"));
        assertEquals("开启服务", wave(report));
        assertFalse(view(report, "stopTv").isEnabled());

        // Starting posts a JSON body with the teacher's one class, c1, and the stop button then
        // turns on.
        tap(view(report, "mrdwv"));
        assertEquals(1, requests("POST", "microReport/startMicroReport", "\"classId\":\"c1\"").size());
        assertEquals("运行中", wave(report));
        assertTrue(view(report, "stopTv").isEnabled());

        // Stop asks first; only the dialog's yes button sends the close request.
        tap(view(report, "stopTv"));
        tap(ShadowAlertDialog.getLatestAlertDialog().getWindow().findViewById(
                id("tv_dialog_yes")));
        assertEquals(1, requests("POST", "microReport/closeMicroReport").size());
        assertEquals("开启服务", wave(report));
    }

    @Test
    public void withoutClassesStartingAsksForClassesAndTheChoiceComesBack() throws Exception {
        Activity report = microReport("10004");
        assertEquals("选择发送班级", text(report, "groupNumTv"));
        // With no class chosen, the tap sends no start request and opens the class list instead.
        tap(view(report, "mrdwv"));
        assertEquals(0, requests("microReport/startMicroReport").size());

        // peek leaves the intent queued, so next() still finds the class list. The same intent is
        // needed later to hand back its result.
        Intent asked = shadowOf(report).peekNextStartedActivity();
        Activity classes = next(report);
        assertTrue(classes instanceof MicroReportClassListActivity);
        ListView classLv = view(classes, "classLv");
        assertEquals(2, classLv.getCount());
        // Confirm stays off until a class is ticked; ticking the second class counts one and picks
        // c2.
        assertFalse(view(classes, "sureTv").isEnabled());
        tap(item(classLv, 1));
        assertEquals("确定(1)", text(classes, "sureTv"));

        tap(view(classes, "sureTv"));
        assertEquals(1, requests("POST", "microReport/startMicroReport", "\"classId\":\"c2\"").size());
        assertEquals(Activity.RESULT_OK, shadowOf(classes).getResultCode());
        assertTrue(classes.isFinishing());
        // The test delivers the class list's OK result to the report screen itself. settle lets
        // the screen reload, which makes the second status request.
        shadowOf(report).receiveResult(asked, Activity.RESULT_OK, null);
        settle();
        assertEquals(2, requests("microReport/microReportStatus", "teacherId=10004").size());
    }

    @Test
    public void feedbackIsSentAndBlankTextRefused() throws Exception {
        Activity report = microReport("10001");
        tap(view(report, "feedbackTv"));
        Activity feedback = next(report);
        assertTrue(feedback instanceof MrFeedBackActivity);
        EditText text = view(feedback, "mrFeedbackEt");

        // Whitespace only counts as blank: a toast and no request.
        text.setText("   ");
        tap(byText(feedback, "发送"));
        assertEquals("请输入您的反馈内容，谢谢！", ShadowToast.getTextOfLatestToast());
        assertEquals(0, requests("feedback/send").size());

        text.setText("希望增加周报");
        tap(byText(feedback, "发送"));
        assertEquals(1, requests("POST", "feedback/send", "content=希望增加周报", "teacherId=10001").size());
        assertEquals("反馈提交成功", ShadowToast.getTextOfLatestToast());
        assertTrue(feedback.isFinishing());
    }
}
