/*
 * Carries one record as a flat set of public fields with getters and setters. The fields cover
 * header and detail identifiers, ISSUED, NOTULEN and OUTSTANDING pairs of NRP and name, up to
 * three PIC pairs, decision and description text, date strings, progress values and several int
 * switches. Two nested envelopes wrap lists of these records with a status flag and remarks; they
 * differ only in the name of the list field, outstanding or detail. Because it is Serializable, a
 * record can be handed between screens as an Intent extra.
 */
package com.calnovik.general.jiep.strategic_management.model;

import java.io.Serializable;
import java.util.List;

// Java Bean class.
public class ClsMomDetail implements Serializable {
    /**
     * MOM_HEADER_PID and MOM_DETAIL_PID sit in this one record, so a single instance carries both
     * ids, and nothing here links several instances together.
     */
    public String MOM_HEADER_PID;
    /**
     * MOM_STATUS is numeric and has a separate MOM_STATUS_DESC string; nothing in this class keeps
     * the two consistent.
     */
    public int MOM_STATUS;
    public String MOM_STATUS_DESC;
    /**
     * Each person appears as an NRP string with a matching NAME string, and the class does not
     * check that both halves of a pair are filled together.
     */
    public String ISSUED_NRP;
    /**
     * Dates are held as raw strings, with no parsing, comparison or format check in this class.
     */
    public String ISSUED_DATE;
    public String ISSUED_NAME;
    public String MOM_NO;
    public String MOM_DECISION;
    /**
     * MOM_URL and MOM_PICTURE are plain strings; no validation or loading happens here.
     */
    public String MOM_URL;
    public String MOM_PICTURE;
    public String TYPE_DESC;
    public String NOTULEN_NRP;
    public String NOTULEN_NAME;
    public String OUTSTANDING_NRP;
    public String OUTSTANDING_NAME;
    public String CREATED_BY;
    public String CREATED_DATE;
    public String MODIFIED_BY;
    public String MODIFIED_DATE;
    public String MOM_DETAIL_PID;
    public String MOM_DESC;
    /**
     * ACTION_PROGRESS is a String while ACTION_COUNT is an int, so any numeric use of the progress
     * value needs parsing.
     */
    public String ACTION_PROGRESS;
    public int ACTION_COUNT;
    public String DUE_DATE;
    public String ACTION_DATE;
    /**
     * OVERDUE is an int that defaults to 0 when absent; this class computes nothing from DUE_DATE
     * or ACTION_DATE.
     */
    public int OVERDUE;
    /**
     * The IS_* fields are ints rather than booleans, so readers compare numbers; an unset field
     * reads as 0, the same as an explicit 0.
     */
    public int IS_DELETE_DETAIL;
    public int IS_EDIT_DETAIL;
    public int IS_TAKEUP_BUTTON;
    public int IS_REJECT_BUTTON;
    public int IS_COMPLETE_BUTTON;
    public int IS_SAVE_BUTTON;
    public int IS_CLOSE_BUTTON;
    /**
     * The three PIC slots are separate numbered fields rather than a list, so a fourth slot would
     * need new fields and accessors.
     */
    public String PIC_NRP;
    public String PIC_NRP_2;
    public String PIC_NRP_3;
    public String PIC_NAME;
    public String PIC_NAME_2;
    public String PIC_NAME_3;
    /**
     * flag_trans alone is lower-case and its accessors are getFlag_trans and setFlag_trans, so a
     * name-based mapper would use the key flag_trans as it stands.
     */
    public String flag_trans;

    /**
     * The accessors are ordered roughly alphabetically rather than in field order; each getter
     * returns its field directly and each setter overwrites it with no check.
     */
    public int getACTION_COUNT() {
        return ACTION_COUNT;
    }

    public String getACTION_DATE() {
        return ACTION_DATE;
    }

    public String getACTION_PROGRESS() {
        return ACTION_PROGRESS;
    }

    public String getCREATED_BY() {
        return CREATED_BY;
    }

    public String getCREATED_DATE() {
        return CREATED_DATE;
    }

    public String getDUE_DATE() {
        return DUE_DATE;
    }

    public String getFlag_trans() {
        return flag_trans;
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

    public int getIS_REJECT_BUTTON() {
        return IS_REJECT_BUTTON;
    }

    public int getIS_SAVE_BUTTON() {
        return IS_SAVE_BUTTON;
    }

    public int getIS_TAKEUP_BUTTON() {
        return IS_TAKEUP_BUTTON;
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

    public String getTYPE_DESC() {
        return TYPE_DESC;
    }

    public void setACTION_COUNT(int ACTION_COUNT) {
        this.ACTION_COUNT = ACTION_COUNT;
    }

    public void setACTION_DATE(String ACTION_DATE) {
        this.ACTION_DATE = ACTION_DATE;
    }

    public void setACTION_PROGRESS(String ACTION_PROGRESS) {
        this.ACTION_PROGRESS = ACTION_PROGRESS;
    }

    public void setCREATED_BY(String CREATED_BY) {
        this.CREATED_BY = CREATED_BY;
    }

    public void setCREATED_DATE(String CREATED_DATE) {
        this.CREATED_DATE = CREATED_DATE;
    }

    public void setDUE_DATE(String DUE_DATE) {
        this.DUE_DATE = DUE_DATE;
    }

    public void setFlag_trans(String flag_trans) {
        this.flag_trans = flag_trans;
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

    public void setIS_CLOSE_BUTTON(int IS_CLOSE_BUTTON) {
        this.IS_CLOSE_BUTTON = IS_CLOSE_BUTTON;
    }

    public void setIS_COMPLETE_BUTTON(int IS_COMPLETE_BUTTON) {
        this.IS_COMPLETE_BUTTON = IS_COMPLETE_BUTTON;
    }

    public void setIS_DELETE_DETAIL(int IS_DELETE_DETAIL) {
        this.IS_DELETE_DETAIL = IS_DELETE_DETAIL;
    }

    public void setIS_EDIT_DETAIL(int IS_EDIT_DETAIL) {
        this.IS_EDIT_DETAIL = IS_EDIT_DETAIL;
    }

    public void setIS_REJECT_BUTTON(int IS_REJECT_BUTTON) {
        this.IS_REJECT_BUTTON = IS_REJECT_BUTTON;
    }

    public void setIS_SAVE_BUTTON(int IS_SAVE_BUTTON) {
        this.IS_SAVE_BUTTON = IS_SAVE_BUTTON;
    }

    public void setIS_TAKEUP_BUTTON(int IS_TAKEUP_BUTTON) {
        this.IS_TAKEUP_BUTTON = IS_TAKEUP_BUTTON;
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

    public void setOVERDUE(int OVERDUE) {
        this.OVERDUE = OVERDUE;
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
        this.PIC_NRP = PIC_NRP;
    }

    public void setPIC_NRP_2(String PIC_NRP_2) {
        this.PIC_NRP_2 = PIC_NRP_2;
    }

    public void setPIC_NRP_3(String PIC_NRP_3) {
        this.PIC_NRP_3 = PIC_NRP_3;
    }

    public void setTYPE_DESC(String TYPE_DESC) {
        this.TYPE_DESC = TYPE_DESC;
    }

    /**
     * An envelope whose list sits under outstanding; the list is null until set and status
     * defaults to false.
     */
    public static class GetDataMomOutstanding {
        public List<ClsMomDetail> outstanding;
        public String remarks;
        public boolean status;

        public List<ClsMomDetail> getOutstanding() {
            return outstanding;
        }

        public String getRemarks() {
            return remarks;
        }

        public boolean isStatus() {
            return status;
        }

        public void setOutstanding(List<ClsMomDetail> outstanding) {
            this.outstanding = outstanding;
        }

        public void setRemarks(String remarks) {
            this.remarks = remarks;
        }

        public void setStatus(boolean status) {
            this.status = status;
        }
    }

    /**
     * Has the same element type and status and remarks pair as GetDataMomOutstanding, but its list
     * sits under detail, so a name-based mapper reading a response keyed outstanding would leave
     * detail null here.
     */
    public static class GetData {
        public List<ClsMomDetail> detail;
        public String remarks;
        public boolean status;

        /**
         * Returns the stored list itself, which may be null, and makes no copy.
         */
        public List<ClsMomDetail> getDetail() {
            return detail;
        }

        public String getRemarks() {
            return remarks;
        }

        public boolean isStatus() {
            return status;
        }

        public void setDetail(List<ClsMomDetail> detail) {
            this.detail = detail;
        }

        public void setRemarks(String remarks) {
            this.remarks = remarks;
        }

        public void setStatus(boolean status) {
            this.status = status;
        }
    }
}
