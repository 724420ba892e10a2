/*
 * DAO for MessageRead rows. It is built only from a table config, which carries the table name
 * chosen at runtime.
 */
package com.elbevio.jazhanghui.teacher.dataCache;

import com.j256.ormlite.dao.BaseDaoImpl;
import com.j256.ormlite.support.ConnectionSource;
import com.j256.ormlite.table.DatabaseTableConfig;

import java.sql.SQLException;

public class MessageReadDaoImpl extends BaseDaoImpl<MessageRead, Integer> {

    public MessageReadDaoImpl(
            ConnectionSource connectionSource,
            DatabaseTableConfig<MessageRead> tableConfig)
            throws SQLException {
        super(connectionSource, tableConfig);
    }
}
