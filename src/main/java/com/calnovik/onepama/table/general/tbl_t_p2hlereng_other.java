/*
 * Keeps one inspection row for a general location as a Sugar ORM record, with the same check
 * columns as the disposal record plus material_gantung and a location field in place of disposal.
 * Each public field maps to a column and SugarRecord adds the id and persistence calls. Objects
 * come either from the no-argument constructor plus setters or field writes, or from the full
 * constructor. No accessor converts or validates anything, so the stored values are exactly what
 * callers supply.
 */
package com.calnovik.onepama.table.general;

import com.orm.SugarRecord;

/**
 * Table and column names come from the class and field names, so renaming either breaks access to
 * rows already saved under the old names.
 */
public class tbl_t_p2hlereng_other extends SugarRecord {

    /**
     * Defaults to 0 on objects made by the no-argument constructor until it is set.
     */
    public int sync_status;
    public String pid;
    public String district;
    public String nrp;
    /**
     * Holds the place description here; the disposal record keeps its equivalent in a field named
     * disposal, so code handling both record types has to read different fields.
     */
    public String location;
    public String rl;
    public String easting;
    public String northing;
    public String retakan_longsor;
    public String jenjang_12m;
    public String lumpur;
    public String genangan_air;
    public String material_cutback;
    public String dumpingan_jalur_air;
    /**
     * Sits between dumpingan_jalur_air and foto_validasi in the constructor, so an argument list
     * copied from the disposal constructor shifts every later String by one without any compile
     * error.
     */
    public String material_gantung;
    public String foto_validasi;
    public String tindakan_perbaikan;
    public String insert_date;

    /**
     * Needed by Sugar ORM to instantiate objects when it reads rows back.
     */
    public tbl_t_p2hlereng_other() {
    }

    /**
     * Eighteen parameters, all Strings except the trailing sync_status, so argument order is the
     * only thing keeping each value in its column.
     */
    public tbl_t_p2hlereng_other(String pid, String district, String nrp, String location, String rl, String easting, String northing, String retakan_longsor, String jenjang_12m, String lumpur, String genangan_air, String material_cutback, String dumpingan_jalur_air, String material_gantung, String foto_validasi, String tindakan_perbaikan, String insert_date, int sync_status) {
        this.pid = pid;
        this.district = district;
        this.nrp = nrp;
        this.location = location;
        this.rl = rl;
        this.easting = easting;
        this.northing = northing;
        this.retakan_longsor = retakan_longsor;
        this.jenjang_12m = jenjang_12m;
        this.lumpur = lumpur;
        this.genangan_air = genangan_air;
        this.material_cutback = material_cutback;
        this.dumpingan_jalur_air = dumpingan_jalur_air;
        this.material_gantung = material_gantung;
        this.foto_validasi = foto_validasi;
        this.tindakan_perbaikan = tindakan_perbaikan;
        this.insert_date = insert_date;
        this.sync_status = sync_status;
    }



    public String getDistrict() {
        return district;
    }

    public String getDumpingan_jalur_air() {
        return dumpingan_jalur_air;
    }

    public String getEasting() {
        return easting;
    }

    public String getFoto_validasi() {
        return foto_validasi;
    }

    public String getGenangan_air() {
        return genangan_air;
    }

    public String getInsert_date() {
        return insert_date;
    }

    public String getJenjang_12m() {
        return jenjang_12m;
    }

    public String getLocation() {
        return location;
    }

    public String getLumpur() {
        return lumpur;
    }

    public String getMaterial_cutback() {
        return material_cutback;
    }

    public String getMaterial_gantung() {
        return material_gantung;
    }

    public String getNorthing() {
        return northing;
    }

    public String getNrp() {
        return nrp;
    }

    public String getPid() {
        return pid;
    }

    public String getRetakan_longsor() {
        return retakan_longsor;
    }

    public String getRl() {
        return rl;
    }

    public int getSync_status() {
        return sync_status;
    }

    public String getTindakan_perbaikan() {
        return tindakan_perbaikan;
    }

    public void setDistrict(String district) {
        this.district = district;
    }

    public void setDumpingan_jalur_air(String dumpingan_jalur_air) {
        this.dumpingan_jalur_air = dumpingan_jalur_air;
    }

    public void setEasting(String easting) {
        this.easting = easting;
    }

    public void setFoto_validasi(String foto_validasi) {
        this.foto_validasi = foto_validasi;
    }

    public void setGenangan_air(String genangan_air) {
        this.genangan_air = genangan_air;
    }

    public void setInsert_date(String insert_date) {
        this.insert_date = insert_date;
    }

    public void setJenjang_12m(String jenjang_12m) {
        this.jenjang_12m = jenjang_12m;
    }

    /**
     * Overwrites the location with no check, and null is stored as given.
     */
    public void setLocation(String location) {
        this.location = location;
    }

    public void setLumpur(String lumpur) {
        this.lumpur = lumpur;
    }

    public void setMaterial_cutback(String material_cutback) {
        this.material_cutback = material_cutback;
    }

    public void setMaterial_gantung(String material_gantung) {
        this.material_gantung = material_gantung;
    }

    public void setNorthing(String northing) {
        this.northing = northing;
    }

    public void setNrp(String nrp) {
        this.nrp = nrp;
    }

    public void setPid(String pid) {
        this.pid = pid;
    }

    public void setRetakan_longsor(String retakan_longsor) {
        this.retakan_longsor = retakan_longsor;
    }

    public void setRl(String rl) {
        this.rl = rl;
    }

    /**
     * Takes any int; nothing limits it to a particular set of values.
     */
    public void setSync_status(int sync_status) {
        this.sync_status = sync_status;
    }

    public void setTindakan_perbaikan(String tindakan_perbaikan) {
        this.tindakan_perbaikan = tindakan_perbaikan;
    }
}
