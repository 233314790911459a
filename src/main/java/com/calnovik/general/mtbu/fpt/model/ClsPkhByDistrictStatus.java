/*
 * Holds one record of twenty-two text fields, including three parallel groups of gl, instruksi and
 * ach_prod values numbered s1 to s3. Instances come either from the no-argument constructor
 * followed by setters or field writes, or from the all-fields constructor, which assigns each
 * parameter to the field of the same name. The getters and setters add no checks or conversions.
 */
package com.calnovik.general.mtbu.fpt.model;

public class ClsPkhByDistrictStatus {
    public String pid;
    public String district;
    public String wo_number;
    public String equip_no;
    public String lokas;
    public String link;
    public String kode_bahaya;
    public String kontrol_bahaya;
    /**
     * The s1, s2 and s3 prefixes form three parallel groups across gl, instruksi and ach_prod, and
     * each of the nine is a separate field. Adding a fourth group therefore means adding three
     * fields, six accessors and three constructor parameters.
     */
    public String s1_gl;
    public String s2_gl;
    public String s3_gl;
    public String s1_instruksi;
    public String s2_instruksi;
    public String s3_instruksi;
    /**
     * The ach_prod values are Strings too, so any numeric use needs parsing, and an unset one is
     * null rather than zero.
     */
    public String s1_ach_prod;
    public String s2_ach_prod;
    public String s3_ach_prod;
    /**
     * updateat and updateby are plain text set by whoever fills the object. No setter here stamps
     * them automatically, so changing another field does not change them.
     */
    public String updateat;
    public String updateby;
    public String status;
    public String cluster;
    public String tanggal;

    /**
     * Leaves all twenty-two fields null, to be filled in afterwards.
     */
    public ClsPkhByDistrictStatus(){}

    public String getCluster() {
        return cluster;
    }

    public String getDistrict() {
        return district;
    }

    public String getEquip_no() {
        return equip_no;
    }

    public String getKode_bahaya() {
        return kode_bahaya;
    }

    public String getKontrol_bahaya() {
        return kontrol_bahaya;
    }

    public String getLink() {
        return link;
    }

    public String getLokas() {
        return lokas;
    }

    public String getPid() {
        return pid;
    }

    public String getS1_ach_prod() {
        return s1_ach_prod;
    }

    public String getS1_gl() {
        return s1_gl;
    }

    public String getS1_instruksi() {
        return s1_instruksi;
    }

    public String getS2_ach_prod() {
        return s2_ach_prod;
    }

    public String getS2_gl() {
        return s2_gl;
    }

    public String getS2_instruksi() {
        return s2_instruksi;
    }

    public String getS3_ach_prod() {
        return s3_ach_prod;
    }

    public String getS3_gl() {
        return s3_gl;
    }

    public String getS3_instruksi() {
        return s3_instruksi;
    }

    public String getStatus() {
        return status;
    }

    public String getTanggal() {
        return tanggal;
    }

    public String getUpdateat() {
        return updateat;
    }

    public String getUpdateby() {
        return updateby;
    }

    public String getWo_number() {
        return wo_number;
    }

    public void setCluster(String cluster) {
        this.cluster = cluster;
    }

    public void setDistrict(String district) {
        this.district = district;
    }

    public void setEquip_no(String equip_no) {
        this.equip_no = equip_no;
    }

    public void setKode_bahaya(String kode_bahaya) {
        this.kode_bahaya = kode_bahaya;
    }

    public void setKontrol_bahaya(String kontrol_bahaya) {
        this.kontrol_bahaya = kontrol_bahaya;
    }

    public void setLink(String link) {
        this.link = link;
    }

    public void setLokas(String lokas) {
        this.lokas = lokas;
    }

    public void setPid(String pid) {
        this.pid = pid;
    }

    public void setS1_ach_prod(String s1_ach_prod) {
        this.s1_ach_prod = s1_ach_prod;
    }

    public void setS1_gl(String s1_gl) {
        this.s1_gl = s1_gl;
    }

    public void setS1_instruksi(String s1_instruksi) {
        this.s1_instruksi = s1_instruksi;
    }

    public void setS2_ach_prod(String s2_ach_prod) {
        this.s2_ach_prod = s2_ach_prod;
    }

    public void setS2_gl(String s2_gl) {
        this.s2_gl = s2_gl;
    }

    public void setS2_instruksi(String s2_instruksi) {
        this.s2_instruksi = s2_instruksi;
    }

    public void setS3_ach_prod(String s3_ach_prod) {
        this.s3_ach_prod = s3_ach_prod;
    }

    public void setS3_gl(String s3_gl) {
        this.s3_gl = s3_gl;
    }

    public void setS3_instruksi(String s3_instruksi) {
        this.s3_instruksi = s3_instruksi;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public void setTanggal(String tanggal) {
        this.tanggal = tanggal;
    }

    public void setUpdateat(String updateat) {
        this.updateat = updateat;
    }

    public void setUpdateby(String updateby) {
        this.updateby = updateby;
    }

    public void setWo_number(String wo_number) {
        this.wo_number = wo_number;
    }

    /**
     * Every parameter is a String, so the compiler cannot catch arguments passed in the wrong
     * order: calling it with cluster and tanggal swapped compiles and stores the tanggal value in
     * cluster. Callers must follow the exact parameter order, which matches the field declaration
     * order from pid to tanggal. Nothing is trimmed, checked or defaulted, so a null argument
     * leaves that field null.
     */
    public ClsPkhByDistrictStatus(String pid, String district, String wo_number, String equip_no, String lokas, String link, String kode_bahaya, String kontrol_bahaya, String s1_gl, String s2_gl, String s3_gl, String s1_instruksi, String s2_instruksi, String s3_instruksi, String s1_ach_prod, String s2_ach_prod, String s3_ach_prod, String updateat, String updateby, String status, String cluster, String tanggal) {
        this.pid = pid;
        this.district = district;
        this.wo_number = wo_number;
        this.equip_no = equip_no;
        this.lokas = lokas;
        this.link = link;
        this.kode_bahaya = kode_bahaya;
        this.kontrol_bahaya = kontrol_bahaya;
        this.s1_gl = s1_gl;
        this.s2_gl = s2_gl;
        this.s3_gl = s3_gl;
        this.s1_instruksi = s1_instruksi;
        this.s2_instruksi = s2_instruksi;
        this.s3_instruksi = s3_instruksi;
        this.s1_ach_prod = s1_ach_prod;
        this.s2_ach_prod = s2_ach_prod;
        this.s3_ach_prod = s3_ach_prod;
        this.updateat = updateat;
        this.updateby = updateby;
        this.status = status;
        this.cluster = cluster;
        this.tanggal = tanggal;
    }
}
