/*
 * Keeps one disposal-area inspection row as a Sugar ORM record: each public instance field becomes
 * a column, and SugarRecord supplies the id and the save, find and delete calls. A row is filled
 * either by the no-argument constructor followed by setters or direct field writes, or in one step
 * by the full constructor. Getters and setters only read and write fields, with no conversion or
 * checks, so every value except sync_status stays exactly the String the caller passed.
 */
package com.calnovik.onepama.table.general;

import com.orm.SugarRecord;

/**
 * Sugar ORM derives the table name from this class and column names from the fields, so renaming
 * either points the code at a different table or column than existing rows use.
 */
public class tbl_t_p2hlereng_disposal extends SugarRecord {

    /**
     * A primitive int, so it reads 0 on a row built by the no-argument constructor until something
     * sets it.
     */
    public int sync_status;
    public String pid;
    public String district;
    public String nrp;
    public String disposal;
    public String rl;
    /**
     * Coordinates are plain Strings, so nothing here parses them or enforces a number format.
     */
    public String easting;
    public String northing;
    public String retakan_longsor;
    public String jenjang_12m;
    public String lumpur;
    public String genangan_air;
    public String material_cutback;
    public String dumpingan_jalur_air;
    public String foto_validasi;
    public String tindakan_perbaikan;
    public String insert_date;

    /**
     * Sugar ORM creates objects through this no-argument constructor when loading rows, so it has
     * to stay alongside the full constructor.
     */
    public tbl_t_p2hlereng_disposal() {
    }

    /**
     * Parameters follow field order except that sync_status comes last; because all the others are
     * Strings, swapping two arguments still compiles and silently stores values in the wrong
     * columns.
     */
    public tbl_t_p2hlereng_disposal(String pid, String district, String nrp, String disposal, String rl, String easting, String northing, String retakan_longsor, String jenjang_12m, String lumpur, String genangan_air, String material_cutback, String dumpingan_jalur_air, String foto_validasi, String tindakan_perbaikan, String insert_date, int sync_status) {
        this.pid = pid;
        this.district = district;
        this.nrp = nrp;
        this.disposal = disposal;
        this.rl = rl;
        this.easting = easting;
        this.northing = northing;
        this.retakan_longsor = retakan_longsor;
        this.jenjang_12m = jenjang_12m;
        this.lumpur = lumpur;
        this.genangan_air = genangan_air;
        this.material_cutback = material_cutback;
        this.dumpingan_jalur_air = dumpingan_jalur_air;
        this.foto_validasi = foto_validasi;
        this.tindakan_perbaikan = tindakan_perbaikan;
        // insert_date is stored as given; the constructor does not stamp the current time.
        this.insert_date = insert_date;
        this.sync_status = sync_status;
    }



    public String getDisposal() {
        return disposal;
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

    public String getLumpur() {
        return lumpur;
    }

    public String getMaterial_cutback() {
        return material_cutback;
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

    /**
     * Setters write the same public fields that direct assignment does; nothing reaches the
     * database until save() is called.
     */
    public void setDisposal(String disposal) {
        this.disposal = disposal;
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

    public void setLumpur(String lumpur) {
        this.lumpur = lumpur;
    }

    public void setMaterial_cutback(String material_cutback) {
        this.material_cutback = material_cutback;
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
     * Any int is accepted without a range check.
     */
    public void setSync_status(int sync_status) {
        this.sync_status = sync_status;
    }

    public void setTindakan_perbaikan(String tindakan_perbaikan) {
        this.tindakan_perbaikan = tindakan_perbaikan;
    }
}
