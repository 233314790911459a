/*
 * Sugar ORM record for one task-list row holding the work description, type, location and status,
 * the district, the PIC and PID values, and who created the row and when, all as Strings. It
 * carries no logic: every getter returns its field as stored and every setter overwrites it, so
 * null or empty text passes through unchanged. It declares only the no-argument constructor that
 * Sugar uses when loading rows.
 */
package com.calnovik.onepama.table.general;

import com.orm.SugarRecord;

public class tbl_dw_vw_tasklist extends SugarRecord {

    /**
     * PIC and PID keep upper-case names, so their accessors are getPIC/setPIC and getPID/setPID,
     * and this row has no lower-case pid field like tbl_dw_timesheet has.
     */
    public String id_dw, PIC, district, desk_pekerjaan, status, lokasi, jenis_pekerjaan, PID, created_name, created_by, created_date;

    public tbl_dw_vw_tasklist() {
    }

    public String getCreated_by() {
        return created_by;
    }

    public String getCreated_date() {
        return created_date;
    }

    public String getCreated_name() {
        return created_name;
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

    public String getJenis_pekerjaan() {
        return jenis_pekerjaan;
    }

    public String getLokasi() {
        return lokasi;
    }

    public String getPIC() {
        return PIC;
    }

    public String getPID() {
        return PID;
    }

    public String getStatus() {
        return status;
    }

    public void setCreated_by(String created_by) {
        this.created_by = created_by;
    }

    public void setCreated_date(String created_date) {
        this.created_date = created_date;
    }

    public void setCreated_name(String created_name) {
        this.created_name = created_name;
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

    public void setJenis_pekerjaan(String jenis_pekerjaan) {
        this.jenis_pekerjaan = jenis_pekerjaan;
    }

    public void setLokasi(String lokasi) {
        this.lokasi = lokasi;
    }

    public void setPIC(String PIC) {
        this.PIC = PIC;
    }

    public void setPID(String PID) {
        this.PID = PID;
    }

    public void setStatus(String status) {
        this.status = status;
    }
}
