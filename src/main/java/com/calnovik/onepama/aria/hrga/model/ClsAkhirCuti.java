/*
 * Carries two strings, akhir and hasil, with a status flag and remarks, and can nest another
 * ClsAkhirCuti in data. Every accessor reads or writes one public field and does no checks.
 */
package com.calnovik.onepama.aria.hrga.model;

public class ClsAkhirCuti {
    public String hasil;
    public String akhir;

    public String getAkhir() {
        return akhir;
    }

    public boolean status;
    /**
     * Holds an instance of the same type, so status and remarks can sit on the outer object while
     * akhir and hasil sit on the inner one. It stays null until set.
     */
    public ClsAkhirCuti data;
    public String remarks;

    public ClsAkhirCuti getData() {
        return data;
    }

    public String getHasil() {
        return hasil;
    }

    public String getRemarks() {
        return remarks;
    }

    public boolean isStatus() {
        return status;
    }

    public void setAkhir(String akhir) {
        this.akhir = akhir;
    }

    public void setData(ClsAkhirCuti data) {
        this.data = data;
    }

    public void setHasil(String hasil) {
        this.hasil = hasil;
    }

    public void setRemarks(String remarks) {
        this.remarks = remarks;
    }

    public void setStatus(boolean status) {
        this.status = status;
    }

    /**
     * Sets only akhir and hasil. status stays false, and remarks and data stay null.
     */
    public ClsAkhirCuti(String akhir, String hasil) {
        this.akhir = akhir;
        this.hasil = hasil;
    }

    public ClsAkhirCuti() {
    }
}
