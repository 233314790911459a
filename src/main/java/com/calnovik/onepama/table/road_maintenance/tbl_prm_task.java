/*
 * Persists one task record through Sugar ORM, with each public field mapped to a column; the
 * accessor pairs only read or assign. Codes and their descriptions (docstatus and docstatusdesc,
 * woclass and woclassdesc, equipclass and equipclassdesc) are stored side by side, and no setter
 * fills one from the other. Date and time values are Strings, so no format or order is enforced.
 * Unset ints and doubles read as 0 and unset Strings as null, so a caller cannot tell them apart
 * from a stored zero or a missing value.
 */
package com.calnovik.onepama.table.road_maintenance;

import com.orm.SugarRecord;

/**
 * Inherits its numeric id and its save, delete and query methods from SugarRecord. docid is a
 * separate String column, and nothing here ties it to that id.
 */
public class tbl_prm_task extends SugarRecord {
    public String docid;

    public String roadid;
    public String title;

    public String description;
    /**
     * woid, wono and woclass share their names with fields of tbl_prm_woreference, but this class
     * holds its own values, so changing a reference row does not change a saved task.
     */
    public String woid;

    public String wono;
    public int woclass;
    public String woclassdesc;

    public String unit;
    public String egi;

    public String equipclass;
    public String equipclassdesc;

    /**
     * dangercode and urgency are plain ints with no range check; any value, including a negative
     * one, is stored as given.
     */
    public int dangercode;
    public int urgency;

    /**
     * progress is an unbounded int, and nothing here clamps it.
     */
    public int progress;
    /**
     * anomalyindex and draratix are doubles stored exactly as given, with no derivation or bounds.
     */
    public double anomalyindex;
    public double draratix;
    /**
     * Nothing in the class increments counterupdate. A caller must read it, add to it and set it
     * before saving.
     */
    public int counterupdate;

    public String remarks;
    /**
     * predicttime, like the other date and time fields, is a String, so callers must agree on its
     * format.
     */
    public String predicttime;
    public int docstatus;
    public String docstatusdesc;
    /**
     * setDocstatus does not fill prevdocstatus or prevdocstatusdesc. To keep the previous status,
     * a caller must copy docstatus and docstatusdesc into them before overwriting those.
     */
    public int prevdocstatus;
    public String prevdocstatusdesc;

    public String action;
    /**
     * matlat and matlon form a second coordinate pair, separate from latitude and longitude
     * further down. Both pairs stay 0.0 until set.
     */
    public double matlat;
    public double matlon;
    public double matvolume;
    public String matdesc;
    /**
     * gradeawal and gradeakhir are independent doubles, and no relation between them is checked.
     */
    public double gradeawal;
    public double gradeakhir;

    public String reason_desc;
    /**
     * kerusakan_pid is stored next to its description, and nothing here checks that the two belong
     * together.
     */
    public String kerusakan_pid;
    public String kerusakan_desc;
    /**
     * due_date is a String, so comparing due dates is textual unless a caller parses them.
     */
    public String due_date;
    public String trans;
    /**
     * Until set, longitude and latitude both read 0.0. That is a valid coordinate, not an empty
     * marker, so a task saved without a location looks the same as one at that point.
     */
    public double longitude;
    public double latitude;
    /**
     * There are ten fixed photo slots, each a String that stays null until set. An eleventh photo
     * would need a new field with its own accessor pair, which also adds a column.
     */
    public String photourl1;
    public String photourl2;
    public String photourl3;
    public String photourl4;
    public String photourl5;
    public String photourl6;
    public String photourl7;
    public String photourl8;
    public String photourl9;
    public String photourl10;

    /**
     * Each of the three shifts has an id column and a name column, set separately; nothing keeps a
     * name in step with its id.
     */
    public String shift1;
    public String shift1name;
    public String shift2;
    public String shift2name;
    public String shift3;
    public String shift3name;

    /**
     * The created trio and the modified trio are set only by callers; the class stamps no user or
     * time when the inherited save runs.
     */
    public String district;
    public String createdby;
    public String createddate;
    public String createdposition;
    public String modifiedby;
    public String modifieddate;
    public String modifiedposition;
    /**
     * issubmitted is an int, not a boolean, and no value range is checked.
     */
    public int issubmitted;
    public double roadindex;
    /**
     * jml_photo is set separately from photourl1 to photourl10. No code here counts the filled
     * slots, so the two can disagree.
     */
    public int jml_photo;

    public String getAction() {
        return action;
    }
    public double getAnomalyindex() {
        return anomalyindex;
    }
    public int getCounterupdate() {
        return counterupdate;
    }
    public String getCreatedby() {
        return createdby;
    }
    public String getCreateddate() {
        return createddate;
    }
    public String getCreatedposition() {
        return createdposition;
    }
    public int getDangercode() {
        return dangercode;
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
    public int getDocstatus() {
        return docstatus;
    }
    public String getDocstatusdesc() {
        return docstatusdesc;
    }
    public String getDue_date() {
        return due_date;
    }
    public String getEgi() {
        return egi;
    }
    public String getEquipclass() {
        return equipclass;
    }
    public String getEquipclassdesc() {
        return equipclassdesc;
    }
    public double getGradeakhir() {
        return gradeakhir;
    }
    public double getGradeawal() {
        return gradeawal;
    }
    public int getIssubmitted() {
        return issubmitted;
    }
    public int getJml_photo() {
        return jml_photo;
    }
    public String getKerusakan_desc() {
        return kerusakan_desc;
    }
    public String getKerusakan_pid() {
        return kerusakan_pid;
    }
    public double getLatitude() {
        return latitude;
    }
    public double getLongitude() {
        return longitude;
    }
    public String getMatdesc() {
        return matdesc;
    }
    public double getMatlat() {
        return matlat;
    }
    public double getMatlon() {
        return matlon;
    }
    public double getMatvolume() {
        return matvolume;
    }
    public String getModifiedby() {
        return modifiedby;
    }
    public String getModifieddate() {
        return modifieddate;
    }
    public String getModifiedposition() {
        return modifiedposition;
    }
    public String getPhotourl1() {
        return photourl1;
    }
    public String getPhotourl10() {
        return photourl10;
    }
    public String getPhotourl2() {
        return photourl2;
    }
    public String getPhotourl3() {
        return photourl3;
    }
    public String getPhotourl4() {
        return photourl4;
    }
    public String getPhotourl5() {
        return photourl5;
    }
    public String getPhotourl6() {
        return photourl6;
    }
    public String getPhotourl7() {
        return photourl7;
    }
    public String getPhotourl8() {
        return photourl8;
    }
    public String getPhotourl9() {
        return photourl9;
    }
    public String getPredicttime() {
        return predicttime;
    }
    public int getPrevdocstatus() {
        return prevdocstatus;
    }
    public String getPrevdocstatusdesc() {
        return prevdocstatusdesc;
    }
    public int getProgress() {
        return progress;
    }
    public String getReason_desc() {
        return reason_desc;
    }
    public String getRemarks() {
        return remarks;
    }
    public double getDraratix() {
        return draratix;
    }
    public String getRoadid() {
        return roadid;
    }
    public double getRoadindex() {
        return roadindex;
    }
    public String getShift1() {
        return shift1;
    }
    public String getShift1name() {
        return shift1name;
    }
    public String getShift2() {
        return shift2;
    }
    public String getShift2name() {
        return shift2name;
    }
    public String getShift3() {
        return shift3;
    }
    public String getShift3name() {
        return shift3name;
    }
    public String getTitle() {
        return title;
    }
    public String getTrans() {
        return trans;
    }
    public String getUnit() {
        return unit;
    }
    public int getUrgency() {
        return urgency;
    }
    public int getWoclass() {
        return woclass;
    }
    public String getWoclassdesc() {
        return woclassdesc;
    }
    public String getWoid() {
        return woid;
    }
    public String getWono() {
        return wono;
    }

    public void setAction(String action) {
        this.action = action;
    }
    public void setAnomalyindex(double anomalyindex) {
        this.anomalyindex = anomalyindex;
    }
    public void setCounterupdate(int counterupdate) {
        this.counterupdate = counterupdate;
    }
    public void setCreatedby(String createdby) {
        this.createdby = createdby;
    }
    public void setCreateddate(String createddate) {
        this.createddate = createddate;
    }
    public void setCreatedposition(String createdposition) {
        this.createdposition = createdposition;
    }
    public void setDangercode(int dangercode) {
        this.dangercode = dangercode;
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
    /**
     * Overwrites docstatus without touching docstatusdesc or prevdocstatus. Set those in the same
     * update before saving, so the row stays consistent.
     */
    public void setDocstatus(int docstatus) {
        this.docstatus = docstatus;
    }
    public void setDocstatusdesc(String docstatusdesc) {
        this.docstatusdesc = docstatusdesc;
    }
    public void setDue_date(String due_date) {
        this.due_date = due_date;
    }
    public void setEgi(String egi) {
        this.egi = egi;
    }
    public void setEquipclass(String equipclass) {
        this.equipclass = equipclass;
    }
    public void setEquipclassdesc(String equipclassdesc) {
        this.equipclassdesc = equipclassdesc;
    }
    public void setGradeakhir(double gradeakhir) {
        this.gradeakhir = gradeakhir;
    }
    public void setGradeawal(double gradeawal) {
        this.gradeawal = gradeawal;
    }
    public void setIssubmitted(int issubmitted) {
        this.issubmitted = issubmitted;
    }
    public void setJml_photo(int jml_photo) {
        this.jml_photo = jml_photo;
    }
    public void setKerusakan_desc(String kerusakan_desc) {
        this.kerusakan_desc = kerusakan_desc;
    }
    public void setKerusakan_pid(String kerusakan_pid) {
        this.kerusakan_pid = kerusakan_pid;
    }
    public void setLatitude(double latitude) {
        this.latitude = latitude;
    }
    public void setLongitude(double longitude) {
        this.longitude = longitude;
    }
    public void setMatdesc(String matdesc) {
        this.matdesc = matdesc;
    }
    public void setMatlat(double matlat) {
        this.matlat = matlat;
    }
    public void setMatlon(double matlon) {
        this.matlon = matlon;
    }
    public void setMatvolume(double matvolume) {
        this.matvolume = matvolume;
    }
    public void setModifiedby(String modifiedby) {
        this.modifiedby = modifiedby;
    }
    public void setModifieddate(String modifieddate) {
        this.modifieddate = modifieddate;
    }
    public void setModifiedposition(String modifiedposition) {
        this.modifiedposition = modifiedposition;
    }
    public void setPhotourl1(String photourl1) {
        this.photourl1 = photourl1;
    }
    public void setPhotourl10(String photourl10) {
        this.photourl10 = photourl10;
    }
    public void setPhotourl2(String photourl2) {
        this.photourl2 = photourl2;
    }
    public void setPhotourl3(String photourl3) {
        this.photourl3 = photourl3;
    }
    public void setPhotourl4(String photourl4) {
        this.photourl4 = photourl4;
    }
    public void setPhotourl5(String photourl5) {
        this.photourl5 = photourl5;
    }
    public void setPhotourl6(String photourl6) {
        this.photourl6 = photourl6;
    }
    public void setPhotourl7(String photourl7) {
        this.photourl7 = photourl7;
    }
    public void setPhotourl8(String photourl8) {
        this.photourl8 = photourl8;
    }
    public void setPhotourl9(String photourl9) {
        this.photourl9 = photourl9;
    }
    public void setPredicttime(String predicttime) {
        this.predicttime = predicttime;
    }
    public void setPrevdocstatus(int prevdocstatus) {
        this.prevdocstatus = prevdocstatus;
    }
    public void setPrevdocstatusdesc(String prevdocstatusdesc) {
        this.prevdocstatusdesc = prevdocstatusdesc;
    }
    public void setProgress(int progress) {
        this.progress = progress;
    }
    public void setReason_desc(String reason_desc) {
        this.reason_desc = reason_desc;
    }
    public void setRemarks(String remarks) {
        this.remarks = remarks;
    }
    public void setDraratix(double draratix) {
        this.draratix = draratix;
    }
    public void setRoadid(String roadid) {
        this.roadid = roadid;
    }
    public void setRoadindex(double roadindex) {
        this.roadindex = roadindex;
    }
    public void setShift1(String shift1) {
        this.shift1 = shift1;
    }
    public void setShift1name(String shift1name) {
        this.shift1name = shift1name;
    }
    public void setShift2(String shift2) {
        this.shift2 = shift2;
    }
    public void setShift2name(String shift2name) {
        this.shift2name = shift2name;
    }
    public void setShift3(String shift3) {
        this.shift3 = shift3;
    }
    public void setShift3name(String shift3name) {
        this.shift3name = shift3name;
    }
    public void setTitle(String title) {
        this.title = title;
    }
    public void setTrans(String trans) {
        this.trans = trans;
    }
    public void setUnit(String unit) {
        this.unit = unit;
    }
    public void setUrgency(int urgency) {
        this.urgency = urgency;
    }
    /**
     * Changes only the int code; woclassdesc keeps its old text until setWoclassdesc is also
     * called.
     */
    public void setWoclass(int woclass) {
        this.woclass = woclass;
    }
    public void setWoclassdesc(String woclassdesc) {
        this.woclassdesc = woclassdesc;
    }
    public void setWoid(String woid) {
        this.woid = woid;
    }
    public void setWono(String wono) {
        this.wono = wono;
    }
    /**
     * These accessors refer to woreference, which is declared at the end of the class. Java allows
     * this, and it is still a mapped column like the others.
     */
    public String getWoreference() {
        return woreference;
    }
    public void setWoreference(String woreference) {
        this.woreference = woreference;
    }

    public String woreference;
}
