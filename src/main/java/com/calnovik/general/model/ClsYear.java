/*
 * Holds three string fields with plain getters and setters that add no logic.
 */
package com.calnovik.general.model;

public class ClsYear {
	public String nosn;
	public String pid;
	/**
	 * year is a string, so values are stored exactly as given, with no numeric check.
	 */
	public String year;

	public String getNosn() {
		return nosn;
	}

	public String getPid() {
		return pid;
	}

	public String getYear() {
		return year;
	}

	public void setNosn(String nosn) {
		this.nosn = nosn;
	}

	public void setPid(String pid) {
		this.pid = pid;
	}

	public void setYear(String year) {
		this.year = year;
	}

}
