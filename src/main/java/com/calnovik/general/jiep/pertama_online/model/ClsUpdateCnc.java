/*
 * Holds the values for updating a CNC item, using the same upper-case keys as ClsSubmitCnc through
 * @SerializedName. It has setters but no getters, so code reads it through the public fields or
 * through Gson. Unlike ClsSubmitCnc, pID_CNC is a String here, so it holds text rather than any
 * JSON value.
 */
package com.calnovik.general.jiep.pertama_online.model;

import com.google.gson.annotations.SerializedName;

public class ClsUpdateCnc {
    @SerializedName("PID_IDP_REKOMENDASI_KOMPETENSI")
    public String pID_IDP_REKOMENDASI_KOMPETENSI;
    /**
     * Declared second here rather than near the end as in ClsSubmitCnc; Gson matches fields by
     * key, so field order does not affect parsing.
     */
    @SerializedName("ACTIVITY_PLAN")
    public String aCTIVITY_PLAN;
    @SerializedName("PID_IDP_TENAGA_AHLI")
    public String pID_IDP_TENAGA_AHLI;
    @SerializedName("PID_KOMPETENSI")
    public String pID_KOMPETENSI;
    /**
     * If it is not set, it stays null and Gson's default serialization omits the PID_CNC key.
     */
    @SerializedName("PID_CNC")
    public String pID_CNC;
    @SerializedName("KOMPETENSI_NAMA")
    public String kOMPETENSI_NAMA;
    @SerializedName("ITEM_CNC")
    public String iTEM_CNC;
    @SerializedName("COACHING")
    public String cOACHING;
    @SerializedName("DUE_DATE")
    public String dUE_DATE;
    @SerializedName("REMARK")
    public String rEMARK;

    public void setpID_IDP_REKOMENDASI_KOMPETENSI(String pID_IDP_REKOMENDASI_KOMPETENSI) {
        this.pID_IDP_REKOMENDASI_KOMPETENSI = pID_IDP_REKOMENDASI_KOMPETENSI;
    }

    public void setaCTIVITY_PLAN(String aCTIVITY_PLAN) {
        this.aCTIVITY_PLAN = aCTIVITY_PLAN;
    }

    public void setpID_IDP_TENAGA_AHLI(String pID_IDP_TENAGA_AHLI) {
        this.pID_IDP_TENAGA_AHLI = pID_IDP_TENAGA_AHLI;
    }

    public void setpID_KOMPETENSI(String pID_KOMPETENSI) {
        this.pID_KOMPETENSI = pID_KOMPETENSI;
    }

    public void setpID_CNC(String pID_CNC) {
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

    public void setrEMARK(String rEMARK) {
        this.rEMARK = rEMARK;
    }
}
