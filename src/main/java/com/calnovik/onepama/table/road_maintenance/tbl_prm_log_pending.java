/*
 * Sugar ORM record holding one step entry for a document: docid, pid, step description, position,
 * date, an int stepstatus, user, reason description, remarks and district, with plain accessors.
 * Unlike tbl_prm_log, which spreads steps across numbered column groups, each instance carries a
 * single step, so several steps for one docid take several rows.
 */
package com.calnovik.onepama.table.road_maintenance;

import com.orm.SugarRecord;

public class tbl_prm_log_pending extends SugarRecord {

    public String docid;
    public String pid;
    public String stepdesc;
    public String stepposition;
    /**
     * stepdate is text, so ordering by it in a query sorts by characters, not by time.
     */
    public String stepdate;
    /**
     * stepstatus reads 0 until it is set, and nothing here limits its values.
     */
    public int stepstatus;
    public String stepuser;
    /**
     * stepreasondesc and stepremarks are separate free-text columns; neither is required, and both
     * stay null until set.
     */
    public String stepreasondesc;
    public String stepremarks;
    public String  district;

    public String getDistrict() {
        return district;
    }

    public String getDocid() {
        return docid;
    }

    public String getPid() {
        return pid;
    }

    public String getStepdate() {
        return stepdate;
    }

    public String getStepdesc() {
        return stepdesc;
    }

    public String getStepposition() {
        return stepposition;
    }

    public String getStepreasondesc() {
        return stepreasondesc;
    }

    public String getStepremarks() {
        return stepremarks;
    }

    public int getStepstatus() {
        return stepstatus;
    }

    public String getStepuser() {
        return stepuser;
    }

    public void setDistrict(String district) {
        this.district = district;
    }

    public void setDocid(String docid) {
        this.docid = docid;
    }

    public void setPid(String pid) {
        this.pid = pid;
    }

    public void setStepdate(String stepdate) {
        this.stepdate = stepdate;
    }

    public void setStepdesc(String stepdesc) {
        this.stepdesc = stepdesc;
    }

    public void setStepposition(String stepposition) {
        this.stepposition = stepposition;
    }

    public void setStepreasondesc(String stepreasondesc) {
        this.stepreasondesc = stepreasondesc;
    }

    public void setStepremarks(String stepremarks) {
        this.stepremarks = stepremarks;
    }

    public void setStepstatus(int stepstatus) {
        this.stepstatus = stepstatus;
    }

    public void setStepuser(String stepuser) {
        this.stepuser = stepuser;
    }
}
