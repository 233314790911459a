/*
 * Row type that ServiceInpro.getVHMSFaultWeekly returns, one object per JSON element, parsed by
 * Gson into the public fields by exact key name. The getters and setters touch the same fields
 * directly. Gson itself does not use them.
 */
package com.calnovik.inpro.model;

public class ClsMisOperation {
    public String pid;
    public String nrp;
    public String nama;
    public String dept;
    public String district;
    public String shift;
    public String no_unit;
    public String sn_unit;
    /**
     * code and error_message arrive as plain strings; nothing here links code to any entry in
     * ClsErrorLibrary.
     */
    public String code;
    public String error_message;
    /**
     * fromtime, totime, calendar and date_insert are kept as the strings the server sent; no date
     * parsing or time-zone handling happens in this class.
     */
    public String fromtime;
    public String totime;
    public String calendar;
    /**
     * week and count are Integer rather than int, so a missing key gives null instead of 0;
     * unboxing into int then throws NullPointerException.
     */
    public Integer week;
    public Integer count;
    public String date_insert;


    /**
     * Gson calls this no-argument constructor for each row it creates.
     */
    public ClsMisOperation(){}

    public String getPid() {
        return pid;
    }

    public String getNrp() {
        return nrp;
    }

    public String getNama() {
        return nama;
    }

    public String getDept() {
        return dept;
    }

    public String getDistrict() {
        return district;
    }

    public String getShift() {
        return shift;
    }

    public String getNo_unit() {
        return no_unit;
    }

    public String getSn_unit() {
        return sn_unit;
    }

    public String getCode() {
        return code;
    }

    public String getError_message() {
        return error_message;
    }

    public String getFromtime() {
        return fromtime;
    }

    public String getTotime() {
        return totime;
    }

    public String getCalendar() {
        return calendar;
    }

    public Integer getWeek() {
        return week;
    }

    public Integer getCount() {
        return count;
    }

    public String getDate_insert() {
        return date_insert;
    }

    public void setPid(String pid) {
        this.pid = pid;
    }

    public void setNrp(String nrp) {
        this.nrp = nrp;
    }

    public void setNama(String nama) {
        this.nama = nama;
    }

    public void setDept(String dept) {
        this.dept = dept;
    }

    public void setDistrict(String district) {
        this.district = district;
    }

    public void setShift(String shift) {
        this.shift = shift;
    }

    public void setNo_unit(String no_unit) {
        this.no_unit = no_unit;
    }

    public void setSn_unit(String sn_unit) {
        this.sn_unit = sn_unit;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public void setError_message(String error_message) {
        this.error_message = error_message;
    }

    public void setFromtime(String fromtime) {
        this.fromtime = fromtime;
    }

    public void setTotime(String totime) {
        this.totime = totime;
    }

    public void setCalendar(String calendar) {
        this.calendar = calendar;
    }

    public void setWeek(Integer week) {
        this.week = week;
    }

    public void setCount(Integer count) {
        this.count = count;
    }

    public void setDate_insert(String date_insert) {
        this.date_insert = date_insert;
    }
}
