/*
 * Holds ten String fields, each with a getter and setter that only read or assign it. No field is
 * checked against another, so tgl_release and insert_date can hold any text in any format. A new
 * instance starts with all fields null.
 */
package com.calnovik.general.adro.pandora.model;

public class ClsPandoraBerita {

    /**
     * berita may be of any length; the setter neither trims nor truncates it.
     */
    public String berita;
    public String district;
    /**
     * foto is kept as a plain string, and nothing here reads or checks its content.
     */
    public String foto;
    public String insert_by;
    public String insert_date;
    public String judul;
    public String module;
    public String pid;
    public String sumber;
    public String tgl_release;

    public String getBerita() {
        return berita;
    }

    public String getDistrict() {
        return district;
    }

    public String getFoto() {
        return foto;
    }

    public String getInsert_by() {
        return insert_by;
    }

    public String getInsert_date() {
        return insert_date;
    }

    public String getJudul() {
        return judul;
    }

    public String getModule() {
        return module;
    }

    public String getPid() {
        return pid;
    }

    public String getSumber() {
        return sumber;
    }

    public String getTgl_release() {
        return tgl_release;
    }

    /**
     * Setters store the given reference as it is, so passing null clears the field.
     */
    public void setBerita(String berita) {
        this.berita = berita;
    }

    public void setDistrict(String district) {
        this.district = district;
    }

    public void setFoto(String foto) {
        this.foto = foto;
    }

    public void setInsert_by(String insert_by) {
        this.insert_by = insert_by;
    }

    public void setInsert_date(String insert_date) {
        this.insert_date = insert_date;
    }

    public void setJudul(String judul) {
        this.judul = judul;
    }

    public void setModule(String module) {
        this.module = module;
    }

    public void setPid(String pid) {
        this.pid = pid;
    }

    public void setSumber(String sumber) {
        this.sumber = sumber;
    }

    public void setTgl_release(String tgl_release) {
        this.tgl_release = tgl_release;
    }
}
