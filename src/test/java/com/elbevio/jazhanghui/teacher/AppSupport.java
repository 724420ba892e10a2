package com.elbevio.jazhanghui.teacher;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.os.Parcel;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.elbevio.jazhanghui.teacher.activity.JzhApplication;
import com.elbevio.jazhanghui.teacher.activity.LoginActivity;
import com.elbevio.jazhanghui.teacher.config.JzhConfig;
import com.elbevio.jazhanghui.teacher.dataCache.OrmDBHelper;
import com.elbevio.jazhanghui.teacher.utils.CommonUtils;
import com.elbevio.jazhanghui.teacher.utils.XESUserInfo;
import com.handmark.pulltorefresh.library.PullToRefreshListView;

import org.greenrobot.eventbus.EventBus;
import org.junit.After;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.IOException;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.function.Predicate;

import backend.BackendServer;

/** What the tests share: the backend stand-in with a test's data, the app's clock, views by id name. */
public class AppSupport {

    /** The backend a test base started for the test; stopped after it. */
    protected BackendServer server;

    protected AppSupport() {
    }

    @After
    public void stopBackend() {
        server.stop();
    }

    /** The requests so far whose line contains all the given parts (path, "name=value", ...). */
    protected List<String> requests(String... parts) {
        return matching(server.requests(), parts);
    }

    /** Serves src/test/resources/backend/DATA on a free port and points the app at it. */
    public static BackendServer backend(String data) throws IOException {
        return use(BackendServer.start(new File("src/test/resources/backend/" + data), 0));
    }

    /** Points the app at a running backend, as a new process started with that server would be. */
    public static BackendServer use(BackendServer server) {
        System.setProperty("jzh.server", "http://127.0.0.1:" + server.port() + "/");
        JzhConfig.init(2);
        // what a new process would not have: statics of the previous test's app
        OrmDBHelper.release();
        XESUserInfo.getInstance();
        XESUserInfo.loadUserInfo();
        JzhApplication.areaCode = null;
        JzhApplication.areaName = null;
        reset(CommonUtils.class, "lastClickTime", 0L); // else a tap may count as a double tap on the last test's
        reset(EventBus.class, "defaultInstance", null); // else the last test's screens still get events
        return server;
    }

    private static void reset(Class<?> cls, String field, Object value) {
        try {
            java.lang.reflect.Field f = cls.getDeclaredField(field);
            f.setAccessible(true);
            f.set(null, value);
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }

    /** Runs the app's clock for about ms, letting background requests come back on the main thread. */
    public static void settle(long ms) {
        for (long t = 0; t <= ms; t += 100) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            try {
                Thread.sleep(25);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
            }
        }
        shadowOf(Looper.getMainLooper()).idle();
    }

    public static void settle() {
        settle(1500);
    }

    /** Stores a signed-in teacher as a good login leaves it (teacherId 10001, city 010). */
    public static void storeUser() {
        XESUserInfo user = XESUserInfo.getInstance();
        user.userId = "10001";
        user.name = "王老师";
        user.token = "tk-10001";
        user.cityCode = "010";
        user.cityName = "北京";
        user.teacherType = "0";
        user.islogin = false;
        XESUserInfo.saveUserInfo();
        CommonUtils.setMySP(JzhApplication.context, "user", "androidPushUserPasswd", "op-10001");
        JzhApplication.areaCode = "010";
        JzhApplication.teacherId = "10001";
    }

    public static <T extends Activity> T start(Class<T> cls) {
        return start(cls, new Intent());
    }

    public static <T extends Activity> T start(Class<T> cls, Intent intent) {
        T activity = Robolectric.buildActivity(cls, intent.setClassName("com.elbevio.jazhanghui.teacher.activity",
                cls.getName())).setup().get();
        settle();
        return activity;
    }

    /**
     * Starts the activity the given one asked for last, as the system would: with a copy of the
     * intent made through a Parcel, so extras arrive as copies, not as the sender's objects.
     */
    public static Activity next(Activity from) throws ClassNotFoundException {
        Intent intent = shadowOf(from).getNextStartedActivity();
        if (intent == null) {
            return null;
        }
        Parcel parcel = Parcel.obtain();
        try {
            intent.writeToParcel(parcel, 0);
            parcel.setDataPosition(0);
            intent = Intent.CREATOR.createFromParcel(parcel);
            intent.setExtrasClassLoader(AppSupport.class.getClassLoader());
        } finally {
            parcel.recycle();
        }
        return start(Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class), intent);
    }

    public static int id(String name) {
        return JzhApplication.context.getResources().getIdentifier(name, "id", JzhApplication.context.getPackageName());
    }

    @SuppressWarnings("unchecked")
    public static <T extends View> T view(Activity a, String idName) {
        return (T) a.findViewById(id(idName));
    }

    @SuppressWarnings("unchecked")
    public static <T extends View> T view(View root, String idName) {
        return (T) root.findViewById(id(idName));
    }

    public static void tap(View v) {
        v.performClick();
        settle();
    }

    public static String text(Activity a, String idName) {
        return ((TextView) view(a, idName)).getText().toString();
    }

    public static String text(View root, String idName) {
        return ((TextView) view(root, idName)).getText().toString();
    }

    /** The first shown view under root whose text is the given one. */
    public static View byText(View root, String text) {
        return first(root, v -> v.isShown() && v instanceof TextView && text.contentEquals(((TextView) v).getText()));
    }

    public static View byText(Activity a, String text) {
        return byText(a.getWindow().getDecorView(), text);
    }

    /** The first view of the given type under root (root itself included). */
    public static <T extends View> T find(View root, Class<T> type) {
        return type.cast(first(root, type::isInstance));
    }

    /** The first view under root, root itself included, that matches. */
    private static View first(View root, Predicate<View> matches) {
        if (matches.test(root)) {
            return root;
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                View found = first(((ViewGroup) root).getChildAt(i), matches);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** Picks the first city in the login screen's city list. */
    public static void pickCity(LoginActivity login) {
        view(login, "rl_city").performClick();
        settle();
        PopupWindow pop = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        ListView cities = find(pop.getContentView(), ListView.class);
        cities.performItemClick(cities.getChildAt(0), 0, cities.getItemIdAtPosition(0));
        settle(300);
    }

    /** Types account and password into the login screen. */
    public static void type(LoginActivity login, String account, String password) {
        view(login, "et_account").requestFocus();
        ((EditText) view(login, "et_account")).setText(account);
        view(login, "et_password").requestFocus();
        ((EditText) view(login, "et_password")).setText(password);
    }

    /** Signs out from the Me tab shown in main and in again as account; returns the screen that opens. */
    public static Activity signInAgainAs(Activity main, String account, String password) throws Exception {
        tap(view(main, "me_exist"));
        tap(view(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "tv_dialog_yes"));
        LoginActivity login = (LoginActivity) next(main);
        pickCity(login);
        type(login, account, password);
        view(login, "tv_login").performClick();
        settle();
        return next(login);
    }

    /** The view of a list position, scrolled into sight. */
    public static View item(AdapterView<?> list, int position) {
        list.setSelection(position);
        settle(200);
        return list.getChildAt(position - list.getFirstVisiblePosition());
    }

    public static void tapItem(AdapterView<?> list, int position) {
        list.performItemClick(item(list, position), position, list.getItemIdAtPosition(position));
        settle();
    }

    /** Pulls a list down (refresh) or up (next page) as a finger does, and lets go. */
    public static void pull(PullToRefreshListView list, boolean down) {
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

    /** The request lines that contain all the given parts (path, "name=value", ...). */
    public static List<String> matching(List<String> lines, String... parts) {
        List<String> found = new ArrayList<String>();
        for (String line : lines) {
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
