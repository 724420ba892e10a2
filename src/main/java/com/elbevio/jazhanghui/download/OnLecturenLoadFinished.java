package com.elbevio.jazhanghui.download;

import android.content.Context;
import android.content.Intent;

import com.elbevio.jazhanghui.teacher.utils.LearnHelper;

import java.io.Serializable;

/**
 * Travels with a lecture file to the file screen (extra "on_load_finished_callback"); once the
 * file has loaded there, the lecture is stored as read and "action_lecture_readed" is broadcast
 * with its id, which the lecture list uses to mark it 已读.
 */
public class OnLecturenLoadFinished implements Serializable {
    /**
     * Fixed, so an instance written into an Intent extra still reads back after this class
     * changes.
     */
    private static final long serialVersionUID = 1L;

    public static final String ACTION_LECTURE_READED = "action_lecture_readed";

    private final String teachingId;

    public OnLecturenLoadFinished(String teachingId) {
        this.teachingId = teachingId;
    }

    public void onLoadFinished(Context context) {
        // Stored first, so whatever reacts to the broadcast already finds the lecture stored as
        // read.
        LearnHelper.updateLectureStatus(teachingId);
        Intent intent = new Intent(ACTION_LECTURE_READED);
        // Receivers read the lecture id from the extra "id".
        intent.putExtra("id", teachingId);
        context.sendBroadcast(intent);
    }
}
