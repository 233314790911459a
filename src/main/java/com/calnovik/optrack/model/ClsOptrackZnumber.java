/*
 * Holds one row returned by get_from_znumber, which is posted with a Map body of filter values.
 * Every field is a String that Gson fills from the JSON key of exactly the same name. Keys the
 * server leaves out stay null, so check ZNUMBER, NRP and the others before using them.
 */
package com.calnovik.optrack.model;

public class ClsOptrackZnumber {
    public String ZNUMBER;
    public String NRP;
    public String NAMA;
    public String KODE;
    public String DEPARTEMEN;
    public String JABATAN;

    public String getZNUMBER() {
        return ZNUMBER;
    }

    public String getNRP() {
        return NRP;
    }

    public String getNAMA() {
        return NAMA;
    }

    public String getKODE() {
        return KODE;
    }

    public String getDEPARTEMEN() {
        return DEPARTEMEN;
    }

    public String getJABATAN() {
        return JABATAN;
    }

    public void setZNUMBER(String ZNUMBER) {
        this.ZNUMBER = ZNUMBER;
    }

    public void setNRP(String NRP) {
        this.NRP = NRP;
    }

    public void setNAMA(String NAMA) {
        this.NAMA = NAMA;
    }

    public void setKODE(String KODE) {
        this.KODE = KODE;
    }

    public void setDEPARTEMEN(String DEPARTEMEN) {
        this.DEPARTEMEN = DEPARTEMEN;
    }

    public void setJABATAN(String JABATAN) {
        this.JABATAN = JABATAN;
    }
}
