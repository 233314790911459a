/*
 * Holds one record with a nested list of ClsPandoraJawab entries in jawab, plus text and int
 * fields, all reachable both as public fields and through getters and setters that only read or
 * assign. The int fields default to 0 and the reference fields to null until set.
 */
package com.calnovik.general.adro.pandora.model;

import java.util.List;

public class ClsPandoraTanya {
    public String pid;
    public String district;
    public String nrp;
    public String pertanyaan;
    public String tanggal;
    public String perangkat;
    public String kategori;
    /**
     * Plain int with no range check, so any value passes through setIstakeup unchanged.
     */
    public int istakeup;
    public int whatsapp;
    public String takeup_by;
    public String takeup_date;
    /**
     * Null until setJawab is called. The setter stores the caller's list reference, so later
     * changes to that list, or to the list returned by getJawab, show up in this object too.
     */
    public List<ClsPandoraJawab> jawab;

    public String getDistrict() {
        return district;
    }

    public int getIstakeup() {
        return istakeup;
    }

    public List<ClsPandoraJawab> getJawab() {
        return jawab;
    }

    public String getKategori() {
        return kategori;
    }

    public String getNrp() {
        return nrp;
    }

    public String getPerangkat() {
        return perangkat;
    }

    public String getPertanyaan() {
        return pertanyaan;
    }

    public String getPid() {
        return pid;
    }

    public String getTakeup_by() {
        return takeup_by;
    }

    public String getTakeup_date() {
        return takeup_date;
    }

    public String getTanggal() {
        return tanggal;
    }

    public int getWhatsapp() {
        return whatsapp;
    }

    public void setDistrict(String district) {
        this.district = district;
    }

    public void setIstakeup(int istakeup) {
        this.istakeup = istakeup;
    }

    public void setJawab(List<ClsPandoraJawab> jawab) {
        this.jawab = jawab;
    }

    public void setKategori(String kategori) {
        this.kategori = kategori;
    }

    public void setNrp(String nrp) {
        this.nrp = nrp;
    }

    public void setPerangkat(String perangkat) {
        this.perangkat = perangkat;
    }

    public void setPertanyaan(String pertanyaan) {
        this.pertanyaan = pertanyaan;
    }

    public void setPid(String pid) {
        this.pid = pid;
    }

    public void setTakeup_by(String takeup_by) {
        this.takeup_by = takeup_by;
    }

    public void setTakeup_date(String takeup_date) {
        this.takeup_date = takeup_date;
    }

    public void setTanggal(String tanggal) {
        this.tanggal = tanggal;
    }

    public void setWhatsapp(int whatsapp) {
        this.whatsapp = whatsapp;
    }
}
