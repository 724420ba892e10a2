/*
 * Lists extension entries, each a type and an id string; Gson matches the unannotated fields by
 * their names.
 */
package com.elbevio.jazhanghui.teacher.dto;

import java.io.Serializable;
import java.util.List;

/**
 * 扩展区
 */
public class TeamExtServers implements Serializable {
	
	private static final long serialVersionUID = -6495961563027148507L;
	
	public List<ExtServer> 	extServer;
	
	public class ExtServer implements Serializable {
		public String	type;
		public String	id;
	}
}
