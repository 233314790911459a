/*
 * Holds one flat record made of text, decimal, whole-number and date values, plus a nested list of
 * records of the same type, so a row of data can be passed between parts of the program as a
 * single object. Every field is public, and each one also has a getter and setter that only read
 * or assign it, so field access and accessor calls see the same value. No method checks, converts
 * or copies anything, and no method depends on another, so calls can come in any order. Every
 * field stays null until something assigns it.
 */
package com.calnovik.general.mtbu.woi.model;

import java.util.Date;
import java.util.List;

/**
 * No constructor is declared, so only the implicit no-argument one exists, and new ClsWoi() gives
 * an instance whose fields are all null.
 */
public class ClsWoi {
    /**
     * These text fields are stored exactly as given, with no parsing or format check, so date,
     * stepdate and modifieddate are text rather than Date and hold whatever format the caller
     * supplied. dstrct_code, dstrctcode and district are separate fields, as is DstrctCode below,
     * so writing one leaves the others unchanged and a reader must use the same one that was
     * written.
     */
    public String dstrct_code,OBJECTNAME,dstrctcode,position,unit,woid,date,periode,shift,shift1,category,
            gpcode,nrpoperator,namaoperator,type,equipclass,wosubclassdesc,woclass,woclassdesc,matdesc,egi,title,
            description,docstatusdesc,nrp,urgency,shift1name,kerusakan_pid,kerusakan_desc,
            photourl1,photourl8,photourl9,photourl10,tanggal,stepuser,stepposition,stepremarks,stepdesc,stepreasondesc,
            stepdate,modifiedby,modifieddate,sourcedata,prevdocstatusdesc,draratix,equpiclassdesc,UnitEqNum,UnitEgi,
            district,docid,name;
    /**
     * These are boxed Double rather than double, so null can mark a value that was never set. On a
     * fresh instance, double x = getPlanwh(); unboxes null and throws NullPointerException.
     */
    public Double planwh,actualwh,estwh,planpa,matvolume,actualvolume,gradeawal,gradeakhir,hmawal,hmakhir,roadindex,latitude,longitude;
    /**
     * These are boxed Integer, so each may be null. Comparing two of them with == compares
     * references: two separately boxed values of 128 can compare unequal, so use equals or unbox
     * first.
     */
    public Integer docstatus,bdgwhibs,whibs,bdgwhibsegi,whibsegi,approvalstat,stepstatus,issubmitted,whmtdibs,whmtdibsegi;
    /**
     * Lets a record carry child records of its own type. The list is held by reference, so later
     * changes to it by whoever passed it in show through the getter.
     */
    public List<ClsWoi> AssesmentCallback;
    /**
     * java.util.Date is mutable and is stored and returned by reference, so calling setTime on a
     * date taken from a getter also changes this record. duedate and due_date are two unlinked
     * fields.
     */
    public Date createddate,duedate,due_date;
    public  String DstrctCode,status_loader,action;

    /**
     * This and the getters that follow only return the field, so a null return means the value was
     * never set or was set to null. None of them supplies a default.
     */
    public String getDstrct_code() {
        return dstrct_code;
    }

    /**
     * Under JavaBeans naming, a name whose first two letters are capitals keeps its case, so
     * bean-based tools see this property as OBJECTNAME.
     */
    public String getOBJECTNAME() {
        return OBJECTNAME;
    }

    /**
     * Differs from getDstrctCode only in letter case, so bean naming gives two distinct
     * properties, dstrctcode and dstrctCode, backed by different fields.
     */
    public String getDstrctcode() {
        return dstrctcode;
    }

    public String getPosition() {
        return position;
    }

    public String getUnit() {
        return unit;
    }

    public String getWoid() {
        return woid;
    }

    /**
     * Returns text, not a Date. Any date arithmetic needs the caller to parse it in whatever
     * format was stored.
     */
    public String getDate() {
        return date;
    }

    public String getShift() {
        return shift;
    }

    public String getShift1() {
        return shift1;
    }

    public String getCategory() {
        return category;
    }

    public String getGpcode() {
        return gpcode;
    }

    public String getNrpoperator() {
        return nrpoperator;
    }

    public String getNamaoperator() {
        return namaoperator;
    }

    public String getType() {
        return type;
    }

    public String getEquipclass() {
        return equipclass;
    }

    public String getWosubclassdesc() {
        return wosubclassdesc;
    }

    public String getWoclass() {
        return woclass;
    }

    public String getWoclassdesc() {
        return woclassdesc;
    }

    public String getMatdesc() {
        return matdesc;
    }

    public String getEgi() {
        return egi;
    }

    public String getTitle() {
        return title;
    }

    public String getDescription() {
        return description;
    }

    public String getDocstatusdesc() {
        return docstatusdesc;
    }

    public String getNrp() {
        return nrp;
    }

    public String getUrgency() {
        return urgency;
    }

    public String getShift1name() {
        return shift1name;
    }

    public String getKerusakan_pid() {
        return kerusakan_pid;
    }

    public String getKerusakan_desc() {
        return kerusakan_desc;
    }

    public String getPhotourl1() {
        return photourl1;
    }

    public String getPhotourl8() {
        return photourl8;
    }

    public String getPhotourl9() {
        return photourl9;
    }

    public String getPhotourl10() {
        return photourl10;
    }

    public String getTanggal() {
        return tanggal;
    }

    public String getStepuser() {
        return stepuser;
    }

    public String getStepposition() {
        return stepposition;
    }

    public String getStepremarks() {
        return stepremarks;
    }

    public String getStepdesc() {
        return stepdesc;
    }

    public String getStepreasondesc() {
        return stepreasondesc;
    }

    public String getStepdate() {
        return stepdate;
    }

    public String getModifiedby() {
        return modifiedby;
    }

    public String getModifieddate() {
        return modifieddate;
    }

    public String getSourcedata() {
        return sourcedata;
    }

    public String getPrevdocstatusdesc() {
        return prevdocstatusdesc;
    }

    public String getDraratix() {
        return draratix;
    }

    public String getEqupiclassdesc() {
        return equpiclassdesc;
    }

    public String getDistrict() {
        return district;
    }

    public String getDocid() {
        return docid;
    }

    public String getName() {
        return name;
    }

    /**
     * The decimal getters can return null, so check before unboxing or doing arithmetic.
     */
    public Double getPlanwh() {
        return planwh;
    }

    public Double getActualwh() {
        return actualwh;
    }

    public Double getEstwh() {
        return estwh;
    }

    public Double getPlanpa() {
        return planpa;
    }

    public Double getMatvolume() {
        return matvolume;
    }

    public Double getActualvolume() {
        return actualvolume;
    }

    public Double getGradeawal() {
        return gradeawal;
    }

    public Double getGradeakhir() {
        return gradeakhir;
    }

    public Double getHmawal() {
        return hmawal;
    }

    public Double getHmakhir() {
        return hmakhir;
    }

    public Double getRoadindex() {
        return roadindex;
    }

    /**
     * The whole-number getters can return null as well, and the same == caution applies to what
     * they return.
     */
    public Integer getDocstatus() {
        return docstatus;
    }

    public Integer getBdgwhibs() {
        return bdgwhibs;
    }

    public Integer getWhibs() {
        return whibs;
    }

    public Integer getBdgwhibsegi() {
        return bdgwhibsegi;
    }

    public Integer getWhibsegi() {
        return whibsegi;
    }

    public Integer getApprovalstat() {
        return approvalstat;
    }

    public Integer getStepstatus() {
        return stepstatus;
    }

    /**
     * Hands back the stored Date object itself, not a copy.
     */
    public Date getCreateddate() {
        return createddate;
    }

    public Date getDuedate() {
        return duedate;
    }

    /**
     * Reads due_date, which setDuedate never touches.
     */
    public Date getDue_date() {
        return due_date;
    }

    public String getDstrctCode() {
        return DstrctCode;
    }

    public String getStatus_loader() {
        return status_loader;
    }



    /**
     * Bean naming turns getUnitEqNum into the property unitEqNum, while the field is spelled
     * UnitEqNum, so tools matching by field name and by getter name see different spellings.
     */
    public String getUnitEqNum() {
        return UnitEqNum;
    }

    public String getUnitEgi() {
        return UnitEgi;
    }

    public Integer getIssubmitted() {
        return issubmitted;
    }

    public Integer getWhmtdibs() {
        return whmtdibs;
    }

    public Integer getWhmtdibsegi() {
        return whmtdibsegi;
    }

    /**
     * Returns the stored list itself, which may be null, so check before iterating.
     */
    public List<ClsWoi> getAssesmentCallback() {
        return AssesmentCallback;
    }

    /**
     * This and the setters that follow are plain assignments. They accept null, do no validation,
     * and on repeated calls the last value wins.
     */
    public void setDstrct_code(String dstrct_code) {
        this.dstrct_code = dstrct_code;
    }

    public void setOBJECTNAME(String OBJECTNAME) {
        this.OBJECTNAME = OBJECTNAME;
    }

    public void setDstrctcode(String dstrctcode) {
        this.dstrctcode = dstrctcode;
    }

    public void setPosition(String position) {
        this.position = position;
    }

    public void setUnit(String unit) {
        this.unit = unit;
    }

    public void setWoid(String woid) {
        this.woid = woid;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public void setShift(String shift) {
        this.shift = shift;
    }

    public void setShift1(String shift1) {
        this.shift1 = shift1;
    }

    public void setCategory(String category) {
        this.category = category;
    }

    public void setGpcode(String gpcode) {
        this.gpcode = gpcode;
    }

    public void setNrpoperator(String nrpoperator) {
        this.nrpoperator = nrpoperator;
    }

    public void setNamaoperator(String namaoperator) {
        this.namaoperator = namaoperator;
    }

    public void setType(String type) {
        this.type = type;
    }

    public void setEquipclass(String equipclass) {
        this.equipclass = equipclass;
    }

    public void setWosubclassdesc(String wosubclassdesc) {
        this.wosubclassdesc = wosubclassdesc;
    }

    public void setWoclass(String woclass) {
        this.woclass = woclass;
    }

    public void setWoclassdesc(String woclassdesc) {
        this.woclassdesc = woclassdesc;
    }

    public void setMatdesc(String matdesc) {
        this.matdesc = matdesc;
    }

    public void setEgi(String egi) {
        this.egi = egi;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public void setDocstatusdesc(String docstatusdesc) {
        this.docstatusdesc = docstatusdesc;
    }

    public void setNrp(String nrp) {
        this.nrp = nrp;
    }

    public void setUrgency(String urgency) {
        this.urgency = urgency;
    }

    public void setShift1name(String shift1name) {
        this.shift1name = shift1name;
    }

    public void setKerusakan_pid(String kerusakan_pid) {
        this.kerusakan_pid = kerusakan_pid;
    }

    public void setKerusakan_desc(String kerusakan_desc) {
        this.kerusakan_desc = kerusakan_desc;
    }

    public void setRoadindex(Double roadindex) {
        this.roadindex = roadindex;
    }

    public void setPhotourl1(String photourl1) {
        this.photourl1 = photourl1;
    }

    public void setPhotourl8(String photourl8) {
        this.photourl8 = photourl8;
    }

    public void setPhotourl9(String photourl9) {
        this.photourl9 = photourl9;
    }

    public void setPhotourl10(String photourl10) {
        this.photourl10 = photourl10;
    }

    public void setTanggal(String tanggal) {
        this.tanggal = tanggal;
    }

    public void setStepuser(String stepuser) {
        this.stepuser = stepuser;
    }

    public void setStepposition(String stepposition) {
        this.stepposition = stepposition;
    }

    public void setStepremarks(String stepremarks) {
        this.stepremarks = stepremarks;
    }

    public void setStepdesc(String stepdesc) {
        this.stepdesc = stepdesc;
    }

    public void setStepreasondesc(String stepreasondesc) {
        this.stepreasondesc = stepreasondesc;
    }

    public void setStepdate(String stepdate) {
        this.stepdate = stepdate;
    }

    public void setModifiedby(String modifiedby) {
        this.modifiedby = modifiedby;
    }

    public void setModifieddate(String modifieddate) {
        this.modifieddate = modifieddate;
    }

    public void setSourcedata(String sourcedata) {
        this.sourcedata = sourcedata;
    }

    public void setPrevdocstatusdesc(String prevdocstatusdesc) {
        this.prevdocstatusdesc = prevdocstatusdesc;
    }

    public void setDraratix(String draratix) {
        this.draratix = draratix;
    }

    public void setEqupiclassdesc(String equpiclassdesc) {
        this.equpiclassdesc = equpiclassdesc;
    }

    public void setDistrict(String district) {
        this.district = district;
    }

    public void setDocid(String docid) {
        this.docid = docid;
    }

    public void setName(String name) {
        this.name = name;
    }

    /**
     * The decimal setters store null, NaN and infinite values unchanged.
     */
    public void setPlanwh(Double planwh) {
        this.planwh = planwh;
    }

    public void setActualwh(Double actualwh) {
        this.actualwh = actualwh;
    }

    public void setEstwh(Double estwh) {
        this.estwh = estwh;
    }

    public void setPlanpa(Double planpa) {
        this.planpa = planpa;
    }

    public void setMatvolume(Double matvolume) {
        this.matvolume = matvolume;
    }

    public void setActualvolume(Double actualvolume) {
        this.actualvolume = actualvolume;
    }

    public void setGradeawal(Double gradeawal) {
        this.gradeawal = gradeawal;
    }

    public void setGradeakhir(Double gradeakhir) {
        this.gradeakhir = gradeakhir;
    }

    public void setHmawal(Double hmawal) {
        this.hmawal = hmawal;
    }

    public void setHmakhir(Double hmakhir) {
        this.hmakhir = hmakhir;
    }

    /**
     * The whole-number setters accept any value, including negatives and null.
     */
    public void setDocstatus(Integer docstatus) {
        this.docstatus = docstatus;
    }

    public void setBdgwhibs(Integer bdgwhibs) {
        this.bdgwhibs = bdgwhibs;
    }

    public void setWhibs(Integer whibs) {
        this.whibs = whibs;
    }

    public void setBdgwhibsegi(Integer bdgwhibsegi) {
        this.bdgwhibsegi = bdgwhibsegi;
    }

    public void setWhibsegi(Integer whibsegi) {
        this.whibsegi = whibsegi;
    }

    public void setApprovalstat(Integer approvalstat) {
        this.approvalstat = approvalstat;
    }

    public void setStepstatus(Integer stepstatus) {
        this.stepstatus = stepstatus;
    }

    /**
     * Keeps the caller's Date object, so changing it afterwards changes this record.
     */
    public void setCreateddate(Date createddate) {
        this.createddate = createddate;
    }

    public void setDuedate(Date duedate) {
        this.duedate = duedate;
    }

    public void setDue_date(Date due_date) {
        this.due_date = due_date;
    }

    /**
     * The parameter dstrctCode differs in case from the field DstrctCode, so nothing shadows the
     * field and the assignment needs no this.
     */
    public void setDstrctCode(String dstrctCode) {
        DstrctCode = dstrctCode;
    }

    public void setStatus_loader(String status_loader) {
        this.status_loader = status_loader;
    }



    /**
     * As with DstrctCode, the parameter's lower-case first letter keeps it from shadowing the
     * field UnitEqNum.
     */
    public void setUnitEqNum(String unitEqNum) {
        UnitEqNum = unitEqNum;
    }

    public void setUnitEgi(String unitEgi) {
        UnitEgi = unitEgi;
    }

    public void setIssubmitted(Integer issubmitted) {
        this.issubmitted = issubmitted;
    }

    public void setWhmtdibs(Integer whmtdibs) {
        this.whmtdibs = whmtdibs;
    }

    public void setWhmtdibsegi(Integer whmtdibsegi) {
        this.whmtdibsegi = whmtdibsegi;
    }

    /**
     * Stores the caller's list without copying it, and passing null clears the children.
     */
    public void setAssesmentCallback(List<ClsWoi> assesmentCallback) {
        AssesmentCallback = assesmentCallback;
    }

    /**
     * These last accessors for periode, action, latitude and longitude follow the same plain
     * read-or-assign pattern as the ones above.
     */
    public String getPeriode() {
        return periode;
    }

    public void setPeriode(String periode) {
        this.periode = periode;
    }

    public String getAction() {
        return action;
    }

    public void setAction(String action) {
        this.action = action;
    }

    public Double getLatitude() {
        return latitude;
    }

    /**
     * No range check is made, so 200.0 is stored as given.
     */
    public void setLatitude(Double latitude) {
        this.latitude = latitude;
    }

    public Double getLongitude() {
        return longitude;
    }

    public void setLongitude(Double longitude) {
        this.longitude = longitude;
    }
}
