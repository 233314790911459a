/*
 * Stores six text settings (nrp, nama, unit, lokasi_unit, shift and district) as a record that
 * Sugar ORM can save to and load from the device's SQLite database through SugarRecord.
 */
package com.calnovik.general.jiep.zaldara.model;

import com.orm.SugarRecord;

/**
 * Extending SugarRecord gives each instance the library's save, delete and find support; Sugar ORM
 * maps the fields to table columns, so renaming one changes the stored schema.
 */
public class ClsZaldaraSettinganUnit  extends SugarRecord {
    public String nrp;
    public String nama;
    public String unit;
    public String lokasi_unit;
    public String shift;
    public String district;

    public String getNrp() {
        return nrp;
    }

    public void setNrp(String nrp) {
        this.nrp = nrp;
    }

    public String getNama() {
        return nama;
    }

    public void setNama(String nama) {
        this.nama = nama;
    }

    public String getShift() {
        return shift;
    }

    public void setShift(String shift) {
        this.shift = shift;
    }

    public String getUnit() {
        return unit;
    }

    public void setUnit(String unit) {
        this.unit = unit;
    }

    public String getLokasi_unit() {
        return lokasi_unit;
    }

    public void setLokasi_unit(String lokasi_unit) {
        this.lokasi_unit = lokasi_unit;
    }

    public String getDistrict() {
        return district;
    }

    public void setDistrict(String district) {
        this.district = district;
    }
}
