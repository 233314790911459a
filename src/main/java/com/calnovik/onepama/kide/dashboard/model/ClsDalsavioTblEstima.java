/*
 * Holds one record of the estimasi_tangki endpoints, used both as a list element and as the single
 * detail reply. Gson fills its public fields straight from the response JSON. The getters and
 * setters are plain pass-throughs for app code and add no checks or conversions. Numeric fields
 * mix int and Double, so a missing key reads as 0 for the ints but as null for the Doubles.
 */
package com.calnovik.onepama.kide.dashboard.model;

import java.util.Date;

public class ClsDalsavioTblEstima {
    public String          id;
    /**
     * Date fields are parsed by the default Gson instance created in the service. A date string in
     * a format it doesn't accept fails the whole response, not just this field.
     */
    public Date  tgl_refueling;
    public String          distrik;
    public String          jalan;
    public String          unitegisite;
    /**
     * hm, shift, max_tank_capacity, qty_logsheet and std_tank are primitive ints. A missing or
     * null JSON value leaves 0, which can't be told apart from a real 0, and a fractional value
     * such as 12.5 makes parsing throw.
     */
    public int          hm;
    public Date  loadingdatetime;
    public int          shift;
    public String          loading_error;
    public String          uniteqclass;
    public String          unitegi;
    public String          uniteqnum;
    public String          descrip;
    public Date  calendar;
    /**
     * issued_date is a String, so it is kept exactly as sent and skips the date parsing applied to
     * the Date fields.
     */
    public String            issued_date;
    /**
     * Double fields stay null when the key is missing or null. Unboxing one then throws
     * NullPointerException, for example when comparing getSisa_tangki() with 20.0.
     */
    public Double      fuelrate;
    public Double      production;
    public Double      konsumsi;
    /**
     * Nothing here computes sisa_tangki, prosen_tangki or minute_to_empty; they arrive from the
     * server and are not checked against max_tank_capacity.
     */
    public Double      sisa_tangki;
    public Double      prosen_tangki;
    public int           max_tank_capacity;
    public Double      minute_to_empty;
    public Date  last_update;
    public String           status;
    public int      qty_logsheet;
    public int       std_tank;
    public Date  empty_time;


    /**
     * Returns the stored Date itself, not a copy, so a caller mutating it changes this record too.
     */
    public Date getCalendar() {
        return calendar;
    }

    public String getDescrip() {
        return descrip;
    }

    public String getDistrik() {
        return distrik;
    }

    public Date getEmpty_time() {
        return empty_time;
    }

    public Double getFuelrate() {
        return fuelrate;
    }

    public int getHm() {
        return hm;
    }

    public String getId() {
        return id;
    }

    public String getIssued_date() {
        return issued_date;
    }

    public String getJalan() {
        return jalan;
    }

    public Double getKonsumsi() {
        return konsumsi;
    }

    public Date getLast_update() {
        return last_update;
    }

    public String getLoading_error() {
        return loading_error;
    }

    public Date getLoadingdatetime() {
        return loadingdatetime;
    }

    public int getMax_tank_capacity() {
        return max_tank_capacity;
    }

    public Double getMinute_to_empty() {
        return minute_to_empty;
    }

    public Double getProduction() {
        return production;
    }

    public Double getProsen_tangki() {
        return prosen_tangki;
    }

    public int getQty_logsheet() {
        return qty_logsheet;
    }

    public int getShift() {
        return shift;
    }

    public Double getSisa_tangki() {
        return sisa_tangki;
    }

    public String getStatus() {
        return status;
    }

    public int getStd_tank() {
        return std_tank;
    }

    public Date getTgl_refueling() {
        return tgl_refueling;
    }

    public String getUnitegi() {
        return unitegi;
    }

    public String getUnitegisite() {
        return unitegisite;
    }

    public String getUniteqclass() {
        return uniteqclass;
    }

    public String getUniteqnum() {
        return uniteqnum;
    }

    /**
     * Stores the given Date reference as is, so later changes the caller makes to that object show
     * up here.
     */
    public void setCalendar(Date calendar) {
        this.calendar = calendar;
    }

    public void setDescrip(String descrip) {
        this.descrip = descrip;
    }

    public void setDistrik(String distrik) {
        this.distrik = distrik;
    }

    public void setEmpty_time(Date empty_time) {
        this.empty_time = empty_time;
    }

    public void setFuelrate(Double fuelrate) {
        this.fuelrate = fuelrate;
    }

    public void setHm(int hm) {
        this.hm = hm;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setIssued_date(String issued_date) {
        this.issued_date = issued_date;
    }

    public void setJalan(String jalan) {
        this.jalan = jalan;
    }

    public void setKonsumsi(Double konsumsi) {
        this.konsumsi = konsumsi;
    }

    public void setLast_update(Date last_update) {
        this.last_update = last_update;
    }

    public void setLoading_error(String loading_error) {
        this.loading_error = loading_error;
    }

    public void setLoadingdatetime(Date loadingdatetime) {
        this.loadingdatetime = loadingdatetime;
    }

    public void setMax_tank_capacity(int max_tank_capacity) {
        this.max_tank_capacity = max_tank_capacity;
    }

    public void setMinute_to_empty(Double minute_to_empty) {
        this.minute_to_empty = minute_to_empty;
    }

    public void setProduction(Double production) {
        this.production = production;
    }

    public void setProsen_tangki(Double prosen_tangki) {
        this.prosen_tangki = prosen_tangki;
    }

    public void setQty_logsheet(int qty_logsheet) {
        this.qty_logsheet = qty_logsheet;
    }

    public void setShift(int shift) {
        this.shift = shift;
    }

    public void setSisa_tangki(Double sisa_tangki) {
        this.sisa_tangki = sisa_tangki;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public void setStd_tank(int std_tank) {
        this.std_tank = std_tank;
    }

    public void setTgl_refueling(Date tgl_refueling) {
        this.tgl_refueling = tgl_refueling;
    }

    public void setUnitegi(String unitegi) {
        this.unitegi = unitegi;
    }

    public void setUnitegisite(String unitegisite) {
        this.unitegisite = unitegisite;
    }

    public void setUniteqclass(String uniteqclass) {
        this.uniteqclass = uniteqclass;
    }

    public void setUniteqnum(String uniteqnum) {
        this.uniteqnum = uniteqnum;
    }
}
