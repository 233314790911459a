/*
 * Holds two strings and two ints as public fields with matching accessors. The ints default to 0
 * when never set, so a 0 cannot be told apart from a missing value.
 */
package com.calnovik.cdo.model.home;

public class Menu{
	public String LINK_MOBILE;
	public int PRIMER;
	public String NAMA_MENU;
	public int URUTAN;

	public String getLINK_MOBILE() {
		return LINK_MOBILE;
	}

	public String getNAMA_MENU() {
		return NAMA_MENU;
	}

	public int getPRIMER() {
		return PRIMER;
	}

	public int getURUTAN() {
		return URUTAN;
	}

	public void setLINK_MOBILE(String LINK_MOBILE) {
		this.LINK_MOBILE = LINK_MOBILE;
	}

	public void setNAMA_MENU(String NAMA_MENU) {
		this.NAMA_MENU = NAMA_MENU;
	}

	public void setPRIMER(int PRIMER) {
		this.PRIMER = PRIMER;
	}

	public void setURUTAN(int URUTAN) {
		this.URUTAN = URUTAN;
	}
}
