/*
 * Holds one per-period row with the same fields as ClsP2HPompaAchDaily, except that a String
 * periode takes the place of tanggal. Plan and catchment figures are nullable Double wrappers,
 * line is an int defaulting to 0, and the remaining values are Strings kept verbatim. The nested
 * Return class wraps a status flag, remarks and a list of these rows into a result envelope, with
 * accessors over public fields and no validation.
 */
package com.calnovik.digitalpump.model;

import java.util.ArrayList;

public class ClsP2HPompaAchMonthly {
    /**
     * Starts as null like the other Double fields, so unboxing it before it is set throws a
     * NullPointerException.
     */
    public Double catchmen_area_sump;
    public String cn_unit;
    public String district;
    public String egi;
    public int line;
    public String lokasi_pit;
    public String nama_sump;
    public String p2h_ach;
    /**
     * periode is a String with no parsing, so whatever format the caller supplies is kept as is.
     */
    public String periode;
    public String pid;
    public Double plan_debit;
    public Double plan_pa;
    public Double plan_ua;
    public String sistem_pompa;
    public String updated_at;
    public String updated_by;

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

    public String getP2h_ach() {
        return p2h_ach;
    }

    public String getPeriode() {
        return periode;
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

    public String getUpdated_at() {
        return updated_at;
    }

    public String getUpdated_by() {
        return updated_by;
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

    public void setP2h_ach(String p2h_ach) {
        this.p2h_ach = p2h_ach;
    }

    public void setPeriode(String periode) {
        this.periode = periode;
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

    public void setUpdated_at(String updated_at) {
        this.updated_at = updated_at;
    }

    public void setUpdated_by(String updated_by) {
        this.updated_by = updated_by;
    }

    /**
     * A non-static inner class, so each instance needs an enclosing ClsP2HPompaAchMonthly to be
     * created; status reads false until set, and remarks and data read null.
     */
    public class Return{
        public boolean status;
        public String remarks;
        public ArrayList<ClsP2HPompaAchMonthly> data;

        public ArrayList<ClsP2HPompaAchMonthly> getData() {
            return data;
        }

        public String getRemarks() {
            return remarks;
        }

        public boolean isStatus() {
            return status;
        }

        /**
         * Stores the caller's list reference without copying, so getData returns that same list.
         */
        public void setData(ArrayList<ClsP2HPompaAchMonthly> data) {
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
