/*
 * Gson fills this response with an error text, a remarks text, a status flag and a list of
 * recommended competences. Each one ties a competence to ids keyed PID_MATRIX_KEAHLIAN,
 * PID_BIDANG_KEILMUAN, PID_KEAHLIAN and PID_KELOMPOK_KEAHLIAN, with their descriptions, a JALUR
 * value and a KETERANGAN note. Five entries are typed Object rather than String, so Gson decides
 * their Java type from the JSON value itself. Only getters are given, so values come from
 * deserialization or from writes to the public fields.
 */
package com.calnovik.general.jiep.pertama_online.model;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class ClsRekomedasiTeknikal {

    public String error;
    public String remarks;
    public boolean status;
    /**
     * Null when the kompetensi key is absent. As with the other wrapper fields, the key is the
     * field name as written.
     */
    public List<Kompetensi> kompetensi;

    public String getError() {
        return error;
    }

    public String getRemarks() {
        return remarks;
    }

    public boolean isStatus() {
        return status;
    }

    public List<Kompetensi> getKompetensi() {
        return kompetensi;
    }

    public class Kompetensi {
        @SerializedName("PID_IDP_REKOMENDASI_KOMPETENSI")
        public String pID_IDP_REKOMENDASI_KOMPETENSI;
        @SerializedName("PID_IDP_TENAGA_AHLI")
        public String pID_IDP_TENAGA_AHLI;
        @SerializedName("PID_KOMPETENSI")
        public String pID_KOMPETENSI;
        @SerializedName("PID_MATRIX_KEAHLIAN")
        public String pID_MATRIX_KEAHLIAN;
        @SerializedName("KOMPETENSI_KODE")
        public String kOMPETENSI_KODE;
        @SerializedName("PID_BIDANG_KEILMUAN")
        public String pID_BIDANG_KEILMUAN;
        @SerializedName("PID_KEAHLIAN")
        public String pID_KEAHLIAN;
        @SerializedName("PID_KELOMPOK_KEAHLIAN")
        public String pID_KELOMPOK_KEAHLIAN;
        @SerializedName("KOMPETENSI_NAMA")
        public String kOMPETENSI_NAMA;
        @SerializedName("KOMPETENSI_DEFINISI")
        public String kOMPETENSI_DEFINISI;
        @SerializedName("JALUR")
        public String jALUR;
        /**
         * Typed Object, so Gson picks the type from the JSON: a string gives a String, a number a
         * Double, true or false a Boolean, an object a map, an array a list, and null gives null.
         */
        @SerializedName("STATUS")
        public Object sTATUS;
        @SerializedName("PATH_DOCUMENT")
        public Object pATH_DOCUMENT;
        @SerializedName("KETERANGAN")
        public String kETERANGAN;
        @SerializedName("BIDANG_KEILMUAN_DESC")
        public String bIDANG_KEILMUAN_DESC;
        @SerializedName("KEAHLIAN_DESC")
        public String kEAHLIAN_DESC;
        @SerializedName("KELOMPOK_KEAHLIAN")
        public String kELOMPOK_KEAHLIAN;
        /**
         * A numeric value here arrives as a Double, so a JSON 3 reads back as 3.0 and must be
         * converted before use as an integer.
         */
        @SerializedName("TAHUN_WELNEZA")
        public Object tAHUN_WELNEZA;
        @SerializedName("BULAN_WELNEZA")
        public Object bULAN_WELNEZA;
        /**
         * Like the other Object fields, this may come back as a Boolean, a String or a Double
         * depending on the JSON sent, so check the type before casting.
         */
        @SerializedName("IS_PLAN_WELNEZA")
        public Object iS_PLAN_WELNEZA;

        public String getpID_IDP_REKOMENDASI_KOMPETENSI() {
            return pID_IDP_REKOMENDASI_KOMPETENSI;
        }

        public String getpID_IDP_TENAGA_AHLI() {
            return pID_IDP_TENAGA_AHLI;
        }

        public String getpID_KOMPETENSI() {
            return pID_KOMPETENSI;
        }

        public String getpID_MATRIX_KEAHLIAN() {
            return pID_MATRIX_KEAHLIAN;
        }

        public String getkOMPETENSI_KODE() {
            return kOMPETENSI_KODE;
        }

        public String getpID_BIDANG_KEILMUAN() {
            return pID_BIDANG_KEILMUAN;
        }

        public String getpID_KEAHLIAN() {
            return pID_KEAHLIAN;
        }

        public String getpID_KELOMPOK_KEAHLIAN() {
            return pID_KELOMPOK_KEAHLIAN;
        }

        public String getkOMPETENSI_NAMA() {
            return kOMPETENSI_NAMA;
        }

        public String getkOMPETENSI_DEFINISI() {
            return kOMPETENSI_DEFINISI;
        }

        public String getjALUR() {
            return jALUR;
        }

        /**
         * Returns the raw Object, and casting it straight to String throws ClassCastException when
         * the JSON held a number or a boolean.
         */
        public Object getsTATUS() {
            return sTATUS;
        }

        public Object getpATH_DOCUMENT() {
            return pATH_DOCUMENT;
        }

        public String getkETERANGAN() {
            return kETERANGAN;
        }

        public String getbIDANG_KEILMUAN_DESC() {
            return bIDANG_KEILMUAN_DESC;
        }

        public String getkEAHLIAN_DESC() {
            return kEAHLIAN_DESC;
        }

        public String getkELOMPOK_KEAHLIAN() {
            return kELOMPOK_KEAHLIAN;
        }

        public Object gettAHUN_WELNEZA() {
            return tAHUN_WELNEZA;
        }

        public Object getbULAN_WELNEZA() {
            return bULAN_WELNEZA;
        }

        public Object getiS_PLAN_WELNEZA() {
            return iS_PLAN_WELNEZA;
        }
    }
}
