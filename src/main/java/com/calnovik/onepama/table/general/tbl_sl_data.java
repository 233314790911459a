/*
 * Stores one inspection record per Sugar ORM row. The record combines the inspected person's
 * organisational details, dates and audit stamps, a single double score, fifteen desc/value String
 * pairs in three numbered groups (four d, five p, six ca), free-text remarks and recommendation,
 * copied section-head and position details, photo references and three integer flags. The class
 * does no computation. SugarRecord writes each public field as a column when save() runs, and the
 * accessors read or replace single values.
 */
package com.calnovik.onepama.table.general;

import com.orm.SugarRecord;

public class tbl_sl_data extends SugarRecord {

    public String pid;
    public String id_period;
    public String nrp;
    public String name;
    public String dept_code;
    public String dept_desc;
    public String dstrct_code;
    public String div_code;
    public String div_desc;
    public String position_id;
    public String pos_title;
    /**
     * Dates are plain Strings with no enforced format. Text ordering in queries follows time order
     * only if every value is written year-first in one layout.
     */
    public String inspection_date;
    public String created_date;
    public String created_by;
    public String modified_date;
    public String modified_by;
    /**
     * The only numeric score here. It is not derived from the desc/value pairs below, so the
     * caller must keep the two consistent.
     */
    public double inspection_value;
    /**
     * Each _desc field pairs with the _value field of the same number. Both are Strings, so values
     * are not restricted to numbers, and a pair can be half filled.
     */
    public String d01_desc;
    public String d01_value;
    public String d02_desc;
    public String d02_value;
    public String d03_desc;
    public String d03_value;
    public String d04_desc;
    public String d04_value;
    /**
     * The p group has five pairs, one more than the d group above, and each pair is set
     * independently.
     */
    public String p01_desc;
    public String p01_value;
    public String p02_desc;
    public String p02_value;
    public String p03_desc;
    public String p03_value;
    public String p04_desc;
    public String p04_value;
    public String p05_desc;
    public String p05_value;
    /**
     * The ca group has six pairs. Adding a seventh means a new field plus its accessors, and a new
     * column in the mapped table.
     */
    public String ca01_desc;
    public String ca01_value;
    public String ca02_desc;
    public String ca02_value;
    public String ca03_desc;
    public String ca03_value;
    public String ca04_desc;
    public String ca04_value;
    public String ca05_desc;
    public String ca05_value;
    public String ca06_desc;
    public String ca06_value;
    /**
     * Free-text columns with no length limit in this class.
     */
    public String remarks;
    public String safety_recommendation;
    /**
     * These hold copies of the section head's NRP and name. Nothing here links them to another
     * table, so later changes elsewhere are not reflected.
     */
    public String sect_head_nrp;
    public String sect_head_name;
    /**
     * The position description and pid are stored side by side, and neither is looked up from the
     * other.
     */
    public String position_desc_flor;
    public String position_pid_flor;
    /**
     * Two separate photo columns, where setting one neither fills nor clears the other.
     */
    public String photourl;
    public String localphotourl;
    /**
     * The three int flags start at 0 on a new object until set.
     */
    public int moveflag;
    public int status;
    /**
     * issubmitted is stored as given. No setter here locks the other fields once it is set.
     */
    public int issubmitted;

    /**
     * Getters return fields exactly as set or loaded. An unset String yields null.
     */
    public String getCa01_desc() {
        return ca01_desc;
    }

    public String getCa01_value() {
        return ca01_value;
    }

    public String getCa02_desc() {
        return ca02_desc;
    }

    public String getCa02_value() {
        return ca02_value;
    }

    public String getCa03_desc() {
        return ca03_desc;
    }

    public String getCa03_value() {
        return ca03_value;
    }

    public String getCa04_desc() {
        return ca04_desc;
    }

    public String getCa04_value() {
        return ca04_value;
    }

    public String getCa05_desc() {
        return ca05_desc;
    }

    public String getCa05_value() {
        return ca05_value;
    }

    public String getCa06_desc() {
        return ca06_desc;
    }

    public String getCa06_value() {
        return ca06_value;
    }

    public String getCreated_by() {
        return created_by;
    }

    public String getCreated_date() {
        return created_date;
    }

    public String getD01_desc() {
        return d01_desc;
    }

    public String getD01_value() {
        return d01_value;
    }

    public String getD02_desc() {
        return d02_desc;
    }

    public String getD02_value() {
        return d02_value;
    }

    public String getD03_desc() {
        return d03_desc;
    }

    public String getD03_value() {
        return d03_value;
    }

    public String getD04_desc() {
        return d04_desc;
    }

    public String getD04_value() {
        return d04_value;
    }

    public String getDept_code() {
        return dept_code;
    }

    public String getDept_desc() {
        return dept_desc;
    }

    public String getDiv_code() {
        return div_code;
    }

    public String getDiv_desc() {
        return div_desc;
    }

    public String getDstrct_code() {
        return dstrct_code;
    }

    public String getId_period() {
        return id_period;
    }

    public String getInspection_date() {
        return inspection_date;
    }

    /**
     * Returns 0.0 for an object whose score was never set, since the field is a primitive double.
     */
    public double getInspection_value() {
        return inspection_value;
    }

    /**
     * Returns whatever int was stored, with no mapping to a fixed set of states.
     */
    public int getIssubmitted() {
        return issubmitted;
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

    public String getName() {
        return name;
    }

    public String getNrp() {
        return nrp;
    }

    public String getP01_desc() {
        return p01_desc;
    }

    public String getP01_value() {
        return p01_value;
    }

    public String getP02_desc() {
        return p02_desc;
    }

    public String getP02_value() {
        return p02_value;
    }

    public String getP03_desc() {
        return p03_desc;
    }

    public String getP03_value() {
        return p03_value;
    }

    public String getP04_desc() {
        return p04_desc;
    }

    public String getP04_value() {
        return p04_value;
    }

    public String getP05_desc() {
        return p05_desc;
    }

    public String getP05_value() {
        return p05_value;
    }

    public String getPhotourl() {
        return photourl;
    }

    public String getPid() {
        return pid;
    }

    public String getPos_title() {
        return pos_title;
    }

    public String getPosition_desc_flor() {
        return position_desc_flor;
    }

    public String getPosition_id() {
        return position_id;
    }

    public String getPosition_pid_flor() {
        return position_pid_flor;
    }

    public String getRemarks() {
        return remarks;
    }

    public String getSafety_recommendation() {
        return safety_recommendation;
    }

    public String getSect_head_name() {
        return sect_head_name;
    }

    public String getSect_head_nrp() {
        return sect_head_nrp;
    }

    public int getStatus() {
        return status;
    }

    /**
     * Setters change only the in-memory object, and the table is updated only when save() is
     * called.
     */
    public void setCa01_desc(String ca01_desc) {
        this.ca01_desc = ca01_desc;
    }

    public void setCa01_value(String ca01_value) {
        this.ca01_value = ca01_value;
    }

    public void setCa02_desc(String ca02_desc) {
        this.ca02_desc = ca02_desc;
    }

    public void setCa02_value(String ca02_value) {
        this.ca02_value = ca02_value;
    }

    public void setCa03_desc(String ca03_desc) {
        this.ca03_desc = ca03_desc;
    }

    public void setCa03_value(String ca03_value) {
        this.ca03_value = ca03_value;
    }

    public void setCa04_desc(String ca04_desc) {
        this.ca04_desc = ca04_desc;
    }

    public void setCa04_value(String ca04_value) {
        this.ca04_value = ca04_value;
    }

    public void setCa05_desc(String ca05_desc) {
        this.ca05_desc = ca05_desc;
    }

    public void setCa05_value(String ca05_value) {
        this.ca05_value = ca05_value;
    }

    public void setCa06_desc(String ca06_desc) {
        this.ca06_desc = ca06_desc;
    }

    public void setCa06_value(String ca06_value) {
        this.ca06_value = ca06_value;
    }

    public void setCreated_by(String created_by) {
        this.created_by = created_by;
    }

    public void setCreated_date(String created_date) {
        this.created_date = created_date;
    }

    public void setD01_desc(String d01_desc) {
        this.d01_desc = d01_desc;
    }

    public void setD01_value(String d01_value) {
        this.d01_value = d01_value;
    }

    public void setD02_desc(String d02_desc) {
        this.d02_desc = d02_desc;
    }

    public void setD02_value(String d02_value) {
        this.d02_value = d02_value;
    }

    public void setD03_desc(String d03_desc) {
        this.d03_desc = d03_desc;
    }

    public void setD03_value(String d03_value) {
        this.d03_value = d03_value;
    }

    public void setD04_desc(String d04_desc) {
        this.d04_desc = d04_desc;
    }

    public void setD04_value(String d04_value) {
        this.d04_value = d04_value;
    }

    /**
     * The department code and its description are set separately and never checked against each
     * other.
     */
    public void setDept_code(String dept_code) {
        this.dept_code = dept_code;
    }

    public void setDept_desc(String dept_desc) {
        this.dept_desc = dept_desc;
    }

    /**
     * As with department, the division code and description can disagree without any error.
     */
    public void setDiv_code(String div_code) {
        this.div_code = div_code;
    }

    public void setDiv_desc(String div_desc) {
        this.div_desc = div_desc;
    }

    public void setDstrct_code(String dstrct_code) {
        this.dstrct_code = dstrct_code;
    }

    public void setId_period(String id_period) {
        this.id_period = id_period;
    }

    /**
     * Any String is accepted, including one that is not a date at all.
     */
    public void setInspection_date(String inspection_date) {
        this.inspection_date = inspection_date;
    }

    /**
     * Accepts any double, including negative or NaN, because no bounds are applied.
     */
    public void setInspection_value(double inspection_value) {
        this.inspection_value = inspection_value;
    }

    /**
     * Any int is stored, not only 0 or 1.
     */
    public void setIssubmitted(int issubmitted) {
        this.issubmitted = issubmitted;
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

    public void setMoveflag(int moveflag) {
        this.moveflag = moveflag;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setNrp(String nrp) {
        this.nrp = nrp;
    }

    public void setP01_desc(String p01_desc) {
        this.p01_desc = p01_desc;
    }

    public void setP01_value(String p01_value) {
        this.p01_value = p01_value;
    }

    public void setP02_desc(String p02_desc) {
        this.p02_desc = p02_desc;
    }

    public void setP02_value(String p02_value) {
        this.p02_value = p02_value;
    }

    public void setP03_desc(String p03_desc) {
        this.p03_desc = p03_desc;
    }

    public void setP03_value(String p03_value) {
        this.p03_value = p03_value;
    }

    public void setP04_desc(String p04_desc) {
        this.p04_desc = p04_desc;
    }

    public void setP04_value(String p04_value) {
        this.p04_value = p04_value;
    }

    public void setP05_desc(String p05_desc) {
        this.p05_desc = p05_desc;
    }

    public void setP05_value(String p05_value) {
        this.p05_value = p05_value;
    }

    public void setPhotourl(String photourl) {
        this.photourl = photourl;
    }

    public void setPid(String pid) {
        this.pid = pid;
    }

    public void setPos_title(String pos_title) {
        this.pos_title = pos_title;
    }

    public void setPosition_desc_flor(String position_desc_flor) {
        this.position_desc_flor = position_desc_flor;
    }

    /**
     * The position id is stored separately from pos_title and the _flor position fields, with no
     * lookup between them.
     */
    public void setPosition_id(String position_id) {
        this.position_id = position_id;
    }

    public void setPosition_pid_flor(String position_pid_flor) {
        this.position_pid_flor = position_pid_flor;
    }

    public void setRemarks(String remarks) {
        this.remarks = remarks;
    }

    public void setSafety_recommendation(String safety_recommendation) {
        this.safety_recommendation = safety_recommendation;
    }

    public void setSect_head_name(String sect_head_name) {
        this.sect_head_name = sect_head_name;
    }

    /**
     * Does not update sect_head_name, so both setters must be called to keep the pair matched.
     */
    public void setSect_head_nrp(String sect_head_nrp) {
        this.sect_head_nrp = sect_head_nrp;
    }

    /**
     * Takes any int and is unrelated to issubmitted and moveflag.
     */
    public void setStatus(int status) {
        this.status = status;
    }
}
