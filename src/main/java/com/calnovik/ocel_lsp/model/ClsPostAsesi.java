/*
 * Holds five string values sent together, stored in public fields with plain getters and setters
 * that add no checks.
 */
package com.calnovik.ocel_lsp.model;

public class ClsPostAsesi {
    /**
     * Each field starts null and stays null until set, and the setters take null or empty strings
     * alike, so nothing here rejects a missing value.
     */
    public String attacement, bukti_pengumpulan, paket_ujian, pid_usulan, plan_datetime;

    public String getAttacement() {
        return attacement;
    }

    public String getBukti_pengumpulan() {
        return bukti_pengumpulan;
    }

    public String getPaket_ujian() {
        return paket_ujian;
    }

    public String getPid_usulan() {
        return pid_usulan;
    }

    public String getPlan_datetime() {
        return plan_datetime;
    }

    public void setAttacement(String attacement) {
        this.attacement = attacement;
    }

    public void setBukti_pengumpulan(String bukti_pengumpulan) {
        this.bukti_pengumpulan = bukti_pengumpulan;
    }

    public void setPaket_ujian(String paket_ujian) {
        this.paket_ujian = paket_ujian;
    }

    public void setPid_usulan(String pid_usulan) {
        this.pid_usulan = pid_usulan;
    }

    public void setPlan_datetime(String plan_datetime) {
        this.plan_datetime = plan_datetime;
    }
}
