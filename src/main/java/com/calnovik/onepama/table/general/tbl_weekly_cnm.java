/*
 * Holds one row of a Sugar ORM table made of status counters, many text columns and one average.
 * Every public field is persisted through the save and find calls that SugarRecord supplies.
 * Callers fill and read it field by field through the setters and getters, which only copy values.
 * None of them derives one field from another or validates input.
 */
package com.calnovik.onepama.table.general;

import com.orm.SugarRecord;

/**
 * No constructor is declared, so Java supplies the public no-argument constructor that Sugar ORM
 * needs to build rows reflectively. Adding any constructor here means an explicit empty one must
 * be added too.
 */
public class tbl_weekly_cnm extends SugarRecord {

    /**
     * status and sent_status are separate integers and nothing here ties one to the other. Both
     * start at 0 when the row is created empty, the same value they hold if set to 0 on purpose.
     */
    public int
            status,
            sent_status,
            recommendation_week,
            buttom;
    /**
     * Dates, names, identifiers and photo locations are all stored as text. Two timestamp pairs
     * exist side by side: created_date with created_date_mobile, and modified_date with
     * modified_date_mobile. Nothing in this class keeps the members of a pair consistent with each
     * other, and photourl and localphotourl are likewise set independently.
     */
    public String  
            pid,
            problem_code,
            problem_desc,
            period,
            hiveperiod,
            created_date,
            created_by_mobile,
            modified_date,
            modified_by_mobile,
            dstrct_code,
            created_date_mobile,
            modified_date_mobile,
            sh_name,
            sh_nrp,
            gl_name,
            gl_nrp,
            equipno,
            cnm_status,
            cnm_date,
            photourl,
            localphotourl,
            tema_non_teknis,
            tema_teknis,
            tema_detail,
            commitment,
            due_date_commitment,
            solution,
            recommendation_date,
            outcome;
    
    /**
     * A double that defaults to 0.0, so an average that was never set reads the same as a true
     * zero.
     */
    public double pdty_ach_avg ;

    /**
     * The accessor keeps the field's spelling buttom, so bean-style lookups by property name must
     * use that spelling too.
     */
    public int getButtom() {
        return buttom;
    }

    public String getCnm_date() {
        return cnm_date;
    }

    public String getCnm_status() {
        return cnm_status;
    }

    public String getCommitment() {
        return commitment;
    }

    public String getCreated_by_mobile() {
        return created_by_mobile;
    }

    public String getCreated_date() {
        return created_date;
    }

    public String getCreated_date_mobile() {
        return created_date_mobile;
    }

    public String getDstrct_code() {
        return dstrct_code;
    }

    public String getDue_date_commitment() {
        return due_date_commitment;
    }

    public String getEquipno() {
        return equipno;
    }

    public String getGl_name() {
        return gl_name;
    }

    public String getGl_nrp() {
        return gl_nrp;
    }

    public String getHiveperiod() {
        return hiveperiod;
    }

    public String getLocalphotourl() {
        return localphotourl;
    }

    public String getModified_by_mobile() {
        return modified_by_mobile;
    }

    public String getModified_date() {
        return modified_date;
    }

    public String getModified_date_mobile() {
        return modified_date_mobile;
    }

    public String getOutcome() {
        return outcome;
    }

    public String getPeriod() {
        return period;
    }

    public String getPhotourl() {
        return photourl;
    }

    public String getPid() {
        return pid;
    }

    public String getProblem_code() {
        return problem_code;
    }

    public String getProblem_desc() {
        return problem_desc;
    }

    public String getRecommendation_date() {
        return recommendation_date;
    }

    public int getRecommendation_week() {
        return recommendation_week;
    }

    public int getSent_status() {
        return sent_status;
    }

    public String getSh_name() {
        return sh_name;
    }

    public String getSh_nrp() {
        return sh_nrp;
    }

    public String getSolution() {
        return solution;
    }

    public int getStatus() {
        return status;
    }

    public String getTema_detail() {
        return tema_detail;
    }

    public String getTema_non_teknis() {
        return tema_non_teknis;
    }

    public String getTema_teknis() {
        return tema_teknis;
    }
    
    /**
     * Returns the stored average as is; this class computes nothing from other fields.
     */
    public double getPdty_ach_avg() {
        return pdty_ach_avg;
    }

    public void setButtom(int buttom) {
        this.buttom = buttom;
    }

    public void setCnm_date(String cnm_date) {
        this.cnm_date = cnm_date;
    }

    public void setCnm_status(String cnm_status) {
        this.cnm_status = cnm_status;
    }

    public void setCommitment(String commitment) {
        this.commitment = commitment;
    }

    public void setCreated_by_mobile(String created_by_mobile) {
        this.created_by_mobile = created_by_mobile;
    }

    public void setCreated_date(String created_date) {
        this.created_date = created_date;
    }

    public void setCreated_date_mobile(String created_date_mobile) {
        this.created_date_mobile = created_date_mobile;
    }

    public void setDstrct_code(String dstrct_code) {
        this.dstrct_code = dstrct_code;
    }

    public void setDue_date_commitment(String due_date_commitment) {
        this.due_date_commitment = due_date_commitment;
    }

    public void setEquipno(String equipno) {
        this.equipno = equipno;
    }

    public void setGl_name(String gl_name) {
        this.gl_name = gl_name;
    }

    public void setGl_nrp(String gl_nrp) {
        this.gl_nrp = gl_nrp;
    }

    public void setHiveperiod(String hiveperiod) {
        this.hiveperiod = hiveperiod;
    }

    public void setLocalphotourl(String localphotourl) {
        this.localphotourl = localphotourl;
    }

    public void setModified_by_mobile(String modified_by_mobile) {
        this.modified_by_mobile = modified_by_mobile;
    }

    public void setModified_date(String modified_date) {
        this.modified_date = modified_date;
    }

    public void setModified_date_mobile(String modified_date_mobile) {
        this.modified_date_mobile = modified_date_mobile;
    }

    public void setOutcome(String outcome) {
        this.outcome = outcome;
    }

    public void setPeriod(String period) {
        this.period = period;
    }

    public void setPhotourl(String photourl) {
        this.photourl = photourl;
    }

    public void setPid(String pid) {
        this.pid = pid;
    }

    public void setProblem_code(String problem_code) {
        this.problem_code = problem_code;
    }

    public void setProblem_desc(String problem_desc) {
        this.problem_desc = problem_desc;
    }

    public void setRecommendation_date(String recommendation_date) {
        this.recommendation_date = recommendation_date;
    }

    public void setRecommendation_week(int recommendation_week) {
        this.recommendation_week = recommendation_week;
    }

    /**
     * Stores any int with no range check; only the caller decides which values are meaningful.
     */
    public void setSent_status(int sent_status) {
        this.sent_status = sent_status;
    }

    public void setSh_name(String sh_name) {
        this.sh_name = sh_name;
    }

    public void setSh_nrp(String sh_nrp) {
        this.sh_nrp = sh_nrp;
    }

    public void setSolution(String solution) {
        this.solution = solution;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public void setTema_detail(String tema_detail) {
        this.tema_detail = tema_detail;
    }

    public void setTema_non_teknis(String tema_non_teknis) {
        this.tema_non_teknis = tema_non_teknis;
    }

    public void setTema_teknis(String tema_teknis) {
        this.tema_teknis = tema_teknis;
    }
    
        /**
         * Assigns the average directly, without rounding or range checks.
         */
        public void setPdty_ach_avg(double pdty_ach_avg) {
        this.pdty_ach_avg = pdty_ach_avg;
    }
    
}
