/*
 * Holds one tyre record as four int fields and four string fields, each with a plain getter and
 * setter.
 */
package com.calnovik.general.model;

public class ClsTyreSpare {
	/**
	 * currPos, lifetimeTyre, treadTyre and turTyre are ints that start at 0 on a new instance, and
	 * no setter checks their range, so negative values are stored as given.
	 */
	public int currPos;
	public int lifetimeTyre;
	public String lokasiTyre;
	public String patternTyre;
	/**
	 * serialNumberTyre is a string, so leading zeros or letters are kept exactly as set.
	 */
	public String serialNumberTyre;
	public String spectTyre;
	public int treadTyre;
	public int turTyre;

	public int getCurrPos() {
		return currPos;
	}

	public int getLifetimeTyre() {
		return lifetimeTyre;
	}

	public String getLokasiTyre() {
		return lokasiTyre;
	}

	public String getPatternTyre() {
		return patternTyre;
	}

	public String getSerialNumberTyre() {
		return serialNumberTyre;
	}

	public String getSpectTyre() {
		return spectTyre;
	}

	public int getTreadTyre() {
		return treadTyre;
	}

	public int getTurTyre() {
		return turTyre;
	}

	/**
	 * Setters assign directly and run no validation, so callers must check values before storing
	 * them.
	 */
	public void setCurrPos(int currPos) {
		this.currPos = currPos;
	}

	public void setLifetimeTyre(int lifetimeTyre) {
		this.lifetimeTyre = lifetimeTyre;
	}

	public void setLokasiTyre(String lokasiTyre) {
		this.lokasiTyre = lokasiTyre;
	}

	public void setPatternTyre(String patternTyre) {
		this.patternTyre = patternTyre;
	}

	public void setSerialNumberTyre(String serialNumberTyre) {
		this.serialNumberTyre = serialNumberTyre;
	}

	public void setSpectTyre(String spectTyre) {
		this.spectTyre = spectTyre;
	}

	public void setTreadTyre(int treadTyre) {
		this.treadTyre = treadTyre;
	}

	public void setTurTyre(int turTyre) {
		this.turTyre = turTyre;
	}

}
