/*
 * Wraps a Boolean status, two Strings and a list of ClsHrgaDinasData rows, where each row is a
 * static nested class of eight String fields. The outer object and each row expose public fields
 * with getters and setters that store and return values unchanged. Reading a row means calling
 * getData() and then walking the list, which is null until set.
 */
package com.calnovik.onepama.aria.hrga.model;

import java.util.List;

public class ClsHrgaDinas {
    /**
     * This is a boxed Boolean, so it can be null, and unboxing it in a condition before it is set
     * throws NullPointerException.
     */
    public Boolean status;
    public String distrik;
    public String remarks;
    public List<ClsHrgaDinasData> data;

    public Boolean getStatus() {
        return status;
    }

    public void setStatus(Boolean status) {
        this.status = status;
    }

    public String getDistrik() {
        return distrik;
    }

    public void setDistrik(String distrik) {
        this.distrik = distrik;
    }

    public String getRemarks() {
        return remarks;
    }

    public void setRemarks(String remarks) {
        this.remarks = remarks;
    }

    public List<ClsHrgaDinasData> getData() {
        return data;
    }

    /**
     * Keeps the caller's list itself, so rows added to it later appear in getData().
     */
    public void setData(List<ClsHrgaDinasData> data) {
        this.data = data;
    }

    /**
     * Because the class is static, it needs no outer instance and is created as new
     * ClsHrgaDinas.ClsHrgaDinasData(). It holds no link back to the ClsHrgaDinas that lists it.
     */
    public static class ClsHrgaDinasData {
        public String awal;
        public String akhir;
        public String keterangan;
        public String nomorst_id;
        public String dstrct_code;
        public String nomorst;
        public String status_doc_desc;
        public String departemen;

        public String getAwal() {
            return awal;
        }

        public void setAwal(String awal) {
            this.awal = awal;
        }

        public String getAkhir() {
            return akhir;
        }

        public void setAkhir(String akhir) {
            this.akhir = akhir;
        }

        public String getKeterangan() {
            return keterangan;
        }

        public void setKeterangan(String keterangan) {
            this.keterangan = keterangan;
        }

        public String getNomorst_id() {
            return nomorst_id;
        }

        public void setNomorst_id(String nomorst_id) {
            this.nomorst_id = nomorst_id;
        }

        public String getDstrct_code() {
            return dstrct_code;
        }

        public void setDstrct_code(String dstrct_code) {
            this.dstrct_code = dstrct_code;
        }

        public String getNomorst() {
            return nomorst;
        }

        public void setNomorst(String nomorst) {
            this.nomorst = nomorst;
        }

        public String getStatus_doc_desc() {
            return status_doc_desc;
        }

        public void setStatus_doc_desc(String status_doc_desc) {
            this.status_doc_desc = status_doc_desc;
        }

        public String getDepartemen() {
            return departemen;
        }

        public void setDepartemen(String departemen) {
            this.departemen = departemen;
        }
    }
}
