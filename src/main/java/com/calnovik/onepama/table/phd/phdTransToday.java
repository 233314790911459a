/*
 * Sugar ORM entity holding string columns, a boolean flag, a numeric score and a Date; SugarRecord
 * maps each public field to a column, and the accessors neither validate nor convert values.
 */
package com.calnovik.onepama.table.phd;

import com.orm.SugarRecord;

import java.util.Date;

public class phdTransToday extends SugarRecord {
    public String dept_code;
    public String distrik;
    public String domisili;
    /**
     * Primitive boolean, false on a fresh instance until setIsi is called.
     */
    public boolean isi;
    public String keterangan;
    public String name;
    /**
     * The only java.util.Date field in this table; Sugar ORM has to translate it into a storable
     * column type, unlike the plain strings around it.
     */
    public Date next_assesment;
    public String nrp;
    public String pid_user;
    public String pos_title;
    public String predikat;
    /**
     * Primitive double, 0.0 when never set.
     */
    public double score;
    public String status;

    public String getDept_code() {
        return dept_code;
    }

    public String getDistrik() {
        return distrik;
    }

    public String getDomisili() {
        return domisili;
    }

    public String getKeterangan() {
        return keterangan;
    }

    public String getName() {
        return name;
    }

    /**
     * Returns the stored Date object itself, so a caller that mutates it changes this record too.
     */
    public Date getNext_assesment() {
        return next_assesment;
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

    public void setDept_code(String dept_code) {
        this.dept_code = dept_code;
    }

    public void setDistrik(String distrik) {
        this.distrik = distrik;
    }

    public void setDomisili(String domisili) {
        this.domisili = domisili;
    }

    public void setIsi(boolean isi) {
        this.isi = isi;
    }

    public void setKeterangan(String keterangan) {
        this.keterangan = keterangan;
    }

    public void setName(String name) {
        this.name = name;
    }

    /**
     * Keeps the caller's Date reference rather than a copy; later changes to that object show up
     * here and in the next save.
     */
    public void setNext_assesment(Date next_assesment) {
        this.next_assesment = next_assesment;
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
