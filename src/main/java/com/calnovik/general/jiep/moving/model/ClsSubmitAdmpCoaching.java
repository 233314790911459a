/*
 * Models a nested JSON payload with one Header object, a list of Detail entries and a free-text
 * evidence string. Gson can read it, and code can also build it through the setters on every
 * class. When Gson writes one out, each annotated field becomes the key named in its
 * @SerializedName and the Detail list becomes a JSON array in list order. By Gson's default, null
 * fields are left out while primitives are always written. To build one, create the outer object
 * first, because Header and Detail are inner classes tied to it, then fill and attach them with
 * setHeader and setDetail.
 */
package com.calnovik.general.jiep.moving.model;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * The outer fields have no annotation, so under Gson's default naming policy their JSON keys are
 * exactly detail, evidence and header.
 */
public class ClsSubmitAdmpCoaching {
    /**
     * Non-static inner class, so outside this file an instance comes from an existing
     * ClsSubmitAdmpCoaching, as in submit.new Header(), before it is passed to setHeader.
     */
    public class Header {
        @SerializedName("ADMP_NAME")
        public String aDMP_NAME;
        @SerializedName("COACHING_DATE")
        public String cOACHING_DATE;
        @SerializedName("COACHING_DESC_ADDITIONAL")
        public String cOACHING_DESC_ADDITIONAL;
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
        /**
         * The only primitive in Header: an unset flag is still written as false, while unset
         * strings are dropped from Gson's output under its default settings.
         */
        @SerializedName("IS_PLAN_ADMP")
        public boolean iS_PLAN_ADMP;
        /**
         * Annotation strings fix the JSON keys; renaming the Java field keeps the key, but editing
         * the string changes what the other side receives.
         */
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

        public String getaDMP_NAME() {
            return aDMP_NAME;
        }

        public String getcOACHING_DATE() {
            return cOACHING_DATE;
        }

        public String getcOACHING_DESC_ADDITIONAL() {
            return cOACHING_DESC_ADDITIONAL;
        }

        public String getdEPT_CODE() {
            return dEPT_CODE;
        }

        public String getdEPT_DESC() {
            return dEPT_DESC;
        }

        public String getdIV_CODE() {
            return dIV_CODE;
        }

        public String getdIV_DESC() {
            return dIV_DESC;
        }

        public String getdSTRCT_CODE() {
            return dSTRCT_CODE;
        }

        public boolean isiS_PLAN_ADMP() {
            return iS_PLAN_ADMP;
        }

        public String getkODE_PENGEMBANGAN() {
            return kODE_PENGEMBANGAN;
        }

        public String getkOMPETENSI_CODE() {
            return kOMPETENSI_CODE;
        }

        public String getkOMPETENSI_NAME() {
            return kOMPETENSI_NAME;
        }

        public String getnAMA() {
            return nAMA;
        }

        public String getnRP() {
            return nRP;
        }

        public String getpOSITION_ID() {
            return pOSITION_ID;
        }

        public String getpOSITION_TITLE() {
            return pOSITION_TITLE;
        }

        public void setaDMP_NAME(String aDMP_NAME) {
            this.aDMP_NAME = aDMP_NAME;
        }

        public void setcOACHING_DATE(String cOACHING_DATE) {
            this.cOACHING_DATE = cOACHING_DATE;
        }

        public void setcOACHING_DESC_ADDITIONAL(String cOACHING_DESC_ADDITIONAL) {
            this.cOACHING_DESC_ADDITIONAL = cOACHING_DESC_ADDITIONAL;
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

    /**
     * Also an inner class, created as submit.new Detail(); each instance becomes one element of
     * the detail array.
     */
    public class Detail {
        @SerializedName("ACTIVITY_PLAN")
        public String aCTIVITY_PLAN;
        @SerializedName("ACTIVITY_TARGET")
        public String aCTIVITY_TARGET;
        @SerializedName("COACHING_OBJECTIVES")
        public String cOACHING_OBJECTIVES;
        @SerializedName("COMPETENCY")
        public String cOMPETENCY;
        /**
         * Dates here and in Header are plain strings passed through unchanged, so their format is
         * whatever the caller sets.
         */
        @SerializedName("DUE_DATE")
        public String dUE_DATE;
        /**
         * Gson uses this key string verbatim, so it must stay spelled exactly as the receiving
         * side expects.
         */
        @SerializedName("PERFOMANCE_TARGET")
        public String pERFOMANCE_TARGET;
        @SerializedName("PID_COMPETENCY")
        public String pID_COMPETENCY;

        public String getaCTIVITY_PLAN() {
            return aCTIVITY_PLAN;
        }

        public String getaCTIVITY_TARGET() {
            return aCTIVITY_TARGET;
        }

        public String getcOACHING_OBJECTIVES() {
            return cOACHING_OBJECTIVES;
        }

        public String getcOMPETENCY() {
            return cOMPETENCY;
        }

        public String getdUE_DATE() {
            return dUE_DATE;
        }

        public String getpERFOMANCE_TARGET() {
            return pERFOMANCE_TARGET;
        }

        public String getpID_COMPETENCY() {
            return pID_COMPETENCY;
        }

        public void setaCTIVITY_PLAN(String aCTIVITY_PLAN) {
            this.aCTIVITY_PLAN = aCTIVITY_PLAN;
        }

        public void setaCTIVITY_TARGET(String aCTIVITY_TARGET) {
            this.aCTIVITY_TARGET = aCTIVITY_TARGET;
        }

        public void setcOACHING_OBJECTIVES(String cOACHING_OBJECTIVES) {
            this.cOACHING_OBJECTIVES = cOACHING_OBJECTIVES;
        }

        public void setcOMPETENCY(String cOMPETENCY) {
            this.cOMPETENCY = cOMPETENCY;
        }

        public void setdUE_DATE(String dUE_DATE) {
            this.dUE_DATE = dUE_DATE;
        }

        public void setpERFOMANCE_TARGET(String pERFOMANCE_TARGET) {
            this.pERFOMANCE_TARGET = pERFOMANCE_TARGET;
        }

        public void setpID_COMPETENCY(String pID_COMPETENCY) {
            this.pID_COMPETENCY = pID_COMPETENCY;
        }
    }

    /**
     * Null until setDetail is called; under Gson's defaults a null list is left out of the output,
     * while an empty list is written as [].
     */
    public List<Detail> detail;
    /**
     * Plain string with no annotation; whatever is set is written as-is under the key evidence.
     */
    public String evidence;
    public Header header;

    /**
     * Returns the stored list itself, so adding to it after setDetail changes what gets
     * serialized.
     */
    public List<Detail> getDetail() {
        return detail;
    }

    public String getEvidence() {
        return evidence;
    }

    public Header getHeader() {
        return header;
    }

    /**
     * Stores the caller's list by reference rather than copying it.
     */
    public void setDetail(List<Detail> detail) {
        this.detail = detail;
    }

    public void setEvidence(String evidence) {
        this.evidence = evidence;
    }

    public void setHeader(Header header) {
        this.header = header;
    }
}
