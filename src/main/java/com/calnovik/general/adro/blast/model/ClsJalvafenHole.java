package com.calnovik.general.adro.blast.model;

/**
 * Gson model of app.util.ApiClient's replies, written from its callers (ApiClient and the screens that read it):
 * the members they use.
 */
public class ClsJalvafenHole {
    private String pid;
    private String nrp;
    private String district;
    private String blastcode;
    private String id_unit;
    private String hole_id;
    private Double depth;
    private Double isian;
    private Double stemming;
    private String kondisi;
    private String jenis;
    private String sync_flag;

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

    public String getId_unit() {
        return id_unit;
    }

    public void setId_unit(String id_unit) {
        this.id_unit = id_unit;
    }

    public String getHole_id() {
        return hole_id;
    }

    public void setHole_id(String hole_id) {
        this.hole_id = hole_id;
    }

    public Double getDepth() {
        return depth;
    }

    public void setDepth(Double depth) {
        this.depth = depth;
    }

    public Double getIsian() {
        return isian;
    }

    public void setIsian(Double isian) {
        this.isian = isian;
    }

    public Double getStemming() {
        return stemming;
    }

    public void setStemming(Double stemming) {
        this.stemming = stemming;
    }

    public String getKondisi() {
        return kondisi;
    }

    public void setKondisi(String kondisi) {
        this.kondisi = kondisi;
    }

    public String getJenis() {
        return jenis;
    }

    public void setJenis(String jenis) {
        this.jenis = jenis;
    }

    public String getSync_flag() {
        return sync_flag;
    }

    public void setSync_flag(String sync_flag) {
        this.sync_flag = sync_flag;
    }
}
