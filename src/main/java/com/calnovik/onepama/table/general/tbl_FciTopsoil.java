/*
 * Stores one record as a SugarRecord row: fields from pid to shift, a group of text values from
 * drainase to material, and fields for total_shift, remarks, inspection_value, flag, sync_status
 * and who created or changed the record and when. All twenty-four fields are strings with one
 * plain getter and one setter each, so dates and numbers are kept in whatever text form the caller
 * supplies. No method here fills any field by itself; callers set every value, the dates and
 * sync_status included, before saving through the inherited SugarRecord methods.
 */
package com.calnovik.onepama.table.general;

import com.orm.SugarRecord;

/**
 * It contains every field of tbl_FciOb plus sixteen more; the two classes share no code, so a
 * change to the common fields in one must be repeated in the other by hand.
 */
public class tbl_FciTopsoil extends SugarRecord {
    public String pid;
    public String nrp;
    public String distrik;
    public String lokasi;
    public String loading_point;
    /**
     * tanggal is text, so sorting or comparing rows by it works only if every writer uses the same
     * format.
     */
    public String tanggal;
    public String shift;
    public String drainase;
    public String permukaan_front;
    public String penerangan;
    public String pengamatan;
    public String lebar_jenjang;
    public String tinggi_jenjang;
    public String material;
    public String total_shift;
    public String remarks;
    public String inspection_value;
    /**
     * flag and sync_status are plain strings with no allowed set of values enforced here; any
     * string, including null, is accepted.
     */
    public String flag;
    public String sync_status;
    public String created_by;
    public String modified_by;
    /**
     * created_date, modified_date and last_update are never touched by the other setters, so
     * changing a field leaves them stale until the caller sets them too.
     */
    public String created_date;
    public String modified_date;
    public String last_update;

    public String getPid() {
        return pid;
    }

    public String getNrp() {
        return nrp;
    }

    public String getDistrik() {
        return distrik;
    }

    public String getLokasi() {
        return lokasi;
    }

    public String getLoading_point() {
        return loading_point;
    }

    public String getTanggal() {
        return tanggal;
    }

    public String getShift() {
        return shift;
    }

    public String getDrainase() {
        return drainase;
    }

    public String getPermukaan_front() {
        return permukaan_front;
    }

    public String getPenerangan() {
        return penerangan;
    }

    public String getPengamatan() {
        return pengamatan;
    }

    public String getLebar_jenjang() {
        return lebar_jenjang;
    }

    public String getTinggi_jenjang() {
        return tinggi_jenjang;
    }

    public String getMaterial() {
        return material;
    }

    public String getTotal_shift() {
        return total_shift;
    }

    public String getRemarks() {
        return remarks;
    }

    public String getInspection_value() {
        return inspection_value;
    }

    public String getFlag() {
        return flag;
    }

    public String getSync_status() {
        return sync_status;
    }

    public String getCreated_by() {
        return created_by;
    }

    public String getModified_by() {
        return modified_by;
    }

    public String getCreated_date() {
        return created_date;
    }

    public String getModified_date() {
        return modified_date;
    }

    public String getLast_update() {
        return last_update;
    }

    public void setPid(String pid) {
        this.pid = pid;
    }

    public void setNrp(String nrp) {
        this.nrp = nrp;
    }

    public void setDistrik(String distrik) {
        this.distrik = distrik;
    }

    public void setLokasi(String lokasi) {
        this.lokasi = lokasi;
    }

    public void setLoading_point(String loading_point) {
        this.loading_point = loading_point;
    }

    public void setTanggal(String tanggal) {
        this.tanggal = tanggal;
    }

    public void setShift(String shift) {
        this.shift = shift;
    }

    public void setDrainase(String drainase) {
        this.drainase = drainase;
    }

    public void setPermukaan_front(String permukaan_front) {
        this.permukaan_front = permukaan_front;
    }

    public void setPenerangan(String penerangan) {
        this.penerangan = penerangan;
    }

    public void setPengamatan(String pengamatan) {
        this.pengamatan = pengamatan;
    }

    public void setLebar_jenjang(String lebar_jenjang) {
        this.lebar_jenjang = lebar_jenjang;
    }

    public void setTinggi_jenjang(String tinggi_jenjang) {
        this.tinggi_jenjang = tinggi_jenjang;
    }

    public void setMaterial(String material) {
        this.material = material;
    }

    public void setTotal_shift(String total_shift) {
        this.total_shift = total_shift;
    }

    public void setRemarks(String remarks) {
        this.remarks = remarks;
    }

    public void setInspection_value(String inspection_value) {
        this.inspection_value = inspection_value;
    }

    /**
     * setFlag and setSync_status change the field only in memory; the stored row changes only when
     * save is called on the record.
     */
    public void setFlag(String flag) {
        this.flag = flag;
    }

    public void setSync_status(String sync_status) {
        this.sync_status = sync_status;
    }

    public void setCreated_by(String created_by) {
        this.created_by = created_by;
    }

    public void setModified_by(String modified_by) {
        this.modified_by = modified_by;
    }

    public void setCreated_date(String created_date) {
        this.created_date = created_date;
    }

    public void setModified_date(String modified_date) {
        this.modified_date = modified_date;
    }

    /**
     * Like the other setters it replaces the field with the given reference and returns nothing,
     * so calls cannot be chained.
     */
    public void setLast_update(String last_update) {
        this.last_update = last_update;
    }
}
