/*
 * Holds one record of eighteen public String fields, with a getter and setter for each and no
 * other behaviour. The fields are a start and end pair (awal/akhir and tglawal/tglakhir), a
 * duration split across durasihari, durasijam and durasimenit, start and end ph values for inlet
 * and outlet, a volume, and fields such as tanggal, codeunit, lokasi and codearea. Nothing here
 * derives a duration from the start and end values or checks that the parts agree; whatever the
 * source supplies is stored as given.
 */
package com.calnovik.general.mtbu.valsara.model;

public class ClsPHDurasiValve {

    /**
     * indeks is text, so a plain String comparison puts "10" before "9" unless the caller parses
     * it first.
     */
    public String indeks;
    public String awal;
    public String akhir;
    public String tglawal;
    public String tglakhir;
    /**
     * The three duration parts are separate strings and are never cross-checked. A caller that
     * needs one total must parse each part and decide how to combine them.
     */
    public String durasijam;
    public String durasimenit;
    public String durasihari;
    public String volume;
    /**
     * phinlet and phoutlet sit beside phinlet_akhir and phoutlet_akhir as independent strings, so
     * comparing first and last values means parsing both.
     */
    public String phinlet;
    public String phoutlet;
    public String phinlet_akhir;
    public String phoutlet_akhir;

    public String tanggal;
    public String codeunit;
    public String status_valve;
    public String lokasi;
    public String codearea;

    public String getAkhir() {
        return akhir;
    }

    public String getAwal() {
        return awal;
    }

    public String getCodearea() {
        return codearea;
    }

    public String getCodeunit() {
        return codeunit;
    }

    public String getDurasihari() {
        return durasihari;
    }

    public String getDurasijam() {
        return durasijam;
    }

    public String getDurasimenit() {
        return durasimenit;
    }

    public String getIndeks() {
        return indeks;
    }

    public String getLokasi() {
        return lokasi;
    }

    public String getPhinlet() {
        return phinlet;
    }

    public String getPhinlet_akhir() {
        return phinlet_akhir;
    }

    public String getPhoutlet() {
        return phoutlet;
    }

    public String getPhoutlet_akhir() {
        return phoutlet_akhir;
    }

    public String getStatus_valve() {
        return status_valve;
    }

    public String getTanggal() {
        return tanggal;
    }

    public String getTglakhir() {
        return tglakhir;
    }

    public String getTglawal() {
        return tglawal;
    }

    public String getVolume() {
        return volume;
    }

    public void setAkhir(String akhir) {
        this.akhir = akhir;
    }

    public void setAwal(String awal) {
        this.awal = awal;
    }

    public void setCodearea(String codearea) {
        this.codearea = codearea;
    }

    public void setCodeunit(String codeunit) {
        this.codeunit = codeunit;
    }

    public void setDurasihari(String durasihari) {
        this.durasihari = durasihari;
    }

    public void setDurasijam(String durasijam) {
        this.durasijam = durasijam;
    }

    public void setDurasimenit(String durasimenit) {
        this.durasimenit = durasimenit;
    }

    public void setIndeks(String indeks) {
        this.indeks = indeks;
    }

    public void setLokasi(String lokasi) {
        this.lokasi = lokasi;
    }

    public void setPhinlet(String phinlet) {
        this.phinlet = phinlet;
    }

    public void setPhinlet_akhir(String phinlet_akhir) {
        this.phinlet_akhir = phinlet_akhir;
    }

    public void setPhoutlet(String phoutlet) {
        this.phoutlet = phoutlet;
    }

    public void setPhoutlet_akhir(String phoutlet_akhir) {
        this.phoutlet_akhir = phoutlet_akhir;
    }

    public void setStatus_valve(String status_valve) {
        this.status_valve = status_valve;
    }

    public void setTanggal(String tanggal) {
        this.tanggal = tanggal;
    }

    public void setTglakhir(String tglakhir) {
        this.tglakhir = tglakhir;
    }

    public void setTglawal(String tglawal) {
        this.tglawal = tglawal;
    }

    public void setVolume(String volume) {
        this.volume = volume;
    }
}
