/*
 * Holds one row of a local SQLite table through Sugar ORM. Extending SugarRecord gives the class
 * an inherited id and the library's save, delete and query methods, and its instance fields become
 * the columns of a table named after the class. The getters and setters read and write the same
 * public fields that other code can also reach directly, so both routes see one shared state.
 * Nothing here computes or checks a value; each field holds whatever the caller or a loaded row
 * put there.
 */
package com.calnovik.onepama.table.pdca_excon;

import com.orm.SugarRecord;

import java.io.Serializable;

/**
 * Implementing Serializable lets Java serialization write an instance, for example into an Intent
 * or Bundle extra. If a superclass is not Serializable, its fields are not written on that path
 * and come back at their defaults.
 */
public class tbl_pdca_ach_detail extends SugarRecord implements Serializable {
    /**
     * The text columns stay null until set, so readers should expect null for any value that
     * neither a stored row nor a caller filled.
     */
    public String pid,period,nrp,name,dept_code_gl,gl_nrp_name;
    public String instruktur_nrp,instruktur_name,instruktur_nrp_name;
    /**
     * Primitive int columns cannot be null and read as 0 when never set, so a stored 0 cannot be
     * told apart from a missing value.
     */
    public int bottom,recommendation_week;
    /**
     * Stored as a floating-point column; like the ints, it defaults to 0.0 rather than null.
     */
    public double prodty;
    /**
     * Persisted the same way as the strings above. recommendation_date is plain text, so any
     * parsing or date ordering is left to the code that reads it.
     */
    public String dstrct_code_gl,pid_oji,recommendation_date;

    public String getInstruktur_nrp_name() {
        return instruktur_nrp_name;
    }

    public String getRecommendation_date() {
        return recommendation_date;
    }

    public void setRecommendation_date(String recommendation_date) {
        this.recommendation_date = recommendation_date;
    }

    public String getPid_oji() {
        return pid_oji;
    }

    public void setPid_oji(String pid_oji) {
        this.pid_oji = pid_oji;
    }

    public String getInstruktur_name() {
        return instruktur_name;
    }

    public void setInstruktur_name(String instruktur_name) {
        this.instruktur_name = instruktur_name;
    }

    public String getInstruktur_nrp() {
        return instruktur_nrp;
    }

    public void setInstruktur_nrp(String instruktur_nrp) {
        this.instruktur_nrp = instruktur_nrp;
    }

    public void setInstruktur_nrp_name(String instruktur_nrp_name) {
        this.instruktur_nrp_name = instruktur_nrp_name;
    }

    public String getDstrct_code_gl() {
        return dstrct_code_gl;
    }

    public void setDstrct_code_gl(String dstrct_code_gl) {
        this.dstrct_code_gl = dstrct_code_gl;
    }

    public String getDept_code_gl() {
        return dept_code_gl;
    }

    public void setDept_code_gl(String dept_code_gl) {
        this.dept_code_gl = dept_code_gl;
    }

    public int getRecommendation_week() {
        return recommendation_week;
    }

    public void setRecommendation_week(int recommendation_week) {
        this.recommendation_week = recommendation_week;
    }

    public String getGl_nrp_name() {
        return gl_nrp_name;
    }

    public void setGl_nrp_name(String gl_nrp_name) {
        this.gl_nrp_name = gl_nrp_name;
    }

    public double getProdty() {
        return prodty;
    }

    public void setProdty(double prodty) {
        this.prodty = prodty;
    }

    public String getPeriod() {
        return period;
    }

    public void setPeriod(String period) {
        this.period = period;
    }

    public String getNrp() {
        return nrp;
    }

    public void setNrp(String nrp) {
        this.nrp = nrp;
    }

    public int getBottom() {
        return bottom;
    }

    public void setBottom(int bottom) {
        this.bottom = bottom;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getPid() {
        return pid;
    }

    public void setPid(String pid) {
        this.pid = pid;
    }
}
