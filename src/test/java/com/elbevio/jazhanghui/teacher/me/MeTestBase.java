package com.elbevio.jazhanghui.teacher.me;

import static com.elbevio.jazhanghui.teacher.AppSupport.backend;
import static com.elbevio.jazhanghui.teacher.AppSupport.next;
import static com.elbevio.jazhanghui.teacher.AppSupport.settle;
import static com.elbevio.jazhanghui.teacher.AppSupport.start;
import static com.elbevio.jazhanghui.teacher.AppSupport.storeUser;
import static com.elbevio.jazhanghui.teacher.AppSupport.view;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;
import android.widget.EditText;
import android.widget.PopupWindow;

import com.elbevio.jazhanghui.teacher.AppSupport;
import com.elbevio.jazhanghui.teacher.activity.MainActivity;
import com.elbevio.jazhanghui.teacher.utils.XESUserInfo;

import androidx.test.platform.app.InstrumentationRegistry;

import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import java.io.IOException;

/**
 * What the "me" tab tests share: the backend with src/test/resources/backend/me, a signed-in
 * teacher (10001: no phone bound; 10002: phone 13812345678 bound), the main screen on its me tab,
 * and the taps on it.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h2000dp")
public abstract class MeTestBase extends AppSupport {

    @Before
    public void startBackend() throws IOException {
        server = backend("me");
        storeUser();
        InstrumentationRegistry.getInstrumentation().setInTouchMode(true);
    }

    /** The main screen of the given teacher, on its me tab. */
    protected static MainActivity me(String teacherId) {
        XESUserInfo.getInstance().userId = teacherId;
        XESUserInfo.saveUserInfo();
        MainActivity main = start(MainActivity.class);
        tap(view(main, "meTabTv"));
        return main;
    }

    protected static MainActivity me() {
        return me("10001");
    }

    /** Taps the view with the given id on the screen and returns the screen it opened. */
    protected static Activity open(Activity from, String idName) throws ClassNotFoundException {
        tap(view(from, idName));
        return next(from);
    }

    /** Comes back to a screen when those it opened are closed: it pauses and resumes. */
    protected static void backTo(Activity a) {
        InstrumentationRegistry.getInstrumentation().callActivityOnPause(a);
        InstrumentationRegistry.getInstrumentation().callActivityOnResume(a);
        settle();
    }

    protected static void type(Activity a, String idName, String text) {
        EditText edit = view(a, idName);
        edit.requestFocus();
        edit.setText(text);
    }

    /** The content of the dialog shown last. */
    protected static View dialog() {
        Dialog d = ShadowDialog.getLatestDialog();
        return d == null || !d.isShowing() ? null : d.getWindow().getDecorView();
    }

    protected static View popup() {
        PopupWindow p = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        return p == null || !p.isShowing() ? null : p.getContentView();
    }
}
