/*
 * Holds a profile record whose setters store whatever they are given. Every String getter except
 * getNAMA passes the stored value through ApiContainer.valueOrEmpty before returning it. getID
 * returns the int directly, and getNAMA returns NAMA unwrapped.
 */
package com.calnovik.general.model;

import app.util.ApiContainer;

public class ClsFlProfile {
    public String EMP_NAME;
    public String NRP;
    public String Deskripsi_ID;
    public String DEPT_CODE;
    public String DEPT_CODE_DESC;
    public String POSITION_CODE;
    public String POSITION_DESC;
    public String EMAIL;
    /**
     * DISTRICT and DISTRIK are distinct fields, as are NAME, NAMA and EMP_NAME; no code copies
     * between them, so each one must be set on its own.
     */
    public String DISTRICT;
    /**
     * An int, so an unset ID reads as 0.
     */
    public int ID;
    public String NAME;
    public String GP;
    public String PERUSAHAAN;
    public String DISTRIK;
    public String PERIODE;
    public String PROFILE;
    public String NAMA;

    /**
     * The field itself is left untouched and only the returned value goes through valueOrEmpty, so
     * reading the public field directly can give a different result than this getter.
     */
    public String getEMP_NAME() { return ApiContainer.valueOrEmpty(EMP_NAME);    }

    public String getNRP() {
        return ApiContainer.valueOrEmpty(NRP);
    }

    public String getDeskripsi_ID() {
        return ApiContainer.valueOrEmpty(Deskripsi_ID);
    }

    public String getDEPT_CODE() {
        return ApiContainer.valueOrEmpty(DEPT_CODE);
    }

    public String getDEPT_CODE_DESC() {
        return ApiContainer.valueOrEmpty(DEPT_CODE_DESC);
    }
    public String getPOSITION_CODE() {
        return ApiContainer.valueOrEmpty(POSITION_CODE);
    }
    public String getPOSITION_DESC() {
        return ApiContainer.valueOrEmpty(POSITION_DESC);
    }
    public String getEMAIL() {
        return ApiContainer.valueOrEmpty(EMAIL);
    }
    public String getDISTRICT() {
        return ApiContainer.valueOrEmpty(DISTRICT);
    }

    public int getID() {
        return ID;
    }
    public String getNAME() {
        return ApiContainer.valueOrEmpty(NAME);
    }

    public String getGP() {
        return ApiContainer.valueOrEmpty(GP);
    }

    public String getPERUSAHAAN() {
        return ApiContainer.valueOrEmpty(PERUSAHAAN);
    }
    public String getDISTRIK() {
        return ApiContainer.valueOrEmpty(DISTRIK);
    }

    public String getPERIODE() {
        return ApiContainer.valueOrEmpty(PERIODE);
    }
    public String getPROFILE() {
        return ApiContainer.valueOrEmpty(PROFILE);
    }

    /**
     * Unlike the other String getters, this returns NAMA as stored, without valueOrEmpty, so it
     * may return null.
     */
    public String getNAMA() {
       return NAMA;
    }


    public void setEMP_NAME(String EMP_NAME) {
        this.EMP_NAME = EMP_NAME;
    }

    public void setNRP(String NRP) {
        this.NRP = NRP;
    }

    public void setID(int ID) {
        this.ID = ID;
    }


    /**
     * The parameter is spelled with a lower-case d, so the bare name Deskripsi_ID refers to the
     * field and needs no this qualifier.
     */
    public void setDeskripsi_ID(String deskripsi_ID) {
        Deskripsi_ID = deskripsi_ID;
    }

    public void setDEPT_CODE(String DEPT_CODE) {
        this.DEPT_CODE = DEPT_CODE;
    }

    public void setDEPT_CODE_DESC(String DEPT_CODE_DESC) {
        this.DEPT_CODE_DESC = DEPT_CODE_DESC;
    }

    public void setPOSITION_CODE(String POSITION_CODE) {
        this.POSITION_CODE = POSITION_CODE;
    }

    public void setPOSITION_DESC(String POSITION_DESC) {
        this.POSITION_DESC = POSITION_DESC;
    }

    public void setEMAIL(String EMAIL) {
        this.EMAIL = EMAIL;
    }

    public void setDISTRICT(String DISTRICT) {
        this.DISTRICT = DISTRICT;
    }

    public void setNAME(String NAME) {
        this.NAME = NAME;
    }

    public void setGP(String GP) {
        this.GP = GP;
    }

    public void setPERUSAHAAN(String PERUSAHAAN) {
        this.PERUSAHAAN = PERUSAHAAN;
    }

    public void setDISTRIK(String DISTRIK) {
        this.DISTRIK = DISTRIK;
    }

    public void setPERIODE(String PERIODE) {
        this.PERIODE = PERIODE;
    }

    public void setPROFILE(String PROFILE) {
        this.PROFILE = PROFILE;
    }

    public void setNAMA(String NAMA) {
        this.NAMA = NAMA;
    }
}
