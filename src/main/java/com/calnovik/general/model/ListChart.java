/*
 * Holds a chart point whose PID text is parsed into a Float when built through the two-argument
 * constructor. The Float is what getPID returns.
 */
package com.calnovik.general.model;

public class ListChart {
	public String TANGGAL;
	public String PID;
	public Float PIDf;

	public ListChart(String tanggalDn, String pid) {
		this.TANGGAL = tanggalDn;
		this.PID = pid;

		// Float.parseFloat throws NullPointerException for null and NumberFormatException for text
		// that is not a number, so construction fails on such input; "12.5" gives 12.5f.
		this.PIDf = Float.parseFloat(pid);

	}

	/**
	 * Returns the parsed Float PIDf, not the PID string, and returns null on an instance from the
	 * no-arg constructor.
	 */
	public Float getPID() {
		return PIDf;
	}

	public String getTANGGAL() {
		return TANGGAL;
	}

	public void setPID(Float pIDf) {
		PIDf = pIDf;
	}

	/**
	 * Stores the int as its decimal text, so 7 becomes "7".
	 */
	public void setTANGGAL(int tANGGAL) {
		TANGGAL = String.valueOf(tANGGAL);
	}

	public ListChart() {
		TANGGAL = null;
		PID = null;
	}
}
