/*
 * Holds one permit request as seventeen String fields and seven Boolean flags, each with a getter
 * and a setter that read or assign the public field without checks. The flags are Boolean
 * wrappers, so each has three states: true, false, and null when never set or absent from the
 * source. Code that tests a flag must handle null before unboxing. Values such as awal, akhir and
 * tgl_persetujuan are plain Strings, so the class enforces no format or ordering between them.
 */
package com.calnovik.omas.model;

public class ClsPermohonanIzinOmas {
    /**
     * Each field changes only through its own setter or by direct assignment. Setting persetujuan
     * leaves tgl_persetujuan untouched, and setting persetujuan_hr leaves tgl_persetujuan_hr
     * untouched, so one can be updated without the other.
     */
    public String atasan, awal, akhir, diagnosa, hr, ijin_pkb, keperluan, nama_dokter,
            nrp, pid, skd, catatan_atasan, catatan_hr, tgl_persetujuan, district,tgl_persetujuan_hr,kode;
    /**
     * Writing if (x.getPersetujuan()) throws NullPointerException when the flag is null, whereas
     * Boolean.TRUE.equals(x.getPersetujuan()) treats null as false; the same holds for
     * potong_besar, potong_cuti, potong_off, iskerjasama, persetujuan_hr and validasi_hr.
     */
    public Boolean persetujuan, potong_besar, potong_cuti, potong_off, iskerjasama, persetujuan_hr, validasi_hr;

    public String getAtasan() {
        return atasan;
    }

    public String getAwal() {
        return awal;
    }

    public String getAkhir() {
        return akhir;
    }

    public String getDiagnosa() {
        return diagnosa;
    }

    public String getHr() {
        return hr;
    }

    public String getIjin_pkb() {
        return ijin_pkb;
    }

    public Boolean getIskerjasama() {
        return iskerjasama;
    }

    public String getKeperluan() {
        return keperluan;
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

    public String getCatatan_atasan() {
        return catatan_atasan;
    }

    public String getCatatan_hr() {
        return catatan_hr;
    }

    public String getTgl_persetujuan() {
        return tgl_persetujuan;
    }

    public Boolean getPersetujuan(){
        return persetujuan;
    }

    public String getDistrict() {
        return district;
    }

    public String getTgl_persetujuan_hr() {
        return tgl_persetujuan_hr;
    }

    public Boolean getPersetujuan_hr() {
        return persetujuan_hr;
    }

    public Boolean getPotong_besar() {
        return potong_besar;
    }

    public Boolean getPotong_cuti() {
        return potong_cuti;
    }

    public Boolean getPotong_off() {
        return potong_off;
    }

    public String getKode() {
        return kode;
    }

    /**
     * validasi_hr and persetujuan_hr are separate flags, and no accessor sets or reads one from
     * the other.
     */
    public Boolean getValidasi_hr() {
        return validasi_hr;
    }

    public void setAtasan(String atasan) {
        this.atasan = atasan;
    }

    public void setAwal(String awal) {
        this.awal = awal;
    }

    public void setAkhir(String akhir) {
        this.akhir = akhir;
    }

    public void setDiagnosa(String diagnosa) {
        this.diagnosa = diagnosa;
    }

    public void setHr(String hr) {
        this.hr = hr;
    }

    public void setIjin_pkb(String ijin_pkb) {
        this.ijin_pkb = ijin_pkb;
    }

    public void setIskerjasama(Boolean iskerjasama) {
        this.iskerjasama = iskerjasama;
    }

    public void setKeperluan(String keperluan) {
        this.keperluan = keperluan;
    }

    public void setNama_dokter(String nama_dokter) {
        this.nama_dokter = nama_dokter;
    }

    public void setNrp(String nrp) {
        this.nrp = nrp;
    }

    public void setPid(String pid) {
        this.pid = pid;
    }

    public void setSkd(String skd) {
        this.skd = skd;
    }

    public void setCatatan_atasan(String catatan_atasan) {
        this.catatan_atasan = catatan_atasan;
    }

    public void setCatatan_hr(String catatan_hr) {
        this.catatan_hr = catatan_hr;
    }

    public void setTgl_persetujuan(String tgl_persetujuan) {
        this.tgl_persetujuan = tgl_persetujuan;
    }

    public void setPersetujuan(Boolean persetujuan) {
        this.persetujuan = persetujuan;
    }

    public void setDistrict(String district) {
        this.district = district;
    }

    public void setTgl_persetujuan_hr(String tgl_persetujuan_hr) {
        this.tgl_persetujuan_hr = tgl_persetujuan_hr;
    }

    public void setPersetujuan_hr(Boolean persetujuan_hr) {
        this.persetujuan_hr = persetujuan_hr;
    }

    public void setPotong_besar(Boolean potong_besar) {
        this.potong_besar = potong_besar;
    }

    public void setPotong_cuti(Boolean potong_cuti) {
        this.potong_cuti = potong_cuti;
    }

    public void setPotong_off(Boolean potong_off) {
        this.potong_off = potong_off;
    }

    public void setKode(String kode) {
        this.kode = kode;
    }

    public void setValidasi_hr(Boolean validasi_hr) {
        this.validasi_hr = validasi_hr;
    }
}
