/*
 * Row type shared by both getDataMappingAbsen endpoints, the ServiceTangrat one and the
 * ServiceBelneTra one, decoded by Gson from keys with the same names.
 */
package com.calnovik.tangrat.model;

public class ClsGetDataMapping {
    public String nrp;
    public String distrik;
    public String pesan;
    public String asal;
    public String tujuan;
    /**
     * Here status is plain text, unlike the Boolean status in ClsGetDeviceId; a JSON true arrives
     * as the string "true".
     */
    public String status;
    public String tujuan_new;
    /**
     * An Integer, so it is null when the key is missing; getSudahisi() == 1 unboxes it and throws
     * NullPointerException in that case.
     */
    public Integer sudahisi;

    public String getAsal() {
        return asal;
    }

    public String getDistrik() {
        return distrik;
    }

    public String getNrp() {
        return nrp;
    }

    public String getPesan() {
        return pesan;
    }

    public String getStatus() {
        return status;
    }

    public Integer getSudahisi() {
        return sudahisi;
    }

    public String getTujuan() {
        return tujuan;
    }

    public String getTujuan_new() {
        return tujuan_new;
    }

    public void setAsal(String asal) {
        this.asal = asal;
    }

    public void setDistrik(String distrik) {
        this.distrik = distrik;
    }

    public void setNrp(String nrp) {
        this.nrp = nrp;
    }

    public void setPesan(String __pesan) {
        this.pesan = __pesan;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public void setSudahisi(Integer sudahisi) {
        this.sudahisi = sudahisi;
    }

    public void setTujuan(String tujuan) {
        this.tujuan = tujuan;
    }

    public void setTujuan_new(String tujuan_new) {
        this.tujuan_new = tujuan_new;
    }
}
