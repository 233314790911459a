/*
 * Holds one row of eighteen String values, each a public field with a getter and setter that
 * return or assign it unchanged. There is no validation, parsing or derived field. Location, plan
 * figures and the update time are all text, so callers parse them when they need numbers or dates.
 * Because equals and hashCode are not overridden, two rows with identical values are still
 * distinct objects to collections.
 */
package com.calnovik.omas.model;

public class ClsWosUnitDetailOmas {
    public String lokasi;
    /**
     * planwhibs and planwh are separate fields, and updating one leaves the other as it was.
     */
    public String planwhibs;
    public String opr_nrp;
    public String pos_name;
    public String periode;
    public String company;
    public String last_update;
    public String loader;
    public String disposal;
    public String district;
    public String unit;
    /**
     * lonwo and latwo are two independent strings declared far apart. Nothing ties them together,
     * so a caller updating one must update the other itself.
     */
    public String lonwo;
    public String pid;
    public String planwh;
    public String hauler;
    public String egi;
    /**
     * opr_name and opr_nrp are independent, and nothing checks that they describe the same entry.
     */
    public String opr_name;
    public String latwo;

    public String getCompany() {
        return company;
    }

    public String getDisposal() {
        return disposal;
    }

    public String getDistrict() {
        return district;
    }

    public String getEgi() {
        return egi;
    }

    public String getHauler() {
        return hauler;
    }

    public String getLast_update() {
        return last_update;
    }

    public String getLatwo() {
        return latwo;
    }

    public String getLoader() {
        return loader;
    }

    public String getLokasi() {
        return lokasi;
    }

    public String getLonwo() {
        return lonwo;
    }

    public String getOpr_name() {
        return opr_name;
    }

    public String getOpr_nrp() {
        return opr_nrp;
    }

    public String getPeriode() {
        return periode;
    }

    public String getPid() {
        return pid;
    }

    public String getPlanwh() {
        return planwh;
    }

    public String getPlanwhibs() {
        return planwhibs;
    }

    public String getPos_name() {
        return pos_name;
    }

    public String getUnit() {
        return unit;
    }

    /**
     * Setters store the argument as it is, including null or an empty string.
     */
    public void setCompany(String company) {
        this.company = company;
    }

    public void setDisposal(String disposal) {
        this.disposal = disposal;
    }

    public void setDistrict(String district) {
        this.district = district;
    }

    public void setEgi(String egi) {
        this.egi = egi;
    }

    public void setHauler(String hauler) {
        this.hauler = hauler;
    }

    public void setLast_update(String last_update) {
        this.last_update = last_update;
    }

    public void setLatwo(String latwo) {
        this.latwo = latwo;
    }

    public void setLoader(String loader) {
        this.loader = loader;
    }

    public void setLokasi(String lokasi) {
        this.lokasi = lokasi;
    }

    public void setLonwo(String lonwo) {
        this.lonwo = lonwo;
    }

    public void setOpr_name(String opr_name) {
        this.opr_name = opr_name;
    }

    public void setOpr_nrp(String opr_nrp) {
        this.opr_nrp = opr_nrp;
    }

    public void setPeriode(String periode) {
        this.periode = periode;
    }

    public void setPid(String pid) {
        this.pid = pid;
    }

    public void setPlanwh(String planwh) {
        this.planwh = planwh;
    }

    public void setPlanwhibs(String planwhibs) {
        this.planwhibs = planwhibs;
    }

    public void setPos_name(String pos_name) {
        this.pos_name = pos_name;
    }

    public void setUnit(String unit) {
        this.unit = unit;
    }
}
