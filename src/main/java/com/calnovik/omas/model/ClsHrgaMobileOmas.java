/*
 * Holds one record as 27 public String fields, each with a getter and a setter that read or write
 * the field directly. Every value is text, including dates, codes and flags, so any parsing,
 * comparison or default must happen in calling code. No constructor is declared, so new instances
 * start with every field null. Fields can be assigned in any order, through a setter or directly,
 * because they are public.
 */
package com.calnovik.omas.model;

/**
 * No equals or hashCode is overridden, so a set or map lookup matches only the same instance, not
 * another record with an equal pid or kode.
 */
public class ClsHrgaMobileOmas {
    /**
     * inserted_date and modified_date are free text that no setter fills in automatically.
     */
    public String inserted_date;
    public String kode;
    public String nrp;
    public String nama;
    public String jabatan;
    public String departemen;
    public String skd;
    /**
     * awal and akhir are separate strings with no check that one comes before the other; an akhir
     * earlier than awal is stored as given.
     */
    public String awal;
    public String akhir;
    public String diagnosa;
    /**
     * status_doc, persetujuan, persetujuan_hr and validasi_hr accept any text, including null or
     * empty, and nothing here enforces a transition between values.
     */
    public String status_doc;
    public String hr;
    public String ijin_pkb;
    public String keperluan;
    public String atasan;
    public String persetujuan;
    public String persetujuan_hr;
    public String validasi_hr;
    public String pid;
    public String catatan_atasan;
    public String nama_dokter;
    /**
     * tgl_persetujuan and tgl_persetujuan_hr change independently of persetujuan and
     * persetujuan_hr; setting one does not touch its partner.
     */
    public String tgl_persetujuan;
    public String tgl_persetujuan_hr;
    /**
     * Spelled district here, while ClsFollupFatigueNonOpa and ClsLRCS use distrik, so mapping
     * between those classes by field name will not match this field.
     */
    public String district;
    /**
     * modified_by and modified_date are independent, so a caller that changes one must set the
     * other itself.
     */
    public String modified_by;
    public String modified_date;
    /**
     * sync_flag is a String, not a boolean, so any test on it must compare text; null and empty
     * text are different values.
     */
    public String sync_flag;

    /**
     * Getters return the stored reference as is, null included.
     */
    public String getAkhir() {
        return akhir;
    }

    public String getAtasan() {
        return atasan;
    }

    public String getAwal() {
        return awal;
    }

    public String getCatatan_atasan() {
        return catatan_atasan;
    }

    public String getDepartemen() {
        return departemen;
    }

    public String getDiagnosa() {
        return diagnosa;
    }

    public String getDistrict() {
        return district;
    }

    public String getHr() {
        return hr;
    }

    public String getIjin_pkb() {
        return ijin_pkb;
    }

    public String getInserted_date() {
        return inserted_date;
    }

    public String getJabatan() {
        return jabatan;
    }

    public String getKeperluan() {
        return keperluan;
    }

    public String getKode() {
        return kode;
    }

    public String getModified_by() {
        return modified_by;
    }

    public String getModified_date() {
        return modified_date;
    }

    public String getNama() {
        return nama;
    }

    public String getNama_dokter() {
        return nama_dokter;
    }

    public String getNrp() {
        return nrp;
    }

    public String getPersetujuan() {
        return persetujuan;
    }

    public String getPersetujuan_hr() {
        return persetujuan_hr;
    }

    public String getPid() {
        return pid;
    }

    public String getSkd() {
        return skd;
    }

    public String getStatus_doc() {
        return status_doc;
    }

    public String getSync_flag() {
        return sync_flag;
    }

    public String getTgl_persetujuan() {
        return tgl_persetujuan;
    }

    public String getTgl_persetujuan_hr() {
        return tgl_persetujuan_hr;
    }

    public String getValidasi_hr() {
        return validasi_hr;
    }

    /**
     * Setters overwrite without validation or side effects; calling one twice keeps only the last
     * value.
     */
    public void setAkhir(String akhir) {
        this.akhir = akhir;
    }

    public void setAtasan(String atasan) {
        this.atasan = atasan;
    }

    public void setAwal(String awal) {
        this.awal = awal;
    }

    public void setCatatan_atasan(String catatan_atasan) {
        this.catatan_atasan = catatan_atasan;
    }

    public void setDepartemen(String departemen) {
        this.departemen = departemen;
    }

    public void setDiagnosa(String diagnosa) {
        this.diagnosa = diagnosa;
    }

    public void setDistrict(String district) {
        this.district = district;
    }

    public void setHr(String hr) {
        this.hr = hr;
    }

    public void setIjin_pkb(String ijin_pkb) {
        this.ijin_pkb = ijin_pkb;
    }

    public void setInserted_date(String inserted_date) {
        this.inserted_date = inserted_date;
    }

    public void setJabatan(String jabatan) {
        this.jabatan = jabatan;
    }

    public void setKeperluan(String keperluan) {
        this.keperluan = keperluan;
    }

    public void setKode(String kode) {
        this.kode = kode;
    }

    public void setModified_by(String modified_by) {
        this.modified_by = modified_by;
    }

    public void setModified_date(String modified_date) {
        this.modified_date = modified_date;
    }

    public void setNama(String nama) {
        this.nama = nama;
    }

    public void setNama_dokter(String nama_dokter) {
        this.nama_dokter = nama_dokter;
    }

    public void setNrp(String nrp) {
        this.nrp = nrp;
    }

    public void setPersetujuan(String persetujuan) {
        this.persetujuan = persetujuan;
    }

    public void setPersetujuan_hr(String persetujuan_hr) {
        this.persetujuan_hr = persetujuan_hr;
    }

    public void setPid(String pid) {
        this.pid = pid;
    }

    public void setSkd(String skd) {
        this.skd = skd;
    }

    public void setStatus_doc(String status_doc) {
        this.status_doc = status_doc;
    }

    public void setSync_flag(String sync_flag) {
        this.sync_flag = sync_flag;
    }

    public void setTgl_persetujuan(String tgl_persetujuan) {
        this.tgl_persetujuan = tgl_persetujuan;
    }

    public void setTgl_persetujuan_hr(String tgl_persetujuan_hr) {
        this.tgl_persetujuan_hr = tgl_persetujuan_hr;
    }

    public void setValidasi_hr(String validasi_hr) {
        this.validasi_hr = validasi_hr;
    }
}
