/*
 * Sugar ORM record of seven text columns declared on one line, with EQUIP_NO and DSTRCT_CODE
 * matching same-named fields of tbl_p2h_header. EQUIP_NO is a plain string with no uniqueness
 * declared. Saving two records with the same EQUIP_NO therefore creates two rows, and only
 * SugarRecord's numeric id tells them apart.
 */
package com.calnovik.onepama.table.general;

import com.orm.SugarRecord;

public class tbl_p2h_unit extends SugarRecord {
    public String DSTRCT_CODE,EQUIP_NO,JENIS,BRAND,EQP_CLASS,SN_UNIT,EGI;

    public String getDSTRCT_CODE() {
        return DSTRCT_CODE;
    }

    public String getEQUIP_NO() {
        return EQUIP_NO;
    }

    public String getJENIS() {
        return JENIS;
    }

    public String getBRAND() {
        return BRAND;
    }

    public String getEQP_CLASS() {
        return EQP_CLASS;
    }

    public String getSN_UNIT() {
        return SN_UNIT;
    }

    public String getEGI() {
        return EGI;
    }

    public void setDSTRCT_CODE(String DSTRCT_CODE) {
        this.DSTRCT_CODE = DSTRCT_CODE;
    }

    public void setEQUIP_NO(String EQUIP_NO) {
        this.EQUIP_NO = EQUIP_NO;
    }

    public void setJENIS(String JENIS) {
        this.JENIS = JENIS;
    }

    public void setBRAND(String BRAND) {
        this.BRAND = BRAND;
    }

    public void setEQP_CLASS(String EQP_CLASS) {
        this.EQP_CLASS = EQP_CLASS;
    }

    public void setSN_UNIT(String SN_UNIT) {
        this.SN_UNIT = SN_UNIT;
    }

    public void setEGI(String EGI) {
        this.EGI = EGI;
    }

    /**
     * Empty constructor kept for Sugar ORM's reflective instantiation.
     */
    public tbl_p2h_unit() {
    }
}
