/*
 * Holds seven string fields, filled either through the seven-argument constructor or the no-arg
 * constructor. Only JAM and TANGGAL have setters.
 */
package com.calnovik.general.model;

public class ListPica {
	public String TANGGAL;
	public String JAM;
	public String LOKASI;
	public String FLEET;
	public String PRODTY_PLAN;
	public String PRODTY_AKTUAL;
	public String SUPP;

	/**
	 * Assigns each argument to the field of the same name, in order, with no checks, so null
	 * values pass through.
	 */
	public ListPica(String TANGGAL, String JAM, String LOKASI, String FLEET, String PRODTY_PLAN, String PRODTY_AKTUAL,
			String SUPP) {
		this.TANGGAL = TANGGAL;
		this.JAM = JAM;
		this.LOKASI = LOKASI;
		this.FLEET = FLEET;
		this.PRODTY_PLAN = PRODTY_PLAN;
		this.PRODTY_AKTUAL = PRODTY_AKTUAL;
		this.SUPP = SUPP;

	}

	/**
	 * Getters return fields as stored; fields other than JAM and TANGGAL can change after
	 * construction only by writing the public field directly.
	 */
	public String getFLEET() {
		return FLEET;
	}

	public String getJAM() {
		return JAM;
	}

	public String getLOKASI() {
		return LOKASI;
	}

	public String getPRODTY_AKTUAL() {
		return PRODTY_AKTUAL;
	}

	public String getPRODTY_PLAN() {
		return PRODTY_PLAN;
	}

	public String getSUPP() {
		return SUPP;
	}

	public String getTANGGAL() {
		return TANGGAL;
	}

	public void setJAM(String jAM) {
		JAM = jAM;
	}

	/**
	 * Converts the int to its decimal text, so 20 becomes "20", and replaces any string set
	 * earlier.
	 */
	public void setTANGGAL(int tANGGAL) {
		this.TANGGAL = String.valueOf(tANGGAL);
	}

	/**
	 * Sets every field to null, which gives the same state as default initialization.
	 */
	public ListPica() {
		TANGGAL = null;
		JAM = null;
		LOKASI = null;
		FLEET = null;
		PRODTY_PLAN = null;
		PRODTY_AKTUAL = null;
		SUPP = null;
	}

}
