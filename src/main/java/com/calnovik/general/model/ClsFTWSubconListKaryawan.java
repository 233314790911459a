/*
 * Holds one listed person's details along with status_input, status_fatigue and jam_fatigue text.
 * All are public Strings with getters and setters that only read or write their own field.
 */
package com.calnovik.general.model;

public class ClsFTWSubconListKaryawan {
    public String pid;
    public String name;
    public String nrp;
    /**
     * profile is an opaque String, and this class neither loads nor checks what it refers to.
     */
    public String profile;
    public String district;
    public String company;
    /**
     * status_input and status_fatigue are free-form Strings. Nothing here limits their values or
     * keeps them consistent with jam_fatigue.
     */
    public String status_input;
    public String status_fatigue;
    public String jabatan;
    public String jam_fatigue;

    /**
     * Getters return the field directly, so an unset field comes back as null rather than an empty
     * string.
     */
    public String getPid() {
        return pid;
    }

    public String getName() {
        return name;
    }

    public String getNrp() {
        return nrp;
    }

    public String getProfile() {
        return profile;
    }

    public String getDistrict() {
        return district;
    }

    public String getCompany() {
        return company;
    }

    public String getStatus_input() {
        return status_input;
    }

    public String getStatus_fatigue() {
        return status_fatigue;
    }

    public String getJabatan() {
        return jabatan;
    }

    public String getJam_fatigue() {
        return jam_fatigue;
    }

    public void setPid(String pid) {
        this.pid = pid;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setNrp(String nrp) {
        this.nrp = nrp;
    }

    public void setProfile(String profile) {
        this.profile = profile;
    }

    public void setDistrict(String district) {
        this.district = district;
    }

    public void setCompany(String company) {
        this.company = company;
    }

    public void setStatus_input(String status_input) {
        this.status_input = status_input;
    }

    public void setStatus_fatigue(String status_fatigue) {
        this.status_fatigue = status_fatigue;
    }

    public void setJabatan(String jabatan) {
        this.jabatan = jabatan;
    }

    public void setJam_fatigue(String jam_fatigue) {
        this.jam_fatigue = jam_fatigue;
    }

}
