/*
 * Stores fourteen values: eleven strings, an Integer kapasitas, a Date updateat and a Boolean
 * isactive. All are public fields with plain getters and setters, so there is no validation and
 * nothing is derived. A new instance has every field null, since no constructor or initializer
 * sets one.
 */
package com.calnovik.general.mtbu.bis.model;

import java.util.Date;

public class ClsTransportKuota {
    public String pid;
    public String dari;
    public String tujuan;
    /**
     * Kept as a String, like jamberangkat and unlike updateat, so no date format is enforced when
     * it is set.
     */
    public String tanggal;
    public String shift;
    public String kloter;
    public String dept;
    public String posisi;
    public String domisili;
    public String district;
    /**
     * A boxed Integer, so it can be null. No code here keeps it positive or compares it with any
     * count of booked seats.
     */
    public Integer kapasitas;
    public String jamberangkat;
    /**
     * java.util.Date is mutable, and the setter and getter share the caller's instance. Changing
     * that Date object later changes this field as well.
     */
    public Date updateat;
    /**
     * Null, true and false can all be stored, and unboxing a null getIsactive result throws
     * NullPointerException.
     */
    public Boolean isactive;

    public String getDari() {
        return dari;
    }

    public String getDept() {
        return dept;
    }

    public String getDistrict() {
        return district;
    }

    public String getDomisili() {
        return domisili;
    }

    public Boolean getIsactive() {
        return isactive;
    }

    public String getJamberangkat() {
        return jamberangkat;
    }

    public Integer getKapasitas() {
        return kapasitas;
    }

    public String getKloter() {
        return kloter;
    }

    public String getPid() {
        return pid;
    }

    public String getPosisi() {
        return posisi;
    }

    public String getShift() {
        return shift;
    }

    public String getTanggal() {
        return tanggal;
    }

    public String getTujuan() {
        return tujuan;
    }

    public Date getUpdateat() {
        return updateat;
    }

    public void setDari(String dari) {
        this.dari = dari;
    }

    public void setDept(String dept) {
        this.dept = dept;
    }

    public void setDistrict(String district) {
        this.district = district;
    }

    public void setDomisili(String domisili) {
        this.domisili = domisili;
    }

    public void setIsactive(Boolean isactive) {
        this.isactive = isactive;
    }

    public void setJamberangkat(String jamberangkat) {
        this.jamberangkat = jamberangkat;
    }

    public void setKapasitas(Integer kapasitas) {
        this.kapasitas = kapasitas;
    }

    public void setKloter(String kloter) {
        this.kloter = kloter;
    }

    public void setPid(String pid) {
        this.pid = pid;
    }

    public void setPosisi(String posisi) {
        this.posisi = posisi;
    }

    public void setShift(String shift) {
        this.shift = shift;
    }

    public void setTanggal(String tanggal) {
        this.tanggal = tanggal;
    }

    public void setTujuan(String tujuan) {
        this.tujuan = tujuan;
    }

    public void setUpdateat(Date updateat) {
        this.updateat = updateat;
    }
}
