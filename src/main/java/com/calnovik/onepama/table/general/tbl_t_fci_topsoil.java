/*
 * A Sugar ORM record whose public fields SugarRecord maps to columns, with its numeric id and the
 * save, find and delete calls inherited. The fields match tbl_t_fci_ob with lokasi added. Like the
 * other fci records, it stores everything but sync_status as text, so format rules for dates,
 * shifts and measurements are left to the code that fills it. The lokasi accessors are declared
 * first, but they behave like the rest: plain reads and writes of the public field with no
 * validation.
 */
package com.calnovik.onepama.table.general;

import com.orm.SugarRecord;

/**
 * No constructor is declared, so the implicit no-argument one is the one Sugar ORM uses to create
 * instances when loading rows.
 */
public class tbl_t_fci_topsoil extends SugarRecord {

    public String distrik;
    public String nrp;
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
     * Starts at 0 on a new instance and cannot be null, so 0 is both the default and a possible
     * stored value.
     */
    public int sync_status;
    /**
     * pid is a text column separate from SugarRecord's numeric id, which is what save() checks to
     * decide between insert and update.
     */
    public String pid;
    public String inspection_value;
    /**
     * lokasi is the one column this class adds to the set shared with tbl_t_fci_ob. Renaming the
     * field changes the column name Sugar ORM reads and writes, so values stored under the old
     * name would no longer load into it.
     */
    public String lokasi;

    public String getLokasi() {
        return lokasi;
    }

    public void setLokasi(String lokasi) {
        this.lokasi = lokasi;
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

    public String getDrainase() {
        return drainase;
    }

    public String getInspection_value() {
        return inspection_value;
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

    public void setInspection_value(String inspection_value) {
        this.inspection_value = inspection_value;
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
     * Only the object changes here; call save() for the row to be updated.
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
