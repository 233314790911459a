/*
 * Holds one row of a pressure-check view as a Sugar ORM record: unit, district, km and hm
 * readings, and four boolean flags for left and right rock ejectors and stoppers. It also keeps
 * tyre size, a need_check_pressure flag, creation and modification stamps, and a numeric hide
 * field. It is filled by the 15-argument constructor or through setters. The accessors only pass
 * values through, and the constructor leaves hide unset.
 */
package com.calnovik.onepama.table.tca;

import com.orm.SugarRecord;

public class tbl_vw_check_pressure_all extends SugarRecord {

    public String pid;
    public String unit_number;
    public String dstrct_code;
    /**
     * km is a double here but an int in Tbl_m_tyre_pressure, so moving a reading such as 1234.7
     * into that record loses the fraction unless the caller rounds it.
     */
    public double km;
    public int hm;
    public boolean is_rock_ejector_left;
    public boolean is_rock_ejector_right;
    public boolean is_stopper_left;
    public boolean is_stopper_right;
    /**
     * A double that the constructor never assigns, so an object built with that constructor has
     * hide equal to 0.0 until setHide is called or a stored row is loaded.
     */
    public double hide;
    public String created_date;
    public String created_by;
    public String modified_date;
    public String modified_by;
    public String tyre_size_id;
    /**
     * A flag that is only stored and returned. Nothing in this class decides when a check is
     * needed.
     */
    public boolean need_check_pressure;

    public String getCreated_by() {
        return created_by;
    }

    public String getCreated_date() {
        return created_date;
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

    public String getModified_date() {
        return modified_date;
    }

    public String getPid() {
        return pid;
    }

    public String getTyre_size_id() {
        return tyre_size_id;
    }

    public String getUnit_number() {
        return unit_number;
    }

    public boolean isIs_rock_ejector_left() {
        return is_rock_ejector_left;
    }

    public boolean isIs_rock_ejector_right() {
        return is_rock_ejector_right;
    }

    public boolean isIs_stopper_left() {
        return is_stopper_left;
    }

    public boolean isIs_stopper_right() {
        return is_stopper_right;
    }

    public boolean isNeed_check_pressure() {
        return need_check_pressure;
    }

    public void setCreated_by(String created_by) {
        this.created_by = created_by;
    }

    public void setCreated_date(String created_date) {
        this.created_date = created_date;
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

    public void setIs_rock_ejector_left(boolean is_rock_ejector_left) {
        this.is_rock_ejector_left = is_rock_ejector_left;
    }

    public void setIs_rock_ejector_right(boolean is_rock_ejector_right) {
        this.is_rock_ejector_right = is_rock_ejector_right;
    }

    public void setIs_stopper_left(boolean is_stopper_left) {
        this.is_stopper_left = is_stopper_left;
    }

    public void setIs_stopper_right(boolean is_stopper_right) {
        this.is_stopper_right = is_stopper_right;
    }

    public void setKm(double km) {
        this.km = km;
    }

    public void setModified_by(String modified_by) {
        this.modified_by = modified_by;
    }

    public void setModified_date(String modified_date) {
        this.modified_date = modified_date;
    }

    public void setNeed_check_pressure(boolean need_check_pressure) {
        this.need_check_pressure = need_check_pressure;
    }

    public void setPid(String pid) {
        this.pid = pid;
    }

    public void setTyre_size_id(String tyre_size_id) {
        this.tyre_size_id = tyre_size_id;
    }

    public void setUnit_number(String unit_number) {
        this.unit_number = unit_number;
    }

    /**
     * Copies fourteen fields from its arguments in order, plus need_check_pressure, with no
     * validation. hide is not among them and keeps its default of 0.0.
     */
    public tbl_vw_check_pressure_all(String pid, String unit_number, String dstrct_code, double km, int hm, boolean is_rock_ejector_left, boolean is_rock_ejector_right, boolean is_stopper_left, boolean is_stopper_right, String created_date, String created_by, String modified_date, String modified_by, String tyre_size_id, boolean need_check_pressure) {
        this.pid = pid;
        this.unit_number = unit_number;
        this.dstrct_code = dstrct_code;
        this.km = km;
        this.hm = hm;
        this.is_rock_ejector_left = is_rock_ejector_left;
        this.is_rock_ejector_right = is_rock_ejector_right;
        this.is_stopper_left = is_stopper_left;
        this.is_stopper_right = is_stopper_right;
        this.created_date = created_date;
        this.created_by = created_by;
        this.modified_date = modified_date;
        this.modified_by = modified_by;
        this.tyre_size_id = tyre_size_id;
        this.need_check_pressure = need_check_pressure;
    }

    /**
     * Empty constructor that Sugar ORM uses to create instances when loading rows. Every field,
     * hide included, starts at null, 0, 0.0 or false until the columns are copied in.
     */
    public tbl_vw_check_pressure_all() {
        super();
    }
}
