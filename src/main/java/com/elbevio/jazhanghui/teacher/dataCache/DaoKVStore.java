/*
 * Key-value cache over one table. Values are turned into bytes with Java serialization, stored
 * under a string key in col_key, and read back by deserializing the first row found for that key.
 * Each put deletes every row with the key before inserting, so a key holds one value after a
 * successful put. All storage and serialization errors are printed and swallowed, and readers then
 * see null.
 */
package com.elbevio.jazhanghui.teacher.dataCache;

import com.j256.ormlite.dao.BaseDaoImpl;
import com.j256.ormlite.stmt.DeleteBuilder;
import com.j256.ormlite.stmt.QueryBuilder;
import com.j256.ormlite.support.ConnectionSource;
import com.j256.ormlite.table.DatabaseTableConfig;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.List;

public class DaoKVStore extends BaseDaoImpl<TabKVStore, String> {

    public DaoKVStore(Class<TabKVStore> dataClass) throws SQLException {
        super(dataClass);
    }

    public DaoKVStore(ConnectionSource connectionSource, Class<TabKVStore> dataClass)
            throws SQLException {
        super(connectionSource, dataClass);
    }

    public DaoKVStore(ConnectionSource connectionSource, DatabaseTableConfig<TabKVStore> tableConfig)
            throws SQLException {
        super(connectionSource, tableConfig);
    }

    /**
     * Serializes the list, then stores the bytes through the byte-array overload.
     */
    public void put(String key, ArrayList<String> obj) {
        try {
            byte[] bytes = serialize(obj);
            put(key, bytes);
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    /**
     * Stores the bytes as given, without serializing them, so get can read them back only if they
     * already form a Java serialization stream. The delete and the create run as two statements;
     * if create fails, the key is left with no row.
     */
    public void put(String key, byte[] object) {
        TabKVStore data = new TabKVStore();
        data.byteData = object;
        data.name = key;
        try {
            DeleteBuilder<TabKVStore, String> db = deleteBuilder();
            db.where().eq("col_key", key);
            db.delete();
            create(data);
        } catch (SQLException e) {
            e.printStackTrace();
        }
    }

    /**
     * Uses the same delete-then-create as the byte-array overload, but serializes first. A
     * serialization failure stops before the delete, so the old value stays.
     */
    public void put(String key, Object object) {
        try {
            TabKVStore data = new TabKVStore();
            data.byteData = serialize(object);
            data.name = key;
            DeleteBuilder<TabKVStore, String> db = deleteBuilder();
            db.where().eq("col_key", key);
            db.delete();
            create(data);
        } catch (SQLException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    /**
     * Removes every row with the key. A key that is not present changes nothing.
     */
    public void deleteByKey(String key) {
        try {
            DeleteBuilder<TabKVStore, String> db = deleteBuilder();
            db.where().eq("col_key", key);
            db.delete();
        } catch (SQLException e) {
            e.printStackTrace();
        }
    }

    /**
     * Returns null when no row has the key, or when reading or deserializing fails.
     */
    public Object get(String key) {
        Object object = null;
        try {
            QueryBuilder<TabKVStore, String> qb = queryBuilder();
            TabKVStore data = qb.where().eq("col_key", key).queryForFirst();
            if (data != null) {
                object = deserialize(data.byteData);
            }
        } catch (SQLException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        } catch (ClassNotFoundException e) {
            e.printStackTrace();
        }
        return object;
    }

    /**
     * Takes the first matching row. A stored value that is not an ArrayList makes the cast throw
     * ClassCastException, which is not caught here. The element type is not checked.
     */
    public ArrayList<String> getArrayListString(String key) {
        try {
            List<TabKVStore> res = queryBuilder().where().eq("col_key", key).query();
            if (res != null && res.size() > 0) {
                TabKVStore data = res.get(0);
                Object object = deserialize(data.byteData);
                return (ArrayList<String>) (object);
            }
        } catch (SQLException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        } catch (ClassNotFoundException e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * Writes obj as one Java serialization stream and returns its bytes. obj and everything it
     * refers to must be Serializable, or an IOException is thrown.
     */
    public static byte[] serialize(Object obj) throws java.io.IOException {
        ByteArrayOutputStream bos = new ByteArrayOutputStream();
        ObjectOutputStream oos = new ObjectOutputStream(bos);
        oos.writeObject(obj);
        return bos.toByteArray();
    }

    /**
     * Reverses serialize. ClassNotFoundException is thrown when the stored object's class cannot
     * be loaded.
     */
    public static Object deserialize(byte[] data) throws IOException, ClassNotFoundException {
        ByteArrayInputStream bais = new ByteArrayInputStream(data);
        ObjectInputStream ois = new ObjectInputStream(bais);
        return ois.readObject();
    }
}
