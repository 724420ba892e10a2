/*
 * An empty common base for the data support classes; it adds no state and no behavior.
 */
package com.elbevio.jazhanghui.teacher.correct.model.datasupport;

public abstract class BaseDataSupport {
}
