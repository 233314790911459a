/*
 * Keeps one record of twenty-one string columns and an int sync_status, which Sugar ORM stores
 * through SugarRecord. There is only an empty constructor, so callers create an instance and then
 * fill each field by setter or by direct assignment to the public fields. Fields left unset stay
 * null, or 0 for sync_status, and are saved that way. Accessors pass values through unchanged,
 * with no validation or conversion.
 */
package com.calnovik.onepama.table.general;

import com.orm.SugarRecord;

public class tbl_t_land_clearing extends SugarRecord {
    public String pid;
    public String tanggal;
    public String distrik;
    /**
     * shift and total_shift are strings. If they hold counts, callers must parse them before
     * comparing, since "10" sorts before "9" as text.
     */
    public String shift;
    public String hasil_clearing;
    public String lokasi;
    public String area_pit;
    public String pengamatan;
    public String penanganan_log;
    /**
     * flag is free text, separate from the int sync_status. Neither is updated by anything in this
     * class.
     */
    public String flag;
    public String remarks;
    /**
     * created_date, modified_date and last_update are plain strings. None is filled automatically
     * when the record is created or changed, so callers must set each one.
     */
    public String created_date;
    public String created_by;
    public String modified_date;
    public String modified_by;
    public String last_update;
    public String total_shift;
    public String nrp;
    /**
     * As an int, sync_status starts at 0 in every new instance while each String field starts as
     * null, so a fresh record cannot be told apart from one explicitly set to 0.
     */
    public int sync_status;
    public String inspection_value;
    public String patok_boundary_clearing;
    /**
     * photourl is stored as given; nothing here checks that it resolves to anything.
     */
    public String photourl;

    /**
     * The only constructor, also used by Sugar ORM when it loads rows; it leaves every field at
     * its default.
     */
    public tbl_t_land_clearing() {
    }

    public String getArea_pit() {
        return area_pit;
    }

    public String getCreated_by() {
        return created_by;
    }

    public String getCreated_date() {
        return created_date;
    }

    public String getDistrik() {
        return distrik;
    }

    public String getFlag() {
        return flag;
    }

    public String getHasil_clearing() {
        return hasil_clearing;
    }

    public String getInspection_value() {
        return inspection_value;
    }

    public String getLast_update() {
        return last_update;
    }

    public String getLokasi() {
        return lokasi;
    }

    public String getModified_by() {
        return modified_by;
    }

    public String getModified_date() {
        return modified_date;
    }

    public String getNrp() {
        return nrp;
    }

    public String getPatok_boundary_clearing() {
        return patok_boundary_clearing;
    }

    public String getPenanganan_log() {
        return penanganan_log;
    }

    public String getPengamatan() {
        return pengamatan;
    }

    public String getPhotourl() {
        return photourl;
    }

    public String getPid() {
        return pid;
    }

    public String getRemarks() {
        return remarks;
    }

    public String getShift() {
        return shift;
    }

    /**
     * Returns the primitive, so unlike the String getters it never yields null.
     */
    public int getSync_status() {
        return sync_status;
    }

    public String getTanggal() {
        return tanggal;
    }

    public String getTotal_shift() {
        return total_shift;
    }

    public void setArea_pit(String area_pit) {
        this.area_pit = area_pit;
    }

    public void setCreated_by(String created_by) {
        this.created_by = created_by;
    }

    public void setCreated_date(String created_date) {
        this.created_date = created_date;
    }

    public void setDistrik(String distrik) {
        this.distrik = distrik;
    }

    public void setFlag(String flag) {
        this.flag = flag;
    }

    public void setHasil_clearing(String hasil_clearing) {
        this.hasil_clearing = hasil_clearing;
    }

    public void setInspection_value(String inspection_value) {
        this.inspection_value = inspection_value;
    }

    public void setLast_update(String last_update) {
        this.last_update = last_update;
    }

    public void setLokasi(String lokasi) {
        this.lokasi = lokasi;
    }

    public void setModified_by(String modified_by) {
        this.modified_by = modified_by;
    }

    public void setModified_date(String modified_date) {
        this.modified_date = modified_date;
    }

    public void setNrp(String nrp) {
        this.nrp = nrp;
    }

    public void setPatok_boundary_clearing(String patok_boundary_clearing) {
        this.patok_boundary_clearing = patok_boundary_clearing;
    }

    public void setPenanganan_log(String penanganan_log) {
        this.penanganan_log = penanganan_log;
    }

    public void setPengamatan(String pengamatan) {
        this.pengamatan = pengamatan;
    }

    public void setPhotourl(String photourl) {
        this.photourl = photourl;
    }

    public void setPid(String pid) {
        this.pid = pid;
    }

    public void setRemarks(String remarks) {
        this.remarks = remarks;
    }

    public void setShift(String shift) {
        this.shift = shift;
    }

    public void setSync_status(int sync_status) {
        this.sync_status = sync_status;
    }

    public void setTanggal(String tanggal) {
        this.tanggal = tanggal;
    }

    public void setTotal_shift(String total_shift) {
        this.total_shift = total_shift;
    }
}
