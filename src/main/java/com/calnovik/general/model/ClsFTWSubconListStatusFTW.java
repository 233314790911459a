/*
 * Holds one row of fatigue status data as public fields with getters and setters; nothing is
 * computed, validated or converted. String fields default to null, and the four int fields
 * (jamtidur_hariini, jamtidur_kemarin, jumlahjamterjaga and totalscore) default to 0. The fields
 * are public, so callers may write them directly instead of through setters. Both routes give the
 * same result, because every setter does nothing beyond a plain assignment.
 */
package com.calnovik.general.model;

public class ClsFTWSubconListStatusFTW {

    public String pid;
    public String nrp;
    public String nama;
    /**
     * No setter exists for this field or for jaminput, so they can only be filled by assigning the
     * public field directly; until then their getters return null.
     */
    public String jambangun;
    /**
     * An int rather than an Integer, so an unset value reads as 0 and cannot be told apart from a
     * real 0; the same holds for jamtidur_kemarin, jumlahjamterjaga and totalscore.
     */
    public int jamtidur_hariini;
    public int jamtidur_kemarin;
    public String unit;
    public String fleet;
    public int jumlahjamterjaga;
    public String jam_fatigue;
    public String district;
    /**
     * tgl and tanggal are two independent String fields; setting one never updates the other, so
     * the caller must fill whichever one its reader uses.
     */
    public String tgl;
    public String tanggal;
    public int totalscore;
    public String status_fatigue;
    public String departemen;
    public String jaminput;
    public String changeshift;
    public String shift;
    /**
     * is_minum_obat and minumobat, like is_punya_masalah and punyamasalah, are separate fields
     * with no link between them, so each pair can hold differing values at the same time.
     */
    public String is_minum_obat;
    public String is_punya_masalah;
    public String sarana;
    public String pit;
    public String jabatan;
    /**
     * The upper-case spelling is repeated in getCOMPANY and setCOMPANY, so renaming the field
     * alone leaves the accessors on the old name.
     */
    public String COMPANY;
    public String minumobat;
    public String punyamasalah;
    public String status_operator;

    /**
     * Leaves every String field null and every int field 0; the object is filled afterwards
     * through setters or the public fields.
     */
    public ClsFTWSubconListStatusFTW() {

    }

    /**
     * Getters return the stored value unchanged, with no null substitution, so any String getter
     * here may return null.
     */
    public String getCOMPANY() {
        return COMPANY;
    }
    public String getChangeshift() {
        return changeshift;
    }
    public String getDepartemen() {
        return departemen;
    }
    public String getDistrict() {
        return district;
    }
    public String getFleet() {
        return fleet;
    }
    public String getIs_minum_obat() {
        return is_minum_obat;
    }
    public String getIs_punya_masalah() {
        return is_punya_masalah;
    }
    public String getJabatan() {
        return jabatan;
    }
    public String getJam_fatigue() {
        return jam_fatigue;
    }
    public String getJambangun() {
        return jambangun;
    }
    public String getJaminput() {
        return jaminput;
    }
    public int getJamtidur_hariini() {
        return jamtidur_hariini;
    }
    public int getJamtidur_kemarin() {
        return jamtidur_kemarin;
    }
    public int getJumlahjamterjaga() {
        return jumlahjamterjaga;
    }
    public String getMinumobat() {
        return minumobat;
    }
    public String getNama() {
        return nama;
    }
    public String getNrp() {
        return nrp;
    }
    public String getPid() {
        return pid;
    }
    public String getPit() {
        return pit;
    }
    public String getPunyamasalah() {
        return punyamasalah;
    }
    public String getSarana() {
        return sarana;
    }
    public String getShift() {
        return shift;
    }
    public String getStatus_fatigue() {
        return status_fatigue;
    }
    public String getStatus_operator() {
        return status_operator;
    }
    public String getTanggal() {
        return tanggal;
    }
    public String getTgl() {
        return tgl;
    }
    public int getTotalscore() {
        return totalscore;
    }
    public String getUnit() {
        return unit;
    }

    /**
     * Setters only assign: they do not trim, check ranges or reject null, so a negative hour count
     * or an empty status is stored exactly as given.
     */
    public void setCOMPANY(String COMPANY) {
        this.COMPANY = COMPANY;
    }
    public void setChangeshift(String changeshift) {
        this.changeshift = changeshift;
    }
    public void setDepartemen(String departemen) {
        this.departemen = departemen;
    }
    public void setDistrict(String district) {
        this.district = district;
    }
    public void setFleet(String fleet) {
        this.fleet = fleet;
    }
    public void setIs_minum_obat(String is_minum_obat) {
        this.is_minum_obat = is_minum_obat;
    }
    public void setIs_punya_masalah(String is_punya_masalah) {
        this.is_punya_masalah = is_punya_masalah;
    }
    public void setJabatan(String jabatan) {
        this.jabatan = jabatan;
    }
    public void setJam_fatigue(String jam_fatigue) {
        this.jam_fatigue = jam_fatigue;
    }
    public void setJamtidur_hariini(int jamtidur_hariini) {
        this.jamtidur_hariini = jamtidur_hariini;
    }
    public void setJamtidur_kemarin(int jamtidur_kemarin) {
        this.jamtidur_kemarin = jamtidur_kemarin;
    }
    public void setJumlahjamterjaga(int jumlahjamterjaga) {
        this.jumlahjamterjaga = jumlahjamterjaga;
    }
    public void setMinumobat(String minumobat) {
        this.minumobat = minumobat;
    }
    public void setNama(String nama) {
        this.nama = nama;
    }
    public void setNrp(String nrp) {
        this.nrp = nrp;
    }
    public void setPid(String pid) {
        this.pid = pid;
    }
    public void setPit(String pit) {
        this.pit = pit;
    }
    public void setPunyamasalah(String punyamasalah) {
        this.punyamasalah = punyamasalah;
    }
    public void setSarana(String sarana) {
        this.sarana = sarana;
    }
    public void setShift(String shift) {
        this.shift = shift;
    }
    public void setStatus_fatigue(String status_fatigue) {
        this.status_fatigue = status_fatigue;
    }
    public void setStatus_operator(String status_operator) {
        this.status_operator = status_operator;
    }
    public void setTanggal(String tanggal) {
        this.tanggal = tanggal;
    }
    public void setTgl(String tgl) {
        this.tgl = tgl;
    }
    public void setTotalscore(int totalscore) {
        this.totalscore = totalscore;
    }
    public void setUnit(String unit) {
        this.unit = unit;
    }
}
