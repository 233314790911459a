/*
 * Sugar ORM record holding one entry's pid_p2h, district, unit, jenis, lokasi and timing fields,
 * together with int flags and a String status, in a table named after the class. SugarRecord adds
 * the numeric id and save and find, and every accessor just reads or assigns a field. Because
 * column names follow field names, changing a name here changes which stored column the field
 * reads.
 */
package com.calnovik.onepama.table.belnetra;

import com.orm.SugarRecord;

public class tbl_input_p2h extends SugarRecord {
    public String pid_p2h;
    public String district;
    public String unit;
    /**
     * tanggal and jam are two separate Strings, so a date and a time are stored apart and any
     * combining or parsing is up to the caller.
     */
    public String tanggal;
    public String jam;
    public String jenis;
    public String lokasi;
    /**
     * hm is a String, so SQL comparisons on it are textual: "900" sorts after "1000".
     */
    public String hm;
    /**
     * status is a String, while siap, submit and isUpload are ints, so filters on status compare
     * text and the others compare numbers.
     */
    public String status;
    /**
     * Primitive ints default to 0 on a new instance, and the setters accept any value without a
     * range check.
     */
    public int siap;
    public int submit;
    public int isUpload;
    /**
     * A plain String set by the caller; nothing here fills it in automatically.
     */
    public String created_by;

    public String getCreated_by() {
        return created_by;
    }

    public String getDistrict() {
        return district;
    }

    public String getHm() {
        return hm;
    }

    public int getIsUpload() {
        return isUpload;
    }

    public String getJam() {
        return jam;
    }

    public String getJenis() {
        return jenis;
    }

    public String getLokasi() {
        return lokasi;
    }

    public String getPid_p2h() {
        return pid_p2h;
    }

    public int getSiap() {
        return siap;
    }

    public String getStatus() {
        return status;
    }

    public int getSubmit() {
        return submit;
    }

    public String getTanggal() {
        return tanggal;
    }

    public String getUnit() {
        return unit;
    }

    public void setCreated_by(String created_by) {
        this.created_by = created_by;
    }

    public void setDistrict(String district) {
        this.district = district;
    }

    public void setHm(String hm) {
        this.hm = hm;
    }

    public void setIsUpload(int isUpload) {
        this.isUpload = isUpload;
    }

    public void setJam(String jam) {
        this.jam = jam;
    }

    public void setJenis(String jenis) {
        this.jenis = jenis;
    }

    public void setLokasi(String lokasi) {
        this.lokasi = lokasi;
    }

    public void setPid_p2h(String pid_p2h) {
        this.pid_p2h = pid_p2h;
    }

    public void setSiap(int siap) {
        this.siap = siap;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public void setSubmit(int submit) {
        this.submit = submit;
    }

    public void setTanggal(String tanggal) {
        this.tanggal = tanggal;
    }

    public void setUnit(String unit) {
        this.unit = unit;
    }
}
