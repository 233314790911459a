/*
 * Holds one row of the list returned by shovel_performance, which the interface requests with form
 * parameters. Gson fills the public fields by JSON key, and the getters and setters only read and
 * write them. Apart from draratix, every numeric field is a Double, so each may be null when the
 * server leaves it out. pa and ua here accept fractions, unlike the int pa and ua in
 * ClsDalsavioVwObSummary.
 */
package com.calnovik.onepama.kide.dashboard.model;

public class ClsDalsavioVwShovelPerformance {

    public String      egi;
    public String      loader;
    /**
     * Primitive int, so a missing draratix reads as 0. Any rate divided by draratix must guard against
     * that.
     */
    public int       draratix;
    /**
     * The timing fields from waiting to cycle_time are kept exactly as sent. Nothing in this class
     * sums them or checks that cycle_time matches their total.
     */
    public Double      distance;
    public Double      waiting;
    public Double      spotting;
    public Double      loading_time;
    public Double      queuing;
    public Double      dumping;
    public Double      backing;
    public Double      hanging;
    public Double      cycle_time;
    public Double      speed;
    /**
     * produksi and prodty are separate server values; no rate is derived here from produksi,
     * distance or the timing fields.
     */
    public Double      produksi;
    public Double      prodty;
    public Double      pa;
    public Double      ua;
    public String      distrik;

    public Double getBacking() {
        return backing;
    }

    public Double getCycle_time() {
        return cycle_time;
    }

    public Double getDistance() {
        return distance;
    }

    public String getDistrik() {
        return distrik;
    }

    public Double getDumping() {
        return dumping;
    }

    public String getEgi() {
        return egi;
    }

    public Double getHanging() {
        return hanging;
    }

    public String getLoader() {
        return loader;
    }

    public Double getLoading_time() {
        return loading_time;
    }

    /**
     * Returns the boxed value. Assigning it to a double or using it in arithmetic throws
     * NullPointerException when the field is null.
     */
    public Double getPa() {
        return pa;
    }

    public Double getProdty() {
        return prodty;
    }

    public Double getProduksi() {
        return produksi;
    }

    public Double getQueuing() {
        return queuing;
    }

    public int getDraratix() {
        return draratix;
    }

    public Double getSpeed() {
        return speed;
    }

    public Double getSpotting() {
        return spotting;
    }

    public Double getUa() {
        return ua;
    }

    public Double getWaiting() {
        return waiting;
    }

    public void setBacking(Double backing) {
        this.backing = backing;
    }

    public void setCycle_time(Double cycle_time) {
        this.cycle_time = cycle_time;
    }

    public void setDistance(Double distance) {
        this.distance = distance;
    }

    public void setDistrik(String distrik) {
        this.distrik = distrik;
    }

    public void setDumping(Double dumping) {
        this.dumping = dumping;
    }

    public void setEgi(String egi) {
        this.egi = egi;
    }

    public void setHanging(Double hanging) {
        this.hanging = hanging;
    }

    public void setLoader(String loader) {
        this.loader = loader;
    }

    public void setLoading_time(Double loading_time) {
        this.loading_time = loading_time;
    }

    public void setPa(Double pa) {
        this.pa = pa;
    }

    public void setProdty(Double prodty) {
        this.prodty = prodty;
    }

    public void setProduksi(Double produksi) {
        this.produksi = produksi;
    }

    public void setQueuing(Double queuing) {
        this.queuing = queuing;
    }

    public void setDraratix(int draratix) {
        this.draratix = draratix;
    }

    public void setSpeed(Double speed) {
        this.speed = speed;
    }

    public void setSpotting(Double spotting) {
        this.spotting = spotting;
    }

    public void setUa(Double ua) {
        this.ua = ua;
    }

    public void setWaiting(Double waiting) {
        this.waiting = waiting;
    }
}
