/*
 * Common contract for data loaders. Callers use dispose to signal that they no longer want a
 * loader's results.
 */
package com.elbevio.jazhanghui.teacher.correct.model.dataaction;

public interface BaseDataAction {

    void dispose();
}
