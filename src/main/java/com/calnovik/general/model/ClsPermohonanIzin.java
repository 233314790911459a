/*
 * Holds one record as a mutable bean with seven boolean flags and seventeen string values. Each
 * value is a public field with its own getter and setter, and each accessor touches only its own
 * field, so reading through the field or the getter gives the same value. Nothing here computes,
 * validates or links values, so every rule about which fields must be filled, and when, lives in
 * the code that reads and writes the record.
 */
package com.calnovik.general.model;

public class ClsPermohonanIzin {
    /**
     * Booleans start false, so a new record reads as every flag off, and code cannot tell an
     * explicit false from a flag that was never set.
     */
    public boolean persetujuan,iskerjasama,persetujuan_hr,potong_besar,potong_cuti,potong_off,validasi_hr;
    /**
     * Strings start null until set. awal and akhir are plain text, so no format is enforced and
     * nothing checks that one comes before the other.
     */
    public String pid,district,nrp,keperluan,kode,atasan,hr,awal,akhir;
    public String catatan_atasan,catatan_hr,diagnosa,nama_dokter,ijin_pkb;
    /**
     * The two tgl_ values are also free text, so comparing them as dates needs parsing by the
     * caller. Plain string order matches date order only for fixed-width, year-first text.
     */
    public String skd,tgl_persetujuan,tgl_persetujuan_hr;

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

    public String getCatatan_hr() {
        return catatan_hr;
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

    public String getKeperluan() {
        return keperluan;
    }

    public String getKode() {
        return kode;
    }

    public String getNama_dokter() {
        return nama_dokter;
    }

    public String getNrp() {
        return nrp;
    }

    public String getPid() {
        return pid;
    }

    public String getSkd() {
        return skd;
    }

    public String getTgl_persetujuan() {
        return tgl_persetujuan;
    }

    public String getTgl_persetujuan_hr() {
        return tgl_persetujuan_hr;
    }

    /**
     * Because the field name itself starts with is, bean introspection of this accessor yields the
     * property name iskerjasama, which matches the field.
     */
    public boolean isIskerjasama() {
        return iskerjasama;
    }

    public boolean isPersetujuan() {
        return persetujuan;
    }

    public boolean isPersetujuan_hr() {
        return persetujuan_hr;
    }

    public boolean isPotong_besar() {
        return potong_besar;
    }

    public boolean isPotong_cuti() {
        return potong_cuti;
    }

    public boolean isPotong_off() {
        return potong_off;
    }

    public boolean isValidasi_hr() {
        return validasi_hr;
    }

    /**
     * Setters assign the argument as given, null included, with no trimming or checks.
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

    public void setCatatan_hr(String catatan_hr) {
        this.catatan_hr = catatan_hr;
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

    public void setIskerjasama(boolean iskerjasama) {
        this.iskerjasama = iskerjasama;
    }

    public void setKeperluan(String keperluan) {
        this.keperluan = keperluan;
    }

    public void setKode(String kode) {
        this.kode = kode;
    }

    public void setNama_dokter(String nama_dokter) {
        this.nama_dokter = nama_dokter;
    }

    public void setNrp(String nrp) {
        this.nrp = nrp;
    }

    public void setPersetujuan(boolean persetujuan) {
        this.persetujuan = persetujuan;
    }

    public void setPersetujuan_hr(boolean persetujuan_hr) {
        this.persetujuan_hr = persetujuan_hr;
    }

    public void setPid(String pid) {
        this.pid = pid;
    }

    public void setPotong_besar(boolean potong_besar) {
        this.potong_besar = potong_besar;
    }

    public void setPotong_cuti(boolean potong_cuti) {
        this.potong_cuti = potong_cuti;
    }

    public void setPotong_off(boolean potong_off) {
        this.potong_off = potong_off;
    }

    public void setSkd(String skd) {
        this.skd = skd;
    }

    public void setTgl_persetujuan(String tgl_persetujuan) {
        this.tgl_persetujuan = tgl_persetujuan;
    }

    public void setTgl_persetujuan_hr(String tgl_persetujuan_hr) {
        this.tgl_persetujuan_hr = tgl_persetujuan_hr;
    }

    public void setValidasi_hr(boolean validasi_hr) {
        this.validasi_hr = validasi_hr;
    }
}
