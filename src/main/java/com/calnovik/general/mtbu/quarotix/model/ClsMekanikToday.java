/*
 * Holds eleven String fields, all declared on one line, each with a getter and setter that only
 * read or assign it.
 */
package com.calnovik.general.mtbu.quarotix.model;

public class ClsMekanikToday {
    /**
     * All eleven are public and start as null; only the implicit constructor exists, so any field
     * that is never set stays null.
     */
    public String nrp,namamek,nrpmek,wonumber,pid,status,statusjob,maintype,equipno,district,tanggal;

    public String getDistrict() {
        return district;
    }

    public String getEquipno() {
        return equipno;
    }

    /**
     * The accessors are spelled getMainType and setMainType while the field is maintype, so a
     * lookup by field name and a lookup by accessor-derived property name use different
     * capitalisation.
     */
    public String getMainType() {
        return maintype;
    }

    public String getNamamek() {
        return namamek;
    }

    public String getNrp() {
        return nrp;
    }

    public String getNrpmek() {
        return nrpmek;
    }

    public String getPid() {
        return pid;
    }

    public String getStatus() {
        return status;
    }

    /**
     * This has the same mismatch as getMainType: the property is statusJob and the field is
     * statusjob, and both reach the one stored value.
     */
    public String getStatusJob() {
        return statusjob;
    }

    public String getTanggal() {
        return tanggal;
    }

    public String getWonumber() {
        return wonumber;
    }

    public void setDistrict(String district) {
        this.district = district;
    }

    public void setEquipno(String equipno) {
        this.equipno = equipno;
    }

    public void setMainType(String maintype) {
        this.maintype = maintype;
    }

    public void setNamamek(String namamek) {
        this.namamek = namamek;
    }

    public void setNrp(String nrp) {
        this.nrp = nrp;
    }

    public void setNrpmek(String nrpmek) {
        this.nrpmek = nrpmek;
    }

    public void setPid(String pid) {
        this.pid = pid;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public void setStatusJob(String statusjob) {
        this.statusjob = statusjob;
    }

    public void setTanggal(String tanggal) {
        this.tanggal = tanggal;
    }

    public void setWonumber(String wonumber) {
        this.wonumber = wonumber;
    }
}
