/*
 * Stores seven values, including shift and changeshift side by side and an updateat, in public
 * fields with plain getters and setters. Every field is a String, so no date or time format is
 * parsed or checked here, and any text, empty or null, is accepted.
 */
package com.calnovik.general.mtbu.bis.model;

public class ClsTransportGantiBis {
    public String pid;
    public String tanggal;
    public String shift;
    public String changeshift;
    public String jam;
    public String bis;
    /**
     * A String here, while ClsTransportKuota keeps its updateat as a Date, and none of these
     * classes converts between the two.
     */
    public String updateat;

    public String getBis() {
        return bis;
    }

    public String getChangeshift() {
        return changeshift;
    }

    public String getJam() {
        return jam;
    }

    public String getPid() {
        return pid;
    }

    public String getShift() {
        return shift;
    }

    public String getTanggal() {
        return tanggal;
    }

    public String getUpdateat() {
        return updateat;
    }

    public void setBis(String bis) {
        this.bis = bis;
    }

    public void setChangeshift(String changeshift) {
        this.changeshift = changeshift;
    }

    public void setJam(String jam) {
        this.jam = jam;
    }

    public void setPid(String pid) {
        this.pid = pid;
    }

    public void setShift(String shift) {
        this.shift = shift;
    }

    public void setTanggal(String tanggal) {
        this.tanggal = tanggal;
    }

    public void setUpdateat(String updateat) {
        this.updateat = updateat;
    }
}
