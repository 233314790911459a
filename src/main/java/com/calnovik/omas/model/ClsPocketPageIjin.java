/*
 * Holds one leave or permit record in two groups of public String fields. The first group has a
 * getter and a setter for each field. The second has one-line getters only, so its values arrive
 * either by direct field assignment or through a mapper such as Gson that writes fields by
 * reflection. Several fields look alike but are distinct, such as nama and name,
 * tanggal_start/tanggal_stop against tanggal_mulai/tanggal_akhir, and status against status_izin.
 * Nothing copies one into another, so a reader must use the field its source actually fills.
 */
package com.calnovik.omas.model;

public class ClsPocketPageIjin {

    /**
     * All fields default to null, so each getter returns null for any value the source did not
     * supply.
     */
    public String pid, nama, nrp, departemen, name, kategori,
            detail, tanggal_start, tanggal_stop,
            keterangan, link_foto, keterangan_approve, nama_dokter,
            update_at, update_by;

    public String getDepartemen() {
        return departemen;
    }

    public String getDetail() {
        return detail;
    }

    public String getKategori() {
        return kategori;
    }

    public String getKeterangan() {
        return keterangan;
    }

    public String getKeterangan_approve() {
        return keterangan_approve;
    }

    public String getLink_foto() {
        return link_foto;
    }

    public String getNama() {
        return nama;
    }

    public String getNama_dokter() {
        return nama_dokter;
    }

    public String getName() {
        return name;
    }

    public String getNrp() {
        return nrp;
    }

    public String getPid() {
        return pid;
    }

    public String getTanggal_start() {
        return tanggal_start;
    }

    public String getTanggal_stop() {
        return tanggal_stop;
    }

    public String getUpdate_at() {
        return update_at;
    }

    public String getUpdate_by() {
        return update_by;
    }

    public void setDepartemen(String departemen) {
        this.departemen = departemen;
    }

    public void setDetail(String detail) {
        this.detail = detail;
    }

    public void setKategori(String kategori) {
        this.kategori = kategori;
    }

    public void setKeterangan(String keterangan) {
        this.keterangan = keterangan;
    }

    public void setKeterangan_approve(String keterangan_approve) {
        this.keterangan_approve = keterangan_approve;
    }

    public void setLink_foto(String link_foto) {
        this.link_foto = link_foto;
    }

    public void setNama(String nama) {
        this.nama = nama;
    }

    public void setNama_dokter(String nama_dokter) {
        this.nama_dokter = nama_dokter;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setNrp(String nrp) {
        this.nrp = nrp;
    }

    public void setPid(String pid) {
        this.pid = pid;
    }

    public void setTanggal_start(String tanggal_start) {
        this.tanggal_start = tanggal_start;
    }

    public void setTanggal_stop(String tanggal_stop) {
        this.tanggal_stop = tanggal_stop;
    }

    public void setUpdate_at(String update_at) {
        this.update_at = update_at;
    }

    public void setUpdate_by(String update_by) {
        this.update_by = update_by;
    }

    /** The leave request's fields that PocketPageCallback's row selection hands to the MTBU permit review. */
    public String judul_ijin, ij_id, status, jumlah_cuti, tanggal_mulai, tanggal_akhir, nama_pengganti, status_izin, hari_kerja, jadwal, disetujui, justifikasi, rencana_direncanakan, ruangan, no_ktp;

    /**
     * These getters return the stored field as is, with no trimming, formatting or default for
     * null.
     */
    public String getJudul_ijin() { return judul_ijin; }
    public String getIj_id() { return ij_id; }
    /**
     * status and status_izin are independent, and getStatus never falls back to status_izin when
     * status is null.
     */
    public String getStatus() { return status; }
    public String getJumlah_cuti() { return jumlah_cuti; }
    /**
     * tanggal_mulai and tanggal_akhir are Strings, so no order between them is checked, and date
     * arithmetic needs a parse with the format the source uses.
     */
    public String getTanggal_mulai() { return tanggal_mulai; }
    public String getTanggal_akhir() { return tanggal_akhir; }
    public String getNama_pengganti() { return nama_pengganti; }
    public String getStatus_izin() { return status_izin; }
    public String getHari_kerja() { return hari_kerja; }
    public String getJadwal() { return jadwal; }
    public String getDisetujui() { return disetujui; }
    public String getJustifikasi() { return justifikasi; }
    public String getRencana_direncanakan() { return rencana_direncanakan; }
    public String getRuangan() { return ruangan; }
    public String getNo_ktp() { return no_ktp; }
}
