/*
 * Groups a response-style envelope: a list of AtasanName entries, one NrpAtasanAuto record, and
 * status, remarks, error and total_data fields. Every member is a public field with a getter and
 * setter that store and return the reference unchanged, so a caller holding the list or the nested
 * record can change it in place. Both nested types are inner, non-static classes, so each of their
 * instances is tied to an enclosing AtasanQr.
 */
package com.calnovik.cdo.model.qr;

import java.util.List;

public class AtasanQr {


    /**
     * Starts null, not empty, so code that iterates it must handle a missing list.
     */
    public List<AtasanName> data;
    public String error;
    /**
     * Single nested record that is null until set; reading its fields without a null check throws
     * NullPointerException.
     */
    public NrpAtasanAuto nrp_atasan_auto;
    public String remarks;
    /**
     * Defaults to false; its getter uses the boolean is-prefix, so the bean property is named
     * status.
     */
    public boolean status;
    /**
     * Defaults to 0 and is set on its own; nothing here keeps it equal to data.size().
     */
    public int total_data;

    /**
     * Returns the stored list itself, so changes made through the returned list show up in this
     * object.
     */
    public List<AtasanName> getData() {
        return data;
    }

    public String getError() {
        return error;
    }

    public NrpAtasanAuto getNrp_atasan_auto() {
        return nrp_atasan_auto;
    }

    public String getRemarks() {
        return remarks;
    }

    public int getTotal_data() {
        return total_data;
    }

    public boolean isStatus() {
        return status;
    }

    public void setData(List<AtasanName> data) {
        this.data = data;
    }

    public void setError(String error) {
        this.error = error;
    }

    public void setNrp_atasan_auto(NrpAtasanAuto nrp_atasan_auto) {
        this.nrp_atasan_auto = nrp_atasan_auto;
    }

    public void setRemarks(String remarks) {
        this.remarks = remarks;
    }

    public void setStatus(boolean status) {
        this.status = status;
    }

    public void setTotal_data(int total_data) {
        this.total_data = total_data;
    }

    /**
     * Inner class: creating one outside AtasanQr needs an enclosing instance, as in atasanQr.new
     * AtasanName(), and each instance keeps a hidden reference to that AtasanQr.
     */
    public class AtasanName {


        public String NAMA;
        public String NRP;
        /**
         * Stored as given; setNRP and setNAMA do not rebuild it, so it can disagree with those two
         * fields.
         */
        public String NRP_NAMA;

        public String getNAMA() {
            return NAMA;
        }

        public String getNRP() {
            return NRP;
        }

        public String getNRP_NAMA() {
            return NRP_NAMA;
        }

        public void setNAMA(String NAMA) {
            this.NAMA = NAMA;
        }

        public void setNRP(String NRP) {
            this.NRP = NRP;
        }

        public void setNRP_NAMA(String NRP_NAMA) {
            this.NRP_NAMA = NRP_NAMA;
        }
    }

    /**
     * Inner class like AtasanName, so it also needs an enclosing AtasanQr to be created and keeps
     * a reference to it; its twenty-one string fields pass straight in and out of their accessors
     * with no parsing or checks.
     */
    public class NrpAtasanAuto {


        /**
         * Mixed-case names such as this one and Email_Internet keep their exact spelling; under
         * JavaBeans naming getAddress_LotusNotes maps to the property address_LotusNotes, while
         * all-caps names like DEPT_CODE stay unchanged.
         */
        public String Address_LotusNotes;
        public String DEPT_CODE;
        public String DEPT_DESC;
        public String DIV_CODE_FUNC;
        public String DIV_DESC_FUNC;
        public String DSTRCT_CODE;
        public String EMPLOYEE_LEVEL;
        public String EMPLOYEE_LEVEL_DESC;
        public String EMP_STATUS;
        public String EMP_STATUS_DESC;
        public String EMP_TYPE;
        public String EMP_TYPE_DESC;
        public String Email_Internet;
        public String GROUP_OCCUP_TYPE;
        /**
         * Held as a String, so no date format is checked; comparing or sorting by it needs parsing
         * by the caller.
         */
        public String HIRE_DATE;
        public String NAME;
        public String NRP;
        public String NRP_NAME;
        public String POSITION_ID;
        public String POS_TITLE;
        /**
         * Plain string; no other NrpAtasanAuto or AtasanName is looked up or linked from it here.
         */
        public String SUPERIOR_ID;

        public String getAddress_LotusNotes() {
            return Address_LotusNotes;
        }

        public String getDEPT_CODE() {
            return DEPT_CODE;
        }

        public String getDEPT_DESC() {
            return DEPT_DESC;
        }

        public String getDIV_CODE_FUNC() {
            return DIV_CODE_FUNC;
        }

        public String getDIV_DESC_FUNC() {
            return DIV_DESC_FUNC;
        }

        public String getDSTRCT_CODE() {
            return DSTRCT_CODE;
        }

        public String getEMPLOYEE_LEVEL() {
            return EMPLOYEE_LEVEL;
        }

        public String getEMPLOYEE_LEVEL_DESC() {
            return EMPLOYEE_LEVEL_DESC;
        }

        public String getEMP_STATUS() {
            return EMP_STATUS;
        }

        public String getEMP_STATUS_DESC() {
            return EMP_STATUS_DESC;
        }

        public String getEMP_TYPE() {
            return EMP_TYPE;
        }

        public String getEMP_TYPE_DESC() {
            return EMP_TYPE_DESC;
        }

        public String getEmail_Internet() {
            return Email_Internet;
        }

        public String getGROUP_OCCUP_TYPE() {
            return GROUP_OCCUP_TYPE;
        }

        public String getHIRE_DATE() {
            return HIRE_DATE;
        }

        public String getNAME() {
            return NAME;
        }

        public String getNRP() {
            return NRP;
        }

        public String getNRP_NAME() {
            return NRP_NAME;
        }

        public String getPOSITION_ID() {
            return POSITION_ID;
        }

        public String getPOS_TITLE() {
            return POS_TITLE;
        }

        public String getSUPERIOR_ID() {
            return SUPERIOR_ID;
        }

        public void setAddress_LotusNotes(String Address_LotusNotes) {
            this.Address_LotusNotes = Address_LotusNotes;
        }

        public void setDEPT_CODE(String DEPT_CODE) {
            this.DEPT_CODE = DEPT_CODE;
        }

        public void setDEPT_DESC(String DEPT_DESC) {
            this.DEPT_DESC = DEPT_DESC;
        }

        public void setDIV_CODE_FUNC(String DIV_CODE_FUNC) {
            this.DIV_CODE_FUNC = DIV_CODE_FUNC;
        }

        public void setDIV_DESC_FUNC(String DIV_DESC_FUNC) {
            this.DIV_DESC_FUNC = DIV_DESC_FUNC;
        }

        public void setDSTRCT_CODE(String DSTRCT_CODE) {
            this.DSTRCT_CODE = DSTRCT_CODE;
        }

        public void setEMPLOYEE_LEVEL(String EMPLOYEE_LEVEL) {
            this.EMPLOYEE_LEVEL = EMPLOYEE_LEVEL;
        }

        public void setEMPLOYEE_LEVEL_DESC(String EMPLOYEE_LEVEL_DESC) {
            this.EMPLOYEE_LEVEL_DESC = EMPLOYEE_LEVEL_DESC;
        }

        public void setEMP_STATUS(String EMP_STATUS) {
            this.EMP_STATUS = EMP_STATUS;
        }

        public void setEMP_STATUS_DESC(String EMP_STATUS_DESC) {
            this.EMP_STATUS_DESC = EMP_STATUS_DESC;
        }

        public void setEMP_TYPE(String EMP_TYPE) {
            this.EMP_TYPE = EMP_TYPE;
        }

        public void setEMP_TYPE_DESC(String EMP_TYPE_DESC) {
            this.EMP_TYPE_DESC = EMP_TYPE_DESC;
        }

        public void setEmail_Internet(String Email_Internet) {
            this.Email_Internet = Email_Internet;
        }

        public void setGROUP_OCCUP_TYPE(String GROUP_OCCUP_TYPE) {
            this.GROUP_OCCUP_TYPE = GROUP_OCCUP_TYPE;
        }

        public void setHIRE_DATE(String HIRE_DATE) {
            this.HIRE_DATE = HIRE_DATE;
        }

        public void setNAME(String NAME) {
            this.NAME = NAME;
        }

        public void setNRP(String NRP) {
            this.NRP = NRP;
        }

        public void setNRP_NAME(String NRP_NAME) {
            this.NRP_NAME = NRP_NAME;
        }

        public void setPOSITION_ID(String POSITION_ID) {
            this.POSITION_ID = POSITION_ID;
        }

        public void setPOS_TITLE(String POS_TITLE) {
            this.POS_TITLE = POS_TITLE;
        }

        /**
         * Like every other setter in this class it overwrites the field with no check, so passing
         * null clears the value.
         */
        public void setSUPERIOR_ID(String SUPERIOR_ID) {
            this.SUPERIOR_ID = SUPERIOR_ID;
        }

    }

}
