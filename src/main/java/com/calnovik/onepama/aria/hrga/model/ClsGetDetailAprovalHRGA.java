/*
 * Groups one record's String values and ten int fields as public fields with pass-through getters
 * and setters. A record can also hold a list of further records of the same type in approval_dtl,
 * and each nested entry has the same full field set as the top level. No method validates,
 * converts or copies anything, so every value is stored exactly as given and reads null or 0 until
 * assigned.
 */
package com.calnovik.onepama.aria.hrga.model;

import java.util.List;

public class ClsGetDetailAprovalHRGA {
    public String nomorst;
    public String nrp;
    public String keterangan_cuti_berangkat;
    public String name;
    public String marital_status;
    public String position_desc;
    /**
     * Unlike the other fields, DEPT_CODE is spelled in capitals, and getDEPT_CODE and setDEPT_CODE
     * keep that spelling. Renaming it to match the lower-case style therefore changes the public
     * field name and both method names at once.
     */
    public String DEPT_CODE;
    /**
     * The counters from total through besar are primitive ints, so an instance that never had them
     * set reports 0 for each, which looks the same as a real 0. The class does not check that
     * total relates to the other five.
     */
    public int total;
    public int lapangan;
    public int kompensasi;
    public int perjalanan;
    public int tahunan;
    public int besar;
    public String alamatcuti;
    public String posisi;
    /**
     * awal, akhir and akhir_sd are kept as Strings with no parsing. Their format is whatever the
     * producer supplied, and comparing them needs parsing by the caller.
     */
    public String awal;
    public String akhir;
    public String akhir_sd;
    public String distrik;
    public String tujuan;
    public String keterangan;
    public String status_doc;
    /**
     * The four persetujuan fields are ints that default to 0 when unset; the class gives no
     * meaning to particular values and accepts any int.
     */
    public int persetujuanatasan;
    public int persetujuanhr;
    public int persetujuanhrga;
    public int persetujuanpm;
    /**
     * These four Strings sit beside the persetujuan ints with no link enforced between them, and
     * each is set independently through its own setter.
     */
    public String nrp_aprover;
    public String dstrct_code_aprover;
    public String dept_aprover;
    public String status_aprover;
    /**
     * Each entry in this list has the full field set, including its own approval_dtl, so nesting
     * depth is not limited; the field stays null until set.
     */
    public List<ClsGetDetailAprovalHRGA> approval_dtl;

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

    public String getKeterangan_cuti_berangkat() {
        return keterangan_cuti_berangkat;
    }

    public void setKeterangan_cuti_berangkat(String keterangan_cuti_berangkat) {
        this.keterangan_cuti_berangkat = keterangan_cuti_berangkat;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getMarital_status() {
        return marital_status;
    }

    public void setMarital_status(String marital_status) {
        this.marital_status = marital_status;
    }

    public String getPosition_desc() {
        return position_desc;
    }

    public void setPosition_desc(String position_desc) {
        this.position_desc = position_desc;
    }

    public String getDEPT_CODE() {
        return DEPT_CODE;
    }

    public void setDEPT_CODE(String DEPT_CODE) {
        this.DEPT_CODE = DEPT_CODE;
    }

    public int getTotal() {
        return total;
    }

    public void setTotal(int total) {
        this.total = total;
    }

    public int getLapangan() {
        return lapangan;
    }

    public void setLapangan(int lapangan) {
        this.lapangan = lapangan;
    }

    public int getKompensasi() {
        return kompensasi;
    }

    public void setKompensasi(int kompensasi) {
        this.kompensasi = kompensasi;
    }

    public int getPerjalanan() {
        return perjalanan;
    }

    public void setPerjalanan(int perjalanan) {
        this.perjalanan = perjalanan;
    }

    public int getTahunan() {
        return tahunan;
    }

    public void setTahunan(int tahunan) {
        this.tahunan = tahunan;
    }

    public int getBesar() {
        return besar;
    }

    public void setBesar(int besar) {
        this.besar = besar;
    }

    public String getAlamatcuti() {
        return alamatcuti;
    }

    public void setAlamatcuti(String alamatcuti) {
        this.alamatcuti = alamatcuti;
    }

    public String getPosisi() {
        return posisi;
    }

    public void setPosisi(String posisi) {
        this.posisi = posisi;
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

    public String getAkhir_sd() {
        return akhir_sd;
    }

    public void setAkhir_sd(String akhir_sd) {
        this.akhir_sd = akhir_sd;
    }

    public String getDistrik() {
        return distrik;
    }

    public void setDistrik(String distrik) {
        this.distrik = distrik;
    }

    public String getTujuan() {
        return tujuan;
    }

    public void setTujuan(String tujuan) {
        this.tujuan = tujuan;
    }

    public String getKeterangan() {
        return keterangan;
    }

    public void setKeterangan(String keterangan) {
        this.keterangan = keterangan;
    }

    public String getStatus_doc() {
        return status_doc;
    }

    public void setStatus_doc(String status_doc) {
        this.status_doc = status_doc;
    }

    public int getPersetujuanatasan() {
        return persetujuanatasan;
    }

    public void setPersetujuanatasan(int persetujuanatasan) {
        this.persetujuanatasan = persetujuanatasan;
    }

    public int getPersetujuanhr() {
        return persetujuanhr;
    }

    public void setPersetujuanhr(int persetujuanhr) {
        this.persetujuanhr = persetujuanhr;
    }

    public int getPersetujuanhrga() {
        return persetujuanhrga;
    }

    public void setPersetujuanhrga(int persetujuanhrga) {
        this.persetujuanhrga = persetujuanhrga;
    }

    public int getPersetujuanpm() {
        return persetujuanpm;
    }

    public void setPersetujuanpm(int persetujuanpm) {
        this.persetujuanpm = persetujuanpm;
    }

    public String getNrp_aprover() {
        return nrp_aprover;
    }

    public void setNrp_aprover(String nrp_aprover) {
        this.nrp_aprover = nrp_aprover;
    }

    public String getDstrct_code_aprover() {
        return dstrct_code_aprover;
    }

    public void setDstrct_code_aprover(String dstrct_code_aprover) {
        this.dstrct_code_aprover = dstrct_code_aprover;
    }

    public String getDept_aprover() {
        return dept_aprover;
    }

    public void setDept_aprover(String dept_aprover) {
        this.dept_aprover = dept_aprover;
    }

    public String getStatus_aprover() {
        return status_aprover;
    }

    public void setStatus_aprover(String status_aprover) {
        this.status_aprover = status_aprover;
    }

    /**
     * Returns the stored list reference itself, so adding to or removing from the returned list
     * changes this object's contents.
     */
    public List<ClsGetDetailAprovalHRGA> getApproval_dtl() {
        return approval_dtl;
    }

    /**
     * Keeps the caller's list rather than a copy, so later changes the caller makes to that list
     * show up here; passing null clears it.
     */
    public void setApproval_dtl(List<ClsGetDetailAprovalHRGA> approval_dtl) {
        this.approval_dtl = approval_dtl;
    }
}
