/*
 * Caches people and classes for lookup in one SQLite table of rows holding a user_id text key, a
 * name, an integer type and an avatar. Reads go through getUserInfos for a batch of ids and
 * getUserInfo for one id. Writes go through four synchronized upsert methods, each updating by
 * user_id and inserting when no row changed, inside one transaction. user_id carries no unique
 * constraint; the update-before-insert order is what keeps one row per id. The schema exists only
 * in createTbale, and any version change drops and rebuilds the table.
 */
package com.elbevio.jazhanghui.teacher.db;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.networkbench.agent.impl.instrumentation.NBSSQLiteInstrumentation;
import com.elbevio.jazhanghui.teacher.dto.ClassBean;
import com.elbevio.jazhanghui.teacher.dto.StudentBean;
import com.elbevio.jazhanghui.teacher.dto.XESContact;

import java.util.ArrayList;
import java.util.List;

@NBSInstrumented
public class StudentDatabaseHelper extends SQLiteOpenHelper {
	public static final String DB_NAME = "users.db";
	public static final String TABLE_NAME = "users";
	/**
	 * Raising this makes SQLiteOpenHelper call onUpgrade, which discards every cached row rather
	 * than migrating it.
	 */
	public static final int DB_version = 2;

	public static final String ID = "_id";
	public static final String USER_ID = "user_id";
	public static final String USER_NAME = "name";
	public static final String USER_TYPE = "type";
	public static final String USER_AVATAR = "avatar";

	/**
	 * These indexes follow the column order of projections and of the CREATE TABLE statement; both
	 * SELECT * and the projection query rely on it, so adding or reordering a column means
	 * changing all three together.
	 */
	public static final int CLUM_ID = 0;
	public static final int CLUM_USER_ID = 1;
	public static final int CLUM_USER_NAME = 2;
	public static final int CLUM_USER_TYPE = 3;
	public static final int CLUM_USER_AVATAR = 4;

	public static String[] projections = new String[]{ID, USER_ID, USER_NAME, USER_TYPE, USER_AVATAR};

	public StudentDatabaseHelper(Context context) {
		// The null cursor factory selects default cursors; SQLiteOpenHelper opens the file and
		// runs onCreate or onUpgrade lazily, on the first getReadableDatabase or
		// getWritableDatabase call.
		super(context, DB_NAME, null, DB_version);
	}

	@Override
	public void onCreate(SQLiteDatabase db) {
		createTbale(db);
	}

	@Override
	public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
		// The drop has to come first because the CREATE TABLE statement has no IF NOT EXISTS and
		// would fail on the old table.
		dropTable(db);
		createTbale(db);
	}

	/**
	 * An SQLException here is printed and swallowed, so onCreate returns normally even when no
	 * table was made.
	 */
	private void createTbale(SQLiteDatabase db) {
		try {
			if (! (db instanceof  SQLiteDatabase)) {
				db.execSQL("CREATE TABLE "
						+ TABLE_NAME
						+ " ("
						+ ID
						+ " INTEGER PRIMARY KEY AUTOINCREMENT, "
						+ USER_ID + " TEXT, "
						+ USER_NAME + " TEXT, "
						+ USER_TYPE + " INTEGER, "
						+ USER_AVATAR + " TEXT" +
						"); ");
			} else {
				NBSSQLiteInstrumentation.execSQL(db, "CREATE TABLE "
						+ TABLE_NAME
						+ " ("
						+ ID
						+ " INTEGER PRIMARY KEY AUTOINCREMENT, "
						+ USER_ID + " TEXT, "
						+ USER_NAME + " TEXT, "
						+ USER_TYPE + " INTEGER, "
						+ USER_AVATAR + " TEXT" +
						"); ");
			}
				
		} catch (SQLException e) {
			e.printStackTrace();
		}
	}

	/**
	 * Unlike createTbale, a failure here is rethrown, so a failed drop aborts onUpgrade before the
	 * create runs.
	 */
	private void dropTable(SQLiteDatabase db) {
		try {
			if (! (db instanceof  SQLiteDatabase)){
				db.execSQL("DROP TABLE IF EXISTS " + TABLE_NAME);
			}else{
				NBSSQLiteInstrumentation.execSQL(db,"DROP TABLE IF EXISTS " + TABLE_NAME);
			}
		} catch (SQLException e) {
			throw e;
		}
	}

	/**
	 * Binds every id as a query argument under one IN clause, e.g. {"a","b"} gives "WHERE user_id
	 * IN (?,?)". Rows come back in table order, not argument order, and ids with no row are simply
	 * missing. An empty array throws from makePlaceholders; the result is null when the database
	 * is not open.
	 */
	public List<XESContact> getUserInfos(String[] usersids) {
		SQLiteDatabase db = getReadableDatabase();
		if (db.isOpen()) {
			String sql = "SELECT * FROM " + TABLE_NAME + " WHERE " + USER_ID + " IN (" + makePlaceholders(usersids.length) + ")";
			Cursor c;
			if (! (db instanceof SQLiteDatabase)){
				c = db.rawQuery(sql, usersids);
			}else{
				c = NBSSQLiteInstrumentation.rawQuery(db, sql, usersids);
			}
			if (c != null) {
				List<XESContact> contacts = new ArrayList<XESContact>();
				while (c.moveToNext()) {
					XESContact con = new XESContact();
					con.name = c.getString(CLUM_USER_NAME);
					con.avatar = c.getString(CLUM_USER_AVATAR);
					con.id = c.getString(CLUM_USER_ID);
					con.type = c.getInt(CLUM_USER_TYPE);
					contacts.add(con);
				}

				c.close();
				return contacts;
			}
		}
		return null;
	}

	/**
	 * Builds len question marks joined by commas, so len*2-1 characters fit exactly: 3 gives
	 * "?,?,?", 5 characters. A len below 1 throws instead of returning an empty list.
	 */
	String makePlaceholders(int len) {
		if (len < 1) {
			throw new RuntimeException("No placeholders");
		} else {
			StringBuilder sb = new StringBuilder(len * 2 - 1);
			sb.append("?");

			for(int i = 1; i < len; ++i) {
				sb.append(",?");
			}

			return sb.toString();
		}
	}

	/**
	 * The loop writes into the same object on every row, so with duplicate ids the last row wins.
	 * With no match it returns a new XESContact whose fields keep their defaults, not null; null
	 * comes only when the database is not open or the cursor is null.
	 */
	public XESContact getUserInfo(String id) {
		SQLiteDatabase db = getReadableDatabase();
		if (db.isOpen()) {
			String where = USER_ID + "= ?";
			String[] whereArgs = new String[]{String.valueOf(id)};
			Cursor c;
			if (! (db instanceof  SQLiteDatabase)){
				c = db.query(TABLE_NAME, projections, where, whereArgs, null, null, null);
			}else{
				c = NBSSQLiteInstrumentation.query(db, TABLE_NAME, projections, where, whereArgs, null, null, null);
			}
			if (c != null) {
				XESContact contact = new XESContact();
				while (c.moveToNext()) {
					contact.name = c.getString(CLUM_USER_NAME);
					contact.avatar = c.getString(CLUM_USER_AVATAR);
					contact.id = c.getString(CLUM_USER_ID);
					contact.type = c.getInt(CLUM_USER_TYPE);
				}

				c.close();
				return contact;
			}
		}
		return null;
	}
	
	/**
	 * Each student updates the row whose user_id equals its studentId, keeping the bean's own
	 * type. The whole list runs in one transaction: an SQLException is printed,
	 * setTransactionSuccessful is skipped, and endTransaction rolls back every row. Being
	 * synchronized, upserts through this helper instance never interleave.
	 */
	public synchronized void insertOrUpdateUserList(List<StudentBean> users) {
		SQLiteDatabase db = getWritableDatabase();
		try {
			db.beginTransaction();
			for (StudentBean user : users) {
				ContentValues cv = new ContentValues();
				cv.put(USER_ID, user.studentId);
				cv.put(USER_NAME, user.name);
				cv.put(USER_TYPE, user.type);
				cv.put(USER_AVATAR, user.avatarUrl);
				String where = USER_ID + "=?";
				String[] whereArgs = new String[]{String.valueOf(user.studentId)};
				int i;
				if (! (db instanceof  SQLiteDatabase)){
					i = db.update(TABLE_NAME, cv, where, whereArgs);
				}else{
					i = NBSSQLiteInstrumentation.update(db, TABLE_NAME, cv, where, whereArgs);
				}
				// Zero updated rows means no row exists for this id yet, so the same values are
				// inserted; a duplicate id later in the list then hits the update path.
				if (i == 0) {
					if (! (db instanceof  SQLiteDatabase)){
						db.insert(TABLE_NAME, null, cv);
					}else{
						NBSSQLiteInstrumentation.insert(db, TABLE_NAME, null, cv);
					}
				}
				
			}
			
			// Reached only after every row succeeded; without it endTransaction rolls the batch
			// back.
			db.setTransactionSuccessful();
		} catch (SQLException e) {
			e.printStackTrace();
		} finally {
			db.endTransaction();
		}
	}
	
	/**
	 * Classes are stored as type 1 rows with an empty avatar and classId as the user_id, so class
	 * ids share one key space with the people rows.
	 */
	public synchronized void insertOrUpdateClassList(List<ClassBean> users) {
		SQLiteDatabase db = getWritableDatabase();
		try {
			db.beginTransaction();
			for (ClassBean user : users) {
				ContentValues cv = new ContentValues();
				cv.put(USER_ID, user.classId);
				cv.put(USER_NAME, user.className);
				cv.put(USER_TYPE, 1);
				cv.put(USER_AVATAR, "");
				String where = USER_ID + "=?";
				String[] whereArgs = new String[]{String.valueOf(user.classId)};
				int i;
				if (! (db instanceof  SQLiteDatabase)){
					i = db.update(TABLE_NAME, cv, where, whereArgs);
				}else{
					i = NBSSQLiteInstrumentation.update(db, TABLE_NAME, cv, where, whereArgs);
				}
				if (i == 0) {
					if (! (db instanceof  SQLiteDatabase)){
						db.insert(TABLE_NAME, null, cv);
					}else{
						NBSSQLiteInstrumentation.insert(db, TABLE_NAME, null, cv);
					}
				}
				
			}
			
			db.setTransactionSuccessful();
		} catch (SQLException e) {
			e.printStackTrace();
		} finally {
			db.endTransaction();
		}
	}
	
	/**
	 * Contacts are stored as type 2 rows, whatever type the XESContact carries, with its id as the
	 * user_id.
	 */
	public synchronized void insertOrUpdateContactList(List<XESContact> users) {
		SQLiteDatabase db = getWritableDatabase();
		try {
			
			db.beginTransaction();
			for (XESContact user : users) {
				ContentValues cv = new ContentValues();
				cv.put(USER_ID, user.id);
				cv.put(USER_NAME, user.name);
				cv.put(USER_TYPE, 2);
				cv.put(USER_AVATAR, user.avatar);
				String where = USER_ID + "=?";
				String[] whereArgs = new String[]{String.valueOf(user.id)};
				int i;
				if (! (db instanceof  SQLiteDatabase)){
					i = db.update(TABLE_NAME, cv, where, whereArgs);
				}else{
					i = NBSSQLiteInstrumentation.update(db, TABLE_NAME, cv, where, whereArgs);
				}
				if (i == 0) {
					if (! (db instanceof  SQLiteDatabase)){
						db.insert(TABLE_NAME, null, cv);
					}else{
						NBSSQLiteInstrumentation.insert(db, TABLE_NAME, null, cv);
					}
				}
			}

			db.setTransactionSuccessful();
		} catch (SQLException e) {
			e.printStackTrace();
		} finally {
			db.endTransaction();
		}
	}
	
	/**
	 * Upserts one row in its own transaction; failures are printed and rolled back the same way as
	 * in the list methods.
	 */
	public synchronized void insertOrUpdateUserInfo(String id, String name, String avatar, int type) {
		SQLiteDatabase db = getWritableDatabase();
		try {
			db.beginTransaction();
			ContentValues cv = new ContentValues();
			cv.put(USER_ID, id);
			cv.put(USER_NAME, name);
			// A type of 0 or below is left out of the values, so an update keeps the stored type,
			// e.g. type 0 on a row holding 2 leaves it 2, and an insert leaves the column empty.
			if (type > 0) {
				cv.put(USER_TYPE, type);
			}
			cv.put(USER_AVATAR, avatar);
			String where = USER_ID + "=?";
			String[] whereArgs = new String[]{String.valueOf(id)};
			int i;
			if (! (db instanceof  SQLiteDatabase)){
				i = db.update(TABLE_NAME, cv, where, whereArgs);
			}else{
				i = NBSSQLiteInstrumentation.update(db, TABLE_NAME, cv, where, whereArgs);
			}
			if (i == 0) {
				if (! (db instanceof  SQLiteDatabase)){
					db.insert(TABLE_NAME, null, cv);
				}else{
					NBSSQLiteInstrumentation.insert(db, TABLE_NAME, null, cv);
				}
			}
			
			db.setTransactionSuccessful();
		} catch (SQLException e) {
			e.printStackTrace();
		} finally {
			db.endTransaction();
		}
	}
}
