/*
 * Groups fourteen lists of table-row objects into one container, with a getter and setter for
 * each, so a whole batch of timesheet rows can be handed around as one object. Every list starts
 * as an empty ArrayList, so a fresh instance returns empty lists rather than null. The getters
 * return the stored list itself, and the setters store the caller's reference without copying. The
 * fields are public as well, so code can also read or replace a list directly without going
 * through the accessors.
 */
package com.calnovik.general.mtbu.times.model;

import com.calnovik.onepama.table.general.tbl_times_my_produksi;
import com.calnovik.onepama.table.general.tbl_times_my_timesheet;
import com.calnovik.onepama.table.general.tbl_times_p2h;
import com.calnovik.onepama.table.general.tbl_times_r_accountcode;
import com.calnovik.onepama.table.general.tbl_times_r_destination;
import com.calnovik.onepama.table.general.tbl_times_r_karyawan;
import com.calnovik.onepama.table.general.tbl_times_r_losttime;
import com.calnovik.onepama.table.general.tbl_times_r_material;
import com.calnovik.onepama.table.general.tbl_times_r_shift;
import com.calnovik.onepama.table.general.tbl_times_r_source;
import com.calnovik.onepama.table.general.tbl_times_r_unit;
import com.calnovik.onepama.table.general.tbl_times_t_breakdown;
import com.calnovik.onepama.table.general.tbl_times_t_losttime;

import java.util.ArrayList;
import java.util.List;

public class ClsDataMasterTimesheet {
    /**
     * my_timesheet and my_reviewtimesheet hold the same row type but are separate lists, so rows
     * added to one never show up in the other.
     */
    public List<tbl_times_my_timesheet> my_timesheet = new ArrayList<>();
    public List<tbl_times_r_accountcode> r_accountcode = new ArrayList<>();
    public List<tbl_times_r_destination> r_destination = new ArrayList<>();
    public List<tbl_times_r_karyawan> r_karyawan = new ArrayList<>();
    public List<tbl_times_r_material> r_material = new ArrayList<>();
    public List<tbl_times_r_shift> r_shift = new ArrayList<>();
    public List<tbl_times_r_source> r_source = new ArrayList<>();
    public List<tbl_times_r_unit> r_unit = new ArrayList<>();
    public List<tbl_times_t_breakdown> t_breakdown = new ArrayList<>();
    public List<tbl_times_t_losttime> t_losttime = new ArrayList<>();
    public List<tbl_times_my_produksi> my_produksi = new ArrayList<>();
    public List<tbl_times_r_losttime> r_losttime = new ArrayList<>();
    public List<tbl_times_my_timesheet> my_reviewtimesheet = new ArrayList<>();
    /**
     * The fourteenth list; its accessors are getTimes_p2h and setTimes_p2h, named after the field,
     * not the row type.
     */
    public List<tbl_times_p2h> times_p2h = new ArrayList<>();


    /**
     * Getters hand out the live list, so adding to or clearing the returned list changes this
     * object's contents.
     */
    public List<tbl_times_my_produksi> getMy_produksi() {
        return my_produksi;
    }

    public List<tbl_times_my_timesheet> getMy_reviewtimesheet() {
        return my_reviewtimesheet;
    }

    public List<tbl_times_my_timesheet> getMy_timesheet() {
        return my_timesheet;
    }

    public List<tbl_times_r_accountcode> getR_accountcode() {
        return r_accountcode;
    }

    public List<tbl_times_r_destination> getR_destination() {
        return r_destination;
    }

    public List<tbl_times_r_karyawan> getR_karyawan() {
        return r_karyawan;
    }

    public List<tbl_times_r_losttime> getR_losttime() {
        return r_losttime;
    }

    public List<tbl_times_r_material> getR_material() {
        return r_material;
    }

    public List<tbl_times_r_shift> getR_shift() {
        return r_shift;
    }

    public List<tbl_times_r_source> getR_source() {
        return r_source;
    }

    public List<tbl_times_r_unit> getR_unit() {
        return r_unit;
    }

    public List<tbl_times_t_breakdown> getT_breakdown() {
        return t_breakdown;
    }

    public List<tbl_times_t_losttime> getT_losttime() {
        return t_losttime;
    }

    public List<tbl_times_p2h> getTimes_p2h() {
        return times_p2h;
    }

    /**
     * Setters replace the stored reference, so later changes the caller makes to its own list are
     * seen here too. Passing null makes the matching getter return null instead of the empty
     * default.
     */
    public void setMy_produksi(List<tbl_times_my_produksi> my_produksi) {
        this.my_produksi = my_produksi;
    }

    public void setMy_reviewtimesheet(List<tbl_times_my_timesheet> my_reviewtimesheet) {
        this.my_reviewtimesheet = my_reviewtimesheet;
    }

    public void setMy_timesheet(List<tbl_times_my_timesheet> my_timesheet) {
        this.my_timesheet = my_timesheet;
    }

    public void setR_accountcode(List<tbl_times_r_accountcode> r_accountcode) {
        this.r_accountcode = r_accountcode;
    }

    public void setR_destination(List<tbl_times_r_destination> r_destination) {
        this.r_destination = r_destination;
    }

    public void setR_karyawan(List<tbl_times_r_karyawan> r_karyawan) {
        this.r_karyawan = r_karyawan;
    }

    public void setR_losttime(List<tbl_times_r_losttime> r_losttime) {
        this.r_losttime = r_losttime;
    }

    public void setR_material(List<tbl_times_r_material> r_material) {
        this.r_material = r_material;
    }

    public void setR_shift(List<tbl_times_r_shift> r_shift) {
        this.r_shift = r_shift;
    }

    public void setR_source(List<tbl_times_r_source> r_source) {
        this.r_source = r_source;
    }

    public void setR_unit(List<tbl_times_r_unit> r_unit) {
        this.r_unit = r_unit;
    }

    public void setT_breakdown(List<tbl_times_t_breakdown> t_breakdown) {
        this.t_breakdown = t_breakdown;
    }

    public void setT_losttime(List<tbl_times_t_losttime> t_losttime) {
        this.t_losttime = t_losttime;
    }

    public void setTimes_p2h(List<tbl_times_p2h> times_p2h) {
        this.times_p2h = times_p2h;
    }
}
