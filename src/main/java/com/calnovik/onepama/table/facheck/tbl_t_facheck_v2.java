/*
 * Holds one record as a Sugar ORM entity with the same fields as tbl_t_facheck. Sugar derives the
 * table name from the class name, so records saved through this class go to a separate table and
 * are not read back through the other class. Fields are reached directly or through getter and
 * setter pairs that only read or assign, and Sugar uses the implicit no-argument constructor to
 * rebuild instances from rows.
 */
package com.calnovik.onepama.table.facheck;

import com.orm.SugarRecord;

/**
 * Keeping this field list in step with tbl_t_facheck is manual, since adding or renaming a field
 * here changes only this table's columns.
 */
public class tbl_t_facheck_v2 extends SugarRecord {

    public String pid;
    public String status;
    /**
     * date, time and insert_datetime are text, so query ordering goes by characters: "2" sorts
     * after "10", and the order follows time only for fixed-width text with the largest unit
     * first.
     */
    public String date;
    public String time;
    public String znumber;
    public String nrp_operator;
    public String nama_operator;
    public String nrp_gl;
    public String nama_gl;
    public String shift;
    public String siap_bekerja;
    public String waktu_kritis;
    public String unit;
    public String insert_by;
    public String insert_datetime;
    /**
     * Starts at 0 on a new instance, while every String field starts as null, and a save before
     * any setter call stores those defaults.
     */
    public int sync_status;
    public String p2h;
    public String keterangan;
    public String fatigue_alarm;
    public String district;
    public String fleet;
    public String lokasi;

    /**
     * Each accessor reads or assigns only its own field with no checking, and because the field is
     * public, direct assignment behaves the same.
     */
    public String getPid() {
        return pid;
    }

    public void setPid(String pid) {
        this.pid = pid;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getDate() {
        return date;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public String getTime() {
        return time;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public String getZnumber() {
        return znumber;
    }

    public void setZnumber(String znumber) {
        this.znumber = znumber;
    }

    public String getNrp_operator() {
        return nrp_operator;
    }

    public void setNrp_operator(String nrp_operator) {
        this.nrp_operator = nrp_operator;
    }

    public String getNama_operator() {
        return nama_operator;
    }

    public void setNama_operator(String nama_operator) {
        this.nama_operator = nama_operator;
    }

    public String getNrp_gl() {
        return nrp_gl;
    }

    public void setNrp_gl(String nrp_gl) {
        this.nrp_gl = nrp_gl;
    }

    public String getNama_gl() {
        return nama_gl;
    }

    public void setNama_gl(String nama_gl) {
        this.nama_gl = nama_gl;
    }

    public String getShift() {
        return shift;
    }

    public void setShift(String shift) {
        this.shift = shift;
    }

    public String getSiap_bekerja() {
        return siap_bekerja;
    }

    public void setSiap_bekerja(String siap_bekerja) {
        this.siap_bekerja = siap_bekerja;
    }

    public String getWaktu_kritis() {
        return waktu_kritis;
    }

    public void setWaktu_kritis(String waktu_kritis) {
        this.waktu_kritis = waktu_kritis;
    }

    public String getUnit() {
        return unit;
    }

    public void setUnit(String unit) {
        this.unit = unit;
    }

    public String getInsert_by() {
        return insert_by;
    }

    public void setInsert_by(String insert_by) {
        this.insert_by = insert_by;
    }

    public String getInsert_datetime() {
        return insert_datetime;
    }

    public void setInsert_datetime(String insert_datetime) {
        this.insert_datetime = insert_datetime;
    }

    /**
     * The int return has no null state, so an unset value reads as 0 here instead of null as with
     * the String accessors.
     */
    public int getSync_status() {
        return sync_status;
    }

    public void setSync_status(int sync_status) {
        this.sync_status = sync_status;
    }

    public String getP2h() {
        return p2h;
    }

    public void setP2h(String p2h) {
        this.p2h = p2h;
    }

    public String getKeterangan() {
        return keterangan;
    }

    public void setKeterangan(String keterangan) {
        this.keterangan = keterangan;
    }

    public String getFatigue_alarm() {
        return fatigue_alarm;
    }

    public void setFatigue_alarm(String fatigue_alarm) {
        this.fatigue_alarm = fatigue_alarm;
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

    public String getLokasi() {
        return lokasi;
    }

    public void setLokasi(String lokasi) {
        this.lokasi = lokasi;
    }
}
