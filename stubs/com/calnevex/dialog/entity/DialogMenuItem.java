/*
 * Stand-in for the bundled dialog library's DialogMenuItem: one choice of a NormalListDialog.
 */
package com.calnevex.dialog.entity;

public class DialogMenuItem {
	private String id;
	private String departName;

	public String getId() {
		return id;
	}

	public void setId(String id) {
		this.id = id;
	}

	public String getDepartName() {
		return departName;
	}

	public void setDepartName(String departName) {
		this.departName = departName;
	}
}
