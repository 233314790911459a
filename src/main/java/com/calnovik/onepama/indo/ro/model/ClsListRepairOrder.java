/*
 * Mutable bean holding equip_no, jml_open, district, egi and remarks, all public Strings with
 * plain accessors.
 */
package com.calnovik.onepama.indo.ro.model;

public class ClsListRepairOrder {

    /**
     * jml_open is stored as a String like the rest, so any numeric comparison or sum needs parsing
     * first, and parsing throws on null or non-numeric text.
     */
    public String equip_no,jml_open,district,egi, remarks;

    public String getEquip_no() {
        return equip_no;
    }

    public String getJml_open() {
        return jml_open;
    }

    public String getDistrict() {
        return district;
    }

    public String getEgi() {
        return egi;
    }

    public String getRemarks() {
        return remarks;
    }

    public void setEquip_no(String equip_no) {
        this.equip_no = equip_no;
    }

    public void setJml_open(String jml_open) {
        this.jml_open = jml_open;
    }

    public void setDistrict(String district) {
        this.district = district;
    }

    public void setEgi(String egi) {
        this.egi = egi;
    }

    public void setRemarks(String remarks) {
        this.remarks = remarks;
    }
}
