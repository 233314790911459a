/*
 * Holds one record of 32 fields as a Sugar ORM row: identity and date text, two parallel groups of
 * six fields prefixed dh_ and sh_, free-text fields, audit columns, and three int fields. Every
 * getter and setter reads or writes exactly its public field, so direct field access and the
 * accessors are interchangeable. Nothing checks or normalises a value. Changes are persisted only
 * by calling save() on the record.
 */
package com.calnovik.onepama.table.general;

import com.orm.SugarRecord;

public class tbl_pdsh_cnm extends SugarRecord {
    /**
     * pid is a text identifier kept apart from SugarRecord's numeric id. No uniqueness is declared
     * for it, so two rows can hold the same pid and a lookup by pid can return more than one
     * record.
     */
    public String pid;
    public String cnm_status;
    public String cnm_date;
    /**
     * The six dh_ fields mirror the six sh_ fields one for one: name, nrp, pos_id, pos_title,
     * dstrct_code and dept_code. Filling one group never fills the other, so code that places a
     * person in either group must set all six fields of that group.
     */
    public String dh_name;
    public String dh_nrp;
    public String dh_pos_id;
    public String dh_pos_title;
    public String dh_dstrct_code;
    public String dh_dept_code;
    public String sh_name;
    public String sh_nrp;
    public String sh_pos_id;
    public String sh_pos_title;
    public String sh_dstrct_code;
    public String sh_dept_code;
    public String tema_teknis;
    /**
     * tema_teknis and tema_non_teknis are separate columns; nothing here requires one to be empty
     * when the other is set.
     */
    public String tema_non_teknis;
    public String tema_detail;
    public String solution;
    public String outcome;
    public String id_period;
    /**
     * status is an int kept apart from the cnm_status text above. This class never syncs the two,
     * so changing one leaves the other as it was.
     */
    public int status;
    /**
     * photourl and localphotourl are independent strings; setting one leaves the other unchanged,
     * and neither is checked to point at an existing file or address.
     */
    public String photourl;
    /**
     * Audit dates are text, so ordering by created_date or modified_date is alphabetical and
     * matches time order only if every writer uses one fixed-width format.
     */
    public String created_date;
    public String created_by;
    public String modified_date;
    public String modified_by;
    public String due_date_commitment,commitment,localphotourl;
    /**
     * isdeleted and moveflag start at 0 on a new record. Setting isdeleted does not remove
     * anything: the row stays in the table until delete() is called on it.
     */
    public int isdeleted,moveflag;

    /**
     * Sugar ORM calls this empty constructor through reflection when it turns rows into objects,
     * so it should stay public and take no parameters.
     */
    public tbl_pdsh_cnm() {
    }

    public int getMoveflag() {
        return moveflag;
    }

    public void setMoveflag(int moveflag) {
        this.moveflag = moveflag;
    }

    public String getLocalphotourl() {
        return localphotourl;
    }

    public void setLocalphotourl(String localphotourl) {
        this.localphotourl = localphotourl;
    }

    /**
     * Sugar ORM's listAll and find calls return rows whatever this value holds, so readers that
     * want to skip flagged records must filter on it themselves.
     */
    public int getIsdeleted() {
        return isdeleted;
    }

    public void setIsdeleted(int isdeleted) {
        this.isdeleted = isdeleted;
    }

    public String getPid() {
        return pid;
    }

    public void setPid(String pid) {
        this.pid = pid;
    }

    public String getCnm_status() {
        return cnm_status;
    }

    public void setCnm_status(String cnm_status) {
        this.cnm_status = cnm_status;
    }

    public String getCnm_date() {
        return cnm_date;
    }

    public void setCnm_date(String cnm_date) {
        this.cnm_date = cnm_date;
    }

    public String getDh_name() {
        return dh_name;
    }

    public void setDh_name(String dh_name) {
        this.dh_name = dh_name;
    }

    public String getDh_nrp() {
        return dh_nrp;
    }

    public void setDh_nrp(String dh_nrp) {
        this.dh_nrp = dh_nrp;
    }

    public String getDh_pos_id() {
        return dh_pos_id;
    }

    public void setDh_pos_id(String dh_pos_id) {
        this.dh_pos_id = dh_pos_id;
    }

    public String getDh_pos_title() {
        return dh_pos_title;
    }

    public void setDh_pos_title(String dh_pos_title) {
        this.dh_pos_title = dh_pos_title;
    }

    public String getDh_dstrct_code() {
        return dh_dstrct_code;
    }

    public void setDh_dstrct_code(String dh_dstrct_code) {
        this.dh_dstrct_code = dh_dstrct_code;
    }

    public String getDh_dept_code() {
        return dh_dept_code;
    }

    public void setDh_dept_code(String dh_dept_code) {
        this.dh_dept_code = dh_dept_code;
    }

    public String getSh_name() {
        return sh_name;
    }

    public void setSh_name(String sh_name) {
        this.sh_name = sh_name;
    }

    public String getSh_nrp() {
        return sh_nrp;
    }

    public void setSh_nrp(String sh_nrp) {
        this.sh_nrp = sh_nrp;
    }

    public String getSh_pos_id() {
        return sh_pos_id;
    }

    public void setSh_pos_id(String sh_pos_id) {
        this.sh_pos_id = sh_pos_id;
    }

    public String getSh_pos_title() {
        return sh_pos_title;
    }

    public void setSh_pos_title(String sh_pos_title) {
        this.sh_pos_title = sh_pos_title;
    }

    public String getSh_dstrct_code() {
        return sh_dstrct_code;
    }

    public void setSh_dstrct_code(String sh_dstrct_code) {
        this.sh_dstrct_code = sh_dstrct_code;
    }

    public String getSh_dept_code() {
        return sh_dept_code;
    }

    public void setSh_dept_code(String sh_dept_code) {
        this.sh_dept_code = sh_dept_code;
    }

    public String getTema_teknis() {
        return tema_teknis;
    }

    public void setTema_teknis(String tema_teknis) {
        this.tema_teknis = tema_teknis;
    }

    public String getTema_non_teknis() {
        return tema_non_teknis;
    }

    public void setTema_non_teknis(String tema_non_teknis) {
        this.tema_non_teknis = tema_non_teknis;
    }

    public String getTema_detail() {
        return tema_detail;
    }

    public void setTema_detail(String tema_detail) {
        this.tema_detail = tema_detail;
    }

    public String getSolution() {
        return solution;
    }

    public void setSolution(String solution) {
        this.solution = solution;
    }

    public String getOutcome() {
        return outcome;
    }

    public void setOutcome(String outcome) {
        this.outcome = outcome;
    }

    public String getId_period() {
        return id_period;
    }

    public void setId_period(String id_period) {
        this.id_period = id_period;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public String getPhotourl() {
        return photourl;
    }

    public void setPhotourl(String photourl) {
        this.photourl = photourl;
    }

    public String getCreated_date() {
        return created_date;
    }

    public void setCreated_date(String created_date) {
        this.created_date = created_date;
    }

    public String getCreated_by() {
        return created_by;
    }

    public void setCreated_by(String created_by) {
        this.created_by = created_by;
    }

    public String getModified_date() {
        return modified_date;
    }

    public void setModified_date(String modified_date) {
        this.modified_date = modified_date;
    }

    public String getModified_by() {
        return modified_by;
    }

    public void setModified_by(String modified_by) {
        this.modified_by = modified_by;
    }

    /**
     * due_date_commitment is text like the other dates, so comparing it with a real date means
     * parsing it in the caller.
     */
    public String getDue_date_commitment() {
        return due_date_commitment;
    }

    public void setDue_date_commitment(String due_date_commitment) {
        this.due_date_commitment = due_date_commitment;
    }

    public String getCommitment() {
        return commitment;
    }

    public void setCommitment(String commitment) {
        this.commitment = commitment;
    }
}
