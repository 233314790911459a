/*
 * One row of the history list: LemonHistoryActivity receives a list of these from its service call
 * and passes them to its adapter. Apart from the null-safe getPosisi, it holds values without any
 * logic.
 */
package com.calnovik.general.jiep.cuti_lemon.model;

import java.util.Date;

public class ClsLemonList {

    public int id;
    public String no_form;
    public String key;
    /**
     * This field is a Date rather than a String, so whatever fills it from a response must turn
     * the incoming value into a java.util.Date.
     */
    public Date tgl_form;
    public String posisi;
    public int langkah;
    public String pilihan;
    public int jml_hari;

    public ClsLemonList() {
    }

    public int getId() {
        return id;
    }

    public int getJml_hari() {
        return jml_hari;
    }

    public String getKey() {
        return key;
    }

    public int getLangkah() {
        return langkah;
    }

    public String getNo_form() {
        return no_form;
    }

    public String getPilihan() {
        return pilihan;
    }

    /**
     * Returns "" when posisi is null, so a caller can display it without its own null check. For
     * example, a record sent without posisi yields an empty string here. The field itself stays
     * null.
     */
    public String getPosisi() {
        return posisi == null ? "" : posisi;
    }

    public Date getTgl_form() {
        return tgl_form;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setJml_hari(int jml_hari) {
        this.jml_hari = jml_hari;
    }

    public void setKey(String key) {
        this.key = key;
    }

    public void setLangkah(int langkah) {
        this.langkah = langkah;
    }

    public void setNo_form(String no_form) {
        this.no_form = no_form;
    }

    public void setPilihan(String pilihan) {
        this.pilihan = pilihan;
    }

    public void setPosisi(String posisi) {
        this.posisi = posisi;
    }

    public void setTgl_form(Date tgl_form) {
        this.tgl_form = tgl_form;
    }
}
