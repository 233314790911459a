/*
 * Holds one row of String values keyed by tanggal, shift, pid and district, together with status
 * fields from closed through pending. Every field is a public String with a matching getter and
 * setter that read or write it directly. The accessors add no checks, and code can bypass them
 * entirely. A new instance has every field null until something sets it.
 */
package com.calnovik.general.mtbu.wos.model;

public class ClsCloseLoopWo {
    public String tanggal;
    public String shift;
    public String pid;
    /**
     * The status values are Strings rather than numbers, so a caller that totals them must parse
     * each one and handle null or non-numeric text itself.
     */
    public String closed;
    public String expired;
    public String complete;
    public String in_progress;
    public String reject;
    public String waiting_start;
    public String waiting_approval;
    public String waiting_assign;
    public String pending;
    public String district;

    /**
     * The single-line accessors behave exactly like the expanded ones below; getters return the
     * stored reference as is.
     */
    public String getClosed() { return closed; }

    public String getComplete() {
        return complete;
    }

    public String getDistrict() {
        return district;
    }

    public String getExpired() {
        return expired;
    }

    public String getIn_progress() {
        return in_progress;
    }

    public String getPending() {
        return pending;
    }

    public String getPid() {
        return pid;
    }

    public String getReject() {
        return reject;
    }

    public String getShift() {
        return shift;
    }

    public String getTanggal() {
        return tanggal;
    }

    public String getWaiting_approval() {
        return waiting_approval;
    }

    public String getWaiting_assign() {
        return waiting_assign;
    }

    public String getWaiting_start() {
        return waiting_start;
    }

    /**
     * Setters accept null and any text without checking.
     */
    public void setClosed(String closed) { this.closed = closed; }

    public void setComplete(String complete) {
        this.complete = complete;
    }

    public void setDistrict(String district) {
        this.district = district;
    }

    public void setExpired(String expired) {
        this.expired = expired;
    }

    public void setIn_progress(String in_progress) {
        this.in_progress = in_progress;
    }

    public void setPending(String pending) {
        this.pending = pending;
    }

    public void setPid(String pid) {
        this.pid = pid;
    }

    public void setReject(String reject) {
        this.reject = reject;
    }

    public void setShift(String shift) {
        this.shift = shift;
    }

    public void setTanggal(String tanggal) {
        this.tanggal = tanggal;
    }

    public void setWaiting_approval(String waiting_approval) {
        this.waiting_approval = waiting_approval;
    }

    public void setWaiting_assign(String waiting_assign) {
        this.waiting_assign = waiting_assign;
    }

    public void setWaiting_start(String waiting_start) {
        this.waiting_start = waiting_start;
    }
}
