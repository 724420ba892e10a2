/*
 * Callback that receives edited text plus the start and length of a change.
 */
package com.elbevio.jazhanghui.teacher.yunxin.im.input;

import android.text.Editable;

public  interface MessageEditWatcher {
    public void afterTextChanged(Editable editable,int start,int length);
}
