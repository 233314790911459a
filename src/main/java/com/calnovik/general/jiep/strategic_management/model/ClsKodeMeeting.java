/*
 * Describes one meeting-code entry that pairs a type code and description with a numeric level and
 * its description, an active flag and created and modified audit strings. The nested GetData
 * envelope wraps a list of these entries with a status flag and remarks.
 */
package com.calnovik.general.jiep.strategic_management.model;

import java.util.List;

public class ClsKodeMeeting {
    public String CREATED_BY;
    /**
     * Created and modified dates stay as raw strings, and no date parsing happens in this class.
     */
    public String CREATED_DATE;
    /**
     * IS_ACTIVE and LEVEL_CODE are ints that default to 0, and this class enforces no range or
     * flag meaning on them.
     */
    public int IS_ACTIVE;
    public int LEVEL_CODE;
    public String LEVEL_DESC;
    public String MODIFIED_BY;
    public String MODIFIED_DATE;
    public String TYPE_CODE;
    public String TYPE_DESC;

    /**
     * This explicit no-argument constructor is the only one declared; it leaves every field at its
     * default so the object can be filled through setters or direct field access.
     */
    public ClsKodeMeeting() {
    }

    public String getCREATED_BY() {
        return CREATED_BY;
    }

    public String getCREATED_DATE() {
        return CREATED_DATE;
    }

    public int getIS_ACTIVE() {
        return IS_ACTIVE;
    }

    public int getLEVEL_CODE() {
        return LEVEL_CODE;
    }

    public String getLEVEL_DESC() {
        return LEVEL_DESC;
    }

    public String getMODIFIED_BY() {
        return MODIFIED_BY;
    }

    public String getMODIFIED_DATE() {
        return MODIFIED_DATE;
    }

    public String getTYPE_CODE() {
        return TYPE_CODE;
    }

    public String getTYPE_DESC() {
        return TYPE_DESC;
    }

    public void setCREATED_BY(String CREATED_BY) {
        this.CREATED_BY = CREATED_BY;
    }

    public void setCREATED_DATE(String CREATED_DATE) {
        this.CREATED_DATE = CREATED_DATE;
    }

    public void setIS_ACTIVE(int IS_ACTIVE) {
        this.IS_ACTIVE = IS_ACTIVE;
    }

    public void setLEVEL_CODE(int LEVEL_CODE) {
        this.LEVEL_CODE = LEVEL_CODE;
    }

    public void setLEVEL_DESC(String LEVEL_DESC) {
        this.LEVEL_DESC = LEVEL_DESC;
    }

    public void setMODIFIED_BY(String MODIFIED_BY) {
        this.MODIFIED_BY = MODIFIED_BY;
    }

    public void setMODIFIED_DATE(String MODIFIED_DATE) {
        this.MODIFIED_DATE = MODIFIED_DATE;
    }

    public void setTYPE_CODE(String TYPE_CODE) {
        this.TYPE_CODE = TYPE_CODE;
    }

    public void setTYPE_DESC(String TYPE_DESC) {
        this.TYPE_DESC = TYPE_DESC;
    }

    /**
     * An envelope whose list field is named kode_meeting; the list is null until set and status
     * defaults to false, so an unfilled envelope reads as a failure.
     */
    public static class GetData {
        public List<ClsKodeMeeting> kode_meeting;
        public String remarks;
        public boolean status;

        public List<ClsKodeMeeting> getKode_meeting() {
            return kode_meeting;
        }

        public String getRemarks() {
            return remarks;
        }

        public boolean isStatus() {
            return status;
        }

        public void setKode_meeting(List<ClsKodeMeeting> kode_meeting) {
            this.kode_meeting = kode_meeting;
        }

        public void setRemarks(String remarks) {
            this.remarks = remarks;
        }

        public void setStatus(boolean status) {
            this.status = status;
        }
    }
}
