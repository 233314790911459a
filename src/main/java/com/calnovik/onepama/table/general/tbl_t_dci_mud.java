/*
 * Holds one inspection record per object in a Sugar ORM table with the same header and observation
 * layout as tbl_t_dci. It adds lokasi, lebar_disposal and inspeksi_observasi, and it drops rl,
 * lebar_jalan, jumlah_fleet and fleet_melintas. Every column except sync_status is a String. The
 * accessors pass values through without parsing or checks, and saving and the row id come from
 * SugarRecord.
 */
package com.calnovik.onepama.table.general;

import com.orm.SugarRecord;

public class tbl_t_dci_mud extends SugarRecord {

    /**
     * All twenty-four fields share one String declaration, so each becomes a text column. Each
     * value, such as jarak_dumping or tinggi_bench, is kept exactly as the caller wrote it, with
     * no numeric check, and pid stays separate from SugarRecord's own id.
     */
    public String pid, nrp, distrik, tanggal, shift, total_shift, photourl,
            created_by, created_date, modified_by, modified_date,
            lokasi, lebar_disposal, permukaan_area, dumping_point, jarak_dumping,
            tinggi_bench, pengamatan, safety_berm, drainase,
            inspeksi_observasi, penerangan, remarks, inspection_value;

    /**
     * sync_status is a primitive int, so a new record reads 0 until set, and unlike the string
     * fields above it can never hold null.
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

    public String getDumping_point() {
        return dumping_point;
    }

    public String getInspection_value() {
        return inspection_value;
    }

    public String getInspeksi_observasi() {
        return inspeksi_observasi;
    }

    public String getJarak_dumping() {
        return jarak_dumping;
    }

    public String getLebar_disposal() {
        return lebar_disposal;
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

    public String getPenerangan() {
        return penerangan;
    }

    public String getPengamatan() {
        return pengamatan;
    }

    public String getPermukaan_area() {
        return permukaan_area;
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

    public String getSafety_berm() {
        return safety_berm;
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

    public String getTinggi_bench() {
        return tinggi_bench;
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

    public void setDumping_point(String dumping_point) {
        this.dumping_point = dumping_point;
    }

    /**
     * Stores inspection_value as text. Nothing in this class computes it from the observation
     * fields, so the caller must supply it.
     */
    public void setInspection_value(String inspection_value) {
        this.inspection_value = inspection_value;
    }

    public void setInspeksi_observasi(String inspeksi_observasi) {
        this.inspeksi_observasi = inspeksi_observasi;
    }

    public void setJarak_dumping(String jarak_dumping) {
        this.jarak_dumping = jarak_dumping;
    }

    public void setLebar_disposal(String lebar_disposal) {
        this.lebar_disposal = lebar_disposal;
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

    public void setPenerangan(String penerangan) {
        this.penerangan = penerangan;
    }

    public void setPengamatan(String pengamatan) {
        this.pengamatan = pengamatan;
    }

    public void setPermukaan_area(String permukaan_area) {
        this.permukaan_area = permukaan_area;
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

    public void setSafety_berm(String safety_berm) {
        this.safety_berm = safety_berm;
    }

    public void setShift(String shift) {
        this.shift = shift;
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

    public void setTinggi_bench(String tinggi_bench) {
        this.tinggi_bench = tinggi_bench;
    }

    public void setTotal_shift(String total_shift) {
        this.total_shift = total_shift;
    }
}
