/*
 * Sugar ORM record holding district, lokasi, pid and tanggal as columns of a table named after the
 * class, with an id supplied by SugarRecord. The getters and setters touch only these fields, so
 * the column values are exactly what the caller last assigned.
 */
package com.calnovik.onepama.table.belnetra;

import com.orm.SugarRecord;
import app.util.time.DateValue;

public class tbl_dckk_lokasi extends SugarRecord {
    public String district;
    public String lokasi;
    /**
     * pid is not declared unique, so two records with the same pid are kept as separate rows.
     */
    public String pid;
    public DateValue tanggal;

    public String getDistrict() {
        return district;
    }

    public String getLokasi() {
        return lokasi;
    }

    public String getPid() {
        return pid;
    }

    public DateValue getTanggal() {
        return tanggal;
    }

    public void setDistrict(String district) {
        this.district = district;
    }

    public void setLokasi(String lokasi) {
        this.lokasi = lokasi;
    }

    public void setPid(String pid) {
        this.pid = pid;
    }

    public void setTanggal(DateValue tanggal) {
        this.tanggal = tanggal;
    }
}
