/*
 * Holds one pump record for a shift along with its p2h_ach value, as plain fields whose get and
 * set accessors only read or assign them and check nothing. The nested Return bundles a list of
 * these records with a remarks text and a status flag, so a whole result travels as one object.
 */
package com.calnovik.digitalpump.model;

import java.util.ArrayList;

/**
 * Row for a pump's P2H achievement in one shift. Every field is public, so code can bypass the
 * getters and setters. Unlike ClsP2HPompaShiftly, it has no shift_galrito or remarks fields.
 */
public class ClsP2HPompaAchShiftly {

    /**
     * All String fields start as null, so code that compares or parses them must allow for null
     * until a setter or direct assignment fills them.
     */
    public String cn_unit, district, egi, nama_sump, lokasi_pit, pid, sistem_pompa, nrp, tanggal, updated_at, updated_by, p2h_ach;
    /**
     * These are boxed Double rather than double, so each plan value and the catchment area can be
     * null, and unboxing a null one into a double throws NullPointerException.
     */
    public Double plan_pa, plan_ua, plan_debit, catchmen_area_sump;
    /**
     * Primitive ints cannot be null and default to 0, so a record never given a line or shift
     * reads 0 rather than showing the value is absent.
     */
    public int line, shift;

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

    public String getNrp() {
        return nrp;
    }

    public String getP2h_ach() {
        return p2h_ach;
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

    public int getShift() {
        return shift;
    }

    public String getSistem_pompa() {
        return sistem_pompa;
    }

    public String getTanggal() {
        return tanggal;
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

    public void setNrp(String nrp) {
        this.nrp = nrp;
    }

    public void setP2h_ach(String p2h_ach) {
        this.p2h_ach = p2h_ach;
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

    public void setShift(int shift) {
        this.shift = shift;
    }

    public void setSistem_pompa(String sistem_pompa) {
        this.sistem_pompa = sistem_pompa;
    }

    public void setTanggal(String tanggal) {
        this.tanggal = tanggal;
    }

    public void setUpdated_at(String updated_at) {
        this.updated_at = updated_at;
    }

    public void setUpdated_by(String updated_by) {
        this.updated_by = updated_by;
    }

    /**
     * Return is a non-static inner class, so each instance holds a hidden reference to an
     * enclosing ClsP2HPompaAchShiftly, and code outside must create it as outer.new Return().
     * setData keeps the list reference it is given, so later changes to that list show through
     * getData.
     */
    public class Return {
        public ArrayList<ClsP2HPompaAchShiftly> data;
        public String remarks;
        /**
         * This primitive boolean defaults to false and is read with isStatus, while
         * ClsP2HPompaShiftly.Return uses a Boolean read with getStatus that can be null.
         */
        public boolean status;

        public ArrayList<ClsP2HPompaAchShiftly> getData() {
            return data;
        }

        public String getRemarks() {
            return remarks;
        }

        public boolean isStatus() {
            return status;
        }

        public void setData(ArrayList<ClsP2HPompaAchShiftly> data) {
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
