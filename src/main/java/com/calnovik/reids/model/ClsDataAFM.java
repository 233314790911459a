/*
 * Holds one reading's values as public fields with getters and setters that store and return them
 * unchanged. Only flowrate, the two accumulated volumes and quality are numeric; every other
 * value, including the timestamps, identifiers and unit, is a String.
 */
package com.calnovik.reids.model;

/**
 * Under default Gson binding, each field is filled from the JSON key with exactly its name, so
 * datatimestamp and insertdate must arrive under those spellings. Unknown keys are ignored, and
 * absent ones leave 0 or null.
 */
public class ClsDataAFM {
    /**
     * accumulated_volume and accumulated_volume_day are separate values from the JSON; nothing
     * here derives one from the other or from flowrate.
     */
    public double accumulated_volume;
    public double accumulated_volume_day;
    public String datatimestamp;
    public String district;
    public String equipment_id;
    /**
     * Kept as text; no address parsing or checking happens here.
     */
    public String equipment_ip;
    public String equipment_location;
    public String equipment_serial;
    /**
     * Stored exactly as received; this class does no unit conversion.
     */
    public double flowrate;
    public String insertdate;
    public String line_name;
    public String location;
    public String mark;
    public String pid;
    /**
     * An int, so a fractional JSON value such as 1.5 makes Gson reject the response, while a
     * missing value reads as 0.
     */
    public int quality;
    public String state_equ;
    public String unit;

    public double getAccumulated_volume() {
        return accumulated_volume;
    }

    public void setAccumulated_volume(double accumulated_volume) {
        this.accumulated_volume = accumulated_volume;
    }

    public double getAccumulated_volume_day() {
        return accumulated_volume_day;
    }

    public void setAccumulated_volume_day(double accumulated_volume_day) {
        this.accumulated_volume_day = accumulated_volume_day;
    }

    public String getDatatimestamp() {
        return datatimestamp;
    }

    public void setDatatimestamp(String datatimestamp) {
        this.datatimestamp = datatimestamp;
    }

    public String getDistrict() {
        return district;
    }

    public void setDistrict(String district) {
        this.district = district;
    }

    public String getEquipment_id() {
        return equipment_id;
    }

    public void setEquipment_id(String equipment_id) {
        this.equipment_id = equipment_id;
    }

    public String getEquipment_ip() {
        return equipment_ip;
    }

    public void setEquipment_ip(String equipment_ip) {
        this.equipment_ip = equipment_ip;
    }

    public String getEquipment_location() {
        return equipment_location;
    }

    public void setEquipment_location(String equipment_location) {
        this.equipment_location = equipment_location;
    }

    public String getEquipment_serial() {
        return equipment_serial;
    }

    public void setEquipment_serial(String equipment_serial) {
        this.equipment_serial = equipment_serial;
    }

    public double getFlowrate() {
        return flowrate;
    }

    public void setFlowrate(double flowrate) {
        this.flowrate = flowrate;
    }

    public String getInsertdate() {
        return insertdate;
    }

    public void setInsertdate(String insertdate) {
        this.insertdate = insertdate;
    }

    public String getLine_name() {
        return line_name;
    }

    public void setLine_name(String line_name) {
        this.line_name = line_name;
    }

    public String getLocation() {
        return location;
    }

    public void setLocation(String location) {
        this.location = location;
    }

    public String getMark() {
        return mark;
    }

    public void setMark(String mark) {
        this.mark = mark;
    }

    public String getPid() {
        return pid;
    }

    public void setPid(String pid) {
        this.pid = pid;
    }

    public int getQuality() {
        return quality;
    }

    public void setQuality(int quality) {
        this.quality = quality;
    }

    public String getState_equ() {
        return state_equ;
    }

    public void setState_equ(String state_equ) {
        this.state_equ = state_equ;
    }

    public String getUnit() {
        return unit;
    }

    public void setUnit(String unit) {
        this.unit = unit;
    }
}
