// Stand-in for the Easemob 2.x chat SDK's VoiceMessageBody: a recorded voice file and its length in
// seconds as the content of a chat message.
package com.easemob.chat;

import java.io.File;

public class VoiceMessageBody extends MessageBody {

    private final File voiceFile;
    private final int length;

    public VoiceMessageBody(File voiceFile, int length) {
        this.voiceFile = voiceFile;
        this.length = length;
    }

    /** Path of the local voice file. */
    public String getLocalUrl() {
        return voiceFile.getAbsolutePath();
    }

    /** Length of the clip in seconds. */
    public int getLength() {
        return length;
    }

    @Override
    public String toString() {
        return "voice:" + voiceFile + "," + length + "s";
    }
}
