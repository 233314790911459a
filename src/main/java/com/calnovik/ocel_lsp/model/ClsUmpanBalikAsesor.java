/*
 * Holds nine string values of one entry, with public fields and plain accessors that add no
 * checks. create_by and create_date sit alongside the content fields, and since nothing here fills
 * them, they stay null until a caller sets them.
 */
package com.calnovik.ocel_lsp.model;

public class ClsUmpanBalikAsesor {
    /**
     * Every field is a String, create_date included, so dates are text in whatever format the
     * producer used, and no length or content limit is applied to any field.
     */
    public String aspek_min_plus_asesmen, create_by, create_date, kesenjangan_pencapaian, kode_umpanbalik, kuk, penolakan_hasil_asesmen,
    saran_perbaikan, saran_tindak_lanjut;

    public String getAspek_min_plus_asesmen() {
        return aspek_min_plus_asesmen;
    }

    public String getCreate_by() {
        return create_by;
    }

    public String getCreate_date() {
        return create_date;
    }

    public String getKesenjangan_pencapaian() {
        return kesenjangan_pencapaian;
    }

    public String getKode_umpanbalik() {
        return kode_umpanbalik;
    }

    public String getKuk() {
        return kuk;
    }

    public String getPenolakan_hasil_asesmen() {
        return penolakan_hasil_asesmen;
    }

    public String getSaran_perbaikan() {
        return saran_perbaikan;
    }

    public String getSaran_tindak_lanjut() {
        return saran_tindak_lanjut;
    }

    public void setAspek_min_plus_asesmen(String aspek_min_plus_asesmen) {
        this.aspek_min_plus_asesmen = aspek_min_plus_asesmen;
    }

    public void setCreate_by(String create_by) {
        this.create_by = create_by;
    }

    public void setCreate_date(String create_date) {
        this.create_date = create_date;
    }

    public void setKesenjangan_pencapaian(String kesenjangan_pencapaian) {
        this.kesenjangan_pencapaian = kesenjangan_pencapaian;
    }

    /**
     * kode_umpanbalik is stored exactly as given; nothing here generates it or validates it.
     */
    public void setKode_umpanbalik(String kode_umpanbalik) {
        this.kode_umpanbalik = kode_umpanbalik;
    }

    public void setKuk(String kuk) {
        this.kuk = kuk;
    }

    public void setPenolakan_hasil_asesmen(String penolakan_hasil_asesmen) {
        this.penolakan_hasil_asesmen = penolakan_hasil_asesmen;
    }

    public void setSaran_perbaikan(String saran_perbaikan) {
        this.saran_perbaikan = saran_perbaikan;
    }

    public void setSaran_tindak_lanjut(String saran_tindak_lanjut) {
        this.saran_tindak_lanjut = saran_tindak_lanjut;
    }
}
