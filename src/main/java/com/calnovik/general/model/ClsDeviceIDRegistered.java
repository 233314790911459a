/*
 * Holds a device id with district, nama, pid and two identifier fields, NRP and nrp. Those two
 * names differ only in case, so they are separate Java fields with separate accessors, and writing
 * one never changes the other. Every value is text and stays null until set.
 */
package com.calnovik.general.model;

public class ClsDeviceIDRegistered {

    public String
            deviceid, district, NRP, nama, nrp, pid;

    public String getDeviceid() {
        return deviceid;
    }

    public void setDeviceid(String deviceid) {
        this.deviceid = deviceid;
    }

    public String getDistrict() {
        return district;
    }

    public void setDistrict(String district) {
        this.district = district;
    }

    public String getNRP() {
        return NRP;
    }

    public void setNRP(String NRP) {
        this.NRP = NRP;
    }

    public String getNama() {
        return nama;
    }

    public void setNama(String nama) {
        this.nama = nama;
    }

    /**
     * Under JavaBeans naming, getNRP yields a property named NRP and getNrp one named nrp, so both
     * stay addressable side by side.
     */
    public String getNrp() {
        return nrp;
    }

    public void setNrp(String nrp) {
        this.nrp = nrp;
    }

    public String getPid() {
        return pid;
    }

    public void setPid(String pid) {
        this.pid = pid;
    }
}
