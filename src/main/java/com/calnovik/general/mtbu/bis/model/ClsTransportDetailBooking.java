/*
 * Holds six values in public fields, with two getter and setter pairs for each of isduduk and
 * kursi_no. The alias methods read and write the same field, so a value set through one name is
 * returned by the other.
 */
package com.calnovik.general.mtbu.bis.model;

public class ClsTransportDetailBooking {
    public String pid;
    public String seat;
    public String nrp;
    public String nama;
    public String kursi_no;
    /**
     * Read by both getDuduk and getIsduduk, and written by both setDuduk and setIsduduk.
     */
    public Boolean isduduk;

    public Boolean getDuduk() {
        return isduduk;
    }

    public Boolean getIsduduk() {
        return isduduk;
    }

    public String getKursi_no() {
        return kursi_no;
    }

    public String getNama() {
        return nama;
    }

    /**
     * Returns kursi_no, not the separate seat field, and setNomorSeat likewise writes kursi_no.
     */
    public String getNomorSeat() {
        return kursi_no;
    }

    public String getNrp() {
        return nrp;
    }

    public String getPid() {
        return pid;
    }

    public String getSeat() {
        return seat;
    }

    public void setDuduk(Boolean duduk) {
        isduduk = duduk;
    }

    public void setIsduduk(Boolean duduk) {
        isduduk = duduk;
    }

    public void setKursi_no(String kursi_no) {
        this.kursi_no = kursi_no;
    }

    public void setNama(String nama) {
        this.nama = nama;
    }

    public void setNomorSeat(String kursi_no) {
        this.kursi_no = kursi_no;
    }

    public void setNrp(String nrp) {
        this.nrp = nrp;
    }

    public void setPid(String pid) {
        this.pid = pid;
    }

    public void setSeat(String seat) {
        this.seat = seat;
    }
}
