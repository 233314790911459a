/*
 * Holds four string fields with plain getters and setters that add no logic.
 */
package com.calnovik.general.model;

public class ClsUserService {
	public String devid;
	public String location;
	/**
	 * socketid is kept as a string with no check, and starts null until set.
	 */
	public String socketid;
	public String username;

	public String getDevid() {
		return devid;
	}

	public String getLocation() {
		return location;
	}

	public String getSocketid() {
		return socketid;
	}

	public String getUsername() {
		return username;
	}

	/**
	 * Setters assign directly; because the fields are public, callers can also write them without
	 * going through these methods.
	 */
	public void setDevid(String devid) {
		this.devid = devid;
	}

	public void setLocation(String location) {
		this.location = location;
	}

	public void setSocketid(String socketid) {
		this.socketid = socketid;
	}

	public void setUsername(String username) {
		this.username = username;
	}

}
