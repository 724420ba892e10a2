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
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.elbevio.jazhanghui.teacher.activity.MainActivity;
import com.elbevio.jazhanghui.teacher.utils.XESUserInfo;
import com.handmark.pulltorefresh.library.PullToRefreshListView;

import androidx.test.platform.app.InstrumentationRegistry;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import backend.BackendServer;

/**
 * What the "me" tab tests share: the backend with src/test/resources/backend/me, a signed-in
 * teacher (10001: no phone bound; 10002: phone 13812345678 bound), the main screen on its me tab,
 * and the taps on it.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h2000dp")
public abstract class MeTestBase {

    protected BackendServer server;

    @Before
    public void startBackend() throws IOException {
        server = backend("me");
        storeUser();
        InstrumentationRegistry.getInstrumentation().setInTouchMode(true);
    }

    @After
    public void stopBackend() {
        server.stop();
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

    protected static void tap(View v) {
        v.performClick();
        settle();
    }

    protected static void type(Activity a, String idName, String text) {
        EditText edit = view(a, idName);
        edit.requestFocus();
        edit.setText(text);
    }

    protected static String text(Activity a, String idName) {
        return ((TextView) view(a, idName)).getText().toString();
    }

    protected static String text(View root, String idName) {
        return ((TextView) view(root, idName)).getText().toString();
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

    /** Pulls a list down (refresh) or up (next page) as a finger does, and lets go. */
    protected static void pull(PullToRefreshListView list, boolean down) {
        float y = list.getHeight() / 2f;
        float step = (down ? 1 : -1) * list.getHeight() / 10f;
        long t = SystemClock.uptimeMillis();
        list.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 100, y, 0));
        for (int i = 1; i <= 4; i++) {
            list.dispatchTouchEvent(MotionEvent.obtain(t, t + 20 * i, MotionEvent.ACTION_MOVE, 100, y += step, 0));
        }
        list.dispatchTouchEvent(MotionEvent.obtain(t, t + 100, MotionEvent.ACTION_UP, 100, y, 0));
        settle();
    }

    /** The view of a list position, scrolled into sight. */
    protected static View item(ListView list, int position) {
        list.setSelection(position);
        settle(200);
        return list.getChildAt(position - list.getFirstVisiblePosition());
    }

    protected static void tapItem(ListView list, int position) {
        list.performItemClick(item(list, position), position, list.getItemIdAtPosition(position));
        settle();
    }

    /** The first shown view under root whose text is the given one. */
    protected static View byText(View root, String text) {
        if (root.isShown() && root instanceof TextView && text.contentEquals(((TextView) root).getText())) {
            return root;
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                View found = byText(((ViewGroup) root).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** The requests so far whose line contains all the given parts (path, "name=value", ...). */
    protected List<String> requests(String... parts) {
        List<String> found = new ArrayList<String>();
        for (String line : server.requests()) {
            boolean all = true;
            for (String part : parts) {
                all &= line.contains(part);
            }
            if (all) {
                found.add(line);
            }
        }
        return found;
    }
}
