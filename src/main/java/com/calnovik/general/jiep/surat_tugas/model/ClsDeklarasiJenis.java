/*
 * Pairs an ID text with a description text, exposed both as public fields and through plain
 * getters and setters.
 */
package com.calnovik.general.jiep.surat_tugas.model;

public class ClsDeklarasiJenis {
    public String DESCRIPTION,ID;

    public String getDESCRIPTION() {
        return DESCRIPTION;
    }

    public String getID() {
        return ID;
    }

    public void setDESCRIPTION(String DESCRIPTION) {
        this.DESCRIPTION = DESCRIPTION;
    }

    public void setID(String ID) {
        this.ID = ID;
    }
}
