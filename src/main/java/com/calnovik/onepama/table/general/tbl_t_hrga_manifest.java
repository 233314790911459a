/*
 * Keeps one record of twelve string columns that Sugar ORM stores as a table through SugarRecord.
 * Callers either build it empty and fill it by setter, or fill it in one step with the all-fields
 * constructor. sync_flag and sync_date are plain strings that only the accessors touch here;
 * nothing in the class sets or reads them otherwise. No accessor checks, trims or converts its
 * value.
 */
package com.calnovik.onepama.table.general;

import com.orm.SugarRecord;

public class tbl_t_hrga_manifest extends SugarRecord {

    public String pid;
    public String district;
    public String nomor_st;
    public String nrp;
    public String nama;
    /**
     * tanggal, like modified_date and sync_date, is held as a string, so no date format is
     * enforced; any ordering or comparison must be done by the caller after parsing.
     */
    public String tanggal;
    public String keperluan;
    public String keterangan;
    public String modified_by;
    public String modified_date;
    public String sync_flag;
    public String sync_date;

    /**
     * Sugar ORM needs this no-argument constructor to create instances when it reads rows; every
     * field starts as null.
     */
    public tbl_t_hrga_manifest() {
    }

    /**
     * Every parameter is a String taken by position in field order. Swapping two arguments, say
     * nrp and nama, still compiles and silently stores each value in the other's column.
     */
    public tbl_t_hrga_manifest(String pid, String district, String nomor_st, String nrp, String nama, String tanggal, String keperluan, String keterangan, String modified_by, String modified_date, String sync_flag, String sync_date) {
        this.pid = pid;
        this.district = district;
        this.nomor_st = nomor_st;
        this.nrp = nrp;
        this.nama = nama;
        this.tanggal = tanggal;
        this.keperluan = keperluan;
        this.keterangan = keterangan;
        this.modified_by = modified_by;
        this.modified_date = modified_date;
        this.sync_flag = sync_flag;
        this.sync_date = sync_date;
    }

    /**
     * Accessors only return or assign the field. Because the fields are also public, code may
     * bypass them, and null passes through unchanged.
     */
    public String getDistrict() {
        return district;
    }

    public String getKeperluan() {
        return keperluan;
    }

    public String getKeterangan() {
        return keterangan;
    }

    public String getModified_by() {
        return modified_by;
    }

    public String getModified_date() {
        return modified_date;
    }

    public String getNama() {
        return nama;
    }

    public String getNomor_st() {
        return nomor_st;
    }

    public String getNrp() {
        return nrp;
    }

    public String getPid() {
        return pid;
    }

    public String getSync_date() {
        return sync_date;
    }

    public String getSync_flag() {
        return sync_flag;
    }

    public String getTanggal() {
        return tanggal;
    }

    public void setDistrict(String district) {
        this.district = district;
    }

    public void setKeperluan(String keperluan) {
        this.keperluan = keperluan;
    }

    public void setKeterangan(String keterangan) {
        this.keterangan = keterangan;
    }

    public void setModified_by(String modified_by) {
        this.modified_by = modified_by;
    }

    public void setModified_date(String modified_date) {
        this.modified_date = modified_date;
    }

    public void setNama(String nama) {
        this.nama = nama;
    }

    public void setNomor_st(String nomor_st) {
        this.nomor_st = nomor_st;
    }

    public void setNrp(String nrp) {
        this.nrp = nrp;
    }

    public void setPid(String pid) {
        this.pid = pid;
    }

    public void setSync_date(String sync_date) {
        this.sync_date = sync_date;
    }

    public void setSync_flag(String sync_flag) {
        this.sync_flag = sync_flag;
    }

    public void setTanggal(String tanggal) {
        this.tanggal = tanggal;
    }
}
