/*
 * Plain data holder for one bus trip row: where and when it runs, its shift, the seat counts and
 * its driver. It has no logic. Each field is public and also has a getter and a setter that read
 * or overwrite it directly, so both ways of access reach the same value. Nothing here checks or
 * defaults a value.
 */
package com.calnovik.general.mtbu.bis.model;

public class ClsVwTransportListBis {
    public  String district;
    public String pid;
    public  String pid_route;
    public  String bis;
    public  String tanggal;
    public  String jamtiba;
    public String jamberangkat;
    public  String shift;
    public  String tujuan;
    public String dari;
    /**
     * kapasitas, terisi and sisa are boxed Integer, so each can be null when unset; unboxing one
     * into an int at a caller would then throw a NullPointerException.
     */
    public Integer kapasitas;
    public Integer terisi;
    /**
     * sisa is stored exactly as given; no code here derives it from kapasitas and terisi, so the
     * three agree only if whoever fills them keeps them consistent.
     */
    public Integer sisa;
    public  String driver_nama;
    public  String driver_nrp;

    /**
     * The getters and setters below pass values straight through, with no validation or defaults;
     * a setter called with null simply stores null.
     */
    public String getDistrict() {
        return district;
    }

    public String getPid() {
        return pid;
    }

    public String getPid_route() {
        return pid_route;
    }

    public String getBis() {
        return bis;
    }

    public String getTanggal() {
        return tanggal;
    }

    public String getJamtiba() {
        return jamtiba;
    }

    public String getJamberangkat() {
        return jamberangkat;
    }

    public String getShift() {
        return shift;
    }

    public String getTujuan() {
        return tujuan;
    }

    public String getDari() {
        return dari;
    }

    public Integer getKapasitas() {
        return kapasitas;
    }

    public Integer getTerisi() {
        return terisi;
    }

    public Integer getSisa() {
        return sisa;
    }

    public String getDriver_nama() {
        return driver_nama;
    }

    public String getDriver_nrp() {
        return driver_nrp;
    }

    public void setDistrict(String district) {
        this.district = district;
    }

    public void setPid(String pid) {
        this.pid = pid;
    }

    public void setPid_route(String pid_route) {
        this.pid_route = pid_route;
    }

    public void setBis(String bis) {
        this.bis = bis;
    }

    public void setTanggal(String tanggal) {
        this.tanggal = tanggal;
    }

    public void setJamtiba(String jamtiba) {
        this.jamtiba = jamtiba;
    }

    public void setJamberangkat(String jamberangkat) {
        this.jamberangkat = jamberangkat;
    }

    public void setShift(String shift) {
        this.shift = shift;
    }

    public void setTujuan(String tujuan) {
        this.tujuan = tujuan;
    }

    public void setDari(String dari) {
        this.dari = dari;
    }

    public void setKapasitas(Integer kapasitas) {
        this.kapasitas = kapasitas;
    }

    public void setTerisi(Integer terisi) {
        this.terisi = terisi;
    }

    public void setSisa(Integer sisa) {
        this.sisa = sisa;
    }

    public void setDriver_nama(String driver_nama) {
        this.driver_nama = driver_nama;
    }

    public void setDriver_nrp(String driver_nrp) {
        this.driver_nrp = driver_nrp;
    }
}
