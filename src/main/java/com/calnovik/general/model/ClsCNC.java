/*
 * Defines a record that Sugar ORM can save to and load from a local SQLite database: the class
 * extends SugarRecord, so it inherits that library's persistence methods, such as save and delete,
 * and a row id. It mixes String text fields, float score fields, one int status and one
 * java.util.Date, each public and each with a getter and setter that pass values through
 * unchanged. The inherited row id is separate from the pid String field here, so the two need not
 * match.
 */
package com.calnovik.general.model;

import com.orm.SugarRecord;

import java.util.Date;

/**
 * The class declares no constructor, so it keeps the implicit no-argument one that Sugar ORM needs
 * to create instances by reflection when reading rows back. Adding a constructor with parameters
 * would require an explicit no-argument one alongside it.
 */
public class ClsCNC extends SugarRecord {
    public  String nrp;
    public String distrik;
    public  String pid ;
    public String periode ;
    public String permasalahan ;
    public String tema_cnm ;
    /**
     * Scores are single-precision floats, which keep about seven significant digits; for example,
     * 0.1f is held as roughly 0.100000001, so exact equality tests on these values can fail after
     * arithmetic.
     */
    public float ach_atr ;
    public float fpi_avg ;
    public float point_productivity ;
    public float point_mach_appl ;
    public float point_mor ;
    public float point_discipline;
    public float point_versa;
    public float point_daily_report ;
    public float point_safety ;
    public String kualitas_gl ;
    public String solusi_komitmen ;
    public  String file_photo ;
    public String nama ;
    /**
     * flag is free text; nothing here restricts which strings it may hold.
     */
    public String flag ;
    public String modified_by ;
    /**
     * modified_date is a Date object while recommendation_date below is a String, so the two are
     * stored and compared differently. getModified_date returns the same Date object, not a copy,
     * so changing it changes this record.
     */
    public  Date modified_date ;

    /**
     * Primitive int: a new instance has status 0 and it can never be null, so 0 cannot be told
     * apart from a value that was never set.
     */
    public int status;
    public String recommendation_date;

    public String getFlag() {
        return flag;
    }

    public void setFlag(String flag) {
        this.flag = flag;
    }


    public float getPoint_productivity() {
        return point_productivity;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public String getRecommendation_date() {
        return recommendation_date;
    }

    public void setRecommendation_date(String recommendation_date) {
        this.recommendation_date = recommendation_date;
    }

    public void setPoint_productivity(float point_productivity) {
        this.point_productivity = point_productivity;
    }

    public float getPoint_mach_appl() {
        return point_mach_appl;
    }

    public void setPoint_mach_appl(float point_mach_appl) {
        this.point_mach_appl = point_mach_appl;
    }

    public float getPoint_mor() {
        return point_mor;
    }

    public void setPoint_mor(float point_mor) {
        this.point_mor = point_mor;
    }

    public float getPoint_discipline() {
        return point_discipline;
    }

    public void setPoint_discipline(float point_discipline) {
        this.point_discipline = point_discipline;
    }

    public float getPoint_versa() {
        return point_versa;
    }

    public void setPoint_versa(float point_versa) {
        this.point_versa = point_versa;
    }

    public float getPoint_daily_report() {
        return point_daily_report;
    }

    public void setPoint_daily_report(float point_daily_report) {
        this.point_daily_report = point_daily_report;
    }

    public float getPoint_safety() {
        return point_safety;
    }

    public void setPoint_safety(float point_safety) {
        this.point_safety = point_safety;
    }

    public String getModified_by() {
        return modified_by;
    }

    public void setModified_by(String modified_by) {
        this.modified_by = modified_by;
    }

    public Date getModified_date() {
        return modified_date;
    }

    public void setModified_date(Date modified_date) {
        this.modified_date = modified_date;
    }

    public String getNama() {
        return nama;
    }

    public void setNama(String nama) {
        this.nama = nama;
    }

    public String getNrp() {
        return nrp;
    }

    public void setNrp(String nrp) {
        this.nrp = nrp;
    }

    public String getDistrik() {
        return distrik;
    }

    public void setDistrik(String distrik) {
        this.distrik = distrik;
    }

    public String getPid() {
        return pid;
    }

    public void setPid(String pid) {
        this.pid = pid;
    }

    public String getPeriode() {
        return periode;
    }

    public void setPeriode(String periode) {
        this.periode = periode;
    }

    public String getPermasalahan() {
        return permasalahan;
    }

    public void setPermasalahan(String permasalahan) {
        this.permasalahan = permasalahan;
    }

    public String getTema_cnm() {
        return tema_cnm;
    }

    public void setTema_cnm(String tema_cnm) {
        this.tema_cnm = tema_cnm;
    }

    public float getAch_atr() {
        return ach_atr;
    }

    public void setAch_atr(float ach_atr) {
        this.ach_atr = ach_atr;
    }

    public float getFpi_avg() {
        return fpi_avg;
    }

    public void setFpi_avg(float fpi_avg) {
        this.fpi_avg = fpi_avg;
    }

    public String getKualitas_gl() {
        return kualitas_gl;
    }

    public void setKualitas_gl(String kualitas_gl) {
        this.kualitas_gl = kualitas_gl;
    }

    public String getSolusi_komitmen() {
        return solusi_komitmen;
    }

    public void setSolusi_komitmen(String solusi_komitmen) {
        this.solusi_komitmen = solusi_komitmen;
    }

    public String getFile_photo() {
        return file_photo;
    }

    public void setFile_photo(String file_photo) {
        this.file_photo = file_photo;
    }
}
