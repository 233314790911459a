/*
 * Holds one record of eighteen public String fields, each with a plain getter and setter that read
 * or write the field directly. Because the fields are public too, direct assignment and the
 * setters reach the same storage, and neither path validates or converts anything. Every value,
 * including latwo, lonwo and last_update, stays as text, so parsing into numbers or times is left
 * to whoever reads the record.
 */
package com.calnovik.general.mtbu.wos.model;

public class ClsWosUnitDetail{

	/**
	 * No field is initialised, so each getter returns null until its setter or a direct assignment
	 * has run.
	 */
	public String unit;
	public String district;
	public String company;
	public String loader;
	public String hauler;
	public String lokasi;
	/**
	 * latwo and lonwo are kept as String; a malformed or empty value is stored as is and only
	 * fails when a caller parses it.
	 */
	public String latwo;
	public String lonwo;
	public String opr_name;
	public String pos_name;
	public String opr_nrp;
	public String last_update;
	public String pid;
	public String periode;
	public String planwh;
	public String planwhibs;
	public String egi;
	public String disposal;


	/**
	 * Getters return the stored reference unchanged, with no substitution for null.
	 */
	public String getCompany(){
		return company;
	}

	public String getDisposal(){
		return disposal;
	}

	public String getDistrict(){
		return district;
	}

	public String getEgi(){
		return egi;
	}

	public String getHauler(){
		return hauler;
	}

	public String getLast_update(){
		return last_update;
	}

	public String getLatwo(){
		return latwo;
	}

	public String getLoader(){
		return loader;
	}

	public String getLokasi(){
		return lokasi;
	}

	public String getLonwo(){
		return lonwo;
	}

	public String getOpr_name(){
		return opr_name;
	}

	public String getOpr_nrp(){
		return opr_nrp;
	}

	public String getPeriode(){
		return periode;
	}

	public String getPid(){
		return pid;
	}

	public String getPlanwh(){
		return planwh;
	}

	public String getPlanwhibs(){
		return planwhibs;
	}

	public String getPos_name(){
		return pos_name;
	}

	public String getUnit(){
		return unit;
	}

	public void setCompany(String company){
		this.company = company;
	}

	public void setDisposal(String disposal){
		this.disposal = disposal;
	}

	public void setDistrict(String district){
		this.district = district;
	}

	public void setEgi(String egi){
		this.egi = egi;
	}

	public void setHauler(String hauler){
		this.hauler = hauler;
	}

	public void setLast_update(String last_update){
		this.last_update = last_update;
	}

	public void setLatwo(String latwo){
		this.latwo = latwo;
	}

	public void setLoader(String loader){
		this.loader = loader;
	}

	public void setLokasi(String lokasi){
		this.lokasi = lokasi;
	}

	public void setLonwo(String lonwo){
		this.lonwo = lonwo;
	}

	public void setOpr_name(String opr_name){
		this.opr_name = opr_name;
	}

	public void setOpr_nrp(String opr_nrp){
		this.opr_nrp = opr_nrp;
	}

	public void setPeriode(String periode){
		this.periode = periode;
	}

	public void setPid(String pid){
		this.pid = pid;
	}

	public void setPlanwh(String planwh){
		this.planwh = planwh;
	}

	public void setPlanwhibs(String planwhibs){
		this.planwhibs = planwhibs;
	}

	public void setPos_name(String pos_name){
		this.pos_name = pos_name;
	}

	public void setUnit(String unit){
		this.unit = unit;
	}
}
