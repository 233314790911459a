/*
 * Holds one outstanding record as flat public fields, mostly text, with plain getters and setters,
 * and the inner ClsOutstandingR wraps a list of such records with a total count, a status flag and
 * a remarks text. Values are stored as given: nothing is parsed, linked or checked between fields.
 */
package com.calnovik.new_points.model;

import java.util.List;

public class ClsOutstanding {


    /**
     * Every field is public, so direct assignment and the setters write the same storage and a
     * getter returns whichever came last.
     */
    public String DISTRIK;
    /**
     * The only numeric field of the record; it reads as 0 until set, while the matching
     * DOC_POSITION_STATUS is a separate text that is not kept in step with it.
     */
    public int DOC_POSITION_GP;
    public String DOC_POSITION_STATUS;
    public String FASILITATOR_NRP;
    public String ICON;
    public String ICON_TEXT;
    public String JUDUL;
    public String LEADER_NRP;
    public String MANAGEMENT_NRP;
    public String MANAGEMENT_NRP_NEW;
    public String MD_OFFICER_NRP;
    /**
     * The member identifiers are separate text fields rather than a list, so code that gathers
     * members must read each field by name and skip nulls.
     */
    public String MEMBER1_NRP;
    public String MEMBER2_NRP;
    public String MEMBER3_NRP;
    public String MEMBER4_NRP;
    public String MEMBER5_NRP;
    public String MEMBER7_NRP;
    public String MEMBER8_NRP;
    public String MODIFIED_BY;
    /**
     * Dates and the year are held as text and never parsed here, so sorting or comparing them
     * depends on the supplier's format.
     */
    public String MODIFIED_DATE;
    public String MODIFIED_NAME;
    public String NAMA_TIM_QC;
    public String NO_QC;
    public String STATUS_QC;
    public String TAHUN;
    public String TINDAK_LANJUT;

    /**
     * Each getter returns its field unchanged, including null for any text field that was never
     * set.
     */
    public String getDISTRIK() {
        return DISTRIK;
    }

    public int getDOC_POSITION_GP() {
        return DOC_POSITION_GP;
    }

    public String getDOC_POSITION_STATUS() {
        return DOC_POSITION_STATUS;
    }

    public String getFASILITATOR_NRP() {
        return FASILITATOR_NRP;
    }

    public String getICON() {
        return ICON;
    }

    public String getICON_TEXT() {
        return ICON_TEXT;
    }

    public String getJUDUL() {
        return JUDUL;
    }

    public String getLEADER_NRP() {
        return LEADER_NRP;
    }

    public String getMANAGEMENT_NRP() {
        return MANAGEMENT_NRP;
    }

    public String getMANAGEMENT_NRP_NEW() {
        return MANAGEMENT_NRP_NEW;
    }

    public String getMD_OFFICER_NRP() {
        return MD_OFFICER_NRP;
    }

    public String getMEMBER1_NRP() {
        return MEMBER1_NRP;
    }

    public String getMEMBER2_NRP() {
        return MEMBER2_NRP;
    }

    public String getMEMBER3_NRP() {
        return MEMBER3_NRP;
    }

    public String getMEMBER4_NRP() {
        return MEMBER4_NRP;
    }

    public String getMEMBER5_NRP() {
        return MEMBER5_NRP;
    }

    public String getMEMBER7_NRP() {
        return MEMBER7_NRP;
    }

    public String getMEMBER8_NRP() {
        return MEMBER8_NRP;
    }

    public String getMODIFIED_BY() {
        return MODIFIED_BY;
    }

    public String getMODIFIED_DATE() {
        return MODIFIED_DATE;
    }

    public String getMODIFIED_NAME() {
        return MODIFIED_NAME;
    }

    public String getNAMA_TIM_QC() {
        return NAMA_TIM_QC;
    }

    public String getNO_QC() {
        return NO_QC;
    }

    public String getSTATUS_QC() {
        return STATUS_QC;
    }

    public String getTAHUN() {
        return TAHUN;
    }

    public String getTINDAK_LANJUT() {
        return TINDAK_LANJUT;
    }

    /**
     * Each setter stores its argument without checks, so null or empty text is kept as is.
     */
    public void setDISTRIK(String DISTRIK) {
        this.DISTRIK = DISTRIK;
    }

    public void setDOC_POSITION_GP(int DOC_POSITION_GP) {
        this.DOC_POSITION_GP = DOC_POSITION_GP;
    }

    public void setDOC_POSITION_STATUS(String DOC_POSITION_STATUS) {
        this.DOC_POSITION_STATUS = DOC_POSITION_STATUS;
    }

    public void setFASILITATOR_NRP(String FASILITATOR_NRP) {
        this.FASILITATOR_NRP = FASILITATOR_NRP;
    }

    public void setICON(String ICON) {
        this.ICON = ICON;
    }

    public void setICON_TEXT(String ICON_TEXT) {
        this.ICON_TEXT = ICON_TEXT;
    }

    public void setJUDUL(String JUDUL) {
        this.JUDUL = JUDUL;
    }

    public void setLEADER_NRP(String LEADER_NRP) {
        this.LEADER_NRP = LEADER_NRP;
    }

    public void setMANAGEMENT_NRP(String MANAGEMENT_NRP) {
        this.MANAGEMENT_NRP = MANAGEMENT_NRP;
    }

    public void setMANAGEMENT_NRP_NEW(String MANAGEMENT_NRP_NEW) {
        this.MANAGEMENT_NRP_NEW = MANAGEMENT_NRP_NEW;
    }

    public void setMD_OFFICER_NRP(String MD_OFFICER_NRP) {
        this.MD_OFFICER_NRP = MD_OFFICER_NRP;
    }

    public void setMEMBER1_NRP(String MEMBER1_NRP) {
        this.MEMBER1_NRP = MEMBER1_NRP;
    }

    public void setMEMBER2_NRP(String MEMBER2_NRP) {
        this.MEMBER2_NRP = MEMBER2_NRP;
    }

    public void setMEMBER3_NRP(String MEMBER3_NRP) {
        this.MEMBER3_NRP = MEMBER3_NRP;
    }

    public void setMEMBER4_NRP(String MEMBER4_NRP) {
        this.MEMBER4_NRP = MEMBER4_NRP;
    }

    public void setMEMBER5_NRP(String MEMBER5_NRP) {
        this.MEMBER5_NRP = MEMBER5_NRP;
    }

    public void setMEMBER7_NRP(String MEMBER7_NRP) {
        this.MEMBER7_NRP = MEMBER7_NRP;
    }

    public void setMEMBER8_NRP(String MEMBER8_NRP) {
        this.MEMBER8_NRP = MEMBER8_NRP;
    }

    public void setMODIFIED_BY(String MODIFIED_BY) {
        this.MODIFIED_BY = MODIFIED_BY;
    }

    public void setMODIFIED_DATE(String MODIFIED_DATE) {
        this.MODIFIED_DATE = MODIFIED_DATE;
    }

    public void setMODIFIED_NAME(String MODIFIED_NAME) {
        this.MODIFIED_NAME = MODIFIED_NAME;
    }

    public void setNAMA_TIM_QC(String NAMA_TIM_QC) {
        this.NAMA_TIM_QC = NAMA_TIM_QC;
    }

    public void setSTATUS_QC(String STATUS_QC) {
        this.STATUS_QC = STATUS_QC;
    }

    public void setTAHUN(String TAHUN) {
        this.TAHUN = TAHUN;
    }

    public void setTINDAK_LANJUT(String TINDAK_LANJUT) {
        this.TINDAK_LANJUT = TINDAK_LANJUT;
    }

    public void setNO_QC(String NO_QC) {
        this.NO_QC = NO_QC;
    }


    /**
     * A non-static inner class, so creating one with new needs an enclosing ClsOutstanding
     * instance even though it only holds a list of other records.
     */
    public class ClsOutstandingR{
        /**
         * Stored and returned by reference and null until set; changes made through one holder's
         * list are seen by all holders.
         */
        public List<ClsOutstanding> Data;

        public List<ClsOutstanding> getData() {
            return Data;
        }

        public String getRemarks() {
            return remarks;
        }

        public int getTotal() {
            return Total;
        }

        public boolean isStatus() {
            return status;
        }

        public void setData(List<ClsOutstanding> data) {
            Data = data;
        }

        public void setRemarks(String remarks) {
            this.remarks = remarks;
        }

        public void setTotal(int total) {
            Total = total;
        }

        public void setStatus(boolean status) {
            this.status = status;
        }

        public String remarks;
        /**
         * Held separately from Data and never computed from it, so Total may differ from the
         * list's size, for example a Total of 50 with a list of 10.
         */
        public int Total;
        /**
         * Defaults to false, and remarks to null, until they are set.
         */
        public boolean status;
    }
}
