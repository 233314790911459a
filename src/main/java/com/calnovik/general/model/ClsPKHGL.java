/*
 * Carries one row of thirteen String fields, each with a getter and a setter that store and return
 * the value unchanged. The row holds a cluster both as clusterid and as cluster. Its three
 * instruction slots, s1_instruksi to s3_instruksi, are independent fields rather than a list.
 */
package com.calnovik.general.model;

public class ClsPKHGL {
    /**
     * Because the instruction slots are fixed fields, adding a fourth means a new field and new
     * accessors, and code walking them must name each one. This class does not keep clusterid and
     * cluster in step.
     */
    public String pid,clusterid,cluster,tanggal,shift,gl,equip_no,pit,s1_instruksi,s2_instruksi,s3_instruksi,wo_number,section;

    public String getCluster() {
        return cluster;
    }

    public String getClusterid() {
        return clusterid;
    }

    public String getEquip_no() {
        return equip_no;
    }

    public String getGl() {
        return gl;
    }

    public String getPid() {
        return pid;
    }

    public String getPit() {
        return pit;
    }

    public String getS1_instruksi() {
        return s1_instruksi;
    }

    public String getS2_instruksi() {
        return s2_instruksi;
    }

    public String getS3_instruksi() {
        return s3_instruksi;
    }

    public String getSection() {
        return section;
    }

    public String getShift() {
        return shift;
    }

    public String getTanggal() {
        return tanggal;
    }

    /**
     * wo_number is a String here as in ClsModelOPAFase2.ClsWO, but this getter returns it raw, so
     * an unset value is null rather than going through ApiContainer.valueOrEmpty.
     */
    public String getWo_number() {
        return wo_number;
    }

    public void setCluster(String cluster) {
        this.cluster = cluster;
    }

    public void setClusterid(String clusterid) {
        this.clusterid = clusterid;
    }

    public void setEquip_no(String equip_no) {
        this.equip_no = equip_no;
    }

    public void setGl(String gl) {
        this.gl = gl;
    }

    public void setPid(String pid) {
        this.pid = pid;
    }

    public void setPit(String pit) {
        this.pit = pit;
    }

    public void setS1_instruksi(String s1_instruksi) {
        this.s1_instruksi = s1_instruksi;
    }

    public void setS2_instruksi(String s2_instruksi) {
        this.s2_instruksi = s2_instruksi;
    }

    public void setS3_instruksi(String s3_instruksi) {
        this.s3_instruksi = s3_instruksi;
    }

    public void setSection(String section) {
        this.section = section;
    }

    public void setShift(String shift) {
        this.shift = shift;
    }

    public void setTanggal(String tanggal) {
        this.tanggal = tanggal;
    }

    public void setWo_number(String wo_number) {
        this.wo_number = wo_number;
    }
}
