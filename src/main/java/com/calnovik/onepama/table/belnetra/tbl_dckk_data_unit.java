/*
 * Sugar ORM record that maps its public fields district, jenis, unit, pid and tanggal to columns
 * of a table named after the class. SugarRecord supplies the numeric id and the save, find and
 * delete calls, and the accessors below only read and write the same fields.
 */
package com.calnovik.onepama.table.belnetra;

import com.orm.SugarRecord;
import app.util.time.DateValue;

public class tbl_dckk_data_unit extends SugarRecord {
    public String district;
    public String jenis;
    public String unit;
    /**
     * pid is an ordinary column, separate from the id SugarRecord assigns, and nothing here makes
     * it unique, so saving two new records with the same pid gives two rows.
     */
    public String pid;
    /**
     * Sugar ORM has to be able to persist the DateValue type for this column to hold a value.
     */
    public DateValue tanggal;

    public String getDistrict() {
        return district;
    }

    public String getJenis() {
        return jenis;
    }

    public String getPid() {
        return pid;
    }

    public DateValue getTanggal() {
        return tanggal;
    }

    public String getUnit() {
        return unit;
    }

    public void setDistrict(String district) {
        this.district = district;
    }

    public void setJenis(String jenis) {
        this.jenis = jenis;
    }

    public void setPid(String pid) {
        this.pid = pid;
    }

    public void setTanggal(DateValue tanggal) {
        this.tanggal = tanggal;
    }

    public void setUnit(String unit) {
        this.unit = unit;
    }
}
