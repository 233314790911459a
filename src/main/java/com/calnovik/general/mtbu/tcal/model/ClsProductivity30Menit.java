/*
 * Holds one row of productivity figures as a SugarRecord entity, so it inherits that library's
 * save, find and delete operations, and its table columns come from the public fields. Values
 * arrive either through the seven-argument constructor or through the setters. No method computes
 * or checks anything, and each getter returns its field as stored. Text fields and Double fields
 * both default to null, so readers must handle missing values.
 */
package com.calnovik.general.mtbu.tcal.model;

import com.orm.SugarRecord;

/**
 * The annotation only silences warnings about members with no visible caller and has no effect at
 * run time.
 */
@SuppressWarnings("unused")
public class ClsProductivity30Menit extends SugarRecord {
    /**
     * All twelve of these are kept as text, so any arithmetic on them needs parsing first, and
     * handling null or non-numeric text is left to the caller.
     */
    public String speed, payload, wh, cycle_time, loading_time, disposal_time, jam, region, waktu, act_loaderid, produksidetiljam, status;
    /**
     * These are boxed Double values rather than double, so each can be null, and unboxing an unset
     * one into a primitive throws NullPointerException.
     */
    public Double draratix_epro, volume_epro, pdty, plan;

    /**
     * Every field starts null here, including the seven that the other constructor fills.
     */
    public ClsProductivity30Menit() {
    }

    /**
     * This constructor fills only these seven fields. Speed, payload, wh, the time fields, jam,
     * region and plan stay null until their setters are called. Code that builds instances
     * reflectively uses the no-argument constructor.
     */
    public ClsProductivity30Menit(String waktu, String act_loaderid, String produksidetiljam, String status,
                                  Double draratix_epro, Double volume_epro, Double pdty) {

        // Arguments are stored exactly as given, null included, with no check or conversion.
        this.waktu = waktu;
        this.act_loaderid = act_loaderid;
        this.produksidetiljam = produksidetiljam;
        this.status = status;
        this.draratix_epro = draratix_epro;
        this.volume_epro = volume_epro;
        this.pdty = pdty;
    }

    public String getSpeed() {
        return speed;
    }

    public String getPayload() {
        return payload;
    }

    public String getWh() {
        return wh;
    }

    public String getCycle_time() {
        return cycle_time;
    }

    public String getLoading_time() {
        return loading_time;
    }

    public String getDisposal_time() {
        return disposal_time;
    }

    public String getJam() {
        return jam;
    }

    public String getRegion() {
        return region;
    }

    public String getWaktu() {
        return waktu;
    }

    public String getAct_loaderid() {
        return act_loaderid;
    }

    public String getProduksidetiljam() {
        return produksidetiljam;
    }

    public String getStatus() {
        return status;
    }

    public Double getDraratix_epro() {
        return draratix_epro;
    }

    public Double getVolume_epro() {
        return volume_epro;
    }

    public Double getPdty() {
        return pdty;
    }

    public Double getPlan() {
        return plan;
    }

    public void setSpeed(String speed) {
        this.speed = speed;
    }

    public void setPayload(String payload) {
        this.payload = payload;
    }

    public void setWh(String wh) {
        this.wh = wh;
    }

    public void setCycle_time(String cycle_time) {
        this.cycle_time = cycle_time;
    }

    public void setLoading_time(String loading_time) {
        this.loading_time = loading_time;
    }

    public void setDisposal_time(String disposal_time) {
        this.disposal_time = disposal_time;
    }

    public void setJam(String jam) {
        this.jam = jam;
    }

    public void setRegion(String region) {
        this.region = region;
    }

    public void setWaktu(String waktu) {
        this.waktu = waktu;
    }

    public void setAct_loaderid(String act_loaderid) {
        this.act_loaderid = act_loaderid;
    }

    public void setProduksidetiljam(String produksidetiljam) {
        this.produksidetiljam = produksidetiljam;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public void setDraratix_epro(Double draratix_epro) {
        this.draratix_epro = draratix_epro;
    }

    public void setVolume_epro(Double volume_epro) {
        this.volume_epro = volume_epro;
    }

    public void setPdty(Double pdty) {
        this.pdty = pdty;
    }

    /**
     * plan has no constructor parameter, so apart from writing the public field directly, this
     * setter is the only way to fill it.
     */
    public void setPlan(Double plan) {
        this.plan = plan;
    }
}
