/*
 * Holds one row of the getSuperList response that ListRenvalia passes to RenvaliaAdapter. Every
 * field is public and also has a getter and setter, and both forms read and write the same
 * storage, so code may use either. There is no validation or conversion: setters store exactly
 * what they are given, including null.
 */
package com.calnovik.general.brcb.renvalia.model;

public class ClsDataGetListSuper {

    /**
     * Sixteen text fields, each null until assigned and kept as plain strings with no parsing, so
     * any formatting is left to the code that reads them.
     */
    public String
            pid,nama,jabatan,akhir,awal,status,tanggalpengajuan,kondisi,district,
            tanggalpersetujuan,nrpatasam,catatanatasan,pengajuan,request,
            namaatasan,nrp;
    /**
     * The two numeric fields are primitive ints, so an unset value reads as 0 and cannot be told
     * apart from a real 0. getPersetujuanatasan and getTotal return them unchanged.
     */
    public int persetujuanatasan,total;

    public String getAkhir() {
        return akhir;
    }

    public String getAwal() {
        return awal;
    }

    public String getCatatanatasan() {
        return catatanatasan;
    }

    public String getDistrict() {
        return district;
    }

    public String getJabatan() {
        return jabatan;
    }

    public String getKondisi() {
        return kondisi;
    }

    public String getNama() {
        return nama;
    }

    public String getNamaatasan() {
        return namaatasan;
    }

    public String getNrp() {
        return nrp;
    }

    public String getNrpatasam() {
        return nrpatasam;
    }

    public String getPengajuan() {
        return pengajuan;
    }

    public int getPersetujuanatasan() {
        return persetujuanatasan;
    }

    public String getPid() {
        return pid;
    }

    public String getRequest() {
        return request;
    }

    public String getStatus() {
        return status;
    }

    public String getTanggalpengajuan() {
        return tanggalpengajuan;
    }

    public String getTanggalpersetujuan() {
        return tanggalpersetujuan;
    }

    public int getTotal() {
        return total;
    }

    /**
     * Each setter only overwrites its own field and touches no other.
     */
    public void setAkhir(String akhir) {
        this.akhir = akhir;
    }

    public void setAwal(String awal) {
        this.awal = awal;
    }

    public void setCatatanatasan(String catatanatasan) {
        this.catatanatasan = catatanatasan;
    }

    public void setDistrict(String district) {
        this.district = district;
    }

    public void setJabatan(String jabatan) {
        this.jabatan = jabatan;
    }

    public void setKondisi(String kondisi) {
        this.kondisi = kondisi;
    }

    public void setNama(String nama) {
        this.nama = nama;
    }

    public void setNamaatasan(String namaatasan) {
        this.namaatasan = namaatasan;
    }

    public void setNrp(String nrp) {
        this.nrp = nrp;
    }

    public void setNrpatasam(String nrpatasam) {
        this.nrpatasam = nrpatasam;
    }

    public void setPengajuan(String pengajuan) {
        this.pengajuan = pengajuan;
    }

    public void setPersetujuanatasan(int persetujuanatasan) {
        this.persetujuanatasan = persetujuanatasan;
    }

    public void setPid(String pid) {
        this.pid = pid;
    }

    public void setRequest(String request) {
        this.request = request;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public void setTanggalpengajuan(String tanggalpengajuan) {
        this.tanggalpengajuan = tanggalpengajuan;
    }

    public void setTanggalpersetujuan(String tanggalpersetujuan) {
        this.tanggalpersetujuan = tanggalpersetujuan;
    }

    public void setTotal(int total) {
        this.total = total;
    }

}
