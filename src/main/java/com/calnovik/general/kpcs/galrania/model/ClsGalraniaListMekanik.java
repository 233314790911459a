package com.calnovik.general.kpcs.galrania.model;

/**
 * One mechanic that a checksheet can be assigned to (getListMekanik).
 */
public class ClsGalraniaListMekanik {
    public String nrp;
    public String nama;

    public String getNrp() {
        return nrp;
    }

    public String getNama() {
        return nama;
    }
}
