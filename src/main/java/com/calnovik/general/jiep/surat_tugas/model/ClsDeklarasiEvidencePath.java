/*
 * Holds three text values, read and written either through the public fields or the matching
 * getters and setters. All three fields are Strings and the class is Serializable, so standard
 * Java serialization can write an instance with no extra handling.
 */
package com.calnovik.general.jiep.surat_tugas.model;

import java.io.Serializable;

public class ClsDeklarasiEvidencePath implements Serializable {
    /**
     * All three fields start as null until set, and no method here checks, trims or formats what
     * is stored.
     */
    public String PID_EVI,PATH,PID;

    public String getPATH() {
        return PATH;
    }

    public String getPID() {
        return PID;
    }

    public String getPID_EVI() {
        return PID_EVI;
    }

    public void setPATH(String PATH) {
        this.PATH = PATH;
    }

    public void setPID(String PID) {
        this.PID = PID;
    }

    public void setPID_EVI(String PID_EVI) {
        this.PID_EVI = PID_EVI;
    }
}
