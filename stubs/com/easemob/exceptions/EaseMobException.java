// Stand-in for the Easemob 2.x chat SDK's EaseMobException: the checked exception its calls throw,
// e.g. EMMessage.getStringAttribute for a missing attribute.
package com.easemob.exceptions;

public class EaseMobException extends Exception {

    private static final long serialVersionUID = 1L;

    public EaseMobException(String message) {
        super(message);
    }
}
