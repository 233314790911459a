/*
 * Sugar ORM record for a timesheet entry in which every field is a public String, so Sugar maps
 * each one to a table column and reads and writes it as text. Callers fill it through the setters
 * or the fields directly, then persist and load it with the save and find methods that SugarRecord
 * supplies. Nothing checks the values, so null or empty text is stored as given.
 */
package com.calnovik.onepama.table.general;

import com.orm.SugarRecord;

public class tbl_dw_timesheet extends SugarRecord {

    /**
     * Date and time sit in tanggal_dw and jam_dw as plain text, so any ordering on them compares
     * characters: "9" sorts after "10" unless all values share one fixed-width format.
     */
    public String id_dw, pid, tanggal_dw, jam_dw, iup_id,status_dw, lokasi, desk_pekerjaan, jenis_pekerjaan, district;
    public String created_by, created_date;

    /**
     * Sugar ORM creates instances through a no-argument constructor when it loads rows, so one
     * must remain if other constructors are added.
     */
    public tbl_dw_timesheet() {

    }

    public String getCreated_by() {
        return created_by;
    }

    public String getCreated_date() {
        return created_date;
    }

    public String getDesk_pekerjaan() {
        return desk_pekerjaan;
    }

    public String getDistrict() {
        return district;
    }

    public String getId_dw() {
        return id_dw;
    }

    public String getIup_id() {
        return iup_id;
    }

    public String getJam_dw() {
        return jam_dw;
    }

    public String getJenis_pekerjaan() {
        return jenis_pekerjaan;
    }

    public String getLokasi() {
        return lokasi;
    }

    public String getPid() {
        return pid;
    }

    public String getStatus_dw() {
        return status_dw;
    }

    public String getTanggal_dw() {
        return tanggal_dw;
    }

    public void setCreated_by(String created_by) {
        this.created_by = created_by;
    }

    public void setCreated_date(String created_date) {
        this.created_date = created_date;
    }

    public void setDesk_pekerjaan(String desk_pekerjaan) {
        this.desk_pekerjaan = desk_pekerjaan;
    }

    public void setDistrict(String district) {
        this.district = district;
    }

    public void setId_dw(String id_dw) {
        this.id_dw = id_dw;
    }

    public void setIup_id(String iup_id) {
        this.iup_id = iup_id;
    }

    public void setJam_dw(String jam_dw) {
        this.jam_dw = jam_dw;
    }

    public void setJenis_pekerjaan(String jenis_pekerjaan) {
        this.jenis_pekerjaan = jenis_pekerjaan;
    }

    public void setLokasi(String lokasi) {
        this.lokasi = lokasi;
    }

    public void setPid(String pid) {
        this.pid = pid;
    }

    public void setStatus_dw(String status_dw) {
        this.status_dw = status_dw;
    }

    public void setTanggal_dw(String tanggal_dw) {
        this.tanggal_dw = tanggal_dw;
    }
}
