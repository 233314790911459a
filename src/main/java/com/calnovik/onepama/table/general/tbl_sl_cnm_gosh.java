/*
 * Persists one record per Sugar ORM row. It holds two parallel sets of person details (the gosh_
 * and gl_ groups), free-text topic, outcome, solution and commitment fields, photo references,
 * audit stamps and three integer flags. Callers fill the fields through setters or directly, since
 * they are public. The inherited save() then writes every field as a column of the mapped SQLite
 * table.
 */
package com.calnovik.onepama.table.general;

import com.orm.SugarRecord;

public class tbl_sl_cnm_gosh extends SugarRecord {

    /**
     * pid is an ordinary column without a uniqueness constraint. The primary key is the id
     * inherited from SugarRecord.
     */
    public String pid;
    public String id_period;
    /**
     * Every date here is a String stored as text, so nothing checks its format. SQL ordering on
     * these columns compares characters, which matches time order only when every value uses the
     * same year-first layout.
     */
    public String cnm_date;
    /**
     * The six gosh_ fields and the six gl_ fields mirror each other one to one. Setting one group
     * never changes the other.
     */
    public String gosh_nrp;
    public String gosh_name;
    public String gosh_pos_id;
    public String gosh_pos_title;
    public String gosh_dept_code;
    public String gosh_dstrct_code;
    public String gl_nrp;
    public String gl_name;
    public String gl_pos_id;
    public String gl_pos_title;
    public String gl_dept_code;
    public String gl_dstrct_code;
    /**
     * The two topic fields are independent columns, and either, both or neither may be filled.
     */
    public String tema_teknis;
    public String tema_non_teknis;
    public String outcome;
    public String solution;
    public String commitment;
    /**
     * due_date_commitment is not compared with cnm_date anywhere in this class, so a due date
     * earlier than the record date is stored as given.
     */
    public String due_date_commitment;
    /**
     * cnm_status is a String and is separate from the int status field below. Updating one leaves
     * the other untouched.
     */
    public String cnm_status;
    /**
     * photourl and localphotourl are two unrelated columns, and setting one neither fills nor
     * clears the other.
     */
    public String photourl;
    public String localphotourl;
    /**
     * The created_ and modified_ stamps are plain values supplied by the caller. No setter here
     * updates them automatically.
     */
    public String created_date;
    public String created_by;
    public String modified_date;
    public String modified_by;
    /**
     * The three int flags start at 0 on a new object until something sets them.
     */
    public int status;
    /**
     * isdeleted is only a stored value. Setting it leaves the row in the table, and removing the
     * row takes the inherited delete().
     */
    public int isdeleted;
    public int moveflag;

    /**
     * Each getter returns the field as last set or loaded. A String never set gives null.
     */
    public String getCnm_date() {
        return cnm_date;
    }

    public String getCnm_status() {
        return cnm_status;
    }

    public String getCommitment() {
        return commitment;
    }

    public String getCreated_by() {
        return created_by;
    }

    public String getCreated_date() {
        return created_date;
    }

    public String getDue_date_commitment() {
        return due_date_commitment;
    }

    public String getGl_dept_code() {
        return gl_dept_code;
    }

    public String getGl_dstrct_code() {
        return gl_dstrct_code;
    }

    public String getGl_name() {
        return gl_name;
    }

    public String getGl_nrp() {
        return gl_nrp;
    }

    public String getGl_pos_id() {
        return gl_pos_id;
    }

    public String getGl_pos_title() {
        return gl_pos_title;
    }

    public String getGosh_dept_code() {
        return gosh_dept_code;
    }

    public String getGosh_dstrct_code() {
        return gosh_dstrct_code;
    }

    public String getGosh_name() {
        return gosh_name;
    }

    public String getGosh_nrp() {
        return gosh_nrp;
    }

    public String getGosh_pos_id() {
        return gosh_pos_id;
    }

    public String getGosh_pos_title() {
        return gosh_pos_title;
    }

    public String getId_period() {
        return id_period;
    }

    /**
     * Returns the stored flag without interpreting it, so any int the caller set comes back
     * unchanged.
     */
    public int getIsdeleted() {
        return isdeleted;
    }

    public String getLocalphotourl() {
        return localphotourl;
    }

    public String getModified_by() {
        return modified_by;
    }

    public String getModified_date() {
        return modified_date;
    }

    public int getMoveflag() {
        return moveflag;
    }

    public String getOutcome() {
        return outcome;
    }

    public String getPhotourl() {
        return photourl;
    }

    public String getPid() {
        return pid;
    }

    public String getSolution() {
        return solution;
    }

    public int getStatus() {
        return status;
    }

    public String getTema_non_teknis() {
        return tema_non_teknis;
    }

    public String getTema_teknis() {
        return tema_teknis;
    }

    /**
     * Setters change only the in-memory object, and the new value reaches the table only after
     * save().
     */
    public void setCnm_date(String cnm_date) {
        this.cnm_date = cnm_date;
    }

    /**
     * Any String is accepted, including null or empty, because no list of allowed statuses is
     * checked.
     */
    public void setCnm_status(String cnm_status) {
        this.cnm_status = cnm_status;
    }

    public void setCommitment(String commitment) {
        this.commitment = commitment;
    }

    public void setCreated_by(String created_by) {
        this.created_by = created_by;
    }

    public void setCreated_date(String created_date) {
        this.created_date = created_date;
    }

    public void setDue_date_commitment(String due_date_commitment) {
        this.due_date_commitment = due_date_commitment;
    }

    public void setGl_dept_code(String gl_dept_code) {
        this.gl_dept_code = gl_dept_code;
    }

    public void setGl_dstrct_code(String gl_dstrct_code) {
        this.gl_dstrct_code = gl_dstrct_code;
    }

    public void setGl_name(String gl_name) {
        this.gl_name = gl_name;
    }

    public void setGl_nrp(String gl_nrp) {
        this.gl_nrp = gl_nrp;
    }

    public void setGl_pos_id(String gl_pos_id) {
        this.gl_pos_id = gl_pos_id;
    }

    public void setGl_pos_title(String gl_pos_title) {
        this.gl_pos_title = gl_pos_title;
    }

    public void setGosh_dept_code(String gosh_dept_code) {
        this.gosh_dept_code = gosh_dept_code;
    }

    public void setGosh_dstrct_code(String gosh_dstrct_code) {
        this.gosh_dstrct_code = gosh_dstrct_code;
    }

    public void setGosh_name(String gosh_name) {
        this.gosh_name = gosh_name;
    }

    public void setGosh_nrp(String gosh_nrp) {
        this.gosh_nrp = gosh_nrp;
    }

    public void setGosh_pos_id(String gosh_pos_id) {
        this.gosh_pos_id = gosh_pos_id;
    }

    public void setGosh_pos_title(String gosh_pos_title) {
        this.gosh_pos_title = gosh_pos_title;
    }

    public void setId_period(String id_period) {
        this.id_period = id_period;
    }

    /**
     * Any int is stored here, not just 0 or 1.
     */
    public void setIsdeleted(int isdeleted) {
        this.isdeleted = isdeleted;
    }

    public void setLocalphotourl(String localphotourl) {
        this.localphotourl = localphotourl;
    }

    public void setModified_by(String modified_by) {
        this.modified_by = modified_by;
    }

    public void setModified_date(String modified_date) {
        this.modified_date = modified_date;
    }

    /**
     * Like isdeleted, this takes any int without validation.
     */
    public void setMoveflag(int moveflag) {
        this.moveflag = moveflag;
    }

    public void setOutcome(String outcome) {
        this.outcome = outcome;
    }

    public void setPhotourl(String photourl) {
        this.photourl = photourl;
    }

    public void setPid(String pid) {
        this.pid = pid;
    }

    public void setSolution(String solution) {
        this.solution = solution;
    }

    /**
     * Independent of cnm_status, so calling this does not keep the two status fields in agreement.
     */
    public void setStatus(int status) {
        this.status = status;
    }

    public void setTema_non_teknis(String tema_non_teknis) {
        this.tema_non_teknis = tema_non_teknis;
    }

    public void setTema_teknis(String tema_teknis) {
        this.tema_teknis = tema_teknis;
    }
}
