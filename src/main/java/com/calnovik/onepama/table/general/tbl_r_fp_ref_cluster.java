/*
 * Stores one row of pid, district, mpregionkode, mpclusterkode, mppitkode and mpclusterketerangan,
 * plus modified_date and modified_by, through Sugar ORM. Access is through plain getters and
 * setters.
 */
package com.calnovik.onepama.table.general;

import com.orm.SugarRecord;

/**
 * No constructor is declared, so Sugar ORM uses Java's implicit no-argument one, and every field
 * starts null.
 */
public class tbl_r_fp_ref_cluster extends SugarRecord {
    /**
     * modified_date and modified_by are plain strings. Nothing here parses or checks them, and
     * saving the row does not update them by itself.
     */
    public String pid, modified_date, modified_by, district;
    public String mpregionkode, mpclusterkode,mppitkode,mpclusterketerangan;

    public String getDistrict() {
        return district;
    }

    public String getModified_by() {
        return modified_by;
    }

    public String getModified_date() {
        return modified_date;
    }

    public String getMpclusterketerangan() {
        return mpclusterketerangan;
    }

    public String getMpclusterkode() {
        return mpclusterkode;
    }

    public String getMppitkode() {
        return mppitkode;
    }

    public String getMpregionkode() {
        return mpregionkode;
    }

    public String getPid() {
        return pid;
    }

    public void setDistrict(String district) {
        this.district = district;
    }

    public void setModified_by(String modified_by) {
        this.modified_by = modified_by;
    }

    public void setModified_date(String modified_date) {
        this.modified_date = modified_date;
    }

    public void setMpclusterketerangan(String mpclusterketerangan) {
        this.mpclusterketerangan = mpclusterketerangan;
    }

    public void setMpclusterkode(String mpclusterkode) {
        this.mpclusterkode = mpclusterkode;
    }

    public void setMppitkode(String mppitkode) {
        this.mppitkode = mppitkode;
    }

    public void setMpregionkode(String mpregionkode) {
        this.mpregionkode = mpregionkode;
    }

    public void setPid(String pid) {
        this.pid = pid;
    }

}
