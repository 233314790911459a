/*
 * Represents one device row as a Sugar ORM record. Sugar ORM maps each public field to a column of
 * this class's SQLite table and adds a numeric id plus save and query methods. It shares the
 * ID_MTCH, DISTRICT, coordinate, audit and SUBMIT/UPLOADED fields with tbl_mtcheck_checklist and
 * tbl_mtcheck_image. A caller either fills every field at once through the full constructor, or
 * starts empty and uses setters or direct field access, and none of these paths checks the values.
 */
package com.calnovik.onepama.table.general;

import com.orm.SugarRecord;

public class tbl_mtcheck_device extends SugarRecord {
    public String PID;
    public String ID_MTCH;
    public String LOKASI;
    public String JENIS_MT;
    public String TANGGAL;
    public String LONGITUDE;
    public String LATITUDE;
    public String REMARKS;
    public String DISTRICT;
    public String CREATED_BY;
    public String CREATED_DATE;
    public String MODIFIED_BY;
    public String MODIFIED_DATE;
    /**
     * These flags start at 0 only when the empty constructor is used; the full constructor takes
     * them as explicit arguments.
     */
    public int SUBMIT;
    public int UPLOADED;

    /**
     * Sugar ORM creates records through this empty constructor when reading rows. Without it,
     * loading would fail, because declaring the full constructor removes Java's implicit default
     * one.
     */
    public tbl_mtcheck_device(){

    }

    /**
     * Arguments follow the field declaration order and end with SUBMIT and UPLOADED. Since all the
     * earlier ones are Strings, swapping two of them, such as LONGITUDE and LATITUDE, compiles
     * silently and stores the values in the wrong columns. Constructing a record does not persist
     * it; save() must still be called.
     */
    public tbl_mtcheck_device(String PID, String ID_MTCH, String LOKASI, String JENIS_MT, String TANGGAL, String LONGITUDE, String LATITUDE, String REMARKS, String DISTRICT, String CREATED_BY, String CREATED_DATE, String MODIFIED_BY, String MODIFIED_DATE, int SUBMIT, int UPLOADED) {
        this.PID = PID;
        this.ID_MTCH = ID_MTCH;
        this.LOKASI = LOKASI;
        this.JENIS_MT = JENIS_MT;
        this.TANGGAL = TANGGAL;
        this.LONGITUDE = LONGITUDE;
        this.LATITUDE = LATITUDE;
        this.REMARKS = REMARKS;
        this.DISTRICT = DISTRICT;
        this.CREATED_BY = CREATED_BY;
        this.CREATED_DATE = CREATED_DATE;
        this.MODIFIED_BY = MODIFIED_BY;
        this.MODIFIED_DATE = MODIFIED_DATE;
        this.SUBMIT = SUBMIT;
        this.UPLOADED = UPLOADED;
    }

    public String getPID() {
        return PID;
    }

    public void setPID(String PID) {
        this.PID = PID;
    }

    public String getID_MTCH() {
        return ID_MTCH;
    }

    public void setID_MTCH(String ID_MTCH) {
        this.ID_MTCH = ID_MTCH;
    }

    public String getLOKASI() {
        return LOKASI;
    }

    public void setLOKASI(String LOKASI) {
        this.LOKASI = LOKASI;
    }

    public String getJENIS_MT() {
        return JENIS_MT;
    }

    public void setJENIS_MT(String JENIS_MT) {
        this.JENIS_MT = JENIS_MT;
    }

    public String getTANGGAL() {
        return TANGGAL;
    }

    public void setTANGGAL(String TANGGAL) {
        this.TANGGAL = TANGGAL;
    }

    public String getLONGITUDE() {
        return LONGITUDE;
    }

    public void setLONGITUDE(String LONGITUDE) {
        this.LONGITUDE = LONGITUDE;
    }

    public String getLATITUDE() {
        return LATITUDE;
    }

    public void setLATITUDE(String LATITUDE) {
        this.LATITUDE = LATITUDE;
    }

    public String getREMARKS() {
        return REMARKS;
    }

    public void setREMARKS(String REMARKS) {
        this.REMARKS = REMARKS;
    }

    public String getDISTRICT() {
        return DISTRICT;
    }

    public void setDISTRICT(String DISTRICT) {
        this.DISTRICT = DISTRICT;
    }

    public String getCREATED_BY() {
        return CREATED_BY;
    }

    public void setCREATED_BY(String CREATED_BY) {
        this.CREATED_BY = CREATED_BY;
    }

    public String getCREATED_DATE() {
        return CREATED_DATE;
    }

    public void setCREATED_DATE(String CREATED_DATE) {
        this.CREATED_DATE = CREATED_DATE;
    }

    public String getMODIFIED_BY() {
        return MODIFIED_BY;
    }

    public void setMODIFIED_BY(String MODIFIED_BY) {
        this.MODIFIED_BY = MODIFIED_BY;
    }

    public String getMODIFIED_DATE() {
        return MODIFIED_DATE;
    }

    public void setMODIFIED_DATE(String MODIFIED_DATE) {
        this.MODIFIED_DATE = MODIFIED_DATE;
    }

    public int getSUBMIT() {
        return SUBMIT;
    }

    public void setSUBMIT(int SUBMIT) {
        this.SUBMIT = SUBMIT;
    }

    public int getUPLOADED() {
        return UPLOADED;
    }

    public void setUPLOADED(int UPLOADED) {
        this.UPLOADED = UPLOADED;
    }
}
