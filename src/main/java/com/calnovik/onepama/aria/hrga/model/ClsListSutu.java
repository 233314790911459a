/*
 * Holds one record keyed by nomorst and nrp, with awal and akhir dates, tujuan, keperluan, a
 * persetujuanatasan value with its nrp and date, five c_ day counts and a messages or error text,
 * plus an optional nested list of records of the same type. There is no explicit constructor, so
 * the implicit one leaves every object field null and status false. Unlike ClsListSkl, the Integer
 * getters here return the boxed value, so null reaches callers instead of failing inside the
 * getter.
 */
package com.calnovik.onepama.aria.hrga.model;

import java.util.List;

public class ClsListSutu {
    public String nomorst;
    public String nrp;
    public String departemen;
    public String district;
    public String nama;
    public String periodetugas;
    public String awal;
    public String akhir;
    public String catatan;
    public String remarks;
    public Integer hari;
    public String tujuan;
    public String keperluan;
    /**
     * Primitive boolean, so it reads false both when set false and when never set; the two cases
     * cannot be told apart.
     */
    public boolean status;
    /**
     * Integer rather than int, so null can mean no value was given; callers that unbox it must
     * check for null first.
     */
    public Integer persetujuanatasan;
    public String nrpAtasan;
    public String tglpersetujuan;
    public String tglst;
    /**
     * The five c_ counters are boxed like hari, so each may be null on its own. For example,
     * c_besar = 2 with c_tahunan null throws NullPointerException if the two are added as ints.
     */
    public Integer c_besar;
    public Integer c_tahunan;
    public Integer c_perjalanan;
    public Integer c_lapangan;
    public Integer c_lain2;
    /**
     * messages and error are plain Strings set by callers; nothing here keeps them consistent with
     * status.
     */
    public String messages;
    public String error;
    /**
     * Nested list of this same type, null until set; the accessors store and return the reference
     * without copying.
     */
    public List<ClsListSutu> listApprovalCuti;

    public List<ClsListSutu> getListApprovalCuti() {
        return listApprovalCuti;
    }

    public void setListApprovalCuti(List<ClsListSutu> listApprovalCuti) {
        this.listApprovalCuti = listApprovalCuti;
    }

    public String getMessages() {
        return messages;
    }

    public void setMessages(String messages) {
        this.messages = messages;
    }

    public String getError() {
        return error;
    }

    public void setError(String error) {
        this.error = error;
    }



    public String getNomorst() {
        return nomorst;
    }

    public void setNomorst(String nomorst) {
        this.nomorst = nomorst;
    }

    public String getNrp() {
        return nrp;
    }

    public void setNrp(String nrp) {
        this.nrp = nrp;
    }

    public String getDepartemen() {
        return departemen;
    }

    public void setDepartemen(String departemen) {
        this.departemen = departemen;
    }

    public String getDistrict() {
        return district;
    }

    public void setDistrict(String district) {
        this.district = district;
    }

    public String getNama() {
        return nama;
    }

    public void setNama(String nama) {
        this.nama = nama;
    }

    public String getPeriodetugas() {
        return periodetugas;
    }

    public void setPeriodetugas(String periodetugas) {
        this.periodetugas = periodetugas;
    }

    public String getAwal() {
        return awal;
    }

    public void setAwal(String awal) {
        this.awal = awal;
    }

    public String getAkhir() {
        return akhir;
    }

    public void setAkhir(String akhir) {
        this.akhir = akhir;
    }

    public String getCatatan() {
        return catatan;
    }

    public void setCatatan(String catatan) {
        this.catatan = catatan;
    }

    public String getRemarks() {
        return remarks;
    }

    public void setRemarks(String remarks) {
        this.remarks = remarks;
    }

    /**
     * Returns the boxed Integer, so null passes through unchanged.
     */
    public Integer getHari() {
        return hari;
    }

    public void setHari(Integer hari) {
        this.hari = hari;
    }

    public String getTujuan() {
        return tujuan;
    }

    public void setTujuan(String tujuan) {
        this.tujuan = tujuan;
    }

    public String getKeperluan() {
        return keperluan;
    }

    public void setKeperluan(String keperluan) {
        this.keperluan = keperluan;
    }

    public boolean isStatus() {
        return status;
    }

    public void setStatus(boolean status) {
        this.status = status;
    }

    public Integer getPersetujuanatasan() {
        return persetujuanatasan;
    }

    public void setPersetujuanatasan(Integer persetujuanatasan) {
        this.persetujuanatasan = persetujuanatasan;
    }

    public String getTglpersetujuan() {
        return tglpersetujuan;
    }

    public void setTglpersetujuan(String tglpersetujuan) {
        this.tglpersetujuan = tglpersetujuan;
    }

    public String getTglst() {
        return tglst;
    }

    public String getNrpAtasan() {
        return nrpAtasan;
    }

    public void setNrpAtasan(String nrpAtasan) {
        this.nrpAtasan = nrpAtasan;
    }

    public void setTglst(String tglst) {
        this.tglst = tglst;
    }

    public Integer getC_besar() {
        return c_besar;
    }

    public void setC_besar(Integer c_besar) {
        this.c_besar = c_besar;
    }

    public Integer getC_tahunan() {
        return c_tahunan;
    }

    public void setC_tahunan(Integer c_tahunan) {
        this.c_tahunan = c_tahunan;
    }

    public Integer getC_perjalanan() {
        return c_perjalanan;
    }

    public void setC_perjalanan(Integer c_perjalanan) {
        this.c_perjalanan = c_perjalanan;
    }

    public Integer getC_lapangan() {
        return c_lapangan;
    }

    public void setC_lapangan(Integer c_lapangan) {
        this.c_lapangan = c_lapangan;
    }

    public Integer getC_lain2() {
        return c_lain2;
    }

    public void setC_lain2(Integer c_lain2) {
        this.c_lain2 = c_lain2;
    }

}
