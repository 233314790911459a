/*
 * Holds a response with an error text, a remarks text, a status flag and a list of rows. Each row
 * pairs a competence (name, definition, code and ids) with values keyed NAMA, NRP, GOLONGAN and
 * IDP_YEAR. Only getters are given, so values arrive through Gson deserialization or through
 * direct writes to the public fields. The top-level keys are the field names as written, since
 * they carry no @SerializedName.
 */
package com.calnovik.general.jiep.pertama_online.model;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class ClsReferenceKompetensi {

    public String error;
    public String remarks;
    public boolean status;
    /**
     * Null when the response has no data key, so callers should check it before iterating.
     */
    public List<Datum> data;

    public List<Datum> getData() {
        return data;
    }

    public String getError() {
        return error;
    }

    public String getRemarks() {
        return remarks;
    }

    public boolean isStatus() {
        return status;
    }


    public class Datum {
        @SerializedName("KOMPETENSI_NAMA")
        public String kOMPETENSI_NAMA;
        @SerializedName("KOMPETENSI_DEFINISI")
        public String kOMPETENSI_DEFINISI;
        @SerializedName("NAMA")
        public String nAMA;
        @SerializedName("NRP")
        public String nRP;
        @SerializedName("GOLONGAN")
        public String gOLONGAN;
        /**
         * Kept as a String, and Gson reads a JSON number here as its text. A numeric value
         * therefore comes back as its digits and must be parsed before any numeric comparison.
         */
        @SerializedName("IDP_YEAR")
        public String iDP_YEAR;
        @SerializedName("PID_IDP_TENAGA_AHLI")
        public String pID_IDP_TENAGA_AHLI;
        @SerializedName("PID_KOMPETENSI")
        public String pID_KOMPETENSI;
        @SerializedName("KOMPETENSI_KODE")
        public String kOMPETENSI_KODE;
        @SerializedName("PID_IDP_REKOMENDASI_KOMPETENSI")
        public String pID_IDP_REKOMENDASI_KOMPETENSI;
        @SerializedName("PID_WELNEZA")
        public String pID_WELNEZA;

        public String getkOMPETENSI_NAMA() {
            return kOMPETENSI_NAMA;
        }

        public String getkOMPETENSI_DEFINISI() {
            return kOMPETENSI_DEFINISI;
        }

        public String getnAMA() {
            return nAMA;
        }

        public String getnRP() {
            return nRP;
        }

        public String getgOLONGAN() {
            return gOLONGAN;
        }

        public String getiDP_YEAR() {
            return iDP_YEAR;
        }

        public String getpID_IDP_TENAGA_AHLI() {
            return pID_IDP_TENAGA_AHLI;
        }

        public String getpID_KOMPETENSI() {
            return pID_KOMPETENSI;
        }

        public String getkOMPETENSI_KODE() {
            return kOMPETENSI_KODE;
        }

        public String getpID_IDP_REKOMENDASI_KOMPETENSI() {
            return pID_IDP_REKOMENDASI_KOMPETENSI;
        }

        public String getpID_WELNEZA() {
            return pID_WELNEZA;
        }
    }
}
