/*
 * Plain data holder for one form item, with eighteen public String fields and a getter and a
 * setter for each, and no logic. Every value is kept as text, including c250 through c2000 and
 * is_isian. Any numeric or yes-or-no meaning must therefore be parsed by whoever reads it.
 */
package com.calnovik.general.kpcs.galrania.model;

/**
 * Model
 */
public class ClsGalraniaItemForm {
    public String id;
    /**
     * id and id_form are independent strings, and nothing in this class ties one to the other.
     */
    public String id_form;
    public String ref_no;
    public String item;
    public String activity;
    public String std;
    public String value;
    public String result;
    public String inspection;
    public String risk;
    public String follow_up;
    /**
     * The five fields c250, c500, c750, c1000 and c2000 each have their own accessor pair, and no
     * method selects one of them by its number.
     */
    public String c250;
    public String c500;
    public String c750;
    public String c1000;
    public String c2000;
    /**
     * Stored as a String, with no conversion to a boolean here.
     */
    public String is_isian;
    public String nrp;

    /**
     * Getters return the field as stored, which is null for any field that was never set.
     */
    public String getActivity() {
        return activity;
    }

    public String getC1000() {
        return c1000;
    }

    public String getC2000() {
        return c2000;
    }

    public String getC250() {
        return c250;
    }

    public String getC500() {
        return c500;
    }

    public String getC750() {
        return c750;
    }

    public String getFollow_up() {
        return follow_up;
    }

    public String getId() {
        return id;
    }

    public String getId_form() {
        return id_form;
    }

    public String getInspection() {
        return inspection;
    }

    public String getIs_isian() {
        return is_isian;
    }

    public String getItem() {
        return item;
    }

    public String getNrp() {
        return nrp;
    }

    public String getRef_no() {
        return ref_no;
    }

    public String getResult() {
        return result;
    }

    public String getRisk() {
        return risk;
    }

    public String getStd() {
        return std;
    }

    public String getValue() {
        return value;
    }

    /**
     * Setters store the value unchanged, and both null and empty strings are accepted.
     */
    public void setActivity(String activity) {
        this.activity = activity;
    }

    public void setC1000(String c1000) {
        this.c1000 = c1000;
    }

    public void setC2000(String c2000) {
        this.c2000 = c2000;
    }

    public void setC250(String c250) {
        this.c250 = c250;
    }

    public void setC500(String c500) {
        this.c500 = c500;
    }

    public void setC750(String c750) {
        this.c750 = c750;
    }

    public void setFollow_up(String follow_up) {
        this.follow_up = follow_up;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setId_form(String id_form) {
        this.id_form = id_form;
    }

    public void setInspection(String inspection) {
        this.inspection = inspection;
    }

    public void setIs_isian(String is_isian) {
        this.is_isian = is_isian;
    }

    public void setItem(String item) {
        this.item = item;
    }

    public void setNrp(String nrp) {
        this.nrp = nrp;
    }

    public void setRef_no(String ref_no) {
        this.ref_no = ref_no;
    }

    public void setResult(String result) {
        this.result = result;
    }

    public void setRisk(String risk) {
        this.risk = risk;
    }

    public void setStd(String std) {
        this.std = std;
    }

    public void setValue(String value) {
        this.value = value;
    }
}
