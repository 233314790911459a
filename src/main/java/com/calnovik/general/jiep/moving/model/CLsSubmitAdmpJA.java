/*
 * Gson data holder with twenty public fields, each bound to an upper-case JSON key through
 * @SerializedName, plus one setter per field and no getters. Dates and codes are kept as plain
 * strings, with no parsing or checking, so their format is whatever the caller puts in.
 * iS_PLAN_ADMP is the only boolean field.
 */
package com.calnovik.general.jiep.moving.model;

import com.google.gson.annotations.SerializedName;

/**
 * Field names differ from the JSON keys only in their first-letter case, and the annotations fix
 * the wire names, so renaming a field does not change the JSON.
 */
public class CLsSubmitAdmpJA {
    /**
     * Date fields are unparsed strings; the caller must supply the format the receiver expects.
     */
    @SerializedName("ADMP_JA_FINISH_DATE")
    public String aDMP_JA_FINISH_DATE;
    @SerializedName("ADMP_JA_RESULT_DESCRIPTION")
    public String aDMP_JA_RESULT_DESCRIPTION;
    @SerializedName("ADMP_JA_SHORT_DESCRIPTION")
    public String aDMP_JA_SHORT_DESCRIPTION;
    @SerializedName("ADMP_JA_START_DATE")
    public String aDMP_JA_START_DATE;
    @SerializedName("ADMP_JA_TARGET_DESCRIPTION")
    public String aDMP_JA_TARGET_DESCRIPTION;
    @SerializedName("ADMP_NAME")
    public String aDMP_NAME;
    @SerializedName("DEPT_CODE")
    public String dEPT_CODE;
    @SerializedName("DEPT_DESC")
    public String dEPT_DESC;
    @SerializedName("DIV_CODE")
    public String dIV_CODE;
    @SerializedName("DIV_DESC")
    public String dIV_DESC;
    @SerializedName("DSTRCT_CODE")
    public String dSTRCT_CODE;
    @SerializedName("IDENTITY_SUBMIT_DATE")
    public String iDENTITY_SUBMIT_DATE;
    /**
     * A primitive boolean is always written by Gson and defaults to false when never set, unlike
     * the String fields, which stay null and are skipped under Gson's default settings.
     */
    @SerializedName("IS_PLAN_ADMP")
    public boolean iS_PLAN_ADMP;
    @SerializedName("KODE_PENGEMBANGAN")
    public String kODE_PENGEMBANGAN;
    @SerializedName("KOMPETENSI_CODE")
    public String kOMPETENSI_CODE;
    @SerializedName("KOMPETENSI_NAME")
    public String kOMPETENSI_NAME;
    @SerializedName("NAMA")
    public String nAMA;
    @SerializedName("NRP")
    public String nRP;
    @SerializedName("POSITION_ID")
    public String pOSITION_ID;
    @SerializedName("POSITION_TITLE")
    public String pOSITION_TITLE;

    /**
     * Each setter only assigns its value: null and empty strings are accepted, and nothing is
     * validated.
     */
    public void setaDMP_JA_FINISH_DATE(String aDMP_JA_FINISH_DATE) {
        this.aDMP_JA_FINISH_DATE = aDMP_JA_FINISH_DATE;
    }

    public void setaDMP_JA_RESULT_DESCRIPTION(String aDMP_JA_RESULT_DESCRIPTION) {
        this.aDMP_JA_RESULT_DESCRIPTION = aDMP_JA_RESULT_DESCRIPTION;
    }

    public void setaDMP_JA_SHORT_DESCRIPTION(String aDMP_JA_SHORT_DESCRIPTION) {
        this.aDMP_JA_SHORT_DESCRIPTION = aDMP_JA_SHORT_DESCRIPTION;
    }

    public void setaDMP_JA_START_DATE(String aDMP_JA_START_DATE) {
        this.aDMP_JA_START_DATE = aDMP_JA_START_DATE;
    }

    public void setaDMP_JA_TARGET_DESCRIPTION(String aDMP_JA_TARGET_DESCRIPTION) {
        this.aDMP_JA_TARGET_DESCRIPTION = aDMP_JA_TARGET_DESCRIPTION;
    }

    public void setaDMP_NAME(String aDMP_NAME) {
        this.aDMP_NAME = aDMP_NAME;
    }

    public void setdEPT_CODE(String dEPT_CODE) {
        this.dEPT_CODE = dEPT_CODE;
    }

    public void setdEPT_DESC(String dEPT_DESC) {
        this.dEPT_DESC = dEPT_DESC;
    }

    public void setdIV_CODE(String dIV_CODE) {
        this.dIV_CODE = dIV_CODE;
    }

    public void setdIV_DESC(String dIV_DESC) {
        this.dIV_DESC = dIV_DESC;
    }

    public void setdSTRCT_CODE(String dSTRCT_CODE) {
        this.dSTRCT_CODE = dSTRCT_CODE;
    }

    public void setiDENTITY_SUBMIT_DATE(String iDENTITY_SUBMIT_DATE) {
        this.iDENTITY_SUBMIT_DATE = iDENTITY_SUBMIT_DATE;
    }

    public void setiS_PLAN_ADMP(boolean iS_PLAN_ADMP) {
        this.iS_PLAN_ADMP = iS_PLAN_ADMP;
    }

    public void setkODE_PENGEMBANGAN(String kODE_PENGEMBANGAN) {
        this.kODE_PENGEMBANGAN = kODE_PENGEMBANGAN;
    }

    public void setkOMPETENSI_CODE(String kOMPETENSI_CODE) {
        this.kOMPETENSI_CODE = kOMPETENSI_CODE;
    }

    public void setkOMPETENSI_NAME(String kOMPETENSI_NAME) {
        this.kOMPETENSI_NAME = kOMPETENSI_NAME;
    }

    public void setnAMA(String nAMA) {
        this.nAMA = nAMA;
    }

    public void setnRP(String nRP) {
        this.nRP = nRP;
    }

    public void setpOSITION_ID(String pOSITION_ID) {
        this.pOSITION_ID = pOSITION_ID;
    }

    public void setpOSITION_TITLE(String pOSITION_TITLE) {
        this.pOSITION_TITLE = pOSITION_TITLE;
    }
}
