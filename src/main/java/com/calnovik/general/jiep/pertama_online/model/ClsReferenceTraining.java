/*
 * Holds a response with an error text, a remarks text, a status flag and a list of rows that join
 * a competence to a training. Each row carries the competence's ids, code, name and definition;
 * hierarchy ids; the training's code, description and id; a test type id and description; a note;
 * and two values keyed Expr1 and Expr2. Every row field is a String with a getter and a setter, so
 * Gson fills or writes the rows as plain text. Any id or code must therefore be compared as a
 * string, not as a number.
 */
package com.calnovik.general.jiep.pertama_online.model;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class ClsReferenceTraining {

    public String error;
    public String remarks;
    /**
     * A primitive, so it stays false when the key is absent.
     */
    public boolean status;
    /**
     * Left null when the data key is absent. setData stores the caller's list reference itself, so
     * later changes to that list show up here.
     */
    public List<Datum> data;

    public List<Datum> getData() {
        return data;
    }

    public void setData(List<Datum> data) {
        this.data = data;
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
     * An inner, non-static class, so building a row in code needs an enclosing
     * ClsReferenceTraining, as in outer.new Datum().
     */
    public class Datum {
        /**
         * The keys Expr1 and Expr2 are matched exactly, including case. Only their text is kept,
         * and no meaning is given to it here.
         */
        @SerializedName("Expr1")
        public String expr1;
        @SerializedName("Expr2")
        public String expr2;

        public String getExpr1() {
            return expr1;
        }

        public void setExpr1(String expr1) {
            this.expr1 = expr1;
        }

        public String getExpr2() {
            return expr2;
        }

        public void setExpr2(String expr2) {
            this.expr2 = expr2;
        }

        /**
         * These fields are declared after the Expr accessors, and their place in the class does
         * not affect which key fills which field.
         */
        @SerializedName("PID_KOMPETENSI")
        public String pID_KOMPETENSI;
        @SerializedName("KOMPETENSI_KODE")
        public String kOMPETENSI_KODE;
        @SerializedName("PID_HIRARKI_KOMPETENSI_HEADER")
        public String pID_HIRARKI_KOMPETENSI_HEADER;
        @SerializedName("KOMPETENSI_DEFINISI")
        public String kOMPETENSI_DEFINISI;
        @SerializedName("PID_HIRARKI_KOMPETENSI_TRAINING")
        public String pID_HIRARKI_KOMPETENSI_TRAINING;
        @SerializedName("PID_TRAINING")
        public String pID_TRAINING;
        /**
         * The quoted key must equal the received key character for character. Changing its
         * spelling here would leave the field null on every row.
         */
        @SerializedName("PID_HIRARKI_KOMPETENSI_PREREQUSITES")
        public String pID_HIRARKI_KOMPETENSI_PREREQUSITES;
        @SerializedName("PID_JENIS_TEST")
        public String pID_JENIS_TEST;
        @SerializedName("KODE_TRAINING")
        public String kODE_TRAINING;
        @SerializedName("DESKRIPSI_TRAINING")
        public String dESKRIPSI_TRAINING;
        @SerializedName("CATATAN")
        public String cATATAN;
        @SerializedName("JENIS_TEST_DESC")
        public String jENIS_TEST_DESC;
        @SerializedName("KOMPETENSI_NAMA")
        public String kOMPETENSI_NAMA;
        /**
         * TRAINING is a separate key from KODE_TRAINING and DESKRIPSI_TRAINING. Each is bound to
         * its own field, and nothing here combines them or checks them against each other.
         */
        @SerializedName("TRAINING")
        public String tRAINING;

        public String getpID_KOMPETENSI() {
            return pID_KOMPETENSI;
        }

        public void setpID_KOMPETENSI(String pID_KOMPETENSI) {
            this.pID_KOMPETENSI = pID_KOMPETENSI;
        }

        public String getkOMPETENSI_KODE() {
            return kOMPETENSI_KODE;
        }

        public void setkOMPETENSI_KODE(String kOMPETENSI_KODE) {
            this.kOMPETENSI_KODE = kOMPETENSI_KODE;
        }

        public String getpID_HIRARKI_KOMPETENSI_HEADER() {
            return pID_HIRARKI_KOMPETENSI_HEADER;
        }

        public void setpID_HIRARKI_KOMPETENSI_HEADER(String pID_HIRARKI_KOMPETENSI_HEADER) {
            this.pID_HIRARKI_KOMPETENSI_HEADER = pID_HIRARKI_KOMPETENSI_HEADER;
        }

        public String getkOMPETENSI_DEFINISI() {
            return kOMPETENSI_DEFINISI;
        }

        public void setkOMPETENSI_DEFINISI(String kOMPETENSI_DEFINISI) {
            this.kOMPETENSI_DEFINISI = kOMPETENSI_DEFINISI;
        }

        public String getpID_HIRARKI_KOMPETENSI_TRAINING() {
            return pID_HIRARKI_KOMPETENSI_TRAINING;
        }

        public void setpID_HIRARKI_KOMPETENSI_TRAINING(String pID_HIRARKI_KOMPETENSI_TRAINING) {
            this.pID_HIRARKI_KOMPETENSI_TRAINING = pID_HIRARKI_KOMPETENSI_TRAINING;
        }

        public String getpID_TRAINING() {
            return pID_TRAINING;
        }

        public void setpID_TRAINING(String pID_TRAINING) {
            this.pID_TRAINING = pID_TRAINING;
        }

        public String getpID_HIRARKI_KOMPETENSI_PREREQUSITES() {
            return pID_HIRARKI_KOMPETENSI_PREREQUSITES;
        }

        public void setpID_HIRARKI_KOMPETENSI_PREREQUSITES(String pID_HIRARKI_KOMPETENSI_PREREQUSITES) {
            this.pID_HIRARKI_KOMPETENSI_PREREQUSITES = pID_HIRARKI_KOMPETENSI_PREREQUSITES;
        }

        public String getpID_JENIS_TEST() {
            return pID_JENIS_TEST;
        }

        public void setpID_JENIS_TEST(String pID_JENIS_TEST) {
            this.pID_JENIS_TEST = pID_JENIS_TEST;
        }

        public String getkODE_TRAINING() {
            return kODE_TRAINING;
        }

        public void setkODE_TRAINING(String kODE_TRAINING) {
            this.kODE_TRAINING = kODE_TRAINING;
        }

        public String getdESKRIPSI_TRAINING() {
            return dESKRIPSI_TRAINING;
        }

        public void setdESKRIPSI_TRAINING(String dESKRIPSI_TRAINING) {
            this.dESKRIPSI_TRAINING = dESKRIPSI_TRAINING;
        }

        public String getcATATAN() {
            return cATATAN;
        }

        public void setcATATAN(String cATATAN) {
            this.cATATAN = cATATAN;
        }

        public String getjENIS_TEST_DESC() {
            return jENIS_TEST_DESC;
        }

        public void setjENIS_TEST_DESC(String jENIS_TEST_DESC) {
            this.jENIS_TEST_DESC = jENIS_TEST_DESC;
        }

        public String getkOMPETENSI_NAMA() {
            return kOMPETENSI_NAMA;
        }

        public void setkOMPETENSI_NAMA(String kOMPETENSI_NAMA) {
            this.kOMPETENSI_NAMA = kOMPETENSI_NAMA;
        }

        public String gettRAINING() {
            return tRAINING;
        }

        public void settRAINING(String tRAINING) {
            this.tRAINING = tRAINING;
        }
    }
}
