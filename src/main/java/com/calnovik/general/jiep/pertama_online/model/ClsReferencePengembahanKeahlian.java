/*
 * Gson fills this response with an error text, a remarks text, a status flag and a list of rows.
 * Each row carries its own id, a DIV_CODE, a description, an active flag, and the id and
 * description of its group. Only getters are given, and the public fields are filled directly.
 */
package com.calnovik.general.jiep.pertama_online.model;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class ClsReferencePengembahanKeahlian {

    public String error;
    public String remarks;
    public boolean status;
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
        @SerializedName("PID_KEAHLIAN")
        public String pID_KEAHLIAN;
        @SerializedName("DIV_CODE")
        public String dIV_CODE;
        @SerializedName("KEAHLIAN_DESC")
        public String kEAHLIAN_DESC;
        /**
         * A primitive, so a row whose JSON lacks this key reads as false, the same as an explicit
         * false.
         */
        @SerializedName("ACTIVE_STATUS")
        public boolean aCTIVE_STATUS;
        @SerializedName("PID_KELOMPOK_KEAHLIAN")
        public String pID_KELOMPOK_KEAHLIAN;
        @SerializedName("KELOMPOK_KEAHLIAN_DESC")
        public String kELOMPOK_KEAHLIAN_DESC;

        public String getpID_KEAHLIAN() {
            return pID_KEAHLIAN;
        }

        public String getdIV_CODE() {
            return dIV_CODE;
        }

        public String getkEAHLIAN_DESC() {
            return kEAHLIAN_DESC;
        }

        /**
         * Named get rather than is, which does not affect binding because Gson reads the field
         * itself.
         */
        public boolean getaCTIVE_STATUS() {
            return aCTIVE_STATUS;
        }

        public String getpID_KELOMPOK_KEAHLIAN() {
            return pID_KELOMPOK_KEAHLIAN;
        }

        public String getkELOMPOK_KEAHLIAN_DESC() {
            return kELOMPOK_KEAHLIAN_DESC;
        }
    }
}
