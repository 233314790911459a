/*
 * Sugar ORM entity with the same eleven String fields and one double score as phdUserResult, but
 * in its own table, since Sugar ORM names the table after the class. Its accessors only copy
 * values in and out of the public fields.
 */
package com.calnovik.onepama.table.phd;

import com.orm.SugarRecord;

public class phdUserHistory extends SugarRecord {
    public String distrik;
    public String domisili;
    public String pid;
    public String dept_code;
    public String gejala;
    public String nama_karyawan;
    public String nrp;
    public String predikat;
    public String status;
    /**
     * Held as text, so any filter or sort on it compares strings, not dates.
     */
    public String trans_date;
    public String keterangan;
    /**
     * Primitive, so an unset score is stored as 0.0 and cannot be told apart from a real zero.
     */
    public double score;

    public String getDept_code() {
        return dept_code;
    }

    public String getDistrik() {
        return distrik;
    }

    public String getDomisili() {
        return domisili;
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

    public String getNrp() {
        return nrp;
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

    public String getTrans_date() {
        return trans_date;
    }

    public void setDept_code(String dept_code) {
        this.dept_code = dept_code;
    }

    /**
     * Plain assignment; the argument is kept even when it is null.
     */
    public void setDistrik(String distrik) {

        this.distrik = distrik;
    }

    public void setDomisili(String domisili) {
        this.domisili = domisili;
    }

    public void setGejala(String gejala) {
        this.gejala = gejala;
    }

    public void setKeterangan(String keterangan) {
        this.keterangan = keterangan;
    }

    public void setNama_karyawan(String nama_karyawan) {
        this.nama_karyawan = nama_karyawan;
    }

    public void setNrp(String nrp) {
        this.nrp = nrp;
    }

    public void setPid(String pid) {
        this.pid = pid;
    }

    public void setPredikat(String predikat) {
        this.predikat = predikat;
    }

    /**
     * Accepts any double, including negative values, with no rounding.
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
