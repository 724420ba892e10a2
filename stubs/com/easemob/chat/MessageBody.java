// Stand-in for the Easemob 2.x chat SDK's MessageBody: the common base of the content kinds
// (text, voice, image) that EMMessage.addBody attaches to a message.
package com.easemob.chat;

public abstract class MessageBody {

    MessageBody() {
    }
}
