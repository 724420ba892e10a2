/*
 * A Gson ExclusionStrategy that filters by field annotation only; classes are never skipped as a
 * whole.
 */
package com.elbevio.jazhanghui.teacher.json;

import com.google.gson.ExclusionStrategy;
import com.google.gson.FieldAttributes;

/**
 * 序列化/反序列化时跳过带有{@link GsonExclude}注解的字段
 */
public class GsonExclusionStrategy implements ExclusionStrategy {

    @Override
    public boolean shouldSkipField(FieldAttributes f) {
        // Only the presence of GsonExclude matters; the field's type and modifiers are not looked
        // at.
        return f.getAnnotation(GsonExclude.class) != null;
    }

    @Override
    public boolean shouldSkipClass(Class<?> clazz) {
        return false;
    }
}
