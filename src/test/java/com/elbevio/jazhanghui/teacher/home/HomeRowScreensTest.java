/*
 * Opens each kind of feed notice from the home feed and checks the screen it starts: the screen
 * type, the request it made with the notice's id, and the data it shows. Rows are picked by feed
 * index through tapRow, so index i opens the notice with id d(i+1), and next() returns the
 * activity the tap started. Some tests go one step deeper, into a class's names, a student's
 * praise, a refund appeal or a file detail, and check the follow-up requests those screens send.
 */
package com.elbevio.jazhanghui.teacher.home;

import static com.elbevio.jazhanghui.teacher.AppSupport.next;
import static com.elbevio.jazhanghui.teacher.AppSupport.view;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.view.View;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ListView;

import com.elbevio.jazhanghui.teacher.activity.AppealActivity;
import com.elbevio.jazhanghui.teacher.activity.DynamicActivity;
import com.elbevio.jazhanghui.teacher.activity.FileDetailActivity;
import com.elbevio.jazhanghui.teacher.activity.RefundDetailsActivity;
import com.elbevio.jazhanghui.teacher.activity.ResubmitActivity;
import com.elbevio.jazhanghui.teacher.activity.TeachingDepartmentActivity;
import com.elbevio.jazhanghui.teacher.activity.TeachingMaterialsActivity;
import com.elbevio.jazhanghui.teacher.activity.WebActivity;
import com.elbevio.jazhanghui.teacher.utils.AES;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

/** Each kind of feed row opens its screen, which fetches and shows its data. */
public class HomeRowScreensTest extends HomeTestBase {

    /**
     * The expected ciphertexts are built with this key. encryptAES has to give the same output for
     * the same text and key, or the expected appeal request cannot match.
     */
    private static final String AES_KEY = "YOUR_AES_KEY_16B";

    /** Taps feed row index on the main screen and returns the screen it opened. */
    private static Activity open(Activity main, int index) throws Exception {
        tapRow(main, index);
        return next(main);
    }

    /**
     * Counts the names in one row of the name list: each row holds a grid, and the grid adapter's
     * count is how many names that row has.
     */
    private static int names(ListView nameLv, int position) {
        return ((GridView) view(nameLv.getChildAt(position), "resubmitGv")).getAdapter().getCount();
    }

    @Test
    public void renewalRowOpensRatesClassesAndNames() throws Exception {
        // Row 2 is a renewal notice with id d3, so its class list is requested with id=d3.
        Activity resubmit = open(home(), 2);
        assertTrue(resubmit instanceof ResubmitActivity);
        assertEquals("60%", text(resubmit, "leftRatePercentTv"));
        assertEquals("暑期续报", text(resubmit, "rightRateTypeTv"));
        assertEquals(1, requests("appteacher/xubaoClass", "id=d3").size());
        ListView classes = view(resubmit, "resubmitLv");
        assertEquals("三年级数学提高班", text(item(classes, 0), "classNameTv"));

        // Tapping the first class loads its students by class id c1 and shows the name list,
        // starting on the first tab.
        tapItem(classes, 0);
        assertEquals(1, requests("appteacher/xubaoClassStudent", "classId=c1").size());
        assertTrue(view(resubmit, "nameListLl").isShown());
        assertEquals("春季续报", text(resubmit, "firstTabTv"));
        ListView nameLv = view(resubmit, "nameLv");
        assertEquals(1, names(nameLv, 0));
        // The second tab swaps the grid's data, so the same first row now holds two names instead
        // of one.
        tap(view(resubmit, "secondTabTv"));
        assertEquals(2, names(nameLv, 0));
    }

    @Test
    public void studentDynamicRowOpensStudentsAndTheLastPraiseMarksTheRow() throws Exception {
        Activity main = home();
        Activity dynamic = open(main, 0);
        assertTrue(dynamic instanceof DynamicActivity);
        // Opening row 0 loads its students with the notice id d1 as studentStateId.
        assertEquals(1, requests("appteacher/xydtStudent", "studentStateId=d1").size());
        assertEquals("共2位同学", text(dynamic, "studentGvHitTv"));
        ListView students = view(dynamic, "studentLv");

        // Praising the first student marks that student's row, but the feed row still offers
        // praise while one of the two students is left.
        tap(view(item(students, 0), "remindTv"));
        assertEquals(1, requests("appteacher/xydtMsg", "currUid=s1", "dataId=d1").size());
        assertEquals("已赞", text(item(students, 0), "remindTv"));
        assertEquals("赞", text(row(main, 0), "remindTv"));

        // Once the second of the two students is praised, the feed row on the main screen also
        // turns to its done label.
        tap(view(item(students, 1), "remindTv"));
        assertEquals(1, requests("appteacher/xydtMsg", "currUid=s2", "dataId=d1").size());
        assertEquals("已赞", text(row(main, 0), "remindTv"));
    }

    @Test
    public void reportAndHeadlineRowsOpenTheirPages() throws Exception {
        Activity main = home();
        // Rows 3 and 6 both open the web screen, each with its own title and a URL built from the
        // notice id (d4, d7).
        Activity report = open(main, 3);
        assertTrue(report instanceof WebActivity);
        assertNotNull(byText(report, "学情报告"));
        assertEquals("http://127.0.0.1/h5/report?id=d4", shadowOf((WebView) view(report, "webView")).getLastLoadedUrl());

        Activity headline = open(main, 6);
        assertNotNull(byText(headline, "云帆头条"));
        assertEquals("http://127.0.0.1/h5/news?id=d7", shadowOf((WebView) view(headline, "webView")).getLastLoadedUrl());
    }

    @Test
    public void refundRowsOpenTheDetailAndAnAppealIsFiled() throws Exception {
        Activity main = home();
        // Rows 5 and 4 are refunds. Each detail request carries that row's registration and
        // student ids: r2/s4, then r1/s3.
        assertTrue(open(main, 5) instanceof RefundDetailsActivity);
        assertEquals(1, requests("appteacher/refundDetail", "registId=r2", "studentId=s4").size());

        Activity detail = open(main, 4);
        assertEquals(1, requests("appteacher/refundDetail", "registId=r1", "studentId=s3").size());
        ListView appeals = view(detail, "refundDetailLv");
        // Child 0 of the list is the header with the student name and the class.
        View header = appeals.getChildAt(0);
        assertEquals("学员姓名：李华", text(header, "refundStudentNameTv"));
        assertEquals("退费班级：三年级数学提高班", text(header, "refundClassNameTv"));
        assertEquals(2, appeals.getCount());

        tap(view(item(appeals, 1), "appealAgentTv"));
        Activity appeal = next(detail);
        assertTrue(appeal instanceof AppealActivity);
        assertEquals(1, requests("appteacher/appealReasonList").size());
        // Confirming before a reason is picked only shows a toast.
        tap(view(appeal, "sureTv"));
        assertEquals("请选择申诉原因", ShadowToast.getTextOfLatestToast());

        ListView reasons = view(appeal, "reasonLv");
        // Reason 1 is the one whose id is a2 in this data, which the encrypted appealId below
        // expects.
        tapItem(reasons, 1);
        ((EditText) view(appeal, "appealContentEt")).setText("学员因搬家退费");
        tap(view(appeal, "sureTv"));
        // The form is sent AES-encrypted under the app's (placeholder) key.
        assertEquals(1, requests("POST", "appteacher/addAppealCause", "registId=" + AES.encryptAES("r1", AES_KEY),
                "appealId=" + AES.encryptAES("a2", AES_KEY), "contents=" + AES.encryptAES("学员因搬家退费", AES_KEY)).size());
        // On success the appeal screen finishes and the detail asks for r1 again, which gives the
        // second refundDetail request.
        assertEquals("申诉提交成功", ShadowToast.getTextOfLatestToast());
        assertTrue(appeal.isFinishing());
        assertEquals(2, requests("appteacher/refundDetail", "registId=r1").size());
    }

    @Test
    public void materialsRowOpensItsFilesAndAFileDetail() throws Exception {
        // Row 7 opens the materials for id d8. The header shows the notice text and the attachment
        // count.
        Activity materials = open(home(), 7);
        assertTrue(materials instanceof TeachingMaterialsActivity);
        assertEquals(1, requests("massFile/achieveMassFileList", "id=d8").size());
        assertEquals("春季教材请到教务处领取", text(materials, "materialsContentTv"));
        assertEquals("附件（2）", text(materials, "enclosureCountTv"));
        ListView files = view(materials, "materialsLv");
        assertEquals("教材清单.xlsx", text(item(files, 1), "enclosureItemTv"));

        // Tapping the second file opens its detail, requested by file id f1.
        tapItem(files, 1);
        Activity file = next(materials);
        assertTrue(file instanceof FileDetailActivity);
        assertEquals(1, requests("massFile/achieveMassFileDetail", "fileId=f1").size());
        assertEquals("教材清单.xlsx", text(file, "tv_file_name"));
    }

    @Test
    public void departmentRowOpensItsNotice() throws Exception {
        // Row 8 is a department notice. Its time is only checked to be non-empty.
        Activity department = open(home(), 8);
        assertTrue(department instanceof TeachingDepartmentActivity);
        assertEquals("期中教学检查安排：第8周", text(department, "departmentContentTv"));
        assertFalse(text(department, "departmentTimeTv").isEmpty());
    }
}
