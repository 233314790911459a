/*
 * Holds one Sugar ORM row of three strings, iup, lokasi and district; the no-argument constructor
 * lets Sugar ORM create instances when loading rows, and the three-argument one fills every field
 * without saving.
 */
package com.calnovik.onepama.table.general;

import com.orm.SugarRecord;

public class tbl_dw_lokasi extends SugarRecord{
    public String iup, lokasi, district;

    public tbl_dw_lokasi() {
    }

    public String getDistrict() {
        return district;
    }

    public String getIup() {
        return iup;
    }

    public String getLokasi() {
        return lokasi;
    }

    public void setDistrict(String district) {
        this.district = district;
    }

    public void setIup(String iup) {
        this.iup = iup;
    }

    public void setLokasi(String lokasi) {
        this.lokasi = lokasi;
    }

    public tbl_dw_lokasi(String iup, String lokasi, String district) {
        this.iup = iup;
        this.lokasi = lokasi;
        this.district = district;
    }
}
