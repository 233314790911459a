/*
 * Sugar ORM record that holds a unit_no, desc, egi and district as text, read and written through
 * plain getters and setters with no checks.
 */
package com.calnovik.onepama.table.general;

import com.orm.SugarRecord;

public class tbl_dw_unit_timesheet extends SugarRecord {
    public String district, unit_no, desc, egi;

    /**
     * Kept for Sugar ORM, which creates instances with no arguments when loading rows.
     */
    public tbl_dw_unit_timesheet() {

    }

    public String getDesc() {
        return desc;
    }

    public String getDistrict() {
        return district;
    }

    public String getEgi() {
        return egi;
    }

    public String getUnit_no() {
        return unit_no;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }

    public void setDistrict(String district) {
        this.district = district;
    }

    public void setEgi(String egi) {
        this.egi = egi;
    }

    public void setUnit_no(String unit_no) {
        this.unit_no = unit_no;
    }
}
