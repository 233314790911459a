/*
 * Holds one evidence entry with a category, a description and a list of paths. It implements
 * Serializable, so it can be put into an Intent extra or a Bundle, and that only succeeds if every
 * element of list_path and the List object itself can be serialized too.
 */
package com.calnovik.general.jiep.surat_tugas.model;

import java.io.Serializable;
import java.util.List;

public class ClsDeklarasiEvidence implements Serializable {
    public String PID_DOC;
    public String PID;
    public String KATEGORI;
    public String DESCRIPTION;
    /**
     * A String, held apart from list_path; nothing here checks it against the list's size.
     */
    public String COUNT_PATH;
    /**
     * Null until it is set, since it has no initializer.
     */
    public List<ClsDeklarasiEvidencePath> list_path;

    public String getPID_DOC() {
        return PID_DOC;
    }

    public String getPID() {
        return PID;
    }

    public String getKATEGORI() {
        return KATEGORI;
    }

    public String getDESCRIPTION() {
        return DESCRIPTION;
    }

    public String getCOUNT_PATH() {
        return COUNT_PATH;
    }

    public List<ClsDeklarasiEvidencePath> getList_path() {
        return list_path;
    }

    public void setPID_DOC(String PID_DOC) {
        this.PID_DOC = PID_DOC;
    }

    public void setPID(String PID) {
        this.PID = PID;
    }

    public void setKATEGORI(String KATEGORI) {
        this.KATEGORI = KATEGORI;
    }

    public void setDESCRIPTION(String DESCRIPTION) {
        this.DESCRIPTION = DESCRIPTION;
    }

    public void setCOUNT_PATH(String COUNT_PATH) {
        this.COUNT_PATH = COUNT_PATH;
    }

    public void setList_path(List<ClsDeklarasiEvidencePath> list_path) {
        this.list_path = list_path;
    }

}
