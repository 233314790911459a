/*
 * Holds one lux review record as plain strings. ListReviewLuxActivity receives a list of these
 * from getLux and hands it to LuxAdapter for display and filtering. Every field is public and has
 * a plain getter and setter. Values such as minlux, maxlux and avglux stay as text.
 */
package com.calnovik.general.mtbu.lux.model;

public class ClsLux {
    public String posname;
    public String equipno;
    public String activity;
    public String lokasi;
    public String jam;
    public String minlux;
    public String maxlux;
    public String avglux;
    public String pid;

    /**
     * Getters return the field unchanged, null included.
     */
    public String getPosname() {
        return posname;
    }

    public String getEquipno() {
        return equipno;
    }

    public String getActivity() {
        return activity;
    }

    public String getLokasi() {
        return lokasi;
    }

    public String getJam() {
        return jam;
    }

    public String getMinlux() {
        return minlux;
    }

    public String getMaxlux() {
        return maxlux;
    }

    public String getAvglux() {
        return avglux;
    }

    public String getPid() {
        return pid;
    }

    /**
     * Setters store the value as given, without any check.
     */
    public void setPosname(String posname) {
        this.posname = posname;
    }

    public void setEquipno(String equipno) {
        this.equipno = equipno;
    }

    public void setActivity(String activity) {
        this.activity = activity;
    }

    public void setLokasi(String lokasi) {
        this.lokasi = lokasi;
    }

    public void setJam(String jam) {
        this.jam = jam;
    }

    public void setMinlux(String minlux) {
        this.minlux = minlux;
    }

    public void setMaxlux(String maxlux) {
        this.maxlux = maxlux;
    }

    public void setAvglux(String avglux) {
        this.avglux = avglux;
    }

    public void setPid(String pid) {
        this.pid = pid;
    }
}
