/*
 * Holds ten int counters and two String identifiers, each with a plain getter and setter and
 * nothing tying them together. No total or derived value is computed here, so callers that need
 * one must add the int fields themselves.
 */
package com.calnovik.general.model;

public class ClsCekPoint {
    /**
     * The int fields start at 0 on a new instance, so an unset counter cannot be told apart from a
     * genuine zero.
     */
    public int asli;
    public int cost;
    public int delivery;
    public int keterlibatan;
    public int morale;
    /**
     * nip and ssid are the only reference fields and stay null until set. Their getters return the
     * field as it is, with no ApiContainer call like the one in the CP record classes.
     */
    public String nip;
    public int proses;
    public int quality;
    public int rencana;
    public int safety;
    public String ssid;
    public int sumber;

    public ClsCekPoint() {
    }

    public int getAsli() {
        return asli;
    }

    public void setAsli(int asli) {
        this.asli = asli;
    }

    public int getCost() {
        return cost;
    }

    public void setCost(int cost) {
        this.cost = cost;
    }

    public int getDelivery() {
        return delivery;
    }

    public void setDelivery(int delivery) {
        this.delivery = delivery;
    }

    public int getKeterlibatan() {
        return keterlibatan;
    }

    public void setKeterlibatan(int keterlibatan) {
        this.keterlibatan = keterlibatan;
    }

    public int getMorale() {
        return morale;
    }

    public void setMorale(int morale) {
        this.morale = morale;
    }

    public String getNip() {
        return nip;
    }

    public void setNip(String nip) {
        this.nip = nip;
    }

    public int getProses() {
        return proses;
    }

    public void setProses(int proses) {
        this.proses = proses;
    }

    public int getQuality() {
        return quality;
    }

    public void setQuality(int quality) {
        this.quality = quality;
    }

    public int getRencana() {
        return rencana;
    }

    public void setRencana(int rencana) {
        this.rencana = rencana;
    }

    public int getSafety() {
        return safety;
    }

    public void setSafety(int safety) {
        this.safety = safety;
    }

    public String getSsid() {
        return ssid;
    }

    public void setSsid(String ssid) {
        this.ssid = ssid;
    }

    public int getSumber() {
        return sumber;
    }

    public void setSumber(int sumber) {
        this.sumber = sumber;
    }
}
