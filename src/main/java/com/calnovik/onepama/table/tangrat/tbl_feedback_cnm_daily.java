/*
 * Holds one Sugar ORM record with twenty-six String fields and one int field. It carries two pairs
 * of nrp_ and nama_ fields, one suffixed gl and one operator, a district, a period and three dates
 * as text, fifteen numbered param_ fields, an int status and a String flag. Every accessor only
 * reads or writes its public field, so no value is checked, trimmed or converted, and because the
 * param_ fields are separate members rather than an array, code that walks them must name each
 * one.
 */
package com.calnovik.onepama.table.tangrat;

import com.orm.SugarRecord;

public class tbl_feedback_cnm_daily extends SugarRecord {
    /**
     * pid is a String kept apart from SugarRecord's Long id; nothing here keeps it unique.
     */
    public String pid;
    /**
     * Each nrp_ field has a nama_ partner set separately, so the pair can disagree if only one is
     * updated.
     */
    public String nrp_gl;
    public String nama_gl;
    public String nrp_operator;
    public String nama_operator;
    public String distrik;
    /**
     * periode and the date fields are plain text, so sorting or comparing them depends on the
     * string format callers use.
     */
    public String periode;
    public String inspection_date;
    /**
     * Fifteen separate fields, param_01 to param_15, each with its own getter and setter; adding a
     * sixteenth means a new field and accessor pair, since there is no indexed access.
     */
    public String param_01;
    public String param_02;
    public String param_03;
    public String param_04;
    public String param_05;
    public String param_06;
    public String param_07;
    public String param_08;
    public String param_09;
    public String param_10;
    public String param_11;
    public String param_12;
    public String param_13;
    public String param_14;
    public String param_15;
    /**
     * A primitive int, so a new record reads 0 here until setStatus is called, while flag below is
     * a String that starts as null.
     */
    public int status;
    public String feedback_date;
    public String recommendation_date;
    /**
     * flag is independent of status; nothing here keeps the two consistent.
     */
    public String flag;

    public String getPid() {
        return pid;
    }

    public void setPid(String pid) {
        this.pid = pid;
    }

    public String getNrp_gl() {
        return nrp_gl;
    }

    public void setNrp_gl(String nrp_gl) {
        this.nrp_gl = nrp_gl;
    }

    public String getNama_gl() {
        return nama_gl;
    }

    public void setNama_gl(String nama_gl) {
        this.nama_gl = nama_gl;
    }

    public String getNrp_operator() {
        return nrp_operator;
    }

    public void setNrp_operator(String nrp_operator) {
        this.nrp_operator = nrp_operator;
    }

    public String getNama_operator() {
        return nama_operator;
    }

    public void setNama_operator(String nama_operator) {
        this.nama_operator = nama_operator;
    }

    public String getDistrik() {
        return distrik;
    }

    public void setDistrik(String distrik) {
        this.distrik = distrik;
    }

    public String getPeriode() {
        return periode;
    }

    public void setPeriode(String periode) {
        this.periode = periode;
    }

    public String getInspection_date() {
        return inspection_date;
    }

    public void setInspection_date(String inspection_date) {
        this.inspection_date = inspection_date;
    }

    /**
     * Each param getter returns its field as stored, or null when it was never set.
     */
    public String getParam_01() {
        return param_01;
    }

    public void setParam_01(String param_01) {
        this.param_01 = param_01;
    }

    public String getParam_02() {
        return param_02;
    }

    public void setParam_02(String param_02) {
        this.param_02 = param_02;
    }

    public String getParam_03() {
        return param_03;
    }

    public void setParam_03(String param_03) {
        this.param_03 = param_03;
    }

    public String getParam_04() {
        return param_04;
    }

    public void setParam_04(String param_04) {
        this.param_04 = param_04;
    }

    public String getParam_05() {
        return param_05;
    }

    public void setParam_05(String param_05) {
        this.param_05 = param_05;
    }

    public String getParam_06() {
        return param_06;
    }

    public void setParam_06(String param_06) {
        this.param_06 = param_06;
    }

    public String getParam_07() {
        return param_07;
    }

    public void setParam_07(String param_07) {
        this.param_07 = param_07;
    }

    public String getParam_08() {
        return param_08;
    }

    public void setParam_08(String param_08) {
        this.param_08 = param_08;
    }

    public String getParam_09() {
        return param_09;
    }

    public void setParam_09(String param_09) {
        this.param_09 = param_09;
    }

    public String getParam_10() {
        return param_10;
    }

    public void setParam_10(String param_10) {
        this.param_10 = param_10;
    }

    public String getParam_11() {
        return param_11;
    }

    public void setParam_11(String param_11) {
        this.param_11 = param_11;
    }

    public String getParam_12() {
        return param_12;
    }

    public void setParam_12(String param_12) {
        this.param_12 = param_12;
    }

    public String getParam_13() {
        return param_13;
    }

    public void setParam_13(String param_13) {
        this.param_13 = param_13;
    }

    public String getParam_14() {
        return param_14;
    }

    public void setParam_14(String param_14) {
        this.param_14 = param_14;
    }

    public String getParam_15() {
        return param_15;
    }

    public void setParam_15(String param_15) {
        this.param_15 = param_15;
    }

    /**
     * Returns the raw int; no mapping of status codes to meanings exists in this class.
     */
    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public String getFeedback_date() {
        return feedback_date;
    }

    public void setFeedback_date(String feedback_date) {
        this.feedback_date = feedback_date;
    }

    public String getRecommendation_date() {
        return recommendation_date;
    }

    public void setRecommendation_date(String recommendation_date) {
        this.recommendation_date = recommendation_date;
    }

    public String getFlag() {
        return flag;
    }

    public void setFlag(String flag) {
        this.flag = flag;
    }
}
