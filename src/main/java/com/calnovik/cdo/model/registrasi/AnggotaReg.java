/*
 * Pairs a NAMA string with an NRP string through plain accessors. Both start as null, and nothing
 * checks either value.
 */
package com.calnovik.cdo.model.registrasi;

public class AnggotaReg {
    public String NAMA;
    public String NRP;

    public AnggotaReg(){}

    public String getNAMA() {
        return NAMA;
    }

    public String getNRP() {
        return NRP;
    }

    public void setNAMA(String NAMA) {
        this.NAMA = NAMA;
    }

    public void setNRP(String NRP) {
        this.NRP = NRP;
    }
}
