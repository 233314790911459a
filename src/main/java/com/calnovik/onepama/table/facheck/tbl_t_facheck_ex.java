/*
 * Holds one record as a Sugar ORM entity with only String fields, mapped to a table and columns
 * named after the class and its fields. The getters and setters just read or assign, and Sugar
 * uses the implicit no-argument constructor to rebuild instances from rows.
 */
package com.calnovik.onepama.table.facheck;

import com.orm.SugarRecord;

public class tbl_t_facheck_ex extends SugarRecord {

    public String DISTRICT;
    public String FLEET_NO;
    public String LOCATION_DESC;
    /**
     * PLANNING, AKTUAL and PERCENTAGE are text, so nothing here keeps PERCENTAGE consistent with
     * the other two. Sorting them as stored puts "10" before "9", so parse them before doing
     * arithmetic or ordering.
     */
    public String PLANNING;
    public String AKTUAL;
    public String PERCENTAGE;
    public String TANGGAL;
    public String SHIFT;
    public String LAST_SYNC;

    public String getDISTRICT() {
        return DISTRICT;
    }

    public void setDISTRICT(String DISTRICT) {
        this.DISTRICT = DISTRICT;
    }

    public String getFLEET_NO() {
        return FLEET_NO;
    }

    public void setFLEET_NO(String FLEET_NO) {
        this.FLEET_NO = FLEET_NO;
    }

    public String getLOCATION_DESC() {
        return LOCATION_DESC;
    }

    public void setLOCATION_DESC(String LOCATION_DESC) {
        this.LOCATION_DESC = LOCATION_DESC;
    }

    public String getPLANNING() {
        return PLANNING;
    }

    public void setPLANNING(String PLANNING) {
        this.PLANNING = PLANNING;
    }

    public String getAKTUAL() {
        return AKTUAL;
    }

    public void setAKTUAL(String AKTUAL) {
        this.AKTUAL = AKTUAL;
    }

    public String getPERCENTAGE() {
        return PERCENTAGE;
    }

    public void setPERCENTAGE(String PERCENTAGE) {
        this.PERCENTAGE = PERCENTAGE;
    }

    public String getTANGGAL() {
        return TANGGAL;
    }

    public void setTANGGAL(String TANGGAL) {
        this.TANGGAL = TANGGAL;
    }

    public String getSHIFT() {
        return SHIFT;
    }

    public void setSHIFT(String SHIFT) {
        this.SHIFT = SHIFT;
    }

    public String getLAST_SYNC() {
        return LAST_SYNC;
    }

    public void setLAST_SYNC(String LAST_SYNC) {
        this.LAST_SYNC = LAST_SYNC;
    }
}
