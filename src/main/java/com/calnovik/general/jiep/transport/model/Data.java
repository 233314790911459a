/*
 * Holds employee_shift and day_work_at as ints and nomor_lambung as text, with getters and
 * setters. returnRoasterTrayek embeds this class, while ClsValidasiPassenger uses its own nested
 * Data instead.
 */
package com.calnovik.general.jiep.transport.model;

public class Data {
    public int employee_shift;
    public int day_work_at;
    public String nomor_lambung;

    public int getEmployee_shift() {
        return employee_shift;
    }

    public int getDay_work_at() {
        return day_work_at;
    }

    public String getNomor_lambung() {
        return nomor_lambung;
    }

    public void setEmployee_shift(int employee_shift) {
        this.employee_shift = employee_shift;
    }

    public void setDay_work_at(int day_work_at) {
        this.day_work_at = day_work_at;
    }

    public void setNomor_lambung(String nomor_lambung) {
        this.nomor_lambung = nomor_lambung;
    }
}
