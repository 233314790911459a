/*
 * Holds one history entry of a MOM detail as plain public fields with matching getters and
 * setters. The nested GetData class carries a list of these entries together with a status flag
 * and a remarks string. Every method reads or writes a single field, so a getter and direct field
 * access always see the same value, and no call order is needed. Dates, identifiers and names are
 * kept as raw strings with no parsing or checks; only MOM_STATUS and ACTION_COUNT are ints.
 */
package com.calnovik.general.jiep.strategic_management.model;

import java.util.List;

public class ClsMomDetailHistory {
    /**
     * MOM_HISTORY_PID, MOM_DETAIL_PID and MOM_HEADER_PID are separate strings that nothing here
     * links or checks, so a caller that sets one has to keep the other two consistent itself.
     */
    public String MOM_HISTORY_PID;
    public String MOM_DETAIL_PID;
    public String MOM_HEADER_PID;
    public String PIC_NRP;
    public String PIC_NAME;
    public String ISSUED_NRP;
    public String ISSUED_NAME;
    public String OUTSTANDING_NRP;
    public String OUTSTANDING_NAME;
    public String NOTULEN_NRP;
    public String NOTULEN_NAME;
    public String CREATED_BY;
    public String CREATED_DATE;
    public String MODIFIED_BY;
    public String MODIFIED_DATE;
    public String MODIFIED_BY_NAME;
    public String ACTION_PROGRESS;
    public String ACTION_DATE;
    public String MOM_DESC;
    public String MOM_DECISION;
    public String MOM_PICTURE;
    public String MOM_NO;
    public String MOM_URL;
    /**
     * MOM_STATUS and MOM_STATUS_DESC are set independently. Changing the int does not refresh the
     * description, so both must be set together. An unset MOM_STATUS reads as 0, not as missing.
     */
    public int MOM_STATUS;
    public String MOM_STATUS_DESC;
    /**
     * ACTION_COUNT is 0 when never set, and that cannot be told apart from a real count of zero.
     */
    public int ACTION_COUNT;
    /**
     * DUE_DATE and ISSUED_DATE are stored verbatim. Any format is accepted, and nothing compares
     * or parses them.
     */
    public String DUE_DATE;
    public String ISSUED_DATE;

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

    public String getISSUED_DATE() {
        return ISSUED_DATE;
    }

    public String getISSUED_NAME() {
        return ISSUED_NAME;
    }

    public String getISSUED_NRP() {
        return ISSUED_NRP;
    }

    public String getMODIFIED_BY() {
        return MODIFIED_BY;
    }

    public String getMODIFIED_BY_NAME() {
        return MODIFIED_BY_NAME;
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

    public String getMOM_HISTORY_PID() {
        return MOM_HISTORY_PID;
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

    public String getPIC_NAME() {
        return PIC_NAME;
    }

    public String getPIC_NRP() {
        return PIC_NRP;
    }

    public void setACTION_COUNT(int ACTION_COUNT) {
        // The parameter has the field's exact name and hides it, so the this. prefix is what makes
        // the assignment reach the object. Without it the value would be written back to the
        // parameter and lost. The same holds for every setter in this class.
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

    public void setISSUED_DATE(String ISSUED_DATE) {
        this.ISSUED_DATE = ISSUED_DATE;
    }

    public void setISSUED_NAME(String ISSUED_NAME) {
        this.ISSUED_NAME = ISSUED_NAME;
    }

    public void setISSUED_NRP(String ISSUED_NRP) {
        this.ISSUED_NRP = ISSUED_NRP;
    }

    public void setMODIFIED_BY(String MODIFIED_BY) {
        this.MODIFIED_BY = MODIFIED_BY;
    }

    public void setMODIFIED_BY_NAME(String MODIFIED_BY_NAME) {
        this.MODIFIED_BY_NAME = MODIFIED_BY_NAME;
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

    public void setMOM_HISTORY_PID(String MOM_HISTORY_PID) {
        this.MOM_HISTORY_PID = MOM_HISTORY_PID;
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

    public void setPIC_NAME(String PIC_NAME) {
        this.PIC_NAME = PIC_NAME;
    }

    public void setPIC_NRP(String PIC_NRP) {
        this.PIC_NRP = PIC_NRP;
    }
    /**
     * A fresh instance has a null list, a false status and null remarks until the setters or
     * direct field writes fill them. A caller must check the list for null before iterating it.
     */
    public static class GetData {
        public List<ClsMomDetailHistory> detail_history;
        public boolean status;
        public String remarks;

        /**
         * Returns the stored list reference itself, so changes the caller makes to it show up in
         * this wrapper too.
         */
        public List<ClsMomDetailHistory> getDetail_history() {
            return detail_history;
        }

        public String getRemarks() {
            return remarks;
        }

        public boolean isStatus() {
            return status;
        }

        public void setDetail_history(List<ClsMomDetailHistory> detail_history) {
            // Stores the caller's list reference without copying it, so later changes to that list
            // are visible through getDetail_history.
            this.detail_history = detail_history;
        }

        public void setRemarks(String remarks) {
            this.remarks = remarks;
        }

        public void setStatus(boolean status) {
            this.status = status;
        }
    }
}
