/*
 * Carries one result back to a caller: a status flag, err and remarks strings, a list of
 * ClsKontaminasiLoader.ClsKontaminasiLoaderList rows, and one input object each of the hauler,
 * loader and support kinds nested in ClsKontaminasiLoader. Every field is public and also has a
 * matching get/is and set method, so both routes read and write the same storage and nothing is
 * checked or derived.
 */
package com.calnovik.general.jiep.three_ci.model;

import java.util.List;

public class ClsResponseKontaminasi {

    /**
     * Defaults to false, and err, remarks, the list and the three input objects stay null, until a
     * setter or a direct assignment fills them.
     */
    public boolean status;
    public String err;
    public String remarks;
    public List<ClsKontaminasiLoader.ClsKontaminasiLoaderList> kontaminasi;

    public ClsKontaminasiLoader.ClsKontaminasiHaulerInput kontaminasi_hauler_input;
    public ClsKontaminasiLoader.ClsKontaminasiLoaderInput kontaminasi_loader_input;
    public ClsKontaminasiLoader.ClsKontaminasiSupportInput kontaminasi_support_input;

    public String getErr () {
        return err;
    }

    public List<ClsKontaminasiLoader.ClsKontaminasiLoaderList> getKontaminasi () {
        return kontaminasi;
    }

    public ClsKontaminasiLoader.ClsKontaminasiHaulerInput getKontaminasi_hauler_input () {
        return kontaminasi_hauler_input;
    }

    public ClsKontaminasiLoader.ClsKontaminasiLoaderInput getKontaminasi_loader_input () {
        return kontaminasi_loader_input;
    }

    public ClsKontaminasiLoader.ClsKontaminasiSupportInput getKontaminasi_support_input () {
        return kontaminasi_support_input;
    }

    public String getRemarks () {
        return remarks;
    }

    public boolean isStatus () {
        return status;
    }

    public void setErr ( String err ) {
        this.err = err;
    }

    /**
     * Stores the caller's list reference as is, so later changes to that list show through
     * getKontaminasi.
     */
    public void setKontaminasi ( List<ClsKontaminasiLoader.ClsKontaminasiLoaderList> kontaminasi ) {
        this.kontaminasi = kontaminasi;
    }

    public void setKontaminasi_hauler_input ( ClsKontaminasiLoader.ClsKontaminasiHaulerInput kontaminasi_hauler_input ) {
        this.kontaminasi_hauler_input = kontaminasi_hauler_input;
    }

    public void setKontaminasi_loader_input ( ClsKontaminasiLoader.ClsKontaminasiLoaderInput kontaminasi_loader_input ) {
        this.kontaminasi_loader_input = kontaminasi_loader_input;
    }

    public void setKontaminasi_support_input ( ClsKontaminasiLoader.ClsKontaminasiSupportInput kontaminasi_support_input ) {
        this.kontaminasi_support_input = kontaminasi_support_input;
    }

    public void setRemarks ( String remarks ) {
        this.remarks = remarks;
    }

    public void setStatus ( boolean status ) {
        this.status = status;
    }

}
