/*
 * Holds the Gson-decoded form of a JSON response: a status flag, remarks and error strings, and a
 * list of Datum records whose fields take the server's upper-case keys through @SerializedName.
 * Gson fills the public fields, and callers read them through the getters; the outer setters let
 * code build or amend the envelope, while Datum has getters only. All fields are public, so the
 * getters and setters are not the only way in or out.
 */
package com.calnovik.general.jiep.pertama_online.model;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class ClsDetailAtmpAdmp {

    /**
     * Null when the JSON omits "data" or sends null, and an empty list when it sends an empty
     * array, so callers must handle both before iterating.
     */
    public List<Datum> data;
    /**
     * A primitive boolean, so a missing "status" key leaves it false and reads the same as a
     * failed call.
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

        @SerializedName("PID_IDP_TRAINING")
        public String pID_IDP_TRAINING;
        /**
         * Typed as Object, so Gson picks the runtime type from the JSON: a string gives a String,
         * a number a Double, an object a map and null stays null; readers must check the type
         * before casting. NAMA_KOMPETENSI below works the same way.
         */
        @SerializedName("KODE_KOMPETENSI")
        public Object kODE_KOMPETENSI;
        @SerializedName("NAMA_KOMPETENSI")
        public Object nAMA_KOMPETENSI;
        @SerializedName("KODE_TRAINING")
        public String kODE_TRAINING;
        @SerializedName("DESKRIPSI_TRAINING")
        public String dESKRIPSI_TRAINING;
        /**
         * Primitive int, so a missing or null TAHUN leaves 0 rather than null; BULAN behaves the
         * same, and a caller cannot tell 0 sent from 0 missing.
         */
        @SerializedName("TAHUN")
        public int tAHUN;
        @SerializedName("BULAN")
        public int bULAN;
        @SerializedName("TARGET")
        public String tARGET;
        @SerializedName("TIPE_PENGEMBANGAN")
        public String tIPE_PENGEMBANGAN;
        @SerializedName("KEGIATAN_PENGEMBANGAN")
        public String kEGIATAN_PENGEMBANGAN;
        @SerializedName("NARASUMBER")
        public String nARASUMBER;
        @SerializedName("PID_KOMPETENSI")
        public String pID_KOMPETENSI;
        @SerializedName("PID_EKI")
        public String pID_EKI;
        @SerializedName("PID_IDP_PENGEMBANGAN")
        public String pID_IDP_PENGEMBANGAN;
        /**
         * The time and audit values are kept as raw strings; nothing here parses them or checks
         * their format.
         */
        @SerializedName("CREATED_TIME")
        public String cREATED_TIME;
        @SerializedName("CREATE_BY")
        public String cREATE_BY;
        @SerializedName("LAST_MOD_BY")
        public String lAST_MOD_BY;
        @SerializedName("LAST_MOD_TIME")
        public String lAST_MOD_TIME;

        public String pid_eki_tenaga_ahli;
        public String pid_eki_tenaga_ahli_detail;

        public String getPid_eki_tenaga_ahli() {
            return pid_eki_tenaga_ahli;
        }

        public String getPid_eki_tenaga_ahli_detail() {
            return pid_eki_tenaga_ahli_detail;
        }

        public String getpID_IDP_TRAINING() {
            return pID_IDP_TRAINING;
        }


        /**
         * Returns whatever type Gson chose for KODE_KOMPETENSI (see the field), so cast only after
         * an instanceof check.
         */
        public Object getkODE_KOMPETENSI() {
            return kODE_KOMPETENSI;
        }


        public Object getnAMA_KOMPETENSI() {
            return nAMA_KOMPETENSI;
        }


        public String getkODE_TRAINING() {
            return kODE_TRAINING;
        }

        public String getdESKRIPSI_TRAINING() {
            return dESKRIPSI_TRAINING;
        }

        public int gettAHUN() {
            return tAHUN;
        }


        public int getbULAN() {
            return bULAN;
        }


        public String gettARGET() {
            return tARGET;
        }


        public String gettIPE_PENGEMBANGAN() {
            return tIPE_PENGEMBANGAN;
        }


        public String getkEGIATAN_PENGEMBANGAN() {
            return kEGIATAN_PENGEMBANGAN;
        }


        public String getnARASUMBER() {
            return nARASUMBER;
        }


        public String getpID_KOMPETENSI() {
            return pID_KOMPETENSI;
        }


        public String getpID_EKI() {
            return pID_EKI;
        }


        public String getpID_IDP_PENGEMBANGAN() {
            return pID_IDP_PENGEMBANGAN;
        }


        public String getcREATED_TIME() {
            return cREATED_TIME;
        }


        public String getcREATE_BY() {
            return cREATE_BY;
        }


        public String getlAST_MOD_BY() {
            return lAST_MOD_BY;
        }


        public String getlAST_MOD_TIME() {
            return lAST_MOD_TIME;
        }


    }
}
