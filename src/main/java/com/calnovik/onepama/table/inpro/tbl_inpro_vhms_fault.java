/*
 * Maps one row of a Sugar ORM table recording one event for a person and unit. It holds identity
 * fields (periode, week, district, nrp, nama, dept), the code and error_message, and the unit's
 * no_unit and sn_unit. Position is held in pos_latitude, pos_longitude, loc and road_name, and
 * timing in date_insert, shift, calendar, fromtime and totime, along with a count. Every column is
 * a String, so the class does no parsing or validation, and SugarRecord supplies the id and the
 * save and query calls.
 */
package com.calnovik.onepama.table.inpro;

import com.orm.SugarRecord;

public class tbl_inpro_vhms_fault extends SugarRecord {

    public String periode;
    public String week;
    public String district;
    public String nrp;
    public String nama;
    public String dept;
    public String code;
    public String error_message;
    /**
     * The spelling here is date_insert, while the summary record uses insert_date. Queries that
     * name columns must use the spelling of the class they target.
     */
    public String date_insert;
    public String shift;
    public String no_unit;
    public String sn_unit;
    /**
     * Latitude and longitude are text, so map or distance use first needs Double.parseDouble. That
     * call throws NumberFormatException on an empty or malformed value.
     */
    public String pos_latitude;
    public String pos_longitude;
    public String loc;
    public String road_name;
    public String calendar;
    /**
     * fromtime and totime are separate strings with no check that one comes before the other. Any
     * duration has to be worked out by the caller after parsing both.
     */
    public String fromtime;
    public String totime;
    /**
     * count is a String, so numeric use needs parsing first, and in text ordering "12" ranks below
     * "3".
     */
    public String count;
    public String pid;

    public String getCalendar() {
        return calendar;
    }

    public String getCode() {
        return code;
    }

    public String getCount() {
        return count;
    }

    public String getDate_insert() {
        return date_insert;
    }

    public String getDept() {
        return dept;
    }

    public String getDistrict() {
        return district;
    }

    public String getError_message() {
        return error_message;
    }

    public String getFromtime() {
        return fromtime;
    }

    public String getLoc() {
        return loc;
    }

    public String getNama() {
        return nama;
    }

    public String getNo_unit() {
        return no_unit;
    }

    public String getNrp() {
        return nrp;
    }

    public String getPeriode() {
        return periode;
    }

    public String getPid() {
        return pid;
    }

    public String getPos_latitude() {
        return pos_latitude;
    }

    public String getPos_longitude() {
        return pos_longitude;
    }

    public String getRoad_name() {
        return road_name;
    }

    public String getShift() {
        return shift;
    }

    public String getSn_unit() {
        return sn_unit;
    }

    public String getTotime() {
        return totime;
    }

    public String getWeek() {
        return week;
    }

    public void setCalendar(String calendar) {
        this.calendar = calendar;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public void setCount(String count) {
        this.count = count;
    }

    public void setDate_insert(String date_insert) {
        this.date_insert = date_insert;
    }

    public void setDept(String dept) {
        this.dept = dept;
    }

    public void setDistrict(String district) {
        this.district = district;
    }

    public void setError_message(String error_message) {
        this.error_message = error_message;
    }

    public void setFromtime(String fromtime) {
        this.fromtime = fromtime;
    }

    public void setLoc(String loc) {
        this.loc = loc;
    }

    public void setNama(String nama) {
        this.nama = nama;
    }

    public void setNo_unit(String no_unit) {
        this.no_unit = no_unit;
    }

    public void setNrp(String nrp) {
        this.nrp = nrp;
    }

    public void setPeriode(String periode) {
        this.periode = periode;
    }

    public void setPid(String pid) {
        this.pid = pid;
    }

    public void setPos_latitude(String pos_latitude) {
        this.pos_latitude = pos_latitude;
    }

    public void setPos_longitude(String pos_longitude) {
        this.pos_longitude = pos_longitude;
    }

    public void setRoad_name(String road_name) {
        this.road_name = road_name;
    }

    public void setShift(String shift) {
        this.shift = shift;
    }

    public void setSn_unit(String sn_unit) {
        this.sn_unit = sn_unit;
    }

    public void setTotime(String totime) {
        this.totime = totime;
    }

    public void setWeek(String week) {
        this.week = week;
    }
}
