/*
 * Holds one record of sixteen public String fields with matching getters and setters, and every
 * value is plain text with no parsing or checking. Three numbered slots repeat the same pair of
 * fields, from s1_gl with s1_instruksi through s3_gl with s3_instruksi, and the other fields stand
 * alone.
 */
package com.calnovik.general.model;

public class ClsListPKH {
    public String pid;
    /**
     * A String with no fixed format enforced here, so ordering rows by this field compares text
     * character by character.
     */
    public String tanggal;
    public String district;
    public String lokasi;
    /**
     * The s1, s2 and s3 pairs are fixed in number. A fourth pair would need two new fields plus
     * accessors, and unused pairs simply stay null.
     */
    public String s1_gl;
    public String s1_instruksi;
    public String s2_gl;
    public String s2_instruksi;
    public String s3_gl;
    public String s3_instruksi;
    public String wo_number;
    public String equip_no;
    /**
     * Free text, so any status value is accepted; the class defines no allowed set.
     */
    public String status;
    public String link;
    /**
     * kode_bahaya and kontrol_bahaya are separate strings with no link enforced between them, so
     * setting one leaves the other as it was.
     */
    public String kode_bahaya;
    public String kontrol_bahaya;

    public String getPid() {
        return pid;
    }

    public void setPid(String pid) {
        this.pid = pid;
    }

    public String getTanggal() {
        return tanggal;
    }

    public void setTanggal(String tanggal) {
        this.tanggal = tanggal;
    }

    public String getDistrict() {
        return district;
    }

    public void setDistrict(String district) {
        this.district = district;
    }

    public String getLokasi() {
        return lokasi;
    }

    public void setLokasi(String lokasi) {
        this.lokasi = lokasi;
    }

    public String getS1_gl() {
        return s1_gl;
    }

    public void setS1_gl(String s1_gl) {
        this.s1_gl = s1_gl;
    }

    public String getS1_instruksi() {
        return s1_instruksi;
    }

    public void setS1_instruksi(String s1_instruksi) {
        this.s1_instruksi = s1_instruksi;
    }

    public String getS2_gl() {
        return s2_gl;
    }

    public void setS2_gl(String s2_gl) {
        this.s2_gl = s2_gl;
    }

    public String getS2_instruksi() {
        return s2_instruksi;
    }

    public void setS2_instruksi(String s2_instruksi) {
        this.s2_instruksi = s2_instruksi;
    }

    public String getS3_gl() {
        return s3_gl;
    }

    public void setS3_gl(String s3_gl) {
        this.s3_gl = s3_gl;
    }

    public String getS3_instruksi() {
        return s3_instruksi;
    }

    public void setS3_instruksi(String s3_instruksi) {
        this.s3_instruksi = s3_instruksi;
    }

    public String getWo_number() {
        return wo_number;
    }

    public void setWo_number(String wo_number) {
        this.wo_number = wo_number;
    }

    public String getEquip_no() {
        return equip_no;
    }

    public void setEquip_no(String equip_no) {
        this.equip_no = equip_no;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getLink() {
        return link;
    }

    public void setLink(String link) {
        this.link = link;
    }

    public String getKode_bahaya() {
        return kode_bahaya;
    }

    public void setKode_bahaya(String kode_bahaya) {
        this.kode_bahaya = kode_bahaya;
    }

    public String getKontrol_bahaya() {
        return kontrol_bahaya;
    }

    public void setKontrol_bahaya(String kontrol_bahaya) {
        this.kontrol_bahaya = kontrol_bahaya;
    }
}
