/*
 * Holds four String values, judul, ide, masalah and ssid, declared together as public fields with
 * plain getters and setters that neither check nor convert them.
 */
package com.calnovik.general.model;

public class ClsSSIDe {

    public String judul, ide, masalah, ssid;

    public String getJudul() {
        return judul;
    }

    public void setJudul(String judul) {
        this.judul = judul;
    }

    public String getIde() {
        return ide;
    }

    public void setIde(String ide) {
        this.ide = ide;
    }

    public String getMasalah() {
        return masalah;
    }

    public void setMasalah(String masalah) {
        this.masalah = masalah;
    }

    public String getSsid() {
        return ssid;
    }

    public void setSsid(String ssid) {
        this.ssid = ssid;
    }
}
