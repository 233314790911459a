/*
 * Sugar ORM entity for one stored result row: SugarRecord persists the public fields as columns,
 * and every accessor passes values straight through, so null strings are kept as given.
 */
package com.calnovik.onepama.table.phd;

import com.orm.SugarRecord;

public class phdLastResult extends  SugarRecord {
    public String NRP;
    public String alamat;
    public String district;
    public String domisili;
    /**
     * Primitive, so it reads false until set and can never hold null.
     */
    public boolean follow_up;
    /**
     * Kept as free text, not a Date, so any format the caller supplies is stored unchanged and
     * sorting on it is by string.
     */
    public String next_assesment;
    public String predikat;
    /**
     * Defaults to 0.0, which reads the same as a real score of zero.
     */
    public double score;
    public String trans_date;

    public String getAlamat() {
        return alamat;
    }

    public String getDistrict() {
        return district;
    }

    public String getDomisili() {
        return domisili;
    }

    public String getNRP() {
        return NRP;
    }

    public String getNext_assesment() {
        return next_assesment;
    }

    public String getPredikat() {
        return predikat;
    }

    public double getScore() {
        return score;
    }


    public String getTrans_date() {
        return trans_date;
    }

    public boolean isFollow_up() {
        return follow_up;
    }

    public void setAlamat(String alamat) {
        this.alamat = alamat;
    }

    public void setDistrict(String district) {
        this.district = district;
    }

    public void setDomisili(String domisili) {
        this.domisili = domisili;
    }

    public void setFollow_up(boolean follow_up) {
        this.follow_up = follow_up;
    }

    public void setNRP(String NRP) {
        this.NRP = NRP;
    }

    public void setNext_assesment(String next_assesment) {
        this.next_assesment = next_assesment;
    }

    public void setPredikat(String predikat) {
        this.predikat = predikat;
    }

    public void setScore(double score) {
        this.score = score;
    }


    public void setTrans_date(String trans_date) {
        this.trans_date = trans_date;
    }
}
