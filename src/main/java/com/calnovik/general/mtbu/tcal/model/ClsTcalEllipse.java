/*
 * Holds one asset record as forty-one text fields, each with a getter and setter that store or
 * return the value unchanged. Every value is a String, including the fields named as dates, times,
 * timestamps and statuses, so any parsing, comparison or formatting happens outside this class. No
 * constructor is declared, so every field is null until its setter runs or the field is written
 * directly.
 */
package com.calnovik.general.mtbu.tcal.model;

/**
 * The annotation only silences warnings for members with no visible caller and changes nothing at
 * run time.
 */
@SuppressWarnings("unused")
public class ClsTcalEllipse {

    /**
     * All forty-one fields are declared in one statement, so they share the String type, and
     * giving one of them another type means moving it out of this list.
     */
    public String track_number, asset_no, sub_asset_no, last_mod_emp, cash_gen_unit, capital_type, asset_ty,
            dstrct_code, timestamp_upload, timestamp_ellipse, asset_classif, success_upload, maa_code, reviewed_status,
            last_mod_date, last_mod_time, creation_date, creation_time, depr_exp_code, acct_profile, depr_ind,
            report_code, sub_asset_desc, creation_date_dwh, creation_user, last_mod_user,
            operations, track_type, sub_asset_status, reval_sub_class, vintage,
            desc_codex1, desc_codex2, desc_codex3, desc_codex4, desc_codex5, desc_codex6, desc_codex7, desc_codex8,
            retirement_code, retirement_detl;

    /**
     * The getters from here on return the stored reference directly and never substitute a default
     * for null.
     */
    public String getTrack_number() {
        return track_number;
    }

    public String getAsset_no() {
        return asset_no;
    }

    public String getSub_asset_no() {
        return sub_asset_no;
    }

    public String getLast_mod_emp() {
        return last_mod_emp;
    }

    public String getCash_gen_unit() {
        return cash_gen_unit;
    }

    public String getCapital_type() {
        return capital_type;
    }

    public String getAsset_ty() {
        return asset_ty;
    }

    public String getDstrct_code() {
        return dstrct_code;
    }

    /**
     * timestamp_upload and timestamp_ellipse are plain text, so ordering records by them only
     * works if both use the same zero-padded format. For example, "9:05" sorts after "10:00" as a
     * string because '9' is greater than '1'.
     */
    public String getTimestamp_upload() {
        return timestamp_upload;
    }

    public String getTimestamp_ellipse() {
        return timestamp_ellipse;
    }

    public String getAsset_classif() {
        return asset_classif;
    }

    /**
     * success_upload is a String, not a boolean, so any check on it must compare text, and null,
     * empty and each different spelling count as distinct values.
     */
    public String getSuccess_upload() {
        return success_upload;
    }

    public String getMaa_code() {
        return maa_code;
    }

    public String getReviewed_status() {
        return reviewed_status;
    }

    /**
     * Date and time are split across last_mod_date and last_mod_time, and likewise across
     * creation_date and creation_time. Building one instant therefore needs both fields of a pair,
     * and either one may be null on its own.
     */
    public String getLast_mod_date() {
        return last_mod_date;
    }

    public String getLast_mod_time() {
        return last_mod_time;
    }

    public String getCreation_date() {
        return creation_date;
    }

    public String getCreation_time() {
        return creation_time;
    }

    public String getDepr_exp_code() {
        return depr_exp_code;
    }

    public String getAcct_profile() {
        return acct_profile;
    }

    public String getDepr_ind() {
        return depr_ind;
    }

    public String getReport_code() {
        return report_code;
    }

    public String getSub_asset_desc() {
        return sub_asset_desc;
    }

    /**
     * creation_date_dwh is separate from creation_date, and nothing here keeps the two in step.
     */
    public String getCreation_date_dwh() {
        return creation_date_dwh;
    }

    public String getCreation_user() {
        return creation_user;
    }

    public String getLast_mod_user() {
        return last_mod_user;
    }

    public String getOperations() {
        return operations;
    }

    public String getTrack_type() {
        return track_type;
    }

    public String getSub_asset_status() {
        return sub_asset_status;
    }

    public String getReval_sub_class() {
        return reval_sub_class;
    }

    public String getVintage() {
        return vintage;
    }

    /**
     * The eight desc_codexN fields are independent slots with no array or index behind them, so
     * code that walks them must call each getter in turn.
     */
    public String getDesc_codex1() {
        return desc_codex1;
    }

    public String getDesc_codex2() {
        return desc_codex2;
    }

    public String getDesc_codex3() {
        return desc_codex3;
    }

    public String getDesc_codex4() {
        return desc_codex4;
    }

    public String getDesc_codex5() {
        return desc_codex5;
    }

    public String getDesc_codex6() {
        return desc_codex6;
    }

    public String getDesc_codex7() {
        return desc_codex7;
    }

    public String getDesc_codex8() {
        return desc_codex8;
    }

    public String getRetirement_code() {
        return retirement_code;
    }

    public String getRetirement_detl() {
        return retirement_detl;
    }

    /**
     * The setters from here on accept any value, null included, and do no trimming, length check
     * or conversion.
     */
    public void setTrack_number(String track_number) {
        this.track_number = track_number;
    }

    public void setAsset_no(String asset_no) {
        this.asset_no = asset_no;
    }

    public void setSub_asset_no(String sub_asset_no) {
        this.sub_asset_no = sub_asset_no;
    }

    public void setLast_mod_emp(String last_mod_emp) {
        this.last_mod_emp = last_mod_emp;
    }

    public void setCash_gen_unit(String cash_gen_unit) {
        this.cash_gen_unit = cash_gen_unit;
    }

    public void setCapital_type(String capital_type) {
        this.capital_type = capital_type;
    }

    public void setAsset_ty(String asset_ty) {
        this.asset_ty = asset_ty;
    }

    public void setDstrct_code(String dstrct_code) {
        this.dstrct_code = dstrct_code;
    }

    public void setTimestamp_upload(String timestamp_upload) {
        this.timestamp_upload = timestamp_upload;
    }

    public void setTimestamp_ellipse(String timestamp_ellipse) {
        this.timestamp_ellipse = timestamp_ellipse;
    }

    public void setAsset_classif(String asset_classif) {
        this.asset_classif = asset_classif;
    }

    public void setSuccess_upload(String success_upload) {
        this.success_upload = success_upload;
    }

    public void setMaa_code(String maa_code) {
        this.maa_code = maa_code;
    }

    public void setReviewed_status(String reviewed_status) {
        this.reviewed_status = reviewed_status;
    }

    /**
     * last_mod_date and last_mod_time are set by separate calls, so a caller that updates only one
     * of them leaves the record with a new date and the old time, or the reverse.
     */
    public void setLast_mod_date(String last_mod_date) {
        this.last_mod_date = last_mod_date;
    }

    public void setLast_mod_time(String last_mod_time) {
        this.last_mod_time = last_mod_time;
    }

    public void setCreation_date(String creation_date) {
        this.creation_date = creation_date;
    }

    public void setCreation_time(String creation_time) {
        this.creation_time = creation_time;
    }

    public void setDepr_exp_code(String depr_exp_code) {
        this.depr_exp_code = depr_exp_code;
    }

    public void setAcct_profile(String acct_profile) {
        this.acct_profile = acct_profile;
    }

    public void setDepr_ind(String depr_ind) {
        this.depr_ind = depr_ind;
    }

    public void setReport_code(String report_code) {
        this.report_code = report_code;
    }

    public void setSub_asset_desc(String sub_asset_desc) {
        this.sub_asset_desc = sub_asset_desc;
    }

    public void setCreation_date_dwh(String creation_date_dwh) {
        this.creation_date_dwh = creation_date_dwh;
    }

    public void setCreation_user(String creation_user) {
        this.creation_user = creation_user;
    }

    public void setLast_mod_user(String last_mod_user) {
        this.last_mod_user = last_mod_user;
    }

    public void setOperations(String operations) {
        this.operations = operations;
    }

    public void setTrack_type(String track_type) {
        this.track_type = track_type;
    }

    public void setSub_asset_status(String sub_asset_status) {
        this.sub_asset_status = sub_asset_status;
    }

    public void setReval_sub_class(String reval_sub_class) {
        this.reval_sub_class = reval_sub_class;
    }

    public void setVintage(String vintage) {
        this.vintage = vintage;
    }

    public void setDesc_codex1(String desc_codex1) {
        this.desc_codex1 = desc_codex1;
    }

    public void setDesc_codex2(String desc_codex2) {
        this.desc_codex2 = desc_codex2;
    }

    public void setDesc_codex3(String desc_codex3) {
        this.desc_codex3 = desc_codex3;
    }

    public void setDesc_codex4(String desc_codex4) {
        this.desc_codex4 = desc_codex4;
    }

    public void setDesc_codex5(String desc_codex5) {
        this.desc_codex5 = desc_codex5;
    }

    public void setDesc_codex6(String desc_codex6) {
        this.desc_codex6 = desc_codex6;
    }

    public void setDesc_codex7(String desc_codex7) {
        this.desc_codex7 = desc_codex7;
    }

    public void setDesc_codex8(String desc_codex8) {
        this.desc_codex8 = desc_codex8;
    }

    public void setRetirement_code(String retirement_code) {
        this.retirement_code = retirement_code;
    }

    /**
     * retirement_code and retirement_detl are set independently, and nothing requires one to be
     * present when the other is.
     */
    public void setRetirement_detl(String retirement_detl) {
        this.retirement_detl = retirement_detl;
    }
}
