/*
 * Maps one row of a SQLite table through Sugar ORM. Because the class extends SugarRecord, each
 * public non-static field becomes a column, and the inherited save, find and delete calls move
 * rows between this object and the database. SugarRecord also supplies its own numeric id. The
 * columns are those of tbl_t_fci_ob plus flag and last_update. Every value except sync_status is a
 * String, so dates, shifts and sizes are stored as text, and any parsing or format check rests
 * with callers. Each field is public and also has a getter and setter; neither path validates or
 * converts anything, so the two can be mixed freely.
 */
package com.calnovik.onepama.table.general;

import com.orm.SugarRecord;

/**
 * No constructor is declared, so Java's implicit no-argument one remains, and Sugar ORM relies on
 * it to build instances when it loads rows.
 */
public class tbl_t_fci_mud extends SugarRecord {

    public String distrik;
    public String nrp;
    /**
     * tanggal is free text. A query that sorts or filters by range on this column compares
     * strings, which only gives date order if every writer uses one sortable format.
     */
    public String tanggal;
    public String shift;
    public String total_shift;
    public String permukaan_front;
    public String lebar_jenjang;
    public String tinggi_jenjang;
    public String loading_point;
    public String drainase;
    public String penerangan;
    public String pengamatan;
    public String remarks;
    public String material;
    public String photourl;
    public String created_by;
    public String created_date;
    public String modified_by;
    public String modified_date;
    /**
     * sync_status is the only primitive column here. A new instance starts at 0, and since an int
     * cannot be null, an unset value cannot be told apart from an explicitly stored 0.
     */
    public int sync_status;
    /**
     * pid is a separate String column. It is not the numeric id that SugarRecord uses on save() to
     * choose between inserting a new row and updating an existing one.
     */
    public String pid;
    public String inspection_value;
    /**
     * Of the three fci classes, only this one declares flag and last_update. Both are untyped
     * text, so last_update has no built-in time ordering.
     */
    public String flag;
    public String last_update;

    public String getCreated_by() {
        return created_by;
    }

    public String getCreated_date() {
        return created_date;
    }

    public String getDistrik() {
        return distrik;
    }

    public String getDrainase() {
        return drainase;
    }

    public String getFlag() {
        return flag;
    }

    public String getInspection_value() {
        return inspection_value;
    }

    public String getLast_update() {
        return last_update;
    }

    public String getLebar_jenjang() {
        return lebar_jenjang;
    }

    public String getLoading_point() {
        return loading_point;
    }

    public String getMaterial() {
        return material;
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

    public String getPenerangan() {
        return penerangan;
    }

    public String getPengamatan() {
        return pengamatan;
    }

    public String getPermukaan_front() {
        return permukaan_front;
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

    public int getSync_status() {
        return sync_status;
    }

    public String getTanggal() {
        return tanggal;
    }

    public String getTinggi_jenjang() {
        return tinggi_jenjang;
    }

    public String getTotal_shift() {
        return total_shift;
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

    public void setDrainase(String drainase) {
        this.drainase = drainase;
    }

    public void setFlag(String flag) {
        this.flag = flag;
    }

    public void setInspection_value(String inspection_value) {
        this.inspection_value = inspection_value;
    }

    public void setLast_update(String last_update) {
        this.last_update = last_update;
    }

    public void setLebar_jenjang(String lebar_jenjang) {
        this.lebar_jenjang = lebar_jenjang;
    }

    public void setLoading_point(String loading_point) {
        this.loading_point = loading_point;
    }

    public void setMaterial(String material) {
        this.material = material;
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

    public void setPenerangan(String penerangan) {
        this.penerangan = penerangan;
    }

    public void setPengamatan(String pengamatan) {
        this.pengamatan = pengamatan;
    }

    public void setPermukaan_front(String permukaan_front) {
        this.permukaan_front = permukaan_front;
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

    /**
     * Setting a value only changes this object; the stored row keeps its old value until save() is
     * called on the record.
     */
    public void setSync_status(int sync_status) {
        this.sync_status = sync_status;
    }

    public void setTanggal(String tanggal) {
        this.tanggal = tanggal;
    }

    public void setTinggi_jenjang(String tinggi_jenjang) {
        this.tinggi_jenjang = tinggi_jenjang;
    }

    public void setTotal_shift(String total_shift) {
        this.total_shift = total_shift;
    }
}
