/*
 * Holds the result of a login call, including a success flag, a token and its expiry, user and
 * district strings, and a list of ClsMenu entries. Fields are public and each has a plain accessor
 * with no logic.
 */
package com.calnovik.general.model;

import java.util.List;

public class ClsTokenLogin {
	public String district;
	/**
	 * expired is an int and expired_date a separate string; nothing here keeps the two in step, so
	 * a caller setting one must set the other itself.
	 */
	public int expired;
	public String expired_date;
	/**
	 * The four boolean fields start false on a new instance, so success reads false until a setter
	 * or direct write sets it.
	 */
	public boolean is_evvivia;
	public boolean is_password_default;
	public List<ClsMenu> menu;
	public String pid_user;
	public String remarks;
	public boolean show_captcha;
	public boolean success;
	public String token;

	public String getDistrict() {
		return district;
	}

	public int getExpired() {
		return expired;
	}

	public String getExpired_date() {
		return expired_date;
	}

	/**
	 * Returns the same list reference that was stored, or null if none was set, so changes made
	 * through it also change this object's menu.
	 */
	public List<ClsMenu> getMenu() {
		return menu;
	}

	public String getPid_user() {
		return pid_user;
	}

	public String getRemarks() {
		return remarks;
	}

	public String getToken() {
		return token;
	}

	public boolean isIs_evvivia() {
		return is_evvivia;
	}

	public boolean isIs_password_default() {
		return is_password_default;
	}

	public boolean isShow_captcha() {
		return show_captcha;
	}

	public boolean isSuccess() {
		return success;
	}

	public void setDistrict(String district) {
		this.district = district;
	}

	public void setExpired(int expired) {
		this.expired = expired;
	}

	public void setExpired_date(String expired_date) {
		this.expired_date = expired_date;
	}

	public void setIs_evvivia(boolean is_evvivia) {
		this.is_evvivia = is_evvivia;
	}

	public void setIs_password_default(boolean is_password_default) {
		this.is_password_default = is_password_default;
	}

	/**
	 * Keeps the caller's list reference rather than a copy; later changes to that list show up
	 * here.
	 */
	public void setMenu(List<ClsMenu> menu) {
		this.menu = menu;
	}

	public void setPid_user(String pid_user) {
		this.pid_user = pid_user;
	}

	public void setRemarks(String remarks) {
		this.remarks = remarks;
	}

	public void setShow_captcha(boolean show_captcha) {
		this.show_captcha = show_captcha;
	}

	public void setSuccess(boolean success) {
		this.success = success;
	}

	public void setToken(String token) {
		this.token = token;
	}

}
