/*
 * Groups five record shapes as inner classes of an outer class that declares no members of its
 * own. Each inner class exposes public fields plus a getter and a setter per field. The inner
 * classes are not static, so every instance holds a reference to an enclosing ClsGeneralSAPOmas
 * and must be created through one, as in outer.new ClsAtasan(). For the same reason, reflective
 * creation through a no-argument constructor fails, because each constructor takes the enclosing
 * instance as a hidden parameter. None of the inner classes refers to another, so they share no
 * state.
 */
package com.calnovik.omas.model;

/**
 * The outer class has no fields or methods and serves only as the enclosing instance that each
 * inner class needs.
 */
public class ClsGeneralSAPOmas {

    /**
     * Field and accessor names match exactly in upper case, for example getDEPT_CODE returns
     * DEPT_CODE and setDEPT_CODE writes it; all eight fields are Strings that start null.
     */
    public class ClsAtasan{
        public String BAWAHAN;
        public String DEPT_CODE;
        public String DEPT_DESC;
        public String DSTRCT_CODE;
        public String NAME;
        public String NRP;
        public String POSITION_ID;
        public String POS_TITLE;

        public String getBAWAHAN() {
            return BAWAHAN;
        }

        public String getDEPT_CODE() {
            return DEPT_CODE;
        }

        public String getDEPT_DESC() {
            return DEPT_DESC;
        }

        public String getDSTRCT_CODE() {
            return DSTRCT_CODE;
        }

        public String getNAME() {
            return NAME;
        }

        public String getNRP() {
            return NRP;
        }

        public String getPOSITION_ID() {
            return POSITION_ID;
        }

        public String getPOS_TITLE() {
            return POS_TITLE;
        }

        public void setBAWAHAN(String BAWAHAN) {
            this.BAWAHAN = BAWAHAN;
        }

        public void setDEPT_CODE(String DEPT_CODE) {
            this.DEPT_CODE = DEPT_CODE;
        }

        public void setDEPT_DESC(String DEPT_DESC) {
            this.DEPT_DESC = DEPT_DESC;
        }

        public void setDSTRCT_CODE(String DSTRCT_CODE) {
            this.DSTRCT_CODE = DSTRCT_CODE;
        }

        public void setNAME(String NAME) {
            this.NAME = NAME;
        }

        public void setNRP(String NRP) {
            this.NRP = NRP;
        }

        public void setPOSITION_ID(String POSITION_ID) {
            this.POSITION_ID = POSITION_ID;
        }

        public void setPOS_TITLE(String POS_TITLE) {
            this.POS_TITLE = POS_TITLE;
        }
    }

    /**
     * Two String fields with lower-case names, unlike the upper-case fields of the sibling
     * classes; both start null.
     */
    public class ClsBawahan{
        public String nama;
        public String nrp;

        public String getNama() {
            return nama;
        }

        public String getNrp() {
            return nrp;
        }

        public void setNama(String nama) {
            this.nama = nama;
        }

        public void setNrp(String nrp) {
            this.nrp = nrp;
        }
    }

    /**
     * Unlike the other inner classes, status and warning are primitive booleans, so they default
     * to false and can never be null; a result whose flags were never set reads as false/false
     * rather than as missing.
     */
    public class ClsCheckPembatalanTaskHR{
        public String remarks;
        public boolean status;
        public boolean warning;

        public String getRemarks() {
            return remarks;
        }

        /**
         * The accessors for the boolean fields use the is prefix, while remarks keeps get.
         */
        public boolean isStatus() {
            return status;
        }

        public boolean isWarning() {
            return warning;
        }

        public void setRemarks(String remarks) {
            this.remarks = remarks;
        }

        public void setStatus(boolean status) {
            this.status = status;
        }

        public void setWarning(boolean warning) {
            this.warning = warning;
        }
    }

    /**
     * ClsRevisiTicket below spells the matching fields APPROVAL_NAMA and APPROVAL_POS_DESC, so
     * values cannot be copied between the two classes by matching field names, except
     * APPROVAL_NRP.
     */
    public class ClsInfoAtasan{
        public String APPROVAL_NAME;
        public String APPROVAL_NRP;
        public String APPROVAL_POS_TITLE;

        public String getAPPROVAL_NAME() {
            return APPROVAL_NAME;
        }

        public String getAPPROVAL_NRP() {
            return APPROVAL_NRP;
        }

        public String getAPPROVAL_POS_TITLE() {
            return APPROVAL_POS_TITLE;
        }

        public void setAPPROVAL_NAME(String APPROVAL_NAME) {
            this.APPROVAL_NAME = APPROVAL_NAME;
        }

        public void setAPPROVAL_NRP(String APPROVAL_NRP) {
            this.APPROVAL_NRP = APPROVAL_NRP;
        }

        public void setAPPROVAL_POS_TITLE(String APPROVAL_POS_TITLE) {
            this.APPROVAL_POS_TITLE = APPROVAL_POS_TITLE;
        }
    }

    /**
     * Carries ID_TICKET and DSTRCT_CODE alongside the approval fields; DSTRCT_CODE is spelled the
     * same as in ClsAtasan.
     */
    public class ClsRevisiTicket{
        public String APPROVAL_NAMA;
        public String APPROVAL_NRP;
        public String APPROVAL_POS_DESC;
        public String DSTRCT_CODE;
        public String ID_TICKET;

        public String getAPPROVAL_NAMA() {
            return APPROVAL_NAMA;
        }

        public String getAPPROVAL_NRP() {
            return APPROVAL_NRP;
        }

        public String getAPPROVAL_POS_DESC() {
            return APPROVAL_POS_DESC;
        }

        public String getDSTRCT_CODE() {
            return DSTRCT_CODE;
        }

        public String getID_TICKET() {
            return ID_TICKET;
        }

        public void setAPPROVAL_NAMA(String APPROVAL_NAMA) {
            this.APPROVAL_NAMA = APPROVAL_NAMA;
        }

        public void setAPPROVAL_NRP(String APPROVAL_NRP) {
            this.APPROVAL_NRP = APPROVAL_NRP;
        }

        public void setAPPROVAL_POS_DESC(String APPROVAL_POS_DESC) {
            this.APPROVAL_POS_DESC = APPROVAL_POS_DESC;
        }

        public void setDSTRCT_CODE(String DSTRCT_CODE) {
            this.DSTRCT_CODE = DSTRCT_CODE;
        }

        public void setID_TICKET(String ID_TICKET) {
            this.ID_TICKET = ID_TICKET;
        }
    }
}
