/*
 * Holds one list entry as seven text fields, each with a getter and setter that store and return
 * the value as is; all fields start null.
 */
package com.calnovik.general.mtbu.tcal.model;

public class ClsTcalList {
    /**
     * tglkalibrasi and nextcalibrate are both text, so comparing them as dates requires parsing.
     * Compared as strings, a value like "9/01" sorts after "10/01".
     */
    public String pid, sn, tglkalibrasi, nextcalibrate, merk,codeno, result;

    public String getPid() {
        return pid;
    }

    public String getSn() {
        return sn;
    }

    public String getTglkalibrasi() {
        return tglkalibrasi;
    }

    public String getNextcalibrate() {
        return nextcalibrate;
    }

    public String getMerk() {
        return merk;
    }

    public String getCodeno() {
        return codeno;
    }

    public String getResult() {
        return result;
    }

    public void setPid(String pid) {
        this.pid = pid;
    }

    public void setSn(String sn) {
        this.sn = sn;
    }

    public void setTglkalibrasi(String tglkalibrasi) {
        this.tglkalibrasi = tglkalibrasi;
    }

    public void setNextcalibrate(String nextcalibrate) {
        this.nextcalibrate = nextcalibrate;
    }

    public void setMerk(String merk) {
        this.merk = merk;
    }

    public void setCodeno(String codeno) {
        this.codeno = codeno;
    }

    /**
     * result is free text, and no set of allowed values is enforced here.
     */
    public void setResult(String result) {
        this.result = result;
    }
}
