package com.calnovik.general.model;

/**
 * A day an employee has not entered FTW ("1" in isinputftw once entered).
 */
public class ClsFTWBelumInput {
    public String tanggal;
    public String isinputftw;

    public String getTanggal() {
        return tanggal;
    }

    public String getIsinputftw() {
        return isinputftw;
    }
}
