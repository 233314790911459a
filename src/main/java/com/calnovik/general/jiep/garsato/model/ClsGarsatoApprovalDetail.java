/*
 * Holds one claim record with the requester's details in a single flat object: who submitted it,
 * the amounts and day counts, a document link and a notes text. Unlike the list classes it has no
 * nested reply wrapper; status and remarks sit on the same object as the record fields. Every
 * field has a plain getter and setter with no checks or conversion.
 */
package com.calnovik.general.jiep.garsato.model;

public class ClsGarsatoApprovalDetail{
    public String remarks;
    public String nrp;
    /**
     * total_pengajuan, jumlah_hari_kerja and max_claim are int fields, so an unset value reads 0.
     * Nothing here compares total_pengajuan against max_claim.
     */
    public int total_pengajuan;
    /**
     * Kept as a plain string; no URL parsing or checking is done here.
     */
    public String url_dokumen_bukti;
    /**
     * The boolean getter is named isIs_pascabayar: the is prefix is added to a field name that
     * already starts with is.
     */
    public boolean is_pascabayar;
    public String periode;
    public String name;
    public String notes;
    public String pos_title;
    public String divisi;
    /**
     * The phone number is stored as a String, so leading zeros or a plus sign are kept as given.
     */
    public String telp;
    public int jumlah_hari_kerja;
    /**
     * status and remarks share the object with the record data, so one instance carries both the
     * outcome flag and the content.
     */
    public boolean status;
    public String dept_code_desc;
    public String pid_pengajuan_klaim;
    public String kode_klaim;
    public int max_claim;

    public String getRemarks() {
        return remarks;
    }

    public String getNrp() {
        return nrp;
    }

    public int getTotal_pengajuan() {
        return total_pengajuan;
    }

    public String getUrl_dokumen_bukti() {
        return url_dokumen_bukti;
    }

    public boolean isIs_pascabayar() {
        return is_pascabayar;
    }

    public String getPeriode() {
        return periode;
    }

    public String getName() {
        return name;
    }

    public String getNotes() {
        return notes;
    }

    public String getPos_title() {
        return pos_title;
    }

    public String getDivisi() {
        return divisi;
    }

    public String getTelp() {
        return telp;
    }

    public int getJumlah_hari_kerja() {
        return jumlah_hari_kerja;
    }

    public boolean isStatus() {
        return status;
    }

    public String getDept_code_desc() {
        return dept_code_desc;
    }

    public String getPid_pengajuan_klaim() {
        return pid_pengajuan_klaim;
    }

    public String getKode_klaim() {
        return kode_klaim;
    }

    public int getMax_claim() {
        return max_claim;
    }

    public void setRemarks(String remarks) {
        this.remarks = remarks;
    }

    public void setNrp(String nrp) {
        this.nrp = nrp;
    }

    public void setTotal_pengajuan(int total_pengajuan) {
        this.total_pengajuan = total_pengajuan;
    }

    public void setUrl_dokumen_bukti(String url_dokumen_bukti) {
        this.url_dokumen_bukti = url_dokumen_bukti;
    }

    public void setIs_pascabayar(boolean is_pascabayar) {
        this.is_pascabayar = is_pascabayar;
    }

    public void setPeriode(String periode) {
        this.periode = periode;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setNotes(String notes) {
        this.notes = notes;
    }

    public void setPos_title(String pos_title) {
        this.pos_title = pos_title;
    }

    public void setDivisi(String divisi) {
        this.divisi = divisi;
    }

    public void setTelp(String telp) {
        this.telp = telp;
    }

    public void setJumlah_hari_kerja(int jumlah_hari_kerja) {
        this.jumlah_hari_kerja = jumlah_hari_kerja;
    }

    public void setStatus(boolean status) {
        this.status = status;
    }

    public void setDept_code_desc(String dept_code_desc) {
        this.dept_code_desc = dept_code_desc;
    }

    public void setPid_pengajuan_klaim(String pid_pengajuan_klaim) {
        this.pid_pengajuan_klaim = pid_pengajuan_klaim;
    }

    public void setKode_klaim(String kode_klaim) {
        this.kode_klaim = kode_klaim;
    }

    public void setMax_claim(int max_claim) {
        this.max_claim = max_claim;
    }
}
