// Stand-in for the Easemob 2.x chat SDK's EMEventListener: receives chat events (new messages)
// registered through EMChatManager.registerEventListener.
package com.easemob;

public interface EMEventListener {

    void onEvent(EMNotifierEvent event);
}
