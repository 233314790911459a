/*
 * Holds one row of a Sugar ORM table. Each public, non-static field below maps to a column of the
 * table that SugarRecord derives from the class name. Whole instances go to and come back from the
 * database through the save and find calls inherited from SugarRecord. Values get in either all at
 * once through the full constructor or one by one through the setters. They can be read through
 * the getters or straight from the fields, since every field is public. No accessor checks or
 * converts anything, so whatever is assigned is what a later save writes.
 */
package com.calnovik.onepama.table.general;

import com.orm.SugarRecord;

/**
 * Row holder for one tyre record, extending e_2 like the other table classes in this package. Its
 * full constructor takes every field; an empty constructor is also kept for reflective
 * construction.
 */
public class tbl_vw_under_pressure extends SugarRecord {

    /**
     * These columns are plain text, including the created and modified dates. Sorting or comparing
     * them as dates therefore depends entirely on the string format callers write.
     */
    public String
            pid,
            pid_unit,
            unit_number,
            dstrct_code,
            serial_number,
            status_tyre,
            position,
            created_date,
            created_by,
            modified_date,
            modified_by;
    /**
     * Primitive ints start at 0 on an instance made by the empty constructor, so a stored pressure
     * of 0 cannot be told apart from one that was never set.
     */
    public int
            current_life_hours,
            pressure;
    /**
     * Kept as a double, so it can hold fractional distances, unlike the whole-number
     * current_life_hours.
     */
    public double
            current_life_distance;
    /**
     * All eight flags start false on an instance built by the empty constructor. A row filled
     * through setters therefore reads false for any flag the caller skipped.
     */
    public boolean
            rim,
            tambah_angin,
            lock_driver,
            lock_geser,
            valve_cap,
            valve_protector,
            stud_nut,
            is_under_pressure;

    /**
     * Sugar ORM creates instances reflectively through a no-argument constructor. Once the full
     * constructor below is declared, Java no longer adds an implicit one, so removing this would
     * break loading rows.
     */
    public tbl_vw_under_pressure() {
    }

    /**
     * Parameter order differs from the field declarations: the two life values sit between
     * status_tyre and position, pressure comes after position, and is_under_pressure is last.
     * Positional calls must follow this signature, and swapping neighbouring String arguments such
     * as created_date and created_by still compiles.
     */
    public tbl_vw_under_pressure(String pid, String pid_unit, String unit_number, String dstrct_code, String serial_number, String status_tyre, int current_life_hours, double current_life_distance, String position, int pressure, boolean rim, boolean tambah_angin, boolean lock_driver, boolean lock_geser, boolean valve_cap, boolean valve_protector, boolean stud_nut, String created_date, String created_by, String modified_date, String modified_by, boolean is_under_pressure) {
        this.pid = pid;
        this.pid_unit = pid_unit;
        this.unit_number = unit_number;
        this.dstrct_code = dstrct_code;
        this.serial_number = serial_number;
        this.status_tyre = status_tyre;
        this.current_life_hours = current_life_hours;
        this.current_life_distance = current_life_distance;
        this.position = position;
        this.pressure = pressure;
        this.rim = rim;
        this.tambah_angin = tambah_angin;
        this.lock_driver = lock_driver;
        this.lock_geser = lock_geser;
        this.valve_cap = valve_cap;
        this.valve_protector = valve_protector;
        this.stud_nut = stud_nut;
        this.created_date = created_date;
        this.created_by = created_by;
        this.modified_date = modified_date;
        this.modified_by = modified_by;
        this.is_under_pressure = is_under_pressure;
    }

    public String getCreated_by() {
        return created_by;
    }

    public String getCreated_date() {
        return created_date;
    }

    public double getCurrent_life_distance() {
        return current_life_distance;
    }

    public int getCurrent_life_hours() {
        return current_life_hours;
    }

    public String getDstrct_code() {
        return dstrct_code;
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

    public String getPid_unit() {
        return pid_unit;
    }

    public String getPosition() {
        return position;
    }

    public int getPressure() {
        return pressure;
    }

    public String getSerial_number() {
        return serial_number;
    }

    public String getStatus_tyre() {
        return status_tyre;
    }

    public String getUnit_number() {
        return unit_number;
    }

    /**
     * The doubled prefix comes from the bean pattern of "is" plus the field name
     * is_under_pressure. Anything that finds accessors by name must use this exact spelling.
     */
    public boolean isIs_under_pressure() {
        return is_under_pressure;
    }

    public boolean isLock_driver() {
        return lock_driver;
    }

    public boolean isLock_geser() {
        return lock_geser;
    }

    public boolean isRim() {
        return rim;
    }

    public boolean isStud_nut() {
        return stud_nut;
    }

    public boolean isTambah_angin() {
        return tambah_angin;
    }

    public boolean isValve_cap() {
        return valve_cap;
    }

    public boolean isValve_protector() {
        return valve_protector;
    }

    /**
     * Setters assign without any check, so a null or empty string given here is kept as is and
     * written by the next save.
     */
    public void setCreated_by(String created_by) {
        this.created_by = created_by;
    }

    public void setCreated_date(String created_date) {
        this.created_date = created_date;
    }

    public void setCurrent_life_distance(double current_life_distance) {
        this.current_life_distance = current_life_distance;
    }

    public void setCurrent_life_hours(int current_life_hours) {
        this.current_life_hours = current_life_hours;
    }

    public void setDstrct_code(String dstrct_code) {
        this.dstrct_code = dstrct_code;
    }

    public void setIs_under_pressure(boolean is_under_pressure) {
        this.is_under_pressure = is_under_pressure;
    }

    public void setLock_driver(boolean lock_driver) {
        this.lock_driver = lock_driver;
    }

    public void setLock_geser(boolean lock_geser) {
        this.lock_geser = lock_geser;
    }

    public void setModified_by(String modified_by) {
        this.modified_by = modified_by;
    }

    public void setModified_date(String modified_date) {
        this.modified_date = modified_date;
    }

    public void setPid(String pid) {
        this.pid = pid;
    }

    public void setPid_unit(String pid_unit) {
        this.pid_unit = pid_unit;
    }

    public void setPosition(String position) {
        this.position = position;
    }

    public void setPressure(int pressure) {
        this.pressure = pressure;
    }

    public void setRim(boolean rim) {
        this.rim = rim;
    }

    public void setSerial_number(String serial_number) {
        this.serial_number = serial_number;
    }

    public void setStatus_tyre(String status_tyre) {
        this.status_tyre = status_tyre;
    }

    public void setStud_nut(boolean stud_nut) {
        this.stud_nut = stud_nut;
    }

    public void setTambah_angin(boolean tambah_angin) {
        this.tambah_angin = tambah_angin;
    }

    public void setUnit_number(String unit_number) {
        this.unit_number = unit_number;
    }

    public void setValve_cap(boolean valve_cap) {
        this.valve_cap = valve_cap;
    }

    public void setValve_protector(boolean valve_protector) {
        this.valve_protector = valve_protector;
    }

}
