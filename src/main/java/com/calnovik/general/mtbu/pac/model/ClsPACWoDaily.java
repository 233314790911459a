/*
 * Holds one daily work-order entry as ten String values and two Joda-Time DateTime values, each in
 * a public field with a getter and setter that pass it through unchanged.
 */
package com.calnovik.general.mtbu.pac.model;

import org.joda.time.DateTime;

/**
 * With only the implicit constructor, every field, including both DateTime ones, is null until
 * set.
 */
public class ClsPACWoDaily {

    /**
     * tanggal is a String while jamfolup and updateat are DateTime, so only those two carry a
     * typed instant with a time zone; tanggal stays raw text.
     */
    public String nowo, nounit, lokasi, ket, foto, perbaikan, nrpteknisi, tanggal, pid, updateby;
    /**
     * Joda-Time DateTime objects are immutable, so a caller holding the instance passed to
     * setJamfolup or setUpdateat cannot change the stored time afterwards.
     */
    public DateTime jamfolup, updateat;

    public String getFoto() {
        return foto;
    }

    public DateTime getJamfolup() {
        return jamfolup;
    }

    public String getKet() {
        return ket;
    }

    public String getLokasi() {
        return lokasi;
    }

    public String getNounit() {
        return nounit;
    }

    public String getNowo() {
        return nowo;
    }

    public String getNrpteknisi() {
        return nrpteknisi;
    }

    public String getPerbaikan() {
        return perbaikan;
    }

    public String getPid() {
        return pid;
    }

    public String getTanggal() {
        return tanggal;
    }

    public DateTime getUpdateat() {
        return updateat;
    }

    public String getUpdateby() {
        return updateby;
    }

    public void setFoto(String foto) {
        this.foto = foto;
    }

    public void setJamfolup(DateTime jamfolup) {
        this.jamfolup = jamfolup;
    }

    public void setKet(String ket) {
        this.ket = ket;
    }

    public void setLokasi(String lokasi) {
        this.lokasi = lokasi;
    }

    public void setNounit(String nounit) {
        this.nounit = nounit;
    }

    public void setNowo(String nowo) {
        this.nowo = nowo;
    }

    public void setNrpteknisi(String nrpteknisi) {
        this.nrpteknisi = nrpteknisi;
    }

    public void setPerbaikan(String perbaikan) {
        this.perbaikan = perbaikan;
    }

    public void setPid(String pid) {
        this.pid = pid;
    }

    public void setTanggal(String tanggal) {
        this.tanggal = tanggal;
    }

    public void setUpdateat(DateTime updateat) {
        this.updateat = updateat;
    }

    public void setUpdateby(String updateby) {
        this.updateby = updateby;
    }
}
