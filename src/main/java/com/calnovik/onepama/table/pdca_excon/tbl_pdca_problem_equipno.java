/*
 * Sugar ORM record with eight text columns, six int columns and one double, read and written
 * through accessors that mirror the public fields. It repeats the pid_oji, period, nrp, name,
 * dstrct_code_gl, dept_code_gl, recommendation_week and prodty fields of tbl_pdca_ach_detail and
 * adds equipno. Rows of the two tables can therefore be matched on shared values by querying code,
 * though nothing here enforces the link.
 */
package com.calnovik.onepama.table.pdca_excon;

import com.orm.SugarRecord;

public class tbl_pdca_problem_equipno extends SugarRecord {
    /**
     * The text columns stay null until set; nothing here checks that equipno matches any
     * tbl_pdca_equipno row.
     */
    public String pid_oji_problem_equipno,pid_oji,period,nrp,equipno,name,dstrct_code_gl,dept_code_gl;
    /**
     * Sugar ORM takes column names from the field names, so renaming P5, P8, P9, P16 or P17
     * changes the column each one maps to; all of them default to 0.
     */
    public int recommendation_week,P5,P8,P9,P16,P17;
    /**
     * A double column like prodty in tbl_pdca_ach_detail, reading 0.0 when unset.
     */
    public double prodty;

    public int getP16() {
        return P16;
    }

    /**
     * The parameter p16 differs from the field P16 only in case, so the bare assignment sets the
     * field without this; the other P setters work the same way.
     */
    public void setP16(int p16) {
        P16 = p16;
    }

    public int getP17() {
        return P17;
    }

    public void setP17(int p17) {
        P17 = p17;
    }

    public int getP5() {
        return P5;
    }

    public void setP5(int p5) {
        P5 = p5;
    }

    public int getP8() {
        return P8;
    }

    public void setP8(int p8) {
        P8 = p8;
    }

    public int getP9() {
        return P9;
    }

    public void setP9(int p9) {
        P9 = p9;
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

    public int getRecommendation_week() {
        return recommendation_week;
    }

    public void setRecommendation_week(int recommendation_week) {
        this.recommendation_week = recommendation_week;
    }

    public String getPid_oji() {
        return pid_oji;
    }

    public void setPid_oji(String pid_oji) {
        this.pid_oji = pid_oji;
    }

    public String getPid_oji_problem_equipno() {
        return pid_oji_problem_equipno;
    }

    public void setPid_oji_problem_equipno(String pid_oji_problem_equipno) {
        this.pid_oji_problem_equipno = pid_oji_problem_equipno;
    }

    public String getEquipno() {
        return equipno;
    }

    public void setEquipno(String equipno) {
        this.equipno = equipno;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public double getProdty() {
        return prodty;
    }

    public void setProdty(double prodty) {
        this.prodty = prodty;
    }
}
