/*
 * Holds an ID and a DESCRIPTION string, each public and also reachable through plain accessors
 * that do no checks.
 */
package com.calnovik.general.jiep.surat_tugas.model;

public class ClsListSpnSt {

    public String ID;
    public String DESCRIPTION;

    public String getID() {
        return ID;
    }

    public void setID(String ID) {
        this.ID = ID;
    }

    public String getDESCRIPTION() {
        return DESCRIPTION;
    }

    public void setDESCRIPTION(String DESCRIPTION) {
        this.DESCRIPTION = DESCRIPTION;
    }
}
