/*
 * Describes playable audio by file path and duration, with an equality check.
 */
package com.elbevio.jazhanghui.teacher.yunxin.im.audio;

public interface Playable {
    String getPath();

    boolean isAudioEqual(Playable p);

    long getDuration();
}
