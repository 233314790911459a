/*
 * Sugar ORM record for a history entry: pid, nrp, nama_karyawan, gejala, domisili, distrik,
 * keterangan, status, predikat, dept_code, two date Strings and a double score. Each accessor
 * reads or assigns one field with no validation, so a saved row holds whatever the caller set
 * beforehand.
 */
package com.calnovik.onepama.table.general;

import com.orm.SugarRecord;

public class mtbuphdUserHistory extends SugarRecord {
    /**
     * pid is a String column, distinct from the Long id that SugarRecord manages. Finding a row by
     * pid therefore needs a query on this column rather than a lookup by id.
     */
    public String  pid,
            nrp,
            nama_karyawan,
            gejala,
            domisili,
            distrik,
            keterangan,
            status,
            predikat,
            dept_code,
            inserted_date,
            trans_date;
    /**
     * The score defaults to 0.0; a primitive cannot hold null, so a missing score reads as zero.
     */
    public double  score;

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

    public String getInserted_date() {
        return inserted_date;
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

    /**
     * The value is returned as stored text. Sorting rows by it sorts by characters, which matches
     * time order only if the format puts the largest units first.
     */
    public String getTrans_date() {
        return trans_date;
    }

    public void setDept_code(String dept_code) {
        this.dept_code = dept_code;
    }

    public void setDistrik(String distrik) {
        this.distrik = distrik;
    }

    public void setDomisili(String domisili) {
        this.domisili = domisili;
    }

    public void setGejala(String gejala) {
        this.gejala = gejala;
    }

    public void setInserted_date(String inserted_date) {
        this.inserted_date = inserted_date;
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
