package com.calnovik.general.adro.blast.model;

/**
 * Gson model of app.util.ApiClient's replies, written from its callers (ApiClient and the screens that read it):
 * the members they use.
 */
public class ClsJalvafenAksesoris {
    private String pid;
    private String nrp;
    private String district;
    private String blastcode;
    private String aksesoris;
    private String tipe;
    private String supplier;
    private Integer jumlah;

    public String getPid() {
        return pid;
    }

    public void setPid(String pid) {
        this.pid = pid;
    }

    public String getNrp() {
        return nrp;
    }

    public void setNrp(String nrp) {
        this.nrp = nrp;
    }

    public String getDistrict() {
        return district;
    }

    public void setDistrict(String district) {
        this.district = district;
    }

    public String getBlastcode() {
        return blastcode;
    }

    public void setBlastcode(String blastcode) {
        this.blastcode = blastcode;
    }

    public String getAksesoris() {
        return aksesoris;
    }

    public void setAksesoris(String aksesoris) {
        this.aksesoris = aksesoris;
    }

    public String getTipe() {
        return tipe;
    }

    public void setTipe(String tipe) {
        this.tipe = tipe;
    }

    public String getSupplier() {
        return supplier;
    }

    public void setSupplier(String supplier) {
        this.supplier = supplier;
    }

    public Integer getJumlah() {
        return jumlah;
    }

    public void setJumlah(Integer jumlah) {
        this.jumlah = jumlah;
    }
}
