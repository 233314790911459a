/*
 * Holds one status record as fourteen public fields, twelve strings and two booleans, each with a
 * getter and setter and no logic. Every value other than the two flags is a raw string, so any
 * parsing or comparison is left to the caller.
 */
package com.calnovik.general.model;

public class ClsStatusFTWToday {

    public String berlaku_akhir;
    public String berlaku_awal;
    public String district;
    public String fleet;
    /**
     * Both boolean fields default to false, so an object that was never filled reads the same as
     * one explicitly set to false.
     */
    public boolean ftw_new_interface;
    public boolean is_user_simper;
    public String jam_ftg;
    public String lokasi;
    public String nama;
    public String nrp;
    public String pid;
    public String status_ftw;
    public String unit;
    public String work_code;

    public String getBerlaku_akhir() {
        return berlaku_akhir;
    }

    public void setBerlaku_akhir(String berlaku_akhir) {
        this.berlaku_akhir = berlaku_akhir;
    }

    public String getBerlaku_awal() {
        return berlaku_awal;
    }

    public void setBerlaku_awal(String berlaku_awal) {
        this.berlaku_awal = berlaku_awal;
    }

    public String getDistrict() {
        return district;
    }

    public void setDistrict(String district) {
        this.district = district;
    }

    public String getFleet() {
        return fleet;
    }

    public void setFleet(String fleet) {
        this.fleet = fleet;
    }

    /**
     * With the is prefix, JavaBeans introspection pairs this getter with setFtw_new_interface and
     * exposes a property named ftw_new_interface.
     */
    public boolean isFtw_new_interface() {
        return ftw_new_interface;
    }

    public void setFtw_new_interface(boolean ftw_new_interface) {
        this.ftw_new_interface = ftw_new_interface;
    }

    /**
     * The field already starts with is_, so the getter becomes isIs_user_simper and its bean
     * property is is_user_simper; renaming either the field or this method changes the name that
     * reflective tools see.
     */
    public boolean isIs_user_simper() {
        return is_user_simper;
    }

    public void setIs_user_simper(boolean is_user_simper) {
        this.is_user_simper = is_user_simper;
    }

    public String getJam_ftg() {
        return jam_ftg;
    }

    public void setJam_ftg(String jam_ftg) {
        this.jam_ftg = jam_ftg;
    }

    public String getLokasi() {
        return lokasi;
    }

    public void setLokasi(String lokasi) {
        this.lokasi = lokasi;
    }

    public String getNama() {
        return nama;
    }

    public void setNama(String nama) {
        this.nama = nama;
    }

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

    /**
     * Any string is accepted here; this class enforces no set of allowed values.
     */
    public String getStatus_ftw() {
        return status_ftw;
    }

    public void setStatus_ftw(String status_ftw) {
        this.status_ftw = status_ftw;
    }

    public String getUnit() {
        return unit;
    }

    public void setUnit(String unit) {
        this.unit = unit;
    }

    public String getWork_code() {
        return work_code;
    }

    public void setWork_code(String work_code) {
        this.work_code = work_code;
    }
}
