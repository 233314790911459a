/*
 * Holds one MOM detail row together with its meeting context, as public fields with getters and
 * setters. The fields cover the meeting's title, location, date and times, and the detail's own
 * text, status and dates. They also hold up to three PIC entries, the issued, reviewer and notulen
 * people, and a set of int IS_ flags. The nested ClsDataMomOutstandingNotulen wraps a list of
 * these rows with a status flag and remarks. Every method reads or writes one field and nothing
 * derives one field from another, so values such as OVERDUE, MOM_STATUS_DESC or the IS_ flags are
 * only what was assigned.
 */
package com.calnovik.general.jiep.strategic_management.model;

import java.io.Serializable;
import java.util.List;

/**
 * Because the class implements Serializable, Java serialization writes every non-static,
 * non-transient field. Adding a field of a non-serializable type would make writing an instance
 * fail with NotSerializableException whenever that field holds a value.
 */
public class ClsMomDetailNotulen implements Serializable {
    /**
     * OVERDUE is a plain int set from outside and defaults to 0. Nothing here computes it from
     * DUE_DATE or REDUE_DATE, so it can disagree with them.
     */
    public int OVERDUE;
    /**
     * PID_MEETING, PID_DETAIL, MOM_HEADER_PID and MOM_DETAIL_PID are four independent strings. The
     * class neither links nor checks them, so a caller setting one must also set the others that
     * belong with it.
     */
    public String PID_MEETING;
    public String MEETING_TITLE;
    public String KATEGORY_DESC;
    public String SUB_KATEGORY_DESC;
    public String TYPE_CODE;
    public String TYPE_DESC;
    public String LOCATION_DESC;
    public String LOCATION_DETAIL;
    /**
     * MEETING_DATE, MEETING_START, MEETING_END and TIMEZONE are kept as separate raw strings.
     * Nothing combines them or checks that the start comes before the end, so any caller doing
     * time arithmetic has to parse them itself.
     */
    public String MEETING_DATE;
    public String MEETING_START;
    public String MEETING_END;
    public String DUE_DATE;
    public String DEPT_CODE;
    public String DSTRCT_CODE;
    public String CREATED_BY;
    public String CREATED_DATE;
    public String MODIFIED_BY;
    public String MODIFIED_DATE;
    public String PID_DETAIL;
    /**
     * Many fields here share names with ClsMomDetailHistory, but the two classes share no type.
     * Copying between them has to be done field by field.
     */
    public String MOM_HEADER_PID;
    public String MOM_DETAIL_PID;
    /**
     * The three PIC slots are separate NRP and name pairs. Unused slots stay null, and nothing
     * keeps each NRP matched to its name.
     */
    public String PIC_NRP;
    public String PIC_NAME;
    public String PIC_NRP_2;
    public String PIC_NAME_2;
    public String PIC_NRP_3;
    public String PIC_NAME_3;
    public String ISSUED_NRP;
    public String ISSUED_NAME;
    public String OUTSTANDING_NRP;
    public String OUTSTANDING_NAME;
    public String NOTULEN_NRP;
    public String NOTULEN_NAME;
    public String ACTION_PROGRESS;
    public String ACTION_DATE;
    public String MOM_DESC;
    public String MOM_DECISION;
    public String MOM_PICTURE;
    public String MOM_NO;
    public String MOM_URL;
    /**
     * MOM_STATUS and MOM_STATUS_DESC are set independently, so updating the int leaves the
     * description stale unless it is set as well.
     */
    public int MOM_STATUS;
    public String MOM_STATUS_DESC;
    public int ACTION_COUNT;
    public String AGENDA_DESC;
    public String REVIEWER_NRP;
    public String REVIEWER_NAME;
    public String ISSUED_DATE;
    /**
     * REDUE_DATE sits beside DUE_DATE without replacing it. Both are stored as given, and neither
     * accessor reads the other field.
     */
    public String REDUE_DATE;
    public String MOM_DSTRCT;
    public String MOM_TOPIC;
    public String TIMEZONE;
    /**
     * The IS_ fields are ints rather than booleans and have no range check. An instance that was
     * never filled has 0 in each of them, so code reading them cannot tell unset from an explicit
     * 0.
     */
    public int IS_EDIT_DETAIL;
    public int IS_REVIEWER_CUTI;
    public int IS_COMPLETE_BUTTON;
    public int IS_SAVE_BUTTON;
    public int IS_REJECT_BUTTON;
    public int IS_CLOSE_BUTTON;
    public int IS_DELETE_DETAIL;
    public int IS_TAKEUP_BUTTON;
    public int IS_ISSUER;

    public int getACTION_COUNT() {
        return ACTION_COUNT;
    }

    public String getACTION_DATE() {
        return ACTION_DATE;
    }

    public String getACTION_PROGRESS() {
        return ACTION_PROGRESS;
    }

    public String getAGENDA_DESC() {
        return AGENDA_DESC;
    }

    public String getCREATED_BY() {
        return CREATED_BY;
    }

    public String getCREATED_DATE() {
        return CREATED_DATE;
    }

    public String getDEPT_CODE() {
        return DEPT_CODE;
    }

    public String getDSTRCT_CODE() {
        return DSTRCT_CODE;
    }

    public String getDUE_DATE() {
        return DUE_DATE;
    }

    public String getISSUED_DATE() {
        return ISSUED_DATE;
    }

    public String getISSUED_NAME() {
        return ISSUED_NAME;
    }

    public String getISSUED_NRP() {
        return ISSUED_NRP;
    }

    public int getIS_CLOSE_BUTTON() {
        return IS_CLOSE_BUTTON;
    }

    public int getIS_COMPLETE_BUTTON() {
        return IS_COMPLETE_BUTTON;
    }

    public int getIS_DELETE_DETAIL() {
        return IS_DELETE_DETAIL;
    }

    public int getIS_EDIT_DETAIL() {
        return IS_EDIT_DETAIL;
    }

    public int getIS_ISSUER() {
        return IS_ISSUER;
    }

    public int getIS_REJECT_BUTTON() {
        return IS_REJECT_BUTTON;
    }

    public int getIS_REVIEWER_CUTI() {
        return IS_REVIEWER_CUTI;
    }

    public int getIS_SAVE_BUTTON() {
        return IS_SAVE_BUTTON;
    }

    public int getIS_TAKEUP_BUTTON() {
        return IS_TAKEUP_BUTTON;
    }

    public String getKATEGORY_DESC() {
        return KATEGORY_DESC;
    }

    public String getLOCATION_DESC() {
        return LOCATION_DESC;
    }

    public String getLOCATION_DETAIL() {
        return LOCATION_DETAIL;
    }

    public String getMEETING_DATE() {
        return MEETING_DATE;
    }

    public String getMEETING_END() {
        return MEETING_END;
    }

    public String getMEETING_START() {
        return MEETING_START;
    }

    public String getMEETING_TITLE() {
        return MEETING_TITLE;
    }

    public String getMODIFIED_BY() {
        return MODIFIED_BY;
    }

    public String getMODIFIED_DATE() {
        return MODIFIED_DATE;
    }

    public String getMOM_DECISION() {
        return MOM_DECISION;
    }

    public String getMOM_DESC() {
        return MOM_DESC;
    }

    public String getMOM_DETAIL_PID() {
        return MOM_DETAIL_PID;
    }

    public String getMOM_DSTRCT() {
        return MOM_DSTRCT;
    }

    public String getMOM_HEADER_PID() {
        return MOM_HEADER_PID;
    }

    public String getMOM_NO() {
        return MOM_NO;
    }

    public String getMOM_PICTURE() {
        return MOM_PICTURE;
    }

    public int getMOM_STATUS() {
        return MOM_STATUS;
    }

    public String getMOM_STATUS_DESC() {
        return MOM_STATUS_DESC;
    }

    public String getMOM_TOPIC() {
        return MOM_TOPIC;
    }

    public String getMOM_URL() {
        return MOM_URL;
    }

    public String getNOTULEN_NAME() {
        return NOTULEN_NAME;
    }

    public String getNOTULEN_NRP() {
        return NOTULEN_NRP;
    }

    public String getOUTSTANDING_NAME() {
        return OUTSTANDING_NAME;
    }

    public String getOUTSTANDING_NRP() {
        return OUTSTANDING_NRP;
    }

    public int getOVERDUE() {
        return OVERDUE;
    }

    public String getPIC_NAME() {
        return PIC_NAME;
    }

    public String getPIC_NAME_2() {
        return PIC_NAME_2;
    }

    public String getPIC_NAME_3() {
        return PIC_NAME_3;
    }

    public String getPIC_NRP() {
        return PIC_NRP;
    }

    public String getPIC_NRP_2() {
        return PIC_NRP_2;
    }

    public String getPIC_NRP_3() {
        return PIC_NRP_3;
    }

    public String getPID_DETAIL() {
        return PID_DETAIL;
    }

    public String getPID_MEETING() {
        return PID_MEETING;
    }

    public String getREDUE_DATE() {
        return REDUE_DATE;
    }

    public String getREVIEWER_NAME() {
        return REVIEWER_NAME;
    }

    public String getREVIEWER_NRP() {
        return REVIEWER_NRP;
    }

    public String getSUB_KATEGORY_DESC() {
        return SUB_KATEGORY_DESC;
    }

    public String getTIMEZONE() {
        return TIMEZONE;
    }

    public String getTYPE_CODE() {
        return TYPE_CODE;
    }

    public String getTYPE_DESC() {
        return TYPE_DESC;
    }

    public void setACTION_COUNT(int ACTION_COUNT) {
        // The parameter has the field's exact name and hides it, so this. is what writes the
        // field; dropping it would leave the object unchanged. This applies to every setter whose
        // parameter is spelled like its field.
        this.ACTION_COUNT = ACTION_COUNT;
    }

    public void setACTION_DATE(String ACTION_DATE) {
        this.ACTION_DATE = ACTION_DATE;
    }

    public void setACTION_PROGRESS(String ACTION_PROGRESS) {
        this.ACTION_PROGRESS = ACTION_PROGRESS;
    }

    public void setAGENDA_DESC(String AGENDA_DESC) {
        this.AGENDA_DESC = AGENDA_DESC;
    }

    public void setCREATED_BY(String CREATED_BY) {
        this.CREATED_BY = CREATED_BY;
    }

    public void setCREATED_DATE(String CREATED_DATE) {
        this.CREATED_DATE = CREATED_DATE;
    }

    public void setDEPT_CODE(String DEPT_CODE) {
        this.DEPT_CODE = DEPT_CODE;
    }

    public void setDSTRCT_CODE(String DSTRCT_CODE) {
        this.DSTRCT_CODE = DSTRCT_CODE;
    }

    public void setDUE_DATE(String DUE_DATE) {
        this.DUE_DATE = DUE_DATE;
    }

    public void setISSUED_DATE(String ISSUED_DATE) {
        this.ISSUED_DATE = ISSUED_DATE;
    }

    public void setISSUED_NAME(String ISSUED_NAME) {
        this.ISSUED_NAME = ISSUED_NAME;
    }

    public void setISSUED_NRP(String ISSUED_NRP) {
        this.ISSUED_NRP = ISSUED_NRP;
    }

    public void setIS_CLOSE_BUTTON(int is_close_button) {
        // Java names are case-sensitive, so the lowercase parameter does not hide the field here
        // and this. is optional on this line. The same applies to the other IS_ setters and to
        // setOVERDUE.
        this.IS_CLOSE_BUTTON = is_close_button;
    }

    public void setIS_COMPLETE_BUTTON(int is_complete_button) {
        this.IS_COMPLETE_BUTTON = is_complete_button;
    }

    public void setIS_DELETE_DETAIL(int is_delete_detail) {
        this.IS_DELETE_DETAIL = is_delete_detail;
    }

    public void setIS_EDIT_DETAIL(int is_edit_detail) {
        this.IS_EDIT_DETAIL = is_edit_detail;
    }

    public void setIS_ISSUER(int is_issuer) {
        this.IS_ISSUER = is_issuer;
    }

    public void setIS_REJECT_BUTTON(int is_reject_button) {
        this.IS_REJECT_BUTTON = is_reject_button;
    }

    public void setIS_REVIEWER_CUTI(int is_reviewer_cuti) {
        this.IS_REVIEWER_CUTI = is_reviewer_cuti;
    }

    public void setIS_SAVE_BUTTON(int is_save_button) {
        this.IS_SAVE_BUTTON = is_save_button;
    }

    public void setIS_TAKEUP_BUTTON(int is_takeup_button) {
        this.IS_TAKEUP_BUTTON = is_takeup_button;
    }

    public void setKATEGORY_DESC(String KATEGORY_DESC) {
        this.KATEGORY_DESC = KATEGORY_DESC;
    }

    public void setLOCATION_DESC(String LOCATION_DESC) {
        this.LOCATION_DESC = LOCATION_DESC;
    }

    public void setLOCATION_DETAIL(String LOCATION_DETAIL) {
        this.LOCATION_DETAIL = LOCATION_DETAIL;
    }

    public void setMEETING_DATE(String MEETING_DATE) {
        this.MEETING_DATE = MEETING_DATE;
    }

    public void setMEETING_END(String MEETING_END) {
        this.MEETING_END = MEETING_END;
    }

    public void setMEETING_START(String MEETING_START) {
        this.MEETING_START = MEETING_START;
    }

    public void setMEETING_TITLE(String MEETING_TITLE) {
        this.MEETING_TITLE = MEETING_TITLE;
    }

    public void setMODIFIED_BY(String MODIFIED_BY) {
        this.MODIFIED_BY = MODIFIED_BY;
    }

    public void setMODIFIED_DATE(String MODIFIED_DATE) {
        this.MODIFIED_DATE = MODIFIED_DATE;
    }

    public void setMOM_DECISION(String MOM_DECISION) {
        this.MOM_DECISION = MOM_DECISION;
    }

    public void setMOM_DESC(String MOM_DESC) {
        this.MOM_DESC = MOM_DESC;
    }

    public void setMOM_DETAIL_PID(String MOM_DETAIL_PID) {
        this.MOM_DETAIL_PID = MOM_DETAIL_PID;
    }

    public void setMOM_DSTRCT(String MOM_DSTRCT) {
        this.MOM_DSTRCT = MOM_DSTRCT;
    }

    public void setMOM_HEADER_PID(String MOM_HEADER_PID) {
        this.MOM_HEADER_PID = MOM_HEADER_PID;
    }

    public void setMOM_NO(String MOM_NO) {
        this.MOM_NO = MOM_NO;
    }

    public void setMOM_PICTURE(String MOM_PICTURE) {
        this.MOM_PICTURE = MOM_PICTURE;
    }

    public void setMOM_STATUS(int MOM_STATUS) {
        this.MOM_STATUS = MOM_STATUS;
    }

    public void setMOM_STATUS_DESC(String MOM_STATUS_DESC) {
        this.MOM_STATUS_DESC = MOM_STATUS_DESC;
    }

    public void setMOM_TOPIC(String MOM_TOPIC) {
        this.MOM_TOPIC = MOM_TOPIC;
    }

    public void setMOM_URL(String MOM_URL) {
        this.MOM_URL = MOM_URL;
    }

    public void setNOTULEN_NAME(String NOTULEN_NAME) {
        this.NOTULEN_NAME = NOTULEN_NAME;
    }

    public void setNOTULEN_NRP(String NOTULEN_NRP) {
        this.NOTULEN_NRP = NOTULEN_NRP;
    }

    public void setOUTSTANDING_NAME(String OUTSTANDING_NAME) {
        this.OUTSTANDING_NAME = OUTSTANDING_NAME;
    }

    public void setOUTSTANDING_NRP(String OUTSTANDING_NRP) {
        this.OUTSTANDING_NRP = OUTSTANDING_NRP;
    }

    public void setOVERDUE(int overdue) {
        this.OVERDUE = overdue;
    }

    public void setPIC_NAME(String PIC_NAME) {
        this.PIC_NAME = PIC_NAME;
    }

    public void setPIC_NAME_2(String PIC_NAME_2) {
        this.PIC_NAME_2 = PIC_NAME_2;
    }

    public void setPIC_NAME_3(String PIC_NAME_3) {
        this.PIC_NAME_3 = PIC_NAME_3;
    }

    public void setPIC_NRP(String PIC_NRP) {
        // Touches only the first PIC slot. PIC_NAME and the _2 and _3 slots are left as they were.
        this.PIC_NRP = PIC_NRP;
    }

    public void setPIC_NRP_2(String PIC_NRP_2) {
        this.PIC_NRP_2 = PIC_NRP_2;
    }

    public void setPIC_NRP_3(String PIC_NRP_3) {
        this.PIC_NRP_3 = PIC_NRP_3;
    }

    public void setPID_DETAIL(String PID_DETAIL) {
        this.PID_DETAIL = PID_DETAIL;
    }

    public void setPID_MEETING(String PID_MEETING) {
        this.PID_MEETING = PID_MEETING;
    }

    public void setREDUE_DATE(String REDUE_DATE) {
        this.REDUE_DATE = REDUE_DATE;
    }

    public void setREVIEWER_NAME(String REVIEWER_NAME) {
        this.REVIEWER_NAME = REVIEWER_NAME;
    }

    public void setREVIEWER_NRP(String REVIEWER_NRP) {
        this.REVIEWER_NRP = REVIEWER_NRP;
    }

    public void setSUB_KATEGORY_DESC(String SUB_KATEGORY_DESC) {
        this.SUB_KATEGORY_DESC = SUB_KATEGORY_DESC;
    }

    public void setTIMEZONE(String TIMEZONE) {
        this.TIMEZONE = TIMEZONE;
    }

    public void setTYPE_CODE(String TYPE_CODE) {
        this.TYPE_CODE = TYPE_CODE;
    }

    public void setTYPE_DESC(String TYPE_DESC) {
        this.TYPE_DESC = TYPE_DESC;
    }
    /**
     * A fresh instance holds a null list, a false status and null remarks. This wrapper does not
     * itself implement Serializable; only its element type does.
     */
    public static class ClsDataMomOutstandingNotulen{
        public List<ClsMomDetailNotulen> outstanding;
        public boolean status;
        public String remarks;

        /**
         * Returns the stored list itself, so edits made by a caller change this wrapper's
         * contents.
         */
        public List<ClsMomDetailNotulen> getOutstanding() {
            return outstanding;
        }

        public String getRemarks() {
            return remarks;
        }

        /**
         * status and remarks are independent: setting one neither requires nor changes the other.
         */
        public boolean isStatus() {
            return status;
        }

        public void setOutstanding(List<ClsMomDetailNotulen> outstanding) {
            // Keeps the caller's list reference rather than a copy.
            this.outstanding = outstanding;
        }

        public void setRemarks(String remarks) {
            this.remarks = remarks;
        }

        public void setStatus(boolean status) {
            this.status = status;
        }
    }
}
