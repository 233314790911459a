/*
 * Holds one flat, Serializable record of eleven String fields and one int field, exposed both as
 * public fields and through getters and setters that simply read or assign them. Its nrp, name,
 * dstrct_code, pid and period fields have the same names as fields in ClsPad.
 * ClsPdshPad.ClsGetPadDetail collects instances of it in a list.
 */
package com.calnovik.general.jiep.pdsh.model;

import java.io.Serializable;

public class ClsPadDetail implements Serializable {
    public String nrp;
    public String name;
    public String dstrct_code;
    /**
     * Unlike the other fields, this is a primitive int. An instance that was never given a value
     * reports 0 rather than null, so callers cannot tell an unset value from an explicit 0.
     */
    public int aspek_pid;
    public String aspek_desc;
    /**
     * Stored as a String rather than a number, so no parsing, range check or arithmetic happens
     * here; any numeric handling is left to the caller, and an unset value reads as null.
     */
    public String nilai_plan;
    public String nilai_do;
    public String nilai_check_action;
    public String pid;
    public String period;
    public String nilai_akhir;
    public String result;

    public String getAspek_desc() {
        return aspek_desc;
    }
    public int getAspek_pid() {
        return aspek_pid;
    }
    public String getDstrct_code() {
        return dstrct_code;
    }
    public String getName() {
        return name;
    }
    public String getNilai_akhir() {
        return nilai_akhir;
    }
    public String getNilai_check_action() {
        return nilai_check_action;
    }
    public String getNilai_do() {
        return nilai_do;
    }
    public String getNilai_plan() {
        return nilai_plan;
    }
    public String getNrp() {
        return nrp;
    }
    public String getPeriod() {
        return period;
    }
    public String getPid() {
        return pid;
    }
    public String getResult() {
        return result;
    }
    public void setAspek_desc(String aspek_desc) {
        this.aspek_desc = aspek_desc;
    }
    public void setAspek_pid(int aspek_pid) {
        this.aspek_pid = aspek_pid;
    }
    public void setDstrct_code(String dstrct_code) {
        this.dstrct_code = dstrct_code;
    }
    public void setName(String name) {
        this.name = name;
    }
    public void setNilai_akhir(String nilai_akhir) {
        this.nilai_akhir = nilai_akhir;
    }
    public void setNilai_check_action(String nilai_check_action) {
        this.nilai_check_action = nilai_check_action;
    }
    public void setNilai_do(String nilai_do) {
        this.nilai_do = nilai_do;
    }
    public void setNilai_plan(String nilai_plan) {
        this.nilai_plan = nilai_plan;
    }
    public void setNrp(String nrp) {
        this.nrp = nrp;
    }
    public void setPeriod(String period) {
        this.period = period;
    }
    public void setPid(String pid) {
        this.pid = pid;
    }
    public void setResult(String result) {
        this.result = result;
    }
}
