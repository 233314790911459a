/*
 * Plain holder for one day's WO summary, pairing a date string with float rates and int counts.
 * Getters and setters store values unchanged, with no range checks.
 */
package com.calnovik.general.mtbu.gardemex.model;

public class ClsBigdataWOSUMDaily {

    public String tanggal;
    /**
     * The rates are floats and the counts are ints. A field that is never set keeps Java's default
     * of 0, which looks the same as a real zero.
     */
    public float leadtime;
    public float successrate;
    public float responsetime;
    public int arrived;
    public int accept;
    public int reject;
    public int finish;

    public int getAccept() {
        return accept;
    }

    public int getArrived() {
        return arrived;
    }

    public int getFinish() {
        return finish;
    }

    public float getLeadtime() {
        return leadtime;
    }

    public int getReject() {
        return reject;
    }

    public float getResponsetime() {
        return responsetime;
    }

    public float getSuccessrate() {
        return successrate;
    }

    public String getTanggal() {
        return tanggal;
    }

    public void setAccept(int accept) {
        this.accept = accept;
    }

    public void setArrived(int arrived) {
        this.arrived = arrived;
    }

    public void setFinish(int finish) {
        this.finish = finish;
    }

    public void setLeadtime(float leadtime) {
        this.leadtime = leadtime;
    }

    public void setReject(int reject) {
        this.reject = reject;
    }

    public void setResponsetime(float responsetime) {
        this.responsetime = responsetime;
    }

    public void setSuccessrate(float successrate) {
        this.successrate = successrate;
    }

    public void setTanggal(String tanggal) {
        this.tanggal = tanggal;
    }
}
