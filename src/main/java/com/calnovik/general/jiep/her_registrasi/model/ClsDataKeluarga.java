/*
 * Holds one family-member record as a flat set of text values, most of them reachable both as a
 * public field and through a matching getter and setter. No method here parses, checks or links
 * the values. A setter stores what it is given, null included, and a getter hands it back
 * unchanged, so every field reads null until something sets it. Writing a field directly and
 * calling its setter change the same state. Nothing keeps related fields, such as name parts or
 * dates, consistent with each other.
 */
package com.calnovik.general.jiep.her_registrasi.model;

import java.io.Serializable;

/**
 * No serialVersionUID is declared, so the JVM derives the stream version from the class shape.
 * Adding, removing or retyping a field changes that value, and instances serialized before the
 * change then fail to read back with an InvalidClassException. Every field is a String, so the
 * whole object serializes with no extra work.
 */
public class ClsDataKeluarga implements Serializable {

    /**
     * The accessors below repeat each name exactly, including case and the trailing 2I. Renaming a
     * field here means renaming its getter and setter too, or the pair no longer matches the field
     * under JavaBeans naming.
     */
    public String

    PID_V_MSO761,

    ALSO_EMP2I,
    EMP_ID2I,
    EMP_TITLE2I,
    EMP_STATE2I,
    RELATION_DESC2I,
    FIRST_NAME2I,
    SECOND_NAME2I,
    THIRD_NAME2I,
    SURNAME2I,
    SOC_SEC_NO2I,
    SOC_INS_NO2I,
    GENDER2I,
    GENDER_DESC2I,
    HOME_PHONE2I,
    WORK_PHONE2I,
    MOBILE_PHONE2I,
    ADDR_LINE12I,
    ADDR_LINE22I,
    ADDR_LINE32I,
    POST_CODE2I,
    DATE_OF_BIRTH2I,
    START_DATE2I,
    END_DATE2I,
    DEATH_DATE2I,
    DEATH_REASON2I,
    DEATH_RSN_DESC2I,
    RES_WITH_EMP2I,
    SMOKING_IND2I,
    DEP_BEN_TYPE2I,
    DEP_BEN_EMP_ID2I,
    DEP_BEN_DESC2I,
    RELATION2I,
    EXT_TXT_EXISTS2I,
    STUDENT_TYPE2I,
    STUDENT_DESC2I,
    DISABLED2I,
    MARITAL_STAT2I,
    MARITAL_DESC2I,
    MAR_STAT_DATE2I,
    RES_CNTRY2I,
    NATIONALITY2I,
    NATIONAL_DESC2I,
    EMP_NAME2I;
    /**
     * Held as a String rather than a boolean, so any text is accepted and null means unset; no
     * method in this class interprets the value.
     */
    public String isAnakBekerja;
    public String isAnakMenikah;
    /**
     * Written by setDEATH_STATUS2I; reads go straight to the public field. It is kept apart from
     * DEATH_DATE2I and DEATH_REASON2I, and setting one of them leaves the others as they were.
     */
    public String DEATH_STATUS2I;
    /**
     * These last two fields carry no 2I suffix and are declared separately, but they behave like
     * the rest: plain text, null until set.
     */
    public String NRP_PASANGAN;
    public String UKURAN_BAJU;


    //PID_V_MSO761
    public String getPID_V_MSO761() {
        // Getters return the stored reference as is, with no default substituted, so a caller must
        // handle null for any field that was never set.
        return PID_V_MSO761;
    }

    /**
     * Setters assign without trimming or checking, so an empty string and null stay distinct
     * values.
     */
    public void setPID_V_MSO761(String PID_V_MSO761) {
        this.PID_V_MSO761 = PID_V_MSO761;
    }

    //ALSO_EMP2I
    public String getALSO_EMP2I() {
        return ALSO_EMP2I;
    }

    public void setALSO_EMP2I(String ALSO_EMP2I) {
        this.ALSO_EMP2I = ALSO_EMP2I;
    }

    //EMP_ID2I
    public String getEMP_ID2I() {
        return EMP_ID2I;
    }

    public void setEMP_ID2I(String EMP_ID2I) {
        // EMP_ID2I and DEP_BEN_EMP_ID2I are separate fields; setting one never fills or checks the
        // other.
        this.EMP_ID2I = EMP_ID2I;
    }

    //EMP_TITLE2I
    public String getEMP_TITLE2I() {
        return EMP_TITLE2I;
    }

    public void setEMP_TITLE2I(String EMP_TITLE2I) {
        this.EMP_TITLE2I = EMP_TITLE2I;
    }

    //EMP_STATE2I
    public String getEMP_STATE2I() {
        return EMP_STATE2I;
    }

    public void setEMP_STATE2I(String EMP_STATE2I) {
        this.EMP_STATE2I = EMP_STATE2I;
    }

    //RELATION_DESC2I
    public String getRELATION_DESC2I() {
        return RELATION_DESC2I;
    }

    public void setRELATION_DESC2I(String RELATION_DESC2I) {
        this.RELATION_DESC2I = RELATION_DESC2I;
    }

    //FIRST_NAME2I
    public String getFIRST_NAME2I() {
        // The name parts FIRST, SECOND, THIRD and SURNAME are stored one by one, and no method
        // here joins them. EMP_NAME2I is a separate field, not built from these.
        return FIRST_NAME2I;
    }

    public void setFIRST_NAME2I(String FIRST_NAME2I) {
        this.FIRST_NAME2I = FIRST_NAME2I;
    }

    //SECOND_NAME2I
    public String getSECOND_NAME2I() {
        return SECOND_NAME2I;
    }

    public void setSECOND_NAME2I(String SECOND_NAME2I) {
        this.SECOND_NAME2I = SECOND_NAME2I;
    }

    //THIRD_NAME2I
    public String getTHIRD_NAME2I() {
        return THIRD_NAME2I;
    }

    public void setTHIRD_NAME2I(String THIRD_NAME2I) {
        this.THIRD_NAME2I = THIRD_NAME2I;
    }

    //SURNAME2I
    public String getSURNAME2I() {
        return SURNAME2I;
    }

    public void setSURNAME2I(String SURNAME2I) {
        this.SURNAME2I = SURNAME2I;
    }

    //SOC_SEC_NO2I
    public String getSOC_SEC_NO2I() {
        return SOC_SEC_NO2I;
    }

    public void setSOC_SEC_NO2I(String SOC_SEC_NO2I) {
        this.SOC_SEC_NO2I = SOC_SEC_NO2I;
    }

    //SOC_INS_NO2I
    public String getSOC_INS_NO2I() {
        return SOC_INS_NO2I;
    }

    public void setSOC_INS_NO2I(String SOC_INS_NO2I) {
        this.SOC_INS_NO2I = SOC_INS_NO2I;
    }

    //GENDER2I
    public String getGENDER2I() {
        return GENDER2I;
    }

    public void setGENDER2I(String GENDER2I) {
        // Pairs such as GENDER2I with GENDER_DESC2I, RELATION2I with RELATION_DESC2I, or
        // MARITAL_STAT2I with MARITAL_DESC2I are independent. Changing one leaves its partner
        // untouched, so the caller must update both.
        this.GENDER2I = GENDER2I;
    }

    //GENDER_DESC2I
    public String getGENDER_DESC2I() {
        return GENDER_DESC2I;
    }

    public void setGENDER_DESC2I(String GENDER_DESC2I) {
        this.GENDER_DESC2I = GENDER_DESC2I;
    }

    //HOME_PHONE2I
    public String getHOME_PHONE2I() {
        return HOME_PHONE2I;
    }

    public void setHOME_PHONE2I(String HOME_PHONE2I) {
        // Phone values are kept as text, so a leading zero or plus sign survives unchanged;
        // nothing here normalises them.
        this.HOME_PHONE2I = HOME_PHONE2I;
    }

    //WORK_PHONE2I
    public String getWORK_PHONE2I() {
        return WORK_PHONE2I;
    }

    public void setWORK_PHONE2I(String WORK_PHONE2I) {
        this.WORK_PHONE2I = WORK_PHONE2I;
    }

    //MOBILE_PHONE2I
    public String getMOBILE_PHONE2I() {
        return MOBILE_PHONE2I;
    }

    public void setMOBILE_PHONE2I(String MOBILE_PHONE2I) {
        this.MOBILE_PHONE2I = MOBILE_PHONE2I;
    }

    //ADDR_LINE12I
    public String getADDR_LINE12I() {
        return ADDR_LINE12I;
    }

    public void setADDR_LINE12I(String ADDR_LINE12I) {
        this.ADDR_LINE12I = ADDR_LINE12I;
    }

    //ADDR_LINE22I
    public String getADDR_LINE22I() {
        return ADDR_LINE22I;
    }

    public void setADDR_LINE22I(String ADDR_LINE22I) {
        this.ADDR_LINE22I = ADDR_LINE22I;
    }

    //ADDR_LINE32I
    public String getADDR_LINE32I() {
        return ADDR_LINE32I;
    }

    public void setADDR_LINE32I(String ADDR_LINE32I) {
        this.ADDR_LINE32I = ADDR_LINE32I;
    }

    //POST_CODE2I
    public String getPOST_CODE2I() {
        return POST_CODE2I;
    }

    public void setPOST_CODE2I(String POST_CODE2I) {
        this.POST_CODE2I = POST_CODE2I;
    }

    //DATE_OF_BIRTH2I
    public String getDATE_OF_BIRTH2I() {
        // Dates are plain Strings with no parsing, so their format is whatever the producer wrote.
        // Comparing them as text orders by characters, not by time: "9/1" sorts after "10/1".
        return DATE_OF_BIRTH2I;
    }

    public void setDATE_OF_BIRTH2I(String DATE_OF_BIRTH2I) {
        this.DATE_OF_BIRTH2I = DATE_OF_BIRTH2I;
    }

    //START_DATE2I
    public String getSTART_DATE2I() {
        return START_DATE2I;
    }

    public void setSTART_DATE2I(String START_DATE2I) {
        this.START_DATE2I = START_DATE2I;
    }

    //END_DATE2I
    public String getEND_DATE2I() {
        return END_DATE2I;
    }

    public void setEND_DATE2I(String END_DATE2I) {
        this.END_DATE2I = END_DATE2I;
    }

    //DEATH_DATE2I
    public String getDEATH_DATE2I() {
        return DEATH_DATE2I;
    }

    public void setDEATH_DATE2I(String DEATH_DATE2I) {
        this.DEATH_DATE2I = DEATH_DATE2I;
    }

    //DEATH_REASON2I
    public String getDEATH_REASON2I() {
        return DEATH_REASON2I;
    }

    public void setDEATH_REASON2I(String DEATH_REASON2I) {
        this.DEATH_REASON2I = DEATH_REASON2I;
    }

    //DEATH_RSN_DESC2I
    public String getDEATH_RSN_DESC2I() {
        return DEATH_RSN_DESC2I;
    }

    public void setDEATH_RSN_DESC2I(String DEATH_RSN_DESC2I) {
        this.DEATH_RSN_DESC2I = DEATH_RSN_DESC2I;
    }

    //RES_WITH_EMP2I
    public String getRES_WITH_EMP2I() {
        return RES_WITH_EMP2I;
    }

    public void setRES_WITH_EMP2I(String RES_WITH_EMP2I) {
        // Indicator fields such as RES_WITH_EMP2I, SMOKING_IND2I, DISABLED2I and EXT_TXT_EXISTS2I
        // are text, so any value is stored. The object never turns them into true or false.
        this.RES_WITH_EMP2I = RES_WITH_EMP2I;
    }

    //SMOKING_IND2I
    public String getSMOKING_IND2I() {
        return SMOKING_IND2I;
    }

    public void setSMOKING_IND2I(String SMOKING_IND2I) {
        this.SMOKING_IND2I = SMOKING_IND2I;
    }

    //DEP_BEN_TYPE2I
    public String getDEP_BEN_TYPE2I() {
        return DEP_BEN_TYPE2I;
    }

    public void setDEP_BEN_TYPE2I(String DEP_BEN_TYPE2I) {
        this.DEP_BEN_TYPE2I = DEP_BEN_TYPE2I;
    }

    //DEP_BEN_EMP_ID2I
    public String getDEP_BEN_EMP_ID2I() {
        return DEP_BEN_EMP_ID2I;
    }

    public void setDEP_BEN_EMP_ID2I(String DEP_BEN_EMP_ID2I) {
        this.DEP_BEN_EMP_ID2I = DEP_BEN_EMP_ID2I;
    }

    //DEP_BEN_DESC2I
    public String getDEP_BEN_DESC2I() {
        return DEP_BEN_DESC2I;
    }

    public void setDEP_BEN_DESC2I(String DEP_BEN_DESC2I) {
        this.DEP_BEN_DESC2I = DEP_BEN_DESC2I;
    }

    //RELATION2I
    public String getRELATION2I() {
        return RELATION2I;
    }

    public void setRELATION2I(String RELATION2I) {
        this.RELATION2I = RELATION2I;
    }

    //EXT_TXT_EXISTS2I
    public String getEXT_TXT_EXISTS2I() {
        return EXT_TXT_EXISTS2I;
    }

    public void setEXT_TXT_EXISTS2I(String EXT_TXT_EXISTS2I) {
        this.EXT_TXT_EXISTS2I = EXT_TXT_EXISTS2I;
    }

    //STUDENT_TYPE2I
    public String getSTUDENT_TYPE2I() {
        return STUDENT_TYPE2I;
    }

    public void setSTUDENT_TYPE2I(String STUDENT_TYPE2I) {
        this.STUDENT_TYPE2I = STUDENT_TYPE2I;
    }

    //STUDENT_DESC2I
    public String getSTUDENT_DESC2I() {
        return STUDENT_DESC2I;
    }

    public void setSTUDENT_DESC2I(String STUDENT_DESC2I) {
        this.STUDENT_DESC2I = STUDENT_DESC2I;
    }

    //DISABLED2I
    public String getDISABLED2I() {
        return DISABLED2I;
    }

    public void setDISABLED2I(String DISABLED2I) {
        this.DISABLED2I = DISABLED2I;
    }

    //MARITAL_STAT2I
    public String getMARITAL_STAT2I() {
        return MARITAL_STAT2I;
    }

    public void setMARITAL_STAT2I(String MARITAL_STAT2I) {
        this.MARITAL_STAT2I = MARITAL_STAT2I;
    }

    //MARITAL_DESC2I
    public String getMARITAL_DESC2I() {
        return MARITAL_DESC2I;
    }

    public void setMARITAL_DESC2I(String MARITAL_DESC2I) {
        this.MARITAL_DESC2I = MARITAL_DESC2I;
    }

    //MAR_STAT_DATE2I
    public String getMAR_STAT_DATE2I() {
        return MAR_STAT_DATE2I;
    }

    public void setMAR_STAT_DATE2I(String MAR_STAT_DATE2I) {
        this.MAR_STAT_DATE2I = MAR_STAT_DATE2I;
    }

    //RES_CNTRY2I
    public String getRES_CNTRY2I() {
        return RES_CNTRY2I;
    }

    public void setRES_CNTRY2I(String RES_CNTRY2I) {
        this.RES_CNTRY2I = RES_CNTRY2I;
    }

    //NATIONALITY2I
    public String getNATIONALITY2I() {
        return NATIONALITY2I;
    }

    public void setNATIONALITY2I(String NATIONALITY2I) {
        this.NATIONALITY2I = NATIONALITY2I;
    }

    //NATIONAL_DESC2I
    public String getNATIONAL_DESC2I() {
        return NATIONAL_DESC2I;
    }

    public void setNATIONAL_DESC2I(String NATIONAL_DESC2I) {
        this.NATIONAL_DESC2I = NATIONAL_DESC2I;
    }

    //EMP_NAME2I
    public String getEMP_NAME2I() {
        return EMP_NAME2I;
    }

    public void setEMP_NAME2I(String EMP_NAME2I) {
        this.EMP_NAME2I = EMP_NAME2I;
    }

    /**
     * Under JavaBeans naming, this get-prefixed pair exposes a property named isAnakBekerja,
     * keeping the is inside the name.
     */
    public String getIsAnakBekerja() {
        return isAnakBekerja;
    }

    public void setIsAnakBekerja(String isAnakBekerja) {
        this.isAnakBekerja = isAnakBekerja;
    }

    public String getIsAnakMenikah() {
        return isAnakMenikah;
    }

    public void setIsAnakMenikah(String isAnakMenikah) {
        this.isAnakMenikah = isAnakMenikah;
    }

    public void setDEATH_STATUS2I(String DEATH_STATUS2I) {
        this.DEATH_STATUS2I = DEATH_STATUS2I;
    }

    public String getNRP_PASANGAN() {
        return NRP_PASANGAN;
    }

    public void setNRP_PASANGAN(String NRP_PASANGAN) {
        this.NRP_PASANGAN = NRP_PASANGAN;
    }

    public String getUKURAN_BAJU() {
        return UKURAN_BAJU;
    }

    public void setUKURAN_BAJU(String UKURAN_BAJU) {
        this.UKURAN_BAJU = UKURAN_BAJU;
    }
}
