/*
 * Holds one inspection record per object in a Sugar ORM table. It shares the pid, nrp, distrik,
 * tanggal, shift, total_shift, photourl and created and modified columns with tbl_t_dci and
 * tbl_t_dci_mud. Its own observation set adds material, kontaminasi, spontanenous_combustion,
 * lebar_jenjang, permukaan_front and loading_point. Every column except sync_status is a String,
 * and the accessors pass values through unchanged. Saving and the row id come from SugarRecord.
 */
package com.calnovik.onepama.table.general;

import com.orm.SugarRecord;

public class tbl_t_fci_coal extends SugarRecord {

    /**
     * lokasi and material sit in the header list here, but they are plain text columns like the
     * rest. Splitting the fields into two declarations doesn't change the table.
     */
    public String pid, nrp, distrik, tanggal, shift, total_shift, photourl, lokasi, material,
            created_by, created_date, modified_by, modified_date;

    /**
     * Sugar ORM derives each column name from its field name. Renaming a field such as
     * spontanenous_combustion therefore points it at a different column, and existing rows no
     * longer fill it.
     */
    public String drainase, lebar_jenjang, permukaan_front, pengamatan, loading_point,
            penerangan, remarks, inspection_value, kontaminasi, spontanenous_combustion;

    /**
     * sync_status is a primitive int, so a new record reads 0 until set, and it can never hold
     * null, unlike the string columns.
     */
    public int sync_status;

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

    public String getKontaminasi() {
        return kontaminasi;
    }

    public String getLebar_jenjang() {
        return lebar_jenjang;
    }

    public String getLoading_point() {
        return loading_point;
    }

    public String getLokasi() {
        return lokasi;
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

    public String getSpontanenous_combustion() {
        return spontanenous_combustion;
    }

    public int getSync_status() {
        return sync_status;
    }

    public String getTanggal() {
        return tanggal;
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

    /**
     * Stores inspection_value as text. Nothing in this class computes it from the observation
     * fields, so the caller must set it.
     */
    public void setInspection_value(String inspection_value) {
        this.inspection_value = inspection_value;
    }

    public void setKontaminasi(String kontaminasi) {
        this.kontaminasi = kontaminasi;
    }

    public void setLebar_jenjang(String lebar_jenjang) {
        this.lebar_jenjang = lebar_jenjang;
    }

    public void setLoading_point(String loading_point) {
        this.loading_point = loading_point;
    }

    public void setLokasi(String lokasi) {
        this.lokasi = lokasi;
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

    public void setSpontanenous_combustion(String spontanenous_combustion) {
        this.spontanenous_combustion = spontanenous_combustion;
    }

    /**
     * Accepts any int without a range check, and what each value means is not defined in this
     * class.
     */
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
