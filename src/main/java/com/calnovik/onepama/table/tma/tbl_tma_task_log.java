/*
 * Holds one task log row as a Sugar ORM record, made of string columns plus an int issubmitted,
 * with saving and loading inherited from SugarRecord. Each setter stores its value unchanged and
 * each getter returns its field unchanged. taskreff is a plain string, and no code here ties it to
 * any task record.
 */
package com.calnovik.onepama.table.tma;

import com.orm.SugarRecord;

/**
 * Task log row bean; no getter uses nullToBlank, so unset strings come back as null, unlike tbl_tma_task
 * where most getters go through nullToBlank.
 */
public class tbl_tma_task_log extends SugarRecord {
    /**
     * String key separate from the Long id that SugarRecord manages; nothing in this class fills
     * it in.
     */
    public String tasklogid;
    public String createdby;
    public String createdbydesc;
    public String createddate;
    public String modifiedby;
    public String modifiedbydesc;
    public String modifieddate;
    public String taskreff;
    /**
     * logstart and logend are stored as text; no code here parses them or checks that logend comes
     * after logstart, so an end earlier than the start is kept as given.
     */
    public String logstart;
    public String logend;
    /**
     * delaycode and delaydesc are independent fields; setDelaycode neither looks up nor changes
     * delaydesc.
     */
    public String delaycode;
    public String delaydesc;
    /**
     * Primitive int, so a new log reads 0 here until setIssubmitted is called; issubmitteddesc is
     * not derived from it.
     */
    public int issubmitted;
    public String issubmitteddesc;
    public String district;

    /**
     * No-argument constructor that Sugar ORM needs to create instances for the rows it loads.
     */
    public tbl_tma_task_log() {
    }

    public String getCreatedby() {
        return createdby;
    }

    public String getCreatedbydesc() {
        return createdbydesc;
    }

    public String getCreateddate() {
        return createddate;
    }

    public String getDelaycode() {
        return delaycode;
    }

    public String getDelaydesc() {
        return delaydesc;
    }

    public String getDistrict() {
        return district;
    }

    public int getIssubmitted() {
        return issubmitted;
    }

    public String getIssubmitteddesc() {
        return issubmitteddesc;
    }

    public String getLogend() {
        return logend;
    }

    public String getLogstart() {
        return logstart;
    }

    public String getModifiedby() {
        return modifiedby;
    }

    public String getModifiedbydesc() {
        return modifiedbydesc;
    }

    public String getModifieddate() {
        return modifieddate;
    }

    public String getTasklogid() {
        return tasklogid;
    }

    public String getTaskreff() {
        return taskreff;
    }

    public void setCreatedby(String createdby) {
        this.createdby = createdby;
    }

    public void setCreatedbydesc(String createdbydesc) {
        this.createdbydesc = createdbydesc;
    }

    public void setCreateddate(String createddate) {
        this.createddate = createddate;
    }

    public void setDelaycode(String delaycode) {
        this.delaycode = delaycode;
    }

    public void setDelaydesc(String delaydesc) {
        this.delaydesc = delaydesc;
    }

    public void setDistrict(String district) {
        this.district = district;
    }

    public void setIssubmitted(int issubmitted) {
        this.issubmitted = issubmitted;
    }

    public void setIssubmitteddesc(String issubmitteddesc) {
        this.issubmitteddesc = issubmitteddesc;
    }

    public void setLogend(String logend) {
        this.logend = logend;
    }

    public void setLogstart(String logstart) {
        this.logstart = logstart;
    }

    public void setModifiedby(String modifiedby) {
        this.modifiedby = modifiedby;
    }

    public void setModifiedbydesc(String modifiedbydesc) {
        this.modifiedbydesc = modifiedbydesc;
    }

    public void setModifieddate(String modifieddate) {
        this.modifieddate = modifieddate;
    }

    public void setTasklogid(String tasklogid) {
        this.tasklogid = tasklogid;
    }

    public void setTaskreff(String taskreff) {
        this.taskreff = taskreff;
    }
}
