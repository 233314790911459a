/*
 * Carries a document ID, a PID, text fields, six day counts and two more counts in public fields,
 * with plain getters and setters. Several names match fields of ClsDeklarasiPelaksana, but nothing
 * in this class links the two, and no value is checked or derived.
 */
package com.calnovik.general.jiep.surat_tugas.model;

public class ClsDeklarasiSubmit {
    /**
     * These Strings default to null, including sType.
     */
    public String ID_DOKUMEN,PID,GOLONGAN,STATUS_ST, sType;
    /**
     * These ints default to 0, so an unset count equals an explicit 0. IST_TOTAL_HARI is not
     * computed from the other counts.
     */
    public int LIBUR_SK,IST_ISTIRAHAT_SITE,IST_UPD,IST_ULAP,IST_TOTAL_HARI,IST_LEMBUR;
    /**
     * These two counts are independent of IST_ULAP and IST_UPD, and nothing keeps them equal.
     */
    public int s_jml_ulap,s_jml_upd;

    public String getGOLONGAN() {
        return GOLONGAN;
    }

    public String getID_DOKUMEN() {
        return ID_DOKUMEN;
    }

    public int getIST_ISTIRAHAT_SITE() {
        return IST_ISTIRAHAT_SITE;
    }

    public int getIST_LEMBUR() {
        return IST_LEMBUR;
    }

    public int getIST_TOTAL_HARI() {
        return IST_TOTAL_HARI;
    }

    public int getIST_ULAP() {
        return IST_ULAP;
    }

    public int getIST_UPD() {
        return IST_UPD;
    }

    public int getLIBUR_SK() {
        return LIBUR_SK;
    }

    public String getPID() {
        return PID;
    }

    public String getSTATUS_ST() {
        return STATUS_ST;
    }

    /**
     * The getter name carries a capital S (getS_jml_ulap) while the field is s_jml_ulap.
     */
    public int getS_jml_ulap() {
        return s_jml_ulap;
    }

    public int getS_jml_upd() {
        return s_jml_upd;
    }

    public String getsType() {
        return sType;
    }

    public void setGOLONGAN(String GOLONGAN) {
        this.GOLONGAN = GOLONGAN;
    }

    public void setID_DOKUMEN(String ID_DOKUMEN) {
        this.ID_DOKUMEN = ID_DOKUMEN;
    }

    public void setIST_ISTIRAHAT_SITE(int IST_ISTIRAHAT_SITE) {
        this.IST_ISTIRAHAT_SITE = IST_ISTIRAHAT_SITE;
    }

    public void setIST_LEMBUR(int IST_LEMBUR) {
        this.IST_LEMBUR = IST_LEMBUR;
    }

    public void setIST_TOTAL_HARI(int IST_TOTAL_HARI) {
        this.IST_TOTAL_HARI = IST_TOTAL_HARI;
    }

    public void setIST_ULAP(int IST_ULAP) {
        this.IST_ULAP = IST_ULAP;
    }

    public void setIST_UPD(int IST_UPD) {
        this.IST_UPD = IST_UPD;
    }

    public void setLIBUR_SK(int LIBUR_SK) {
        this.LIBUR_SK = LIBUR_SK;
    }

    public void setPID(String PID) {
        this.PID = PID;
    }

    public void setSTATUS_ST(String STATUS_ST) {
        this.STATUS_ST = STATUS_ST;
    }

    /**
     * Any int is stored, including negative values.
     */
    public void setS_jml_ulap(int s_jml_ulap) {
        this.s_jml_ulap = s_jml_ulap;
    }

    public void setS_jml_upd(int s_jml_upd) {
        this.s_jml_upd = s_jml_upd;
    }

    public void setsType(String sType) {
        this.sType = sType;
    }
}
