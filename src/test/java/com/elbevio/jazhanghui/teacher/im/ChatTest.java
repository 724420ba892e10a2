package com.elbevio.jazhanghui.teacher.im;

import static com.elbevio.jazhanghui.teacher.AppSupport.next;
import static com.elbevio.jazhanghui.teacher.AppSupport.settle;
import static com.elbevio.jazhanghui.teacher.AppSupport.view;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;

import com.elbevio.jazhanghui.teacher.activity.MainActivity;
import com.elbevio.jazhanghui.teacher.activity.StudentInfoActivity;
import com.elbevio.jazhanghui.teacher.yunxin.im.P2PMessageActivity;
import com.elbevio.jazhanghui.teacher.yunxin.im.TeamMessageActivity;
import com.netease.nimlib.sdk.LocalMessage;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.msg.MessageBuilder;
import com.netease.nimlib.sdk.msg.model.IMMessage;
import com.elbevio.jazhanghui.teacher.yunxin.im.module.list.MsgListPanelAdapter;
import com.netease.nimlib.sdk.msg.attachment.AudioAttachment;
import com.netease.nimlib.sdk.msg.attachment.NotificationAttachment;
import com.netease.nimlib.sdk.msg.constant.NotificationType;
import com.netease.nimlib.sdk.msg.constant.MsgTypeEnum;
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum;
import com.netease.nimlib.sdk.msg.model.CustomNotification;

import com.elbevio.jazhanghui.teacher.yunxin.im.module.extension.CustomFileAttachment;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/** The messages tab and the chats it opens: P2P and class-group chats, history, voice, student info. */
public class ChatTest extends ImTestBase {

    /**
     * Follows one P2P conversation through the badge, the chat, a sent message's read state and a
     * reply arriving while the chat is open.
     */
    @Test
    public void studentsMessageShowsInTheTabAndTheTeacherAnswersInTheChat() throws Exception {
        NIMClient.deliver(MessageBuilder.createTextMessage("s20001", SessionTypeEnum.P2P, "老师，第三题不会"));
        MainActivity main = messagesTab();
        assertTrue(shown(main).containsAll(Arrays.asList("张小明", "老师，第三题不会")));
        // One delivered message gives an unread count of "1" on the messages tab.
        assertEquals("1", text(main, "unread_address_number"));

        Activity chat = openSession(main, 0);
        assertTrue(chat instanceof P2PMessageActivity);
        assertEquals("张小明", text(chat, "titleTv"));
        assertTrue(shown(chat).contains("老师，第三题不会"));
        // Opening the chat marks the session read, which hides the badge on the main screen.
        assertFalse(view(main, "unread_address_number").isShown());

        ((EditText) view(chat, "editTextMessage")).setText("先看例题");
        tap(view(chat, "buttonSendMessage"));
        List<String> texts = shown(chat);
        // shown keeps layout order, so the status label is the text right after the sent message:
        // 未读 until the receipt arrives.
        assertEquals("未读", texts.get(texts.indexOf("先看例题") + 1));
        assertEquals("", text(chat, "editTextMessage"));
        // A read receipt from s20001 turns the label into 已读 once settle has run the callbacks.
        NIMClient.deliverReadReceipt("s20001");
        settle();
        texts = shown(chat);
        assertEquals("已读", texts.get(texts.indexOf("先看例题") + 1));

        NIMClient.deliver(MessageBuilder.createTextMessage("s20001", SessionTypeEnum.P2P, "懂了，谢谢老师"));
        settle();
        assertTrue(shown(chat).contains("懂了，谢谢老师"));
        assertTrue(shown(main).contains("懂了，谢谢老师"));
        // A message arriving while its chat is open counts as read, so the badge stays hidden.
        assertFalse("read while the chat is open", view(main, "unread_address_number").isShown());
    }

    @Test
    public void receivedMessagesRaiseANotificationNamingTheSenderAndTheGroup() throws Exception {
        // The notification text is the sender's display name, a colon and the content. A team
        // message adds the 群消息 prefix, and a file attachment reads as [文件].
        NIMClient.deliver(MessageBuilder.createTextMessage("s20001", SessionTypeEnum.P2P, "老师好"));
        NIMClient.deliver("t10002", MessageBuilder.createCustomMessage("g1", SessionTypeEnum.Team,
                new CustomFileAttachment("K", "256", "课堂练习", "doc", "f9102", "10002", "0")));
        List<String> texts = new ArrayList<String>();
        for (Notification n : shadowOf((NotificationManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.NOTIFICATION_SERVICE)).getAllNotifications()) {
            texts.add(n.extras.getString(Notification.EXTRA_TEXT));
        }
        assertTrue(texts.toString(), texts.containsAll(Arrays.asList("张小明:老师好", "[群消息]李老师:[文件]")));
    }

    /**
     * The group has 30 members, so a message the teacher sends starts at 30 − 1 = 29 unread. One
     * read notice brings it to 28.
     */
    @Test
    public void classGroupChatNamesTeachersAndCountsWhoReadTheTeachersMessage() throws Exception {
        NIMClient.deliver("t10002", MessageBuilder.createTextMessage("g1", SessionTypeEnum.Team, "明天考试"));
        Activity chat = openSession(messagesTab(), 0);
        assertTrue(chat instanceof TeamMessageActivity);
        assertEquals("三年级数学群", text(chat, "titleTv"));
        List<String> texts = shown(chat);
        // The role label from the team's extServer entry follows 李老师's name in layout order.
        assertEquals("辅导老师", texts.get(texts.indexOf("李老师") + 1));

        ((EditText) view(chat, "editTextMessage")).setText("请带尺子");
        tap(view(chat, "buttonSendMessage"));
        assertTrue(shown(chat).contains("29人未读"));
        // The last adapter item is the message just sent, and its uuid is what the read notice
        // must name.
        List<IMMessage> items = ((MsgListPanelAdapter) ((RecyclerView) view(chat, "messageListView")).getAdapter()).getData();
        String uuid = items.get(items.size() - 1).getUuid();
        CustomNotification read = new CustomNotification();
        // A type 2 custom notification reports that one student in one team read one message; here
        // the notice names teacher t10001.
        read.setContent("{\"type\":2,\"messageId\":\"" + uuid + "\",\"teamId\":\"g1\",\"studentId\":\"s20001\","
                + "\"teacherId\":\"t10001\"}");
        NIMClient.deliverCustomNotification(read);
        settle();
        assertTrue(shown(chat).contains("28人未读"));
    }

    /**
     * A second teacher signs in on the same device. The read count for that teacher's message must
     * survive newProcess, which drops the in-memory read store, so the second 28 can only come
     * from that teacher's saved data.
     */
    @Test
    public void readCountsOfASecondTeacherAreKeptInTheirOwnStore() throws Exception {
        NIMClient.deliver("s20001", MessageBuilder.createTextMessage("g1", SessionTypeEnum.Team, "明天考试"));
        MainActivity main = messagesTab();
        openSession(main, 0);
        tap(view(main, "meTabTv"));
        // The first teacher opened the group before signing out, so data left under the first
        // account is in place when teacher02 signs in.
        MainActivity second = (MainActivity) signInAgainAs(main, "teacher02", "123456");
        tap(view(second, "messageTabTv"));
        Activity chat = openSession(second, 0);
        ((EditText) view(chat, "editTextMessage")).setText("请带尺子");
        tap(view(chat, "buttonSendMessage"));
        List<IMMessage> items = ((MsgListPanelAdapter) ((RecyclerView) view(chat, "messageListView")).getAdapter()).getData();
        CustomNotification read = new CustomNotification();
        read.setContent("{\"type\":2,\"messageId\":\"" + items.get(items.size() - 1).getUuid() + "\",\"teamId\":\"g1\","
                + "\"studentId\":\"s20001\",\"teacherId\":\"t10002\"}");
        NIMClient.deliverCustomNotification(read);
        settle();
        List<String> texts = shown(chat);
        assertTrue(texts.toString(), texts.contains("28人未读"));

        newProcess(); // signed in as the second teacher
        texts = shown(openSession(second, 0));
        assertTrue(texts.toString(), texts.contains("28人未读"));
    }

    @Test
    public void groupNotificationReadsAsASentenceInTheListAndTheChat() throws Exception {
        NIMClient.deliver("t10002", MessageBuilder.createTextMessage("g1", SessionTypeEnum.Team, "明天考试"));
        MainActivity main = messagesTab();
        // In the session list a team message is prefixed with its sender, as "李老师: 明天考试".
        assertTrue(shown(main).contains("李老师: 明天考试"));
        NIMClient.deliver("t10002", new LocalMessage("g1", SessionTypeEnum.Team, MsgTypeEnum.notification, null,
                new NotificationAttachment(NotificationType.InviteMember, Arrays.asList("s20001", "t10001"))));
        settle();
        // An InviteMember notification names the inviter and the invitees, and the signed-in
        // teacher t10001 appears as 你.
        assertTrue(shown(main).contains("李老师 邀请 张小明、你 加入了群"));
        Activity chat = openSession(main, 0);
        assertTrue(shown(chat).containsAll(Arrays.asList("明天考试", "李老师 邀请 张小明、你 加入了群")));
    }

    @Test
    @Config(qualifiers = "w360dp-h640dp")
    public void olderMessagesLoadWhenTheListIsScrolledToItsTop() throws Exception {
        // Twenty-five messages get times 1000 ms apart, so 第25条 is the newest.
        for (int i = 1; i <= 25; i++) {
            LocalMessage m = (LocalMessage) MessageBuilder.createTextMessage("s20001", SessionTypeEnum.P2P, "第" + i + "条");
            m.setTime(1000L * i);
            NIMClient.deliver(m);
        }
        Activity chat = openSession(messagesTab(), 0);
        RecyclerView list = view(chat, "messageListView");
        // The first page holds the newest twenty, 第6条 through 第25条.
        assertEquals(20, list.getAdapter().getItemCount());
        assertTrue(shown(chat).contains("第25条"));
        list.scrollToPosition(0);
        settle();
        // Scrolling to the top loads the five older ones, 20 + 5 = 25, and 第6条 must still be
        // shown.
        assertEquals(25, list.getAdapter().getItemCount());
        assertTrue(shown(chat).contains("第6条"));
    }

    @Test
    public void tappedVoiceMessagePlaysAndTheNextUnheardOneFollows() throws Exception {
        // Each clip is an empty file that the shadow media player is told lasts 3000 ms, matching
        // the attachment's duration.
        for (String name : new String[]{"a1.aac", "a2.aac"}) {
            File clip = new File(RuntimeEnvironment.getApplication().getCacheDir(), name);
            new FileOutputStream(clip).close();
            ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(clip.getAbsolutePath()),
                    new ShadowMediaPlayer.MediaInfo(3000, 0));
            NIMClient.deliver(new LocalMessage("s20001", SessionTypeEnum.P2P, MsgTypeEnum.audio, null,
                    new AudioAttachment(clip.getAbsolutePath(), null, name, 3000)));
        }
        Activity chat = openSession(messagesTab(), 0);
        assertEquals(2, shownCount(chat, "ivUnread"));
        // The 3000 ms duration is shown as 3".
        assertTrue(shown(chat).contains("3\""));
        tap(firstShown(chat, "msgItemContent"));
        // Tapping the first clip plays it and clears its unread mark, leaving one.
        assertEquals(1, shownCount(chat, "ivUnread"));
        // 4000 ms outlasts the 3000 ms clip. When it ends, the next unheard clip plays and loses
        // its mark too.
        settle(4000);
        assertEquals(0, shownCount(chat, "ivUnread"));
    }

    @Test
    public void chatMenuOpensTheStudentsInfoButNotForATeacher() throws Exception {
        NIMClient.deliver(MessageBuilder.createTextMessage("s20001", SessionTypeEnum.P2P, "老师好"));
        Activity chat = openSession(messagesTab(), 0);
        tap(view(chat, "p2pmenuIV"));
        Activity info = next(chat);
        assertTrue(info instanceof StudentInfoActivity);
        assertEquals("张小明", text(info, "tv_student_name"));
        assertTrue(shown(info).contains("三年级数学提高班"));
        // The info screen opened from a chat hides its send-message button.
        assertFalse(view(info, "sendMsgTv").isShown());

        NIMClient.deliver(MessageBuilder.createTextMessage("t10002", SessionTypeEnum.P2P, "王老师好"));
        Activity teacherChat = openSession(messagesTab(), 0);
        assertEquals("李老师", text(teacherChat, "titleTv"));
        // 李老师's user info carries type teacher, and that chat hides the menu icon.
        assertFalse(view(teacherChat, "p2pmenuIV").isShown());
    }
}
