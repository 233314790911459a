/*
 * Holds six String fields, wo_number through remark_before, each with a getter and setter that
 * pass the value through unchanged. Nothing is checked or converted, and a field that was never
 * set reads as null.
 */
package com.calnovik.general.model;

public class ClsReviewWo {
    public String wo_number;
    public String lokasi;
    public String s1_gl;
    public String shift;
    public String equip_no;
    public String remark_before;

    /**
     * The accessors are in alphabetical order rather than declaration order. Both orders cover the
     * same six fields.
     */
    public String getEquip_no() {
        return equip_no;
    }

    public void setEquip_no(String equip_no) {
        this.equip_no = equip_no;
    }

    public String getLokasi() {
        return lokasi;
    }

    public void setLokasi(String lokasi) {
        this.lokasi = lokasi;
    }

    public String getRemark_before() {
        return remark_before;
    }

    public void setRemark_before(String remark_before) {
        this.remark_before = remark_before;
    }

    public String getS1_gl() {
        return s1_gl;
    }

    public void setS1_gl(String s1_gl) {
        this.s1_gl = s1_gl;
    }

    public String getShift() {
        return shift;
    }

    public void setShift(String shift) {
        this.shift = shift;
    }

    public String getWo_number() {
        return wo_number;
    }

    public void setWo_number(String wo_number) {
        this.wo_number = wo_number;
    }
}
