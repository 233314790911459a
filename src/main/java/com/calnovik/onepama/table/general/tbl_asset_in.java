/*
 * Stores one row of asset data through Sugar ORM: identifiers, a name, a PO number, sender,
 * department, location and district strings, coordinates, remarks, audit strings and two int
 * fields. Sugar maps each public field to a column, and rows are written with the inherited save()
 * and read back with Sugar's find calls. An instance can be filled either with the 18-argument
 * constructor or field by field through the setters; the getters and setters only read and write
 * the public fields. Building an instance does not write it to the database on its own.
 */
package com.calnovik.onepama.table.general;

import com.orm.SugarRecord;

public class tbl_asset_in extends SugarRecord {

    public String PID;
    public String NO_ASSET;
    public String NAMA_ASSET;
    public String NO_PO;
    public String MANIFEST;
    public String DEPT;
    public String PENGIRIM;
    public String LOKASI;
    /**
     * Longitude and latitude are kept as strings, so nothing here parses or range-checks them, and
     * SQLite compares them as text, not as numbers.
     */
    public String LONGITUDE;
    public String LATITUDE;
    public String REMARKS;
    public String DISTRICT;
    public String CREATED_BY;
    public String CREATED_DATE;
    public String MODIFIED_BY;
    public String MODIFIED_DATE;
    /**
     * SUBMIT and UPLOADED are ints that read 0 on a new instance, so a row saved without setting
     * them stores 0 in both columns.
     */
    public int SUBMIT;
    public int UPLOADED;

    /**
     * Sugar builds instances by reflection through a no-argument constructor when it loads rows;
     * because the class also declares the 18-argument constructor, Java no longer supplies a
     * default one, so removing this constructor would stop lookups from returning objects.
     */
    public tbl_asset_in() {

    }

    public String getPID() {
        return PID;
    }

    public void setPID(String PID) {
        this.PID = PID;
    }

    public String getNO_ASSET() {
        return NO_ASSET;
    }

    public void setNO_ASSET(String NO_ASSET) {
        this.NO_ASSET = NO_ASSET;
    }

    public String getNAMA_ASSET() {
        return NAMA_ASSET;
    }

    public void setNAMA_ASSET(String NAMA_ASSET) {
        this.NAMA_ASSET = NAMA_ASSET;
    }

    public String getNO_PO() {
        return NO_PO;
    }

    public void setNO_PO(String NO_PO) {
        this.NO_PO = NO_PO;
    }

    public String getMANIFEST() {
        return MANIFEST;
    }

    public void setMANIFEST(String MANIFEST) {
        this.MANIFEST = MANIFEST;
    }

    public String getDEPT() {
        return DEPT;
    }

    public void setDEPT(String DEPT) {
        this.DEPT = DEPT;
    }

    public String getPENGIRIM() {
        return PENGIRIM;
    }

    public void setPENGIRIM(String PENGIRIM) {
        this.PENGIRIM = PENGIRIM;
    }

    public String getLOKASI() {
        return LOKASI;
    }

    public void setLOKASI(String LOKASI) {
        this.LOKASI = LOKASI;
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

    /**
     * Arguments are positional and follow the field declaration order: sixteen strings, then
     * SUBMIT and UPLOADED. Passing two strings in swapped order still compiles but stores each
     * value in the other's column. The constructor only fills the fields; the caller must still
     * call save().
     */
    public tbl_asset_in(String PID, String NO_ASSET, String NAMA_ASSET, String NO_PO, String MANIFEST, String DEPT, String PENGIRIM, String LOKASI, String LONGITUDE, String LATITUDE, String REMARKS, String DISTRICT, String CREATED_BY, String CREATED_DATE, String MODIFIED_BY, String MODIFIED_DATE, int SUBMIT, int UPLOADED) {
        this.PID = PID;
        this.NO_ASSET = NO_ASSET;
        this.NAMA_ASSET = NAMA_ASSET;
        this.NO_PO = NO_PO;
        this.MANIFEST = MANIFEST;
        this.DEPT = DEPT;
        this.PENGIRIM = PENGIRIM;
        this.LOKASI = LOKASI;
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
}
