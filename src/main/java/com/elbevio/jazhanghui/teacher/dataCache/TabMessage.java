/*
 * ORMLite entity for one row of the message_list table: a contact's userId as primary key, name,
 * avatar URL and list position. The constructors build a row from an XESContact, and DaoMessage
 * reads and writes these rows.
 */
package com.elbevio.jazhanghui.teacher.dataCache;

import com.j256.ormlite.field.DataType;
import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;
import com.elbevio.jazhanghui.teacher.dto.XESContact;
import com.elbevio.jazhanghui.teacher.utils.StringUtil;

/**
 * daoClass makes ORMLite use DaoMessage as the DAO for this table.
 */
@DatabaseTable(daoClass = DaoMessage.class, tableName = TabMessage.TABLE_NAME)
public class TabMessage extends OrmDto {
	private static final long serialVersionUID = -3535054311921182085L;

	protected static final String TABLE_NAME = "message_list";
	public static final String COL_USER_ID = "col_user_id";
	public static final String COL_USER_NAME = "col_user_name";
	public static final String COL_USER_AVATAR_URL = "col_avatar_url";
	public static final String COL_USER_SORT = "col_user_sort";

	/**
	 * Primary key, so createOrUpdate replaces a row with the same userId rather than adding a
	 * second one.
	 */
	@DatabaseField(columnName = COL_USER_ID, dataType = DataType.STRING, id = true)
	public String userId;

	@DatabaseField(columnName = COL_USER_NAME, dataType = DataType.STRING)
	public String name;

	@DatabaseField(columnName = COL_USER_AVATAR_URL, dataType = DataType.STRING)
	public String avatar;

	/**
	 * Position in the contact list, with 0 first; it defaults to 0 when not set.
	 */
	@DatabaseField(columnName = COL_USER_SORT, dataType = DataType.INTEGER)
	public int sort;

	/**
	 * ORMLite needs this no-argument constructor to create objects when reading rows.
	 */
	public TabMessage(){

	}

	/**
	 * Leaves sort at 0, so a row built this way reads as the first position until a sort is set.
	 */
	public TabMessage(XESContact contact){
		this();
		if(contact != null){
			this.userId = contact.id;
			// An empty avatar is not copied, so it stays null rather than "".
			if(!StringUtil.isNullOrEmpty(contact.avatar)){
				this.avatar = contact.avatar;
			}
			this.name = contact.name;
		}
	}

	/**
	 * A null contact leaves every field unset, including sort.
	 */
	public TabMessage(XESContact contact, int sort){
		this();
		if(contact != null){
			this.userId = contact.id;
			if(!StringUtil.isNullOrEmpty(contact.avatar)){
				this.avatar = contact.avatar;
			}
			this.name = contact.name;
			this.sort = sort;
		}
	}
}
