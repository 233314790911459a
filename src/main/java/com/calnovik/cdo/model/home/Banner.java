/*
 * Holds two strings, an int and a flag as public fields, each mirrored by a getter and setter that
 * return or assign it unchanged.
 */
package com.calnovik.cdo.model.home;

public class Banner{
	public String PID_BANNER;
	public String URL_BANNER;
	/**
	 * This is a primitive int, so an unset value reads as 0 rather than null.
	 */
	public int URUTAN;
	/**
	 * This is a boxed Boolean, so null (never set) differs from false, and unboxing a null value
	 * throws NullPointerException.
	 */
	public Boolean IS_ACTIVE;

	public Boolean getIS_ACTIVE() {
		return IS_ACTIVE;
	}

	public String getPID_BANNER() {
		return PID_BANNER;
	}

	public String getURL_BANNER() {
		return URL_BANNER;
	}

	public int getURUTAN() {
		return URUTAN;
	}

	public void setIS_ACTIVE(Boolean IS_ACTIVE) {
		this.IS_ACTIVE = IS_ACTIVE;
	}

	public void setPID_BANNER(String PID_BANNER) {
		this.PID_BANNER = PID_BANNER;
	}

	public void setURL_BANNER(String URL_BANNER) {
		this.URL_BANNER = URL_BANNER;
	}

	public void setURUTAN(int URUTAN) {
		this.URUTAN = URUTAN;
	}
}
