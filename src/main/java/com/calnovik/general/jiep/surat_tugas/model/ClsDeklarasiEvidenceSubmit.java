/*
 * Bundles a list of path strings with four text values in public fields, each also reachable
 * through a getter and setter. Nothing here validates or links the values, so their agreement is
 * up to whoever fills the object.
 */
package com.calnovik.general.jiep.surat_tugas.model;

import java.util.List;

public class ClsDeklarasiEvidenceSubmit {
    /**
     * setiPath keeps the caller's list itself and getiPath returns that same object, so adding to
     * the returned list changes this instance. The field stays null until set, so code that loops
     * over it must expect null.
     */
    public List<String> iPath;
    /**
     * These four Strings default to null, and the setters accept null or any text without
     * checking.
     */
    public String sKategori,sPid,sPidDoc,sStatus;

    public List<String> getiPath() {
        return iPath;
    }

    public String getsKategori() {
        return sKategori;
    }

    public String getsPid() {
        return sPid;
    }

    public String getsPidDoc() {
        return sPidDoc;
    }

    public String getsStatus() {
        return sStatus;
    }

    public void setiPath(List<String> iPath) {
        this.iPath = iPath;
    }

    public void setsKategori(String sKategori) {
        this.sKategori = sKategori;
    }

    public void setsPid(String sPid) {
        this.sPid = sPid;
    }

    public void setsPidDoc(String sPidDoc) {
        this.sPidDoc = sPidDoc;
    }

    public void setsStatus(String sStatus) {
        this.sStatus = sStatus;
    }
}
