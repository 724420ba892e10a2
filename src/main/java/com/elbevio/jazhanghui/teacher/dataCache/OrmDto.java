/*
 * Empty Serializable base type, with serialVersionUID fixed at 1 instead of computed from the
 * class.
 */
package com.elbevio.jazhanghui.teacher.dataCache;

import java.io.Serializable;

public class OrmDto implements Serializable {
    private static final long serialVersionUID = 1L;
}
