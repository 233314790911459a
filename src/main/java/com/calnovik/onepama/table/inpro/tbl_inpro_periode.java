/*
 * Maps one row of a Sugar ORM table that pairs a periode with a district, both plain String values
 * read and written through the get/set pairs below.
 */
package com.calnovik.onepama.table.inpro;

import com.orm.SugarRecord;

public class tbl_inpro_periode extends SugarRecord {

    //tbl_inpro_periode
    public String periode;
    public String district;

    public String getDistrict() {
        return district;
    }

    public String getPeriode() {
        return periode;
    }

    public void setDistrict(String district) {
        this.district = district;
    }

    public void setPeriode(String periode) {
        this.periode = periode;
    }
}
