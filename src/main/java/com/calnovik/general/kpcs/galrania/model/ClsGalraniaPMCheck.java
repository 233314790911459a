/*
 * Holds one record of seventeen strings plus a Date, each a public field with a plain getter and
 * setter and no validation, conversion or defaults, so every value is null until set. Values such
 * as jam_masuk, jam_keluar and hm are kept as raw strings, so any parsing or comparison belongs to
 * the caller. No constructor is declared, so only the implicit no-argument one exists and it
 * leaves the record empty.
 */
package com.calnovik.general.kpcs.galrania.model;

import java.util.Date;

public class ClsGalraniaPMCheck {
    public String hm,cn,temua,name,notok,dept,keterangan,jam_masuk,jam_keluar,pid;
    public String nrp,district,pitstop,nrp_login,action,action_detail;
    /**
     * java.util.Date is mutable and is stored and returned by reference, so changing that Date
     * after setInsert_date or after getInsert_date changes the value this object holds.
     */
    public Date insert_date;

    public String getHm() {
        return hm;
    }

    public String getCn() {
        return cn;
    }

    public String getTemua() {
        return temua;
    }

    public String getName() {
        return name;
    }

    public String getNotok() {
        return notok;
    }

    public String getDept() {
        return dept;
    }

    public String getKeterangan() {
        return keterangan;
    }

    public String getJam_masuk() {
        return jam_masuk;
    }

    public String getJam_keluar() {
        return jam_keluar;
    }

    public String getPid() {
        return pid;
    }

    public String getNrp() {
        return nrp;
    }

    public String getDistrict() {
        return district;
    }

    public String getPitstop() {
        return pitstop;
    }

    public String getNrp_login() {
        return nrp_login;
    }

    public String getAction() {
        return action;
    }

    public String getAction_detail() {
        return action_detail;
    }

    public Date getInsert_date() {
        return insert_date;
    }

    public void setHm(String hm) {
        this.hm = hm;
    }

    public void setCn(String cn) {
        this.cn = cn;
    }

    public void setTemua(String temua) {
        this.temua = temua;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setNotok(String notok) {
        this.notok = notok;
    }

    public void setDept(String dept) {
        this.dept = dept;
    }

    public void setKeterangan(String keterangan) {
        this.keterangan = keterangan;
    }

    public void setJam_masuk(String jam_masuk) {
        this.jam_masuk = jam_masuk;
    }

    public void setJam_keluar(String jam_keluar) {
        this.jam_keluar = jam_keluar;
    }

    public void setPid(String pid) {
        this.pid = pid;
    }

    public void setNrp(String nrp) {
        this.nrp = nrp;
    }

    public void setDistrict(String district) {
        this.district = district;
    }

    public void setPitstop(String pitstop) {
        this.pitstop = pitstop;
    }

    public void setNrp_login(String nrp_login) {
        this.nrp_login = nrp_login;
    }

    public void setAction(String action) {
        this.action = action;
    }

    public void setAction_etail(String action_detail) {
        this.action_detail = action_detail;
    }

    public void setInsert_date(Date insert_date) {
        this.insert_date = insert_date;
    }

    /**
     * Reads ok, which is declared as the last field of the class; its place in the source has no
     * effect on behaviour.
     */
    public String getOk() {
        return ok;
    }

    public void setOk(String ok) {
        this.ok = ok;
    }

    /**
     * Public like the other fields, and null until setOk or a direct write assigns it.
     */
    public String ok;
}
