/*
 * Holds the fixed description of one pump (its identifiers, location and plan values) with no
 * shift, date or audit fields. It can be built empty or filled through one constructor. The nested
 * ClsPompaReturn wraps a list of pumps with remarks and a status flag.
 */
package com.calnovik.digitalpump.model;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * Every field is a String, Double or int, so a whole instance can go through Java object
 * serialization. The nested ClsPompaReturn does not itself implement Serializable.
 */
public class ClsPompa implements Serializable {

    public String pid, district, cn_unit, egi, nama_sump, lokasi_pit, sistem_pompa;
    public Double plan_pa, plan_ua, plan_debit, catchmen_area_sump;
    public int line;

    /**
     * Leaves every String and Double field null and line at 0, for code that fills the object one
     * field at a time.
     */
    public ClsPompa(){}

    /**
     * The parameters come in a different order from the field declarations, and plan_debit,
     * plan_pa and plan_ua are three adjacent Doubles, so swapping two of them still compiles. For
     * example, new ClsPompa(pid, district, cn, egi, 2, 10.0, 0.9, 0.8, ...) stores 10.0 as
     * plan_debit, 0.9 as plan_pa and 0.8 as plan_ua.
     */
    public ClsPompa(String pid, String district, String cn_unit, String egi, int line, Double plan_debit, Double plan_pa,
                    Double plan_ua, String sistem_pompa, String lokasi_pit, String nama_sump,
                    Double catchmen_area_sump) {
        this.pid = pid;
        this.district = district;
        this.cn_unit = cn_unit;
        this.egi = egi;
        this.line = line;
        this.plan_debit = plan_debit;
        this.plan_pa = plan_pa;
        this.plan_ua = plan_ua;
        this.sistem_pompa = sistem_pompa;
        this.lokasi_pit = lokasi_pit;
        this.nama_sump = nama_sump;
        this.catchmen_area_sump = catchmen_area_sump;
    }

    public Double getCatchmen_area_sump() {
        return catchmen_area_sump;
    }

    public String getCn_unit() {
        return cn_unit;
    }

    public String getDistrict() {
        return district;
    }

    public String getEgi() {
        return egi;
    }

    public int getLine() {
        return line;
    }

    public String getLokasi_pit() {
        return lokasi_pit;
    }

    public String getNama_sump() {
        return nama_sump;
    }

    public String getPid() {
        return pid;
    }

    public Double getPlan_debit() {
        return plan_debit;
    }

    public Double getPlan_pa() {
        return plan_pa;
    }

    public Double getPlan_ua() {
        return plan_ua;
    }

    public String getSistem_pompa() {
        return sistem_pompa;
    }

    public void setCatchmen_area_sump(Double catchmen_area_sump) {
        this.catchmen_area_sump = catchmen_area_sump;
    }

    public void setCn_unit(String cn_unit) {
        this.cn_unit = cn_unit;
    }

    public void setDistrict(String district) {
        this.district = district;
    }

    public void setEgi(String egi) {
        this.egi = egi;
    }

    public void setLine(int line) {
        this.line = line;
    }

    public void setLokasi_pit(String lokasi_pit) {
        this.lokasi_pit = lokasi_pit;
    }

    public void setNama_sump(String nama_sump) {
        this.nama_sump = nama_sump;
    }

    public void setPid(String pid) {
        this.pid = pid;
    }

    public void setPlan_debit(Double plan_debit) {
        this.plan_debit = plan_debit;
    }

    public void setPlan_pa(Double plan_pa) {
        this.plan_pa = plan_pa;
    }

    public void setPlan_ua(Double plan_ua) {
        this.plan_ua = plan_ua;
    }

    public void setSistem_pompa(String sistem_pompa) {
        this.sistem_pompa = sistem_pompa;
    }

    /**
     * This is a non-static inner class, built as pump.new ClsPompaReturn() outside ClsPompa. Its
     * status is a primitive boolean that defaults to false.
     */
    public class ClsPompaReturn {
        public ArrayList<ClsPompa> data;
        public String remarks;
        public boolean status;

        public ArrayList<ClsPompa> getData() {
            return data;
        }

        public String getRemarks() {
            return remarks;
        }

        public boolean isStatus() {
            return status;
        }

        public void setData(ArrayList<ClsPompa> data) {
            this.data = data;
        }

        public void setRemarks(String remarks) {
            this.remarks = remarks;
        }

        public void setStatus(boolean status) {
            this.status = status;
        }
    }
}
