/*
 * Sugar ORM record with the same fields as mtbuphdLastResult except inserted_date. It is stored in
 * its own table because Sugar names tables after the class, so copying a row between the two means
 * moving each field through the accessors.
 */
package com.calnovik.onepama.table.general;

import com.orm.SugarRecord;

public class mtbuphdLastResultcuti extends SugarRecord {
    /**
     * The dates here are free-form Strings. next_assesment in particular is text, not a Date,
     * unlike in mtbuphdTransToday, so moving a value between them needs a conversion.
     */
    public String NRP,
            predikat,
            alamat,
            trans_date,
            district,
            next_assesment,
            domisili;
    /**
     * This is a primitive double: it reads 0.0 when never set, which cannot be told apart from a
     * stored zero.
     */
    public double score;
    /**
     * This flag stays false until setFollow_up is called.
     */
    public boolean follow_up;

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
