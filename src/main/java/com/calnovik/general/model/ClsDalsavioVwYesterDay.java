/*
 * Stores one String key, kode, and fourteen Double values in a flat data holder with a getter and
 * setter for each. The values are set and read independently, with no computation between them.
 * Every numeric field is a boxed Double that defaults to null, so a caller that unboxes an unset
 * value into a primitive gets a NullPointerException.
 */
package com.calnovik.general.model;

public class ClsDalsavioVwYesterDay {

    public String kode;

    public Double pa;

    public Double ua;

    public Double prodty_cc;

    public Double prodty_ob;

    public Double distance;

    public Double speed;

    public Double cycletime;

    public Double produksi_cc;

    public Double produksi_ob;

    /**
     * Each _int field is a separate value from its unsuffixed counterpart. Nothing in this class
     * derives one from the other, so the caller must set both.
     */
    public Double pa_int;

    public Double ua_int;

    public Double cycletime_int;

    public Double distance_int;

    public Double speed_int;

    public Double getUa_int() {
        return ua_int;
    }

    public void setUa_int(Double ua_int) {
        this.ua_int = ua_int;
    }

    public Double getCycletime_int() {
        return cycletime_int;
    }

    public void setCycletime_int(Double cycletime_int) {
        this.cycletime_int = cycletime_int;
    }

    public Double getDistance_int() {
        return distance_int;
    }

    public void setDistance_int(Double distance_int) {
        this.distance_int = distance_int;
    }

    public Double getSpeed_int() {
        return speed_int;
    }

    public void setSpeed_int(Double speed_int) {
        this.speed_int = speed_int;
    }

    public Double getPa_int() {
        return pa_int;
    }

    public void setPa_int(Double pa_int) {
        this.pa_int = pa_int;
    }

    public String getKode() {
        return kode;
    }

    /**
     * Getters return the stored reference unchanged, so an unset field reads back as null rather
     * than zero.
     */
    public Double getPa() {
        return pa;
    }

    public Double getUa() {
        return ua;
    }

    public Double getProdty_cc() {
        return prodty_cc;
    }

    public Double getProdty_ob() {
        return prodty_ob;
    }

    public Double getDistance() {
        return distance;
    }

    public Double getSpeed() {
        return speed;
    }

    public Double getCycletime() {
        return cycletime;
    }

    public Double getProduksi_cc() {
        return produksi_cc;
    }

    public Double getProduksi_ob() {
        return produksi_ob;
    }

    public void setKode(String kode) {
        this.kode = kode;
    }

    /**
     * Setters accept null and store it as is, so passing null clears a value that was set earlier.
     */
    public void setPa(Double pa) {
        this.pa = pa;
    }

    public void setUa(Double ua) {
        this.ua = ua;
    }

    public void setProdty_cc(Double prodty_cc) {
        this.prodty_cc = prodty_cc;
    }

    public void setProdty_ob(Double prodty_ob) {
        this.prodty_ob = prodty_ob;
    }

    public void setDistance(Double distance) {
        this.distance = distance;
    }

    public void setSpeed(Double speed) {
        this.speed = speed;
    }

    public void setCycletime(Double cycletime) {
        this.cycletime = cycletime;
    }

    public void setProduksi_cc(Double produksi_cc) {
        this.produksi_cc = produksi_cc;
    }

    public void setProduksi_ob(Double produksi_ob) {
        this.produksi_ob = produksi_ob;
    }
}
