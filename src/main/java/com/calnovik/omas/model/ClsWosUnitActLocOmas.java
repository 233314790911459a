/*
 * Holds one row of values: eighteen Strings and boundary_sort as an Integer. Each is a public
 * field with a getter and setter that store and return it unchanged. Numeric-looking values such
 * as planpa, wh, vol, planwh and the point coordinates are kept as text, so any arithmetic or
 * comparison needs the caller to parse them first. Double.parseDouble throws on null or
 * non-numeric text. No value is derived from another, and equality is by identity.
 */
package com.calnovik.omas.model;

public class ClsWosUnitActLocOmas {
    public String pid;
    public String planpa;
    public String progress;
    public String nowo;
    public String wh;
    public String keterangan;
    public String egi;
    public String company;
    public String nrp;
    /**
     * pointlat and pointlon are independent strings. Nothing checks that both are set or that they
     * parse as numbers.
     */
    public String pointlat;
    public String pointlon;
    public String updateat;
    public String unit;
    public String planwh;
    public String vol;
    public String namaoperator;
    public String planvol;
    public String planua;
    /**
     * boundary_sort is the only boxed Integer here, so it may be null. Unboxing it, for example to
     * pass it to Integer.compare, throws NullPointerException for a row that left it unset, so
     * sorting needs a null-safe comparator.
     */
    public Integer boundary_sort;


    public Integer getBoundary_sort() {
        return boundary_sort;
    }

    public String getCompany() {
        return company;
    }

    public String getEgi() {
        return egi;
    }

    public String getKeterangan() {
        return keterangan;
    }

    public String getNamaoperator() {
        return namaoperator;
    }

    public String getNowo() {
        return nowo;
    }

    public String getNrp() {
        return nrp;
    }

    public String getPid() {
        return pid;
    }

    public String getPlanpa() {
        return planpa;
    }

    public String getPlanua() {
        return planua;
    }

    public String getPlanvol() {
        return planvol;
    }

    public String getPlanwh() {
        return planwh;
    }

    public String getPointlat() {
        return pointlat;
    }

    public String getPointlon() {
        return pointlon;
    }

    public String getProgress() {
        return progress;
    }

    public String getUnit() {
        return unit;
    }

    public String getUpdateat() {
        return updateat;
    }

    public String getVol() {
        return vol;
    }

    public String getWh() {
        return wh;
    }

    /**
     * Stores the value as given and accepts null.
     */
    public void setBoundary_sort(Integer boundary_sort) {
        this.boundary_sort = boundary_sort;
    }

    public void setCompany(String company) {
        this.company = company;
    }

    public void setEgi(String egi) {
        this.egi = egi;
    }

    public void setKeterangan(String keterangan) {
        this.keterangan = keterangan;
    }

    public void setNamaoperator(String namaoperator) {
        this.namaoperator = namaoperator;
    }

    public void setNowo(String nowo) {
        this.nowo = nowo;
    }

    public void setNrp(String nrp) {
        this.nrp = nrp;
    }

    public void setPid(String pid) {
        this.pid = pid;
    }

    public void setPlanpa(String planpa) {
        this.planpa = planpa;
    }

    public void setPlanua(String planua) {
        this.planua = planua;
    }

    public void setPlanvol(String planvol) {
        this.planvol = planvol;
    }

    public void setPlanwh(String planwh) {
        this.planwh = planwh;
    }

    public void setPointlat(String pointlat) {
        this.pointlat = pointlat;
    }

    public void setPointlon(String pointlon) {
        this.pointlon = pointlon;
    }

    public void setProgress(String progress) {
        this.progress = progress;
    }

    public void setUnit(String unit) {
        this.unit = unit;
    }

    public void setUpdateat(String updateat) {
        this.updateat = updateat;
    }

    public void setVol(String vol) {
        this.vol = vol;
    }

    public void setWh(String wh) {
        this.wh = wh;
    }
}
