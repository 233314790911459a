/*
 * Represents one item within a measurement record, keyed by pid_ppm and pid_ppm_detail, with group
 * and item codes, the item text, expected and actual readings, part references, correction notes
 * and an integer status. All values except the status are strings, so any number or date arrives
 * and leaves as text. Each field is public and also has a matching getter and setter.
 */
package com.calnovik.onepama.model;

import java.io.Serializable;

/**
 * Serializable, so whole instances can go through Java object serialization; every field is a
 * String or int, both of which serialize by default.
 */
public class ClsDetailItemMeasurement implements Serializable {

    /**
     * The same pid_ppm field name appears in ClsDetailMeasurement, so items and their summary can
     * be matched on it; pid_ppm_detail is kept separately for this row.
     */
    public String pid_ppm, pid_ppm_detail;
    public String group_code, item_code, item;
    /**
     * Readings and units are strings; any numeric comparison must parse them first, and null means
     * the value was never set.
     */
    public String condition, standart_condt, unit_code, results, actual, reff_no;
    /**
     * The date is a String too, with no format enforced here.
     */
    public String recm_part_wrno, recm_part_date;
    public String correction_made, remarks;
    /**
     * Primitive int, 0 until set; its values are not defined in this class.
     */
    public int status_item;

    public String getActual() {
        return actual;
    }

    public String getCondition() {
        return condition;
    }

    public String getCorrection_made() {
        return correction_made;
    }

    public String getGroup_code() {
        return group_code;
    }

    public String getItem() {
        return item;
    }

    public String getItem_code() {
        return item_code;
    }

    public String getPid_ppm() {
        return pid_ppm;
    }

    public String getPid_ppm_detail() {
        return pid_ppm_detail;
    }

    public String getRecm_part_date() {
        return recm_part_date;
    }

    public String getRecm_part_wrno() {
        return recm_part_wrno;
    }

    public String getReff_no() {
        return reff_no;
    }

    public String getRemarks() {
        return remarks;
    }

    public String getResults() {
        return results;
    }

    public String getStandart_condt() {
        return standart_condt;
    }

    public int getStatus_item() {
        return status_item;
    }

    public String getUnit_code() {
        return unit_code;
    }

    public void setActual(String actual) {
        this.actual = actual;
    }

    public void setCondition(String condition) {
        this.condition = condition;
    }

    public void setCorrection_made(String correction_made) {
        this.correction_made = correction_made;
    }

    public void setGroup_code(String group_code) {
        this.group_code = group_code;
    }

    public void setItem(String item) {
        this.item = item;
    }

    public void setItem_code(String item_code) {
        this.item_code = item_code;
    }

    public void setPid_ppm(String pid_ppm) {
        this.pid_ppm = pid_ppm;
    }

    public void setPid_ppm_detail(String pid_ppm_detail) {
        this.pid_ppm_detail = pid_ppm_detail;
    }

    public void setRecm_part_date(String recm_part_date) {
        this.recm_part_date = recm_part_date;
    }

    public void setRecm_part_wrno(String recm_part_wrno) {
        this.recm_part_wrno = recm_part_wrno;
    }

    public void setReff_no(String reff_no) {
        this.reff_no = reff_no;
    }

    public void setRemarks(String remarks) {
        this.remarks = remarks;
    }

    public void setResults(String results) {
        this.results = results;
    }

    public void setStandart_condt(String standart_condt) {
        this.standart_condt = standart_condt;
    }

    public void setStatus_item(int status_item) {
        this.status_item = status_item;
    }

    public void setUnit_code(String unit_code) {
        this.unit_code = unit_code;
    }
}
