/*
 * Holds nine strings and five ints in public fields behind pass-through getters and setters. With
 * no declared constructor, instances start from the implicit one and are filled by setters or
 * direct assignment.
 */
package com.calnovik.onepama.aria.hrga.model;

public class ClsCutiInsert {
    /**
     * The five counts default to 0, so a field that was never set reads the same as one set to 0.
     * The setters store any int, negative values included.
     */
    public int ctahunan,clapangan,cbesar,perjalanan,kompensasi;
    /**
     * Unlike ClsCreateCuti, there is no pid or akhir here, only this type has kompensasi, and the
     * int names differ (ctahunan, clapangan and cbesar against cuti_tahunan, cuti_lapangan and
     * cuti_besar). Copying between the two types must therefore map fields by hand.
     */
    public String awal,tanggal_st,tujuan,keperluan,periode_tugas,nrp,district,alamat_cuti,keterangan;

    public String getAlamat_cuti() {
        return alamat_cuti;
    }

    public String getAwal() {
        return awal;
    }

    public int getCbesar() {
        return cbesar;
    }

    public int getClapangan() {
        return clapangan;
    }

    public int getCtahunan() {
        return ctahunan;
    }

    public String getDistrict() {
        return district;
    }

    public String getKeperluan() {
        return keperluan;
    }

    public String getKeterangan() {
        return keterangan;
    }

    public int getKompensasi() {
        return kompensasi;
    }

    public String getNrp() {
        return nrp;
    }

    public String getPeriode_tugas() {
        return periode_tugas;
    }

    public int getPerjalanan() {
        return perjalanan;
    }

    public String getTanggal_st() {
        return tanggal_st;
    }

    public String getTujuan() {
        return tujuan;
    }

    public void setAlamat_cuti(String alamat_cuti) {
        this.alamat_cuti = alamat_cuti;
    }

    public void setAwal(String awal) {
        this.awal = awal;
    }

    public void setCbesar(int cbesar) {
        this.cbesar = cbesar;
    }

    public void setClapangan(int clapangan) {
        this.clapangan = clapangan;
    }

    public void setCtahunan(int ctahunan) {
        this.ctahunan = ctahunan;
    }

    public void setDistrict(String district) {
        this.district = district;
    }

    public void setKeperluan(String keperluan) {
        this.keperluan = keperluan;
    }

    public void setKeterangan(String keterangan) {
        this.keterangan = keterangan;
    }

    public void setKompensasi(int kompensasi) {
        this.kompensasi = kompensasi;
    }

    public void setNrp(String nrp) {
        this.nrp = nrp;
    }

    public void setPeriode_tugas(String periode_tugas) {
        this.periode_tugas = periode_tugas;
    }

    public void setPerjalanan(int perjalanan) {
        this.perjalanan = perjalanan;
    }

    public void setTanggal_st(String tanggal_st) {
        this.tanggal_st = tanggal_st;
    }

    public void setTujuan(String tujuan) {
        this.tujuan = tujuan;
    }
}
