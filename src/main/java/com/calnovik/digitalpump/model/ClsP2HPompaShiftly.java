/*
 * Holds one pump record for a shift, including p2h_ach, shift_galrito and the before and after
 * remarks, as fields whose accessors only read or assign them. The nested Return bundles a list of
 * these records with a remarks text and a status that may be null.
 */
package com.calnovik.digitalpump.model;

import java.util.ArrayList;

/**
 * Shift-level pump row. It has the same fields as ClsP2HPompaAchShiftly plus shift_galrito and the
 * before and after remarks, so keep the shared fields of the two classes aligned.
 */
public class ClsP2HPompaShiftly {

    /**
     * The String shift_galrito sits alongside the int shift field, so a shift is held in two
     * separate representations.
     */
    public String cn_unit, district, egi, nama_sump, lokasi_pit, pid, sistem_pompa, nrp, tanggal, updated_at, updated_by, shift_galrito, p2h_ach, remarks_bfr, remarks_aft;
    /**
     * The boxed Doubles can be null, and unboxing a null plan or catchment value into a double
     * throws NullPointerException.
     */
    public Double plan_pa, plan_ua, plan_debit, catchmen_area_sump;
    /**
     * line and shift default to 0 when never set, so a 0 cannot be told apart from a missing
     * value.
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

    /**
     * Nothing here keeps this text in step with the int from getShift, so setting either one
     * leaves the other unchanged.
     */
    public String getShift_galrito() {
        return shift_galrito;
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

    public void setShift_galrito(String shift_galrito) {
        this.shift_galrito = shift_galrito;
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
     * remarks_bfr and remarks_aft have no counterpart in ClsP2HPompaAchShiftly, which otherwise
     * shares this class's fields, so moving a record into that class has nowhere to put them.
     */
    public String getRemarks_aft() {
        return remarks_aft;
    }

    public String getRemarks_bfr() {
        return remarks_bfr;
    }

    public void setRemarks_aft(String remarks_aft) {
        this.remarks_aft = remarks_aft;
    }

    public void setRemarks_bfr(String remarks_bfr) {
        this.remarks_bfr = remarks_bfr;
    }

    /**
     * This is an inner, non-static class, so each Return carries a reference to an enclosing
     * ClsP2HPompaShiftly and code outside must build it with outer.new Return(). The data list is
     * stored by reference, not copied.
     */
    public class Return {
        public ArrayList<ClsP2HPompaShiftly> data;
        public String remarks;
        /**
         * This is a boxed Boolean, so status starts as null, and a test such as if (r.getStatus())
         * unboxes it and throws NullPointerException when it was never set.
         */
        public Boolean status;

        public ArrayList<ClsP2HPompaShiftly> getData() {
            return data;
        }

        public String getRemarks() {
            return remarks;
        }

        public Boolean getStatus() {
            return status;
        }

        public void setData(ArrayList<ClsP2HPompaShiftly> data) {
            this.data = data;
        }

        public void setRemarks(String remarks) {
            this.remarks = remarks;
        }

        public void setStatus(Boolean status) {
            this.status = status;
        }
    }

}
