/*
 * Holds one parsed JSON response with an envelope of error, remarks and status and a list of short
 * Datum rows of id, name, position and grouping strings. Gson maps each upper-case key through
 * @SerializedName, and the envelope is matched on its field names. Only getters are offered, outer
 * and inner, so values change solely through the public fields.
 */
package com.calnovik.general.jiep.pertama_online.model;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class ClsListSubOrdinatCnc {
    public String error, remarks;
    public boolean status;
    public List<Datum> data;

    /**
     * Non-static inner class; building one outside Gson needs outer.new Datum().
     */
    public class Datum{
        @SerializedName("NRP")
        public String nRP;

        @SerializedName("NAMA")
        public String nAMA;

        @SerializedName("PID_IDP_TENAGA_AHLI")
        public String pID_IDP_TENAGA_AHLI;

        @SerializedName("IDP_YEAR")
        public String iDP_YEAR;

        @SerializedName("POSITION_ID")
        public String pOSITION_ID;

        @SerializedName("POSITION_DESC")
        public String pOSITION_DESC;

        @SerializedName("DSTRCT_CODE")
        public String dSTRCT_CODE;

        /**
         * The capital S in the field name does not matter; only the annotation string is matched
         * against the key.
         */
        @SerializedName("STATUS_IDP_DESC")
        public String STATUS_IDP_DESC;

        @SerializedName("GOLONGAN")
        public String gOLONGAN;

        @SerializedName("KELOMPOK_KEAHLIAN")
        public String kELOMPOK_KEAHLIAN;

        public String getnRP() {
            return nRP;
        }

        public String getnAMA() {
            return nAMA;
        }

        public String getpID_IDP_TENAGA_AHLI() {
            return pID_IDP_TENAGA_AHLI;
        }

        public String getiDP_YEAR() {
            return iDP_YEAR;
        }

        public String getpOSITION_ID() {
            return pOSITION_ID;
        }

        public String getpOSITION_DESC() {
            return pOSITION_DESC;
        }

        public String getdSTRCT_CODE() {
            return dSTRCT_CODE;
        }

        /**
         * Despite the name, returns the STATUS_IDP_DESC text, not an int code; null when that key
         * is absent.
         */
        public String getsTATUS_IDP() {
            return STATUS_IDP_DESC;
        }

        public String getgOLONGAN() {
            return gOLONGAN;
        }

        public String getkELOMPOK_KEAHLIAN() {
            return kELOMPOK_KEAHLIAN;
        }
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

    /**
     * Returns the stored list itself, not a copy; null when the data key is absent.
     */
    public List<Datum> getData() {
        return data;
    }
}
