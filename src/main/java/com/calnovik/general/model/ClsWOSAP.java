/*
 * Holds four string fields and one int field. Every string getter returns its field through
 * ApiContainer.valueOrEmpty, while setters and direct field access use the raw value.
 */
package com.calnovik.general.model;

import app.util.ApiContainer;

public class ClsWOSAP {

	public String ID_WO;
	public String TEMUAN_DESKRIPSI;
	public String TEMUAN_KETERANGAN_LOKASI;
	public String WO_KATEGORI;
	/**
	 * IS_CHECK is an int that starts at 0, and its getter, unlike the string getters, returns the
	 * field directly.
	 */
	public int IS_CHECK;

	/**
	 * ID_WO, TEMUAN_DESKRIPSI, TEMUAN_KETERANGAN_LOKASI and WO_KATEGORI are each read through
	 * ApiContainer.valueOrEmpty, so reading the public field instead can give a different result
	 * from the getter.
	 */
	public String getID_WO() {
		return ApiContainer.valueOrEmpty(ID_WO);
	}

	public int getIS_CHECK() {
		return IS_CHECK;
	}

	public String getTEMUAN_DESKRIPSI() {
		return ApiContainer.valueOrEmpty(TEMUAN_DESKRIPSI);
	}

	public String getTEMUAN_KETERANGAN_LOKASI() {
		return ApiContainer.valueOrEmpty(TEMUAN_KETERANGAN_LOKASI);
	}

	public String getWO_KATEGORI() {
		return ApiContainer.valueOrEmpty(WO_KATEGORI);
	}

	/**
	 * Setters store the raw argument; the ApiContainer call is made only when a string getter
	 * reads the field.
	 */
	public void setID_WO(String iD_WO) {
		ID_WO = iD_WO;
	}

	public void setIS_CHECK(int iS_CHECK) {
		IS_CHECK = iS_CHECK;
	}

	public void setTEMUAN_DESKRIPSI(String tEMUAN_DESKRIPSI) {
		TEMUAN_DESKRIPSI = tEMUAN_DESKRIPSI;
	}

	public void setTEMUAN_KETERANGAN_LOKASI(String tEMUAN_KETERANGAN_LOKASI) {
		TEMUAN_KETERANGAN_LOKASI = tEMUAN_KETERANGAN_LOKASI;
	}

	public void setWO_KATEGORI(String wO_KATEGORI) {
		WO_KATEGORI = wO_KATEGORI;
	}

}
