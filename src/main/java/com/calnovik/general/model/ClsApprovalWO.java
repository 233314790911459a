/*
 * Carries one record of seventeen String fields plus one boolean flag, each public and each also
 * paired with a getter and setter that pass values through untouched. Every value except
 * approvestatus is kept as text, including ones named like counts, distances and elevations, so a
 * caller that needs numbers has to parse them and handle malformed or null text itself.
 */
package com.calnovik.general.model;

public class ClsApprovalWO {
    public String equip_no;
    public String wo_number;
    public String disposal ;
    public String lokasi ;
    public String egi ;
    public String pit;
    public String link ;
    public String district ;
    public String material ;
    /**
     * Stored as a String: a value of "12" must be turned into a number by the caller before any
     * arithmetic, and Integer.parseInt would throw on a blank or non-numeric value.
     */
    public String hauler_qty ;
    public String hauler_distance;
    public String prodty ;
    public String front_elevasi ;
    public String disposal_elevasi ;
    public String tanggal ;
    public String pid ;
    /**
     * Free text kept beside approvestatus; nothing here links the two, so a remark can be set
     * whether the flag is true or false.
     */
    public  String approveremark ;
    /**
     * A primitive boolean, so a new instance starts as false and can never be null; an absent
     * value cannot be told apart from an explicit false.
     */
    public boolean approvestatus ;

    /**
     * The getter uses the is prefix that JavaBeans uses for boolean properties, so bean-based
     * tools see the property as approvestatus.
     */
    public boolean isApprovestatus() {
        return approvestatus;
    }

    public void setApprovestatus(boolean approvestatus) {
        this.approvestatus = approvestatus;
    }

    public String getPid() {
        return pid;
    }

    public void setPid(String pid) {
        this.pid = pid;
    }

    public String getEquip_no() {
        return equip_no;
    }

    public void setEquip_no(String equip_no) {
        this.equip_no = equip_no;
    }

    public String getWo_number() {
        return wo_number;
    }

    public void setWo_number(String wo_number) {
        this.wo_number = wo_number;
    }

    public String getDisposal() {
        return disposal;
    }

    public void setDisposal(String disposal) {
        this.disposal = disposal;
    }

    public String getLokasi() {
        return lokasi;
    }

    public void setLokasi(String lokasi) {
        this.lokasi = lokasi;
    }

    public String getEgi() {
        return egi;
    }

    public void setEgi(String egi) {
        this.egi = egi;
    }

    public String getPit() {
        return pit;
    }

    public void setPit(String pit) {
        this.pit = pit;
    }

    public String getLink() {
        return link;
    }

    public void setLink(String link) {
        this.link = link;
    }

    public String getDistrict() {
        return district;
    }

    public void setDistrict(String district) {
        this.district = district;
    }

    public String getMaterial() {
        return material;
    }

    public void setMaterial(String material) {
        this.material = material;
    }

    public String getHauler_qty() {
        return hauler_qty;
    }

    public void setHauler_qty(String hauler_qty) {
        this.hauler_qty = hauler_qty;
    }

    public String getHauler_distance() {
        return hauler_distance;
    }

    public void setHauler_distance(String hauler_distance) {
        this.hauler_distance = hauler_distance;
    }

    public String getProdty() {
        return prodty;
    }

    public void setProdty(String prodty) {
        this.prodty = prodty;
    }

    public String getFront_elevasi() {
        return front_elevasi;
    }

    public void setFront_elevasi(String front_elevasi) {
        this.front_elevasi = front_elevasi;
    }

    public String getDisposal_elevasi() {
        return disposal_elevasi;
    }

    public void setDisposal_elevasi(String disposal_elevasi) {
        this.disposal_elevasi = disposal_elevasi;
    }

    public String getTanggal() {
        return tanggal;
    }

    public void setTanggal(String tanggal) {
        this.tanggal = tanggal;
    }

    public String getApproveremark() {
        return approveremark;
    }

    public void setApproveremark(String approveremark) {
        this.approveremark = approveremark;
    }
}
