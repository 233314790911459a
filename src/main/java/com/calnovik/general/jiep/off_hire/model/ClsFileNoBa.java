/*
 * Describes one row as several text values and one whole number, each a public field mirrored by a
 * getter and setter that copy nothing and check nothing.
 */
package com.calnovik.general.jiep.off_hire.model;

public class ClsFileNoBa {
    public String egi;
    public String unique_key;
    public String dstrct;
    public String status_ellipse;
    /**
     * Kept as text here, while ClsUnitBa holds its submission_status as a boolean.
     */
    public String submission_status;
    public String site_note;
    public String cn_unit;
    /**
     * Held as an int, so it starts at 0 and a fractional value needs a cast before setHm accepts
     * it; ClsUnitBa keeps its hm as a double.
     */
    public int hm;

    public String getCn_unit() {
        return cn_unit;
    }

    public String getDstrct() {
        return dstrct;
    }

    public String getEgi() {
        return egi;
    }

    public int getHm() {
        return hm;
    }

    public String getSite_note() {
        return site_note;
    }

    public String getStatus_ellipse() {
        return status_ellipse;
    }

    public String getSubmission_status() {
        return submission_status;
    }

    public String getUnique_key() {
        return unique_key;
    }

    public void setCn_unit(String cn_unit) {
        this.cn_unit = cn_unit;
    }

    public void setDstrct(String dstrct) {
        this.dstrct = dstrct;
    }

    public void setEgi(String egi) {
        this.egi = egi;
    }

    public void setHm(int hm) {
        this.hm = hm;
    }

    public void setSite_note(String site_note) {
        this.site_note = site_note;
    }

    public void setStatus_ellipse(String status_ellipse) {
        this.status_ellipse = status_ellipse;
    }

    public void setSubmission_status(String submission_status) {
        this.submission_status = submission_status;
    }

    public void setUnique_key(String unique_key) {
        this.unique_key = unique_key;
    }
}
