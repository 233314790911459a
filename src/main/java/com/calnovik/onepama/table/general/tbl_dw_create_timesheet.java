/*
 * Holds one timesheet entry as a Sugar ORM entity, with one column per public field and accessors
 * that read or write single fields; the boolean is_sync is stored as a column like any other
 * field.
 */
package com.calnovik.onepama.table.general;

import com.orm.SugarRecord;

import java.sql.Time;
import java.util.Date;

public class tbl_dw_create_timesheet extends SugarRecord {

    /**
     * Two fields share each of these declarations; each is still its own column with its own
     * accessors.
     */
    public String district, created_by;
    public int no_daywork, number;
    public String uraian_pekerjaan;
    /**
     * tgl_mulai and waktu_mulai hold date and time as separate objects, and both are null on a new
     * instance until set.
     */
    public Date tgl_mulai;
    public Time waktu_mulai;
    public String lokasi;
    public String lampiran_url;
    /**
     * is_sync defaults to false; its getter is named isIs_sync because JavaBean boolean getters
     * prefix the field name with is.
     */
    public boolean is_sync;

    /**
     * With no other constructor this body adds nothing, but it keeps the no-argument constructor
     * that Sugar ORM uses to build loaded rows if a parameterised one is added later.
     */
    public tbl_dw_create_timesheet(){

    }

    public String getCreated_by() {
        return created_by;
    }

    public void setCreated_by(String created_by) {
        this.created_by = created_by;
    }

    public String getDistrict() {
        return district;
    }

    public void setDistrict(String district) {
        this.district = district;
    }

    public int getNo_daywork() {
        return no_daywork;
    }

    public void setNo_daywork(int no_daywork) {
        this.no_daywork = no_daywork;
    }

    public int getNumber() {
        return number;
    }

    public void setNumber(int number) {
        this.number = number;
    }

    public boolean isIs_sync() {
        return is_sync;
    }

    public void setIs_sync(boolean is_sync) {
        this.is_sync = is_sync;
    }

    public String getUraian_pekerjaan() {
        return uraian_pekerjaan;
    }

    public void setUraian_pekerjaan(String uraian_pekerjaan) {
        this.uraian_pekerjaan = uraian_pekerjaan;
    }

    public Date getTgl_mulai() {
        return tgl_mulai;
    }

    public void setTgl_mulai(Date tgl_mulai) {
        this.tgl_mulai = tgl_mulai;
    }

    public String getLokasi() {
        return lokasi;
    }

    public void setLokasi(String lokasi) {
        this.lokasi = lokasi;
    }

    public Time getWaktu_mulai() {
        return waktu_mulai;
    }

    public void setWaktu_mulai(Time waktu_mulai) {
        this.waktu_mulai = waktu_mulai;
    }

    public String getLampiran_url() {
        return lampiran_url;
    }

    public void setLampiran_url(String lampiran_url) {
        this.lampiran_url = lampiran_url;
    }



}
