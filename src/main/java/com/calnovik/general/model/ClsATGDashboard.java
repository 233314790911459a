/*
 * Holds one dashboard reading as eight String fields with plain getters and setters. The levelcm,
 * levelmm and volumecm values are kept as text. Any arithmetic or comparison therefore needs the
 * caller to parse them, and a null or non-numeric string reaches that parsing unchanged.
 */
package com.calnovik.general.model;

public class ClsATGDashboard {

    public String codeunit;
    public String district;
    public String pid;
    /**
     * tanggal and waktu are separate strings; nothing here joins them into one timestamp or checks
     * them.
     */
    public String tanggal;
    public String levelcm;
    public String levelmm;
    public String volumecm;
    public String waktu;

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
