/*
 * Holds ten values in public fields with plain getters and setters: seven strings and three
 * Integer counts, kapasitas, terisi and sisa. The counts are stored exactly as given. Nothing
 * computes sisa from kapasitas and terisi or keeps the three consistent, so a caller that changes
 * one has to set the others itself for them to agree.
 */
package com.calnovik.general.mtbu.bis.model;

public class ClsTransportTrans {
    public String pid;
    /**
     * Stored as plain text, and the class holds no reference to any ClsTransportRoute object.
     */
    public String pid_route;
    public String tanggal;
    /**
     * With kapasitas 40 and terisi 35, sisa keeps whatever value was last set rather than 5, until
     * setSisa is called.
     */
    public Integer kapasitas;
    public String district;
    public Integer terisi;
    public Integer sisa;
    public String bis;
    public String shift;
    public String route;

    public String getBis() {
        return bis;
    }

    public String getDistrict() {
        return district;
    }

    public Integer getKapasitas() {
        return kapasitas;
    }

    public String getPid() {
        return pid;
    }

    public String getPid_route() {
        return pid_route;
    }

    public String getRoute() {
        return route;
    }

    public String getShift() {
        return shift;
    }

    public Integer getSisa() {
        return sisa;
    }

    public String getTanggal() {
        return tanggal;
    }

    public Integer getTerisi() {
        return terisi;
    }

    public void setBis(String bis) {
        this.bis = bis;
    }

    public void setDistrict(String district) {
        this.district = district;
    }

    public void setKapasitas(Integer kapasitas) {
        this.kapasitas = kapasitas;
    }

    public void setPid(String pid) {
        this.pid = pid;
    }

    public void setPid_route(String pid_route) {
        this.pid_route = pid_route;
    }

    public void setRoute(String route) {
        this.route = route;
    }

    public void setShift(String shift) {
        this.shift = shift;
    }

    public void setSisa(Integer sisa) {
        this.sisa = sisa;
    }

    public void setTanggal(String tanggal) {
        this.tanggal = tanggal;
    }

    public void setTerisi(Integer terisi) {
        this.terisi = terisi;
    }
}
