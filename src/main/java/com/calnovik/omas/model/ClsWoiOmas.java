/*
 * Holds one record as a flat set of nullable values: dozens of public String, Integer, Double and
 * Date fields, each paired with a getter and a setter that read or assign it directly, with no
 * checks or conversion. Because the fields are public, code can skip the accessors, and both
 * routes reach the same storage. No field is derived from another, so look-alike pairs such as
 * due_date and duedate, or the three district-code fields, differ unless callers set each one.
 * Instances start with every field null and compare by identity, since equals and hashCode are not
 * overridden.
 */
package com.calnovik.omas.model;

import java.util.Date;

/**
 * Only the implicit no-argument constructor exists, so a new instance has every field null. All
 * numeric fields use wrapper types, so a value left unset reads back as null rather than 0 or 0.0.
 */
public class ClsWoiOmas {

	public String category; 
	@SuppressWarnings("unused")
	public Date createddate; 
	public String description; 
	public String district; 
	@SuppressWarnings("unused")
	public String docid; 
	@SuppressWarnings("unused")
	public Integer docstatus; 
	public String docstatusdesc; 
	/**
	 * dstrct_code is one of three district-code fields, with DstrctCode and dstrctcode. They are
	 * separate storage, and setting one leaves the other two unchanged, so a reader must know
	 * which one its source fills.
	 */
	@SuppressWarnings("unused")
	public String dstrct_code; 
	/**
	 * due_date and duedate are two independent Date fields. Nothing copies one into the other, so
	 * either may be null while the other is set.
	 */
	public Date due_date; 
	public Date duedate; 
	@SuppressWarnings("unused")
	public String equipclass; 
	public String equpiclassdesc; 
	public String gpcode; 
	public String kerusakan_desc; 
	public String kerusakan_pid; 
	public String matdesc; 
	@SuppressWarnings("unused")
	public String modifiedby; 
	@SuppressWarnings("unused")
	public String modifieddate; 
	public String name; 
	@SuppressWarnings("unused")
	public String prevdocstatusdesc;
    /**
     * estwh and roadindex are boxed Double, so they can hold null. Unboxing a null into a
     * primitive double throws NullPointerException.
     */
    @SuppressWarnings("unused")
    public Double estwh;
    @SuppressWarnings("unused")
    public Double roadindex;
    @SuppressWarnings("unused")
	public String title; 
	@SuppressWarnings("unused")
    public String type;
    @SuppressWarnings("unused")
    public String wosubclassdesc; 
    @SuppressWarnings("unused")
    public String nrpoperator; 
    @SuppressWarnings("unused")
    public String namaoperator; 
    @SuppressWarnings("unused")
    public String shift1; 
    @SuppressWarnings("unused")
    public String shift1name; 
    @SuppressWarnings("unused")
    public String egi; 
    @SuppressWarnings("unused")
    public String nrp; 
    @SuppressWarnings("unused")
    public String status_loader; 
    @SuppressWarnings("unused")
    public String position; 
    @SuppressWarnings("unused")
    public String tanggal; 
    @SuppressWarnings("unused")
    public String shift; 
    @SuppressWarnings("unused")
    public String stepdesc; 
    @SuppressWarnings("unused")
    public String stepposition;
    @SuppressWarnings("unused")
    public String stepreasondesc; 
    @SuppressWarnings("unused")
    public String stepremarks;
    @SuppressWarnings("unused")
    public String stepuser;
    @SuppressWarnings("unused")
    public String unit;
    @SuppressWarnings("unused")
    public String urgency; 
    @SuppressWarnings("unused")
    public String UnitEqNum;  
    @SuppressWarnings("unused")
    public String UnitEgi;  
    @SuppressWarnings("unused")
    public String woclassdesc; 
    @SuppressWarnings("unused")
    public String woclass; 
    /**
     * issubmitted, stepstatus and the other Integer fields keep unset (null) apart from 0. Compare
     * them with equals, or check for null before unboxing.
     */
    @SuppressWarnings("unused")
    public Integer issubmitted;  
    @SuppressWarnings("unused")
    public Integer stepstatus; 
    @SuppressWarnings("unused")
    public String stepdate;
    /**
     * OBJECTNAME is all capitals. The JavaBeans decapitalize rule leaves a name unchanged when its
     * first two letters are upper case, so its accessors still expose the property as OBJECTNAME.
     */
    @SuppressWarnings("unused")
    public String OBJECTNAME; 
    /**
     * hmawal and hmakhir, like gradeawal and gradeakhir further down, are stored side by side, but
     * this class never compares or orders them. Any relation between them is up to the caller.
     */
    @SuppressWarnings("unused")
    public Double hmawal; 
    @SuppressWarnings("unused")
    public Double hmakhir; 
    /**
     * bdgwhibs through whmtdibsegi are Integer, while the plan and actual figures below are
     * Double. Mixing them in arithmetic needs explicit unboxing and a null check for each value.
     */
    @SuppressWarnings("unused")
    public Integer bdgwhibs; 
    @SuppressWarnings("unused")
    public Integer bdgwhibsegi; 
    @SuppressWarnings("unused")
    public Integer whibs; 
    @SuppressWarnings("unused")
    public Integer whibsegi; 
    @SuppressWarnings("unused")
    public Integer whmtdibs; 
    @SuppressWarnings("unused")
    public Integer whmtdibsegi; 
    @SuppressWarnings("unused")
    public String sourcedata; 
    @SuppressWarnings("unused")
    public Double planpa; 
    @SuppressWarnings("unused")
    public Double actualwh; 
    @SuppressWarnings("unused")
    public Double planwh; 
    @SuppressWarnings("unused")
    public Double actualvolume; 
    @SuppressWarnings("unused")
    public Double matvolume; 
    @SuppressWarnings("unused")
    public Double gradeawal; 
    @SuppressWarnings("unused")
    public Double gradeakhir; 
    @SuppressWarnings("unused")
    public String action; 
    @SuppressWarnings("unused")
    public Integer approvalstat;
    
    /**
     * photourl1, photourl8, photourl9 and photourl10 are independent Strings. The class attaches
     * no order or count to the numbering.
     */
    @SuppressWarnings("unused")
	public String photourl8;
    @SuppressWarnings("unused")
	public String photourl9;
    @SuppressWarnings("unused")
	public String photourl10;
    @SuppressWarnings("unused")
	public String photourl1;

    /**
     * DstrctCode differs from dstrctcode only by case. Java treats them as distinct fields, so
     * setDstrctCode and setDstrctcode write to different storage.
     */
    @SuppressWarnings("unused")
    public String DstrctCode;
    @SuppressWarnings("unused")
    public String dstrctcode;
    /**
     * latitude and longitude are stored as given, with no range check, so out-of-range or swapped
     * values pass through. Either may be null.
     */
    @SuppressWarnings("unused")
    public Double latitude;
    @SuppressWarnings("unused")
    public Double longitude;

    
	/**
	 * Every getter from here returns its field as stored, with no copying or defaulting, so a
	 * getter on an unset field returns null.
	 */
	public String getAction() {
		return action;
	}

	public Double getActualvolume() {
		return actualvolume;
	}

	public Double getActualwh() {
		return actualwh;
	}

	public Integer getApprovalstat() {
		return approvalstat;
	}

	public Integer getBdgwhibs() {
		return bdgwhibs;
	}

	public Integer getBdgwhibsegi() {
		return bdgwhibsegi;
	}

	public String getCategory() {
		return category;
	}

	/**
	 * Returns the same Date object held in the field, so a caller that mutates it, for example
	 * with setTime, changes this record too. getDue_date and getDuedate behave the same way.
	 */
	public Date getCreateddate() {
		return createddate;
	}

	/**
	 * date, woid, draratix and periode are declared at the end of the class. Declaration order does
	 * not affect field access, so these accessors work like the others.
	 */
	public String getDate() {
		return date;
	}

	public String getDescription() {
		return description;
	}

	public String getDistrict() {
		return district;
	}

	public String getDocid() {
		return docid;
	}

	public Integer getDocstatus() {
		return docstatus;
	}

	public String getDocstatusdesc() {
		return docstatusdesc;
	}

	/**
	 * getDstrctCode, getDstrct_code and getDstrctcode each read a different field. Under JavaBeans
	 * naming they expose the properties dstrctCode, dstrct_code and dstrctcode.
	 */
	public String getDstrctCode() {
		return DstrctCode;
	}

	public String getDstrct_code() {
		return dstrct_code;
	}

	public String getDstrctcode() {
		return dstrctcode;
	}

	public Date getDue_date() {
		return due_date;
	}

	public Date getDuedate() {
		return duedate;
	}

	public String getEgi() {
		return egi;
	}

	public String getEquipclass() {
		return equipclass;
	}

	public String getEqupiclassdesc() {
		return equpiclassdesc;
	}

	public Double getEstwh() {
		return estwh;
	}

	public String getGpcode() {
		return gpcode;
	}

	public Double getGradeakhir() {
		return gradeakhir;
	}

	public Double getGradeawal() {
		return gradeawal;
	}

	public Double getHmakhir() {
		return hmakhir;
	}

	public Double getHmawal() {
		return hmawal;
	}

	public Integer getIssubmitted() {
		return issubmitted;
	}

	public String getKerusakan_desc() {
		return kerusakan_desc;
	}

	public String getKerusakan_pid() {
		return kerusakan_pid;
	}

	public Double getLatitude() {
		return latitude;
	}

	public Double getLongitude() {
		return longitude;
	}

	public String getMatdesc() {
		return matdesc;
	}

	public Double getMatvolume() {
		return matvolume;
	}

	public String getModifiedby() {
		return modifiedby;
	}

	public String getModifieddate() {
		return modifieddate;
	}

	public String getNamaoperator() {
		return namaoperator;
	}

	public String getName() {
		return name;
	}

	public String getNrp() {
		return nrp;
	}

	public String getNrpoperator() {
		return nrpoperator;
	}

	public String getOBJECTNAME() {
		return OBJECTNAME;
	}

	public String getPeriode() {
		return periode;
	}

	public String getPhotourl1() {
		return photourl1;
	}

	public String getPhotourl10() {
		return photourl10;
	}

	public String getPhotourl8() {
		return photourl8;
	}

	public String getPhotourl9() {
		return photourl9;
	}

	public Double getPlanpa() {
		return planpa;
	}

	public Double getPlanwh() {
		return planwh;
	}

	public String getPosition() {
		return position;
	}

	public String getPrevdocstatusdesc() {
		return prevdocstatusdesc;
	}

	public String getDraratix() {
		return draratix;
	}

	public Double getRoadindex() {
		return roadindex;
	}

	public String getShift() {
		return shift;
	}

	public String getShift1() {
		return shift1;
	}

	public String getShift1name() {
		return shift1name;
	}

	public String getSourcedata() {
		return sourcedata;
	}

	public String getStatus_loader() {
		return status_loader;
	}

	public String getStepdate() {
		return stepdate;
	}

	public String getStepdesc() {
		return stepdesc;
	}

	public String getStepposition() {
		return stepposition;
	}

	public String getStepreasondesc() {
		return stepreasondesc;
	}

	public String getStepremarks() {
		return stepremarks;
	}

	public Integer getStepstatus() {
		return stepstatus;
	}

	public String getStepuser() {
		return stepuser;
	}

	public String getTanggal() {
		return tanggal;
	}

	public String getTitle() {
		return title;
	}

	public String getType() {
		return type;
	}

	public String getUnit() {
		return unit;
	}

	public String getUnitEgi() {
		return UnitEgi;
	}

	public String getUnitEqNum() {
		return UnitEqNum;
	}

	public String getUrgency() {
		return urgency;
	}

	public Integer getWhibs() {
		return whibs;
	}

	public Integer getWhibsegi() {
		return whibsegi;
	}

	public Integer getWhmtdibs() {
		return whmtdibs;
	}

	public Integer getWhmtdibsegi() {
		return whmtdibsegi;
	}

	public String getWoclass() {
		return woclass;
	}

	public String getWoclassdesc() {
		return woclassdesc;
	}

	public String getWoid() {
		return woid;
	}

	public String getWosubclassdesc() {
		return wosubclassdesc;
	}

	/**
	 * Every setter from here assigns its argument unchanged: there is no null check, trimming,
	 * parsing or range check, and no other field is updated as a side effect.
	 */
	public void setAction(String action) {
		this.action = action;
	}

	public void setActualvolume(Double actualvolume) {
		this.actualvolume = actualvolume;
	}

	public void setActualwh(Double actualwh) {
		this.actualwh = actualwh;
	}

	public void setApprovalstat(Integer approvalstat) {
		this.approvalstat = approvalstat;
	}

	public void setBdgwhibs(Integer bdgwhibs) {
		this.bdgwhibs = bdgwhibs;
	}

	public void setBdgwhibsegi(Integer bdgwhibsegi) {
		this.bdgwhibsegi = bdgwhibsegi;
	}

	public void setCategory(String category) {
		this.category = category;
	}

	/**
	 * Stores the caller's Date reference itself, so later changes the caller makes to that Date
	 * object show through this record. setDue_date and setDuedate work the same way.
	 */
	public void setCreateddate(Date createddate) {
		this.createddate = createddate;
	}

	public void setDate(String date) {
		this.date = date;
	}

	public void setDescription(String description) {
		this.description = description;
	}

	public void setDistrict(String district) {
		this.district = district;
	}

	public void setDocid(String docid) {
		this.docid = docid;
	}

	public void setDocstatus(Integer docstatus) {
		this.docstatus = docstatus;
	}

	public void setDocstatusdesc(String docstatusdesc) {
		this.docstatusdesc = docstatusdesc;
	}

	/**
	 * The parameter dstrctCode differs from the field DstrctCode by case, so the field is not
	 * shadowed and the assignment without this still writes the field. setOBJECTNAME, setUnitEgi
	 * and setUnitEqNum rely on the same case difference.
	 */
	public void setDstrctCode(String dstrctCode) {
		DstrctCode = dstrctCode;
	}

	public void setDstrct_code(String dstrct_code) {
		this.dstrct_code = dstrct_code;
	}

	public void setDstrctcode(String dstrctcode) {
		this.dstrctcode = dstrctcode;
	}

	public void setDue_date(Date due_date) {
		this.due_date = due_date;
	}

	public void setDuedate(Date duedate) {
		this.duedate = duedate;
	}

	public void setEgi(String egi) {
		this.egi = egi;
	}

	public void setEquipclass(String equipclass) {
		this.equipclass = equipclass;
	}

	public void setEqupiclassdesc(String equpiclassdesc) {
		this.equpiclassdesc = equpiclassdesc;
	}

	public void setEstwh(Double estwh) {
		this.estwh = estwh;
	}

	public void setGpcode(String gpcode) {
		this.gpcode = gpcode;
	}

	public void setGradeakhir(Double gradeakhir) {
		this.gradeakhir = gradeakhir;
	}

	public void setGradeawal(Double gradeawal) {
		this.gradeawal = gradeawal;
	}

	public void setHmakhir(Double hmakhir) {
		this.hmakhir = hmakhir;
	}

	public void setHmawal(Double hmawal) {
		this.hmawal = hmawal;
	}

	public void setIssubmitted(Integer issubmitted) {
		this.issubmitted = issubmitted;
	}

	public void setKerusakan_desc(String kerusakan_desc) {
		this.kerusakan_desc = kerusakan_desc;
	}

	public void setKerusakan_pid(String kerusakan_pid) {
		this.kerusakan_pid = kerusakan_pid;
	}

	public void setLatitude(Double latitude) {
		this.latitude = latitude;
	}

	public void setLongitude(Double longitude) {
		this.longitude = longitude;
	}

	public void setMatdesc(String matdesc) {
		this.matdesc = matdesc;
	}

	public void setMatvolume(Double matvolume) {
		this.matvolume = matvolume;
	}

	public void setModifiedby(String modifiedby) {
		this.modifiedby = modifiedby;
	}

	public void setModifieddate(String modifieddate) {
		this.modifieddate = modifieddate;
	}

	public void setNamaoperator(String namaoperator) {
		this.namaoperator = namaoperator;
	}

	public void setName(String name) {
		this.name = name;
	}

	public void setNrp(String nrp) {
		this.nrp = nrp;
	}

	public void setNrpoperator(String nrpoperator) {
		this.nrpoperator = nrpoperator;
	}

	public void setOBJECTNAME(String oBJECTNAME) {
		OBJECTNAME = oBJECTNAME;
	}

	public void setPeriode(String periode) {
		this.periode = periode;
	}

	public void setPhotourl1(String photourl1) {
		this.photourl1 = photourl1;
	}

	public void setPhotourl10(String photourl10) {
		this.photourl10 = photourl10;
	}

	public void setPhotourl8(String photourl8) {
		this.photourl8 = photourl8;
	}

	public void setPhotourl9(String photourl9) {
		this.photourl9 = photourl9;
	}

	public void setPlanpa(Double planpa) {
		this.planpa = planpa;
	}

	public void setPlanwh(Double planwh) {
		this.planwh = planwh;
	}

	public void setPosition(String position) {
		this.position = position;
	}

	public void setPrevdocstatusdesc(String prevdocstatusdesc) {
		this.prevdocstatusdesc = prevdocstatusdesc;
	}

	public void setDraratix(String draratix) {
		this.draratix = draratix;
	}

	public void setRoadindex(Double roadindex) {
		this.roadindex = roadindex;
	}

	public void setShift(String shift) {
		this.shift = shift;
	}

	public void setShift1(String shift1) {
		this.shift1 = shift1;
	}

	public void setShift1name(String shift1name) {
		this.shift1name = shift1name;
	}

	public void setSourcedata(String sourcedata) {
		this.sourcedata = sourcedata;
	}

	public void setStatus_loader(String status_loader) {
		this.status_loader = status_loader;
	}

	public void setStepdate(String stepdate) {
		this.stepdate = stepdate;
	}

	public void setStepdesc(String stepdesc) {
		this.stepdesc = stepdesc;
	}

	public void setStepposition(String stepposition) {
		this.stepposition = stepposition;
	}

	public void setStepreasondesc(String stepreasondesc) {
		this.stepreasondesc = stepreasondesc;
	}

	public void setStepremarks(String stepremarks) {
		this.stepremarks = stepremarks;
	}

	public void setStepstatus(Integer stepstatus) {
		this.stepstatus = stepstatus;
	}

	public void setStepuser(String stepuser) {
		this.stepuser = stepuser;
	}

	public void setTanggal(String tanggal) {
		this.tanggal = tanggal;
	}

	public void setTitle(String title) {
		this.title = title;
	}

	public void setType(String type) {
		this.type = type;
	}

	public void setUnit(String unit) {
		this.unit = unit;
	}

	public void setUnitEgi(String unitEgi) {
		UnitEgi = unitEgi;
	}

	public void setUnitEqNum(String unitEqNum) {
		UnitEqNum = unitEqNum;
	}

	public void setUrgency(String urgency) {
		this.urgency = urgency;
	}

	public void setWhibs(Integer whibs) {
		this.whibs = whibs;
	}

	public void setWhibsegi(Integer whibsegi) {
		this.whibsegi = whibsegi;
	}

	public void setWhmtdibs(Integer whmtdibs) {
		this.whmtdibs = whmtdibs;
	}

	public void setWhmtdibsegi(Integer whmtdibsegi) {
		this.whmtdibsegi = whmtdibsegi;
	}

	public void setWoclass(String woclass) {
		this.woclass = woclass;
	}

	public void setWoclassdesc(String woclassdesc) {
		this.woclassdesc = woclassdesc;
	}

	public void setWoid(String woid) {
		this.woid = woid;
	}

	public void setWosubclassdesc(String wosubclassdesc) {
		this.wosubclassdesc = wosubclassdesc;
	}

	/**
	 * woid, draratix, date and periode are ordinary nullable String fields, even though they sit
	 * after the methods. date is a String, unlike createddate and the two due-date fields, which
	 * are Date.
	 */
	@SuppressWarnings("unused")
	public String woid; 
	@SuppressWarnings("unused")
	public String draratix; 
	@SuppressWarnings("unused")
	public String date; 
	@SuppressWarnings("unused")
	public String periode; 
}
