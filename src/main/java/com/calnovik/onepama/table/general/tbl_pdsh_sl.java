/*
 * Keeps one record as a Sugar ORM entity. It holds audit fields, code and description fields for
 * an sh_ person, and text entries in three groups (d01 to d07, ca01 to ca03, p01 to p04), each
 * item with its own _kodebahaya and _desc fields. It also holds double scores per group and
 * overall, two photo locations and several integer flags. Every accessor copies one public field
 * in or out with no checks, so no score, flag or result is derived here. Changes stay in memory
 * until save() is called, and a new instance starts with null strings, 0 ints and 0.0 doubles.
 */
package com.calnovik.onepama.table.general;

import com.orm.SugarRecord;

public class tbl_pdsh_sl extends SugarRecord {

    /**
     * A text key kept apart from the id that Sugar ORM manages; nothing here generates it or keeps
     * it unique.
     */
    public String pid;
    /**
     * Audit dates are Strings, so their format is whatever the caller writes and any ordering by
     * them is textual. The setters never fill the created or modified pairs automatically.
     */
    public String created_date;
    public String created_by;
    public String modified_date;
    public String modified_by;
    public String dstrct_code;
    /**
     * Integer flags whose values this class does not interpret. Both start at 0, so a record that
     * was never flagged looks the same as one explicitly set to 0.
     */
    public int status;
    public int moveflag;
    /**
     * The period identifier is kept as text, with no format or range check.
     */
    public String id_period;
    /**
     * The sh_ fields pair codes with descriptions for person, position, department and division.
     * Setting a code does not update its matching description.
     */
    public String sh_nrp;
    public String sh_name;
    public String sh_position_id;
    public String sh_pos_title;
    public String sh_dept_code;
    public String sh_dept_desc;
    public String sh_div_code;
    public String sh_div_desc;
    /**
     * Seven d entries stored as Strings, unlike the int entries of tbl_pdsh_ojc. Callers compare
     * or parse them as text, and null means the entry was never set.
     */
    public String d01_value;
    public String d02_value;
    public String d03_value;
    public String d04_value;
    public String d05_value;
    public String d06_value;
    public String d07_value;
    /**
     * Three ca entries, also text.
     */
    public String ca01_value;
    public String ca02_value;
    public String ca03_value;
    /**
     * Four p entries, also text.
     */
    public String p01_value;
    public String p02_value;
    public String p03_value;
    public String p04_value;
    /**
     * Group scores and the overall value are independent doubles. For example, setting ca01_value
     * does not change nilai_ca, which stays 0.0 until it is assigned.
     */
    public double nilai_ca;
    public double nilai_do;
    public double nilai_plan;
    public double inspection_value;
    /**
     * Stored as text like the audit dates and kept independent of created_date.
     */
    public String inspection_date;
    /**
     * A second nrp and name pair, stored separately from the sh_ fields and not checked against
     * them.
     */
    public String dh_nrp;
    public String dh_name;
    /**
     * One free-text remark for the whole record, separate from the per-item _desc fields.
     */
    public String remarks;
    /**
     * Two separate photo locations. Setting one leaves the other unchanged, so callers must keep
     * photourl and localphotourl in step themselves.
     */
    public String photourl;
    public String localphotourl;
    /**
     * An integer flag that is 0 on a new instance; any int is accepted.
     */
    public int issubmitted;
    /**
     * Result text written directly by callers; it is not derived from the scores or entries.
     */
    public String sl_result;

    /**
     * Each d item has a _kodebahaya and _desc pair beside its _value field. The three are
     * independent Strings, so clearing d01_value leaves d01_kodebahaya and d01_desc as they were.
     */
    public String d01_kodebahaya;
    public String d01_desc;
    public String d02_kodebahaya;
    public String d02_desc;
    public String d03_kodebahaya ;
    public String d03_desc;
    public String d04_kodebahaya;
    public String d04_desc;
    public String d05_kodebahaya;
    public String d05_desc;
    public String d06_kodebahaya ;
    public String d06_desc;
    public String d07_kodebahaya;
    public String d07_desc;

    /**
     * The same pair layout for the three ca items.
     */
    public String ca01_kodebahaya;
    public String ca01_desc;
    public String ca02_kodebahaya ;
    public String ca02_desc;
    public String ca03_kodebahaya;
    public String ca03_desc;


    /**
     * The same pair layout for the four p items, matching p01_value to p04_value.
     */
    public String p01_kodebahaya;
    public String p01_desc;
    public String p02_kodebahaya ;
    public String p02_desc;
    public String p03_kodebahaya;
    public String p03_desc;
    public String p04_kodebahaya;
    public String p04_desc;

    /**
     * The accessors below mirror the fields one to one. Each setter overwrites its field and
     * returns nothing, so calls cannot be chained.
     */
    public String getPid() {
        return pid;
    }

    public void setPid(String pid) {
        this.pid = pid;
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

    public String getDstrct_code() {
        return dstrct_code;
    }

    public void setDstrct_code(String dstrct_code) {
        this.dstrct_code = dstrct_code;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public int getMoveflag() {
        return moveflag;
    }

    public void setMoveflag(int moveflag) {
        this.moveflag = moveflag;
    }

    public String getId_period() {
        return id_period;
    }

    public void setId_period(String id_period) {
        this.id_period = id_period;
    }

    public String getSh_nrp() {
        return sh_nrp;
    }

    public void setSh_nrp(String sh_nrp) {
        this.sh_nrp = sh_nrp;
    }

    public String getSh_name() {
        return sh_name;
    }

    public void setSh_name(String sh_name) {
        this.sh_name = sh_name;
    }

    public String getSh_position_id() {
        return sh_position_id;
    }

    public void setSh_position_id(String sh_position_id) {
        this.sh_position_id = sh_position_id;
    }

    public String getSh_pos_title() {
        return sh_pos_title;
    }

    public void setSh_pos_title(String sh_pos_title) {
        this.sh_pos_title = sh_pos_title;
    }

    public String getSh_dept_code() {
        return sh_dept_code;
    }

    public void setSh_dept_code(String sh_dept_code) {
        this.sh_dept_code = sh_dept_code;
    }

    public String getSh_dept_desc() {
        return sh_dept_desc;
    }

    public void setSh_dept_desc(String sh_dept_desc) {
        this.sh_dept_desc = sh_dept_desc;
    }

    public String getSh_div_code() {
        return sh_div_code;
    }

    public void setSh_div_code(String sh_div_code) {
        this.sh_div_code = sh_div_code;
    }

    public String getSh_div_desc() {
        return sh_div_desc;
    }

    public void setSh_div_desc(String sh_div_desc) {
        this.sh_div_desc = sh_div_desc;
    }

    /**
     * The value accessors take and return Strings as stored. A number must be formatted by the
     * caller before setD01_value and parsed after getD01_value.
     */
    public String getD01_value() {
        return d01_value;
    }

    public void setD01_value(String d01_value) {
        this.d01_value = d01_value;
    }

    public String getD02_value() {
        return d02_value;
    }

    public void setD02_value(String d02_value) {
        this.d02_value = d02_value;
    }

    public String getD03_value() {
        return d03_value;
    }

    public void setD03_value(String d03_value) {
        this.d03_value = d03_value;
    }

    public String getD04_value() {
        return d04_value;
    }

    public void setD04_value(String d04_value) {
        this.d04_value = d04_value;
    }

    public String getD05_value() {
        return d05_value;
    }

    public void setD05_value(String d05_value) {
        this.d05_value = d05_value;
    }

    public String getD06_value() {
        return d06_value;
    }

    public void setD06_value(String d06_value) {
        this.d06_value = d06_value;
    }

    public String getD07_value() {
        return d07_value;
    }

    public void setD07_value(String d07_value) {
        this.d07_value = d07_value;
    }

    public String getCa01_value() {
        return ca01_value;
    }

    public void setCa01_value(String ca01_value) {
        this.ca01_value = ca01_value;
    }

    public String getCa02_value() {
        return ca02_value;
    }

    public void setCa02_value(String ca02_value) {
        this.ca02_value = ca02_value;
    }

    public String getCa03_value() {
        return ca03_value;
    }

    public void setCa03_value(String ca03_value) {
        this.ca03_value = ca03_value;
    }

    public String getP01_value() {
        return p01_value;
    }

    public void setP01_value(String p01_value) {
        this.p01_value = p01_value;
    }

    public String getP02_value() {
        return p02_value;
    }

    public void setP02_value(String p02_value) {
        this.p02_value = p02_value;
    }

    public String getP03_value() {
        return p03_value;
    }

    public void setP03_value(String p03_value) {
        this.p03_value = p03_value;
    }

    public String getP04_value() {
        return p04_value;
    }

    public void setP04_value(String p04_value) {
        this.p04_value = p04_value;
    }

    /**
     * Score getters return 0.0 when never set, which cannot be told apart from a real zero score.
     */
    public double getNilai_ca() {
        return nilai_ca;
    }

    public void setNilai_ca(double nilai_ca) {
        this.nilai_ca = nilai_ca;
    }

    public double getNilai_do() {
        return nilai_do;
    }

    public void setNilai_do(double nilai_do) {
        this.nilai_do = nilai_do;
    }

    public double getNilai_plan() {
        return nilai_plan;
    }

    public void setNilai_plan(double nilai_plan) {
        this.nilai_plan = nilai_plan;
    }

    public double getInspection_value() {
        return inspection_value;
    }

    public void setInspection_value(double inspection_value) {
        this.inspection_value = inspection_value;
    }

    public String getInspection_date() {
        return inspection_date;
    }

    public void setInspection_date(String inspection_date) {
        this.inspection_date = inspection_date;
    }

    public String getDh_nrp() {
        return dh_nrp;
    }

    public void setDh_nrp(String dh_nrp) {
        this.dh_nrp = dh_nrp;
    }

    public String getDh_name() {
        return dh_name;
    }

    public void setDh_name(String dh_name) {
        this.dh_name = dh_name;
    }

    public String getRemarks() {
        return remarks;
    }

    public void setRemarks(String remarks) {
        this.remarks = remarks;
    }

    /**
     * The photo getters return null until set, and no check is made that the path or address
     * exists.
     */
    public String getPhotourl() {
        return photourl;
    }

    public void setPhotourl(String photourl) {
        this.photourl = photourl;
    }

    public String getLocalphotourl() {
        return localphotourl;
    }

    public void setLocalphotourl(String localphotourl) {
        this.localphotourl = localphotourl;
    }

    /**
     * Returns the raw int; no boolean view is provided, so callers decide which values count as
     * submitted.
     */
    public int getIssubmitted() {
        return issubmitted;
    }

    public void setIssubmitted(int issubmitted) {
        this.issubmitted = issubmitted;
    }

    /**
     * From here down, each _kodebahaya and _desc accessor touches one field only, so updating an
     * item's code does not refresh its description.
     */
    public String getD01_kodebahaya() {
        return d01_kodebahaya;
    }

    public void setD01_kodebahaya(String d01_kodebahaya) {
        this.d01_kodebahaya = d01_kodebahaya;
    }

    public String getD01_desc() {
        return d01_desc;
    }

    public void setD01_desc(String d01_desc) {
        this.d01_desc = d01_desc;
    }

    public String getD02_kodebahaya() {
        return d02_kodebahaya;
    }

    public void setD02_kodebahaya(String d02_kodebahaya) {
        this.d02_kodebahaya = d02_kodebahaya;
    }

    public String getD02_desc() {
        return d02_desc;
    }

    public void setD02_desc(String d02_desc) {
        this.d02_desc = d02_desc;
    }

    public String getD03_kodebahaya() {
        return d03_kodebahaya;
    }

    public void setD03_kodebahaya(String d03_kodebahaya) {
        this.d03_kodebahaya = d03_kodebahaya;
    }

    public String getD03_desc() {
        return d03_desc;
    }

    public void setD03_desc(String d03_desc) {
        this.d03_desc = d03_desc;
    }

    public String getD04_kodebahaya() {
        return d04_kodebahaya;
    }

    public void setD04_kodebahaya(String d04_kodebahaya) {
        this.d04_kodebahaya = d04_kodebahaya;
    }

    public String getD04_desc() {
        return d04_desc;
    }

    public void setD04_desc(String d04_desc) {
        this.d04_desc = d04_desc;
    }

    public String getD05_kodebahaya() {
        return d05_kodebahaya;
    }

    public void setD05_kodebahaya(String d05_kodebahaya) {
        this.d05_kodebahaya = d05_kodebahaya;
    }

    public String getD05_desc() {
        return d05_desc;
    }

    public void setD05_desc(String d05_desc) {
        this.d05_desc = d05_desc;
    }

    public String getD06_kodebahaya() {
        return d06_kodebahaya;
    }

    public void setD06_kodebahaya(String d06_kodebahaya) {
        this.d06_kodebahaya = d06_kodebahaya;
    }

    public String getD06_desc() {
        return d06_desc;
    }

    public void setD06_desc(String d06_desc) {
        this.d06_desc = d06_desc;
    }

    public String getD07_kodebahaya() {
        return d07_kodebahaya;
    }

    public void setD07_kodebahaya(String d07_kodebahaya) {
        this.d07_kodebahaya = d07_kodebahaya;
    }

    public String getD07_desc() {
        return d07_desc;
    }

    public void setD07_desc(String d07_desc) {
        this.d07_desc = d07_desc;
    }

    /**
     * The ca pairs follow the same rule as the d pairs, one field per call.
     */
    public String getCa01_kodebahaya() {
        return ca01_kodebahaya;
    }

    public void setCa01_kodebahaya(String ca01_kodebahaya) {
        this.ca01_kodebahaya = ca01_kodebahaya;
    }

    public String getCa01_desc() {
        return ca01_desc;
    }

    public void setCa01_desc(String ca01_desc) {
        this.ca01_desc = ca01_desc;
    }

    public String getCa02_kodebahaya() {
        return ca02_kodebahaya;
    }

    public void setCa02_kodebahaya(String ca02_kodebahaya) {
        this.ca02_kodebahaya = ca02_kodebahaya;
    }

    public String getCa02_desc() {
        return ca02_desc;
    }

    public void setCa02_desc(String ca02_desc) {
        this.ca02_desc = ca02_desc;
    }

    public String getCa03_kodebahaya() {
        return ca03_kodebahaya;
    }

    public void setCa03_kodebahaya(String ca03_kodebahaya) {
        this.ca03_kodebahaya = ca03_kodebahaya;
    }

    public String getCa03_desc() {
        return ca03_desc;
    }

    public void setCa03_desc(String ca03_desc) {
        this.ca03_desc = ca03_desc;
    }

    /**
     * The p pairs work likewise for p01 to p04.
     */
    public String getP01_kodebahaya() {
        return p01_kodebahaya;
    }

    public void setP01_kodebahaya(String p01_kodebahaya) {
        this.p01_kodebahaya = p01_kodebahaya;
    }

    public String getP01_desc() {
        return p01_desc;
    }

    public void setP01_desc(String p01_desc) {
        this.p01_desc = p01_desc;
    }

    public String getP02_kodebahaya() {
        return p02_kodebahaya;
    }

    public void setP02_kodebahaya(String p02_kodebahaya) {
        this.p02_kodebahaya = p02_kodebahaya;
    }

    public String getP02_desc() {
        return p02_desc;
    }

    public void setP02_desc(String p02_desc) {
        this.p02_desc = p02_desc;
    }

    public String getP03_kodebahaya() {
        return p03_kodebahaya;
    }

    public void setP03_kodebahaya(String p03_kodebahaya) {
        this.p03_kodebahaya = p03_kodebahaya;
    }

    public String getP03_desc() {
        return p03_desc;
    }

    public void setP03_desc(String p03_desc) {
        this.p03_desc = p03_desc;
    }

    public String getP04_kodebahaya() {
        return p04_kodebahaya;
    }

    public void setP04_kodebahaya(String p04_kodebahaya) {
        this.p04_kodebahaya = p04_kodebahaya;
    }

    public String getP04_desc() {
        return p04_desc;
    }

    public void setP04_desc(String p04_desc) {
        this.p04_desc = p04_desc;
    }

    /**
     * Returns sl_result exactly as last written, which is null on a new instance.
     */
    public String getSl_result() {
        return sl_result;
    }

    /**
     * Like every setter here, this changes only the object; the database row keeps the old result
     * until save() runs.
     */
    public void setSl_result(String sl_result) {
        this.sl_result = sl_result;
    }
}
