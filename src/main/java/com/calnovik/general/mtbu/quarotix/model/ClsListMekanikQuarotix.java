/*
 * Holds one row of public fields, eleven Strings and two Booleans, each readable and writable
 * directly or through accessors. Besides the usual pair for nama, a second pair, getNamamek and
 * setNamamek, reads and writes the same field, so a value set through either name shows through
 * both.
 */
package com.calnovik.general.mtbu.quarotix.model;

public class ClsListMekanikQuarotix {
    /**
     * This is a boxed Boolean, so it may be null as well as true or false; an if on it unboxes the
     * value and throws a NullPointerException when it is null.
     */
    public Boolean ishadir;
    public String nama;
    public String nrp;
    public String status;
    public String code;
    public String section;
    public String district;
    public String shift;
    public String tanggal;
    public String pid;
    public String click;
    /**
     * jmlclose is kept as a String, so totals built from it must be parsed first; for example, "2"
     * + "3" concatenates to "23".
     */
    public String jmlclose;
    public Boolean isaktif;

    public String getClick() {
        return click;
    }

    public String getCode() {
        return code;
    }

    public String getDistrict() {
        return district;
    }

    public Boolean getIsaktif() {
        return isaktif;
    }

    public Boolean getIshadir() {
        return ishadir;
    }

    public String getJmlclose() {
        return jmlclose;
    }

    public String getNama() {
        return nama;
    }

    /**
     * Returns nama itself, the same value as getNama, not a separate field.
     */
    public String getNamamek() {
        return nama;
    }

    public String getNrp() {
        return nrp;
    }

    public String getPid() {
        return pid;
    }

    public String getSection() {
        return section;
    }

    public String getShift() {
        return shift;
    }

    public String getStatus() {
        return status;
    }

    public String getTanggal() {
        return tanggal;
    }

    public void setClick(String click) {
        this.click = click;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public void setDistrict(String district) {
        this.district = district;
    }

    public void setIsaktif(Boolean isaktif) {
        this.isaktif = isaktif;
    }

    public void setIshadir(Boolean ishadir) {
        this.ishadir = ishadir;
    }

    public void setJmlclose(String jmlclose) {
        this.jmlclose = jmlclose;
    }

    public void setNama(String nama) {
        this.nama = nama;
    }

    /**
     * This overwrites nama, so calling setNama and then setNamamek keeps only the second value.
     */
    public void setNamamek(String nama) {
        this.nama = nama;
    }

    public void setNrp(String nrp) {
        this.nrp = nrp;
    }

    public void setPid(String pid) {
        this.pid = pid;
    }

    public void setSection(String section) {
        this.section = section;
    }

    public void setShift(String shift) {
        this.shift = shift;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public void setTanggal(String tanggal) {
        this.tanggal = tanggal;
    }
}
