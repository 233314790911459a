/*
 * Holds one row of eleven text fields, from pid through lastupdate, in public fields whose getters
 * and setters neither check nor convert anything. With no explicit constructor, a new instance has
 * every field null.
 */
package com.calnovik.general.mtbu.fpt.model;

public class ClsListGeff {
    public String pid;
    public String tanggal;
    public String shift;
    public String nrp;
    public String nama;
    public String lokasi;
    public String unit;
    /**
     * whefektif, whnonefektif and jam are Strings even when they carry digits, so arithmetic needs
     * parsing first. Sorting them as text misorders numbers of different lengths:
     * "9".compareTo("10") is positive, so 9 sorts after 10.
     */
    public String whefektif;
    public String whnonefektif;
    public String jam;
    /**
     * lastupdate is kept as text as well, and no timestamp type or format is enforced here.
     */
    public String lastupdate;

    public String getPid() {
        return pid;
    }

    public String getTanggal() {
        return tanggal;
    }

    public String getShift() {
        return shift;
    }

    public String getNrp() {
        return nrp;
    }

    public String getNama() {
        return nama;
    }

    public String getLokasi() {
        return lokasi;
    }

    public String getUnit() {
        return unit;
    }

    public String getWhefektif() {
        return whefektif;
    }

    public String getWhnonefektif() {
        return whnonefektif;
    }

    public String getJam() {
        return jam;
    }

    public String getLastupdate() {
        return lastupdate;
    }

    public void setPid(String pid) {
        this.pid = pid;
    }

    public void setTanggal(String tanggal) {
        this.tanggal = tanggal;
    }

    public void setShift(String shift) {
        this.shift = shift;
    }

    public void setNrp(String nrp) {
        this.nrp = nrp;
    }

    public void setNama(String nama) {
        this.nama = nama;
    }

    public void setLokasi(String lokasi) {
        this.lokasi = lokasi;
    }

    public void setUnit(String unit) {
        this.unit = unit;
    }

    public void setWhefektif(String whefektif) {
        this.whefektif = whefektif;
    }

    public void setWhnonefektif(String whnonefektif) {
        this.whnonefektif = whnonefektif;
    }

    public void setJam(String jam) {
        this.jam = jam;
    }

    public void setLastupdate(String lastupdate) {
        this.lastupdate = lastupdate;
    }
}
