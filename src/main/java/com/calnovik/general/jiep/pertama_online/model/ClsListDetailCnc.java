/*
 * Represents a Gson-decoded response whose Datum records each combine PID identifier strings, a
 * KOMPETENSI_NAMA, an int STATUS_IDP, and CNC item text with its activity plan, remark, coaching
 * text, due date and created and updated audit strings. Only getters are provided, so once Gson
 * fills the public fields the values change only by writing those fields directly.
 */
package com.calnovik.general.jiep.pertama_online.model;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class ClsListDetailCnc {

    /**
     * A primitive, so a missing "status" key leaves false, which reads the same as an explicit
     * failure.
     */
    public boolean status;

    public String remarks;

    public String error;

    /**
     * Null if the key is absent or null, and empty for an empty array, so a caller must handle
     * both before looping.
     */
    public List<Datum> data;

    public boolean isStatus() {
        return status;
    }

    public String getRemarks() {
        return remarks;
    }

    public String getError() {
        return error;
    }

    public List<Datum> getData() {
        return data;
    }

    public class Datum {


        @SerializedName("PID_IDP_REKOMENDASI_KOMPETENSI")
        public String pID_IDP_REKOMENDASI_KOMPETENSI;
        @SerializedName("PID_KOMPETENSI")
        public String pID_KOMPETENSI;
        @SerializedName("PID_IDP_TENAGA_AHLI")
        public String pID_IDP_TENAGA_AHLI;
        @SerializedName("KOMPETENSI_NAMA")
        public String kOMPETENSI_NAMA;
        /**
         * A primitive int: a missing or null STATUS_IDP leaves 0, and nothing here limits the
         * range.
         */
        @SerializedName("STATUS_IDP")
        public int sTATUS_IDP;
        @SerializedName("PID_CNC")
        public String pID_CNC;
        @SerializedName("ACTIVITY_PLAN")
        public String aCTIVITY_PLAN;
        @SerializedName("ITEM_CNC")
        public String iTEM_CNC;
        @SerializedName("REMARK")
        public String rEMARK;
        @SerializedName("COACHING")
        public String cOACHING;
        /**
         * Kept as a raw string; no date parsing or check against CREATED_DATE or UPDATED_DATE
         * happens here.
         */
        @SerializedName("DUE_DATE")
        public String dUE_DATE;
        @SerializedName("CREATED_BY")
        public String cREATED_BY;
        @SerializedName("CREATED_DATE")
        public String cREATED_DATE;
        @SerializedName("UPDATED_BY")
        public String uPDATED_BY;
        @SerializedName("UPDATED_DATE")
        public String uPDATED_DATE;
        /**
         * Sent separately from CREATED_BY, and nothing here links or checks the two against each
         * other.
         */
        @SerializedName("CREATED_BY_NAME")
        public String cREATED_BY_NAME;

        public String getpID_IDP_REKOMENDASI_KOMPETENSI() {
            return pID_IDP_REKOMENDASI_KOMPETENSI;
        }

        public String getpID_KOMPETENSI() {
            return pID_KOMPETENSI;
        }

        public String getpID_IDP_TENAGA_AHLI() {
            return pID_IDP_TENAGA_AHLI;
        }

        public String getkOMPETENSI_NAMA() {
            return kOMPETENSI_NAMA;
        }

        /**
         * Returns 0 when the server sent no STATUS_IDP.
         */
        public int getsTATUS_IDP() {
            return sTATUS_IDP;
        }

        public String getpID_CNC() {
            return pID_CNC;
        }

        public String getaCTIVITY_PLAN() {
            return aCTIVITY_PLAN;
        }

        public String getiTEM_CNC() {
            return iTEM_CNC;
        }

        public String getrEMARK() {
            return rEMARK;
        }

        public String getcOACHING() {
            return cOACHING;
        }

        public String getdUE_DATE() {
            return dUE_DATE;
        }

        public String getcREATED_BY() {
            return cREATED_BY;
        }

        public String getcREATED_DATE() {
            return cREATED_DATE;
        }

        public String getuPDATED_BY() {
            return uPDATED_BY;
        }

        public String getuPDATED_DATE() {
            return uPDATED_DATE;
        }

        public String getcREATED_BY_NAME() {
            return cREATED_BY_NAME;
        }

    }
}
