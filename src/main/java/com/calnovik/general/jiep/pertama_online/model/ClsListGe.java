/*
 * Holds one parsed JSON response: three envelope values (error, remarks, status) plus a list of
 * Datum rows, each a flat record of id strings, text and int counts. Gson fills each Datum field
 * from the upper-case key in its @SerializedName, so the Java field name can change freely but the
 * annotation string must keep matching the server's key. The envelope fields carry no annotation
 * and are matched on their own names. No value is validated or derived here; every getter returns
 * one field and every setter assigns one, and the fields are public, so code may also touch them
 * directly.
 */
package com.calnovik.general.jiep.pertama_online.model;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class ClsListGe {
    public String error, remarks;
    /**
     * A primitive, so a missing or JSON-null status key leaves false, and a reader cannot tell
     * absence from an explicit false.
     */
    public boolean status;
    /**
     * Null when the data key is absent; an empty JSON array gives an empty list, so callers must
     * check for null before iterating.
     */
    public List<Datum> data;

    /**
     * A non-static inner class, so each Datum belongs to an enclosing ClsListGe instance; code
     * that builds one by hand must write outer.new Datum() rather than new Datum().
     */
    public class Datum{
        /**
         * The key strings are matched exactly, case included; the lower-case first letter of each
         * field name plays no part in the mapping.
         */
        @SerializedName("PID_IDP_GE")
        public String pID_IDP_GE;

        @SerializedName("KATEGORI_GE")
        public String kATEGORI_GE;

        @SerializedName("PID_KATEGORI_GE")
        public String pID_KATEGORI_GE;

        @SerializedName("PID_IDP_TENAGA_AHLI")
        public String pID_IDP_TENAGA_AHLI;

        @SerializedName("PID_IDP_REKOMENDASI_KOMPETENSI")
        public String pID_IDP_REKOMENDASI_KOMPETENSI;

        @SerializedName("PID_HIRARKI_KOMPETENSI_TRAINING")
        public String pID_HIRARKI_KOMPETENSI_TRAINING;

        @SerializedName("PID_KOMPETENSI")
        public String pID_KOMPETENSI;

        @SerializedName("KOMPETENSI_NAMA")
        public String kOMPETENSI_NAMA;

        @SerializedName("KETERANGAN")
        public String kETERANGAN;

        /**
         * jUMLAH, aCTUAL, sTATUS, jML_APPROVE and jML_REJECT are ints: an absent or JSON-null key
         * leaves 0, and a value Gson cannot read as an int makes the whole parse throw, not just
         * this row.
         */
        @SerializedName("JUMLAH")
        public int jUMLAH;

        @SerializedName("PID_TIPE_GE")
        public String pID_TIPE_GE;

        @SerializedName("TIPE_GE_DESC")
        public String tIPE_GE_DESC;

        @SerializedName("ACTUAL")
        public int aCTUAL;

        @SerializedName("STATUS")
        public int sTATUS;

        @SerializedName("JML_APPROVE")
        public int jML_APPROVE;

        @SerializedName("JML_REJECT")
        public int jML_REJECT;

        @SerializedName("PENGERTIAN_GE")
        public String pENGERTIAN_GE;

        @SerializedName("PID_KEAHLIAN")
        public String pID_KEAHLIAN;

        public String getpID_IDP_GE() {
            return pID_IDP_GE;
        }

        public void setpID_IDP_GE(String pID_IDP_GE) {
            this.pID_IDP_GE = pID_IDP_GE;
        }

        public String getkATEGORI_GE() {
            return kATEGORI_GE;
        }

        public void setkATEGORI_GE(String kATEGORI_GE) {
            this.kATEGORI_GE = kATEGORI_GE;
        }

        public String getpID_KATEGORI_GE() {
            return pID_KATEGORI_GE;
        }

        public void setpID_KATEGORI_GE(String pID_KATEGORI_GE) {
            this.pID_KATEGORI_GE = pID_KATEGORI_GE;
        }

        public String getpID_IDP_TENAGA_AHLI() {
            return pID_IDP_TENAGA_AHLI;
        }

        public void setpID_IDP_TENAGA_AHLI(String pID_IDP_TENAGA_AHLI) {
            this.pID_IDP_TENAGA_AHLI = pID_IDP_TENAGA_AHLI;
        }

        public String getpID_IDP_REKOMENDASI_KOMPETENSI() {
            return pID_IDP_REKOMENDASI_KOMPETENSI;
        }

        public void setpID_IDP_REKOMENDASI_KOMPETENSI(String pID_IDP_REKOMENDASI_KOMPETENSI) {
            this.pID_IDP_REKOMENDASI_KOMPETENSI = pID_IDP_REKOMENDASI_KOMPETENSI;
        }

        public String getpID_HIRARKI_KOMPETENSI_TRAINING() {
            return pID_HIRARKI_KOMPETENSI_TRAINING;
        }

        public void setpID_HIRARKI_KOMPETENSI_TRAINING(String pID_HIRARKI_KOMPETENSI_TRAINING) {
            this.pID_HIRARKI_KOMPETENSI_TRAINING = pID_HIRARKI_KOMPETENSI_TRAINING;
        }

        public String getpID_KOMPETENSI() {
            return pID_KOMPETENSI;
        }

        public void setpID_KOMPETENSI(String pID_KOMPETENSI) {
            this.pID_KOMPETENSI = pID_KOMPETENSI;
        }

        public String getkOMPETENSI_NAMA() {
            return kOMPETENSI_NAMA;
        }

        public void setkOMPETENSI_NAMA(String kOMPETENSI_NAMA) {
            this.kOMPETENSI_NAMA = kOMPETENSI_NAMA;
        }

        public String getkETERANGAN() {
            return kETERANGAN;
        }

        public void setkETERANGAN(String kETERANGAN) {
            this.kETERANGAN = kETERANGAN;
        }

        public int getjUMLAH() {
            return jUMLAH;
        }

        public void setjUMLAH(int jUMLAH) {
            this.jUMLAH = jUMLAH;
        }

        public String getpID_TIPE_GE() {
            return pID_TIPE_GE;
        }

        public void setpID_TIPE_GE(String pID_TIPE_GE) {
            this.pID_TIPE_GE = pID_TIPE_GE;
        }

        public String gettIPE_GE_DESC() {
            return tIPE_GE_DESC;
        }

        public void settIPE_GE_DESC(String tIPE_GE_DESC) {
            this.tIPE_GE_DESC = tIPE_GE_DESC;
        }

        public int getaCTUAL() {
            return aCTUAL;
        }

        public void setaCTUAL(int aCTUAL) {
            this.aCTUAL = aCTUAL;
        }

        public int getsTATUS() {
            return sTATUS;
        }

        public void setsTATUS(int sTATUS) {
            this.sTATUS = sTATUS;
        }

        public int getjML_APPROVE() {
            return jML_APPROVE;
        }

        public void setjML_APPROVE(int jML_APPROVE) {
            this.jML_APPROVE = jML_APPROVE;
        }

        public int getjML_REJECT() {
            return jML_REJECT;
        }

        public void setjML_REJECT(int jML_REJECT) {
            this.jML_REJECT = jML_REJECT;
        }

        public String getpENGERTIAN_GE() {
            return pENGERTIAN_GE;
        }

        public void setpENGERTIAN_GE(String pENGERTIAN_GE) {
            this.pENGERTIAN_GE = pENGERTIAN_GE;
        }

        public String getpID_KEAHLIAN() {
            return pID_KEAHLIAN;
        }

        public void setpID_KEAHLIAN(String pID_KEAHLIAN) {
            this.pID_KEAHLIAN = pID_KEAHLIAN;
        }
    }

    public String getError() {
        return error;
    }

    public void setError(String error) {
        this.error = error;
    }

    public String getRemarks() {
        return remarks;
    }

    public void setRemarks(String remarks) {
        this.remarks = remarks;
    }

    public boolean isStatus() {
        return status;
    }

    public void setStatus(boolean status) {
        this.status = status;
    }

    /**
     * Returns the stored list itself, not a copy, so changes made through it show in this object;
     * null if data was never set.
     */
    public List<Datum> getData() {
        return data;
    }

    /**
     * Keeps the given reference without copying, so later changes to the caller's list are seen
     * here too.
     */
    public void setData(List<Datum> data) {
        this.data = data;
    }
}
