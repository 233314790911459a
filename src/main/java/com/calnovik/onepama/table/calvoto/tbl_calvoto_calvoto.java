/*
 * Records one calvoto entry for an asset in table TBLASTAKASTAK through Sugar ORM. Public fields
 * map to columns and the accessors pass values through unchanged. With no constructor declared,
 * Java supplies the no-argument one that Sugar uses to load rows, so every String starts null and
 * both ints start at 0. Position and dates are kept as text, as in tbl_calvoto_asset.
 */
package com.calnovik.onepama.table.calvoto;

import com.orm.SugarRecord;
import com.orm.dsl.Column;
import com.orm.dsl.Table;

@Table(name = "TBLASTAKASTAK")
public class tbl_calvoto_calvoto extends SugarRecord {
    public String PID;
    /**
     * Stored in column IDASTAK, so queries written as SQL text must name IDASTAK rather than
     * ID_CALVOTO.
     */
    @Column(name = "IDASTAK")
    public String ID_CALVOTO; //ID CALVOTO MASUK
    public String NO_ASSET;
    public String NAMA_ASSET;
    /**
     * This table names its place fields LOCATION and SUBLOCATION, while tbl_calvoto_asset uses
     * LOKASI and SUBLOKASI, so copying values between the two means mapping the names by hand.
     */
    public String LOCATION;
    public String SUBLOCATION;
    public String DEPT_PIC;
    public String TANGGAL;
    public String LONGITUDE;
    public String LATITUDE;
    public String REMARKS;
    /**
     * STATUS is free text; nothing here limits it to a fixed set of values.
     */
    public String STATUS;
    public String DISTRICT;
    public String CREATED_BY;
    public String CREATED_DATE;
    /**
     * Only one approval pair, APV_FA with APV_FA_DATE, exists here, unlike the two intake pairs on
     * tbl_calvoto_asset.
     */
    public String APV_FA;
    public String APV_FA_DATE;
    /**
     * SUBMIT and UPLOADED are primitive ints, never null, and change only through their setters or
     * direct field writes.
     */
    public int SUBMIT;
    public int UPLOADED;

    public String getPID() {
        return PID;
    }

    public String getID_CALVOTO() {
        return ID_CALVOTO;
    }

    public String getNO_ASSET() {
        return NO_ASSET;
    }

    public String getNAMA_ASSET() {
        return NAMA_ASSET;
    }

    public String getLOCATION() {
        return LOCATION;
    }

    public String getSUBLOCATION() {
        return SUBLOCATION;
    }

    public String getDEPT_PIC() {
        return DEPT_PIC;
    }

    public String getTANGGAL() {
        return TANGGAL;
    }

    public String getLONGITUDE() {
        return LONGITUDE;
    }

    public String getLATITUDE() {
        return LATITUDE;
    }

    public String getREMARKS() {
        return REMARKS;
    }

    public String getSTATUS() {
        return STATUS;
    }

    public String getDISTRICT() {
        return DISTRICT;
    }

    public String getCREATED_BY() {
        return CREATED_BY;
    }

    public String getCREATED_DATE() {
        return CREATED_DATE;
    }

    public String getAPV_FA() {
        return APV_FA;
    }

    public String getAPV_FA_DATE() {
        return APV_FA_DATE;
    }

    public int getSUBMIT() {
        return SUBMIT;
    }

    public int getUPLOADED() {
        return UPLOADED;
    }

    public void setPID(String PID) {
        this.PID = PID;
    }

    public void setID_CALVOTO(String ID_CALVOTO) {
        this.ID_CALVOTO = ID_CALVOTO;
    }

    public void setNO_ASSET(String NO_ASSET) {
        this.NO_ASSET = NO_ASSET;
    }

    public void setNAMA_ASSET(String NAMA_ASSET) {
        this.NAMA_ASSET = NAMA_ASSET;
    }

    public void setLOCATION(String LOCATION) {
        this.LOCATION = LOCATION;
    }

    public void setSUBLOCATION(String SUBLOCATION) {
        this.SUBLOCATION = SUBLOCATION;
    }

    public void setDEPT_PIC(String DEPT_PIC) {
        this.DEPT_PIC = DEPT_PIC;
    }

    public void setTANGGAL(String TANGGAL) {
        this.TANGGAL = TANGGAL;
    }

    public void setLONGITUDE(String LONGITUDE) {
        this.LONGITUDE = LONGITUDE;
    }

    public void setLATITUDE(String LATITUDE) {
        this.LATITUDE = LATITUDE;
    }

    public void setREMARKS(String REMARKS) {
        this.REMARKS = REMARKS;
    }

    public void setSTATUS(String STATUS) {
        this.STATUS = STATUS;
    }

    public void setDISTRICT(String DISTRICT) {
        this.DISTRICT = DISTRICT;
    }

    public void setCREATED_BY(String CREATED_BY) {
        this.CREATED_BY = CREATED_BY;
    }

    public void setCREATED_DATE(String CREATED_DATE) {
        this.CREATED_DATE = CREATED_DATE;
    }

    public void setAPV_FA(String APV_FA) {
        this.APV_FA = APV_FA;
    }

    public void setAPV_FA_DATE(String APV_FA_DATE) {
        this.APV_FA_DATE = APV_FA_DATE;
    }

    public void setSUBMIT(int SUBMIT) {
        this.SUBMIT = SUBMIT;
    }

    public void setUPLOADED(int UPLOADED) {
        this.UPLOADED = UPLOADED;
    }
}
