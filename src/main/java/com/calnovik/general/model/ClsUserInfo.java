/*
 * Holds four string fields with plain getters and setters that add no checks or conversion.
 */
package com.calnovik.general.model;

public class ClsUserInfo {

	public String apkversion;
	public String device_id;
	/**
	 * device_location is a single string; this class defines no format for it and stores whatever
	 * it is given.
	 */
	public String device_location;
	public String pid_user;

	public String getApkversion() {
		return apkversion;
	}

	public String getDevice_id() {
		return device_id;
	}

	public String getDevice_location() {
		return device_location;
	}

	public String getPid_user() {
		return pid_user;
	}

	/**
	 * Setters store their argument as given, null included.
	 */
	public void setApkversion(String apkversion) {
		this.apkversion = apkversion;
	}

	public void setDevice_id(String device_id) {
		this.device_id = device_id;
	}

	public void setDevice_location(String device_location) {
		this.device_location = device_location;
	}

	public void setPid_user(String pid_user) {
		this.pid_user = pid_user;
	}

}
