package com.calnovik.ocel_lsp.model;

/** The MAPA.01 plan of a request. */
public class ClsInputMapa {
    public String pid_usulan, kandidat, tujuan_asesmen, lingkungan, peluang_kumpul_bukti, hubungan_standar_kom, status_hubungan, lembaga_asesmen, konfirmasi_orang_relevan, tolok_ukur_asesmen, karateristik_kandidat, kebutuan_kontekstualisasi, sasaran_diberikan_paketpelatihan, peluang_kegiatan_asesmen_terintegrasi;

    public String getPid_usulan() {
        return pid_usulan;
    }

    public String getKandidat() {
        return kandidat;
    }

    public String getTujuan_asesmen() {
        return tujuan_asesmen;
    }

    public String getLingkungan() {
        return lingkungan;
    }

    public String getPeluang_kumpul_bukti() {
        return peluang_kumpul_bukti;
    }

    public String getHubungan_standar_kom() {
        return hubungan_standar_kom;
    }

    public String getStatus_hubungan() {
        return status_hubungan;
    }

    public String getLembaga_asesmen() {
        return lembaga_asesmen;
    }

    public String getKonfirmasi_orang_relevan() {
        return konfirmasi_orang_relevan;
    }

    public String getTolok_ukur_asesmen() {
        return tolok_ukur_asesmen;
    }

    public String getKarateristik_kandidat() {
        return karateristik_kandidat;
    }

    public String getKebutuan_kontekstualisasi() {
        return kebutuan_kontekstualisasi;
    }

    public String getSasaran_diberikan_paketpelatihan() {
        return sasaran_diberikan_paketpelatihan;
    }

    public String getPeluang_kegiatan_asesmen_terintegrasi() {
        return peluang_kegiatan_asesmen_terintegrasi;
    }

    public void setPid_usulan(String pid_usulan) {
        this.pid_usulan = pid_usulan;
    }

    public void setKandidat(String kandidat) {
        this.kandidat = kandidat;
    }

    public void setTujuan_asesmen(String tujuan_asesmen) {
        this.tujuan_asesmen = tujuan_asesmen;
    }

    public void setLingkungan(String lingkungan) {
        this.lingkungan = lingkungan;
    }

    public void setPeluang_kumpul_bukti(String peluang_kumpul_bukti) {
        this.peluang_kumpul_bukti = peluang_kumpul_bukti;
    }

    public void setHubungan_standar_kom(String hubungan_standar_kom) {
        this.hubungan_standar_kom = hubungan_standar_kom;
    }

    public void setStatus_hubungan(String status_hubungan) {
        this.status_hubungan = status_hubungan;
    }

    public void setLembaga_asesmen(String lembaga_asesmen) {
        this.lembaga_asesmen = lembaga_asesmen;
    }

    public void setKonfirmasi_orang_relevan(String konfirmasi_orang_relevan) {
        this.konfirmasi_orang_relevan = konfirmasi_orang_relevan;
    }

    public void setTolok_ukur_asesmen(String tolok_ukur_asesmen) {
        this.tolok_ukur_asesmen = tolok_ukur_asesmen;
    }

    public void setKarateristik_kandidat(String karateristik_kandidat) {
        this.karateristik_kandidat = karateristik_kandidat;
    }

    public void setKebutuan_kontekstualisasi(String kebutuan_kontekstualisasi) {
        this.kebutuan_kontekstualisasi = kebutuan_kontekstualisasi;
    }

    public void setSasaran_diberikan_paketpelatihan(String sasaran_diberikan_paketpelatihan) {
        this.sasaran_diberikan_paketpelatihan = sasaran_diberikan_paketpelatihan;
    }

    public void setPeluang_kegiatan_asesmen_terintegrasi(String peluang_kegiatan_asesmen_terintegrasi) {
        this.peluang_kegiatan_asesmen_terintegrasi = peluang_kegiatan_asesmen_terintegrasi;
    }
}
