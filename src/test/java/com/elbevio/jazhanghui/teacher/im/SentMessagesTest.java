/*
 * Drives the messages tab of the signed-in teacher through the sent group-message list and the
 * must-reach notice list, checking the rows each shows against the backend data. Most tests reach
 * the sent list through sentList, then go on to the edit, detail and download screens with next,
 * each being the screen the previous one started. Sending and attachment saving are checked by the
 * recorded requests and by the files left on disk.
 */
package com.elbevio.jazhanghui.teacher.im;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.widget.EditText;
import android.widget.ListView;

import com.elbevio.jazhanghui.teacher.activity.ConfirmMsgActivity;
import com.elbevio.jazhanghui.teacher.activity.GroupMessageEditActivity;
import com.elbevio.jazhanghui.teacher.activity.GroupMessageListActivity;
import com.elbevio.jazhanghui.teacher.activity.MainActivity;

import org.junit.Test;
import org.robolectric.annotation.Config;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

/** The messages tab's entries to the sent group messages and must-reach notices; sending a group message. */
public class SentMessagesTest extends ImTestBase {

    /**
     * A sent message in the backend data: the first test expects it among the shown texts, and the
     * send test types it and expects it in the request.
     */
    private static final String TEXT = "明天上午九点在三楼教室上课，请准时到。";

    @Test
    public void entriesOpenTheSentListsWithTheirRows() throws Exception {
        MainActivity main = messagesTab();
        tap(view(main, "toGroupMsgTv"));
        Activity groupMessages = next(main);
        assertTrue(groupMessages instanceof GroupMessageListActivity);
        assertTrue(shown(groupMessages).contains(TEXT));

        // The same main screen is reused for the second entry, whose list is checked by a notice
        // title from the backend data.
        tap(view(main, "toConfirmMsgTv"));
        Activity notices = next(main);
        assertTrue(notices instanceof ConfirmMsgActivity);
        assertTrue(shown(notices).contains("周六停课"));
    }

    @Test
    public void groupMessageIsSentToTheTickedClass() throws Exception {
        Activity list = sentList();
        tap(item((ListView) list.findViewById(android.R.id.list), 0));
        Activity edit = next(list);
        assertTrue(edit instanceof GroupMessageEditActivity);
        // Ticks the class in the contact picker and confirms it, so the message has a receiver
        // before it is sent.
        tap(view(edit, "add_contact"));
        tap(view(edit, "class_check"));
        tapText(edit, "完成");
        ((EditText) view(edit, "group_msg_edit_content")).setText(TEXT);
        tapText(edit, "发送");
        // One send request is expected, carrying the stored teacher id, class c1 and the typed
        // text.
        assertEquals(1, requests("/api/message/sendTextGroupMess", "sendId=10001", "\"id\":\"c1\"", TEXT).size());
        assertTrue(edit.isFinishing());
    }

    @Test
    @Config(qualifiers = "w360dp-h320dp")
    public void sentListScrollsPastAVideoMessageToTheTextBelow() throws Exception {
        Activity groupMessages = sentList();
        ((ListView) groupMessages.findViewById(android.R.id.list)).smoothScrollToPosition(5);
        settle();
        assertTrue(shown(groupMessages).contains("周末作业：练习册第12页。"));
    }

    @Test
    public void secondAttachmentOfTheSameNameIsSavedBesideTheFirst() throws Exception {
        Activity list = sentList();
        ListView rows = list.findViewById(android.R.id.list);
        Activity download = null;
        // Rows 3 and 4 each hold an attachment with the same file name; download ends as the
        // download screen of row 4.
        for (int row = 3; row <= 4; row++) {
            tap(item(rows, row));
            Activity detail = next(list);
            tap(view(detail, "attachment_layout"));
            download = next(detail);
        }
        tap(view(download, "file_open"));
        File second = new File(shadowOf(download).getNextStartedActivity().getData().getPath());
        assertEquals("讲义(1).pdf", second.getName());
        assertEquals("第二份", new String(Files.readAllBytes(second.toPath()), StandardCharsets.UTF_8));
        // The first copy keeps its name and content in the same folder, so the second download was
        // saved beside it.
        File first = new File(second.getParentFile(), "讲义.pdf");
        assertEquals("第一份", new String(Files.readAllBytes(first.toPath()), StandardCharsets.UTF_8));
    }

    /** The sent group-message list, opened from the messages tab. */
    private Activity sentList() throws Exception {
        MainActivity main = messagesTab();
        tap(view(main, "toGroupMsgTv"));
        return next(main);
    }
}
