/*
 * Holds one user's settings record. It covers department, division and district codes, names and
 * NRP identifiers including NRP_ATASAN and NRP_SECONDARY, a PROFILE string with a PTS_PROFILE
 * number, review and transfer districts, and a set of flags. Every member is a public field with a
 * plain getter and setter. The object neither validates nor links values; for example, nothing
 * checks that NRP_ATASAN belongs to NAMA_ATASAN.
 */
package com.calnovik.sap.models;

public class ClsUserSettingSAP {

    /**
     * DEPT_CODE and DEPT_DESC are set independently, so changing the code does not update the
     * description.
     */
    public String DEPT_CODE;
    public String DEPT_DESC;
    public String DISTRICT;
    public String DIV_CODE;
    public String EMP_NAME;
    public String GP;
    /**
     * Stored as a String rather than a boolean, so a check has to compare text; null here means
     * the value was never set.
     */
    public String IS_WAJIB_FOTO;
    public String JENIS_TEMUAN;
    public String NAMA_ATASAN;
    public String NAME;
    public String NRP;
    public String NRP_ATASAN;
    public String NRP_SECONDARY;
    public String PROFILE;

    public String getDEPT_CODE() {
        return DEPT_CODE;
    }

    public String getDEPT_DESC() {
        return DEPT_DESC;
    }

    public String getDISTRICT() {
        return DISTRICT;
    }

    public String getDIV_CODE() {
        return DIV_CODE;
    }

    public String getEMP_NAME() {
        return EMP_NAME;
    }

    public String getGP() {
        return GP;
    }

    public String getIS_WAJIB_FOTO() {
        return IS_WAJIB_FOTO;
    }

    public String getJENIS_TEMUAN() {
        return JENIS_TEMUAN;
    }

    public String getNAMA_ATASAN() {
        return NAMA_ATASAN;
    }

    public String getNAME() {
        return NAME;
    }

    public String getNRP() {
        return NRP;
    }

    public String getNRP_ATASAN() {
        return NRP_ATASAN;
    }

    public String getNRP_SECONDARY() {
        return NRP_SECONDARY;
    }

    public String getPROFILE() {
        return PROFILE;
    }

    public int getPTS_PROFILE() {
        return PTS_PROFILE;
    }

    public String getREVIEW_DISTRICT() {
        return REVIEW_DISTRICT;
    }

    public String getTRANS_DISTRICT() {
        return TRANS_DISTRICT;
    }

    /**
     * PTS_PROFILE is an int kept apart from the PROFILE string, and nothing in this class keeps
     * the two in step.
     */
    public int PTS_PROFILE;
    public String REVIEW_DISTRICT;
    public String TRANS_DISTRICT;
    /**
     * The flags use three types. IS_DH is an int, IS_WAJIB_FOTO is a String, and the five fields
     * below are booleans, so each needs its own test. When never set, IS_DH reads 0, IS_WAJIB_FOTO
     * reads null and each boolean reads false.
     */
    public int IS_DH;
    public boolean TICKET_DIBUAT;
    public boolean TICKET_DIAMBIL;
    public boolean REVIEW_PROFILE;
    public boolean ALIHKAN_APPROVAL;
    public boolean HIGHRISK_ONLY;

    public boolean isALIHKAN_APPROVAL() {
        return ALIHKAN_APPROVAL;
    }

    public int getIS_DH() {
        return IS_DH;
    }

    public boolean isHIGHRISK_ONLY() {
        return HIGHRISK_ONLY;
    }

    public boolean isREVIEW_PROFILE() {
        return REVIEW_PROFILE;
    }

    public boolean isTICKET_DIAMBIL() {
        return TICKET_DIAMBIL;
    }

    public boolean isTICKET_DIBUAT() {
        return TICKET_DIBUAT;
    }

    public void setALIHKAN_APPROVAL(boolean ALIHKAN_APPROVAL) {
        this.ALIHKAN_APPROVAL = ALIHKAN_APPROVAL;
    }

    public void setDEPT_CODE(String DEPT_CODE) {
        this.DEPT_CODE = DEPT_CODE;
    }

    public void setDEPT_DESC(String DEPT_DESC) {
        this.DEPT_DESC = DEPT_DESC;
    }

    public void setDISTRICT(String DISTRICT) {
        this.DISTRICT = DISTRICT;
    }

    public void setDIV_CODE(String DIV_CODE) {
        this.DIV_CODE = DIV_CODE;
    }

    public void setEMP_NAME(String EMP_NAME) {
        this.EMP_NAME = EMP_NAME;
    }

    public void setGP(String GP) {
        this.GP = GP;
    }

    /**
     * The parameter is named v rather than after the field, but it still just replaces
     * HIGHRISK_ONLY.
     */
    public void setHIGHRISK_ONLY(boolean v) {
        this.HIGHRISK_ONLY = v;
    }

    public void setIS_DH(int IS_DH) {
        this.IS_DH = IS_DH;
    }

    public void setIS_WAJIB_FOTO(String IS_WAJIB_FOTO) {
        this.IS_WAJIB_FOTO = IS_WAJIB_FOTO;
    }

    public void setJENIS_TEMUAN(String JENIS_TEMUAN) {
        this.JENIS_TEMUAN = JENIS_TEMUAN;
    }

    public void setNAMA_ATASAN(String NAMA_ATASAN) {
        this.NAMA_ATASAN = NAMA_ATASAN;
    }

    public void setNAME(String NAME) {
        this.NAME = NAME;
    }

    public void setNRP(String NRP) {
        this.NRP = NRP;
    }

    public void setNRP_ATASAN(String NRP_ATASAN) {
        this.NRP_ATASAN = NRP_ATASAN;
    }

    public void setNRP_SECONDARY(String NRP_SECONDARY) {
        this.NRP_SECONDARY = NRP_SECONDARY;
    }

    public void setPROFILE(String PROFILE) {
        this.PROFILE = PROFILE;
    }

    public void setPTS_PROFILE(int PTS_PROFILE) {
        this.PTS_PROFILE = PTS_PROFILE;
    }

    public void setREVIEW_DISTRICT(String REVIEW_DISTRICT) {
        this.REVIEW_DISTRICT = REVIEW_DISTRICT;
    }

    public void setREVIEW_PROFILE(boolean REVIEW_PROFILE) {
        this.REVIEW_PROFILE = REVIEW_PROFILE;
    }

    public void setTICKET_DIAMBIL(boolean TICKET_DIAMBIL) {
        this.TICKET_DIAMBIL = TICKET_DIAMBIL;
    }

    public void setTICKET_DIBUAT(boolean TICKET_DIBUAT) {
        this.TICKET_DIBUAT = TICKET_DIBUAT;
    }

    public void setTRANS_DISTRICT(String TRANS_DISTRICT) {
        this.TRANS_DISTRICT = TRANS_DISTRICT;
    }
}
