/*
 * Carries one record as eighteen public String fields, each with a plain getter and setter, and no
 * method reads one field to compute another. Because everything is text, values such as value,
 * risk and c250 through c2000 are not parsed here. An empty string, null and "0" all stay
 * distinct, so any arithmetic must convert them first.
 */
package com.calnovik.general.model;

public class ClsGalraniaItemForm {
    /**
     * id, id_form and ref_no are separate text fields. The object holds all three, but nothing
     * here checks that they refer to each other.
     */
    public String id, std, item, inspection, follow_up, activity, result, nrp, value, is_isian, c250, c500, c750, c1000, c2000, risk, id_form, ref_no;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getStd() {
        return std;
    }

    public void setStd(String std) {
        this.std = std;
    }

    public String getItem() {
        return item;
    }

    public void setItem(String item) {
        this.item = item;
    }

    public String getInspection() {
        return inspection;
    }

    public void setInspection(String inspection) {
        this.inspection = inspection;
    }

    public String getFollow_up() {
        return follow_up;
    }

    public void setFollow_up(String follow_up) {
        this.follow_up = follow_up;
    }

    public String getActivity() {
        return activity;
    }

    public void setActivity(String activity) {
        this.activity = activity;
    }

    public String getResult() {
        return result;
    }

    public void setResult(String result) {
        this.result = result;
    }

    public String getNrp() {
        return nrp;
    }

    public void setNrp(String nrp) {
        this.nrp = nrp;
    }

    public String getValue() {
        return value;
    }

    public void setValue(String value) {
        this.value = value;
    }

    /**
     * Kept as a String rather than a boolean, so any text is accepted and null means it was never
     * set; the caller decides what counts as set.
     */
    public String getIs_isian() {
        return is_isian;
    }

    public void setIs_isian(String is_isian) {
        this.is_isian = is_isian;
    }

    /**
     * The five c-fields are independent. Setting one does not touch the others, and each begins
     * null.
     */
    public String getC250() {
        return c250;
    }

    public void setC250(String c250) {
        this.c250 = c250;
    }

    public String getC500() {
        return c500;
    }

    public void setC500(String c500) {
        this.c500 = c500;
    }

    public String getC750() {
        return c750;
    }

    public void setC750(String c750) {
        this.c750 = c750;
    }

    public String getC1000() {
        return c1000;
    }

    public void setC1000(String c1000) {
        this.c1000 = c1000;
    }

    public String getC2000() {
        return c2000;
    }

    public void setC2000(String c2000) {
        this.c2000 = c2000;
    }

    public String getRisk() {
        return risk;
    }

    public void setRisk(String risk) {
        this.risk = risk;
    }

    public String getId_form() {
        return id_form;
    }

    public void setId_form(String id_form) {
        this.id_form = id_form;
    }

    public String getRef_no() {
        return ref_no;
    }

    public void setRef_no(String ref_no) {
        this.ref_no = ref_no;
    }
}
