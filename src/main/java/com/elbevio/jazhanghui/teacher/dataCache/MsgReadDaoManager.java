package com.elbevio.jazhanghui.teacher.dataCache;

import com.j256.ormlite.dao.Dao;
import com.j256.ormlite.support.ConnectionSource;
import com.j256.ormlite.table.DatabaseTableConfig;

import java.sql.SQLException;
import java.util.HashMap;
import java.util.Map;
import java.util.WeakHashMap;

/**
 * Creates the DAOs of the message_read* tables. ORMLite's DaoManager keeps one DAO per class, but
 * MessageRead is stored in many tables (one per uuid suffix), so DAOs are cached here per
 * connection source and table name.
 */
public class MsgReadDaoManager {

    private static final Map<ConnectionSource, Map<String, Dao<MessageRead, Integer>>> daoCache =
            new WeakHashMap<ConnectionSource, Map<String, Dao<MessageRead, Integer>>>();

    /**
     * Synchronized because both get-then-put steps must not interleave, or one table could get two
     * DAOs.
     */
    public static synchronized Dao<MessageRead, Integer> createDao(ConnectionSource connectionSource,
                                                                   DatabaseTableConfig<MessageRead> tableConfig)
            throws SQLException {
        // Another user's database has its own connection source, hence its own DAOs.
        Map<String, Dao<MessageRead, Integer>> tables = daoCache.get(connectionSource);
        if (tables == null) {
            tables = new HashMap<String, Dao<MessageRead, Integer>>();
            daoCache.put(connectionSource, tables);
        }
        // The table name alone is the key, so two configs with the same name share one DAO.
        Dao<MessageRead, Integer> dao = tables.get(tableConfig.getTableName());
        if (dao == null) {
            dao = new MessageReadDaoImpl(connectionSource, tableConfig);
            tables.put(tableConfig.getTableName(), dao);
        }
        return dao;
    }
}
