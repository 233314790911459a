/*
 * Holds one operator row from get_list_operator. Gson maps each JSON key onto the field with
 * exactly that name, so this class reads DEPARTEMEN where ClsOptrackListAbs reads DEPT, and the
 * two keys are not interchangeable.
 */
package com.calnovik.optrack.model;

public class ClsOptrackListOprt {
    public String NRP;
    public String NAMA;
    public String DEPARTEMEN;
    public String JABATAN;

    public String getNRP() {
        return NRP;
    }

    public String getNAMA() {
        return NAMA;
    }

    public String getDEPARTEMEN() {
        return DEPARTEMEN;
    }

    public String getJABATAN() {
        return JABATAN;
    }

    public void setNRP(String NRP) {
        this.NRP = NRP;
    }

    public void setNAMA(String NAMA) {
        this.NAMA = NAMA;
    }

    public void setDEPARTEMEN(String DEPARTEMEN) {
        this.DEPARTEMEN = DEPARTEMEN;
    }

    public void setJABATAN(String JABATAN) {
        this.JABATAN = JABATAN;
    }
}
