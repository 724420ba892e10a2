// Stand-in for the Easemob 2.x chat SDK's ImageMessageBody: a local image file as the content of a
// chat message.
package com.easemob.chat;

import java.io.File;

public class ImageMessageBody extends MessageBody {

    private final File imageFile;

    public ImageMessageBody(File imageFile) {
        this.imageFile = imageFile;
    }

    /** Path of the local image file. */
    public String getLocalUrl() {
        return imageFile.getAbsolutePath();
    }

    @Override
    public String toString() {
        return "image:" + imageFile;
    }
}
