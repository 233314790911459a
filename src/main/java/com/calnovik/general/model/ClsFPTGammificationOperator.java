/*
 * Holds one row of thirteen string fields, such as nrp, nama, plan, material and insentif_date,
 * each a public field with a plain getter and setter. No accessor converts, checks or combines
 * values.
 */
package com.calnovik.general.model;

public class ClsFPTGammificationOperator {
    /**
     * Every value, plan and insentif_date included, is kept as text and starts as null, so any
     * arithmetic, ordering or date handling must parse it first; compared as strings, "10" sorts
     * before "9" because ordering goes character by character.
     */
    public String nrp,nama,fpt,ach_prodty,nomor,material,plan,fpi,pid,cn,insentif_date,jkp,district;

    public String getDistrict() {
        return district;
    }

    public void setDistrict(String district) {
        this.district = district;
    }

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

    public String getNama() {
        return nama;
    }

    public void setNama(String nama) {
        this.nama = nama;
    }

    public String getFpt() {
        return fpt;
    }

    public void setFpt(String fpt) {
        this.fpt = fpt;
    }

    public String getAch_prodty() {
        return ach_prodty;
    }

    public void setAch_prodty(String ach_prodty) {
        this.ach_prodty = ach_prodty;
    }

    public String getNomor() {
        return nomor;
    }

    public void setNomor(String nomor) {
        this.nomor = nomor;
    }

    public String getMaterial() {
        return material;
    }

    public void setMaterial(String material) {
        this.material = material;
    }

    public String getPlan() {
        return plan;
    }

    public void setPlan(String plan) {
        this.plan = plan;
    }

    public String getFpi() {
        return fpi;
    }

    public void setFpi(String fpi) {
        this.fpi = fpi;
    }

    public String getCn() {
        return cn;
    }

    public void setCn(String cn) {
        this.cn = cn;
    }

    public String getInsentif_date() {
        return insentif_date;
    }

    public void setInsentif_date(String insentif_date) {
        this.insentif_date = insentif_date;
    }

    public String getJkp() {
        return jkp;
    }

    public void setJkp(String jkp) {
        this.jkp = jkp;
    }
}
