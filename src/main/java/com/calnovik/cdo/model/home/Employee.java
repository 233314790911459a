/*
 * Carries five public String fields, each paired with a getter and setter that return or assign it
 * unchanged. No value is validated or trimmed, so empty or null strings pass through exactly as
 * given, and unset fields stay null.
 */
package com.calnovik.cdo.model.home;

public class Employee{
	public String NRP;
	public String NAME;
	public String DIV_CODE;
	public String DEPT_CODE;
	public String DSTRCT_CODE;

	public String getDEPT_CODE() {
		return DEPT_CODE;
	}

	public String getDIV_CODE() {
		return DIV_CODE;
	}

	public String getDSTRCT_CODE() {
		return DSTRCT_CODE;
	}

	public String getNAME() {
		return NAME;
	}

	public String getNRP() {
		return NRP;
	}

	public void setDEPT_CODE(String DEPT_CODE) {
		this.DEPT_CODE = DEPT_CODE;
	}

	public void setDIV_CODE(String DIV_CODE) {
		this.DIV_CODE = DIV_CODE;
	}

	public void setDSTRCT_CODE(String DSTRCT_CODE) {
		this.DSTRCT_CODE = DSTRCT_CODE;
	}

	public void setNAME(String NAME) {
		this.NAME = NAME;
	}

	public void setNRP(String NRP) {
		this.NRP = NRP;
	}
}
