/*
 * Describes a file message under the custom file type as seven string fields, all kept as text,
 * including the size. packData writes each field under its own JSON key, and parseData reads them
 * back in a fixed order. Getters expose the parsed or constructed values. The type-code key is
 * named "type" in JSON but stored as fileType, and neither constructor checks any value.
 */
package com.elbevio.jazhanghui.teacher.yunxin.im.module.extension;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 发送文件的Attachment
 */
public class CustomFileAttachment extends CustomAttachment {

	private final String UNIT = "unit";
	private final String SIZE = "size";
	private final String NAME = "name";
	private final String TYPE = "type";
	private final String ID = "id";
	private final String FROMTEACHERID = "fromTeacherId";
	private final String MASSFILE = "massFile";
	
	private String name;
	private String unit;
	private String size;
	private String fileType;
	private String id;
	private String fromTeacherId;
	private String massFile;
	
	public CustomFileAttachment() {
		super(CustomAttachmentType.CUSTOMFILE);
	}

	/**
	 * Argument order is unit, size, name, type, id, fromTeacherId, massFile, which differs from
	 * the field order, so callers must match it exactly.
	 */
	public CustomFileAttachment(String unit,String size,String name,String type,String id,String fromTeacherId,String massFile) {
		this();
		this.name = name;
		this.unit = unit;
		this.size = size;
		this.fileType = type;
		this.id = id;
		this.fromTeacherId = fromTeacherId;
		this.massFile = massFile;
	}

	@Override
	protected void parseData(JSONObject data) {
		// Keys are read one after another: the first missing key throws, the rest are skipped and
		// keep their old values, and the error is only printed.
		try {
			name = data.getString(NAME);
			unit = data.getString(UNIT);
			size = data.getString(SIZE);
			fileType = data.getString(TYPE);
			id = data.getString(ID);
			fromTeacherId = data.getString(FROMTEACHERID);
			massFile = data.getString(MASSFILE);
		} catch (JSONException e) {
			e.printStackTrace();
		}
	}

	@Override
	protected JSONObject packData() {
		// On Android, putting a null value removes the key, so a null field packs as an absent key
		// and makes parseData stop at that key.
		JSONObject data = new JSONObject();
		try {
			data.put(UNIT, unit);
			data.put(NAME, name);
			data.put(SIZE, size);
			data.put(TYPE, fileType);
			data.put(ID, id);
			data.put(FROMTEACHERID, fromTeacherId);
			data.put(MASSFILE, massFile);
		} catch (JSONException e) {
			e.printStackTrace();
		}
		return data;
	}

	public String getUnit() {
		return unit;
	}

	public String getName() {
		return name;
	}
	
	public String getSize() {
		return size;
	}

	public String getFileType() {
		return fileType;
	}

	public String getId() {
		return id;
	}

	public String getFromTeacherId() {
		return fromTeacherId;
	}

	public String getMassFile() {
		return massFile;
	}
}
