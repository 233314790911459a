/*
 * Holds four String values in uppercase public fields, each with a getter and setter named after
 * the field exactly, such as getFLIGHT_NO for FLIGHT_NO.
 */
package com.calnovik.general.model;

public class ClsHSTListTiket {
    public String FLIGHT_NO;
    public String KODE_BOOKING;
    /**
     * PATH_TIKET_NEW is stored exactly as given, with no check on its content; it is null until
     * set.
     */
    public String PATH_TIKET_NEW;
    public String TUJUAN;

    public ClsHSTListTiket() {
    }

    public String getFLIGHT_NO() {
        return FLIGHT_NO;
    }

    public void setFLIGHT_NO(String FLIGHT_NO) {
        this.FLIGHT_NO = FLIGHT_NO;
    }

    public String getKODE_BOOKING() {
        return KODE_BOOKING;
    }

    public void setKODE_BOOKING(String KODE_BOOKING) {
        this.KODE_BOOKING = KODE_BOOKING;
    }

    public String getPATH_TIKET_NEW() {
        return PATH_TIKET_NEW;
    }

    public void setPATH_TIKET_NEW(String PATH_TIKET_NEW) {
        this.PATH_TIKET_NEW = PATH_TIKET_NEW;
    }

    public String getTUJUAN() {
        return TUJUAN;
    }

    public void setTUJUAN(String TUJUAN) {
        this.TUJUAN = TUJUAN;
    }
}
