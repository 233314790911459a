package com.calnovik.general.adro.blast.model;

/**
 * Gson model of app.util.ApiClient's replies, written from its callers (ApiClient and the screens that read it):
 * the members they use.
 */
public class ClsJalvafenAccess {
    private String nrp;
    private String nama;
    private String jabatan;
    private String district;
    private String company;
    private String access_group;

    public String getNrp() {
        return nrp;
    }

    public void setNrp(String nrp) {
        this.nrp = nrp;
    }

    public String getNama() {
        return nama;
    }

    public void setNama(String nama) {
        this.nama = nama;
    }

    public String getJabatan() {
        return jabatan;
    }

    public void setJabatan(String jabatan) {
        this.jabatan = jabatan;
    }

    public String getDistrict() {
        return district;
    }

    public void setDistrict(String district) {
        this.district = district;
    }

    public String getCompany() {
        return company;
    }

    public void setCompany(String company) {
        this.company = company;
    }

    public String getAccess_group() {
        return access_group;
    }

    public void setAccess_group(String access_group) {
        this.access_group = access_group;
    }
}
