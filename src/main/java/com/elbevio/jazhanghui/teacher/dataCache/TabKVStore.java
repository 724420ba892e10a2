/*
 * Holds named blobs of bytes in the ORMLite table kv_store, accessed through DaoKVStore; the name
 * is written to the col_key column.
 */
package com.elbevio.jazhanghui.teacher.dataCache;

import com.j256.ormlite.field.DataType;
import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;

@DatabaseTable(daoClass = DaoKVStore.class, tableName = TabKVStore.TABLE_NAME)
@SuppressWarnings("UnusedDeclaration")
public class TabKVStore extends OrmDto {

	private static final long serialVersionUID = 1551908127496138043L;

	protected static final String TABLE_NAME = "kv_store";

	public static final String COL_BYTES = "col_bytes";
	public static final String COL_NAME = "col_key";

	public TabKVStore() {
	}

	@DatabaseField(columnName = COL_BYTES, dataType = DataType.BYTE_ARRAY)
	public byte[] byteData;

	/**
	 * No field is marked id, so rows must be found by querying col_key.
	 */
	@DatabaseField(columnName = COL_NAME)
	public String name;

}
