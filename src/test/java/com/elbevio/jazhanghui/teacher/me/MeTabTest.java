/*
 * Checks the me tab of the main screen and the screens it leads to: the header with name, teacher
 * type, avatar, version and phone badge; feedback; the notification setting; the version check and
 * download; choosing and uploading a new avatar; and logout. Avatar and download requests go to
 * the local test server, and each step is checked by the requests recorded, the toasts raised and
 * the stored user data. chooseAvatar plays the gallery round trip by hand, handing each finished
 * screen's result back to the screen that started it.
 */
package com.elbevio.jazhanghui.teacher.me;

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
import android.net.Uri;
import android.view.View;
import android.widget.CheckBox;

import com.elbevio.jazhanghui.teacher.activity.FeedBackActivity;
import com.elbevio.jazhanghui.teacher.activity.JzhApplication;
import com.elbevio.jazhanghui.teacher.activity.LoginActivity;
import com.elbevio.jazhanghui.teacher.activity.MainActivity;
import com.elbevio.jazhanghui.teacher.activity.SettingActivity;
import com.elbevio.jazhanghui.teacher.config.JzhConstants;
import com.elbevio.jazhanghui.teacher.utils.SPHelper;
import com.elbevio.jazhanghui.teacher.utils.XESUserInfo;

import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.uinfo.UserService;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.awt.image.BufferedImage;
import java.io.File;

import javax.imageio.ImageIO;


/** The me tab itself: header, avatar, feedback, settings, version check and update, logout. */
public class MeTabTest extends MeTestBase {

    @Test
    public void headerShowsNameTypeAvatarVersionAndBindBadge() {
        // The avatar URL points at the test server, so loading it is recorded as a GET and the
        // image view replaces the text avatar.
        XESUserInfo.getInstance().avatarUrl = "http://127.0.0.1:" + server.port() + "/avatar.png";
        MainActivity main = me();
        settle();
        assertEquals("王老师", text(main, "me_name"));
        assertEquals("主讲老师", text(main, "teacherTypeTv"));
        assertEquals(1, requests("GET /avatar.png").size());
        assertTrue(view(main, "me_avatar").isShown());
        assertFalse(view(main, "me_avatarTv").isShown());
        assertEquals("V5.3.0", text(main, "me_version"));
        // The badge is shown because the default user has no bound phone.
        assertTrue(view(main, "flagIv").isShown());
    }

    @Test
    public void feedbackIsSentAndClosesTheScreen() throws Exception {
        Activity feedback = open(me(), "me_feedback");
        assertTrue(feedback instanceof FeedBackActivity);
        // Sending with the field empty only raises a toast; the request check below expects
        // exactly one send, made after text is typed.
        tap(view(feedback, "tv_send"));
        assertEquals("请输入您的反馈内容，谢谢！", ShadowToast.getTextOfLatestToast());
        type(feedback, "et_user_feedback", "课表能按周显示吗");
        tap(view(feedback, "tv_send"));
        assertEquals(1, requests("POST /api/userFeedback/addFeedback.json", "content=课表能按周显示吗", "userId=10001", "userType=2").size());
        assertEquals("反馈提交成功", ShadowToast.getTextOfLatestToast());
        assertTrue(feedback.isFinishing());
    }

    @Test
    public void settingsTurnMessageNotificationOff() throws Exception {
        Activity settings = open(me(), "settingTv");
        assertTrue(settings instanceof SettingActivity);
        CheckBox cb = view(settings, "msgNotificationCb");
        assertTrue(cb.isChecked());
        // Tapping the row, not the check box, toggles it, and the new value is stored under the
        // notification key, read here with true as its default.
        tap(view(settings, "msgNotificationRl"));
        assertFalse(cb.isChecked());
        assertFalse(SPHelper.getBoolean(settings, SPHelper.SP_KEY_IS_MSG_NOTIFICATION, true));
    }

    @Test
    public void versionCheckOffersTheNewVersionAndDownloadsIt() throws Exception {
        MainActivity main = me();
        tap(view(main, "me_update"));
        // The check sends type 3 and the current version with a lower-case v.
        assertEquals(1, requests("GET /api/version/checkVersion.json", "type=3", "version=v5.3.0").size());
        View dialog = dialog();
        assertEquals("1. 我的云盘支持多选删除", text(dialog, "tv_update_message"));
        tap(view(dialog, "tv_update_right"));
        // settle(3000) lets the download run; the saved package must be 3000 bytes, and an install
        // intent with the APK type is started from the application.
        settle(3000);
        assertEquals(3000, new File(JzhConstants.PACKAGE_PATH).length());
        Intent install = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals("application/vnd.android.package-archive", install.getType());
    }

    @Test
    public void aFailedDownloadClosesTheProgressAndSaysSo() throws Exception {
        MainActivity main = me();
        tap(view(main, "me_update"));
        View dialog = dialog();
        server.stop(); // the connection is lost before the download
        tap(view(dialog, "tv_update_right"));
        assertEquals("更新失败", ShadowToast.getTextOfLatestToast());
        // The progress dialog is closed too, so no dialog is left open.
        assertNull(dialog());
    }

    /** Picks a photo from the gallery as the new avatar, as a person does from the me tab. */
    private static void chooseAvatar(MainActivity main) throws Exception {
        // A blank 300 by 200 PNG in the cache directory is the photo the gallery hands back.
        File photo = new File(RuntimeEnvironment.getApplication().getCacheDir(), "photo.png");
        ImageIO.write(new BufferedImage(300, 200, BufferedImage.TYPE_INT_RGB), "png", photo);
        tap(view(main, "me_avatarTv"));
        // The picker intent is peeked, not taken, so next(main) can still open the picker, and it
        // is kept to hand the picker's result back to main.
        Intent toPicker = shadowOf(main).peekNextStartedActivity();
        Activity picker = next(main);
        tap(view(picker, "pickPhotoTv"));
        Intent gallery = shadowOf(picker).getNextStartedActivity();
        assertEquals(Intent.ACTION_PICK, gallery.getAction());
        // The gallery result carries the photo's file URI; the picker finishes with it, and main,
        // given the picker's result, uploads the photo.
        shadowOf(picker).receiveResult(gallery, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(photo)));
        assertTrue(picker.isFinishing());
        shadowOf(main).receiveResult(toPicker, shadowOf(picker).getResultCode(), shadowOf(picker).getResultIntent());
        settle();
    }

    @Test
    public void newAvatarIsUploadedAndSetAsImAvatar() throws Exception {
        // signed in to IM, as the app starts for a stored user
        SPHelper.put(RuntimeEnvironment.getApplication(), SPHelper.SP_KEY_ACCID, "t10001");
        SPHelper.put(RuntimeEnvironment.getApplication(), SPHelper.SP_KEY_NETEASETOKEN, "nt-10001");
        // IM is started with the login info built from those stored values, so the new avatar can
        // also be set on the IM user t10001.
        NIMClient.init(RuntimeEnvironment.getApplication(),
                ((JzhApplication) RuntimeEnvironment.getApplication()).getLoginInfo(), null);
        MainActivity main = me();
        chooseAvatar(main);
        // The upload is posted for user 10001, with the photo sent under the name updateImg.png.
        assertEquals(1, requests("POST /api/userInfo/updateUser.json", "userId=10001", "photo=updateImg.png").size());
        assertEquals("头像更新成功", ShadowToast.getTextOfLatestToast());
        assertTrue(view(main, "me_avatar").isShown());
        // The URL from the upload answer becomes both the stored avatar URL and the IM user's
        // avatar.
        assertEquals("http://127.0.0.1/avatar/10001.png", XESUserInfo.getInstance().avatarUrl);
        assertEquals("http://127.0.0.1/avatar/10001.png",
                NIMClient.getService(UserService.class).getUserInfo("t10001").getAvatar());
    }

    @Test
    public void anAvatarUploadThatFailsSaysSo() throws Exception {
        chooseAvatar(me("10002"));
        // For user 10002 the backend answers 404, so a failure toast is raised and the stored
        // avatar URL stays empty.
        assertEquals(1, requests("POST /api/userInfo/updateUser.json", "userId=10002", "-> 404").size());
        assertEquals("头像更新失败", ShadowToast.getTextOfLatestToast());
        assertEquals("", XESUserInfo.getInstance().avatarUrl);
    }

    @Test
    public void logoutAsksThenSignsOutAndOpensLogin() throws Exception {
        MainActivity main = me();
        tap(view(main, "me_exist"));
        View dialog = dialog();
        assertEquals("确认退出学而思老师？", text(dialog, "dialog_error_message"));
        tap(view(dialog, "tv_dialog_yes"));
        // Confirming sends the logout request, opens the login screen and finishes the main
        // screen.
        assertEquals(1, requests("GET /api5/teacherLogin/appLogout", "teacherId=10001").size());
        assertTrue(next(main) instanceof LoginActivity);
        assertTrue(main.isFinishing());
        // Reloading the stored user shows the user id was cleared in storage as well.
        XESUserInfo.loadUserInfo();
        assertEquals("", XESUserInfo.getInstance().userId);
    }
}
