/*
 * Holds one entry with pid, kode, nrp, district, awal and akhir, atasan and hr, two persetujuan
 * flags with their notes and dates, three potong_ flags, iskerjasama, ijin_pkb and validasi_hr. It
 * has no constructor and no logic: every String starts null and every boolean false until set.
 */
package com.calnovik.onepama.aria.hrga.model;

public class ClsPermohonanIzin {
    public String pid;
    public String kode;
    public String nrp;
    public String district;
    public String diagnosa;
    public String nama_dokter;
    public String awal;
    public String akhir;
    public String atasan;
    public String hr;
    /**
     * Primitive booleans read false whether set false or never written. For example, a new object
     * reports both isPersetujuan() and isPersetujuan_hr() as false.
     */
    public boolean persetujuan;
    public boolean persetujuan_hr;
    public String skd;
    /**
     * The potong_ flags are independent fields; nothing here stops more than one of them from
     * being true at once.
     */
    public boolean potong_cuti;
    public boolean iskerjasama;
    public boolean potong_off;
    public boolean potong_besar;
    public String keperluan;
    public String catatan_atasan;
    public String catatan_hr;
    /**
     * Each date is a String kept apart from its flag; setting persetujuan or persetujuan_hr does
     * not fill the matching tgl_ field.
     */
    public String tgl_persetujuan;
    public String tgl_persetujuan_hr;
    public String ijin_pkb;
    public boolean validasi_hr;

    public String getPid() {
        return pid;
    }

    public void setPid(String pid) {
        this.pid = pid;
    }

    public String getKode() {
        return kode;
    }

    public void setKode(String kode) {
        this.kode = kode;
    }

    public String getNrp() {
        return nrp;
    }

    public void setNrp(String nrp) {
        this.nrp = nrp;
    }

    public String getDistrict() {
        return district;
    }

    public void setDistrict(String district) {
        this.district = district;
    }

    public String getDiagnosa() {
        return diagnosa;
    }

    public void setDiagnosa(String diagnosa) {
        this.diagnosa = diagnosa;
    }

    public String getNama_dokter() {
        return nama_dokter;
    }

    public void setNama_dokter(String nama_dokter) {
        this.nama_dokter = nama_dokter;
    }

    public String getAwal() {
        return awal;
    }

    public void setAwal(String awal) {
        this.awal = awal;
    }

    public String getAkhir() {
        return akhir;
    }

    public void setAkhir(String akhir) {
        this.akhir = akhir;
    }

    public String getAtasan() {
        return atasan;
    }

    public void setAtasan(String atasan) {
        this.atasan = atasan;
    }

    public String getHr() {
        return hr;
    }

    public void setHr(String hr) {
        this.hr = hr;
    }

    public boolean isPersetujuan() {
        return persetujuan;
    }

    public void setPersetujuan(boolean persetujuan) {
        this.persetujuan = persetujuan;
    }

    public boolean isPersetujuan_hr() {
        return persetujuan_hr;
    }

    public void setPersetujuan_hr(boolean persetujuan_hr) {
        this.persetujuan_hr = persetujuan_hr;
    }

    public String getSkd() {
        return skd;
    }

    public void setSkd(String skd) {
        this.skd = skd;
    }

    public boolean isPotong_cuti() {
        return potong_cuti;
    }

    public void setPotong_cuti(boolean potong_cuti) {
        this.potong_cuti = potong_cuti;
    }

    public boolean isPotong_off() {
        return potong_off;
    }

    public void setPotong_off(boolean potong_off) {
        this.potong_off = potong_off;
    }

    public boolean isPotong_besar() {
        return potong_besar;
    }

    public void setPotong_besar(boolean potong_besar) {
        this.potong_besar = potong_besar;
    }

    public String getKeperluan() {
        return keperluan;
    }

    public void setKeperluan(String keperluan) {
        this.keperluan = keperluan;
    }

    public String getCatatan_atasan() {
        return catatan_atasan;
    }

    public void setCatatan_atasan(String catatan_atasan) {
        this.catatan_atasan = catatan_atasan;
    }

    public String getCatatan_hr() {
        return catatan_hr;
    }

    public void setCatatan_hr(String catatan_hr) {
        this.catatan_hr = catatan_hr;
    }

    public String getTgl_persetujuan() {
        return tgl_persetujuan;
    }

    public void setTgl_persetujuan(String tgl_persetujuan) {
        this.tgl_persetujuan = tgl_persetujuan;
    }

    public String getTgl_persetujuan_hr() {
        return tgl_persetujuan_hr;
    }

    public void setTgl_persetujuan_hr(String tgl_persetujuan_hr) {
        this.tgl_persetujuan_hr = tgl_persetujuan_hr;
    }

    public String getIjin_pkb() {
        return ijin_pkb;
    }

    public void setIjin_pkb(String ijin_pkb) {
        this.ijin_pkb = ijin_pkb;
    }

    public boolean isValidasi_hr() {
        return validasi_hr;
    }

    public void setValidasi_hr(boolean validasi_hr) {
        this.validasi_hr = validasi_hr;
    }

    /**
     * Uses the is-prefix form, so bean tools that derive a property name from this getter see
     * iskerjasama.
     */
    public boolean isIskerjasama() {
        return iskerjasama;
    }

    public void setIskerjasama(boolean iskerjasama) {
        this.iskerjasama = iskerjasama;
    }
}
