/*
 * Carries one record as plain public fields, with a get/set pair for every field that reads or
 * writes that field and nothing else. No constructor is declared, so a new instance starts with
 * every field null, the Float ones included. Callers fill it either by direct field access or
 * through the setters, and nothing here parses, converts or checks a value, so each String and
 * Float comes back exactly as stored.
 */
package com.calnovik.general.model;

/**
 * Accessor names keep the underscores of the fields, so bean introspection derives property names
 * from them unchanged: getService_data and setService_data give the property service_data,
 * matching the field name.
 */
public class ClsFPTWODaily {

    public String  pid;

    public String  service_data;

    public String  wo_number;

    public String  district;

    public String  equip_no;

    public String  tanggal;

    public String  lokasi;

    public String  material;

    /**
     * The numeric fields are boxed Float, so an unset value is null rather than 0. Reading one
     * into a float, as in float q = rec.getHauler_qty(), throws NullPointerException until
     * setHauler_qty has been called with a non-null value.
     */
    public Float   hauler_qty;

    public Float   hauler_distance;

    public Float   hauler_speed;

    public String  hauler_hd_type;

    /**
     * Like the hauler values, prodty starts as null and keeps whatever Float the setter received,
     * with no range or sign check.
     */
    public Float   prodty;

    public Float   wh;

    /**
     * The three progress values are separate strings; setting one leaves the other two untouched,
     * and none is converted to a number.
     */
    public String  progress_s1;

    public String progress_s2;

    public String progress_s3;

    public String  support_front;

    /**
     * These front and disposal values are held as String, so any arithmetic on them needs the
     * caller to parse them first, and an empty or non-numeric string is stored as is.
     */
    public String   front_tinggi_jenjang;

    public String   front_lebar;

    public String  front_elevasi;

    public String  disposal;

    public String   support_disposal;

    public String  disposal_elevasi;

    public String link;

    public String getService_data() {
        return service_data;
    }

    public void setService_data(String service_data) {
        this.service_data = service_data;
    }

    public String getWo_number() {
        return wo_number;
    }

    public void setWo_number(String wo_number) {
        this.wo_number = wo_number;
    }

    public String getDistrict() {
        return district;
    }

    public void setDistrict(String district) {
        this.district = district;
    }

    public String getEquip_no() {
        return equip_no;
    }

    public void setEquip_no(String equip_no) {
        this.equip_no = equip_no;
    }

    public String getTanggal() {
        return tanggal;
    }

    public void setTanggal(String tanggal) {
        this.tanggal = tanggal;
    }

    public String getLokasi() {
        return lokasi;
    }

    public void setLokasi(String lokasi) {
        this.lokasi = lokasi;
    }

    public String getMaterial() {
        return material;
    }

    public void setMaterial(String material) {
        this.material = material;
    }

    public Float getHauler_qty() {
        return hauler_qty;
    }

    public void setHauler_qty(Float hauler_qty) {
        this.hauler_qty = hauler_qty;
    }

    public Float getHauler_distance() {
        return hauler_distance;
    }

    public void setHauler_distance(Float hauler_distance) {
        this.hauler_distance = hauler_distance;
    }

    public Float getHauler_speed() {
        return hauler_speed;
    }

    public void setHauler_speed(Float hauler_speed) {
        this.hauler_speed = hauler_speed;
    }

    public String getHauler_hd_type() {
        return hauler_hd_type;
    }

    public void setHauler_hd_type(String hauler_hd_type) {
        this.hauler_hd_type = hauler_hd_type;
    }

    public Float getProdty() {
        return prodty;
    }

    public void setProdty(Float prodty) {
        this.prodty = prodty;
    }

    public Float getWh() {
        return wh;
    }

    public void setWh(Float wh) {
        this.wh = wh;
    }

    public String getProgress_s1() {
        return progress_s1;
    }

    public void setProgress_s1(String progress_s1) {
        this.progress_s1 = progress_s1;
    }

    public String getProgress_s2() {
        return progress_s2;
    }

    public void setProgress_s2(String progress_s2) {
        this.progress_s2 = progress_s2;
    }

    public String getProgress_s3() {
        return progress_s3;
    }

    public void setProgress_s3(String progress_s3) {
        this.progress_s3 = progress_s3;
    }

    public String getSupport_front() {
        return support_front;
    }

    public void setSupport_front(String support_front) {
        this.support_front = support_front;
    }

    public String getFront_tinggi_jenjang() {
        return front_tinggi_jenjang;
    }

    public void setFront_tinggi_jenjang(String front_tinggi_jenjang) {
        this.front_tinggi_jenjang = front_tinggi_jenjang;
    }

    public String getFront_lebar() {
        return front_lebar;
    }

    public void setFront_lebar(String front_lebar) {
        this.front_lebar = front_lebar;
    }

    public String getFront_elevasi() {
        return front_elevasi;
    }

    public void setFront_elevasi(String front_elevasi) {
        this.front_elevasi = front_elevasi;
    }

    public String getDisposal() {
        return disposal;
    }

    public void setDisposal(String disposal) {
        this.disposal = disposal;
    }

    public String getSupport_disposal() {
        return support_disposal;
    }

    public void setSupport_disposal(String support_disposal) {
        this.support_disposal = support_disposal;
    }

    public String getDisposal_elevasi() {
        return disposal_elevasi;
    }

    public void setDisposal_elevasi(String disposal_elevasi) {
        this.disposal_elevasi = disposal_elevasi;
    }

    public String getLink() {
        return link;
    }

    public void setLink(String link) {
        this.link = link;
    }

    /**
     * pid has its accessors at the end of the class, but it is an ordinary field like the others
     * and is null until set.
     */
    public String getPid() {
        return pid;
    }

    public void setPid(String pid) {
        this.pid = pid;
    }


}
