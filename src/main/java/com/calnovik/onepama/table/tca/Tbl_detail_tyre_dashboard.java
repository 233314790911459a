/*
 * Sugar ORM record holding one tyre entry: unit and serial number, district code, position,
 * hiveperiod, component, damage and condition text, life hours, pressure, distance, a String
 * status, three missing_ integers, an upload reference and two creator names. Instances are built
 * either empty, for Sugar to fill when loading rows, or all at once through the full constructor.
 * They are persisted with the inherited save(). The accessors pass values through with no
 * validation.
 */
package com.calnovik.onepama.table.tca;

import com.orm.SugarRecord;

public class Tbl_detail_tyre_dashboard extends SugarRecord {

    /**
     * pid is an ordinary String column, separate from the numeric id Sugar manages, so nothing
     * here keeps it unique.
     */
    public String pid;
    public String unit_number;
    public String serial_number;
    public String dstrct_code;
    public String position;
    public String hiveperiod;
    public String komponen;
    public String jenis_kerusakan;
    public String kondisi;
    /**
     * This field and the other int columns below (pressure, distance and the three missing_
     * fields) default to 0. A row built empty and never filled therefore stores 0 rather than null
     * for them.
     */
    public int current_life_hours;
    public int pressure;
    public int distance;
    /**
     * Kept as text, so whatever string the caller passes, including null, is stored unchanged.
     */
    public String status;
    public int missing_rock_ejector;
    public int missing_stopper_re;
    public int missing_part_condition;
    /**
     * Stored as text; the class does no lookup or check on it.
     */
    public String fileupload;
    public String backlog_created_by;
    public String pressure_created_by;


    /**
     * Sugar ORM requires this to instantiate rows read from the database; it leaves every String
     * null and every int 0.
     */
    public Tbl_detail_tyre_dashboard() {
    }

    /**
     * Copies each argument into the field of the same name, in declaration order, without saving.
     * Many neighbouring parameters share a type, so swapping two of them still compiles and
     * silently stores values in the wrong columns. The id stays unset, so the first save() inserts
     * a new row.
     */
    public Tbl_detail_tyre_dashboard(String pid, String unit_number, String serial_number, String dstrct_code, String position, String hiveperiod, String komponen, String jenis_kerusakan, String kondisi, int current_life_hours, int pressure, int distance, String status, int missing_rock_ejector, int missing_stopper_re, int missing_part_condition, String fileupload, String backlog_created_by, String pressure_created_by) {
        this.pid = pid;
        this.unit_number = unit_number;
        this.serial_number = serial_number;
        this.dstrct_code = dstrct_code;
        this.position = position;
        this.hiveperiod = hiveperiod;
        this.komponen = komponen;
        this.jenis_kerusakan = jenis_kerusakan;
        this.kondisi = kondisi;
        this.current_life_hours = current_life_hours;
        this.pressure = pressure;
        this.distance = distance;
        this.status = status;
        this.missing_rock_ejector = missing_rock_ejector;
        this.missing_stopper_re = missing_stopper_re;
        this.missing_part_condition = missing_part_condition;
        this.fileupload = fileupload;
        this.backlog_created_by = backlog_created_by;
        this.pressure_created_by = pressure_created_by;
    }

    /**
     * Getters return fields unchanged, null included.
     */
    public String getBacklog_created_by() {
        return backlog_created_by;
    }

    public int getCurrent_life_hours() {
        return current_life_hours;
    }

    public int getDistance() {
        return distance;
    }

    public String getDstrct_code() {
        return dstrct_code;
    }

    public String getFileupload() {
        return fileupload;
    }

    public String getHiveperiod() {
        return hiveperiod;
    }

    public String getJenis_kerusakan() {
        return jenis_kerusakan;
    }

    public String getKomponen() {
        return komponen;
    }

    public String getKondisi() {
        return kondisi;
    }

    public int getMissing_part_condition() {
        return missing_part_condition;
    }

    public int getMissing_rock_ejector() {
        return missing_rock_ejector;
    }

    public int getMissing_stopper_re() {
        return missing_stopper_re;
    }

    public String getPid() {
        return pid;
    }

    public String getPosition() {
        return position;
    }

    public int getPressure() {
        return pressure;
    }

    public String getPressure_created_by() {
        return pressure_created_by;
    }

    public String getSerial_number() {
        return serial_number;
    }

    public String getStatus() {
        return status;
    }

    public String getUnit_number() {
        return unit_number;
    }

    /**
     * Setters assign only; the database row changes only when save() is called afterwards.
     */
    public void setBacklog_created_by(String backlog_created_by) {
        this.backlog_created_by = backlog_created_by;
    }

    public void setCurrent_life_hours(int current_life_hours) {
        this.current_life_hours = current_life_hours;
    }

    public void setDistance(int distance) {
        this.distance = distance;
    }

    public void setDstrct_code(String dstrct_code) {
        this.dstrct_code = dstrct_code;
    }

    public void setFileupload(String fileupload) {
        this.fileupload = fileupload;
    }

    public void setHiveperiod(String hiveperiod) {
        this.hiveperiod = hiveperiod;
    }

    public void setJenis_kerusakan(String jenis_kerusakan) {
        this.jenis_kerusakan = jenis_kerusakan;
    }

    public void setKomponen(String komponen) {
        this.komponen = komponen;
    }

    public void setKondisi(String kondisi) {
        this.kondisi = kondisi;
    }

    public void setMissing_part_condition(int missing_part_condition) {
        this.missing_part_condition = missing_part_condition;
    }

    public void setMissing_rock_ejector(int missing_rock_ejector) {
        this.missing_rock_ejector = missing_rock_ejector;
    }

    public void setMissing_stopper_re(int missing_stopper_re) {
        this.missing_stopper_re = missing_stopper_re;
    }

    public void setPid(String pid) {
        this.pid = pid;
    }

    public void setPosition(String position) {
        this.position = position;
    }

    public void setPressure(int pressure) {
        this.pressure = pressure;
    }

    public void setPressure_created_by(String pressure_created_by) {
        this.pressure_created_by = pressure_created_by;
    }

    public void setSerial_number(String serial_number) {
        this.serial_number = serial_number;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public void setUnit_number(String unit_number) {
        this.unit_number = unit_number;
    }
}
