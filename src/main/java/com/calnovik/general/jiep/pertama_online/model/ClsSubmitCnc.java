/*
 * Carries one CNC item, tying it to a PID_IDP_REKOMENDASI_KOMPETENSI, a PID_IDP_TENAGA_AHLI and a
 * competency by their ids and adding the item text, coaching note, due date, activity plan and
 * remark. Gson maps each field to the upper-case key in its @SerializedName. The public fields can
 * be used directly or through the getters and setters.
 */
package com.calnovik.general.jiep.pertama_online.model;

import com.google.gson.annotations.SerializedName;

public class ClsSubmitCnc {
    @SerializedName("PID_IDP_REKOMENDASI_KOMPETENSI")
    public String pID_IDP_REKOMENDASI_KOMPETENSI;
    @SerializedName("PID_IDP_TENAGA_AHLI")
    public String pID_IDP_TENAGA_AHLI;
    @SerializedName("PID_KOMPETENSI")
    public String pID_KOMPETENSI;
    /**
     * Typed Object, so Gson reads whatever JSON value arrives here: a string stays a String, a
     * number becomes a Double, an object or array becomes a map or list, and null stays null.
     * Callers must check the runtime type before casting.
     */
    @SerializedName("PID_CNC")
    public Object pID_CNC;
    @SerializedName("KOMPETENSI_NAMA")
    public String kOMPETENSI_NAMA;
    @SerializedName("ITEM_CNC")
    public String iTEM_CNC;
    @SerializedName("COACHING")
    public String cOACHING;
    /**
     * Kept as free text, with no date format checked here, so Gson passes the value through
     * unchanged in both directions.
     */
    @SerializedName("DUE_DATE")
    public String dUE_DATE;
    @SerializedName("ACTIVITY_PLAN")
    public String aCTIVITY_PLAN;
    @SerializedName("REMARK")
    public String rEMARK;

    public String getpID_IDP_REKOMENDASI_KOMPETENSI() {
        return pID_IDP_REKOMENDASI_KOMPETENSI;
    }

    public String getpID_IDP_TENAGA_AHLI() {
        return pID_IDP_TENAGA_AHLI;
    }

    public String getpID_KOMPETENSI() {
        return pID_KOMPETENSI;
    }

    public Object getpID_CNC() {
        return pID_CNC;
    }

    public String getkOMPETENSI_NAMA() {
        return kOMPETENSI_NAMA;
    }

    public String getiTEM_CNC() {
        return iTEM_CNC;
    }

    public String getcOACHING() {
        return cOACHING;
    }

    public String getdUE_DATE() {
        return dUE_DATE;
    }

    public String getaCTIVITY_PLAN() {
        return aCTIVITY_PLAN;
    }

    public String getrEMARK() {
        return rEMARK;
    }

    public void setpID_IDP_REKOMENDASI_KOMPETENSI(String pID_IDP_REKOMENDASI_KOMPETENSI) {
        this.pID_IDP_REKOMENDASI_KOMPETENSI = pID_IDP_REKOMENDASI_KOMPETENSI;
    }

    public void setpID_IDP_TENAGA_AHLI(String pID_IDP_TENAGA_AHLI) {
        this.pID_IDP_TENAGA_AHLI = pID_IDP_TENAGA_AHLI;
    }

    public void setpID_KOMPETENSI(String pID_KOMPETENSI) {
        this.pID_KOMPETENSI = pID_KOMPETENSI;
    }

    public void setpID_CNC(Object pID_CNC) {
        this.pID_CNC = pID_CNC;
    }

    public void setkOMPETENSI_NAMA(String kOMPETENSI_NAMA) {
        this.kOMPETENSI_NAMA = kOMPETENSI_NAMA;
    }

    public void setiTEM_CNC(String iTEM_CNC) {
        this.iTEM_CNC = iTEM_CNC;
    }

    public void setcOACHING(String cOACHING) {
        this.cOACHING = cOACHING;
    }

    public void setdUE_DATE(String dUE_DATE) {
        this.dUE_DATE = dUE_DATE;
    }

    public void setaCTIVITY_PLAN(String aCTIVITY_PLAN) {
        this.aCTIVITY_PLAN = aCTIVITY_PLAN;
    }

    public void setrEMARK(String rEMARK) {
        this.rEMARK = rEMARK;
    }
}
