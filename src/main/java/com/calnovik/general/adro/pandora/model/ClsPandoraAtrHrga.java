/*
 * Holds ten fields, mostly strings plus one float and one int, each with a direct getter and
 * setter and no derived values. jam_in and jam_out are stored as text, so no time arithmetic
 * happens here.
 */
package com.calnovik.general.adro.pandora.model;

public class ClsPandoraAtrHrga {

    public String absent;
    public String bulan;
    public String hari;
    public String jam_in;
    public String jam_out;
    /**
     * This field is a primitive float: it defaults to 0.0f and cannot be null. It has float
     * precision, so a value such as 0.1 is stored approximately.
     */
    public float jk1;
    public String nrp;
    public String pid;
    /**
     * This field is a primitive int defaulting to 0, so an unset roster cannot be told apart from
     * a stored 0.
     */
    public int roster;
    public String shift;

    public String getAbsent() {
        return absent;
    }

    public String getBulan() {
        return bulan;
    }

    public String getHari() {
        return hari;
    }

    public String getJam_in() {
        return jam_in;
    }

    public String getJam_out() {
        return jam_out;
    }

    public float getJk1() {
        return jk1;
    }

    public String getNrp() {
        return nrp;
    }

    public String getPid() {
        return pid;
    }

    public int getRoster() {
        return roster;
    }

    public String getShift() {
        return shift;
    }

    public void setAbsent(String absent) {
        this.absent = absent;
    }

    public void setBulan(String bulan) {
        this.bulan = bulan;
    }

    public void setHari(String hari) {
        this.hari = hari;
    }

    public void setJam_in(String jam_in) {
        this.jam_in = jam_in;
    }

    public void setJam_out(String jam_out) {
        this.jam_out = jam_out;
    }

    public void setJk1(float jk1) {
        this.jk1 = jk1;
    }

    public void setNrp(String nrp) {
        this.nrp = nrp;
    }

    public void setPid(String pid) {
        this.pid = pid;
    }

    public void setRoster(int roster) {
        this.roster = roster;
    }

    public void setShift(String shift) {
        this.shift = shift;
    }

}
