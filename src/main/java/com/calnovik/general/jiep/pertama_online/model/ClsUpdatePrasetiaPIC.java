package com.calnovik.general.jiep.pertama_online.model;

/**
 * Body of the PIC's decision on a registration: final status, recommendation, date and certifiers.
 */
public class ClsUpdatePrasetiaPIC {
    public String pid_idp_rekomendasi_kompetensi;
    public boolean status_final_pic;
    public String rekomendasi_welneza_pic;
    public String tanggal_pelaksanaan;
    public String sertifikator;

    public void setPid_idp_rekomendasi_kompetensi(String pid_idp_rekomendasi_kompetensi) {
        this.pid_idp_rekomendasi_kompetensi = pid_idp_rekomendasi_kompetensi;
    }

    public void setStatus_final_pic(boolean status_final_pic) {
        this.status_final_pic = status_final_pic;
    }

    public void setRekomendasi_welneza_pic(String rekomendasi_welneza_pic) {
        this.rekomendasi_welneza_pic = rekomendasi_welneza_pic;
    }

    public void setTanggal_pelaksanaan(String tanggal_pelaksanaan) {
        this.tanggal_pelaksanaan = tanggal_pelaksanaan;
    }

    public void setSertifikator(String sertifikator) {
        this.sertifikator = sertifikator;
    }
}
