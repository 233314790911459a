/*
 * Holds one record of thirteen String fields with plain accessors. Identifiers, descriptions, a
 * status and five fields ending in _date are all kept as unparsed text.
 */
package com.calnovik.general.model;

public class ClsLogtroubleOpen {
    public String log_trouble_id;
    public String asset_number;
    public String location;
    /**
     * The five _date fields are independent strings. Nothing here requires issued_date to come
     * before take_up_date, finish_solving_date or close_date, or any of them to be set.
     */
    public String issued_date;
    public String problem;
    public String desc_problem;
    /**
     * A String with no allowed set of values. Setting it does not fill or clear any date field, so
     * callers keep status and dates in agreement themselves.
     */
    public String status_log_trouble;
    /**
     * owner and assigne are separate strings, and the class does not check that either is set or
     * that they differ.
     */
    public String owner;
    public String take_up_date;
    public String assigne;
    public String finish_solving_date;
    public String close_date;
    /**
     * reopen_date can be set while close_date still holds a value, since no setter touches another
     * field.
     */
    public String reopen_date;

    public String getLog_trouble_id() {
        return log_trouble_id;
    }

    public void setLog_trouble_id(String log_trouble_id) {
        this.log_trouble_id = log_trouble_id;
    }

    public String getAsset_number() {
        return asset_number;
    }

    public void setAsset_number(String asset_number) {
        this.asset_number = asset_number;
    }

    public String getLocation() {
        return location;
    }

    public void setLocation(String location) {
        this.location = location;
    }

    public String getIssued_date() {
        return issued_date;
    }

    public void setIssued_date(String issued_date) {
        this.issued_date = issued_date;
    }

    public String getProblem() {
        return problem;
    }

    public void setProblem(String problem) {
        this.problem = problem;
    }

    public String getDesc_problem() {
        return desc_problem;
    }

    public void setDesc_problem(String desc_problem) {
        this.desc_problem = desc_problem;
    }

    public String getStatus_log_trouble() {
        return status_log_trouble;
    }

    public void setStatus_log_trouble(String status_log_trouble) {
        this.status_log_trouble = status_log_trouble;
    }

    public String getOwner() {
        return owner;
    }

    public void setOwner(String owner) {
        this.owner = owner;
    }

    public String getTake_up_date() {
        return take_up_date;
    }

    public void setTake_up_date(String take_up_date) {
        this.take_up_date = take_up_date;
    }

    public String getAssigne() {
        return assigne;
    }

    public void setAssigne(String assigne) {
        this.assigne = assigne;
    }

    public String getFinish_solving_date() {
        return finish_solving_date;
    }

    public void setFinish_solving_date(String finish_solving_date) {
        this.finish_solving_date = finish_solving_date;
    }

    public String getClose_date() {
        return close_date;
    }

    public void setClose_date(String close_date) {
        this.close_date = close_date;
    }

    public String getReopen_date() {
        return reopen_date;
    }

    public void setReopen_date(String reopen_date) {
        this.reopen_date = reopen_date;
    }
}
