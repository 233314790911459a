/*
 * Holds the detail record of one task as public fields with a getter and setter for each; nothing
 * is validated or converted, and values pass through as given.
 */
package com.calnovik.general.mtbu.phd.model;

import java.util.Date;

public class phdDetailTugas {
    /**
     * All String fields start as null and the getters return them unchanged, so callers must
     * handle null for any value that was never set.
     */
    public String nrp ;
    public String trans_date ;
    public String pid ;
    public String status ;
    /**
     * next_assesment is a java.util.Date while trans_date is a String, so the two cannot be
     * compared without parsing trans_date first. The setter keeps the caller's Date object and the
     * getter returns that same object, so calling setTime on it changes the stored value.
     */
    public Date next_assesment ;
    public String keterangan ;
    public String nama_karyawan ;
    public String dept_code ;
    public String distrik ;
    public String predikat ;
    /**
     * score is a primitive double, so an unset score reads as 0.0 and cannot be told apart from a
     * real zero.
     */
    public double score ;
    public String assesment_attachment ;
    public String nrp_pic ;
    public String nama_pic ;
    public String domisili ;
    public String gejala ;
    public String file_follow_up ;

    public String getNrp() {
        return nrp;
    }

    public String getTrans_date() {
        return trans_date;
    }

    public String getPid() {
        return pid;
    }

    public String getStatus() {
        return status;
    }

    public Date getNext_assesment() {
        return next_assesment;
    }

    public String getKeterangan() {
        return keterangan;
    }

    public String getNama_karyawan() {
        return nama_karyawan;
    }

    public String getDept_code() {
        return dept_code;
    }

    public String getDistrik() {
        return distrik;
    }

    public String getPredikat() {
        return predikat;
    }

    public double getScore() {
        return score;
    }

    public String getAssesment_attachment() {
        return assesment_attachment;
    }

    public String getNrp_pic() {
        return nrp_pic;
    }

    public String getNama_pic() {
        return nama_pic;
    }

    public String getDomisili() {
        return domisili;
    }

    public String getGejala() {
        return gejala;
    }

    public String getFile_follow_up() {
        return file_follow_up;
    }

    public void setNrp(String nrp) {
        this.nrp = nrp;
    }

    public void setTrans_date(String trans_date) {
        this.trans_date = trans_date;
    }

    public void setPid(String pid) {
        this.pid = pid;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public void setNext_assesment(Date next_assesment) {
        this.next_assesment = next_assesment;
    }

    public void setKeterangan(String keterangan) {
        this.keterangan = keterangan;
    }

    public void setNama_karyawan(String nama_karyawan) {
        this.nama_karyawan = nama_karyawan;
    }

    public void setDept_code(String dept_code) {
        this.dept_code = dept_code;
    }

    public void setDistrik(String distrik) {
        this.distrik = distrik;
    }

    public void setPredikat(String predikat) {
        this.predikat = predikat;
    }

    public void setScore(double score) {
        this.score = score;
    }

    public void setAssesment_attachment(String assesment_attachment) {
        this.assesment_attachment = assesment_attachment;
    }

    public void setNrp_pic(String nrp_pic) {
        this.nrp_pic = nrp_pic;
    }

    public void setNama_pic(String nama_pic) {
        this.nama_pic = nama_pic;
    }

    public void setDomisili(String domisili) {
        this.domisili = domisili;
    }

    public void setGejala(String gejala) {
        this.gejala = gejala;
    }

    public void setFile_follow_up(String file_follow_up) {
        this.file_follow_up = file_follow_up;
    }
}
