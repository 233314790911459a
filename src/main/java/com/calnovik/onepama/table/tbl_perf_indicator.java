/*
 * Sugar ORM row model with sixteen String columns, such as code, templ_id, baseline and bobot,
 * plus the ints orders and is_check. Values are stored exactly as the setters receive them and
 * cleaned only when read through the getters.
 */
package com.calnovik.onepama.table;

import com.orm.SugarRecord;
import app.util.ApiContainer;

/**
 * Row model for a performance indicator. String getters pass through ApiContainer.nullToBlank, while
 * int fields read as 0 when unset.
 */
public class tbl_perf_indicator extends SugarRecord {

    /**
     * Numeric-looking values such as baseline and bobot are Strings, so arithmetic or sorting on
     * them must parse first, and the empty string the getters return for null is not a number.
     */
    public String code, pid, templ_id, dstrct_code, 
                achievement_formula, akhir_tahun, 
                apr_om, apr_pm, baseline, bobot, 
                semester_2, spare, templ_name,
                ukuran, unit, row_type;
    /**
     * Both ints stay 0 until set, so 0 cannot be told apart from a missing value.
     */
    public int orders, is_check;

    /**
     * Sugar needs this no-argument constructor to rebuild rows.
     */
    public tbl_perf_indicator() {
    }

    /**
     * The field itself may still hold null, because only this read path blanks it; code reading
     * the public field directly sees null.
     */
    public String getAchievement_formula() {
        return ApiContainer.nullToBlank(achievement_formula);
    }

    public String getAkhir_tahun() {
        return ApiContainer.nullToBlank(akhir_tahun);
    }

    public String getApr_om() {
        return ApiContainer.nullToBlank(apr_om);
    }

    public String getApr_pm() {
        return ApiContainer.nullToBlank(apr_pm);
    }

    public String getBaseline() {
        return ApiContainer.nullToBlank(baseline);
    }

    public String getBobot() {
        return ApiContainer.nullToBlank(bobot);
    }

    public String getCode() {
        return ApiContainer.nullToBlank(code);
    }

    public String getDstrct_code() {
        return ApiContainer.nullToBlank(dstrct_code);
    }

    /**
     * Unlike the String getters, the int getters return the field as is.
     */
    public int getIs_check() {
        return is_check;
    }

    public int getOrders() {
        return orders;
    }

    public String getPid() {
        return ApiContainer.nullToBlank(pid);
    }

    public String getRow_type() {
        return ApiContainer.nullToBlank(row_type);
    }

    public String getSemester_2() {
        return ApiContainer.nullToBlank(semester_2);
    }

    public String getSpare() {
        return ApiContainer.nullToBlank(spare);
    }

    public String getTempl_id() {
        return ApiContainer.nullToBlank(templ_id);
    }

    public String getTempl_name() {
        return ApiContainer.nullToBlank(templ_name);
    }

    public String getUkuran() {
        return ApiContainer.nullToBlank(ukuran);
    }

    public String getUnit() {
        return ApiContainer.nullToBlank(unit);
    }

    /**
     * Setters store null unchanged, and nothing persists until save is called on the row.
     */
    public void setAchievement_formula(String achievement_formula) {
        this.achievement_formula = achievement_formula;
    }

    public void setAkhir_tahun(String akhir_tahun) {
        this.akhir_tahun = akhir_tahun;
    }

    public void setApr_om(String apr_om) {
        this.apr_om = apr_om;
    }

    public void setApr_pm(String apr_pm) {
        this.apr_pm = apr_pm;
    }

    public void setBaseline(String baseline) {
        this.baseline = baseline;
    }

    public void setBobot(String bobot) {
        this.bobot = bobot;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public void setDstrct_code(String dstrct_code) {
        this.dstrct_code = dstrct_code;
    }

    public void setIs_check(int is_check) {
        this.is_check = is_check;
    }

    public void setOrders(int orders) {
        this.orders = orders;
    }

    public void setPid(String pid) {
        this.pid = pid;
    }

    public void setRow_type(String row_type) {
        this.row_type = row_type;
    }

    public void setSemester_2(String semester_2) {
        this.semester_2 = semester_2;
    }

    public void setSpare(String spare) {
        this.spare = spare;
    }

    public void setTempl_id(String templ_id) {
        this.templ_id = templ_id;
    }

    public void setTempl_name(String templ_name) {
        this.templ_name = templ_name;
    }

    public void setUkuran(String ukuran) {
        this.ukuran = ukuran;
    }

    public void setUnit(String unit) {
        this.unit = unit;
    }
}
