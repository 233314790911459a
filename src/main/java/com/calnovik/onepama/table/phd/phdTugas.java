/*
 * Sugar ORM entity with the widest field set of these tables: sixteen String columns and one
 * double score. SugarRecord stores each public field as a column and supplies the row id and its
 * save and query methods, while the getters and setters here are plain pass-throughs that accept
 * null or any text.
 */
package com.calnovik.onepama.table.phd;

import com.orm.SugarRecord;

public class phdTugas extends SugarRecord {
    /**
     * Every field is public, so code can bypass the setters; renaming any of them changes the
     * column name Sugar ORM derives from it, and existing rows no longer map to the new name.
     */
    public String assesment_attachment;
    public String distrik;
    public String domisili;
    public String file_follow_up;
    public String gejala;
    public String nama_karyawan;
    public String nama_pic;
    public String nrp;
    public String nrp_pic;
    public String pesan_atasan;
    public String pesan_medis;
    public String pid;
    public String predikat;
    public String status;
    /**
     * A String, so the date format is whatever the writer used and comparisons on it are lexical.
     */
    public String trans_date;
    public String keterangan;
    /**
     * Primitive double that reads 0.0 on a row built without setScore.
     */
    public double score;

    public String getAssesment_attachment() {
        return assesment_attachment;
    }

    public String getDistrik() {
        return distrik;
    }

    public String getDomisili() {
        return domisili;
    }

    public String getFile_follow_up() {
        return file_follow_up;
    }

    public String getGejala() {
        return gejala;
    }

    public String getKeterangan() {
        return keterangan;
    }

    public String getNama_karyawan() {
        return nama_karyawan;
    }

    public String getNama_pic() {
        return nama_pic;
    }

    public String getNrp() {
        return nrp;
    }

    public String getNrp_pic() {
        return nrp_pic;
    }

    public String getPesan_atasan() {
        return pesan_atasan;
    }

    public String getPesan_medis() {
        return pesan_medis;
    }

    public String getPid() {
        return pid;
    }

    public String getPredikat() {
        return predikat;
    }

    public double getScore() {
        return score;
    }

    public String getStatus() {
        return status;
    }

    /**
     * Returns the raw text saved in trans_date, with no parsing.
     */
    public String getTrans_date() {
        return trans_date;
    }

    public void setAssesment_attachment(String assesment_attachment) {
        this.assesment_attachment = assesment_attachment;
    }

    public void setDistrik(String distrik) {
        this.distrik = distrik;
    }

    public void setDomisili(String domisili) {
        this.domisili = domisili;
    }

    public void setFile_follow_up(String file_follow_up) {
        this.file_follow_up = file_follow_up;
    }

    public void setGejala(String gejala) {
        this.gejala = gejala;
    }

    /**
     * Stores the argument as is; null and empty strings are both accepted.
     */
    public void setKeterangan(String keterangan) {

        this.keterangan = keterangan;
    }

    public void setNama_karyawan(String nama_karyawan) {
        this.nama_karyawan = nama_karyawan;
    }

    public void setNama_pic(String nama_pic) {
        this.nama_pic = nama_pic;
    }

    public void setNrp(String nrp) {
        this.nrp = nrp;
    }

    public void setNrp_pic(String nrp_pic) {
        this.nrp_pic = nrp_pic;
    }

    public void setPesan_atasan(String pesan_atasan) {
        this.pesan_atasan = pesan_atasan;
    }

    public void setPesan_medis(String pesan_medis) {
        this.pesan_medis = pesan_medis;
    }

    public void setPid(String pid) {
        this.pid = pid;
    }

    public void setPredikat(String predikat) {
        this.predikat = predikat;
    }

    /**
     * No range check, so negative or NaN values are stored as given.
     */
    public void setScore(double score) {
        this.score = score;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public void setTrans_date(String trans_date) {
        this.trans_date = trans_date;
    }
}
