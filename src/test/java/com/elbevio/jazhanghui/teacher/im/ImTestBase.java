package com.elbevio.jazhanghui.teacher.im;

import static com.elbevio.jazhanghui.teacher.AppSupport.backend;
import static com.elbevio.jazhanghui.teacher.AppSupport.next;
import static com.elbevio.jazhanghui.teacher.AppSupport.settle;
import static com.elbevio.jazhanghui.teacher.AppSupport.start;
import static com.elbevio.jazhanghui.teacher.AppSupport.storeUser;
import static com.elbevio.jazhanghui.teacher.AppSupport.view;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;

import com.elbevio.jazhanghui.teacher.AppSupport;
import com.elbevio.jazhanghui.teacher.activity.JzhApplication;
import com.elbevio.jazhanghui.teacher.activity.MainActivity;
import com.elbevio.jazhanghui.teacher.dataCache.MessageReadUtil;
import com.elbevio.jazhanghui.teacher.utils.SPHelper;
import com.elbevio.jazhanghui.teacher.yunxin.NimUIKit;
import com.netease.nimlib.sdk.NIMClient;

import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * What the IM tests share: the app started with a teacher who signed in before (10001, IM account
 * t10001), the backend with src/test/resources/backend/im, and the people of the chats: student
 * s20001 张小明 (a student's profile has no extension), teacher t10002 李老师, class group g1 (30
 * members, t10002 its 辅导老师).
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = ImTestBase.SignedInApp.class, qualifiers = "w360dp-h2000dp")
public abstract class ImTestBase extends AppSupport {

    /** The app as it starts after a login: the stored teacher and the IM account the login saved. */
    public static class SignedInApp extends JzhApplication {
        @Override
        public void onCreate() {
            context = this;
            storeUser();
            SPHelper.put(this, SPHelper.SP_KEY_ACCID, "T10001");
            SPHelper.put(this, SPHelper.SP_KEY_NETEASETOKEN, "nt-10001");
            super.onCreate();
        }
    }

    @Before
    public void setUpIm() throws Exception {
        server = backend("im");
        storeUser();
        NimUIKit.clearCache();
        newProcess();
        NIMClient.deliverUserInfo("s20001", "张小明", null, null);
        NIMClient.deliverUserInfo("t10002", "李老师", null, Collections.<String, Object>singletonMap("type", "teacher"));
        NIMClient.deliverTeam("g1", "三年级数学群", null, 30, "{\"extServer\":[{\"id\":\"t10002\",\"type\":\"1\"}]}");
    }

    /** A new process: no read-count store left from an earlier database. */
    protected static void newProcess() throws Exception {
        Field readStore = MessageReadUtil.class.getDeclaredField("instance");
        readStore.setAccessible(true);
        readStore.set(null, null);
    }

    /** The messages tab of the main screen, its session rows as shown. */
    protected static MainActivity messagesTab() {
        MainActivity main = start(MainActivity.class);
        tap(view(main, "messageTabTv"));
        return main;
    }

    /** Taps session row i of the messages tab and returns the chat it opens. */
    protected static Activity openSession(MainActivity main, int i) throws Exception {
        ListView sessions = view(main, "recentContactLv");
        sessions.performItemClick(sessions.getChildAt(i), i, sessions.getItemIdAtPosition(i));
        settle();
        return next(main);
    }

    /** Every text shown in the activity's window, in layout order. */
    protected static List<String> shown(Activity a) {
        List<String> texts = new ArrayList<String>();
        collect(a.getWindow().getDecorView(), texts);
        return texts;
    }

    private static void collect(View v, List<String> texts) {
        if (!v.isShown()) {
            return;
        }
        if (v instanceof TextView && ((TextView) v).getText().length() > 0) {
            texts.add(((TextView) v).getText().toString());
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                collect(((ViewGroup) v).getChildAt(i), texts);
            }
        }
    }

    /**
     * Taps the shown text as a finger does: the click goes to the nearest clickable view holding
     * it, or to the list row holding it.
     */
    protected static void tapText(Activity a, String text) {
        View v = byText(a, text);
        while (!v.isClickable() && !(v.getParent() instanceof AdapterView)) {
            v = (View) v.getParent();
        }
        if (v.isClickable()) {
            tap(v);
        } else {
            AdapterView<?> list = (AdapterView<?>) v.getParent();
            int position = list.getPositionForView(v);
            list.performItemClick(v, position, list.getItemIdAtPosition(position));
            settle();
        }
    }

    /** Opens the action panel of the chat (if it is not open) and taps the action with the given title. */
    protected static void action(Activity chat, String title) {
        if (!view(chat, "actionsLayout").isShown()) {
            tap(view(chat, "buttonMoreFunction"));
        }
        tapText(chat, title);
    }

    /** Hands the result the finished activity set back to the one that started it for a result. */
    protected static void returnResult(Activity from, Activity finished) {
        assertTrue(finished.isFinishing());
        shadowOf(from).receiveResult(finished.getIntent(), shadowOf(finished).getResultCode(),
                shadowOf(finished).getResultIntent());
        settle();
    }

    protected static int shownCount(Activity a, String id) {
        int n = 0;
        for (View v : all(a.getWindow().getDecorView(), com.elbevio.jazhanghui.teacher.AppSupport.id(id))) {
            n += v.isShown() ? 1 : 0;
        }
        return n;
    }

    protected static View firstShown(Activity a, String id) {
        for (View v : all(a.getWindow().getDecorView(), com.elbevio.jazhanghui.teacher.AppSupport.id(id))) {
            if (v.isShown()) {
                return v;
            }
        }
        return null;
    }

    private static List<View> all(View root, int id) {
        List<View> found = new java.util.ArrayList<View>();
        if (root.getId() == id) {
            found.add(root);
        }
        if (root instanceof android.view.ViewGroup) {
            for (int i = 0; i < ((android.view.ViewGroup) root).getChildCount(); i++) {
                found.addAll(all(((android.view.ViewGroup) root).getChildAt(i), id));
            }
        }
        return found;
    }
}
