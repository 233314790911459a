/*
 * Keeps one record of eighteen string columns and an int sync_status, which Sugar ORM stores
 * through SugarRecord. It is created empty, for loading or setter use, or filled at once by the
 * positional constructor. Position values (rl, easting, northing) and lebar_retakan are kept as
 * text, so any calculation must parse them first. Accessors pass values through with no checks.
 */
package com.calnovik.onepama.table.general;

import com.orm.SugarRecord;

public class tbl_t_p2hlereng_critical extends SugarRecord {
    public String pid;
    public String district;
    public String nrp;
    public String lokasi;
    public String posisi;
    /**
     * rl, easting and northing are strings. Computing a distance needs Double.parseDouble:
     * "412345.6" parses, but "412345,6" throws NumberFormatException, and so does null.
     */
    public String rl;
    public String easting;
    public String northing;
    /**
     * The seven fields from retakan_longsor to material_gantung accept any string. No set of
     * allowed answers is enforced, so "Ya" and "ya" are stored as different values.
     */
    public String retakan_longsor;
    public String rembesan_air;
    public String genangan_air;
    public String penurunan_elevasi;
    public String retakan_baru;
    public String unit_failure;
    public String material_gantung;
    /**
     * lebar_retakan is text with no unit attached. If it is used in arithmetic, the unit must be
     * agreed by whoever writes and reads it.
     */
    public String lebar_retakan;
    public String tindakan_perbaikan;
    /**
     * insert_date is not filled automatically; it holds whatever the caller passes.
     */
    public String insert_date;
    /**
     * sync_status is 0 after the no-argument constructor, because that is the int default.
     */
    public int sync_status;

    /**
     * Sugar ORM needs this no-argument constructor to create instances when loading rows; every
     * String starts as null.
     */
    public tbl_t_p2hlereng_critical() {
    }

    /**
     * Takes eighteen Strings and then the int, all by position. Type checking can only catch a
     * misplaced sync_status: swapping easting and northing still compiles and stores the
     * coordinates reversed.
     */
    public tbl_t_p2hlereng_critical(String pid, String district, String nrp, String lokasi, String posisi, String rl, String easting, String northing, String retakan_longsor, String rembesan_air, String genangan_air, String penurunan_elevasi, String retakan_baru, String unit_failure, String material_gantung, String lebar_retakan, String tindakan_perbaikan, String insert_date, int sync_status) {
        this.pid = pid;
        this.district = district;
        this.nrp = nrp;
        this.lokasi = lokasi;
        this.posisi = posisi;
        this.rl = rl;
        this.easting = easting;
        this.northing = northing;
        this.retakan_longsor = retakan_longsor;
        this.rembesan_air = rembesan_air;
        this.genangan_air = genangan_air;
        this.penurunan_elevasi = penurunan_elevasi;
        this.retakan_baru = retakan_baru;
        this.unit_failure = unit_failure;
        this.material_gantung = material_gantung;
        this.lebar_retakan = lebar_retakan;
        this.tindakan_perbaikan = tindakan_perbaikan;
        this.insert_date = insert_date;
        this.sync_status = sync_status;
    }

    /**
     * Accessors only return or assign the field. The fields are public too, so callers can skip
     * them, and null passes through unchanged.
     */
    public String getDistrict() {
        return district;
    }

    public String getEasting() {
        return easting;
    }

    public String getGenangan_air() {
        return genangan_air;
    }

    public String getInsert_date() {
        return insert_date;
    }

    public String getLebar_retakan() {
        return lebar_retakan;
    }

    public String getLokasi() {
        return lokasi;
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

    public String getPenurunan_elevasi() {
        return penurunan_elevasi;
    }

    public String getPid() {
        return pid;
    }

    public String getPosisi() {
        return posisi;
    }

    public String getRembesan_air() {
        return rembesan_air;
    }

    public String getRetakan_baru() {
        return retakan_baru;
    }

    public String getRetakan_longsor() {
        return retakan_longsor;
    }

    public String getRl() {
        return rl;
    }

    /**
     * Returns the primitive, so it never yields null, unlike the String getters.
     */
    public int getSync_status() {
        return sync_status;
    }

    public String getTindakan_perbaikan() {
        return tindakan_perbaikan;
    }

    public String getUnit_failure() {
        return unit_failure;
    }

    public void setDistrict(String district) {
        this.district = district;
    }

    public void setEasting(String easting) {
        this.easting = easting;
    }

    public void setGenangan_air(String genangan_air) {
        this.genangan_air = genangan_air;
    }

    public void setInsert_date(String insert_date) {
        this.insert_date = insert_date;
    }

    public void setLebar_retakan(String lebar_retakan) {
        this.lebar_retakan = lebar_retakan;
    }

    public void setLokasi(String lokasi) {
        this.lokasi = lokasi;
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

    public void setPenurunan_elevasi(String penurunan_elevasi) {
        this.penurunan_elevasi = penurunan_elevasi;
    }

    public void setPid(String pid) {
        this.pid = pid;
    }

    public void setPosisi(String posisi) {
        this.posisi = posisi;
    }

    public void setRembesan_air(String rembesan_air) {
        this.rembesan_air = rembesan_air;
    }

    public void setRetakan_baru(String retakan_baru) {
        this.retakan_baru = retakan_baru;
    }

    public void setRetakan_longsor(String retakan_longsor) {
        this.retakan_longsor = retakan_longsor;
    }

    public void setRl(String rl) {
        this.rl = rl;
    }

    public void setSync_status(int sync_status) {
        this.sync_status = sync_status;
    }

    public void setTindakan_perbaikan(String tindakan_perbaikan) {
        this.tindakan_perbaikan = tindakan_perbaikan;
    }

    public void setUnit_failure(String unit_failure) {
        this.unit_failure = unit_failure;
    }
}
