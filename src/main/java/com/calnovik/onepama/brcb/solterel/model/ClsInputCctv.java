/*
 * Mutable data holder that Gson converts as the request body and the response of createDailyCctv
 * and createDailyMT. Every field is public with a plain getter and setter. Under Gson's default
 * naming the field names are the JSON keys, so renaming a field changes what is sent and read.
 */
package com.calnovik.onepama.brcb.solterel.model;

public class ClsInputCctv {
    /**
     * Held as a plain string; no format is checked here.
     */
    public String no_unit;
    public String kondisi;
    public String unit;
    public String remarks;
    /**
     * A primitive, so a response without this key leaves it false rather than null.
     */
    public boolean status;
    public String recorder;
    /**
     * speed, volt, power and the other measurement-like fields are strings, so no numeric parsing
     * or range check happens in this class.
     */
    public String speed;
    public String wiring;
    /**
     * remark and remarks are distinct fields with two separate JSON keys; setting one does not
     * fill the other.
     */
    public String remark;
    public String power;
    public String volt;
    public String tanggal;
    public String solar_cell;
    public String tegangan_battery;

    public String getKondisi() {
        return kondisi;
    }

    public String getNo_unit() {
        return no_unit;
    }

    public String getPower() {
        return power;
    }

    public String getRecorder() {
        return recorder;
    }

    public String getRemark() {
        return remark;
    }

    public String getRemarks() {
        return remarks;
    }

    public String getSolar_cell() {
        return solar_cell;
    }

    public String getSpeed() {
        return speed;
    }

    public String getTanggal() {
        return tanggal;
    }

    public String getTegangan_battery() {
        return tegangan_battery;
    }

    public String getUnit() {
        return unit;
    }

    public String getVolt() {
        return volt;
    }

    public String getWiring() {
        return wiring;
    }

    public boolean isStatus() {
        return status;
    }

    public void setKondisi(String kondisi) {
        this.kondisi = kondisi;
    }

    public void setNo_unit(String no_unit) {
        this.no_unit = no_unit;
    }

    public void setPower(String power) {
        this.power = power;
    }

    public void setRecorder(String recorder) {
        this.recorder = recorder;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public void setRemarks(String remarks) {
        this.remarks = remarks;
    }

    public void setSolar_cell(String solar_cell) {
        this.solar_cell = solar_cell;
    }

    public void setSpeed(String speed) {
        this.speed = speed;
    }

    public void setStatus(boolean status) {
        this.status = status;
    }

    public void setTanggal(String tanggal) {
        this.tanggal = tanggal;
    }

    public void setTegangan_battery(String tegangan_battery) {
        this.tegangan_battery = tegangan_battery;
    }

    public void setUnit(String unit) {
        this.unit = unit;
    }

    public void setVolt(String volt) {
        this.volt = volt;
    }

    public void setWiring(String wiring) {
        this.wiring = wiring;
    }
}
