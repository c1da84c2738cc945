/*
 * Serializable bean linking a release id and its backlog text to a Package, exposed through plain
 * getters and setters with no validation.
 */
package org.syvarel.hybridx.update.model;

import java.io.Serializable;

public class Release implements Serializable {
	private String backlog;
	private long id;
	private Package pkg;

	public String getBacklog() { return backlog; }

	public long getId() { return id; }

	public Package getPackage() { return pkg; }

	public void setBacklog(String backlog) { this.backlog = backlog; }

	public void setId(long id) { this.id = id; }

	public void setPackage(Package pkg) { this.pkg = pkg; }
}
