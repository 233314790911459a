/*
 * One entry in ClsMcR's media_center list, which MediaCenter passes to InfoAdapter. It carries
 * five text values plus list_detail, a nested list of ClsMcDetail entries with the same five field
 * names. All fields are public and also have matching getters and setters.
 */
package com.calnovik.general.jiep.media_center.model;

import java.util.List;

public class ClsMcInfo
{
    public String isi;
    public String kode;
    public String tipe;
    public String judul;
    public String pid;
    /**
     * Null until set; nothing here replaces a missing list with an empty one, so code that reads
     * it has to handle null.
     */
    public List<ClsMcDetail> list_detail;

    public String getIsi() {
        return isi;
    }

    public String getJudul() {
        return judul;
    }

    public String getKode() {
        return kode;
    }

    public List<ClsMcDetail> getList_detail() {
        return list_detail;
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

    public void setList_detail(List<ClsMcDetail> list_detail) {
        this.list_detail = list_detail;
    }

    public void setPid(String pid) {
        this.pid = pid;
    }

    public void setTipe(String tipe) {
        this.tipe = tipe;
    }
}
