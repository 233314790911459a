/*
 * Defines a Sugar ORM record stored as one SQLite table, one row per saved instance. The row holds
 * location and operator strings, two period strings, cn_unit, text entries, a photo reference,
 * recommendation and status integers, two pairs of organisational codes, superior details,
 * modification stamps, and two double speed values. The accessors read or write one field each
 * without validation, and persistence goes through the inherited SugarRecord methods. Many field
 * names match tbl_cnc_monthly, but they are columns of a separate table, so moving data between
 * the two needs explicit copying.
 */
package com.calnovik.onepama.table.general;

import com.orm.SugarRecord;

/**
 * The table name comes from the class name, and Sugar loads rows through the implicit no-argument
 * constructor.
 */
public class tbl_cnc_overspeed extends SugarRecord {

    public String location_name;

    /**
     * operator_nrp and operator_name are stored separately from nrp and nama, and setting one pair
     * never fills the other.
     */
    public String operator_name;
    public String operator_nrp;
    /**
     * periode_rekomendasi and periode are independent text columns. Sorting on either is lexical,
     * so its order depends on the format callers write.
     */
    public String periode_rekomendasi;
    public String periode;
    public String cn_unit;

    public String permasalahan;
    public String solusi_komitmen;
    public String tema_cnm;
    /**
     * Only one photo reference is kept here; unlike the other records, there is no
     * file_photo_local column.
     */
    public String file_photo;
    /**
     * is_recommendation is an int that defaults to 0 and accepts any value. recommendation_date is
     * not updated when it changes.
     */
    public int is_recommendation;
    public String recommendation_date;
    public String kualitas_gl;

    /**
     * status defaults to 0 when never set, and pid is free text with no uniqueness check.
     */
    public int status;
    public String pid;

    /**
     * dept_code with distrik and gl_dept_code with gl_dstrct_code are two independent pairs;
     * nothing keeps them consistent.
     */
    public String dept_code;
    public String distrik;
    public String nrp;
    public String nama;

    public String gl_dept_code;
    public String gl_dstrct_code;

    public String gl_superior_nrp;
    public String gl_superior_name;

    /**
     * The modification stamps are plain strings that callers must fill before save; Sugar doesn't
     * set them.
     */
    public String modified_date;
    public String modified_by;

    /**
     * Both speeds are doubles that read 0.0 when unset. speed_avg is not computed from speed here,
     * and each row holds a single value of each, not a series.
     */
    public double speed;
    public double speed_avg;

    /**
     * flag is an int with default 0, stored as given.
     */
    public int flag;

    /**
     * Each getter returns one field unchanged. Because the fields are public, direct field access
     * gives the same values.
     */
    public String getCn_unit() {
        return cn_unit;
    }

    public String getDept_code() {
        return dept_code;
    }

    public String getDistrik() {
        return distrik;
    }

    public String getFile_photo() {
        return file_photo;
    }

    public int getFlag() {
        return flag;
    }

    public String getGl_dept_code() {
        return gl_dept_code;
    }

    public String getGl_dstrct_code() {
        return gl_dstrct_code;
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

    public String getLocation_name() {
        return location_name;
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

    public String getOperator_name() {
        return operator_name;
    }

    public String getOperator_nrp() {
        return operator_nrp;
    }

    public String getPeriode() {
        return periode;
    }

    public String getPeriode_rekomendasi() {
        return periode_rekomendasi;
    }

    public String getPermasalahan() {
        return permasalahan;
    }

    public String getPid() {
        return pid;
    }

    public String getRecommendation_date() {
        return recommendation_date;
    }

    public String getSolusi_komitmen() {
        return solusi_komitmen;
    }

    public double getSpeed() {
        return speed;
    }

    public double getSpeed_avg() {
        return speed_avg;
    }

    public int getStatus() {
        return status;
    }

    public String getTema_cnm() {
        return tema_cnm;
    }

    /**
     * Setters change only the in-memory object; the row changes when save is called.
     */
    public void setCn_unit(String cn_unit) {
        this.cn_unit = cn_unit;
    }

    public void setDept_code(String dept_code) {
        this.dept_code = dept_code;
    }

    public void setDistrik(String distrik) {
        this.distrik = distrik;
    }

    public void setFile_photo(String file_photo) {
        this.file_photo = file_photo;
    }

    public void setFlag(int flag) {
        this.flag = flag;
    }

    public void setGl_dept_code(String gl_dept_code) {
        this.gl_dept_code = gl_dept_code;
    }

    public void setGl_dstrct_code(String gl_dstrct_code) {
        this.gl_dstrct_code = gl_dstrct_code;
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

    public void setLocation_name(String location_name) {
        this.location_name = location_name;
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

    public void setOperator_name(String operator_name) {
        this.operator_name = operator_name;
    }

    public void setOperator_nrp(String operator_nrp) {
        this.operator_nrp = operator_nrp;
    }

    public void setPeriode(String periode) {
        this.periode = periode;
    }

    public void setPeriode_rekomendasi(String periode_rekomendasi) {
        this.periode_rekomendasi = periode_rekomendasi;
    }

    public void setPermasalahan(String permasalahan) {
        this.permasalahan = permasalahan;
    }

    public void setPid(String pid) {
        this.pid = pid;
    }

    public void setRecommendation_date(String recommendation_date) {
        this.recommendation_date = recommendation_date;
    }

    public void setSolusi_komitmen(String solusi_komitmen) {
        this.solusi_komitmen = solusi_komitmen;
    }

    /**
     * Setting speed leaves speed_avg untouched, so callers that change one must update the other
     * themselves if they need them to agree.
     */
    public void setSpeed(double speed) {
        this.speed = speed;
    }

    public void setSpeed_avg(double speed_avg) {
        this.speed_avg = speed_avg;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public void setTema_cnm(String tema_cnm) {
        this.tema_cnm = tema_cnm;
    }
}
