/*
 * Holds one record of three strings and three boolean flags. Each value is a public field and also
 * has a get/set pair, so callers can write it either way, and nothing checks what is stored.
 */
package com.calnovik.onepama.aria.hrga.model;

public class ClsPrevHRGAMTBU {

    /**
     * jabatan : Kabag MW
     * iswajibtiket : true
     * iscutikeluarga : false
     * ispesantiket : true
     */

    public String nrp;
    /**
     * nrp and name do not appear in the sample above. All three strings start null until they are
     * assigned.
     */
    public String name;
    public String jabatan;
    /**
     * The primitive flags default to false, so an object whose flags were never set cannot be told
     * apart from one whose flags were set to false.
     */
    public boolean iswajibtiket;
    public boolean iscutikeluarga;
    public boolean ispesantiket;

    public String getJabatan() {
        return jabatan;
    }

    public String getName() {
        return name;
    }

    public String getNrp() {
        return nrp;
    }

    public boolean isIscutikeluarga() {
        return iscutikeluarga;
    }

    public boolean isIspesantiket() {
        return ispesantiket;
    }

    public boolean isIswajibtiket() {
        return iswajibtiket;
    }


    public void setIscutikeluarga(boolean iscutikeluarga) {
        this.iscutikeluarga = iscutikeluarga;
    }

    public void setIspesantiket(boolean ispesantiket) {
        this.ispesantiket = ispesantiket;
    }

    public void setIswajibtiket(boolean iswajibtiket) {
        this.iswajibtiket = iswajibtiket;
    }

    public void setJabatan(String jabatan) {
        this.jabatan = jabatan;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setNrp(String nrp) {
        this.nrp = nrp;
    }
}
