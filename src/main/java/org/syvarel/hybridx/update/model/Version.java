/*
 * Serializable bean describing one version: its name, description, main and sub codes, an update
 * mode, a type, and the Release it belongs to.
 */
package org.syvarel.hybridx.update.model;

import java.io.Serializable;

public class Version implements Serializable {
	/**
	 * Values meant for mode; setMode does not check them, so any int can be stored.
	 */
	public static final int MODE_OPTIONAL = 0;
	public static final int MODE_REQUIRED = 1;

	/**
	 * Values meant for type; setType does not check them either.
	 */
	public static final int TYPE_MAIN = 0;
	public static final int TYPE_SUB = 1;

	private String desc;
	private long id;
	/**
	 * mainCode and subCode are separate ints, and this class defines no ordering between versions.
	 */
	private int mainCode;
	private int mode;
	private String name;
	private Release release;
	private int subCode;
	private int type;

	public String getDesc() { return desc; }

	public long getId() { return id; }

	public int getMainCode() { return mainCode; }

	public int getMode() { return mode; }

	public String getName() { return name; }

	public Release getRelease() { return release; }

	public int getSubCode() { return subCode; }

	public int getType() { return type; }

	public void setDesc(String desc) { this.desc = desc; }

	public void setId(long id) { this.id = id; }

	public void setMainCode(int mainCode) { this.mainCode = mainCode; }

	public void setMode(int mode) { this.mode = mode; }

	public void setName(String name) { this.name = name; }

	public void setRelease(Release release) { this.release = release; }

	public void setSubCode(int subCode) { this.subCode = subCode; }

	public void setType(int type) { this.type = type; }
}
