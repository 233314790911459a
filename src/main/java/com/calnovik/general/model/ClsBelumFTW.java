/*
 * Holds one record as nine public String fields with getter and setter pairs that neither validate
 * nor transform values, so unset fields read as null.
 */
package com.calnovik.general.model;

public class ClsBelumFTW {
    public String pid ;
    public String equip_no;
    public String nama_unit;
    public String loader ;
    public String nrp_unit ;
    /**
     * shift and tgl are plain text with no format enforced here, so any ordering or comparison of
     * them works on characters only; for example "10" sorts before "9".
     */
    public String shift ;
    public String tgl;
    public String location_desc;
    /**
     * statusabsen is free text rather than a fixed set of values, so any check of its content has
     * to compare strings.
     */
    public String statusabsen;

    public String getPid() {
        return pid;
    }

    public void setPid(String pid) {
        this.pid = pid;
    }

    public String getLocation_desc() {
        return location_desc;
    }

    public void setLocation_desc(String location_desc) {
        this.location_desc = location_desc;
    }

    public String getTgl() {
        return tgl;
    }

    public void setTgl(String tgl) {
        this.tgl = tgl;
    }

    public String getEquip_no() {
        return equip_no;
    }

    public void setEquip_no(String equip_no) {
        this.equip_no = equip_no;
    }

    public String getNama_unit() {
        return nama_unit;
    }

    public void setNama_unit(String nama_unit) {
        this.nama_unit = nama_unit;
    }

    public String getLoader() {
        return loader;
    }

    public void setLoader(String loader) {
        this.loader = loader;
    }

    public String getNrp_unit() {
        return nrp_unit;
    }

    public void setNrp_unit(String nrp_unit) {
        this.nrp_unit = nrp_unit;
    }

    public String getShift() {
        return shift;
    }

    public void setShift(String shift) {
        this.shift = shift;
    }

    public String getStatusabsen() {
        return statusabsen;
    }

    public void setStatusabsen(String statusabsen) {
        this.statusabsen = statusabsen;
    }
}
