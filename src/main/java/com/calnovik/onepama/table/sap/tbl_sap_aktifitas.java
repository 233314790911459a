/*
 * Maps one row of a Sugar ORM table with eight text columns, read and written through plain
 * getters and setters. SugarRecord supplies the id and persistence.
 */
package com.calnovik.onepama.table.sap;

import com.orm.SugarRecord;

public class tbl_sap_aktifitas extends SugarRecord {
    public String kode;
    public String aktifitas;
    public String jenis_temuan;
    /**
     * isdefault is a String rather than a boolean, so callers compare its flag value as text. It
     * is null on any record where setIsdefault was never called.
     */
    public String isdefault;
    /**
     * defaultTA, defaultKA, defaultTTA and defaultKTA are independent columns, and setting one
     * leaves the other three unchanged.
     */
    public String defaultTA;
    public String defaultKA;
    public String defaultTTA;
    public String defaultKTA;

    public String getAktifitas() {
        return aktifitas;
    }

    public String getDefaultKA() {
        return defaultKA;
    }

    public String getDefaultKTA() {
        return defaultKTA;
    }

    public String getDefaultTA() {
        return defaultTA;
    }

    public String getDefaultTTA() {
        return defaultTTA;
    }

    public String getIsdefault() {
        return isdefault;
    }

    public String getJenis_temuan() {
        return jenis_temuan;
    }

    public String getKode() {
        return kode;
    }

    public void setAktifitas(String aktifitas) {
        this.aktifitas = aktifitas;
    }

    public void setDefaultKA(String defaultKA) {
        this.defaultKA = defaultKA;
    }

    public void setDefaultKTA(String defaultKTA) {
        this.defaultKTA = defaultKTA;
    }

    public void setDefaultTA(String defaultTA) {
        this.defaultTA = defaultTA;
    }

    public void setDefaultTTA(String defaultTTA) {
        this.defaultTTA = defaultTTA;
    }

    public void setIsdefault(String isdefault) {
        this.isdefault = isdefault;
    }

    public void setJenis_temuan(String jenis_temuan) {
        this.jenis_temuan = jenis_temuan;
    }

    public void setKode(String kode) {
        this.kode = kode;
    }
}
