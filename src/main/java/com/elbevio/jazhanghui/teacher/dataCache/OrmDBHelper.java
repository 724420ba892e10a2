/*
 * Opens one SQLite database per user, named from the user id, and shares a single helper that
 * callers get through getHelper. Each getHelper call increments a static usage counter, and each
 * close decrements it. Only when the count reaches zero is the database closed, the cached DAOs
 * dropped and the shared helper cleared. Table configs come from the raw ormlite_config resource;
 * onCreate builds all six tables, and onUpgrade adds only the contact table.
 */
package com.elbevio.jazhanghui.teacher.dataCache;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

import com.j256.ormlite.android.apptools.OrmLiteSqliteOpenHelper;
import com.j256.ormlite.dao.Dao;
import com.j256.ormlite.support.ConnectionSource;
import com.j256.ormlite.table.TableUtils;
import com.elbevio.jazhanghui.teacher.activity.JzhApplication;
import com.elbevio.jazhanghui.teacher.activity.R;
import com.elbevio.jazhanghui.teacher.utils.StringUtil;
import com.elbevio.jazhanghui.teacher.utils.XESUserInfo;

import java.sql.SQLException;
import java.util.concurrent.atomic.AtomicInteger;

public class OrmDBHelper extends OrmLiteSqliteOpenHelper {

    public static final String AUTHORITY = "com.jiazhanghui.blog";
    private static final String TAG = "loaddao";

    /**
     * Schema version. Raising it runs onUpgrade on existing databases.
     */
    private static final int version = 9;
    /**
     * Static, so it is shared by every helper instance rather than kept per instance.
     */
    private static final AtomicInteger usageCounter = new AtomicInteger(0);

    private static OrmDBHelper helper = null;
    private DaoKVStore kvstoreDao;
    private DaoQuestionInfo questionInfodao;
    private DaoCharts chartsDao;
    private DaoChart chartDao;
    private Dao<TabContact, String> contactDao;
    private DaoMessage messageDao;
    private Context mContext;

    public static OrmDBHelper getHelper() {
        // Uses the signed-in user's id. A missing or empty id gives null and does not count as a
        // use.
        String userId = XESUserInfo.getInstance().userId;
        if (!StringUtil.isNullOrEmpty(userId)) {
            return getHelper(JzhApplication.context, userId);
        } else {
            return null;
        }
    }

    public static OrmDBHelper getHelper(String userId) {
        return getHelper(JzhApplication.context, userId);
    }

    public static synchronized OrmDBHelper getHelper(Context context, String userId) {
        if (helper == null) {
            helper = new OrmDBHelper(context, userId);
        } else {
            // The current user is read from the database name as the text before the first
            // underscore: "42_jiazhanghui_orm.db" gives "42". A different id replaces the shared
            // helper with a new one for that user's database; the previous instance is not closed
            // here.
            String name = helper.getDatabaseName();
            if (name != null && userId != null) {
                String userIdDB = name.substring(0, name.indexOf("_"));
                if (!userId.equals(userIdDB)) {
                    helper = new OrmDBHelper(context, userId);
                }
            }
        }
        // Counted on every return, including when a new helper was just built.
        usageCounter.incrementAndGet();
        return helper;
    }

    /**
     * Decrements through close, then clears the shared helper whether or not the count reached
     * zero. The next getHelper therefore builds a new helper.
     */
    public static synchronized void release() {
        if (helper != null) {
            helper.close();
            helper = null;
        }
    }

    public static synchronized void forceRelease() {
        if (helper != null) {
            // Setting the count to 1 makes the following close bring it to 0, so the database
            // closes however many uses are still open.
            usageCounter.set(1);
            helper.close();
        }
    }

    @Override
    public void close() {
        // Only the last release closes the database; earlier calls just decrement. The counter is
        // shared, so it counts uses across all helper instances.
        if (usageCounter.decrementAndGet() == 0) {
            super.close();
            this.kvstoreDao = null;
            this.questionInfodao = null;
            this.chartDao = null;
            this.chartsDao = null;
            this.contactDao = null;
            this.messageDao = null;
            helper = null;
        }
    }

    private OrmDBHelper(Context context, String userId) {
        // Giving the config resource id makes ORMLite read table configs from that raw file
        // instead of from annotations at runtime.
        super(context, userId + "_jiazhanghui_orm.db", null, version,
                R.raw.ormlite_config);
        mContext = context;
    }

    @Override
    public void onCreate(SQLiteDatabase sqliteDatabase,
                         ConnectionSource connectionSource) {
        // Tables are created in this order. An exception stops the remaining ones and is only
        // printed, so later tables are left missing.
        try {
            TableUtils.createTableIfNotExists(connectionSource, TabKVStore.class);
            TableUtils.createTableIfNotExists(connectionSource, TabJzhQuestionInfo.class);
            TableUtils.createTableIfNotExists(connectionSource, TabCharts.class);
            TableUtils.createTableIfNotExists(connectionSource, TabChart.class);
            TableUtils.createTableIfNotExists(connectionSource, TabContact.class);
            TableUtils.createTableIfNotExists(connectionSource, TabMessage.class);
        } catch (SQLException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onUpgrade(SQLiteDatabase sqliteDatabase, ConnectionSource connectionSource, int oldVersion, int newVersion) {
        // Any upgrade from below 9 adds the contact table; no other tables change.
        if (oldVersion < 9 && newVersion >= 9) {
            try {
                TableUtils.createTableIfNotExists(connectionSource, TabContact.class);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    public DaoKVStore getKvStoreDao() {
        if (kvstoreDao == null) {
            try {
                // The cast works only if the ORM builds this table's DAO as DaoKVStore, as its
                // table configuration sets. A failed lookup leaves the field null, and the next
                // call tries again; the other getters behave the same way.
                kvstoreDao = (DaoKVStore) getDao(TabKVStore.class);
            } catch (SQLException e) {
                e.printStackTrace();
            }
        }
        return kvstoreDao;
    }

    public DaoQuestionInfo getQuestionInfoDao() {
        if (questionInfodao == null) {
            try {
                questionInfodao = (DaoQuestionInfo) getDao(TabJzhQuestionInfo.class);
            } catch (SQLException e) {
                e.printStackTrace();
            }
        }
        return questionInfodao;
    }

    public DaoCharts getChartsDao() {
        if (chartsDao == null) {
            try {
                chartsDao = (DaoCharts) getDao(TabCharts.class);
            } catch (SQLException e) {
                e.printStackTrace();
            }
        }
        return chartsDao;
    }

    public DaoChart getChartDao() {
        if (chartDao == null) {
            try {
                chartDao = (DaoChart) getDao(TabChart.class);
            } catch (SQLException e) {
                e.printStackTrace();
            }
        }
        return chartDao;
    }

    public Dao<TabContact, String> getContactDao() {
        if (contactDao == null) {
            try {
                contactDao = getDao(TabContact.class);
            } catch (SQLException e) {
                e.printStackTrace();
            }
        }
        return contactDao;
    }

    public DaoMessage getMessageDao() {
        if (messageDao == null) {
            try {
                messageDao = (DaoMessage) getDao(TabMessage.class);
            } catch (SQLException e) {
                e.printStackTrace();
            }
        }
        return messageDao;
    }
}
