/*
 * Holds seven public string fields, each with a getter and setter. It has no declared constructor,
 * so only the default no-argument one exists and every field starts null. It does not implement
 * Parcelable, so unlike the outstanding records it cannot be written into a Parcel as it stands.
 */
package com.calnovik.general.adro.elvavik.model;

public class ClsPlanMaintenanceSarana{

    /**
     * These fields are public, so code can set them directly as well as through the setters.
     */
    public String pid;
    public String district;
    public String nrp;
    public String no_lambung;
    public String tanggal;
    public String modified_date;
    public String modified_by;

    public String getDistrict() {
        return district;
    }

    public String getModified_by() {
        return modified_by;
    }

    public String getModified_date() {
        return modified_date;
    }

    public String getNo_lambung() {
        return no_lambung;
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

    public void setDistrict(String district) {
        this.district = district;
    }

    public void setModified_by(String modified_by) {
        this.modified_by = modified_by;
    }

    public void setModified_date(String modified_date) {
        this.modified_date = modified_date;
    }

    public void setNo_lambung(String no_lambung) {
        this.no_lambung = no_lambung;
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
}
