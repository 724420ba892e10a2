/*
 * ORMLite DAO over the message_list table that keeps an ordered contact list, one TabMessage row
 * per userId with a sort position. getMessageList reads the rows as XESContact objects in
 * ascending sort order. The reSortAndInsertContacts overloads move one contact to the front of
 * that list and rewrite every row through insert(List), so each sort value ends up equal to the
 * contact's new index. SQLExceptions are printed and swallowed, so callers see null, false or no
 * effect instead.
 */
package com.elbevio.jazhanghui.teacher.dataCache;

import android.content.Context;

import com.j256.ormlite.dao.BaseDaoImpl;
import com.j256.ormlite.stmt.QueryBuilder;
import com.j256.ormlite.support.ConnectionSource;
import com.j256.ormlite.table.DatabaseTableConfig;
import com.elbevio.jazhanghui.teacher.db.StudentDatabaseHelper;
import com.elbevio.jazhanghui.teacher.dto.XESContact;
import com.elbevio.jazhanghui.teacher.utils.StringUtil;

import java.sql.SQLException;
import java.util.ArrayList;
import java.util.List;

public class DaoMessage extends BaseDaoImpl<TabMessage, String> {
	private static final String TAG = DaoMessage.class.getSimpleName();
	/**
	 * The three constructors only pass through to BaseDaoImpl; ORMLite instantiates this class
	 * because TabMessage names it as its daoClass.
	 */
	public DaoMessage(Class<TabMessage> dataClass) throws SQLException {
		super(dataClass);
	}

	public DaoMessage(ConnectionSource connectionSource, Class<TabMessage> dataClass) throws SQLException {
		super(connectionSource, dataClass);
	}

	public DaoMessage(ConnectionSource connectionSource, DatabaseTableConfig<TabMessage> tableConfig) throws SQLException {
		super(connectionSource, tableConfig);
	}

	/**
	 * 插入
	 * @param contact
	 * @param sort
	 */
	public void insert(XESContact contact, int sort){
		// A null contact or empty id is skipped silently, since the id becomes the row's primary
		// key.
		if(contact == null || StringUtil.isNullOrEmpty(contact.id)){
			return;
		}

		try {
			TabMessage tabMessage = new TabMessage(contact, sort);
			// userId is the id column, so an existing row for the same contact is overwritten with
			// the new name, avatar and sort.
			createOrUpdate(tabMessage);
		} catch (SQLException e) {
			e.printStackTrace();
		}
	}

	/**
	 * 插入
	 * @param list
	 */
	public void insert(List<XESContact> list){
		if(list == null){
			return;
		}

		// The list position becomes the sort value, so the first contact gets 0, the next 1 and so
		// on; the single-item insert skips null entries.
		for (int i=0; i<list.size(); i++){
			XESContact contact = list.get(i);
			insert(contact, i);
		}
	}

	/**
	 * 删除
	 */
	public void delete(String userId){
		if(StringUtil.isNullOrEmpty(userId)){
			return;
		}

		try {
			// The key is the userId column, so this removes that contact's row.
			deleteById(userId);
		} catch (SQLException e) {
			e.printStackTrace();
		}
	}

	/**
	 * 获取消息联系人列表
	 * @return
	 */
	public List<XESContact> getMessageList(){
		try {
			QueryBuilder<TabMessage, String> qb = queryBuilder();
			// Ascending sort puts position 0 first, matching the indices written by insert(List).
			qb.orderByRaw(String.format("%s ASC", TabMessage.COL_USER_SORT));
			List<TabMessage> listMessage = qb.query();
			List<XESContact> listContancts = new ArrayList<XESContact>();
			for (TabMessage tabMessage : listMessage) {
				XESContact contact = new XESContact();
				contact.id = tabMessage.userId;
				contact.name = tabMessage.name;
				contact.avatar = tabMessage.avatar;
				listContancts.add(contact);
			}
			return listContancts;
		} catch (SQLException e) {
			e.printStackTrace();
		}
		// Reached only after an SQLException, so callers must handle null as well as an empty
		// list.
		return null;
	}

	/**
	 * 判断用户是否是消息列表中的第一个
	 * @return
	 */
	public boolean isFirstUserInMessageList(String id){
		try {
			QueryBuilder<TabMessage, String> qb = queryBuilder();
			qb.where().eq(TabMessage.COL_USER_ID, id);
			qb.orderByRaw(String.format("%s ASC", TabMessage.COL_USER_SORT));
			List<TabMessage> listMessage = qb.query();
			if(listMessage != null && listMessage.size() > 0){
				TabMessage tabMessage = listMessage.get(0);
				XESContact contact = new XESContact();
				contact.id = tabMessage.userId;
				contact.name = tabMessage.name;
				contact.avatar = tabMessage.avatar;

				// True only when the contact's row exists and holds sort 0; a missing row or any
				// other position returns false.
				if(tabMessage.sort == 0){
					return true;
				}
			}
		} catch (SQLException e) {
			e.printStackTrace();
		}
		return false;
	}

	/**
	 *  判断是否存在，进行消息列表的排序，返回最新的消息列表
	 */
	public static List<XESContact> reSortAndInsertContacts(XESContact contact){
		// Builds a new order in which contacts other than the given one keep their relative order
		// and the given one goes to the front; for example [A, B, C] with B gives [B, A, C],
		// stored with sorts 0, 1, 2.
		List<XESContact> list = OrmDBHelper.getHelper().getMessageDao().getMessageList();
		List<XESContact> rltList = new ArrayList<XESContact>();
		boolean isExist = false;
		if (null == list || 0 == list.size()){
			// With no stored list the result is just the given contact, even if it is null; insert
			// then skips a null entry.
			rltList.add(0, contact);
		} else {
			for(int i=0; i<list.size(); i++){
				XESContact c = list.get(i);
				// Matching compares the whole id; a null contact throws here.
				if(!c.id.equals(contact.id) )
					rltList.add(c);
				else{
					isExist = true;
					if (0 == i) {
						// Already first: the passed object replaces the stored one only in the
						// returned list, and the method returns without writing to the database.
						list.set(0, contact);
						return list;
					}
					rltList.add(0, contact);
				}
			}

			// A contact not yet in the list is placed at the front; for example [A, B] with D
			// gives [D, A, B].
			if(!isExist && null != contact){
				rltList.add(0, contact);
			}
		}

		// Rows are only created or updated here, not deleted, so every contact of the new list is
		// rewritten with its new sort.
		OrmDBHelper.getHelper().getMessageDao().insert(rltList);
		return rltList;
	}

	/**
	 * 有新消息时更新消息列表数据
	 * @param c
	 * @param userId
	 * @return 最新的消息列表
	 */
	public static List<XESContact> reSortAndInsertContacts(Context c, String userId){
		// Same reordering as the other overload, but the contact is found by userId. When it is
		// not in the list it is loaded through StudentDatabaseHelper.getUserInfo, and it is left
		// out if that returns null.
		List<XESContact> list = OrmDBHelper.getHelper().getMessageDao().getMessageList();
		List<XESContact> rltList = new ArrayList<XESContact>();
		boolean isExist = false;
		if (null == list || 0 == list.size()){
			StudentDatabaseHelper db = new StudentDatabaseHelper(c);
			XESContact contact = db.getUserInfo(userId);
			if(null != contact){
				rltList.add(0, contact);
			}
		} else {
			for(int i=0; i<list.size(); i++){
				XESContact c1 = list.get(i);
				if(!c1.id.equals(userId) )
					rltList.add(c1);
				else{
					isExist = true;
					// Already first, so the stored list is returned unchanged with no write.
					if (0 == i)
						return list;
					// The stored contact object is moved to the front, keeping its cached name and
					// avatar.
					rltList.add(0, c1);
				}
			}

			if(!isExist){
				StudentDatabaseHelper db = new StudentDatabaseHelper(c);
				XESContact contact = db.getUserInfo(userId);
				if(null != contact){
					rltList.add(0, contact);
				}
			}
		}

		// Rewrites all rows so their sort values match the new positions.
		OrmDBHelper.getHelper().getMessageDao().insert(rltList);
		return rltList;
	}
}
