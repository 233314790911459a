/*
 * Holds one header record as public fields: identifiers, organisational codes and descriptions,
 * two pairs of people fields, meeting timing, text, location and audit values, each with a getter
 * and a setter that only read or assign. Every value except LEVEL_CODE is a String, so dates and
 * times stay exactly as supplied, and any parsing, validation or comparison is left to the caller.
 * The nested GetData pairs a list of these headers with a boolean status and a remarks string, so
 * a caller can check status before walking the list.
 */
package com.calnovik.general.jiep.strategic_management.model;

import java.io.Serializable;
import java.util.List;

/**
 * Implementing Serializable lets instances go wherever a Serializable object is required; every
 * field is a String or an int, so default serialization covers them all, and adding a field of a
 * non-serializable type would break that.
 */
public class ClsMomHeader implements Serializable {
    /**
     * The fields are public, so code can read and write them directly, bypassing the accessors
     * below, and no rule on their values can be enforced from here.
     */
    public String MOM_HEADER_PID;
    public String PID_MEETING;
    public String PERIOD;
    public String TIMEZONE;
    public String DSTRCT_CODE;
    /**
     * The only primitive field, so it reads as 0 when never set while every String field reads as
     * null; a real 0 cannot be told apart from a value that was never supplied.
     */
    public int LEVEL_CODE;
    public String TYPE_CODE;
    public String TYPE_DESC;
    public String DIV_FUNC_CODE;
    public String DIV_FUNC_DESC;
    public String DEPT_CODE;
    public String DEPT_DESC;
    /**
     * Kept as a String here, whereas ClsPresensi keeps is_reviewer_cuti as an int, so copying
     * between the two needs an explicit conversion such as Integer.parseInt, which throws
     * NumberFormatException on null or non-numeric text.
     */
    public String IS_REVIEWER_CUTI;
    public String NOTULEN_DEPT;
    public String NOTULEN_DEPT_DESC;
    public String NOTULEN_NRP;
    public String NOTULEN_NAME;
    public String REVIEWER_NRP;
    public String REVIEWER_NAME;
    public String KATEGORY_DESC;
    public String SUB_KATEGORY_DESC;
    public String PID_DETAIL;
    /**
     * MEETING_DATE, MEETING_START and MEETING_END are unchecked Strings, so sorting them as text
     * matches time order only for fixed-width values: "09:30" sorts before "10:00", but "9:30"
     * sorts after it.
     */
    public String MEETING_DATE;
    public String MEETING_START;
    public String MEETING_END;
    public String MEETING_NO;
    public String MEETING_TITLE;
    public String MEETING_DESC;
    public String AGENDA_DESC;
    public String DEPT_NOTULEN_HIDDEN;
    public String LOCATION_DESC;
    public String LOCATION_DETAIL;
    /**
     * The audit fields are ordinary values with setters; nothing in this class fills them in, so
     * whoever builds the object must set them.
     */
    public String CREATED_BY;
    public String CREATED_DATE;
    public String MODIFIED_BY;
    public String MODIFIED_DATE;


    /**
     * Each getter returns its field as stored, null included, with no defaulting, trimming or
     * copying.
     */
    public String getMOM_HEADER_PID() {
        return MOM_HEADER_PID;
    }

    public String getPERIOD() {
        return PERIOD;
    }

    public String getTIMEZONE() {
        return TIMEZONE;
    }

    public String getPID_MEETING() {
        return PID_MEETING;
    }

    public String getDSTRCT_CODE() {
        return DSTRCT_CODE;
    }

    public int getLEVEL_CODE() {
        return LEVEL_CODE;
    }

    public String getTYPE_DESC() {
        return TYPE_DESC;
    }

    public String getTYPE_CODE() {
        return TYPE_CODE;
    }

    public String getDIV_FUNC_CODE() {
        return DIV_FUNC_CODE;
    }

    public String getDIV_FUNC_DESC() {
        return DIV_FUNC_DESC;
    }

    public String getDEPT_CODE() {
        return DEPT_CODE;
    }

    public String getDEPT_DESC() {
        return DEPT_DESC;
    }

    public String getIS_REVIEWER_CUTI() {
        return IS_REVIEWER_CUTI;
    }

    public String getNOTULEN_DEPT() {
        return NOTULEN_DEPT;
    }

    public String getNOTULEN_DEPT_DESC() {
        return NOTULEN_DEPT_DESC;
    }

    public String getNOTULEN_NRP() {
        return NOTULEN_NRP;
    }

    public String getNOTULEN_NAME() {
        return NOTULEN_NAME;
    }

    public String getREVIEWER_NRP() {
        return REVIEWER_NRP;
    }

    public String getREVIEWER_NAME() {
        return REVIEWER_NAME;
    }

    public String getKATEGORY_DESC() {
        return KATEGORY_DESC;
    }

    public String getSUB_KATEGORY_DESC() {
        return SUB_KATEGORY_DESC;
    }

    public String getPID_DETAIL() {
        return PID_DETAIL;
    }

    public String getMEETING_DATE() {
        return MEETING_DATE;
    }

    public String getMEETING_START() {
        return MEETING_START;
    }

    public String getMEETING_END() {
        return MEETING_END;
    }

    public String getMEETING_NO() {
        return MEETING_NO;
    }

    public String getMEETING_TITLE() {
        return MEETING_TITLE;
    }

    public String getMEETING_DESC() {
        return MEETING_DESC;
    }

    public String getAGENDA_DESC() {
        return AGENDA_DESC;
    }

    public String getDEPT_NOTULEN_HIDDEN() {
        return DEPT_NOTULEN_HIDDEN;
    }

    public String getLOCATION_DESC() {
        return LOCATION_DESC;
    }

    public String getLOCATION_DETAIL() {
        return LOCATION_DETAIL;
    }

    public String getCREATED_BY() {
        return CREATED_BY;
    }

    public String getCREATED_DATE() {
        return CREATED_DATE;
    }

    public String getMODIFIED_BY() {
        return MODIFIED_BY;
    }

    public String getMODIFIED_DATE() {
        return MODIFIED_DATE;
    }

    /**
     * Each setter assigns its argument as given; null and empty strings are accepted and no length
     * or format is checked.
     */
    public void setMOM_HEADER_PID(String MOM_HEADER_PID) {
        this.MOM_HEADER_PID = MOM_HEADER_PID;
    }

    public void setPERIOD(String PERIOD) {
        this.PERIOD = PERIOD;
    }

    public void setTIMEZONE(String TIMEZONE) {
        this.TIMEZONE = TIMEZONE;
    }

    public void setPID_MEETING(String PID_MEETING) {
        this.PID_MEETING = PID_MEETING;
    }

    public void setDSTRCT_CODE(String DSTRCT_CODE) {
        this.DSTRCT_CODE = DSTRCT_CODE;
    }

    public void setLEVEL_CODE(int LEVEL_CODE) {
        this.LEVEL_CODE = LEVEL_CODE;
    }

    public void setTYPE_DESC(String TYPE_DESC) {
        this.TYPE_DESC = TYPE_DESC;
    }

    public void setTYPE_CODE(String TYPE_CODE) {
        this.TYPE_CODE = TYPE_CODE;
    }

    public void setDIV_FUNC_CODE(String DIV_FUNC_CODE) {
        this.DIV_FUNC_CODE = DIV_FUNC_CODE;
    }

    public void setDIV_FUNC_DESC(String DIV_FUNC_DESC) {
        this.DIV_FUNC_DESC = DIV_FUNC_DESC;
    }

    public void setDEPT_CODE(String DEPT_CODE) {
        this.DEPT_CODE = DEPT_CODE;
    }

    public void setDEPT_DESC(String DEPT_DESC) {
        this.DEPT_DESC = DEPT_DESC;
    }

    public void setIS_REVIEWER_CUTI(String IS_REVIEWER_CUTI) {
        this.IS_REVIEWER_CUTI = IS_REVIEWER_CUTI;
    }

    public void setNOTULEN_DEPT(String NOTULEN_DEPT) {
        this.NOTULEN_DEPT = NOTULEN_DEPT;
    }

    public void setNOTULEN_DEPT_DESC(String NOTULEN_DEPT_DESC) {
        this.NOTULEN_DEPT_DESC = NOTULEN_DEPT_DESC;
    }

    public void setNOTULEN_NRP(String NOTULEN_NRP) {
        this.NOTULEN_NRP = NOTULEN_NRP;
    }

    public void setNOTULEN_NAME(String NOTULEN_NAME) {
        this.NOTULEN_NAME = NOTULEN_NAME;
    }

    public void setREVIEWER_NRP(String REVIEWER_NRP) {
        this.REVIEWER_NRP = REVIEWER_NRP;
    }

    public void setREVIEWER_NAME(String REVIEWER_NAME) {
        this.REVIEWER_NAME = REVIEWER_NAME;
    }

    public void setKATEGORY_DESC(String KATEGORY_DESC) {
        this.KATEGORY_DESC = KATEGORY_DESC;
    }

    public void setSUB_KATEGORY_DESC(String SUB_KATEGORY_DESC) {
        this.SUB_KATEGORY_DESC = SUB_KATEGORY_DESC;
    }

    public void setPID_DETAIL(String PID_DETAIL) {
        this.PID_DETAIL = PID_DETAIL;
    }

    public void setMEETING_DATE(String MEETING_DATE) {
        this.MEETING_DATE = MEETING_DATE;
    }

    public void setMEETING_START(String MEETING_START) {
        this.MEETING_START = MEETING_START;
    }

    public void setMEETING_END(String MEETING_END) {
        this.MEETING_END = MEETING_END;
    }

    public void setMEETING_NO(String MEETING_NO) {
        this.MEETING_NO = MEETING_NO;
    }

    public void setMEETING_TITLE(String MEETING_TITLE) {
        this.MEETING_TITLE = MEETING_TITLE;
    }

    public void setMEETING_DESC(String MEETING_DESC) {
        this.MEETING_DESC = MEETING_DESC;
    }

    public void setAGENDA_DESC(String AGENDA_DESC) {
        this.AGENDA_DESC = AGENDA_DESC;
    }

    public void setDEPT_NOTULEN_HIDDEN(String DEPT_NOTULEN_HIDDEN) {
        this.DEPT_NOTULEN_HIDDEN = DEPT_NOTULEN_HIDDEN;
    }

    public void setLOCATION_DESC(String LOCATION_DESC) {
        this.LOCATION_DESC = LOCATION_DESC;
    }

    public void setLOCATION_DETAIL(String LOCATION_DETAIL) {
        this.LOCATION_DETAIL = LOCATION_DETAIL;
    }

    public void setCREATED_BY(String CREATED_BY) {
        this.CREATED_BY = CREATED_BY;
    }

    public void setCREATED_DATE(String CREATED_DATE) {
        this.CREATED_DATE = CREATED_DATE;
    }

    public void setMODIFIED_BY(String MODIFIED_BY) {
        this.MODIFIED_BY = MODIFIED_BY;
    }

    public void setMODIFIED_DATE(String MODIFIED_DATE) {
        this.MODIFIED_DATE = MODIFIED_DATE;
    }


    /**
     * Static nested, so it can be created with new ClsMomHeader.GetData() without an existing
     * header instance.
     */
    public static class GetData {
        /**
         * Null until setMom is called, so a caller must handle a missing list separately from an
         * empty one.
         */
        public List<ClsMomHeader> mom;
        public String remarks;
        /**
         * Defaults to false, so a GetData built without calling setStatus reports a failed status.
         */
        public boolean status;

        public List<ClsMomHeader> getMom() {
            return mom;
        }

        public String getRemarks() {
            return remarks;
        }

        public boolean isStatus() {
            return status;
        }

        /**
         * Stores the reference it is given rather than a copy, so later changes to the caller's
         * list show through getMom.
         */
        public void setMom(List<ClsMomHeader> mom) {
            this.mom = mom;
        }

        public void setRemarks(String remarks) {
            this.remarks = remarks;
        }

        public void setStatus(boolean status) {
            this.status = status;
        }
    }
}
