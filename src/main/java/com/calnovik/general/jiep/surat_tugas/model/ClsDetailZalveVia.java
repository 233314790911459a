/*
 * Gathers three lists, one ClsDetailZalveViaPelaksana and one ClsDetailZalveViaEstimasi into a
 * single object, each as a public field with a plain getter and setter. Unlike the two Deklarasi
 * models, this class does not implement Serializable.
 */
package com.calnovik.general.jiep.surat_tugas.model;

import java.util.List;

public class ClsDetailZalveVia {

    /**
     * All five fields start as null, so callers must check for null before use. Getters return the
     * stored reference itself, so any change made to a returned list is also seen by this object.
     */
    public List<ClsDetailZalveViaHistory> history;
    public List<ClsDetailZalveViaTujuan> tujuan;
    public List<ClsDetailZalveViaTiket> tiket;
    public ClsDetailZalveViaPelaksana pelaksana;
    public ClsDetailZalveViaEstimasi estimate_ulap_upd;

    public ClsDetailZalveViaEstimasi getEstimate_ulap_upd() {
        return estimate_ulap_upd;
    }

    public List<ClsDetailZalveViaHistory> getHistory() {
        return history;
    }

    public ClsDetailZalveViaPelaksana getPelaksana() {
        return pelaksana;
    }

    public List<ClsDetailZalveViaTiket> getTiket() {
        return tiket;
    }

    public List<ClsDetailZalveViaTujuan> getTujuan() {
        return tujuan;
    }

    public void setEstimate_ulap_upd(ClsDetailZalveViaEstimasi estimate_ulap_upd) {
        this.estimate_ulap_upd = estimate_ulap_upd;
    }

    public void setHistory(List<ClsDetailZalveViaHistory> history) {
        this.history = history;
    }

    public void setPelaksana(ClsDetailZalveViaPelaksana pelaksana) {
        this.pelaksana = pelaksana;
    }

    public void setTiket(List<ClsDetailZalveViaTiket> tiket) {
        this.tiket = tiket;
    }

    public void setTujuan(List<ClsDetailZalveViaTujuan> tujuan) {
        this.tujuan = tujuan;
    }
}
