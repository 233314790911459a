/*
 * Gathers five small record types as non-static inner classes of a class with no fields or methods
 * of its own. Because they are inner rather than static nested classes, Java source can create one
 * only through an enclosing instance, as in new ClsGeneralSAP().new ClsBawahan(). Each type keeps
 * public fields plus getters and setters that copy values in and out unchanged, so a value set
 * through either path is seen by the other.
 */
package com.calnovik.sap.models;

public class ClsGeneralSAP {

    /**
     * Every field here is a String. BAWAHAN holds a single value, not a list, and all fields are
     * stored as given without validation.
     */
    public class ClsAtasan {
        public String BAWAHAN, DEPT_CODE, DEPT_DESC, DSTRCT_CODE;
        public String NAME, NRP, POSITION_ID, POS_TITLE;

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
     * These fields use the spelling APPROVAL_NAME and APPROVAL_POS_TITLE, while ClsRevisiTicket
     * below uses APPROVAL_NAMA and APPROVAL_POS_DESC, so code copying between the two must map the
     * names by hand.
     */
    public class ClsInfoAtasan{
        public String APPROVAL_NAME,APPROVAL_NRP,APPROVAL_POS_TITLE;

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
     * Unlike the other types here, its fields are lower-case, so the accessors are getNama and
     * getNrp rather than upper-case forms.
     */
    public class ClsBawahan {
        public String nama,nrp;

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
     * ID_TICKET and DSTRCT_CODE sit beside the three approval fields with nothing linking them,
     * and all five start null.
     */
    public class ClsRevisiTicket{
        public String ID_TICKET, DSTRCT_CODE;
        public String APPROVAL_NAMA, APPROVAL_NRP, APPROVAL_POS_DESC;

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

    /**
     * Both booleans default to false and remarks to null, so a freshly built instance reads as
     * status false with no warning until the setters run.
     */
    public class ClsCheckPembatalanTaskHR{
        /**
         * status and warning are independent flags, and setting one never changes the other.
         */
        public boolean status;
        public String remarks;
        public boolean warning;

        public String getRemarks() {
            return remarks;
        }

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

}
