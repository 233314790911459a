/*
 * Holds a report response that Gson maps from JSON: a top-level status flag, remarks and error
 * text, and a list of Datum rows, each describing one competency record with its date, points,
 * predicate, certifier and update details. The outer fields have no @SerializedName, so they bind
 * to JSON keys spelled exactly like the field names. Most Datum fields instead bind to upper-case
 * keys through annotations. Every field is public and also has a plain getter and setter, so code
 * may read or write either way with the same effect.
 */
package com.calnovik.general.jiep.pertama_online.model;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class ClsReportku {

    /**
     * Stays false when the JSON has no status key, so a missing flag reads the same as an explicit
     * false.
     */
    public boolean status;
    public String remarks;
    public String error;
    /**
     * Null rather than empty when the data key is absent or null, so callers that iterate it must
     * check for null first.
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

    public void setStatus(boolean status) {
        this.status = status;
    }

    public void setRemarks(String remarks) {
        this.remarks = remarks;
    }

    public void setError(String error) {
        this.error = error;
    }

    public void setData(List<Datum> data) {
        this.data = data;
    }

    /**
     * One row of the data array; a field with no matching key in the row stays null, or 0 for the
     * int total.
     */
    public class Datum{
        /**
         * nama and nrp have no annotation, so they bind to the lower-case keys nama and nrp,
         * unlike the upper-case keys of the other fields.
         */
        public String nama;
        public String nrp;
        @SerializedName("KOMPETENSI_NAMA")
        public String kOMPETENSI_NAMA;
        @SerializedName("TANGGAL")
        public String tANGGAL;
        /**
         * Bound to key WELNEZA_ID but read and written through getsERTIFIKASI_ID and
         * setsERTIFIKASI_ID, so searching for a getter named after this field will not find it.
         */
        @SerializedName("WELNEZA_ID")
        public String welneZa_ID;
        /**
         * Kept as text, unlike TOTAL_POINT, so any arithmetic on it needs an explicit parse.
         */
        @SerializedName("POINT")
        public String pOINT;
        @SerializedName("PREDIKAT")
        public String pREDIKAT;
        @SerializedName("SERTIFIKATOR")
        public String sERTIFIKATOR;
        @SerializedName("LAST_UPDATED")
        public String lAST_UPDATED;
        @SerializedName("UPDATE_BY")
        public String uPDATE_BY;
        @SerializedName("PID_KOMPETENSI")
        public String pID_KOMPETENSI;
        @SerializedName("PID_TENAGA_AHLI")
        public String pID_TENAGA_AHLI;
        @SerializedName("STATUS")
        public String sTATUS;
        @SerializedName("PID_WELNEZA")
        public String pID_WELNEZA;
        /**
         * A primitive int, so an absent key leaves 0, and a value Gson cannot read as an int makes
         * the whole parse fail.
         */
        @SerializedName("TOTAL_POINT")
        public int tOTAL_POINT;

        public String getNama() {
            return nama;
        }

        public String getNrp() {
            return nrp;
        }

        public String getkOMPETENSI_NAMA() {
            return kOMPETENSI_NAMA;
        }

        public String gettANGGAL() {
            return tANGGAL;
        }

        public String getsERTIFIKASI_ID() {
            return welneZa_ID;
        }

        public String getpOINT() {
            return pOINT;
        }

        public String getpREDIKAT() {
            return pREDIKAT;
        }

        public String getsERTIFIKATOR() {
            return sERTIFIKATOR;
        }

        public String getlAST_UPDATED() {
            return lAST_UPDATED;
        }

        public String getuPDATE_BY() {
            return uPDATE_BY;
        }

        public String getpID_KOMPETENSI() {
            return pID_KOMPETENSI;
        }

        public String getpID_TENAGA_AHLI() {
            return pID_TENAGA_AHLI;
        }

        public String getsTATUS() {
            return sTATUS;
        }

        public String getpID_WELNEZA() {
            return pID_WELNEZA;
        }

        public int gettOTAL_POINT() {
            return tOTAL_POINT;
        }

        public void setNama(String nama) {
            this.nama = nama;
        }

        public void setNrp(String nrp) {
            this.nrp = nrp;
        }

        public void setkOMPETENSI_NAMA(String kOMPETENSI_NAMA) {
            this.kOMPETENSI_NAMA = kOMPETENSI_NAMA;
        }

        public void settANGGAL(String tANGGAL) {
            this.tANGGAL = tANGGAL;
        }

        public void setsERTIFIKASI_ID(String welneZa_ID) {
            this.welneZa_ID = welneZa_ID;
        }

        public void setpOINT(String pOINT) {
            this.pOINT = pOINT;
        }

        public void setpREDIKAT(String pREDIKAT) {
            this.pREDIKAT = pREDIKAT;
        }

        public void setsERTIFIKATOR(String sERTIFIKATOR) {
            this.sERTIFIKATOR = sERTIFIKATOR;
        }

        public void setlAST_UPDATED(String lAST_UPDATED) {
            this.lAST_UPDATED = lAST_UPDATED;
        }

        public void setuPDATE_BY(String uPDATE_BY) {
            this.uPDATE_BY = uPDATE_BY;
        }

        public void setpID_KOMPETENSI(String pID_KOMPETENSI) {
            this.pID_KOMPETENSI = pID_KOMPETENSI;
        }

        public void setpID_TENAGA_AHLI(String pID_TENAGA_AHLI) {
            this.pID_TENAGA_AHLI = pID_TENAGA_AHLI;
        }

        public void setsTATUS(String sTATUS) {
            this.sTATUS = sTATUS;
        }

        public void setpID_WELNEZA(String pID_WELNEZA) {
            this.pID_WELNEZA = pID_WELNEZA;
        }

        public void settOTAL_POINT(int tOTAL_POINT) {
            this.tOTAL_POINT = tOTAL_POINT;
        }
    }
}
