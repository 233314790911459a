/*
 * Holds six public String fields, with a getter and setter for each that read or write the field
 * directly. start, stop and deviasi are stored as text, so any comparison or arithmetic between
 * them is left to callers, and unset fields stay null.
 */
package com.calnovik.general.mtbu.wos.model;

public class ClsWosWaktuShift{
	public String stop;
	public String district;
	public String pid;
	public String start;
	public String shift;
	public String deviasi;

	public String getDeviasi(){
		return deviasi;
	}

	public String getDistrict(){
		return district;
	}

	public String getPid(){
		return pid;
	}

	public String getShift(){
		return shift;
	}

	public String getStart(){
		return start;
	}

	public String getStop(){
		return stop;
	}

	public void setDeviasi(String deviasi){
		this.deviasi = deviasi;
	}

	public void setDistrict(String district){
		this.district = district;
	}

	public void setPid(String pid){
		this.pid = pid;
	}

	public void setShift(String shift){
		this.shift = shift;
	}

	public void setStart(String start){
		this.start = start;
	}

	public void setStop(String stop){
		this.stop = stop;
	}

}
