/*
 * Holds seven String fields with plain getters and setters and no checks or derived values; a new
 * instance has all seven null.
 */
package com.calnovik.general.adro.pandora.model;

public class ClsPandoraJkn {

    public String district;
    public String faskes;
    /**
     * hubungan is free text, and no fixed set of values is enforced here.
     */
    public String hubungan;
    public String nama_peserta;
    /**
     * no_jkn_peserta is kept as a String, so leading zeros and non-digit characters are kept
     * exactly as stored and no numeric overflow can occur.
     */
    public String no_jkn_peserta;
    public String nrp;
    public String pid;

    public String getDistrict() {
        return district;
    }

    public String getFaskes() {
        return faskes;
    }

    public String getHubungan() {
        return hubungan;
    }

    public String getNama_peserta() {
        return nama_peserta;
    }

    public String getNo_jkn_peserta() {
        return no_jkn_peserta;
    }

    public String getNrp() {
        return nrp;
    }

    public String getPid() {
        return pid;
    }

    public void setDistrict(String district) {
        this.district = district;
    }

    public void setFaskes(String faskes) {
        this.faskes = faskes;
    }

    public void setHubungan(String hubungan) {
        this.hubungan = hubungan;
    }

    public void setNama_peserta(String nama_peserta) {
        this.nama_peserta = nama_peserta;
    }

    public void setNo_jkn_peserta(String no_jkn_peserta) {
        this.no_jkn_peserta = no_jkn_peserta;
    }

    public void setNrp(String nrp) {
        this.nrp = nrp;
    }

    public void setPid(String pid) {
        this.pid = pid;
    }
}
