/*
 * Stores one contact row in the ORMLite table contact, copied from a SortModel whose sort-prefixed
 * values map onto the contact columns. No DAO class is named, so ORMLite's default DAO handles the
 * table. contactId is the primary key, which allows one row per contact.
 */
package com.elbevio.jazhanghui.teacher.dataCache;

import com.j256.ormlite.field.DataType;
import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;
import com.elbevio.jazhanghui.teacher.dto.SortModel;

@DatabaseTable(tableName = TabContact.TABLE_NAME)
public class TabContact extends OrmDto {
    protected static final String TABLE_NAME = "contact";

    private static final long serialVersionUID = 5534629461357232792L;

    public static final String COL_CONTACT_ID = "col_contact_id";
    public static final String COL_CONTACT_NAME = "col_contact_name";
    public static final String COL_CONTACT_AVATAR = "col_contact_avatar";
    public static final String COL_CONTACT_ClASS_NAME = "col_contact_class_name";
    public static final String COL_CONTACT_LETTERS = "col_contact_letters";

    @DatabaseField(id = true, columnName = COL_CONTACT_ID, dataType = DataType.STRING)
    public String contactId;
    @DatabaseField(columnName = COL_CONTACT_NAME, dataType = DataType.STRING)
    public String contactName;
    @DatabaseField(columnName = COL_CONTACT_AVATAR, dataType = DataType.STRING)
    public String contactAvatar;
    @DatabaseField(columnName = COL_CONTACT_ClASS_NAME, dataType = DataType.STRING)
    public String contactClassName;
    @DatabaseField(columnName = COL_CONTACT_LETTERS, dataType = DataType.STRING)
    public String contactLetters;

    /**
     * Empty constructor that ORMLite uses when it builds a contact from a database row.
     */
    public TabContact() {
    }

    /**
     * Unlike the other table constructors, this one does no null check: a null bean throws
     * NullPointerException on the first field read.
     */
    public TabContact(SortModel bean) {
        this.contactId = bean.sortId;
        this.contactName = bean.sortName;
        this.contactAvatar = bean.sortAvatar;
        this.contactClassName = bean.sortClassName;
        this.contactLetters = bean.sortLetters;
    }

}
