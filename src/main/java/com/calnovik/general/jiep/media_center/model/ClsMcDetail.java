/*
 * Holds five text values with public fields and plain getters and setters. ClsMcInfo keeps a list
 * of these in its list_detail field, so this is the inner level of a two-level structure. It has
 * the same five field names as ClsMcInfo but no nested list of its own, so the nesting stops here.
 */
package com.calnovik.general.jiep.media_center.model;

public class ClsMcDetail
{
    public String kode;
    public String tipe;
    public String judul;
    public String pid;
    public String isi;

    public String getIsi() {
        return isi;
    }

    public String getJudul() {
        return judul;
    }

    public String getKode() {
        return kode;
    }

    public String getPid() {
        return pid;
    }

    public String getTipe() {
        return tipe;
    }

    public void setIsi(String isi) {
        this.isi = isi;
    }

    public void setJudul(String judul) {
        this.judul = judul;
    }

    public void setKode(String kode) {
        this.kode = kode;
    }

    public void setPid(String pid) {
        this.pid = pid;
    }

    public void setTipe(String tipe) {
        this.tipe = tipe;
    }
}
