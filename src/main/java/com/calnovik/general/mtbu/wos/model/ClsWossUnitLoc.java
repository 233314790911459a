/*
 * Holds one record of twenty-three public fields, with a direct getter and setter for each. Only
 * boundary_sort is an Integer; every other field, including the lat and lon pairs, length, the
 * costs, targetspeed, elevation and the_geom, is a String kept exactly as assigned. Nothing here
 * parses, validates or links the start point fields to the end point fields, so keeping each pair
 * consistent is up to the code that fills the record.
 */
package com.calnovik.general.mtbu.wos.model;

public class ClsWossUnitLoc{
	public String source;
	public String startpointname;
	public String objectcost;
	/**
	 * boundary_sort is a boxed Integer and starts as null; unboxing it to int, for example in a
	 * numeric sort comparator, throws NullPointerException when it was never set.
	 */
	public Integer boundary_sort;
	/**
	 * Coordinates are text, so a value needs parsing before any distance or bounds arithmetic.
	 */
	public String startpointlat;
	public String endpointlat;
	public String startpointid;
	public String objectreversecost;
	public String startpointlon;
	public String endpointtype;
	public String oldid;
	public String endpointlon;
	public String pid;
	public String objectname;
	/**
	 * length is a String, so ordering by it compares characters: "10" sorts before "9" unless the
	 * value is parsed first.
	 */
	public String length;
	public String endpointid;
	public String target;
	public String targetspeed;
	public String regionid;
	public String startpointtype;
	public String endpointname;
	/**
	 * the_geom is held as an opaque string; this class never reads its contents.
	 */
	public String the_geom;
	public String elevation;

	/**
	 * May return null, since the field has no default.
	 */
	public Integer getBoundary_sort(){
		return boundary_sort;
	}

	public String getElevation(){
		return elevation;
	}

	public String getEndpointid(){
		return endpointid;
	}

	public String getEndpointlat(){
		return endpointlat;
	}

	public String getEndpointlon(){
		return endpointlon;
	}

	public String getEndpointname(){
		return endpointname;
	}

	public String getEndpointtype(){
		return endpointtype;
	}

	public String getLength(){
		return length;
	}

	public String getObjectcost(){
		return objectcost;
	}

	public String getObjectname(){
		return objectname;
	}

	public String getObjectreversecost(){
		return objectreversecost;
	}

	public String getOldid(){
		return oldid;
	}

	public String getPid(){
		return pid;
	}

	public String getRegionid(){
		return regionid;
	}

	public String getSource(){
		return source;
	}

	public String getStartpointid(){
		return startpointid;
	}

	public String getStartpointlat(){
		return startpointlat;
	}

	public String getStartpointlon(){
		return startpointlon;
	}

	public String getStartpointname(){
		return startpointname;
	}

	public String getStartpointtype(){
		return startpointtype;
	}

	public String getTarget(){
		return target;
	}

	/**
	 * targetspeed, like the cost fields, is text; no unit or numeric range is enforced here.
	 */
	public String getTargetspeed(){
		return targetspeed;
	}

	public String getThe_geom(){
		return the_geom;
	}

	/**
	 * Accepts null, which clears any earlier value.
	 */
	public void setBoundary_sort(Integer boundary_sort){
		this.boundary_sort = boundary_sort;
	}

	public void setElevation(String elevation){
		this.elevation = elevation;
	}

	public void setEndpointid(String endpointid){
		this.endpointid = endpointid;
	}

	public void setEndpointlat(String endpointlat){
		this.endpointlat = endpointlat;
	}

	public void setEndpointlon(String endpointlon){
		this.endpointlon = endpointlon;
	}

	public void setEndpointname(String endpointname){
		this.endpointname = endpointname;
	}

	public void setEndpointtype(String endpointtype){
		this.endpointtype = endpointtype;
	}

	public void setLength(String length){
		this.length = length;
	}

	public void setObjectcost(String objectcost){
		this.objectcost = objectcost;
	}

	public void setObjectname(String objectname){
		this.objectname = objectname;
	}

	public void setObjectreversecost(String objectreversecost){
		this.objectreversecost = objectreversecost;
	}

	public void setOldid(String oldid){
		this.oldid = oldid;
	}

	public void setPid(String pid){
		this.pid = pid;
	}

	public void setRegionid(String regionid){
		this.regionid = regionid;
	}

	public void setSource(String source){
		this.source = source;
	}

	public void setStartpointid(String startpointid){
		this.startpointid = startpointid;
	}

	public void setStartpointlat(String startpointlat){
		this.startpointlat = startpointlat;
	}

	public void setStartpointlon(String startpointlon){
		this.startpointlon = startpointlon;
	}

	public void setStartpointname(String startpointname){
		this.startpointname = startpointname;
	}

	public void setStartpointtype(String startpointtype){
		this.startpointtype = startpointtype;
	}

	public void setTarget(String target){
		this.target = target;
	}

	public void setTargetspeed(String targetspeed){
		this.targetspeed = targetspeed;
	}

	public void setThe_geom(String the_geom){
		this.the_geom = the_geom;
	}
}
