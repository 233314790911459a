/*
 * Collects the values for one submission. These are the employee fields nrp, name, dstrct_code,
 * dept and divisi, plus trans, cp_position and cp_location alongside att_position and
 * att_location, device_id, mac_address, pid, attendance_hour with its timezone, and suhu_tubuh.
 * Only suhu_tubuh is numeric; everything else is text and is stored without checks.
 */
package com.calnovik.general.jiep.attendance_recording.model;

public class ClsSubmitAttendancePM {
    public String nrp;
    public String name;
    public String dstrct_code;
    public String dept;
    public String divisi;
    public String trans;
    /**
     * cp_position and cp_location share their names and string form with ClsCenterpointPM, so
     * values can be copied across directly. att_position and att_location are a separate pair, and
     * nothing here checks one pair against the other or against any radius.
     */
    public String cp_position;
    public String cp_location;
    public String att_position;
    public String att_location;
    public String device_id;
    /**
     * As a primitive double it is never null. An unset value reads 0.0, so a missing reading and a
     * true zero look the same.
     */
    public double suhu_tubuh;
    /**
     * The hour and its timezone are separate strings, so interpreting the hour needs both. Nothing
     * here checks the format of either.
     */
    public String attendance_hour;
    public String timezone;
    public String mac_address;
    public String pid;

    public String getNrp() {
        return nrp;
    }

    public void setNrp(String nrp) {
        this.nrp = nrp;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getDstrct_code() {
        return dstrct_code;
    }

    public void setDstrct_code(String dstrct_code) {
        this.dstrct_code = dstrct_code;
    }

    public String getDept() {
        return dept;
    }

    public void setDept(String dept) {
        this.dept = dept;
    }

    public String getDivisi() {
        return divisi;
    }

    public void setDivisi(String divisi) {
        this.divisi = divisi;
    }

    public String getTrans() {
        return trans;
    }

    public void setTrans(String trans) {
        this.trans = trans;
    }

    public String getCp_position() {
        return cp_position;
    }

    public void setCp_position(String cp_position) {
        this.cp_position = cp_position;
    }

    public String getCp_location() {
        return cp_location;
    }

    public void setCp_location(String cp_location) {
        this.cp_location = cp_location;
    }

    public String getAtt_position() {
        return att_position;
    }

    public void setAtt_position(String att_position) {
        this.att_position = att_position;
    }

    public String getAtt_location() {
        return att_location;
    }

    public void setAtt_location(String att_location) {
        this.att_location = att_location;
    }

    public String getDevice_id() {
        return device_id;
    }

    public void setDevice_id(String device_id) {
        this.device_id = device_id;
    }

    public double getSuhu_tubuh() {
        return suhu_tubuh;
    }

    public void setSuhu_tubuh(double suhu_tubuh) {
        this.suhu_tubuh = suhu_tubuh;
    }

    public String getAttendance_hour() {
        return attendance_hour;
    }

    public void setAttendance_hour(String attendance_hour) {
        this.attendance_hour = attendance_hour;
    }

    public String getTimezone() {
        return timezone;
    }

    public void setTimezone(String timezone) {
        this.timezone = timezone;
    }

    public String getMac_address() {
        return mac_address;
    }

    public void setMac_address(String mac_address) {
        this.mac_address = mac_address;
    }

    public String getPid() {
        return pid;
    }

    public void setPid(String pid) {
        this.pid = pid;
    }
}
