/*
 * Mutable holder of twelve String fields for a single entry: nrp, nama, departemen, jabatan,
 * tanggal, start and stop times, jenis_olahraga, durasi, a photo link and insert_at. Every field
 * has one getter and one setter with no conversion. Time values stay as unparsed text.
 */
package com.calnovik.melvarix.model;

public class ClsSegarBugarOlahraga {
    /**
     * durasi is stored on its own and is not computed from jam_start and jam_stop, so nothing
     * keeps the three consistent. With jam_start "07:00" and jam_stop "07:30", durasi still reads
     * whatever was last set, or null.
     */
    public String pid, nrp, nama, jam_start, jenis_olahraga, durasi, link_foto, departemen, jabatan;
    /**
     * These are public String fields like the line above, so they can be read or written without
     * the accessors.
     */
    public String tanggal, jam_stop, insert_at;

    public String getDepartemen() {
        return departemen;
    }

    public String getDurasi() {
        return durasi;
    }

    public String getInsert_at() {
        return insert_at;
    }

    public String getJabatan() {
        return jabatan;
    }

    public String getJam_start() {
        return jam_start;
    }

    public String getJam_stop() {
        return jam_stop;
    }

    public String getJenis_olahraga() {
        return jenis_olahraga;
    }

    public String getLink_foto() {
        return link_foto;
    }

    public String getNama() {
        return nama;
    }

    public String getNrp() {
        return nrp;
    }

    public String getPid() {
        return pid;
    }

    public String getTanggal() {
        return tanggal;
    }

    public void setDepartemen(String departemen) {
        this.departemen = departemen;
    }

    public void setDurasi(String durasi) {
        this.durasi = durasi;
    }

    public void setInsert_at(String insert_at) {
        this.insert_at = insert_at;
    }

    public void setJabatan(String jabatan) {
        this.jabatan = jabatan;
    }

    public void setJam_start(String jam_start) {
        this.jam_start = jam_start;
    }

    public void setJam_stop(String jam_stop) {
        this.jam_stop = jam_stop;
    }

    public void setJenis_olahraga(String jenis_olahraga) {
        this.jenis_olahraga = jenis_olahraga;
    }

    public void setLink_foto(String link_foto) {
        this.link_foto = link_foto;
    }

    public void setNama(String nama) {
        this.nama = nama;
    }

    public void setNrp(String nrp) {
        this.nrp = nrp;
    }

    public void setPid(String pid) {
        this.pid = pid;
    }

    public void setTanggal(String tanggal) {
        this.tanggal = tanggal;
    }
}
