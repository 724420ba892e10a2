/*
 * Gives parsers the selected area: getAirCode reads the "selected_city" entry of the "cache"
 * key-value store and returns its area, or null when that entry is absent or not an AreaItem.
 */
package com.elbevio.jazhanghui.teacher.parser;

import com.elbevio.jazhanghui.teacher.dataCache.OrmDBHelper;
import com.elbevio.jazhanghui.teacher.dto.AreaItem;

public class BaseHttpParser {
    protected String getAirCode() {
        Object obj = OrmDBHelper.getHelper("cache")
                .getKvStoreDao()
                .get("selected_city");

        if(obj instanceof AreaItem) {
            return ((AreaItem) obj).area;
        }

        return null;
    }
}
