/*
 * Holds three string fields with plain getters and setters that add no logic.
 */
package com.calnovik.general.model;

public class ClsUnit {

	/**
	 * All three fields start null on a new instance and stay null until set.
	 */
	public String egi;
	public String equipno;
	public String pid;

	public String getEgi() {
		return egi;
	}

	public String getEquipno() {
		return equipno;
	}

	public String getPid() {
		return pid;
	}

	public void setEgi(String egi) {
		this.egi = egi;
	}

	public void setEquipno(String equipno) {
		this.equipno = equipno;
	}

	public void setPid(String pid) {
		this.pid = pid;
	}

}
