/*
 * Defines a Sugar ORM record: each public field becomes a column of one SQLite table, and each
 * saved instance becomes one row. The row holds identity and text strings, seven float point
 * scores, two float aggregates, photo references, superior details, and recommendation, status and
 * flag integers. The getters and setters only read or write the fields, with no checks or
 * conversion, so any value, null strings included, reaches the table as given. Rows are stored
 * through the inherited SugarRecord methods, such as save, which assigns the row id on first
 * insert.
 */
package com.calnovik.onepama.table.general;

import com.orm.SugarRecord;

/**
 * Sugar derives the table name from the class name and column names from the field names, so
 * renaming either points the code at a different table or column. The implicit no-argument
 * constructor is what Sugar uses to build instances when it loads rows.
 */
public class tbl_cnc_monthly extends SugarRecord {

    /**
     * Key-like values are plain strings, and nothing here enforces uniqueness, so several rows may
     * share the same nrp and periode.
     */
    public String distrik;
    public String nrp;
    public String nama;
    public String pid;
    public String tema_cnm;
    public String permasalahan;
    public String solusi_komitmen;
    /**
     * periode is text, so any sorting or range query on it is lexical and follows time only if
     * callers keep a consistent format.
     */
    public String periode;

    /**
     * The scores are primitive floats, so a score that was never set reads back as 0.0 rather than
     * null, and an unscored row can't be told apart from a real zero.
     */
    public float point_mor;
    public float point_versa;
    public float point_mach_appl;
    public float point_daily_report;
    public float point_discipline;
    public float point_safety;
    public float point_productivity;
    /**
     * fpi_avg and ach_atr are stored as given, and no code here derives them from the point
     * fields, so they can drift from the points if only one side is updated.
     */
    public float fpi_avg;
    public float ach_atr;

    public String kualitas_gl;
    /**
     * The two photo references are independent strings, and setting one never touches the other.
     */
    public String file_photo;
    public String file_photo_local;

    public String gl_superior_nrp;
    public String gl_superior_name;

    /**
     * is_recommendation is an int rather than a boolean, so it accepts any integer and defaults to
     * 0. recommendation_date is separate text that isn't set or cleared when the int changes.
     */
    public int is_recommendation;
    public String recommendation_date;

    /**
     * status defaults to 0 when never set, and no values are checked or given meaning here.
     */
    public int status;

    /**
     * The modification fields aren't filled automatically, so callers must set both before save
     * for them to be recorded.
     */
    public String modified_date;
    public String modified_by;

    /**
     * flag defaults to 0 and is stored as given, like status.
     */
    public int flag;

    /**
     * Each accessor reads exactly one field. Because the fields are also public, code that assigns
     * them directly stores the same result as the setters.
     */
    public float getAch_atr() {
        return ach_atr;
    }

    public String getDistrik() {
        return distrik;
    }

    public String getFile_photo() {
        return file_photo;
    }

    public String getFile_photo_local() {
        return file_photo_local;
    }

    public int getFlag() {
        return flag;
    }

    public float getFpi_avg() {
        return fpi_avg;
    }

    public String getGl_superior_name() {
        return gl_superior_name;
    }

    public String getGl_superior_nrp() {
        return gl_superior_nrp;
    }

    public int getIs_recommendation() {
        return is_recommendation;
    }

    public String getKualitas_gl() {
        return kualitas_gl;
    }

    public String getModified_by() {
        return modified_by;
    }

    public String getModified_date() {
        return modified_date;
    }

    public String getNama() {
        return nama;
    }

    public String getNrp() {
        return nrp;
    }

    public String getPeriode() {
        return periode;
    }

    public String getPermasalahan() {
        return permasalahan;
    }

    public String getPid() {
        return pid;
    }

    public float getPoint_daily_report() {
        return point_daily_report;
    }

    public float getPoint_discipline() {
        return point_discipline;
    }

    public float getPoint_mach_appl() {
        return point_mach_appl;
    }

    public float getPoint_mor() {
        return point_mor;
    }

    public float getPoint_productivity() {
        return point_productivity;
    }

    public float getPoint_safety() {
        return point_safety;
    }

    public float getPoint_versa() {
        return point_versa;
    }

    public String getRecommendation_date() {
        return recommendation_date;
    }

    public String getSolusi_komitmen() {
        return solusi_komitmen;
    }

    public int getStatus() {
        return status;
    }

    public String getTema_cnm() {
        return tema_cnm;
    }

    /**
     * Setters only assign in memory; a change reaches the table only after save is called on the
     * instance.
     */
    public void setAch_atr(float ach_atr) {
        this.ach_atr = ach_atr;
    }

    public void setDistrik(String distrik) {
        this.distrik = distrik;
    }

    public void setFile_photo(String file_photo) {
        this.file_photo = file_photo;
    }

    public void setFile_photo_local(String file_photo_local) {
        this.file_photo_local = file_photo_local;
    }

    public void setFlag(int flag) {
        this.flag = flag;
    }

    public void setFpi_avg(float fpi_avg) {
        this.fpi_avg = fpi_avg;
    }

    public void setGl_superior_name(String gl_superior_name) {
        this.gl_superior_name = gl_superior_name;
    }

    public void setGl_superior_nrp(String gl_superior_nrp) {
        this.gl_superior_nrp = gl_superior_nrp;
    }

    public void setIs_recommendation(int is_recommendation) {
        this.is_recommendation = is_recommendation;
    }

    public void setKualitas_gl(String kualitas_gl) {
        this.kualitas_gl = kualitas_gl;
    }

    public void setModified_by(String modified_by) {
        this.modified_by = modified_by;
    }

    public void setModified_date(String modified_date) {
        this.modified_date = modified_date;
    }

    public void setNama(String nama) {
        this.nama = nama;
    }

    public void setNrp(String nrp) {
        this.nrp = nrp;
    }

    public void setPeriode(String periode) {
        this.periode = periode;
    }

    public void setPermasalahan(String permasalahan) {
        this.permasalahan = permasalahan;
    }

    public void setPid(String pid) {
        this.pid = pid;
    }

    public void setPoint_daily_report(float point_daily_report) {
        this.point_daily_report = point_daily_report;
    }

    public void setPoint_discipline(float point_discipline) {
        this.point_discipline = point_discipline;
    }

    public void setPoint_mach_appl(float point_mach_appl) {
        this.point_mach_appl = point_mach_appl;
    }

    public void setPoint_mor(float point_mor) {
        this.point_mor = point_mor;
    }

    public void setPoint_productivity(float point_productivity) {
        this.point_productivity = point_productivity;
    }

    public void setPoint_safety(float point_safety) {
        this.point_safety = point_safety;
    }

    public void setPoint_versa(float point_versa) {
        this.point_versa = point_versa;
    }

    public void setRecommendation_date(String recommendation_date) {
        this.recommendation_date = recommendation_date;
    }

    public void setSolusi_komitmen(String solusi_komitmen) {
        this.solusi_komitmen = solusi_komitmen;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public void setTema_cnm(String tema_cnm) {
        this.tema_cnm = tema_cnm;
    }
}
