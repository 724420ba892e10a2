/*
 * Row type for message read receipts. Each row, keyed by keyId, records one student's read state
 * for a message and team. The annotation names no table, because MessageReadUtil sets the table
 * name for each index at runtime.
 */
package com.elbevio.jazhanghui.teacher.dataCache;

import com.j256.ormlite.field.DataType;
import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;

@DatabaseTable(daoClass = MessageReadDaoImpl.class)
public class MessageRead {

    /**
     * Primary key, so createOrUpdate with the same keyId overwrites the row. All columns, isRead
     * included, are stored as text.
     */
    @DatabaseField(columnName = "keyId", dataType = DataType.STRING, id = true)
    public String keyId;

    @DatabaseField(columnName = "messageId", dataType = DataType.STRING)
    public String messageId;

    @DatabaseField(columnName = "studentId", dataType = DataType.STRING)
    public String studentId;

    @DatabaseField(columnName = "isRead", dataType = DataType.STRING)
    public String isRead;

    @DatabaseField(columnName = "teamId", dataType = DataType.STRING)
    public String teamId;

    public MessageRead() {

    }

    public MessageRead(String keyId, String messageId, String studentId,
                       String isRead, String teamId) {
        this();

        this.keyId = keyId;
        this.messageId = messageId;
        this.studentId = studentId;
        this.isRead = isRead;
        this.teamId = teamId;
    }

}
