/*
 * Holds sixteen fields, eleven strings and five ints, each with a getter and setter beside it that
 * only read or assign. Nothing links the fields: the cuti_* counts, pengganti_off and sync_flag
 * are stored independently, and no total or balance is derived here. A new instance has null
 * strings and zero ints, so an unset object carries a zero for every count.
 */
package com.calnovik.general.adro.pandora.model;

public class ClsPandoraCreateCuman {
    public String pid;
    public String nrp;
    public String tanggal_st;
    public String district;
    public String modified_by;
    public String modified_date;
    public String alamat_cuti;
    /**
     * awal and tanggal_st are plain strings with no date parsing, so their format is whatever is
     * stored.
     */
    public String awal;
    /**
     * The three cuti_* counts are separate ints with no range check, so negative values are
     * accepted unchanged.
     */
    public int cuti_besar;
    public int cuti_lapangan;
    public int cuti_tahunan;
    public String keterangan;
    public int pengganti_off;
    /**
     * sync_flag and sync_date are set independently, and nothing here updates one when the other
     * changes.
     */
    public int sync_flag;
    public String sync_date;
    public String tujuan;

    public String getPid() {
        return pid;
    }

    public void setPid(String pid) {
        this.pid = pid;
    }

    public String getNrp() {
        return nrp;
    }

    public void setNrp(String nrp) {
        this.nrp = nrp;
    }

    public String getTanggal_st() {
        return tanggal_st;
    }

    public void setTanggal_st(String tanggal_st) {
        this.tanggal_st = tanggal_st;
    }

    public String getDistrict() {
        return district;
    }

    public void setDistrict(String district) {
        this.district = district;
    }

    public String getModified_by() {
        return modified_by;
    }

    public void setModified_by(String modified_by) {
        this.modified_by = modified_by;
    }

    public String getModified_date() {
        return modified_date;
    }

    public void setModified_date(String modified_date) {
        this.modified_date = modified_date;
    }

    public String getAlamat_cuti() {
        return alamat_cuti;
    }

    public void setAlamat_cuti(String alamat_cuti) {
        this.alamat_cuti = alamat_cuti;
    }

    public String getAwal() {
        return awal;
    }

    public void setAwal(String awal) {
        this.awal = awal;
    }

    public int getCuti_besar() {
        return cuti_besar;
    }

    public void setCuti_besar(int cuti_besar) {
        this.cuti_besar = cuti_besar;
    }

    public int getCuti_lapangan() {
        return cuti_lapangan;
    }

    public void setCuti_lapangan(int cuti_lapangan) {
        this.cuti_lapangan = cuti_lapangan;
    }

    public int getCuti_tahunan() {
        return cuti_tahunan;
    }

    public void setCuti_tahunan(int cuti_tahunan) {
        this.cuti_tahunan = cuti_tahunan;
    }

    public String getKeterangan() {
        return keterangan;
    }

    public void setKeterangan(String keterangan) {
        this.keterangan = keterangan;
    }

    public int getPengganti_off() {
        return pengganti_off;
    }

    public void setPengganti_off(int pengganti_off) {
        this.pengganti_off = pengganti_off;
    }

    public int getSync_flag() {
        return sync_flag;
    }

    public void setSync_flag(int sync_flag) {
        this.sync_flag = sync_flag;
    }

    public String getSync_date() {
        return sync_date;
    }

    public void setSync_date(String sync_date) {
        this.sync_date = sync_date;
    }

    public String getTujuan() {
        return tujuan;
    }

    public void setTujuan(String tujuan) {
        this.tujuan = tujuan;
    }
}
