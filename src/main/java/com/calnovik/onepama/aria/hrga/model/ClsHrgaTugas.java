/*
 * Holds a result made of a list of ClsHrgaTugasData rows plus a district, remarks and a Boolean
 * status, and the nested class holds one row's text values. Every field is public, so the getters
 * and setters are only one way in; code may also read or write the fields directly. Nothing here
 * checks, converts or links values, and a fresh instance has every field null, status included.
 */
package com.calnovik.onepama.aria.hrga.model;

import java.util.List;

public class ClsHrgaTugas {
    public List<ClsHrgaTugasData> data; //awal akhir dstrct_code keperluan departemen nama nomorst nrp status_doc_desc tujuan UANG_MUKA
    public String distrik;
    public String remarks;
    /**
     * Boxed Boolean has three states: true, false, or null when never set. Unboxing a null into a
     * boolean throws NullPointerException, so callers must check for null first.
     */
    public Boolean status;

    public List<ClsHrgaTugasData> getData() {
        return data;
    }

    public String getDistrik() {
        return distrik;
    }

    public String getRemarks() {
        return remarks;
    }

    public Boolean getStatus() {
        return status;
    }

    /**
     * Keeps the caller's list by reference, so later adds or removes on that list show through
     * this object.
     */
    public void setData(List<ClsHrgaTugasData> data) {
        this.data = data;
    }

    public void setDistrik(String distrik) {
        this.distrik = distrik;
    }

    public void setRemarks(String remarks) {
        this.remarks = remarks;
    }

    public void setStatus(Boolean status) {
        this.status = status;
    }

    /**
     * Static nested, so rows can be created without an outer ClsHrgaTugas instance. All twelve
     * values are Strings, including UANG_MUKA, so any numeric or date use needs parsing by the
     * caller.
     */
    public static class ClsHrgaTugasData{
        public String akhir;
        public String awal;
        public String departemen;
        public String dstrct_code;
        /**
         * Java names are case-sensitive, so KEPERLUAN, TUJUAN and UANG_MUKA must keep this exact
         * upper-case spelling wherever they are used, and their accessors follow it, as in
         * getKEPERLUAN.
         */
        public String KEPERLUAN;
        public String nama;
        public String nomorst;
        public String nomorst_id;
        public String nrp;
        public String status_doc_desc;
        public String TUJUAN;
        public String UANG_MUKA;

        /**
         * The explicit no-argument constructor sets nothing, so every field starts null.
         */
        public ClsHrgaTugasData(){

        }

        public String getAkhir() {
            return akhir;
        }

        public String getAwal() {
            return awal;
        }

        public String getDepartemen() {
            return departemen;
        }

        public String getDstrct_code() {
            return dstrct_code;
        }

        public String getKEPERLUAN() {
            return KEPERLUAN;
        }

        public String getNama() {
            return nama;
        }

        public String getNomorst() {
            return nomorst;
        }

        public String getNomorst_id() {
            return nomorst_id;
        }

        public String getNrp() {
            return nrp;
        }

        public String getStatus_doc_desc() {
            return status_doc_desc;
        }

        public String getTUJUAN() {
            return TUJUAN;
        }

        public String getUANG_MUKA() {
            return UANG_MUKA;
        }

        public void setAkhir(String akhir) {
            this.akhir = akhir;
        }

        public void setAwal(String awal) {
            this.awal = awal;
        }

        public void setDepartemen(String departemen) {
            this.departemen = departemen;
        }

        public void setDstrct_code(String dstrct_code) {
            this.dstrct_code = dstrct_code;
        }

        public void setKEPERLUAN(String KEPERLUAN) {
            this.KEPERLUAN = KEPERLUAN;
        }

        public void setNama(String nama) {
            this.nama = nama;
        }

        public void setNomorst(String nomorst) {
            this.nomorst = nomorst;
        }

        public void setNomorst_id(String nomorst_id) {
            this.nomorst_id = nomorst_id;
        }

        public void setNrp(String nrp) {
            this.nrp = nrp;
        }

        public void setStatus_doc_desc(String status_doc_desc) {
            this.status_doc_desc = status_doc_desc;
        }

        public void setTUJUAN(String TUJUAN) {
            this.TUJUAN = TUJUAN;
        }

        public void setUANG_MUKA(String UANG_MUKA) {
            this.UANG_MUKA = UANG_MUKA;
        }
    }
}
