/*
 * Holds one record whose only numeric field is total_bayar. All the others, including tanggal and
 * jam, are Strings held separately and never combined here, and the getters and setters pass
 * values through unchanged.
 */
package com.calnovik.general.adro.pandora.model;

public class ClsRekapBayar {
    public String pid;
    public String district;
    public String nrp;
    public String jenis_bayar;
    public String tanggal;
    /**
     * Kept apart from tanggal as its own String, so sorting by point in time needs both fields
     * read together.
     */
    public String jam;
    public String bank;
    /**
     * A 32-bit float holds every whole number exactly only up to 2^24 = 16,777,216; above that,
     * 16,777,217 is stored as 16,777,216. Fractional parts are rounded to binary, so 0.1 is not
     * stored exactly.
     */
    public float total_bayar;
    public String modified_by;
    public String modified_date;

    public String getBank() {
        return bank;
    }

    public String getDistrict() {
        return district;
    }

    public String getJam() {
        return jam;
    }

    public String getJenis_bayar() {
        return jenis_bayar;
    }

    public String getModified_by() {
        return modified_by;
    }

    public String getModified_date() {
        return modified_date;
    }

    public String getNrp() {
        return nrp;
    }

    public String getPid() {
        return pid;
    }

    public String getTanggal() {
        return tanggal;
    }

    public float getTotal_bayar() {
        return total_bayar;
    }

    public void setBank(String bank) {
        this.bank = bank;
    }

    public void setDistrict(String district) {
        this.district = district;
    }

    public void setJam(String jam) {
        this.jam = jam;
    }

    public void setJenis_bayar(String jenis_bayar) {
        this.jenis_bayar = jenis_bayar;
    }

    public void setModified_by(String modified_by) {
        this.modified_by = modified_by;
    }

    public void setModified_date(String modified_date) {
        this.modified_date = modified_date;
    }

    public void setNrp(String nrp) {
        this.nrp = nrp;
    }

    public void setPid(String pid) {
        this.pid = pid;
    }

    public void setTanggal(String tanggal) {
        this.tanggal = tanggal;
    }

    public void setTotal_bayar(float total_bayar) {
        this.total_bayar = total_bayar;
    }
}
