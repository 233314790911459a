/*
 * Groups text identifiers, a Date and an Integer amount in a mutable holder with one getter and
 * setter per field. name and nama are separate fields, and nothing here links them.
 */
package com.calnovik.melvarix.model;

import java.util.Date;

public class ClsHrgaMobileMTBU {
    public String pid,kode_booking,name,nama,nrp;
    /**
     * The setter stores the caller's Date object and getTanggal returns that same object. Calling
     * setTime on it from outside therefore also changes the value held here.
     */
    public Date tanggal;
    /**
     * Integer, not int: harga is null until set, and unboxing it then throws NullPointerException.
     */
    public Integer harga;

    public Integer getHarga() {
        return harga;
    }

    public String getKode_booking() {
        return kode_booking;
    }

    public String getNama() {
        return nama;
    }

    public String getName() {
        return name;
    }

    public String getNrp() {
        return nrp;
    }

    public String getPid() {
        return pid;
    }

    public Date getTanggal() {
        return tanggal;
    }

    public void setHarga(Integer harga) {
        this.harga = harga;
    }

    public void setKode_booking(String kode_booking) {
        this.kode_booking = kode_booking;
    }

    public void setNama(String nama) {
        this.nama = nama;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setNrp(String nrp) {
        this.nrp = nrp;
    }

    public void setPid(String pid) {
        this.pid = pid;
    }

    public void setTanggal(Date tanggal) {
        this.tanggal = tanggal;
    }
}
