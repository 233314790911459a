/*
 * Carries a repair order in both directions. ServiceInpro.CreateRepairOrder sends it as the JSON
 * body and parses the reply into it, and GetRepairOrder returns a list of it. Gson maps JSON keys
 * to fields by exact name through reflection. The getters and setters only wrap those public
 * fields.
 */
package com.calnovik.inpro.model;

public class ClsRepairOrder {
    public  String district;
    public  String equip_no;
    public  String kerusakan;
    /**
     * Held as a String, so a numeric JSON value arrives as text (e.g. 1234 becomes "1234") and is
     * sent back as a JSON string.
     */
    public  String hm;
    /**
     * Both photo fields are plain Strings; no binary data is held in this class.
     */
    public  String foto_kerusakan;
    public  String perbaikan;
    public String status_ro;
    public String tanggal_ro;
    public String tanggal_perbaikan;
    public String pic_perbaikan;
    public String foto_perbaikan;
    public String pic_nama;
    public  String nama_pelapor;
    public String pelapor;
    public String pid;
    /**
     * Primitive boolean, so Gson always writes it into the request body, as false unless set. A
     * reply without the key also leaves it false rather than null, so false cannot tell "absent"
     * from "false".
     */
    public boolean status;


    /**
     * Gson uses this constructor when parsing replies, so every String starts as null and status
     * as false.
     */
    public ClsRepairOrder(){}

    public String getDistrict() {
        return district;
    }

    public String getEquip_no() {
        return equip_no;
    }

    public String getKerusakan() {
        return kerusakan;
    }

    public String getHm() {
        return hm;
    }

    public String getFoto_kerusakan() {
        return foto_kerusakan;
    }

    public String getPerbaikan() {
        return perbaikan;
    }

    public String getStatus_ro() {
        return status_ro;
    }

    public String getTanggal_ro() {
        return tanggal_ro;
    }

    public String getTanggal_perbaikan() {
        return tanggal_perbaikan;
    }

    public String getPic_perbaikan() {
        return pic_perbaikan;
    }

    public String getFoto_perbaikan() {
        return foto_perbaikan;
    }

    public String getPic_nama() {
        return pic_nama;
    }

    public String getNama_pelapor() {
        return nama_pelapor;
    }

    public String getPelapor() {
        return pelapor;
    }

    public String getPid() {
        return pid;
    }

    /**
     * The getter follows the is-prefix convention for a boolean; it reads the same field as direct
     * access.
     */
    public boolean isStatus() {
        return status;
    }

    public void setDistrict(String district) {
        this.district = district;
    }

    public void setEquip_no(String equip_no) {
        this.equip_no = equip_no;
    }

    public void setKerusakan(String kerusakan) {
        this.kerusakan = kerusakan;
    }

    public void setHm(String hm) {
        this.hm = hm;
    }

    public void setFoto_kerusakan(String foto_kerusakan) {
        this.foto_kerusakan = foto_kerusakan;
    }

    public void setPerbaikan(String perbaikan) {
        this.perbaikan = perbaikan;
    }

    public void setStatus_ro(String status_ro) {
        this.status_ro = status_ro;
    }

    public void setTanggal_ro(String tanggal_ro) {
        this.tanggal_ro = tanggal_ro;
    }

    public void setTanggal_perbaikan(String tanggal_perbaikan) {
        this.tanggal_perbaikan = tanggal_perbaikan;
    }

    public void setPic_perbaikan(String pic_perbaikan) {
        this.pic_perbaikan = pic_perbaikan;
    }

    public void setFoto_perbaikan(String foto_perbaikan) {
        this.foto_perbaikan = foto_perbaikan;
    }

    public void setPic_nama(String pic_nama) {
        this.pic_nama = pic_nama;
    }

    public void setNama_pelapor(String nama_pelapor) {
        this.nama_pelapor = nama_pelapor;
    }

    public void setPelapor(String pelapor) {
        this.pelapor = pelapor;
    }

    public void setPid(String pid) {
        this.pid = pid;
    }

    public void setStatus(boolean status) {
        this.status = status;
    }
}
