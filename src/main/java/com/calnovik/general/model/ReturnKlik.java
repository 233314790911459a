/*
 * Holds one public string, HASIL, with a plain getter and setter.
 */
package com.calnovik.general.model;

public class ReturnKlik {

    public String getHASIL() {
        return HASIL;
    }

    public void setHASIL(String HASIL) {
        this.HASIL = HASIL;
    }

    public String HASIL;

}
