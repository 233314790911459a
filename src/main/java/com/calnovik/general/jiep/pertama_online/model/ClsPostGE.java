/*
 * Carries one record as seven string values that Gson binds to upper-case JSON keys through
 * @SerializedName, with a getter and setter per field to fill or read it. Dates are kept as plain
 * text, so no format is checked or converted here, and whatever is received or set passes through
 * unchanged.
 */
package com.calnovik.general.jiep.pertama_online.model;

import com.google.gson.annotations.SerializedName;

public class ClsPostGE {
    /**
     * The annotation, not the Java field name, decides the JSON key: renaming the field is
     * harmless, but editing the quoted key changes what is read and written.
     */
    @SerializedName("TANGGAL")
    public String tANGGAL;
    @SerializedName("TEMPAT")
    public String tEMPAT;
    @SerializedName("DESKRIPSI")
    public String dESKRIPSI;
    @SerializedName("PID_IDP_GE_DETAIL")
    public String pID_IDP_GE_DETAIL;
    @SerializedName("PID_IDP_GE")
    public String pID_IDP_GE;
    @SerializedName("TANGGAL_MULAI")
    public String tANGGAL_MULAI;

    public String gettANGGAL_MULAI() {
        return tANGGAL_MULAI;
    }

    public void settANGGAL_MULAI(String tANGGAL_MULAI) {
        this.tANGGAL_MULAI = tANGGAL_MULAI;
    }

    public String gettANGGAL_SELESAI() {
        return tANGGAL_SELESAI;
    }

    public void settANGGAL_SELESAI(String tANGGAL_SELESAI) {
        this.tANGGAL_SELESAI = tANGGAL_SELESAI;
    }

    /**
     * Declared after its accessors, which Java allows, and the annotation still binds it to its
     * key like the fields above.
     */
    @SerializedName("TANGGAL_SELESAI")
    public String tANGGAL_SELESAI;

    public String gettANGGAL() {
        return tANGGAL;
    }

    public void settANGGAL(String tANGGAL) {
        this.tANGGAL = tANGGAL;
    }

    public String gettEMPAT() {
        return tEMPAT;
    }

    public void settEMPAT(String tEMPAT) {
        this.tEMPAT = tEMPAT;
    }

    public String getdESKRIPSI() {
        return dESKRIPSI;
    }

    public void setdESKRIPSI(String dESKRIPSI) {
        this.dESKRIPSI = dESKRIPSI;
    }

    public String getpID_IDP_GE_DETAIL() {
        return pID_IDP_GE_DETAIL;
    }

    public void setpID_IDP_GE_DETAIL(String pID_IDP_GE_DETAIL) {
        this.pID_IDP_GE_DETAIL = pID_IDP_GE_DETAIL;
    }

    public String getpID_IDP_GE() {
        return pID_IDP_GE;
    }

    public void setpID_IDP_GE(String pID_IDP_GE) {
        this.pID_IDP_GE = pID_IDP_GE;
    }
}
