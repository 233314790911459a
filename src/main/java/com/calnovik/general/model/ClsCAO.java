/*
 * Holds one record as twenty-eight public String fields with getter and setter pairs. Every getter
 * returns ApiContainer.valueOrEmpty of its field rather than the field itself, while every setter
 * stores exactly what it is given. Reading a field directly and reading it through its getter
 * therefore take different paths and may give different results for the same stored value. Code
 * that needs consistent reads should use the getters rather than the public fields.
 */
package com.calnovik.general.model;

import app.util.ApiContainer;

public class ClsCAO {
    /**
     * PID is just another String field here; nothing in this class makes it unique or required.
     */
    public String PID;
    public String DISTRIK;
    public String LOKASI;
    /**
     * TEMUAN_TGL and TEMUAN_JAM are two separate text fields; nothing here joins them or checks
     * one against the other, so setting one leaves the other as it was.
     */
    public String TEMUAN_TGL;
    public String TEMUAN_JAM;
    public String PELAKU_NRP;
    public String PELAKU_NAMA;
    public String PELAKU_DEPT;
    public String PELAKU_PERUSAHAAN;
    public String KET_OBSERVASI;
    /**
     * REKOMENDASI_SANKSI is kept apart from REKOMENDASI_SANKSI_CODE further down; their setters
     * are independent, so updating one does not update the other, and the pair can fall out of
     * step.
     */
    public String REKOMENDASI_SANKSI;
    /**
     * The three FOTO_ fields are plain strings; this class stores no image bytes and does not
     * check what the strings refer to.
     */
    public String FOTO_BUKTI_CNM;
    public String FOTO_BUKTI_DUGAAN_PELANGGARAN;
    public String FOTO_SURAT_TILANG;
    /**
     * STATUS_VERIFIKASI_CODE and STATUS_VERISIKASI_DESC are set separately, so a code and a text
     * that do not belong together can be stored; the second name has a different spelling, which
     * its accessors repeat.
     */
    public String STATUS_VERIFIKASI_CODE;
    public String STATUS_VERISIKASI_DESC;
    /**
     * NRP and NAME sit beside PELAKU_NRP, PELAKU_NAMA, IR_NRP and IR_NAMA as independent fields;
     * the class keeps no link between these groups.
     */
    public String NRP;
    public String NAME;
    public String IR_NRP;
    public String IR_NAMA;
    /**
     * IR_EMAIL is stored as given; no format check is done on it.
     */
    public String IR_EMAIL;
    public String CREATE_BY;
    /**
     * CREATE_DATE and MODIFIED_DATE are text rather than date objects, so comparing them compares
     * characters, not points in time.
     */
    public String CREATE_DATE;
    public String MODIFIED_BY;
    public String MODIFIED_DATE;
    public String REKOMENDASI_SANKSI_CODE;
    /**
     * YEARS and MONTHS are text too; turning them into numbers, for example with Integer.parseInt,
     * is up to the caller, and that call would throw on text that is not a whole number.
     */
    public String YEARS;
    public String MONTHS;

    public String getREKOMENDASI_SANKSI_CODE() {
        return ApiContainer.valueOrEmpty(REKOMENDASI_SANKSI_CODE);
    }

    public void setREKOMENDASI_SANKSI_CODE(String REKOMENDASI_SANKSI_CODE) {
        this.REKOMENDASI_SANKSI_CODE = REKOMENDASI_SANKSI_CODE;
    }

    public String getYEARS() {
        return ApiContainer.valueOrEmpty(YEARS);
    }

    public void setYEARS(String YEARS) {
        this.YEARS = YEARS;
    }

    public String getMONTHS() {
        return ApiContainer.valueOrEmpty(MONTHS);
    }

    public void setMONTHS(String MONTHS) {
        this.MONTHS = MONTHS;
    }

    public String getPID() {
        return ApiContainer.valueOrEmpty(PID);
    }

    public void setPID(String PID) {
        this.PID = PID;
    }

    public String getDISTRIK() {
        return ApiContainer.valueOrEmpty(DISTRIK);
    }

    public void setDISTRIK(String DISTRIK) {
        this.DISTRIK = DISTRIK;
    }

    public String getLOKASI() {
        return ApiContainer.valueOrEmpty(LOKASI);
    }

    public void setLOKASI(String LOKASI) {
        this.LOKASI = LOKASI;
    }

    public String getTEMUAN_TGL() {
        return ApiContainer.valueOrEmpty(TEMUAN_TGL);
    }

    public void setTEMUAN_TGL(String TEMUAN_TGL) {
        this.TEMUAN_TGL = TEMUAN_TGL;
    }

    public String getTEMUAN_JAM() {
        return ApiContainer.valueOrEmpty(TEMUAN_JAM);
    }

    public void setTEMUAN_JAM(String TEMUAN_JAM) {
        this.TEMUAN_JAM = TEMUAN_JAM;
    }

    public String getPELAKU_NRP() {
        return ApiContainer.valueOrEmpty(PELAKU_NRP);
    }

    public void setPELAKU_NRP(String PELAKU_NRP) {
        this.PELAKU_NRP = PELAKU_NRP;
    }

    public String getPELAKU_NAMA() {
        return ApiContainer.valueOrEmpty(PELAKU_NAMA);
    }

    public void setPELAKU_NAMA(String PELAKU_NAMA) {
        this.PELAKU_NAMA = PELAKU_NAMA;
    }

    public String getPELAKU_DEPT() {
        return ApiContainer.valueOrEmpty(PELAKU_DEPT);
    }

    public void setPELAKU_DEPT(String PELAKU_DEPT) {
        this.PELAKU_DEPT = PELAKU_DEPT;
    }

    public String getPELAKU_PERUSAHAAN() {
        return ApiContainer.valueOrEmpty(PELAKU_PERUSAHAAN);
    }

    public void setPELAKU_PERUSAHAAN(String PELAKU_PERUSAHAAN) {
        this.PELAKU_PERUSAHAAN = PELAKU_PERUSAHAAN;
    }

    public String getKET_OBSERVASI() {
        return ApiContainer.valueOrEmpty(KET_OBSERVASI);
    }

    public void setKET_OBSERVASI(String KET_OBSERVASI) {
        this.KET_OBSERVASI = KET_OBSERVASI;
    }

    public String getREKOMENDASI_SANKSI() {
        return ApiContainer.valueOrEmpty(REKOMENDASI_SANKSI);
    }

    public void setREKOMENDASI_SANKSI(String REKOMENDASI_SANKSI) {
        this.REKOMENDASI_SANKSI = REKOMENDASI_SANKSI;
    }

    public String getFOTO_BUKTI_CNM() {
        return ApiContainer.valueOrEmpty(FOTO_BUKTI_CNM);
    }

    public void setFOTO_BUKTI_CNM(String FOTO_BUKTI_CNM) {
        this.FOTO_BUKTI_CNM = FOTO_BUKTI_CNM;
    }

    public String getFOTO_BUKTI_DUGAAN_PELANGGARAN() {
        return ApiContainer.valueOrEmpty(FOTO_BUKTI_DUGAAN_PELANGGARAN);
    }

    public void setFOTO_BUKTI_DUGAAN_PELANGGARAN(String FOTO_BUKTI_DUGAAN_PELANGGARAN) {
        this.FOTO_BUKTI_DUGAAN_PELANGGARAN = FOTO_BUKTI_DUGAAN_PELANGGARAN;
    }

    public String getFOTO_SURAT_TILANG() {
        return ApiContainer.valueOrEmpty(FOTO_SURAT_TILANG);
    }

    public void setFOTO_SURAT_TILANG(String FOTO_SURAT_TILANG) {
        this.FOTO_SURAT_TILANG = FOTO_SURAT_TILANG;
    }

    public String getSTATUS_VERIFIKASI_CODE() {
        return ApiContainer.valueOrEmpty(STATUS_VERIFIKASI_CODE);
    }

    public void setSTATUS_VERIFIKASI_CODE(String STATUS_VERIFIKASI_CODE) {
        this.STATUS_VERIFIKASI_CODE = STATUS_VERIFIKASI_CODE;
    }

    public String getSTATUS_VERISIKASI_DESC() {
        return ApiContainer.valueOrEmpty(STATUS_VERISIKASI_DESC);
    }

    public void setSTATUS_VERISIKASI_DESC(String STATUS_VERISIKASI_DESC) {
        this.STATUS_VERISIKASI_DESC = STATUS_VERISIKASI_DESC;
    }

    public String getNRP() {
        return ApiContainer.valueOrEmpty(NRP);
    }

    public void setNRP(String NRP) {
        this.NRP = NRP;
    }

    public String getNAME() {
        return ApiContainer.valueOrEmpty(NAME);
    }

    public void setNAME(String NAME) {
        this.NAME = NAME;
    }

    public String getIR_NRP() {
        return ApiContainer.valueOrEmpty(IR_NRP);
    }

    public void setIR_NRP(String IR_NRP) {
        this.IR_NRP = IR_NRP;
    }

    public String getIR_NAMA() {
        return ApiContainer.valueOrEmpty(IR_NAMA);
    }

    public void setIR_NAMA(String IR_NAMA) {
        this.IR_NAMA = IR_NAMA;
    }

    public String getIR_EMAIL() {
        return ApiContainer.valueOrEmpty(IR_EMAIL);
    }

    public void setIR_EMAIL(String IR_EMAIL) {
        this.IR_EMAIL = IR_EMAIL;
    }

    public String getCREATE_BY() {
        return ApiContainer.valueOrEmpty(CREATE_BY);
    }

    public void setCREATE_BY(String CREATE_BY) {
        this.CREATE_BY = CREATE_BY;
    }

    public String getCREATE_DATE() {
        return ApiContainer.valueOrEmpty(CREATE_DATE);
    }

    public void setCREATE_DATE(String CREATE_DATE) {
        this.CREATE_DATE = CREATE_DATE;
    }

    public String getMODIFIED_BY() {
        return ApiContainer.valueOrEmpty(MODIFIED_BY);
    }

    public void setMODIFIED_BY(String MODIFIED_BY) {
        this.MODIFIED_BY = MODIFIED_BY;
    }

    public String getMODIFIED_DATE() {
        return ApiContainer.valueOrEmpty(MODIFIED_DATE);
    }

    public void setMODIFIED_DATE(String MODIFIED_DATE) {
        this.MODIFIED_DATE = MODIFIED_DATE;
    }
}
