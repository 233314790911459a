/*
 * Holds one setting record that ties owner division, department and district codes to a further
 * department code, a level and a type, plus active and deleted flags, audit fields and four
 * description strings. The getters and setters only read or assign fields. GetData wraps a single
 * setting with a status and remarks, unlike ClsMomHeader.GetData, which carries a list.
 */
package com.calnovik.general.jiep.strategic_management.model;

/**
 * Unlike ClsMomHeader, this class does not implement Serializable, so it cannot be passed where a
 * Serializable object is required without changing the declaration.
 */
public class ClsMomSetting {

    public String MAPPING_PID;
    public String DIV_OWNER;
    public String DEPT_OWNER;
    public String DEPT_NOTULEN;
    public String DSTRCT_OWNER;
    /**
     * An int, as in ClsMomHeader, so the two can be compared directly; it reads 0 when never set.
     */
    public int LEVEL_CODE;
    public String TYPE_CODE;
    /**
     * IS_ACTIVE and IS_DELETED are ints rather than booleans, both default to 0, and nothing here
     * limits them to 0 or 1; a check such as IS_ACTIVE == 1 treats every other value, 2 included,
     * as not active.
     */
    public int IS_ACTIVE;
    public int IS_DELETED;
    public String CREATED_BY;
    public String CREATED_DATE;
    public String MODIFIED_BY;
    public String MODIFIED_DATE;

    /**
     * These description fields are stored independently of the codes above: setting DEPT_OWNER
     * does not change DEPT_OWNER_DESC, so the pair can disagree unless both are set together.
     */
    public String DEPT_OWNER_DESC;
    public String LEVEL_DESC;
    public String TYPE_DESC;
    public String DIV_CODE_DESC;

    public String getMAPPING_PID() {
        return MAPPING_PID;
    }

    public String getDIV_OWNER() {
        return DIV_OWNER;
    }

    public String getDEPT_OWNER() {
        return DEPT_OWNER;
    }

    public String getDEPT_NOTULEN() {
        return DEPT_NOTULEN;
    }

    public String getDSTRCT_OWNER() {
        return DSTRCT_OWNER;
    }

    public int getLEVEL_CODE() {
        return LEVEL_CODE;
    }

    public String getTYPE_CODE() {
        return TYPE_CODE;
    }

    public int getIS_ACTIVE() {
        return IS_ACTIVE;
    }

    public int getIS_DELETED() {
        return IS_DELETED;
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

    public String getDEPT_OWNER_DESC() {
        return DEPT_OWNER_DESC;
    }

    public String getLEVEL_DESC() {
        return LEVEL_DESC;
    }

    public String getTYPE_DESC() {
        return TYPE_DESC;
    }

    public String getDIV_CODE_DESC() {
        return DIV_CODE_DESC;
    }


    public void setMAPPING_PID(String MAPPING_PID) {
        this.MAPPING_PID = MAPPING_PID;
    }

    public void setDIV_OWNER(String DIV_OWNER) {
        this.DIV_OWNER = DIV_OWNER;
    }

    public void setDEPT_OWNER(String DEPT_OWNER) {
        this.DEPT_OWNER = DEPT_OWNER;
    }

    public void setDEPT_NOTULEN(String DEPT_NOTULEN) {
        this.DEPT_NOTULEN = DEPT_NOTULEN;
    }

    public void setDSTRCT_OWNER(String DSTRCT_OWNER) {
        this.DSTRCT_OWNER = DSTRCT_OWNER;
    }

    public void setLEVEL_CODE(int LEVEL_CODE) {
        this.LEVEL_CODE = LEVEL_CODE;
    }

    public void setTYPE_CODE(String TYPE_CODE) {
        this.TYPE_CODE = TYPE_CODE;
    }

    public void setIS_ACTIVE(int IS_ACTIVE) {
        this.IS_ACTIVE = IS_ACTIVE;
    }

    public void setIS_DELETED(int IS_DELETED) {
        this.IS_DELETED = IS_DELETED;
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
     * The parameter is named DESC, but it is written only to DEPT_OWNER_DESC.
     */
    public void setDEPT_OWNER_DESC(String DESC) {
        this.DEPT_OWNER_DESC = DESC;
    }

    public void setLEVEL_DESC(String LEVEL_DESC) {
        this.LEVEL_DESC = LEVEL_DESC;
    }

    public void setTYPE_DESC(String TYPE_DESC) {
        this.TYPE_DESC = TYPE_DESC;
    }

    public void setDIV_CODE_DESC(String DIV_CODE_DESC) {
        this.DIV_CODE_DESC = DIV_CODE_DESC;
    }


    public static class GetData {
        /**
         * Holds one setting rather than a list and stays null until setMom_setting is called;
         * status defaults to false.
         */
        public ClsMomSetting mom_setting;
        public String remarks;
        public boolean status;

        // getters/setters
        public ClsMomSetting getMom_setting() { return mom_setting; }

        public String getRemarks() {
            return remarks;
        }

        public boolean isStatus() {
            return status;
        }

        public void setMom_setting(ClsMomSetting mom_setting) {
            this.mom_setting = mom_setting;
        }

        public void setRemarks(String remarks) {
            this.remarks = remarks;
        }

        public void setStatus(boolean status) {
            this.status = status;
        }
    }
}
