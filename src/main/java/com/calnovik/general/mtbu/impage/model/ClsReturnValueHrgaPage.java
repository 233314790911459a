/*
 * Carries a page result: text fields, a status flag and a list of instances of this same class, so
 * results can nest to any depth. All fields are public and unchecked. status is false and the rest
 * are null until set.
 */
package com.calnovik.general.mtbu.impage.model;

import java.util.List;

public class ClsReturnValueHrgaPage {
    /**
     * Its accessors are named getAkhir_cuti and setAkhir_cuti, so the bean property is akhir_cuti
     * while the field is list_akhir_cuti.
     */
    public List<ClsReturnValueHrgaPage> list_akhir_cuti;
    public String keperluan;
    public String nomor_st;
    public String remarks;
    public String tanggal;
    public String messages;
    public String akhir;
    public String hasil;
    public boolean status;


    public ClsReturnValueHrgaPage() {
    }

    public String getAkhir() {
        return akhir;
    }

    public List<ClsReturnValueHrgaPage> getAkhir_cuti() {
        return list_akhir_cuti;
    }

    public String getHasil() {
        return hasil;
    }

    public String getKeperluan() {
        return keperluan;
    }

    public String getMessages() {
        return messages;
    }

    public String getNomor_st() {
        return nomor_st;
    }

    public String getRemarks() {
        return remarks;
    }

    public String getTanggal() {
        return tanggal;
    }

    public boolean isStatus() {
        return status;
    }

    public void setAkhir(String akhir) {
        this.akhir = akhir;
    }

    /**
     * Stores the caller's list reference without copying it, so later changes to that list show
     * through this object. Passing null clears it.
     */
    public void setAkhir_cuti(List<ClsReturnValueHrgaPage> list_akhir_cuti) {
        this.list_akhir_cuti = list_akhir_cuti;
    }

    public void setHasil(String hasil) {
        this.hasil = hasil;
    }

    public void setKeperluan(String keperluan) {
        this.keperluan = keperluan;
    }

    public void setMessages(String messages) {
        this.messages = messages;
    }

    public void setNomor_st(String nomor_st) {
        this.nomor_st = nomor_st;
    }

    public void setRemarks(String remarks) {
        this.remarks = remarks;
    }

    public void setStatus(boolean status) {
        this.status = status;
    }

    public void setTanggal(String tanggal) {
        this.tanggal = tanggal;
    }
}
