/*
 * Holds one wide record: many String fields, one java.util.Date in plan_penerbangan, and dates
 * kept as text in tanggal, tgl_str and tgl_terbang_str. Every field is public and has a get/set
 * pair that reads or writes only that field, so the object does no conversion and holds no derived
 * values. No constructor is declared, so each field starts null until a setter or a direct
 * assignment fills it.
 */
package com.calnovik.tangrat.model;

import java.util.Date;

public class ClsListTangrat {
    /**
     * Every field in this comma list is a String, koordinat and address_koordinat included, so
     * coordinates arrive and leave as text with no parsing or validation here.
     */
    public String nama,nrp,departemen,perusahaan,aktivitas,bandara_asal,pihak_tujuan,pihak_nama_atasan,address_koordinat
            ,alamat_rumah,minum_obat,berobat,sesak_nafas,device_id,email,gender,mac_addres,no_wa,interaksi_pasien,lama_interaksi,koordinat,
            sering_keluar,tujuan_keluar,pid,distrik;

    /**
     * plan_penerbangan is the only Date field. Its setter stores the caller's Date reference and
     * its getter returns that same object, so changing the Date elsewhere also changes this
     * record.
     */
    public Date plan_penerbangan;

    /**
     * These fields are free text; nothing limits which values are accepted, so an empty string and
     * null are both possible and stay distinct.
     */
    public String anda_sakit,keluarga_sakit,kontak_positif,demam_suhu,gangguan_penciuman,gangguan_penglihatan;

    /**
     * tanggal, tgl_str and tgl_terbang_str are plain Strings kept apart from plan_penerbangan;
     * setting the Date never refreshes tgl_terbang_str, so a caller must set both when a reader
     * uses either one.
     */
    public String tanggal,tgl_str,tgl_terbang_str,siap_kembali_site,luar_kota,kondisi_status,psbb;

    /**
     * distrik is spelled as in ClsStatusRapid and ClsGetRefQuestion, while ClsInsertRapid and
     * ClsInsertSelf use district; code that moves values between these classes by name must map
     * the two spellings by hand.
     */
    public String getDistrik() {
        return distrik;
    }

    public void setDistrik(String distrik) {
        this.distrik = distrik;
    }

    public String getKondisi_status() {
        return kondisi_status;
    }

    public void setKondisi_status(String kondisi_status) {
        this.kondisi_status = kondisi_status;
    }

    public String getPsbb() {
        return psbb;
    }

    public void setPsbb(String psbb) {
        this.psbb = psbb;
    }

    public String getLuar_kota() {
        return luar_kota;
    }

    public void setLuar_kota(String luar_kota) {
        this.luar_kota = luar_kota;
    }

    public String getTgl_terbang_str() {
        return tgl_terbang_str;
    }

    public void setTgl_terbang_str(String tgl_terbang_str) {
        this.tgl_terbang_str = tgl_terbang_str;
    }

    public Date getPlan_penerbangan() {
        return plan_penerbangan;
    }

    /**
     * Accepts null, which the getter then returns as is; no copy is made, so the caller and this
     * object share the Date.
     */
    public void setPlan_penerbangan(Date plan_penerbangan) {
        this.plan_penerbangan = plan_penerbangan;
    }

    public String getTgl_str() {
        return tgl_str;
    }

    public void setTgl_str(String tgl_str) {
        this.tgl_str = tgl_str;
    }

    public String getAnda_sakit() {
        return anda_sakit;
    }

    public void setAnda_sakit(String anda_sakit) {
        this.anda_sakit = anda_sakit;
    }

    public String getKeluarga_sakit() {
        return keluarga_sakit;
    }

    public void setKeluarga_sakit(String keluarga_sakit) {
        this.keluarga_sakit = keluarga_sakit;
    }

    public String getKontak_positif() {
        return kontak_positif;
    }

    public void setKontak_positif(String kontak_positif) {
        this.kontak_positif = kontak_positif;
    }

    public String getDemam_suhu() {
        return demam_suhu;
    }

    public void setDemam_suhu(String demam_suhu) {
        this.demam_suhu = demam_suhu;
    }

    public String getGangguan_penciuman() {
        return gangguan_penciuman;
    }

    public void setGangguan_penciuman(String gangguan_penciuman) {
        this.gangguan_penciuman = gangguan_penciuman;
    }

    public String getGangguan_penglihatan() {
        return gangguan_penglihatan;
    }

    public void setGangguan_penglihatan(String gangguan_penglihatan) {
        this.gangguan_penglihatan = gangguan_penglihatan;
    }

    public String getPid() {
        return pid;
    }

    public void setPid(String pid) {
        this.pid = pid;
    }

    public String getDevice_id() {
        return device_id;
    }

    public void setDevice_id(String device_id) {
        this.device_id = device_id;
    }

    public String getEmail() {
        return email;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public String getGender() {
        return gender;
    }

    public void setGender(String gender) {
        this.gender = gender;
    }

    public String getSesak_nafas() {
        return sesak_nafas;
    }

    public void setSesak_nafas(String sesak_nafas) {
        this.sesak_nafas = sesak_nafas;
    }

    /**
     * The getter and setter names keep the mac_addres spelling, so any code or mapping that finds
     * this property by name must use that exact spelling.
     */
    public String getMac_addres() {
        return mac_addres;
    }

    public void setMac_addres(String mac_addres) {
        this.mac_addres = mac_addres;
    }

    /**
     * no_wa is a String, so leading zeros or a plus sign are kept exactly as given.
     */
    public String getNo_wa() {
        return no_wa;
    }

    public void setNo_wa(String no_wa) {
        this.no_wa = no_wa;
    }

    public String getInteraksi_pasien() {
        return interaksi_pasien;
    }

    public void setInteraksi_pasien(String interaksi_pasien) {
        this.interaksi_pasien = interaksi_pasien;
    }

    public String getLama_interaksi() {
        return lama_interaksi;
    }

    public void setLama_interaksi(String lama_interaksi) {
        this.lama_interaksi = lama_interaksi;
    }

    public String getKoordinat() {
        return koordinat;
    }

    public void setKoordinat(String koordinat) {
        this.koordinat = koordinat;
    }

    public String getSering_keluar() {
        return sering_keluar;
    }

    public void setSering_keluar(String sering_keluar) {
        this.sering_keluar = sering_keluar;
    }

    public String getTujuan_keluar() {
        return tujuan_keluar;
    }

    public void setTujuan_keluar(String tujuan_keluar) {
        this.tujuan_keluar = tujuan_keluar;
    }

    public String getSiap_kembali_site() {
        return siap_kembali_site;
    }

    public void setSiap_kembali_site(String siap_kembali_site) {
        this.siap_kembali_site = siap_kembali_site;
    }

    public String getBandara_asal() {
        return bandara_asal;
    }

    public void setBandara_asal(String bandara_asal) {
        this.bandara_asal = bandara_asal;
    }

    /**
     * tanggal is text, not a Date; compared as Strings, values sort by character, which follows
     * time order only when every value uses the same fixed-width format.
     */
    public String getTanggal() {
        return tanggal;
    }

    public void setTanggal(String tanggal) {
        this.tanggal = tanggal;
    }

    public String getNama() {
        return nama;
    }

    public void setNama(String nama) {
        this.nama = nama;
    }

    public String getNrp() {
        return nrp;
    }

    public void setNrp(String nrp) {
        this.nrp = nrp;
    }

    public String getDepartemen() {
        return departemen;
    }

    public void setDepartemen(String departemen) {
        this.departemen = departemen;
    }

    public String getPerusahaan() {
        return perusahaan;
    }

    public void setPerusahaan(String perusahaan) {
        this.perusahaan = perusahaan;
    }

    public String getAktivitas() {
        return aktivitas;
    }

    public void setAktivitas(String aktivitas) {
        this.aktivitas = aktivitas;
    }

    public String getPihak_tujuan() {
        return pihak_tujuan;
    }

    public void setPihak_tujuan(String pihak_tujuan) {
        this.pihak_tujuan = pihak_tujuan;
    }

    public String getPihak_nama_atasan() {
        return pihak_nama_atasan;
    }

    public void setPihak_nama_atasan(String pihak_nama_atasan) {
        this.pihak_nama_atasan = pihak_nama_atasan;
    }

    public String getAddress_koordinat() {
        return address_koordinat;
    }

    public void setAddress_koordinat(String address_koordinat) {
        this.address_koordinat = address_koordinat;
    }

    public String getAlamat_rumah() {
        return alamat_rumah;
    }

    public void setAlamat_rumah(String alamat_rumah) {
        this.alamat_rumah = alamat_rumah;
    }

    public String getMinum_obat() {
        return minum_obat;
    }

    public void setMinum_obat(String minum_obat) {
        this.minum_obat = minum_obat;
    }

    public String getBerobat() {
        return berobat;
    }

    public void setBerobat(String berobat) {
        this.berobat = berobat;
    }
}
