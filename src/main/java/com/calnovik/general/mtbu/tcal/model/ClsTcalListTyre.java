/*
 * Holds one list row of twenty public text fields, each with a getter and a setter that only read
 * or assign it. Nothing is derived inside the class: overdue, status, the two calibration fields
 * and today are separate values, so changing one never updates another.
 */
package com.calnovik.general.mtbu.tcal.model;

/**
 * With no constructor declared, a new instance has every field null until it is assigned.
 */
public class ClsTcalListTyre {
    /**
     * All twenty fields share this one public declaration, so direct assignment and the setters
     * write the same state.
     */
    public String sn,lastcalibration,nextcalibration,overdue,keterangan,site,brand,
        codetools,jenistools,tanggalpembelian,status,pid,keterangandirubaholeh,jamrubahketerangan,historydirubaholeh,
            jamrubahhistory,dochistorydirubaholeh,jamrubahdochistory,linkdokumen,today;


    public String getStatus() {
        return status;
    }

    public String getKeterangandirubaholeh() {
        return keterangandirubaholeh;
    }

    public String getJamrubahketerangan() {
        return jamrubahketerangan;
    }

    public String getHistorydirubaholeh() {
        return historydirubaholeh;
    }

    public String getJamrubahhistory() {
        return jamrubahhistory;
    }

    public String getDochistorydirubaholeh() {
        return dochistorydirubaholeh;
    }

    public String getJamrubahdochistory() {
        return jamrubahdochistory;
    }

    public String getLinkdokumen() {
        return linkdokumen;
    }

    public String getCodetools() {
        return codetools;
    }

    public String getJenistools() {
        return jenistools;
    }

    public String getTanggalpembelian() {
        return tanggalpembelian;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public void setKeterangandirubaholeh(String keterangandirubaholeh) {
        this.keterangandirubaholeh = keterangandirubaholeh;
    }

    public void setJamrubahketerangan(String jamrubahketerangan) {
        this.jamrubahketerangan = jamrubahketerangan;
    }

    public void setHistorydirubaholeh(String historydirubaholeh) {
        this.historydirubaholeh = historydirubaholeh;
    }

    public void setJamrubahhistory(String jamrubahhistory) {
        this.jamrubahhistory = jamrubahhistory;
    }

    public void setDochistorydirubaholeh(String dochistorydirubaholeh) {
        this.dochistorydirubaholeh = dochistorydirubaholeh;
    }

    public void setJamrubahdochistory(String jamrubahdochistory) {
        this.jamrubahdochistory = jamrubahdochistory;
    }

    public void setLinkdokumen(String linkdokumen) {
        this.linkdokumen = linkdokumen;
    }

    public void setCodetools(String codetools) {
        this.codetools = codetools;
    }

    public void setJenistools(String jenistools) {
        this.jenistools = jenistools;
    }

    public void setTanggalpembelian(String tanggalpembelian) {
        this.tanggalpembelian = tanggalpembelian;
    }

    /**
     * today, nextcalibration and overdue are independent fields; no comparison between them
     * happens in this class, so overdue holds only what a caller assigned.
     */
    public void setToday(String today) {
        this.today = today;
    }

    public String getToday() {
        return today;
    }

    /**
     * Getters return the stored reference unchanged, null included, with no default in its place.
     */
    public String getSite() {
        return site;
    }

    public String getBrand() {
        return brand;
    }

    public String getSn() {
        return sn;
    }

    public String getLastcalibration() {
        return lastcalibration;
    }


    public String getNextcalibration() {
        return nextcalibration;
    }

    public String getOverdue() {
        return overdue;
    }

    public String getKeterangan() {
        return keterangan;
    }

    public String getPid() {
        return pid;
    }

    /**
     * Setters accept any text, including null or empty, and replace the previous value outright.
     */
    public void setSite(String site) {
        this.site = site;
    }

    public void setBrand(String brand) {
        this.brand = brand;
    }

    public void setSn(String sn) {
        this.sn = sn;
    }

    public void setLastcalibration(String lastcalibration) {
        this.lastcalibration = lastcalibration;
    }


    public void setNextcalibration(String nextcalibration) {
        this.nextcalibration = nextcalibration;
    }

    public void setOverdue(String overdue) {
        this.overdue = overdue;
    }

    public void setKeterangan(String keterangan) {
        this.keterangan = keterangan;
    }

    public void setPid(String pid) {
        this.pid = pid;
    }
}
