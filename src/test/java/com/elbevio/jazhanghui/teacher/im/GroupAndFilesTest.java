/*
 * Covers the group screens reached from a group chat or started directly. These are the group
 * detail with its members, rename and mute switch; the group file list with detail and delete; a
 * file message whose detail downloads and opens the file; and forwarding materials to class
 * groups. Most checks pair a request seen by the backend with the toast or text the screen shows
 * after it. The download test runs a second BackendServer over a temporary folder that serves both
 * the file detail answer and the file itself, and points the app at it before opening the chat.
 */
package com.elbevio.jazhanghui.teacher.im;

import static com.elbevio.jazhanghui.teacher.AppSupport.id;
import static com.elbevio.jazhanghui.teacher.AppSupport.next;
import static com.elbevio.jazhanghui.teacher.AppSupport.start;
import static com.elbevio.jazhanghui.teacher.AppSupport.view;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ListView;

import com.elbevio.jazhanghui.teacher.activity.FileDetailActivity;
import com.elbevio.jazhanghui.teacher.activity.GroupClassListActivity;
import com.elbevio.jazhanghui.teacher.activity.GroupDetailActivity;
import com.elbevio.jazhanghui.teacher.activity.GroupFileListActivity;
import com.elbevio.jazhanghui.teacher.activity.TeachingMaterialsActivity;
import com.elbevio.jazhanghui.teacher.config.JzhConfig;
import com.elbevio.jazhanghui.teacher.yunxin.im.module.extension.CustomFileAttachment;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.msg.MessageBuilder;
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.Arrays;
import java.util.List;

import backend.BackendServer;

/** Group detail (rename, mute, members), the group's files, file details from chats, forwarding to groups. */
public class GroupAndFilesTest extends ImTestBase {

    /**
     * A fresh folder for each test, holding the second server's files.
     */
    @Rule
    public TemporaryFolder temp = new TemporaryFolder();

    @Test
    public void groupDetailFromTheChatMenuListsMembersRenamesAndMutes() throws Exception {
        NIMClient.deliver("t10002", MessageBuilder.createTextMessage("g1", SessionTypeEnum.Team, "明天考试"));
        Activity chat = openSession(messagesTab(), 0);
        // The chat menu opens the detail of the current group, g1.
        tap(view(chat, "menuIV"));
        Activity detail = next(chat);
        assertTrue(detail instanceof GroupDetailActivity);
        assertEquals("群成员（30人）", text(detail, "tv_group_num"));
        List<String> texts = shown(detail);
        // The shown texts include the group name, a file, teachers with their role, and students.
        assertTrue(texts.containsAll(Arrays.asList("三年级数学提高班", "第3讲讲义.pdf", "李老师", "辅导老师", "张小明", "赵小刚")));
        assertTrue(texts.contains("Z"));
        // Students sharing the initial Z come under a single heading, so Z appears exactly once.
        assertEquals("one heading over students of the same initial", texts.indexOf("Z"), texts.lastIndexOf("Z"));

        tap(view(detail, "rl_group_name"));
        // An empty name is refused with a toast; the dialog is opened again for the valid rename.
        rename("");
        assertEquals("群名称不能为空", ShadowToast.getTextOfLatestToast());
        tap(view(detail, "rl_group_name"));
        // The rename is sent with the group id and then shows as the screen's title.
        rename("三年级数学1群");
        assertEquals(1, requests("/api/group/updateGroupName", "groupId=g1", "groupName=三年级数学1群").size());
        assertEquals("三年级数学1群", text(detail, "tv_group_title"));

        CheckBox mute = view(detail, "cb_group_gag");
        // The first tap turns on mute for everyone (mute=1).
        tap(mute);
        assertEquals(1, requests("/api/jzhClass/modifyGroupNoStatus", "groupId=g1", "mute=1").size());
        assertEquals("已开启全员禁言", ShadowToast.getTextOfLatestToast());
        // The second tap is refused by the backend, and the checkbox is set back to checked.
        tap(mute);
        assertEquals("只有班主任可以解除禁言", ShadowToast.getTextOfLatestToast());
        assertTrue("a refused change puts the switch back", mute.isChecked());
    }

    @Test
    public void groupFilesOpenTheirDetailAndTickedOnesAreDeleted() throws Exception {
        // Opened directly with a group id, without a chat.
        Activity detail = start(GroupDetailActivity.class, new Intent().putExtra("groupId", "g1"));
        tap(view(detail, "rl_group_file"));
        Activity files = next(detail);
        assertTrue(files instanceof GroupFileListActivity);
        assertTrue(shown(files).containsAll(Arrays.asList("第3讲讲义.pdf", "课堂练习.doc")));

        tapText(files, "第3讲讲义.pdf");
        Activity file = next(files);
        assertTrue(file instanceof FileDetailActivity);
        assertEquals(1, requests("/api5/groupFile/achieveGroupFileDetail", "groupFileCode=gf1").size());
        assertFalse("only a file message the teacher sent can be revoked", view(file, "revokeMsgTv").isShown());

        // Edit mode shows a checkbox for each file; ticking the first updates the delete count.
        tapText(files, "编辑");
        tap(firstShown(files, "cb_clound_disk_file_item"));
        assertEquals("删除(1)", text(files, "tv_file_delect"));
        tap(view(files, "tv_file_delect"));
        // The delete asks first. The yes button sends gf1 for deletion, and the list drops that
        // file and keeps the other.
        tap(ShadowDialog.getLatestDialog().findViewById(id("tv_dialog_yes")));
        assertEquals(1, requests("/api5/groupFile/deleteGroupFile", "gf1").size());
        assertEquals("删除成功", ShadowToast.getTextOfLatestToast());
        List<String> texts = shown(files);
        assertFalse(texts.contains("第3讲讲义.pdf"));
        assertTrue(texts.contains("课堂练习.doc"));
    }

    @Test
    public void teachersFileMessageOpensItsDetailWhichDownloadsAndOpensTheFile() throws Exception {
        // the file lies on a server whose address the file's detail names
        File data = temp.newFolder();
        // Serves the temp folder. The file detail's ossUrl below points back at this server, so
        // the download is fetched from here.
        BackendServer files = BackendServer.start(data, 0);
        try {
            String host = "http://127.0.0.1:" + files.port() + "/";
            write(new File(data, "f9102.doc"), "练习");
            // The detail answer is a JSON file stored at the path the app requests.
            write(new File(data, "api5/fileInfo/getFileDetail/v5.2.0.json"), "{\"rlt\": true, \"code\": \"000000\", \"data\":"
                    + " {\"id\": \"f9102\", \"name\": \"课堂练习\", \"type\": \"doc\", \"teacherName\": \"李老师\","
                    + " \"size\": \"256\", \"unit\": \"K\", \"upTime\": \"2024-02-28\", \"ossUrl\": \"" + host + "f9102.doc\"}}");
            // Both are set before the chat opens so that the detail request goes to this server;
            // the check on this server's requests below confirms it.
            System.setProperty("jzh.server", host);
            JzhConfig.init(2);

            // A custom file message whose fields give the file id f9102 and the 10002 that the
            // detail request sends as teacherId.
            NIMClient.deliver(MessageBuilder.createCustomMessage("t10002", SessionTypeEnum.P2P,
                    new CustomFileAttachment("K", "256", "课堂练习", "doc", "f9102", "10002", "0")));
            Activity chat = openSession(messagesTab(), 0);
            tapText(chat, "课堂练习");
            Activity detail = next(chat);
            assertTrue(detail instanceof FileDetailActivity);
            assertTrue(files.requests().toString().contains("fileId=f9102, teacherId=10002"));
            assertEquals("来自：李老师", text(detail, "tv_file_teacher_name"));
            // The download fetches ossUrl from this server and reports completion in a toast.
            tap(view(detail, "tv_file_download"));
            assertEquals("下载完成", ShadowToast.getTextOfLatestToast());
            tapText(detail, "打开");
            Intent open = shadowOf(detail).getNextStartedActivity();
            assertEquals(Intent.ACTION_VIEW, open.getAction());
            // The opened URI's file holds the text written to the server, so the view intent
            // points at the downloaded copy.
            assertEquals("练习", new String(Files.readAllBytes(new File(open.getData().getPath()).toPath()), StandardCharsets.UTF_8));
        } finally {
            // Stops the second server even when a check fails.
            files.stop();
        }
    }

    @Test
    public void materialsAreForwardedToTheTickedClassGroups() throws Exception {
        // The materials screen for notice d8, whose file f1 is the one forwarded.
        Activity materials = start(TeachingMaterialsActivity.class, new Intent().putExtra(TeachingMaterialsActivity.KEY_ID, "d8"));
        // Turns on selection before forwarding.
        tapText(materials, "选择");
        tap(view(materials, "forwardTv"));
        Activity groups = next(materials);
        assertTrue(groups instanceof GroupClassListActivity);
        // Groups are listed under headings for running and not-yet-started classes.
        assertTrue(shown(groups).containsAll(Arrays.asList("开课中", "三年级数学提高班", "未开课", "四年级数学提高班")));
        tapText(groups, "三年级数学提高班");
        assertEquals("发送(1)", text(groups, "tv_send"));
        tap(view(groups, "tv_send"));
        // The send records the file against g1 in a JSON body, shows a toast and closes the list.
        assertEquals(1, requests("/api5/groupFile/recordGroupFileInfo", "\"groupId\":\"g1\"", "f1").size());
        assertEquals("发送成功", ShadowToast.getTextOfLatestToast());
        assertTrue(groups.isFinishing());
        List<String> sessions = shown(messagesTab());
        // The group's session in the messages tab now shows the file; its title is the shown text
        // two places before the file preview.
        assertEquals("三年级数学群", sessions.get(sessions.indexOf("[文件]") - 2));
    }

    /**
     * Fills the newest dialog's first EditText and presses its positive button.
     */
    private static void rename(String name) {
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        EditText field = find(dialog.getWindow().getDecorView(), EditText.class);
        field.setText(name);
        tap(dialog.getButton(AlertDialog.BUTTON_POSITIVE));
    }

    /**
     * Creates the parent folders first, because some paths, such as the JSON answer's, are nested.
     */
    private static void write(File file, String text) throws java.io.IOException {
        file.getParentFile().mkdirs();
        Files.write(file.toPath(), text.getBytes(StandardCharsets.UTF_8));
    }
}
