/*
 * Holds one row of seven int fields, two floats, one double and two strings, each with a plain
 * getter and setter. Nothing is derived here: success is stored as given and is never computed
 * from the int fields.
 */
package com.calnovik.general.model;

public class ClsSumRealtime {
    public String pid;
    /**
     * Declared together on one line, these ints all default to 0, so an unset value cannot be told
     * apart from a real zero.
     */
    public int arrived, finish, accept, reject, rtidakrusak, rtadagrader, rtidaksesuai;
    /**
     * A float keeps only about seven significant digits, so large values lose precision in their
     * low digits; success is a double instead.
     */
    public float responsetime, leadtime;
    /**
     * Kept as a raw string, so ordering or comparing rows by it depends on the string's format,
     * which this class does not fix.
     */
    public String lastupdate;
    public double success;

    public int getAccept() {
        return accept;
    }
    public void setAccept(int accept) {
        this.accept = accept;
    }

    public int getArrived() {
        return arrived;
    }
    public void setArrived(int arrived) {
        this.arrived = arrived;
    }

    public int getFinish() {
        return finish;
    }
    public void setFinish(int finish) {
        this.finish = finish;
    }

    public String getLastupdate() {
        return lastupdate;
    }
    public void setLastupdate(String lastupdate) {
        this.lastupdate = lastupdate;
    }

    public float getLeadtime() {
        return leadtime;
    }
    public void setLeadtime(float leadtime) {
        this.leadtime = leadtime;
    }

    public String getPid() {
        return pid;
    }
    public void setPid(String pid) {
        this.pid = pid;
    }

    public int getReject() {
        return reject;
    }
    public void setReject(int reject) {
        this.reject = reject;
    }

    public float getResponsetime() {
        return responsetime;
    }
    public void setResponsetime(float responsetime) {
        this.responsetime = responsetime;
    }

    public int getRtadagrader() {
        return rtadagrader;
    }
    public void setRtadagrader(int rtadagrader) {
        this.rtadagrader = rtadagrader;
    }

    public int getRtidakrusak() {
        return rtidakrusak;
    }
    public void setRtidakrusak(int rtidakrusak) {
        this.rtidakrusak = rtidakrusak;
    }

    public int getRtidaksesuai() {
        return rtidaksesuai;
    }
    public void setRtidaksesuai(int rtidaksesuai) {
        this.rtidaksesuai = rtidaksesuai;
    }

    public double getSuccess() {
        return success;
    }
    public void setSuccess(double success) {
        this.success = success;
    }
}
