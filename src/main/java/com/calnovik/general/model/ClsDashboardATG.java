/*
 * Holds one reading row for a dashboard as eight public string fields, with plain getters and
 * setters that neither check nor convert values.
 */
package com.calnovik.general.model;

public class ClsDashboardATG {
    /**
     * Levels, volume, date and time are all strings, so callers must parse them before doing
     * arithmetic or sorting by time. Nothing ties levelcm to levelmm, and each is set
     * independently.
     */
    public String  codeunit,district,pid,waktu,levelcm,tanggal,volumecm,levelmm;

    public String getCodeunit() {
        return codeunit;
    }

    public String getDistrict() {
        return district;
    }

    public String getLevelcm() {
        return levelcm;
    }

    public String getLevelmm() {
        return levelmm;
    }

    public String getPid() {
        return pid;
    }

    public String getTanggal() {
        return tanggal;
    }

    public String getVolumecm() {
        return volumecm;
    }

    public String getWaktu() {
        return waktu;
    }

    public void setCodeunit(String codeunit) {
        this.codeunit = codeunit;
    }

    public void setDistrict(String district) {
        this.district = district;
    }

    public void setLevelcm(String levelcm) {
        this.levelcm = levelcm;
    }

    public void setLevelmm(String levelmm) {
        this.levelmm = levelmm;
    }

    public void setPid(String pid) {
        this.pid = pid;
    }

    public void setTanggal(String tanggal) {
        this.tanggal = tanggal;
    }

    public void setVolumecm(String volumecm) {
        this.volumecm = volumecm;
    }

    public void setWaktu(String waktu) {
        this.waktu = waktu;
    }
}
