// Stand-in for the Easemob 2.x chat SDK's EMConnectionListener: told when the chat connection
// comes up or goes down (with an error code).
package com.easemob;

public interface EMConnectionListener {

    void onConnected();

    void onDisconnected(int error);
}
