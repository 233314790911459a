/*
 * Describes one family member linked to an nrp and a district code, with a description, name, age,
 * pid and birth date, and can carry a list of ClsKeluarga entries in list_keluarga. umur is an int
 * stored as given, so it is not derived from tgl_lahir and defaults to 0. list_keluarga is written
 * by setList_keluarga and read through the public field.
 */
package com.calnovik.onepama.aria.hrga.model;

import java.util.List;

public class ClsKeluarga {
    public String nrp;
    public String dstrct_code;
    public String desc_keluarga;
    public String nama_keluarga;
    public int umur;
    public String pid_keluarga;
    public String tgl_lahir;
    public List<ClsKeluarga> list_keluarga;

    public String getDesc_keluarga() {
        return desc_keluarga;
    }

    public String getDstrct_code() {
        return dstrct_code;
    }

    public String getNama_keluarga() {
        return nama_keluarga;
    }

    public String getNrp() {
        return nrp;
    }

    public String getPid_keluarga() {
        return pid_keluarga;
    }

    public String getTgl_lahir() {
        return tgl_lahir;
    }

    public int getUmur() {
        return umur;
    }

    public void setDesc_keluarga(String desc_keluarga) {
        this.desc_keluarga = desc_keluarga;
    }

    public void setDstrct_code(String dstrct_code) {
        this.dstrct_code = dstrct_code;
    }

    /**
     * Stores the caller's list by reference, so later changes to that list show through this
     * object.
     */
    public void setList_keluarga(List<ClsKeluarga> list_keluarga) {
        this.list_keluarga = list_keluarga;
    }

    public void setNama_keluarga(String nama_keluarga) {
        this.nama_keluarga = nama_keluarga;
    }

    public void setNrp(String nrp) {
        this.nrp = nrp;
    }

    public void setPid_keluarga(String pid_keluarga) {
        this.pid_keluarga = pid_keluarga;
    }

    public void setTgl_lahir(String tgl_lahir) {
        this.tgl_lahir = tgl_lahir;
    }

    public void setUmur(int umur) {
        this.umur = umur;
    }

}
