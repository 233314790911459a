/*
 * Holds one record in public fields, mostly strings plus the two booleans is_terjaga_12 and
 * is_terjaga_36, with a plain get/set pair per field and no declared constructor. Every string
 * starts null and both booleans start false. No method computes or compares anything, so each
 * value is stored exactly as the caller passes it.
 */
package com.calnovik.general.model;

public class ClsFTWData {
    public String pid;
    public String nrp;
    public String shift;
    public String unit;
    public String no_unit;
    public String minumobat;
    public String  punyamasalah;
    /**
     * jambangun, jamtidur_hariini and jamtidur_kemarin are plain strings, so any comparison or
     * arithmetic on them needs the caller to parse them first; an empty string or null is kept
     * unchanged.
     */
    public String jambangun;
    public String jamtidur_hariini;
    public String jamtidur_kemarin;
    public String simper_no;
    /**
     * The two simper_berlaku values are stored as text, so checking whether a date lies between
     * them is not done here and needs the caller to parse both.
     */
    public String simper_berlaku_awal;
    public String simper_berlaku_akhir;
    /**
     * polashift and pola_shift are two separate fields; writing one through its setter leaves the
     * other as it was, so code that reads one must set that same one.
     */
    public String polashift;
    public String status_setting;
    public String pola_shift;
    /**
     * The _12 and _36 groups are parallel sets of strings with their own accessors; a value set in
     * one group never appears in the other.
     */
    public String jamtidur_12;
    public String jambangun_12;
    public String terjaga_selama_12;
    public String jamtidur_36;
    public String jambangun_36;
    public String terjaga_selama_36;
    /**
     * is_terjaga_12 and is_terjaga_36 are not derived from terjaga_selama_12 or terjaga_selama_36;
     * the caller sets each flag and each string independently, so they can disagree.
     */
    public boolean is_terjaga_12;
    public boolean is_terjaga_36;

    public String getJamtidur_hariini() {
        return jamtidur_hariini;
    }

    public void setJamtidur_hariini(String jamtidur_hariini) {
        this.jamtidur_hariini = jamtidur_hariini;
    }

    public String getJamtidur_kemarin() {
        return jamtidur_kemarin;
    }

    public void setJamtidur_kemarin(String jamtidur_kemarin) {
        this.jamtidur_kemarin = jamtidur_kemarin;
    }

    public String getPid() {
        return pid;
    }

    public void setPid(String pid) {
        this.pid = pid;
    }

    public String getNrp() {
        return nrp;
    }

    public void setNrp(String nrp) {
        this.nrp = nrp;
    }

    public String getShift() {
        return shift;
    }

    public void setShift(String shift) {
        this.shift = shift;
    }

    public String getUnit() {
        return unit;
    }

    public void setUnit(String unit) {
        this.unit = unit;
    }

    public String getNo_unit() {
        return no_unit;
    }

    public void setNo_unit(String no_unit) {
        this.no_unit = no_unit;
    }

    public String getMinumobat() {
        return minumobat;
    }

    public void setMinumobat(String minumobat) {
        this.minumobat = minumobat;
    }

    public String getPunyamasalah() {
        return punyamasalah;
    }

    public void setPunyamasalah(String punyamasalah) {
        this.punyamasalah = punyamasalah;
    }

    public String getJambangun() {
        return jambangun;
    }

    public void setJambangun(String jambangun) {
        this.jambangun = jambangun;
    }

    public String getSimper_no() {
        return simper_no;
    }

    public void setSimper_no(String simper_no) {
        this.simper_no = simper_no;
    }

    public String getSimper_berlaku_awal() {
        return simper_berlaku_awal;
    }

    public void setSimper_berlaku_awal(String simper_berlaku_awal) {
        this.simper_berlaku_awal = simper_berlaku_awal;
    }

    public String getSimper_berlaku_akhir() {
        return simper_berlaku_akhir;
    }

    public void setSimper_berlaku_akhir(String simper_berlaku_akhir) {
        this.simper_berlaku_akhir = simper_berlaku_akhir;
    }

    public String getPolashift() {
        return polashift;
    }

    public void setPolashift(String polashift) {
        this.polashift = polashift;
    }

    public String getStatus_setting() {
        return status_setting;
    }

    public void setStatus_setting(String status_setting) {
        this.status_setting = status_setting;
    }

    public String getPola_shift() {
        return pola_shift;
    }

    public void setPola_shift(String pola_shift) {
        this.pola_shift = pola_shift;
    }

    public String getJamtidur_12() {
        return jamtidur_12;
    }

    public void setJamtidur_12(String jamtidur_12) {
        this.jamtidur_12 = jamtidur_12;
    }

    public String getJambangun_12() {
        return jambangun_12;
    }

    public void setJambangun_12(String jambangun_12) {
        this.jambangun_12 = jambangun_12;
    }

    public String getTerjaga_selama_12() {
        return terjaga_selama_12;
    }

    public void setTerjaga_selama_12(String terjaga_selama_12) {
        this.terjaga_selama_12 = terjaga_selama_12;
    }

    public String getJamtidur_36() {
        return jamtidur_36;
    }

    public void setJamtidur_36(String jamtidur_36) {
        this.jamtidur_36 = jamtidur_36;
    }

    public String getJambangun_36() {
        return jambangun_36;
    }

    public void setJambangun_36(String jambangun_36) {
        this.jambangun_36 = jambangun_36;
    }

    public String getTerjaga_selama_36() {
        return terjaga_selama_36;
    }

    public void setTerjaga_selama_36(String terjaga_selama_36) {
        this.terjaga_selama_36 = terjaga_selama_36;
    }

    /**
     * Because the field starts with is_, its accessor is named isIs_terjaga_12, and bean
     * introspection reports the property as is_terjaga_12, the same as the field name.
     */
    public boolean isIs_terjaga_12() {
        return is_terjaga_12;
    }

    public void setIs_terjaga_12(boolean is_terjaga_12) {
        this.is_terjaga_12 = is_terjaga_12;
    }

    public boolean isIs_terjaga_36() {
        return is_terjaga_36;
    }

    public void setIs_terjaga_36(boolean is_terjaga_36) {
        this.is_terjaga_36 = is_terjaga_36;
    }
}
