/*
 * Describes one unit entry made of text identifiers, dates, notes and a photo path, numeric values
 * held as doubles, integer codes, and two boolean flags. Each value is a public field paired with
 * a getter and setter that store and return it unchanged, with no validation. Fields are
 * independent, so nothing here keeps a flag and its description text in step.
 */
package com.calnovik.general.jiep.off_hire.model;

public class ClsUnitBa {
    /**
     * Shares its name with ClsTaskMba.ba_id and ClsUploadNoBaR.ba_id, but nothing in this class
     * links the objects.
     */
    public String ba_id;
    public String pid;
    public String cn_unit;
    public String egi;
    /**
     * A double here, unlike the int hm in ClsFileNoBa, so a fractional value such as 1250.5 is
     * kept whole.
     */
    public double hm;
    public String ewact_status_desc;
    /**
     * Dates are kept as text throughout this class, upload_date included, with no parsing or
     * format check.
     */
    public String last_fuel_date;
    public String last_ellips_change_status;
    /**
     * An int code defaulting to 0, with no range enforced.
     */
    public int status_galrito;
    /**
     * Primitive boolean that starts false, while submission_status_desc holds separate text; the
     * two are set independently and can disagree.
     */
    public boolean submission_status;
    public String submission_status_desc;
    /**
     * Only a path string is held, not image data, and this class never checks that the path
     * exists.
     */
    public String photo_path;
    public String note;
    public String site_note;
    public String summary_note;
    public int flow;
    /**
     * Primitive boolean, so unlike the boxed is_approve in ClsTaskMba it cannot be null and reads
     * false when unset.
     */
    public boolean is_approve;
    /**
     * Both are doubles with no range check, so any value, negative or very large, is stored as
     * given.
     */
    public double ua;
    public double physical_availability;
    /**
     * Integer code kept apart from is_approve; setting one does not change the other.
     */
    public int approval_sts;
    public String upload_date;

    public int getApproval_sts() {
        return approval_sts;
    }

    public String getBa_id() {
        return ba_id;
    }

    public String getCn_unit() {
        return cn_unit;
    }

    public String getEgi() {
        return egi;
    }

    public String getEwact_status_desc() {
        return ewact_status_desc;
    }

    public int getFlow() {
        return flow;
    }

    public double getHm() {
        return hm;
    }

    public String getLast_ellips_change_status() {
        return last_ellips_change_status;
    }

    public String getLast_fuel_date() {
        return last_fuel_date;
    }

    public String getNote() {
        return note;
    }

    public String getPhoto_path() {
        return photo_path;
    }

    public double getPhysical_availability() {
        return physical_availability;
    }

    public String getPid() {
        return pid;
    }

    public String getSite_note() {
        return site_note;
    }

    public int getStatus_galrito() {
        return status_galrito;
    }

    public String getSubmission_status_desc() {
        return submission_status_desc;
    }

    public String getSummary_note() {
        return summary_note;
    }

    public double getUa() {
        return ua;
    }

    public String getUpload_date() {
        return upload_date;
    }

    public boolean isIs_approve() {
        return is_approve;
    }

    public boolean isSubmission_status() {
        return submission_status;
    }

    public void setApproval_sts(int approval_sts) {
        this.approval_sts = approval_sts;
    }

    public void setBa_id(String ba_id) {
        this.ba_id = ba_id;
    }

    public void setCn_unit(String cn_unit) {
        this.cn_unit = cn_unit;
    }

    public void setEgi(String egi) {
        this.egi = egi;
    }

    public void setEwact_status_desc(String ewact_status_desc) {
        this.ewact_status_desc = ewact_status_desc;
    }

    public void setFlow(int flow) {
        this.flow = flow;
    }

    public void setHm(double hm) {
        this.hm = hm;
    }

    public void setIs_approve(boolean is_approve) {
        this.is_approve = is_approve;
    }

    public void setLast_ellips_change_status(String last_ellips_change_status) {
        this.last_ellips_change_status = last_ellips_change_status;
    }

    public void setLast_fuel_date(String last_fuel_date) {
        this.last_fuel_date = last_fuel_date;
    }

    public void setNote(String note) {
        this.note = note;
    }

    public void setPhoto_path(String photo_path) {
        this.photo_path = photo_path;
    }

    public void setPhysical_availability(double physical_availability) {
        this.physical_availability = physical_availability;
    }

    public void setPid(String pid) {
        this.pid = pid;
    }

    public void setSite_note(String site_note) {
        this.site_note = site_note;
    }

    public void setStatus_galrito(int status_galrito) {
        this.status_galrito = status_galrito;
    }

    public void setSubmission_status(boolean submission_status) {
        this.submission_status = submission_status;
    }

    public void setSubmission_status_desc(String submission_status_desc) {
        this.submission_status_desc = submission_status_desc;
    }

    public void setSummary_note(String summary_note) {
        this.summary_note = summary_note;
    }

    public void setUa(double ua) {
        this.ua = ua;
    }

    public void setUpload_date(String upload_date) {
        this.upload_date = upload_date;
    }
}
