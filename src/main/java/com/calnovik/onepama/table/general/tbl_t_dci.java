/*
 * Holds one inspection record per object in a Sugar ORM table. Header fields record who, where and
 * when, a set of observation fields follows, and sync_status is an integer. All observation values
 * are stored as strings, including numeric-looking ones such as jumlah_fleet or tinggi_bench, so
 * nothing in this class parses or validates them. The getters and setters pass values through
 * unchanged, and saving and the row id come from SugarRecord.
 */
package com.calnovik.onepama.table.general;

import com.orm.SugarRecord;

public class tbl_t_dci extends SugarRecord {

    /**
     * pid is an ordinary text column, separate from SugarRecord's own id. created_date and
     * modified_date are strings whose format is set by whoever fills them.
     */
    public String pid, nrp, distrik, tanggal, shift, total_shift, photourl, created_by,
            created_date, modified_by, modified_date;

    /**
     * Each observation column keeps its text exactly as given. A value such as jumlah_fleet is not
     * checked to be a number, so an empty string or a word is saved as it is.
     */
    public String safety_berm, tinggi_bench, jarak_dumping, drainase, permukaan_area, pengamatan, lebar_jalan, rl, penerangan,
            dumping_point, remarks, jumlah_fleet, inspection_value, fleet_melintas;

    /**
     * sync_status is a primitive int, unlike the String sync_flag in tbl_t_absensi_mobile. A new
     * record therefore reads 0 until set, and this field can never hold null.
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

    public String getFleet_melintas() {
        return fleet_melintas;
    }

    public String getInspection_value() {
        return inspection_value;
    }

    public String getJarak_dumping() {
        return jarak_dumping;
    }

    public String getJumlah_fleet() {
        return jumlah_fleet;
    }

    public String getLebar_jalan() {
        return lebar_jalan;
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

    public String getRl() {
        return rl;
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

    public void setFleet_melintas(String fleet_melintas) {
        this.fleet_melintas = fleet_melintas;
    }

    /**
     * Stores inspection_value as text. Nothing in this class derives it from the observation
     * fields, so callers must set it themselves.
     */
    public void setInspection_value(String inspection_value) {
        this.inspection_value = inspection_value;
    }

    public void setJarak_dumping(String jarak_dumping) {
        this.jarak_dumping = jarak_dumping;
    }

    public void setJumlah_fleet(String jumlah_fleet) {
        this.jumlah_fleet = jumlah_fleet;
    }

    public void setLebar_jalan(String lebar_jalan) {
        this.lebar_jalan = lebar_jalan;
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

    public void setRl(String rl) {
        this.rl = rl;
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
