/*
 * Holds one record from the list that fetchPelanggaran requests; each element of the response goes
 * to PelanggaranAdapter for display. Every field is public and also has its own getter and setter,
 * and none of them check values. Except speedmax, all values, including times and coordinates,
 * stay as strings.
 */
package com.calnovik.onepama.indo.cas.model;

public class ClsCasPelanggaran {

    public String pid;
    public String district;
    public String egi;
    public String dept_code;
    public String opr_nrp;
    public String opr_name;
    public String vehicleid;
    /**
     * Holds the record's type as text; the screen's type filter offers "-", OVERSPEED, TAILGATING
     * and STOPSIGN.
     */
    public String pelanggaran;
    /**
     * logdate, timestart and timeend are stored as received; nothing here parses or orders them.
     */
    public String logdate;
    public String timestart;
    public String timeend;
    /**
     * The only numeric field; it is boxed, so a missing value is null and unboxing it throws.
     */
    public Integer speedmax;
    public String period;
    /**
     * The coordinates are strings, so numeric use needs parsing, which fails on null or on
     * non-numeric text.
     */
    public String pos_latitude;
    public String pos_longitude;
    public String cas_vhcfront;
    public String update_date;

    public String getCas_vhcfront() {
        return this.cas_vhcfront;
    }

    public String getDept_code() {
        return this.dept_code;
    }

    public String getDistrict() {
        return this.district;
    }

    public String getEgi() {
        return this.egi;
    }

    public String getLogdate() {
        return this.logdate;
    }

    public String getOpr_name() {
        return this.opr_name;
    }

    public String getOpr_nrp() {
        return this.opr_nrp;
    }

    public String getPelanggaran() {
        return this.pelanggaran;
    }

    public String getPeriod() {
        return this.period;
    }

    public String getPid() {
        return this.pid;
    }

    public String getPos_latitude() {
        return this.pos_latitude;
    }

    public String getPos_longitude() {
        return this.pos_longitude;
    }

    /**
     * May return null, so callers should check before comparing or doing arithmetic.
     */
    public Integer getSpeedmax() {
        return this.speedmax;
    }

    public String getTimeend() {
        return this.timeend;
    }

    public String getTimestart() {
        return this.timestart;
    }

    public String getUpdate_date() {
        return this.update_date;
    }

    public String getVehicleid() {
        return this.vehicleid;
    }

    /**
     * Setters overwrite one field each and accept null.
     */
    public void setCas_vhcfront(String cas_vhcfront) {
        this.cas_vhcfront = cas_vhcfront;
    }

    public void setDept_code(String dept_code) {
        this.dept_code = dept_code;
    }

    public void setDistrict(String district) {
        this.district = district;
    }

    public void setEgi(String egi) {
        this.egi = egi;
    }

    public void setLogdate(String logdate) {
        this.logdate = logdate;
    }

    public void setOpr_name(String opr_name) {
        this.opr_name = opr_name;
    }

    public void setOpr_nrp(String opr_nrp) {
        this.opr_nrp = opr_nrp;
    }

    public void setPelanggaran(String pelanggaran) {
        this.pelanggaran = pelanggaran;
    }

    public void setPeriod(String period) {
        this.period = period;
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

    public void setSpeedmax(Integer speedmax) {
        this.speedmax = speedmax;
    }

    public void setTimeend(String timeend) {
        this.timeend = timeend;
    }

    public void setTimestart(String timestart) {
        this.timestart = timestart;
    }

    public void setUpdate_date(String update_date) {
        this.update_date = update_date;
    }

    public void setVehicleid(String vehicleid) {
        this.vehicleid = vehicleid;
    }
}
