/*
 * Holds one record as String, Integer and Boolean fields plus lists of ClsManifested and ClsTiket,
 * and can nest another ClsHrgaCuti under data. Instances come from the empty constructor, which
 * leaves every field null, or from the 17-argument constructor. That constructor fills the core
 * fields in a fixed order and leaves status, CutiKeluarga, data, manifest and tiket null.
 * Accessors pass values through without checks or copies.
 */
package com.calnovik.onepama.aria.hrga.model;

import java.util.List;

public class ClsHrgaCuti {

    public String nomorst_id;
    public String dstrct_code;
    public String nomorst;
    public String nrp;
    public String nama;
    public String keperluan;
    public String departemen;
    public String nomor_induksi;
    public String awal;
    public String akhir;
    public String keterangan;
    public String posisi_surat;
    public String tujuan;
    public String catatan;
    /**
     * tahunan and besar are boxed Integers, so they can be null. Assigning getTahunan() or
     * getBesar() to an int unboxes the value and throws NullPointerException when it is null, as
     * it is after the no-argument constructor.
     */
    public Integer tahunan;
    public Integer besar;
    public String request_tiket;
    /**
     * Both Booleans default to null rather than false, so a test such as if (getStatus()) throws
     * NullPointerException until a value is assigned.
     */
    public Boolean status;
    public Boolean CutiKeluarga;
    /**
     * This field has the same type as the class, so a record can wrap another with no depth limit;
     * the inner record is reached only through getData().
     */
    public ClsHrgaCuti data;

    public List<ClsManifested> manifest;
    public List<ClsTiket> tiket;

    public List<ClsManifested> getManifest() {
        return manifest;
    }

    public void setManifest(List<ClsManifested> manifest) {
        this.manifest = manifest;
    }

    public List<ClsTiket> getTiket() {
        return tiket;
    }

    public void setTiket(List<ClsTiket> tiket) {
        this.tiket = tiket;
    }



    public ClsHrgaCuti() {
    }

    /**
     * Arguments are positional: fourteen Strings, then tahunan and besar, then request_tiket.
     * Swapping two String arguments still compiles and silently stores values in the wrong fields;
     * for example, passing awal and akhir in reverse order puts the first into akhir.
     */
    public ClsHrgaCuti(String nomorst_id, String dstrct_code, String nomorst, String nrp, String nama, String keperluan, String departemen, String nomor_induksi, String awal, String akhir, String keterangan, String posisi_surat, String tujuan, String catatan, Integer tahunan, Integer besar,String request_tiket) {
        this.nomorst_id = nomorst_id;
        this.dstrct_code = dstrct_code;
        this.nomorst = nomorst;
        this.nrp = nrp;
        this.nama = nama;
        this.keperluan = keperluan;
        this.departemen = departemen;
        this.nomor_induksi = nomor_induksi;
        this.awal = awal;
        this.akhir = akhir;
        this.keterangan = keterangan;
        this.posisi_surat = posisi_surat;
        this.tujuan = tujuan;
        this.catatan = catatan;
        this.tahunan = tahunan;
        this.besar = besar;
        this.request_tiket=request_tiket;
    }


    /**
     * request_tiket has no setter, so after construction it changes only by writing the public
     * field directly.
     */
    public String getRequest_tiket() {
        return request_tiket;
    }

    public Boolean getCutiKeluarga() {
        return CutiKeluarga;
    }

    /**
     * The parameter differs from the field only in the case of its first letter, so the
     * unqualified assignment targets the field CutiKeluarga without needing this.
     */
    public void setCutiKeluarga(Boolean cutiKeluarga) {
        CutiKeluarga = cutiKeluarga;
    }

    public String getNomorst_id() {
        return nomorst_id;
    }

    public void setNomorst_id(String nomorst_id) {
        this.nomorst_id = nomorst_id;
    }

    public String getDstrct_code() {
        return dstrct_code;
    }

    public void setDstrct_code(String dstrct_code) {
        this.dstrct_code = dstrct_code;
    }

    public String getNomorst() {
        return nomorst;
    }

    public void setNomorst(String nomorst) {
        this.nomorst = nomorst;
    }

    public String getNrp() {
        return nrp;
    }

    public void setNrp(String nrp) {
        this.nrp = nrp;
    }

    public String getNama() {
        return nama;
    }

    public void setNama(String nama) {
        this.nama = nama;
    }

    public String getKeperluan() {
        return keperluan;
    }

    public void setKeperluan(String keperluan) {
        this.keperluan = keperluan;
    }

    public String getDepartemen() {
        return departemen;
    }

    public void setDepartemen(String departemen) {
        this.departemen = departemen;
    }

    public String getNomor_induksi() {
        return nomor_induksi;
    }

    public void setNomor_induksi(String nomor_induksi) {
        this.nomor_induksi = nomor_induksi;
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

    public String getKeterangan() {
        return keterangan;
    }

    public void setKeterangan(String keterangan) {
        this.keterangan = keterangan;
    }

    public String getPosisi_surat() {
        return posisi_surat;
    }

    public void setPosisi_surat(String posisi_surat) {
        this.posisi_surat = posisi_surat;
    }

    public String getTujuan() {
        return tujuan;
    }

    public void setTujuan(String tujuan) {
        this.tujuan = tujuan;
    }

    public String getCatatan() {
        return catatan;
    }

    public void setCatatan(String catatan) {
        this.catatan = catatan;
    }

    public Integer getTahunan() {
        return tahunan;
    }

    public void setTahunan(Integer tahunan) {
        this.tahunan = tahunan;
    }

    public Integer getBesar() {
        return besar;
    }

    public void setBesar(Integer besar) {
        this.besar = besar;
    }


    /**
     * status has only a getter, and neither constructor sets it, so only a direct write to the
     * public field gives it a value.
     */
    public Boolean getStatus() {
        return status;
    }

    public ClsHrgaCuti getData() {
        return data;
    }

    public void setData(ClsHrgaCuti data) {
        this.data = data;
    }
}
