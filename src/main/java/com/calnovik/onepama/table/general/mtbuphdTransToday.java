/*
 * Sugar ORM record for one person's entry of the day. It holds identity, department, contact and
 * address fields as Strings, plus predikat, status, a score, the isi flag and a next assessment
 * date. Unlike the last-result records, next_assesment here is a java.util.Date while
 * inserted_date stays a String, so code moving values between these classes must convert formats.
 * The accessors only read and assign, and nothing ties score, predikat and status together.
 */
package com.calnovik.onepama.table.general;

import com.orm.SugarRecord;

import java.util.Date;

public class mtbuphdTransToday extends SugarRecord {
    /**
     * Every String column is null until its setter runs, and no setter checks for empty or null
     * input.
     */
    public String nrp,
            domisili,
            predikat,
            distrik,
            status,
            keterangan,
            name,
            dept_code,
            pos_title,
            company,
            no_tlp,
            ket_alamat,
            pid_user,
            inserted_date;

    /**
     * This field holds a nullable, mutable Date. The getter returns the same instance the setter
     * stored, so changing that Date afterwards also changes this record's value.
     */
    public Date next_assesment;

    /**
     * This is a primitive flag, false until setIsi(true) is called, and it is read through isIsi.
     */
    public boolean isi;

    /**
     * This field reads 0.0 when never set, the same as an explicit zero score.
     */
    public double score;


    public String getCompany() {
        return company;
    }

    public String getDept_code() {
        return dept_code;
    }

    public String getDistrik() {
        return distrik;
    }

    public String getDomisili() {
        return domisili;
    }

    public String getInserted_date() {
        return inserted_date;
    }

    public String getKet_alamat() {
        return ket_alamat;
    }

    public String getKeterangan() {
        return keterangan;
    }

    public String getName() {
        return name;
    }

    public Date getNext_assesment() {
        return next_assesment;
    }

    public String getNo_tlp() {
        return no_tlp;
    }

    public String getNrp() {
        return nrp;
    }

    public String getPid_user() {
        return pid_user;
    }

    public String getPos_title() {
        return pos_title;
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

    public boolean isIsi() {
        return isi;
    }

    public void setCompany(String company) {
        this.company = company;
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

    public void setInserted_date(String inserted_date) {
        this.inserted_date = inserted_date;
    }

    public void setIsi(boolean isi) {
        this.isi = isi;
    }

    public void setKet_alamat(String ket_alamat) {
        this.ket_alamat = ket_alamat;
    }

    public void setKeterangan(String keterangan) {
        this.keterangan = keterangan;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setNext_assesment(Date next_assesment) {
        this.next_assesment = next_assesment;
    }

    public void setNo_tlp(String no_tlp) {
        this.no_tlp = no_tlp;
    }

    public void setNrp(String nrp) {
        this.nrp = nrp;
    }

    public void setPid_user(String pid_user) {
        this.pid_user = pid_user;
    }

    public void setPos_title(String pos_title) {
        this.pos_title = pos_title;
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
}
