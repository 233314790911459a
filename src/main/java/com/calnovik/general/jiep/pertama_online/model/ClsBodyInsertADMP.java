package com.calnovik.general.jiep.pertama_online.model;

import com.google.gson.annotations.SerializedName;

/**
 * Body of an ADMP (development) insert or update for one competency of an expert's yearly IDP,
 * built by InsertIdpTeknikalActivity; PID_IDP_PENGEMBANGAN names the entry an update changes.
 */
public class ClsBodyInsertADMP {
    @SerializedName("PID_IDP_PENGEMBANGAN")
    public String pID_IDP_PENGEMBANGAN;
    @SerializedName("PID_EKI_TENAGA_AHLI_DETAIL")
    public String pID_EKI_TENAGA_AHLI_DETAIL;
    @SerializedName("PID_KOMPETENSI")
    public String pID_KOMPETENSI;
    @SerializedName("TIPE_PENGEMBANGAN")
    public String tIPE_PENGEMBANGAN;
    @SerializedName("KEGIATAN_PENGEMBANGAN")
    public String kEGIATAN_PENGEMBANGAN;
    @SerializedName("NARASUMBER")
    public String nARASUMBER;
    @SerializedName("TARGET")
    public String tARGET;
    @SerializedName("TAHUN")
    public int tAHUN;
    @SerializedName("BULAN")
    public int bULAN;
}
