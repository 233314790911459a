/*
 * Groups the values for adding a recommended competency: ids for PID_IDP_TENAGA_AHLI, the
 * competency, KEAHLIAN, KELOMPOK_KEAHLIAN and BIDANG_KEILMUAN, their matching description texts,
 * TAHUN_WELNEZA and BULAN_WELNEZA, a plan flag, the competency definition and the NRP. Gson maps
 * each field to the upper-case key in its @SerializedName. The public fields can be set directly
 * or through the setters with the same result. Nothing here checks that ids are present or that
 * related id and text pairs agree.
 */
package com.calnovik.general.jiep.pertama_online.model;

import com.google.gson.annotations.SerializedName;

/**
 * Payload for adding a recommended competency to an IDP. Every field except iS_PLAN_WELNEZA is
 * a String and stays null unless it is set.
 */
public class ClsTambahIDPRekomendasiKompetensi {
    @SerializedName("PID_IDP_TENAGA_AHLI")
    public String pID_IDP_TENAGA_AHLI;
    @SerializedName("PID_KOMPETENSI")
    public String pID_KOMPETENSI;
    /**
     * Each PID_ id here has a matching text field (KEAHLIAN_DESC, KELOMPOK_KEAHLIAN,
     * BIDANG_KEILMUAN_DESC). They are set independently, so the caller must keep each pair
     * consistent.
     */
    @SerializedName("PID_KEAHLIAN")
    public String pID_KEAHLIAN;
    @SerializedName("KEAHLIAN_DESC")
    public String kEAHLIAN_DESC;
    @SerializedName("KOMPETENSI_NAMA")
    public String kOMPETENSI_NAMA;
    /**
     * TAHUN_WELNEZA and BULAN_WELNEZA are strings, so Gson writes them quoted and no numeric range
     * is checked here.
     */
    @SerializedName("TAHUN_WELNEZA")
    public String tAHUN_WELNEZA;
    @SerializedName("BULAN_WELNEZA")
    public String bULAN_WELNEZA;
    @SerializedName("PID_KELOMPOK_KEAHLIAN")
    public String pID_KELOMPOK_KEAHLIAN;
    @SerializedName("KELOMPOK_KEAHLIAN")
    public String kELOMPOK_KEAHLIAN;
    @SerializedName("PID_BIDANG_KEILMUAN")
    public String pID_BIDANG_KEILMUAN;
    @SerializedName("BIDANG_KEILMUAN_DESC")
    public String bIDANG_KEILMUAN_DESC;
    /**
     * A primitive int, so it is never null. If it is never set it holds 0, and Gson writes
     * IS_PLAN_WELNEZA as 0 instead of leaving the key out, as it does by default for unset
     * strings.
     */
    @SerializedName("IS_PLAN_WELNEZA")
    public int iS_PLAN_WELNEZA;
    @SerializedName("KOMPETENSI_DEFINISI")
    public String kOMPETENSI_DEFINISI;
    /**
     * Bound to the upper-case key NRP, whereas ClsReportku.Datum binds its nrp field to the
     * lower-case key nrp.
     */
    @SerializedName("NRP")
    public String nRP;

    public String getpID_IDP_TENAGA_AHLI() {
        return pID_IDP_TENAGA_AHLI;
    }

    public String getpID_KOMPETENSI() {
        return pID_KOMPETENSI;
    }

    public String getpID_KEAHLIAN() {
        return pID_KEAHLIAN;
    }

    public String getkEAHLIAN_DESC() {
        return kEAHLIAN_DESC;
    }

    public String getkOMPETENSI_NAMA() {
        return kOMPETENSI_NAMA;
    }

    public String gettAHUN_WELNEZA() {
        return tAHUN_WELNEZA;
    }

    public String getbULAN_WELNEZA() {
        return bULAN_WELNEZA;
    }

    public String getpID_KELOMPOK_KEAHLIAN() {
        return pID_KELOMPOK_KEAHLIAN;
    }

    public String getkELOMPOK_KEAHLIAN() {
        return kELOMPOK_KEAHLIAN;
    }

    public String getpID_BIDANG_KEILMUAN() {
        return pID_BIDANG_KEILMUAN;
    }

    public String getbIDANG_KEILMUAN_DESC() {
        return bIDANG_KEILMUAN_DESC;
    }

    public int getiS_PLAN_WELNEZA() {
        return iS_PLAN_WELNEZA;
    }

    public String getkOMPETENSI_DEFINISI() {
        return kOMPETENSI_DEFINISI;
    }

    public String getnRP() {
        return nRP;
    }

    public void setpID_IDP_TENAGA_AHLI(String pID_IDP_TENAGA_AHLI) {
        this.pID_IDP_TENAGA_AHLI = pID_IDP_TENAGA_AHLI;
    }

    public void setpID_KOMPETENSI(String pID_KOMPETENSI) {
        this.pID_KOMPETENSI = pID_KOMPETENSI;
    }

    public void setpID_KEAHLIAN(String pID_KEAHLIAN) {
        this.pID_KEAHLIAN = pID_KEAHLIAN;
    }

    public void setkEAHLIAN_DESC(String kEAHLIAN_DESC) {
        this.kEAHLIAN_DESC = kEAHLIAN_DESC;
    }

    public void setkOMPETENSI_NAMA(String kOMPETENSI_NAMA) {
        this.kOMPETENSI_NAMA = kOMPETENSI_NAMA;
    }

    public void settAHUN_WELNEZA(String tAHUN_WELNEZA) {
        this.tAHUN_WELNEZA = tAHUN_WELNEZA;
    }

    public void setbULAN_WELNEZA(String bULAN_WELNEZA) {
        this.bULAN_WELNEZA = bULAN_WELNEZA;
    }

    public void setpID_KELOMPOK_KEAHLIAN(String pID_KELOMPOK_KEAHLIAN) {
        this.pID_KELOMPOK_KEAHLIAN = pID_KELOMPOK_KEAHLIAN;
    }

    public void setkELOMPOK_KEAHLIAN(String kELOMPOK_KEAHLIAN) {
        this.kELOMPOK_KEAHLIAN = kELOMPOK_KEAHLIAN;
    }

    public void setpID_BIDANG_KEILMUAN(String pID_BIDANG_KEILMUAN) {
        this.pID_BIDANG_KEILMUAN = pID_BIDANG_KEILMUAN;
    }

    public void setbIDANG_KEILMUAN_DESC(String bIDANG_KEILMUAN_DESC) {
        this.bIDANG_KEILMUAN_DESC = bIDANG_KEILMUAN_DESC;
    }

    public void setiS_PLAN_WELNEZA(int iS_PLAN_WELNEZA) {
        this.iS_PLAN_WELNEZA = iS_PLAN_WELNEZA;
    }

    public void setkOMPETENSI_DEFINISI(String kOMPETENSI_DEFINISI) {
        this.kOMPETENSI_DEFINISI = kOMPETENSI_DEFINISI;
    }

    public void setnRP(String nRP) {
        this.nRP = nRP;
    }
}
