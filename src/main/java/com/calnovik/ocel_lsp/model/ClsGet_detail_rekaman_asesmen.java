package com.calnovik.ocel_lsp.model;

/** The assessment record (FR.AK.02) of a request. */
public class ClsGet_detail_rekaman_asesmen {
    public boolean status;
    public Header header;
    public String remarks, unit, paket, hasil, kesimpulan_kompetensi, tindak_lanjut, komentar;

    public boolean isStatus() {
        return status;
    }

    public String getRemarks() {
        return remarks;
    }

    public Header getHeader() {
        return header;
    }

    public String getUnit() {
        return unit;
    }

    public String getPaket() {
        return paket;
    }

    public String getHasil() {
        return hasil;
    }

    public String getKesimpulan_kompetensi() {
        return kesimpulan_kompetensi;
    }

    public String getTindak_lanjut() {
        return tindak_lanjut;
    }

    public String getKomentar() {
        return komentar;
    }

    /** The record's request: scheme, exam place, candidate, assessor, exam day and method. */
    public static class Header {
        public String metode_ujian, nama_asesi, nama_asesor, skema_welneza, aktual_welneza, tuk, judul_skema;

        public String getMetode_ujian() {
            return metode_ujian;
        }

        public String getNama_asesi() {
            return nama_asesi;
        }

        public String getNama_asesor() {
            return nama_asesor;
        }

        public String getSkema_welneza() {
            return skema_welneza;
        }

        public String getAktual_welneza() {
            return aktual_welneza;
        }

        public String getTuk() {
            return tuk;
        }

        public String getJudul_skema() {
            return judul_skema;
        }
    }
}
