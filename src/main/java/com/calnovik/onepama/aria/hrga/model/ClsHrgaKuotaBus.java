/*
 * Holds one boolean, four Strings and three int counts as public fields with plain accessors, and
 * checks nothing about how the values relate.
 */
package com.calnovik.onepama.aria.hrga.model;

public class ClsHrgaKuotaBus {
    /**
     * As a primitive boolean, status is false when unset, and its getter follows the isStatus form
     * rather than getStatus.
     */
    public boolean status;
    public String distrik;
    public String sdate;
    /**
     * The three int counts default to 0 and accept any value, including negatives. Nothing here
     * ties sisa_kuota to jumlah_kursi or request_jumlah_kursi, so any consistency between them
     * depends on the code that sets them.
     */
    public int jumlah_kursi;
    public int sisa_kuota;
    public int request_jumlah_kursi;
    public String keperluan;
    public String remarks;

    public boolean isStatus() {
        return status;
    }

    public void setStatus(boolean status) {
        this.status = status;
    }

    public String getDistrik() {
        return distrik;
    }

    public void setDistrik(String distrik) {
        this.distrik = distrik;
    }

    public String getSdate() {
        return sdate;
    }

    public void setSdate(String sdate) {
        this.sdate = sdate;
    }

    public int getJumlah_kursi() {
        return jumlah_kursi;
    }

    public void setJumlah_kursi(int jumlah_kursi) {
        this.jumlah_kursi = jumlah_kursi;
    }

    public int getSisa_kuota() {
        return sisa_kuota;
    }

    public void setSisa_kuota(int sisa_kuota) {
        this.sisa_kuota = sisa_kuota;
    }

    public int getRequest_jumlah_kursi() {
        return request_jumlah_kursi;
    }

    public void setRequest_jumlah_kursi(int request_jumlah_kursi) {
        this.request_jumlah_kursi = request_jumlah_kursi;
    }

    public String getKeperluan() {
        return keperluan;
    }

    public void setKeperluan(String keperluan) {
        this.keperluan = keperluan;
    }

    public String getRemarks() {
        return remarks;
    }

    public void setRemarks(String remarks) {
        this.remarks = remarks;
    }


}
