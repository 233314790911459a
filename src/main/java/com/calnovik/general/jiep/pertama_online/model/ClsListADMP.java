/*
 * Carries a Gson-decoded list response: a status flag, remarks and error strings, and data
 * records, each with TAHUN and BULAN ints, a training description and type, and NAMA and NRP
 * strings. Gson fills the public fields; both the envelope and Datum have getters and setters, so
 * the same objects can also be built or edited in code.
 */
package com.calnovik.general.jiep.pertama_online.model;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class ClsListADMP {
    /**
     * Null when "data" is missing or null, and empty when an empty array arrives; check for both.
     */
    public List<Datum> data;
    /**
     * A primitive, so a missing "status" key reads as false.
     */
    public boolean status;
    public String remarks;
    public String error;

    public List<Datum> getData() {
        return data;
    }

    public void setData(List<Datum> data) {
        this.data = data;
    }

    public boolean isStatus() {
        return status;
    }

    public void setStatus(boolean status) {
        this.status = status;
    }

    public String getRemarks() {
        return remarks;
    }

    public void setRemarks(String remarks) {
        this.remarks = remarks;
    }

    public String getError() {
        return error;
    }

    public void setError(String error) {
        this.error = error;
    }

    public class Datum {

        /**
         * Primitive ints, so a missing or null TAHUN or BULAN leaves 0, which is indistinguishable
         * from a sent 0.
         */
        @SerializedName("TAHUN")
        public int tAHUN;
        @SerializedName("BULAN")
        public int bULAN;
        @SerializedName("DESKRIPSI_TRAINING")
        public String dESKRIPSI_TRAINING;
        @SerializedName("NAMA")
        public String nAMA;
        @SerializedName("NRP")
        public String nRP;
        @SerializedName("TIPE_TRAINING")
        public String tIPE_TRAINING;


        public int getbULAN() {
            return bULAN;
        }

        public String getdESKRIPSI_TRAINING() {
            return dESKRIPSI_TRAINING;
        }

        public String getnAMA() {
            return nAMA;
        }

        public String getnRP() {
            return nRP;
        }

        public int gettAHUN() {
            return tAHUN;
        }


        public String gettIPE_TRAINING() {
            return tIPE_TRAINING;
        }

        /**
         * Setters store values unchecked; any int is accepted for BULAN and TAHUN.
         */
        public void setbULAN(int bULAN) {
            this.bULAN = bULAN;
        }

        public void setdESKRIPSI_TRAINING(String dESKRIPSI_TRAINING) {
            this.dESKRIPSI_TRAINING = dESKRIPSI_TRAINING;
        }

        public void setnAMA(String nAMA) {
            this.nAMA = nAMA;
        }

        public void setnRP(String nRP) {
            this.nRP = nRP;
        }

        public void settAHUN(int tAHUN) {
            this.tAHUN = tAHUN;
        }

        public void settIPE_TRAINING(String tIPE_TRAINING) {
            this.tIPE_TRAINING = tIPE_TRAINING;
        }
    }
}
