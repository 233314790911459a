/*
 * Holds one flat report row of personal, department, schedule, unit, fatigue and sleep-hour
 * fields. Most fields are strings; only jumlahjamterjaga, totalscore and the two jamtidur fields
 * are ints. Every field is public, and most have a plain getter and setter. jaminput and jambangun
 * have getters only, so they can be assigned only through the field itself. No value is validated,
 * parsed or derived from another.
 */
package com.calnovik.general.model;

public class ClsReportResultFTW {

    /**
     * String fields default to null, so their getters return null for any value never supplied.
     */
    public String pid;
    public String material;
    public String nrp;
    public String nama;
    public String departemen;
    public String fpi;
    public String jkp;
    public String district;
    /**
     * Has a getter but no setter; assigning it requires writing the public field directly.
     */
    public String jaminput;
    /**
     * Values such as syncdate, tanggal and jam_fatigue are unparsed strings, so any comparison or
     * sorting on them is textual.
     */
    public String syncdate;
    public String tanggal;
    public String shift;
    /**
     * Like jaminput, it can be read through a getter but written only through the field.
     */
    public String jambangun;
    public String unit;
    /**
     * Free text stored as given; nothing here ties it to totalscore or to the sleep-hour counts.
     */
    public String status_fatigue;
    public String pdty;
    public String planpdty;
    public String changeshift;
    public String unitfpi;
    public String jam_fatigue;
    public String fleet;
    public String pit;
    public String inabs;
    public String outabs;
    public String jabatan;
    public String sarana;
    public String minumobat;
    public String punyamasalah;
    /**
     * Primitive ints default to 0, so a missing count or score reads as 0 rather than null and
     * cannot be told apart from a real zero.
     */
    public int jumlahjamterjaga;
    /**
     * Stored as given; nothing here sums it from the other fields.
     */
    public int totalscore;
    /**
     * Set independently of status_fatigue, so the two strings are not checked against each other.
     */
    public String status_operator;
    /**
     * The two sleep counts are separate ints that nothing combines or checks. For example, 6 and 4
     * are kept as is, with no total field or range limit.
     */
    public int jamtidur_kemarin;
    public int jamtidur_hariini;

    public String getPid() {
        return pid;
    }

    public void setPid(String pid) {
        this.pid = pid;
    }

    public String getMaterial() {
        return material;
    }

    public void setMaterial(String material) {
        this.material = material;
    }

    public String getNrp() {
        return nrp;
    }

    public void setNrp(String nrp) {
        this.nrp = nrp;
    }

    public String getNama() {
        return nama;
    }

    public void setNama(String nama) {
        this.nama = nama;
    }

    public String getDepartemen() {
        return departemen;
    }

    public void setDepartemen(String departemen) {
        this.departemen = departemen;
    }

    public String getFpi() {
        return fpi;
    }

    public void setFpi(String fpi) {
        this.fpi = fpi;
    }

    public String getJkp() {
        return jkp;
    }

    public void setJkp(String jkp) {
        this.jkp = jkp;
    }

    public String getDistrict() {
        return district;
    }

    public void setDistrict(String district) {
        this.district = district;
    }

    /**
     * The only accessor for jaminput; no setter follows it.
     */
    public String getJaminput() {
        return jaminput;
    }

    public String getSyncdate() {
        return syncdate;
    }

    public void setSyncdate(String syncdate) {
        this.syncdate = syncdate;
    }

    public String getTanggal() {
        return tanggal;
    }

    public void setTanggal(String tanggal) {
        this.tanggal = tanggal;
    }

    public String getShift() {
        return shift;
    }

    public void setShift(String shift) {
        this.shift = shift;
    }

    /**
     * The only accessor for jambangun; unlike its neighbours it has no setter.
     */
    public String getJambangun() {
        return jambangun;
    }

    public String getUnit() {
        return unit;
    }

    public void setUnit(String unit) {
        this.unit = unit;
    }

    public String getStatus_fatigue() {
        return status_fatigue;
    }

    public void setStatus_fatigue(String status_fatigue) {
        this.status_fatigue = status_fatigue;
    }

    public String getPdty() {
        return pdty;
    }

    public void setPdty(String pdty) {
        this.pdty = pdty;
    }

    public String getPlanpdty() {
        return planpdty;
    }

    public void setPlanpdty(String planpdty) {
        this.planpdty = planpdty;
    }

    public String getChangeshift() {
        return changeshift;
    }

    public void setChangeshift(String changeshift) {
        this.changeshift = changeshift;
    }

    public String getUnitfpi() {
        return unitfpi;
    }

    public void setUnitfpi(String unitfpi) {
        this.unitfpi = unitfpi;
    }

    public String getJam_fatigue() {
        return jam_fatigue;
    }

    public void setJam_fatigue(String jam_fatigue) {
        this.jam_fatigue = jam_fatigue;
    }

    public String getFleet() {
        return fleet;
    }

    public void setFleet(String fleet) {
        this.fleet = fleet;
    }

    public String getPit() {
        return pit;
    }

    public void setPit(String pit) {
        this.pit = pit;
    }

    public String getInabs() {
        return inabs;
    }

    public void setInabs(String inabs) {
        this.inabs = inabs;
    }

    public String getOutabs() {
        return outabs;
    }

    public void setOutabs(String outabs) {
        this.outabs = outabs;
    }

    public String getJabatan() {
        return jabatan;
    }

    public void setJabatan(String jabatan) {
        this.jabatan = jabatan;
    }

    public String getSarana() {
        return sarana;
    }

    public void setSarana(String sarana) {
        this.sarana = sarana;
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

    public int getJumlahjamterjaga() {
        return jumlahjamterjaga;
    }

    public void setJumlahjamterjaga(int jumlahjamterjaga) {
        this.jumlahjamterjaga = jumlahjamterjaga;
    }

    public int getTotalscore() {
        return totalscore;
    }

    public void setTotalscore(int totalscore) {
        this.totalscore = totalscore;
    }

    public String getStatus_operator() {
        return status_operator;
    }

    public void setStatus_operator(String status_operator) {
        this.status_operator = status_operator;
    }

    public int getJamtidur_kemarin() {
        return jamtidur_kemarin;
    }

    public void setJamtidur_kemarin(int jamtidur_kemarin) {
        this.jamtidur_kemarin = jamtidur_kemarin;
    }

    public int getJamtidur_hariini() {
        return jamtidur_hariini;
    }

    public void setJamtidur_hariini(int jamtidur_hariini) {
        this.jamtidur_hariini = jamtidur_hariini;
    }
}
