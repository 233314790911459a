/*
 * Holds one row of per-unit period-end readings as a Sugar ORM record, with a seven-argument
 * constructor for building a new row and plain getters and setters for each column. Sugar ORM maps
 * each public field to a column. Nothing in the class changes is_submited_server after
 * construction, so any change to that flag must go through its setter or the public field.
 */
package com.calnovik.onepama.table.tca;

import com.orm.SugarRecord;

public class tbl_vw_period_end extends SugarRecord {
    /**
     * The parameterized constructor does not set hide, so rows built that way store 0.0 unless
     * setHide is called before saving.
     */
    public double hide;
    public double km;
    /**
     * hm is an int while km is a double, so hm holds whole numbers only.
     */
    public int hm;
    public String unit_number;
    public String tyre_size_id;
    public String dstrct_code;
    public String modified_by;
    public boolean is_submited_server;

    /**
     * This empty constructor must stay: declaring the other constructor removes Java's implicit
     * one, and Sugar ORM builds instances through a no-argument constructor when it loads rows.
     */
    public tbl_vw_period_end(){}

    public tbl_vw_period_end(String unit_number,
                             double km,
                             int hm,
                             String tyre_size_id,
                             String modified_by,
                             boolean is_submited_server,
                             String dstrct_code) {
        this.unit_number = unit_number;
        this.km = km;
        this.hm = hm;
        this.tyre_size_id = tyre_size_id;
        this.modified_by = modified_by;
        this.is_submited_server = is_submited_server;
        this.dstrct_code = dstrct_code;


    }

    public String getDstrct_code() {
        return dstrct_code;
    }

    public double getHide() {
        return hide;
    }

    public int getHm() {
        return hm;
    }

    public double getKm() {
        return km;
    }

    public String getModified_by() {
        return modified_by;
    }

    public String getTyre_size_id() {
        return tyre_size_id;
    }

    public String getUnit_number() {
        return unit_number;
    }

    public boolean isIs_submited_server() {
        return is_submited_server;
    }

    public void setDstrct_code(String dstrct_code) {
        this.dstrct_code = dstrct_code;
    }

    public void setHide(double hide) {
        this.hide = hide;
    }

    public void setHm(int hm) {
        this.hm = hm;
    }

    public void setIs_submited_server(boolean is_submited_server) {
        this.is_submited_server = is_submited_server;
    }

    public void setKm(double km) {
        this.km = km;
    }

    public void setModified_by(String modified_by) {
        this.modified_by = modified_by;
    }

    public void setTyre_size_id(String tyre_size_id) {
        this.tyre_size_id = tyre_size_id;
    }

    public void setUnit_number(String unit_number) {
        this.unit_number = unit_number;
    }
}
