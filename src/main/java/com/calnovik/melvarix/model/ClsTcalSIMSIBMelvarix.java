/*
 * Collects twenty-one String fields for one entry, from nrp and nama to tgl_lahir, no_hp,
 * nomor_sio and nomor_sim_polisi, each with a single getter and setter. Every value, including the
 * date fields, is kept as given text with no parsing, trimming or format check. Validation and
 * conversion therefore belong to the code that fills or reads the object.
 */
package com.calnovik.melvarix.model;

public class ClsTcalSIMSIBMelvarix {
    /**
     * Number-like fields such as no_hp and no_ktp are Strings, which keeps leading zeros: "0812"
     * stays "0812", while parsing it to an int gives 812. The tgl_ fields sort chronologically as
     * text only when every value uses the same zero-padded, year-first layout.
     */
    public String pid,nrp,nama,nama_perusahaan,jabatan,nomor_sio,no_ktp,tgl_pengajuan,insert_at,
            tgl_pemeriksaan_kesehatan,tgl_lahir,no_hp,alamat_rumah,jenis_unit,jenis_kelamin,
            pendidikan_terakhir,golongan_darah,district,nomor_sim_polisi,wilayah_iup,tempat_lahir;

    /**
     * The accessors below run in alphabetical order of field name, not declaration order. Each
     * getter returns its field exactly as stored.
     */
    public String getAlamat_rumah() {
        return alamat_rumah;
    }

    public String getDistrict() {
        return district;
    }

    public String getGolongan_darah() {
        return golongan_darah;
    }

    public String getInsert_at() {
        return insert_at;
    }

    public String getJabatan() {
        return jabatan;
    }

    public String getJenis_kelamin() {
        return jenis_kelamin;
    }

    public String getJenis_unit() {
        return jenis_unit;
    }

    public String getNama() {
        return nama;
    }

    public String getNama_perusahaan() {
        return nama_perusahaan;
    }

    public String getNo_hp() {
        return no_hp;
    }

    public String getNo_ktp() {
        return no_ktp;
    }

    public String getNomor_sim_polisi() {
        return nomor_sim_polisi;
    }

    public String getNomor_sio() {
        return nomor_sio;
    }

    public String getNrp() {
        return nrp;
    }

    public String getPendidikan_terakhir() {
        return pendidikan_terakhir;
    }

    public String getPid() {
        return pid;
    }

    public String getTempat_lahir() {
        return tempat_lahir;
    }

    public String getTgl_lahir() {
        return tgl_lahir;
    }

    public String getTgl_pemeriksaan_kesehatan() {
        return tgl_pemeriksaan_kesehatan;
    }

    public String getTgl_pengajuan() {
        return tgl_pengajuan;
    }

    public String getWilayah_iup() {
        return wilayah_iup;
    }

    /**
     * Setters overwrite without checks, so passing null or an empty string clears the stored value
     * with no error.
     */
    public void setAlamat_rumah(String alamat_rumah) {
        this.alamat_rumah = alamat_rumah;
    }

    public void setDistrict(String district) {
        this.district = district;
    }

    public void setGolongan_darah(String golongan_darah) {
        this.golongan_darah = golongan_darah;
    }

    public void setInsert_at(String insert_at) {
        this.insert_at = insert_at;
    }

    public void setJabatan(String jabatan) {
        this.jabatan = jabatan;
    }

    public void setJenis_kelamin(String jenis_kelamin) {
        this.jenis_kelamin = jenis_kelamin;
    }

    public void setJenis_unit(String jenis_unit) {
        this.jenis_unit = jenis_unit;
    }

    public void setNama(String nama) {
        this.nama = nama;
    }

    public void setNama_perusahaan(String nama_perusahaan) {
        this.nama_perusahaan = nama_perusahaan;
    }

    public void setNo_hp(String no_hp) {
        this.no_hp = no_hp;
    }

    public void setNo_ktp(String no_ktp) {
        this.no_ktp = no_ktp;
    }

    public void setNomor_sim_polisi(String nomor_sim_polisi) {
        this.nomor_sim_polisi = nomor_sim_polisi;
    }

    public void setNomor_sio(String nomor_sio) {
        this.nomor_sio = nomor_sio;
    }

    public void setNrp(String nrp) {
        this.nrp = nrp;
    }

    public void setPendidikan_terakhir(String pendidikan_terakhir) {
        this.pendidikan_terakhir = pendidikan_terakhir;
    }

    public void setPid(String pid) {
        this.pid = pid;
    }

    public void setTempat_lahir(String tempat_lahir) {
        this.tempat_lahir = tempat_lahir;
    }

    public void setTgl_lahir(String tgl_lahir) {
        this.tgl_lahir = tgl_lahir;
    }

    public void setTgl_pemeriksaan_kesehatan(String tgl_pemeriksaan_kesehatan) {
        this.tgl_pemeriksaan_kesehatan = tgl_pemeriksaan_kesehatan;
    }

    public void setTgl_pengajuan(String tgl_pengajuan) {
        this.tgl_pengajuan = tgl_pengajuan;
    }

    public void setWilayah_iup(String wilayah_iup) {
        this.wilayah_iup = wilayah_iup;
    }
}
