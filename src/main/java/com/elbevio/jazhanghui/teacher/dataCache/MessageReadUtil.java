/*
 * Stores message read receipts in tables named "message_read" plus an index, one table per index,
 * inside the current user's database. Callers pass that index to addMessage or the query methods.
 * getDao turns the index into a table: on first use it creates the table with raw SQL and caches a
 * DAO for it until the user's helper changes. After each successful write, a registered watcher is
 * told which team's reads changed. A missing helper or DAO and failed queries come back as null or
 * as a silent skip.
 */
package com.elbevio.jazhanghui.teacher.dataCache;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.util.Log;

import com.j256.ormlite.android.DatabaseTableConfigUtil;
import com.j256.ormlite.dao.Dao;
import com.j256.ormlite.table.DatabaseTableConfig;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.networkbench.agent.impl.instrumentation.NBSSQLiteInstrumentation;
import com.elbevio.jazhanghui.teacher.yunxin.customnotification.TeamReadChangeWatcher;

import java.sql.SQLException;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

@NBSInstrumented
public class MessageReadUtil {

    private final static String PREFIX = "message_read";

    private static MessageReadUtil instance;
    /**
     * DAOs keyed by full table name. They belong only to the helper held in mHelper.
     */
    private Map<String, Dao<MessageRead, Integer>> mDaoMap = new HashMap<String, Dao<MessageRead, Integer>>();
    private OrmDBHelper mHelper;
    private TeamReadChangeWatcher watcher;

    public static MessageReadUtil getInstance() {
        if (instance == null) {
            instance = new MessageReadUtil();
        }
        return instance;
    }

    public MessageReadUtil() {
        // The helper is null when no user id is set, which makes getDao return null.
        mHelper = OrmDBHelper.getHelper();
    }

    /**
     * Returns null when there is no helper or DAO creation fails; only successful DAOs are cached.
     * The helper is the signed-in user's; when it changes, the DAOs of the previous one are dropped.
     */
    private Dao<MessageRead, Integer> getDao(String tableNameLastIndex) {
        Dao<MessageRead, Integer> dao = null;
        // Called on every getDao call, and each call also increments that helper's usage counter.
        // Comparing by reference detects a user switch: a new helper instance drops all cached
        // DAOs.
        OrmDBHelper helper = OrmDBHelper.getHelper();
        if (helper != mHelper) {
            mHelper = helper;
            mDaoMap.clear();
        }
        if (mHelper != null) {
            // Index "3" gives table "message_read3".
            String tableName = PREFIX + tableNameLastIndex;
            if (mDaoMap.containsKey(tableName)) {
                return mDaoMap.get(tableName);
            }
            try {
                DatabaseTableConfig<MessageRead> tableConfig = DatabaseTableConfigUtil
                        .fromClass(mHelper.getConnectionSource(), MessageRead.class);
                tableConfig.setTableName(tableName);

                // The table must exist before the DAO reads or writes it. Raw SQL is used because
                // the table name is only known here.
                createTableIfNotExist(tableName);

                dao = MsgReadDaoManager.createDao(mHelper.getConnectionSource(),
                        tableConfig);
            } catch (SQLException e) {
                e.printStackTrace();
            }
            // Only working DAOs are cached, so a failed creation is tried again on the next call.
            if (null != dao) {
                mDaoMap.put(tableName, dao);
            }
        }
        return dao;
    }

    private void createTableIfNotExist(String tableName) {
        if (!isTableExist(tableName)) {
            // The columns mirror MessageRead's fields. Every column except teamId is NOT NULL, so
            // a receipt with a null messageId, studentId or isRead cannot be inserted.
            String createTbSql = "CREATE TABLE " + tableName
                    + " (keyId VARCHAR(255) PRIMARY KEY NOT NULL,"
                    + "messageId VARCHAR(255) NOT NULL, "
                    + "studentId VARCHAR(255) NOT NULL,"
                    + "isRead VARCHAR(255) NOT NULL,"
                    + "teamId VARCHAR(255))";

            SQLiteDatabase database = mHelper.getWritableDatabase();
            NBSSQLiteInstrumentation.execSQL(database,createTbSql);

            // Queries again only to log whether the table now exists.
            Log.d("msgread_debug", "isTableExist(tableName):" + isTableExist(tableName));
        }
    }

    /**
     * Counts sqlite_master entries of type table with the trimmed name. Any exception gives false,
     * and the cursor is closed in every case.
     */
    private boolean isTableExist(String tableName) {
        boolean result = false;
        if (tableName == null) {
            return false;
        }
        Cursor cursor = null;
        try {
            // table name is bound as a parameter
            String sql = "select count(*)  from Sqlite_master  where type ='table' and name =? ";
            SQLiteDatabase database = mHelper.getReadableDatabase();
            cursor = NBSSQLiteInstrumentation.rawQuery(database, sql, new String[]{tableName.trim()});
            if (cursor.moveToNext()) {
                int count = cursor.getInt(0);
                if (count > 0) {
                    result = true;
                }
            }

        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
        return result;
    }

    public void addMessage(MessageRead message, String lastIndex) {
        // A null DAO means there is nothing to write to, so the message is skipped.
        Dao<MessageRead, Integer> dao = getDao(lastIndex);
        if (dao == null) {
            return;
        }

        try {
            // Overwrites an existing receipt with the same keyId. The watcher is told only after
            // the write succeeds, because an exception skips that step.
            dao.createOrUpdate(message);

            if (null != watcher) {
                watcher.updateReaded(message.teamId);
            }
        } catch (SQLException e) {
            e.printStackTrace();
        }
    }

    public List<MessageRead> getAllMessage(String lastIndex, String messageId) {
        Dao<MessageRead, Integer> dao = getDao(lastIndex);

        List<MessageRead> messageReads = null;
        if (dao == null) {
            return messageReads;
        }
        try {
            // Returns every receipt for the message, whatever its read state. Returns null when
            // there is no DAO or on SQLException.
            messageReads = dao.queryForEq("messageId", messageId);
        } catch (SQLException e) {
            e.printStackTrace();
        }
        return messageReads;
    }

    /**
     * 读取某消息 已读的数量
     */
    public List<MessageRead> getReadCountMessage(String lastIndex,
                                                 String messageId, String isRead) {
        // The count is the size of the returned list: the rows whose messageId and isRead both
        // equal the arguments as strings.
        Dao<MessageRead, Integer> dao = getDao(lastIndex);
        Map<String, Object> map = new HashMap<String, Object>();
        map.put("messageId", messageId);
        map.put("isRead", isRead);

        List<MessageRead> messageReads = null;
        if (dao == null) {
            return messageReads;
        }
        try {
            messageReads = dao.queryForFieldValues(map);
        } catch (SQLException e) {
            e.printStackTrace();
        }
        return messageReads;
    }

    /**
     * Only one watcher is held. A later call replaces it, and passing null stops notifications.
     */
    public void setTeamReadChangeWatcher(TeamReadChangeWatcher w) {
        watcher = w;
    }

}
