package com.calnovik.general.jiep.pertama_online.model;

import com.google.gson.annotations.SerializedName;

/**
 * Body of an ATMP (training) insert or update for one competency of an expert's yearly IDP, built
 * by InsertIdpTeknikalActivity; PID_IDP_TRAINING names the entry an update changes.
 */
public class ClsBodyInsertATMP {
    @SerializedName("PID_IDP_TRAINING")
    public String pID_IDP_TRAINING;
    @SerializedName("PID_EKI_TENAGA_AHLI_DETAIL")
    public String pID_EKI_TENAGA_AHLI_DETAIL;
    @SerializedName("PID_KOMPETENSI")
    public String pID_KOMPETENSI;
    @SerializedName("KODE_TRAINING")
    public String kODE_TRAINING;
    @SerializedName("DESKRIPSI_TRAINING")
    public String dESKRIPSI_TRAINING;
    @SerializedName("NARASUMBER")
    public String nARASUMBER;
    @SerializedName("TARGET")
    public String tARGET;
    @SerializedName("TAHUN")
    public int tAHUN;
    @SerializedName("BULAN")
    public int bULAN;
}
