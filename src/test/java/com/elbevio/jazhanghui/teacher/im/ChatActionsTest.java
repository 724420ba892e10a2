/*
 * Works the chat screen's input actions against the test backend and the IM client. Each test puts
 * a session in the messages tab with NIMClient.deliver, opens it, picks an action and answers the
 * screen or system picker that the action starts. Pictures go through a preview screen whose
 * result is passed back to the chat, and the number of shown thumbnails counts the sent pictures.
 * Cloud-disk files and must-reach notices are checked by the requests they send, then by opening
 * the detail of the message they leave in the chat.
 */
package com.elbevio.jazhanghui.teacher.im;

import static com.elbevio.jazhanghui.teacher.AppSupport.next;
import static com.elbevio.jazhanghui.teacher.AppSupport.settle;
import static com.elbevio.jazhanghui.teacher.AppSupport.view;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.provider.MediaStore;
import android.widget.EditText;
import android.widget.ListView;

import com.elbevio.jazhanghui.teacher.activity.ChatActivity;
import com.elbevio.jazhanghui.teacher.activity.ConfirmMsgDetailActivity;
import com.elbevio.jazhanghui.teacher.activity.ConfirmMsgEditActivity;
import com.elbevio.jazhanghui.teacher.activity.FileDetailActivity;
import com.elbevio.jazhanghui.teacher.activity.MyCloundDiskActivity;
import com.elbevio.jazhanghui.teacher.activity.StudentInfoActivity;
import com.elbevio.jazhanghui.teacher.yunxin.im.P2PMessageActivity;
import com.elbevio.jazhanghui.teacher.yunxin.im.pic.PreviewImageFromLocalActivity;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.msg.MessageBuilder;
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;

/** The chat's input actions: pictures, photos, cloud-disk files and must-reach notices. */
public class ChatActionsTest extends ImTestBase {

    @Test
    public void picturesFromTheGalleryAndTheCameraAreSentAfterThePreview() throws Exception {
        // A message from s20001 gives the messages tab a first session to open.
        NIMClient.deliver(MessageBuilder.createTextMessage("s20001", SessionTypeEnum.P2P, "老师好"));
        Activity chat = openSession(messagesTab(), 0);

        action(chat, "图片");
        Intent pick = shadowOf(chat).getNextStartedActivity();
        assertEquals(Intent.ACTION_GET_CONTENT, pick.getAction());
        // Writes a real 40 by 30 PNG to the cache dir and answers the pick with its file URI, so
        // the app has an image to decode.
        File picked = new File(RuntimeEnvironment.getApplication().getCacheDir(), "board.png");
        FileOutputStream out = new FileOutputStream(picked);
        Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        out.close();
        shadowOf(chat).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(picked)));
        settle();
        Activity preview = next(chat);
        assertTrue(preview instanceof PreviewImageFromLocalActivity);
        // Only the preview's send puts the picture in the chat, once the preview's result is
        // returned.
        tap(view(preview, "buttonSend"));
        returnResult(chat, preview);
        assertEquals(1, shownCount(chat, "msgThumbnail"));

        action(chat, "拍照");
        Intent camera = shadowOf(chat).getNextStartedActivity();
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, camera.getAction());
        // The camera answer carries a small bitmap in the data extra, as ACTION_IMAGE_CAPTURE
        // returns without an output URI. It goes through the same preview.
        shadowOf(chat).receiveResult(camera, Activity.RESULT_OK,
                new Intent().putExtra("data", Bitmap.createBitmap(64, 48, Bitmap.Config.ARGB_8888)));
        settle();
        preview = next(chat);
        tap(view(preview, "buttonSend"));
        returnResult(chat, preview);
        assertEquals(2, shownCount(chat, "msgThumbnail"));
    }

    @Test
    public void galleryAnswerWithoutAPictureSaysThePictureWasNotFound() throws Exception {
        // Started straight on a P2P chat with its user id and name, without going through the
        // messages tab.
        Activity chat = start(ChatActivity.class, new Intent().putExtra("toUserId", "s20001").putExtra("toUserName", "张小明"));
        tap(view(chat, "ib_chat_pic"));
        // The picture button opens a chooser; item 1 is the gallery pick through ACTION_PICK.
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(1);
        Intent pick = shadowOf(chat).getNextStartedActivity();
        assertEquals(Intent.ACTION_PICK, pick.getAction());
        // An OK result with no data URI leaves nothing to load, so the chat shows a not-found
        // toast.
        shadowOf(chat).receiveResult(pick, Activity.RESULT_OK, new Intent());
        settle();
        assertEquals("图片没找到", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void cloudDiskFileIsSharedToTheGroupAndItsDetailCanRevokeIt() throws Exception {
        // A team message in g1 makes the group chat the first session.
        NIMClient.deliver("t10002", MessageBuilder.createTextMessage("g1", SessionTypeEnum.Team, "明天考试"));
        Activity chat = openSession(messagesTab(), 0);
        action(chat, "云盘文件");
        Activity disk = next(chat);
        assertTrue(disk instanceof MyCloundDiskActivity);
        ListView files = ((PullToRefreshListView) view(disk, "lv_clound_disk")).getRefreshableView();
        // Position of the first file under the list's headers; clicking it picks that file.
        int row = files.getHeaderViewsCount();
        files.performItemClick(files.getChildAt(row), row, files.getItemIdAtPosition(row));
        settle();
        returnResult(chat, disk);
        // The chat shows the file's name and size, and the share is recorded with group g1 and
        // file f9101.
        assertTrue(shown(chat).containsAll(java.util.Arrays.asList("第3讲讲义", "1.2M")));
        assertEquals(1, requests("/api5/groupFile/recordGroupFileInfo", "g1", "f9101").size());

        tapText(chat, "第3讲讲义");
        Activity detail = next(chat);
        assertTrue(detail instanceof FileDetailActivity);
        assertEquals("第3讲讲义.pdf", text(detail, "tv_file_name"));
        assertEquals("下载", text(detail, "tv_file_download"));
        // The detail offers revoke for this file. Revoking sends a request, shows a toast and
        // closes the detail.
        tap(view(detail, "revokeMsgTv"));
        assertEquals(1, requests("/api5/groupFile/revokeGroupFile").size());
        assertEquals("已撤回", ShadowToast.getTextOfLatestToast());
        assertTrue(detail.isFinishing());
    }

    @Test
    public void mustReachNoticeIsSentToTheGroupAndItsDetailLeadsToAStudentNotYetConfirmed() throws Exception {
        NIMClient.deliver("t10002", MessageBuilder.createTextMessage("g1", SessionTypeEnum.Team, "明天考试"));
        Activity chat = openSession(messagesTab(), 0);
        action(chat, "必达通知");
        Activity edit = next(chat);
        assertTrue(edit instanceof ConfirmMsgEditActivity);
        assertEquals("发送到：三年级数学群", text(edit, "tv_confirm_msg_groups"));
        // Sending with no text is refused before any request is made.
        tapText(edit, "发送");
        assertEquals("请输入通知内容", ShadowToast.getTextOfLatestToast());
        assertTrue(requests("certainReach/addCertainReachMsg").isEmpty());

        ((EditText) view(edit, "et_confirm_msg_content")).setText("周六停课");
        tapText(edit, "发送");
        assertEquals(1, requests("/api/certainReach/addCertainReachMsg", "周六停课", "g1").size());
        // Passing the edit screen's result back makes the notice show in the chat, where tapping
        // it opens its detail.
        returnResult(chat, edit);
        tapText(chat, "周六停课");
        Activity detail = next(chat);
        assertTrue(detail instanceof ConfirmMsgDetailActivity);
        // The tab labels carry counts: 1 confirmed and 28 not. 张小明 is not among the names the
        // detail shows.
        assertEquals("已确认(1)", text(detail, "tv_confirm_tab"));
        assertEquals("未确认(28)", text(detail, "tv_no_confirm_tab"));
        assertNull(byText(detail, "张小明"));

        tapText(detail, "李小红");
        Activity student = next(detail);
        assertTrue(student instanceof StudentInfoActivity);
        assertEquals("李小红", text(student, "tv_student_name"));
        // Messaging the student first registers their IM account (accid s20002, type 2), then
        // opens a P2P chat with account s20002.
        tap(view(student, "sendMsgTv"));
        assertEquals(1, requests("/api5/im/imRegist", "accid=s20002", "type=2").size());
        Activity p2p = next(student);
        assertTrue(p2p instanceof P2PMessageActivity);
        assertEquals("s20002", p2p.getIntent().getStringExtra("account"));
    }
}
