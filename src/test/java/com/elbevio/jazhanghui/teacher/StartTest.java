/*
 * Runs the app's start path under Robolectric against a local backend serving the "start" data:
 * Application setup, splash routing with and without a stored user, login checks and results, a
 * second teacher signing in after the first, and the main screen's tabs. Each test starts its own
 * backend in setUp, and backend() also clears statics left over from earlier tests. Screens are
 * driven through the AppSupport helpers, whose settle runs the main looper in 100 ms steps so
 * background requests return before the asserts. Assertions then read views, toasts, stored user
 * data and the backend's request log.
 */
package com.elbevio.jazhanghui.teacher;

import static com.elbevio.jazhanghui.teacher.AppSupport.backend;
import static com.elbevio.jazhanghui.teacher.AppSupport.matching;
import static com.elbevio.jazhanghui.teacher.AppSupport.next;
import static com.elbevio.jazhanghui.teacher.AppSupport.pickCity;
import static com.elbevio.jazhanghui.teacher.AppSupport.settle;
import static com.elbevio.jazhanghui.teacher.AppSupport.signInAgainAs;
import static com.elbevio.jazhanghui.teacher.AppSupport.start;
import static com.elbevio.jazhanghui.teacher.AppSupport.storeUser;
import static com.elbevio.jazhanghui.teacher.AppSupport.tap;
import static com.elbevio.jazhanghui.teacher.AppSupport.type;
import static com.elbevio.jazhanghui.teacher.AppSupport.view;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.easemob.chat.EMChatManager;
import com.elbevio.jazhanghui.teacher.activity.JzhApplication;
import com.elbevio.jazhanghui.teacher.activity.LoginActivity;
import com.elbevio.jazhanghui.teacher.activity.MainActivity;
import com.elbevio.jazhanghui.teacher.activity.SplashActivity;
import com.elbevio.jazhanghui.teacher.config.JzhConstants;
import com.elbevio.jazhanghui.teacher.utils.CommonUtils;
import com.elbevio.jazhanghui.teacher.utils.SPHelper;
import com.elbevio.jazhanghui.teacher.utils.XESUserInfo;
import com.elbevio.jazhanghui.teacher.yunxin.NimUIKit;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.msg.MessageBuilder;
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum;
import com.nostra13.universalimageloader.core.ImageLoader;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import backend.BackendServer;

/** The app's start: Application, Splash routing, Login, and the main screen's tabs. */
@RunWith(RobolectricTestRunner.class)
public class StartTest {

    /**
     * Its request log is how the tests see which calls the app made.
     */
    private BackendServer server;

    @Before
    public void setUp() throws Exception {
        // Must run before any screen starts, because backend() points the app at this server's
        // port and resets the previous test's state.
        server = backend("start");
    }

    @After
    public void tearDown() {
        // StartTest does not extend AppSupport, so it stops its server itself.
        server.stop();
    }

    @Test
    public void applicationStartsAndLauncherShowsSplash() throws Exception {
        // Checks what the Application prepares at launch (voice and image folders, the image
        // loader) and that the launcher intent names SplashActivity.
        Context app = RuntimeEnvironment.getApplication();
        assertTrue(app instanceof JzhApplication);
        assertNotNull(JzhConstants.voiceDir);
        assertNotNull(JzhConstants.imgDir);
        assertTrue(ImageLoader.getInstance().isInited());
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        assertEquals(SplashActivity.class.getName(), launch.getComponent().getClassName());
        Activity splash = start(SplashActivity.class, launch);
        assertNotNull(splash.findViewById(android.R.id.content));
    }

    @Test
    public void splashWithoutUserFetchesCitiesAndOpensLogin() throws Exception {
        Activity splash = start(SplashActivity.class);
        // Extra clock time beyond the settle in start() lets the city request return and the
        // splash open its next screen.
        settle();
        assertTrue(server.requests().toString().contains("/api5/city/achieveCityList"));
        assertEquals("北京", SplashActivity.cities.get(0).name);
        assertTrue(next(splash) instanceof LoginActivity);
    }

    @Test
    public void splashWithStoredUserOpensMainAndStoresChatRole() throws Exception {
        storeUser();
        Activity splash = start(SplashActivity.class);
        settle();
        assertTrue(next(splash) instanceof MainActivity);
        // The test expects the splash to have stored teacherChatState as "1" in the user
        // preferences.
        assertEquals("1", CommonUtils.getMySP(splash, "user", "teacherChatState", String.class, ""));
    }

    @Test
    public void splashWhoseChatIdCannotBeMadeWithoutAnAreaCodeOpensLogin() throws Exception {
        storeUser();
        // storeUser sets areaCode, so clearing it afterwards leaves a stored user without an area
        // code.
        JzhApplication.areaCode = null;
        Activity splash = start(SplashActivity.class);
        settle();
        assertTrue(next(splash) instanceof LoginActivity);
    }

    @Test
    public void loginRefusesEmptyFieldsAndMissingCity() {
        LoginActivity login = start(LoginActivity.class);
        // No settle is needed: both refusals show their toast at once, before any request.
        view(login, "tv_login").performClick();
        assertEquals("请输入账号或密码", ShadowToast.getTextOfLatestToast());
        type(login, "teacher01", "123456");
        view(login, "tv_login").performClick();
        assertEquals("请选择城市", ShadowToast.getTextOfLatestToast());
        // Neither refusal may open another screen.
        assertNull(shadowOf(login).getNextStartedActivity());
    }

    @Test
    public void wrongPasswordShowsTheServersAnswer() {
        LoginActivity login = start(LoginActivity.class);
        pickCity(login);
        type(login, "teacher01", "654321");
        view(login, "tv_login").performClick();
        settle();
        assertEquals("账号或密码错误", ShadowToast.getTextOfLatestToast());
        // After a failed answer, the login button must be usable again.
        assertTrue(view(login, "tv_login").isEnabled());
        assertNull(shadowOf(login).getNextStartedActivity());
    }

    @Test
    public void goodLoginStoresUserSignsIntoImAndOpensMain() throws Exception {
        // Clears the IM account first, so the final assert proves that this login set it.
        NimUIKit.setAccount(null);
        LoginActivity login = start(LoginActivity.class);
        pickCity(login);
        assertEquals("北京", ((TextView) view(login, "tv_select_city")).getText().toString());
        type(login, "teacher01", "123456");
        view(login, "tv_login").performClick();
        settle();
        assertTrue(next(login) instanceof MainActivity);
        XESUserInfo.loadUserInfo();
        XESUserInfo user = XESUserInfo.getInstance();
        assertEquals("10001", user.userId);
        // The token comes from the server's login answer, not the "tk-10001" that storeUser
        // writes.
        assertEquals("token-10001", user.token);
        assertEquals("010", user.cityCode);
        assertEquals("0", user.teacherType);
        assertEquals("t10001", SPHelper.getString(login, "accid"));
        assertTrue(EMChatManager.getInstance().isConnected());
        assertEquals("t10001", NimUIKit.getAccount());
    }

    @Test
    public void aTeacherSigningInAfterAnotherGetsTheirFeedAndSendsTheirFeedback() throws Exception {
        storeUser();
        MainActivity main = start(MainActivity.class);
        sendFeedback(main);
        Activity second = signInAgainAs(main, "teacher02", "123456");
        // Exactly one home request with the second teacher's id and type.
        assertEquals(1, matching(server.requests(), "appteacher/home", "teacherId=10002", "teacherType=1").size());
        sendFeedback(second);
        assertEquals(1, matching(server.requests(), "addFeedback", "userId=10001").size());
        assertEquals(1, matching(server.requests(), "addFeedback", "userId=10002").size());
    }

    /**
     * Opens feedback from the Me tab, types a text and sends it; next() starts the feedback screen
     * from the intent that main sent.
     */
    private static void sendFeedback(Activity main) throws Exception {
        tap(view(main, "meTabTv"));
        tap(view(main, "me_feedback"));
        Activity feedback = next(main);
        ((EditText) view(feedback, "et_user_feedback")).setText("好");
        tap(view(feedback, "tv_send"));
        settle();
    }

    @Test
    public void mainTabsShowTheirContent() {
        storeUser();
        // A message delivered before the main screen opens should appear as one recent session.
        NIMClient.deliver(MessageBuilder.createTextMessage("s20001", SessionTypeEnum.P2P, "老师好"));
        MainActivity main = start(MainActivity.class);
        assertTrue(view(main, "lv_base_list").isShown());
        view(main, "classTabTv").performClick();
        settle();
        // Tab switches are checked by whether each tab's list is shown.
        assertFalse(view(main, "lv_base_list").isShown());
        view(main, "messageTabTv").performClick();
        settle();
        ListView sessions = view(main, "recentContactLv");
        assertTrue(sessions.isShown());
        assertEquals(1, sessions.getAdapter().getCount());
        view(main, "meTabTv").performClick();
        settle();
        assertEquals("王老师", ((TextView) view(main, "me_name")).getText().toString());
        assertFalse(view(main, "recentContactLv").isShown());
    }
}
