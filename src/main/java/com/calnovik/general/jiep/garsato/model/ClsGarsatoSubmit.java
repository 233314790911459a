/*
 * Carries the values of a single claim submission: requester and approver NRPs, organisation
 * codes, period, status code, workday count, total, notes, an evidence URL and a postpaid flag.
 * Unlike the report models it has no inner list wrapper.
 */
package com.calnovik.general.jiep.garsato.model;

public class ClsGarsatoSubmit {
    /**
     * Every String field stays null until it is assigned.
     */
    public String nrp, kode_klaim, notes, distrik, periode,
            nrp_approver, position_id, div_code, dept_code, url_evidence;
    /**
     * The counts and the status code are ints that read 0 when never set, so an unset value cannot
     * be told apart from a real zero.
     */
    public int kode_status, jumlah_hari_kerja, total_pengajuan;
    /**
     * Defaults to false; because the field name already starts with "is_", its getter is named
     * isIs_pascabayar.
     */
    public boolean is_pascabayar;

    public String getDept_code() {
        return dept_code;
    }

    public String getDistrik() {
        return distrik;
    }

    public String getDiv_code() {
        return div_code;
    }

    public int getJumlah_hari_kerja() {
        return jumlah_hari_kerja;
    }

    public String getKode_klaim() {
        return kode_klaim;
    }

    public int getKode_status() {
        return kode_status;
    }

    public String getNotes() {
        return notes;
    }

    public String getNrp() {
        return nrp;
    }

    public String getNrp_approver() {
        return nrp_approver;
    }

    public String getPeriode() {
        return periode;
    }

    public String getPosition_id() {
        return position_id;
    }

    public int getTotal_pengajuan() {
        return total_pengajuan;
    }

    public String getUrl_evidence() {
        return url_evidence;
    }

    public boolean isIs_pascabayar() {
        return is_pascabayar;
    }

    public void setDept_code(String dept_code) {
        this.dept_code = dept_code;
    }

    public void setDistrik(String distrik) {
        this.distrik = distrik;
    }

    public void setDiv_code(String div_code) {
        this.div_code = div_code;
    }

    public void setIs_pascabayar(boolean is_pascabayar) {
        this.is_pascabayar = is_pascabayar;
    }

    public void setJumlah_hari_kerja(int jumlah_hari_kerja) {
        this.jumlah_hari_kerja = jumlah_hari_kerja;
    }

    public void setKode_klaim(String kode_klaim) {
        this.kode_klaim = kode_klaim;
    }

    public void setKode_status(int kode_status) {
        this.kode_status = kode_status;
    }

    public void setNotes(String notes) {
        this.notes = notes;
    }

    public void setNrp(String nrp) {
        this.nrp = nrp;
    }

    public void setNrp_approver(String nrp_approver) {
        this.nrp_approver = nrp_approver;
    }

    public void setPeriode(String periode) {
        this.periode = periode;
    }

    public void setPosition_id(String position_id) {
        this.position_id = position_id;
    }

    public void setTotal_pengajuan(int total_pengajuan) {
        this.total_pengajuan = total_pengajuan;
    }

    public void setUrl_evidence(String url_evidence) {
        this.url_evidence = url_evidence;
    }
}
