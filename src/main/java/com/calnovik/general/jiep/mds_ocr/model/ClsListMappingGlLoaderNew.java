/*
 * One mapping row as a flat serializable record: a glmapping_pid key, a dstrct_code, name and nrp
 * pairs for gl_disposal, gl_fleet and sh_fleet, a time window and trans_date, a shift and a
 * cn_loader. It also has an int status, audit fields and an is_deleted flag. ClsResponseGlLoader
 * returns a list of these in its data field. Every accessor reads or assigns one field with no
 * parsing, so times and dates travel as the strings they arrive in.
 */
package com.calnovik.general.jiep.mds_ocr.model;

import java.io.Serializable;

/**
 * No serialVersionUID is declared, so Java derives one from the class shape; adding, removing or
 * retyping a field changes it, and bytes written before the change will then fail to read. All
 * fields are strings or primitives, so the whole object serializes without extra handling.
 */
public class ClsListMappingGlLoaderNew implements Serializable {
    public String glmapping_pid;
    public String dstrct_code;
    public String gl_disposal_name;
    public String gl_disposal_nrp;
    public String gl_fleet_name;
    public String gl_fleet_nrp;
    public String sh_fleet_nrp;
    public String sh_fleet_name;
    /**
     * Starttime, endtime and trans_date are plain strings; nothing here checks their format or
     * that starttime comes before endtime.
     */
    public String starttime;
    public String endtime;
    public String trans_date;
    public String shift;
    public String cn_loader;
    /**
     * Reads 0 when never set; this class assigns no meaning to any value.
     */
    public int status;
    public String created_by;
    public String created_date;
    public String modified_by;
    public String modified_date;
    /**
     * Starts false; isIs_deleted is its getter, built by applying the is-prefix rule to a field
     * already named is_deleted.
     */
    public boolean is_deleted;

    public String getCn_loader() {
        return cn_loader;
    }

    public String getCreated_by() {
        return created_by;
    }

    public String getCreated_date() {
        return created_date;
    }

    public String getDstrct_code() {
        return dstrct_code;
    }

    public String getEndtime() {
        return endtime;
    }

    public String getGl_disposal_name() {
        return gl_disposal_name;
    }

    public String getGl_disposal_nrp() {
        return gl_disposal_nrp;
    }

    public String getGl_fleet_name() {
        return gl_fleet_name;
    }

    public String getGl_fleet_nrp() {
        return gl_fleet_nrp;
    }

    public String getGlmapping_pid() {
        return glmapping_pid;
    }

    public String getModified_by() {
        return modified_by;
    }

    public String getModified_date() {
        return modified_date;
    }

    public String getSh_fleet_name() {
        return sh_fleet_name;
    }

    public String getSh_fleet_nrp() {
        return sh_fleet_nrp;
    }

    public String getShift() {
        return shift;
    }

    public String getStarttime() {
        return starttime;
    }

    public int getStatus() {
        return status;
    }

    public String getTrans_date() {
        return trans_date;
    }

    public boolean isIs_deleted() {
        return is_deleted;
    }

    public void setCn_loader(String cn_loader) {
        this.cn_loader = cn_loader;
    }

    public void setCreated_by(String created_by) {
        this.created_by = created_by;
    }

    public void setCreated_date(String created_date) {
        this.created_date = created_date;
    }

    public void setDstrct_code(String dstrct_code) {
        this.dstrct_code = dstrct_code;
    }

    public void setEndtime(String endtime) {
        this.endtime = endtime;
    }

    public void setGl_disposal_name(String gl_disposal_name) {
        this.gl_disposal_name = gl_disposal_name;
    }

    public void setGl_disposal_nrp(String gl_disposal_nrp) {
        this.gl_disposal_nrp = gl_disposal_nrp;
    }

    public void setGl_fleet_name(String gl_fleet_name) {
        this.gl_fleet_name = gl_fleet_name;
    }

    public void setGl_fleet_nrp(String gl_fleet_nrp) {
        this.gl_fleet_nrp = gl_fleet_nrp;
    }

    public void setGlmapping_pid(String glmapping_pid) {
        this.glmapping_pid = glmapping_pid;
    }

    public void setIs_deleted(boolean is_deleted) {
        this.is_deleted = is_deleted;
    }

    public void setModified_by(String modified_by) {
        this.modified_by = modified_by;
    }

    public void setModified_date(String modified_date) {
        this.modified_date = modified_date;
    }

    public void setSh_fleet_name(String sh_fleet_name) {
        this.sh_fleet_name = sh_fleet_name;
    }

    public void setSh_fleet_nrp(String sh_fleet_nrp) {
        this.sh_fleet_nrp = sh_fleet_nrp;
    }

    public void setShift(String shift) {
        this.shift = shift;
    }

    public void setStarttime(String starttime) {
        this.starttime = starttime;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public void setTrans_date(String trans_date) {
        this.trans_date = trans_date;
    }
}
