/*
 * Holds one record decoded with Gson, whose @SerializedName annotations bind upper-case JSON keys
 * such as MOM_DETAIL_PID to fields spelled without the underscores. Each field has a get and set
 * pair that only reads or assigns it, with no checks or conversion, so dates, names, codes, the
 * URL and the picture value stay as received strings and the button and permission markers stay as
 * raw ints. Keys missing from the JSON leave Java defaults in place: null for strings and 0 for
 * ints. Gson reads and writes the fields directly, so logic added to these accessors would not
 * change what is decoded.
 */
package com.calnovik.general.jiep.presensi_mobile.model;

import com.google.gson.annotations.SerializedName;

public class DataMom {
    /**
     * The JSON key comes from the annotation string, not the field name, so a field may be renamed
     * freely but editing the quoted key breaks decoding of that value.
     */
    @SerializedName("PID_DETAIL")
    public String PIDDETAIL;
    /**
     * Timestamps are kept as strings in whatever format the JSON carries; nothing here parses or
     * compares them.
     */
    @SerializedName("MODIFIED_DATE")
    public String MODIFIEDDATE;

    @SerializedName("PIC_NAME")
    public String PICNAME;

    @SerializedName("TIMEZONE")
    public String TIMEZONE;

    @SerializedName("CREATED_DATE")
    public String CREATEDDATE;

    /**
     * Held as an int beside a separate description string, and nothing here keeps the number and
     * the text in agreement.
     */
    @SerializedName("MOM_STATUS")
    public int MOMSTATUS;

    @SerializedName("MOM_STATUS_DESC")
    public String MOMSTATUSDESC;

    @SerializedName("NOTULEN_NAME")
    public String NOTULENNAME;

    @SerializedName("LOCATION_DESC")
    public String LOCATIONDESC;

    @SerializedName("OUTSTANDING_NAME")
    public String OUTSTANDINGNAME;

    /**
     * Kept as a string, so a numeric type code in the JSON is read as its text.
     */
    @SerializedName("TYPE_CODE")
    public String TYPECODE;

    @SerializedName("OUTSTANDING_NRP")
    public String OUTSTANDINGNRP;

    /**
     * This and the other IS_ markers are declared as int, so the JSON must supply numbers for
     * them; any value is accepted and an absent key reads as 0.
     */
    @SerializedName("IS_COMPLETE_BUTTON")
    public int ISCOMPLETEBUTTON;

    @SerializedName("CREATED_BY")
    public String CREATEDBY;

    @SerializedName("SUB_KATEGORY_DESC")
    public String SUBKATEGORYDESC;

    /**
     * An int with no link to DUE_DATE here; it is taken from the JSON rather than computed from
     * dates.
     */
    @SerializedName("OVERDUE")
    public int OVERDUE;

    @SerializedName("MODIFIED_BY")
    public String MODIFIEDBY;

    @SerializedName("IS_EDIT_DETAIL")
    public int ISEDITDETAIL;

    /**
     * The count is an int while ACTION_PROGRESS is a string, so the two are decoded differently
     * and are not checked against each other.
     */
    @SerializedName("ACTION_COUNT")
    public int ACTIONCOUNT;

    @SerializedName("IS_REJECT_BUTTON")
    public int ISREJECTBUTTON;

    @SerializedName("ISSUED_NAME")
    public String ISSUEDNAME;

    @SerializedName("IS_TAKEUP_BUTTON")
    public int ISTAKEUPBUTTON;

    @SerializedName("ISSUED_NRP")
    public String ISSUEDNRP;

    @SerializedName("ISSUED_DATE")
    public String ISSUEDDATE;

    @SerializedName("IS_CLOSE_BUTTON")
    public int ISCLOSEBUTTON;

    @SerializedName("REVIEWER_NAME")
    public String REVIEWERNAME;

    @SerializedName("DUE_DATE")
    public String DUEDATE;

    /**
     * District and department codes are stored as opaque strings, with no lookup or case change.
     */
    @SerializedName("DEPT_CODE")
    public String DEPTCODE;

    /**
     * One of three parallel slots, PIC_NRP, PIC_NRP_2 and PIC_NRP_3, each paired with a matching
     * name field; any slot may be null on its own.
     */
    @SerializedName("PIC_NRP_3")
    public String PICNRP3;

    @SerializedName("MOM_NO")
    public String MOMNO;

    @SerializedName("AGENDA_DESC")
    public String AGENDADESC;

    @SerializedName("DSTRCT_CODE")
    public String DSTRCTCODE;

    /**
     * Header, detail, meeting and PID_DETAIL identifiers are separate strings, and nothing here
     * ties them together.
     */
    @SerializedName("MOM_HEADER_PID")
    public String MOMHEADERPID;

    @SerializedName("LOCATION_DETAIL")
    public String LOCATIONDETAIL;

    @SerializedName("MOM_DESC")
    public String MOMDESC;

    /**
     * Another int marker, decoded like the IS_ button fields and defaulting to 0 when absent.
     */
    @SerializedName("IS_REVIEWER_CUTI")
    public int ISREVIEWERCUTI;

    @SerializedName("MEETING_TITLE")
    public String MEETINGTITLE;

    /**
     * End and start values are independent strings, so their order is not checked.
     */
    @SerializedName("MEETING_END")
    public String MEETINGEND;

    @SerializedName("MOM_DETAIL_PID")
    public String MOMDETAILPID;

    @SerializedName("MEETING_START")
    public String MEETINGSTART;

    @SerializedName("PIC_NRP")
    public String PICNRP;

    @SerializedName("KATEGORY_DESC")
    public String KATEGORYDESC;

    /**
     * Kept as a plain string; it is not parsed or checked as a URL here.
     */
    @SerializedName("MOM_URL")
    public String MOMURL;

    @SerializedName("NOTULEN_NRP")
    public String NOTULENNRP;

    @SerializedName("ACTION_DATE")
    public String ACTIONDATE;

    @SerializedName("PIC_NAME_2")
    public String PICNAME2;

    /**
     * Stored as whatever string the JSON holds, with no decoding or loading done here.
     */
    @SerializedName("MOM_PICTURE")
    public String MOMPICTURE;

    @SerializedName("ACTION_PROGRESS")
    public String ACTIONPROGRESS;

    @SerializedName("MEETING_DATE")
    public String MEETINGDATE;

    @SerializedName("REVIEWER_NRP")
    public String REVIEWERNRP;

    /**
     * Text fields like this may hold any length or content, including empty, since none are
     * trimmed or validated.
     */
    @SerializedName("MOM_DECISION")
    public String MOMDECISION;

    @SerializedName("PID_MEETING")
    public String PIDMEETING;

    @SerializedName("PIC_NRP_2")
    public String PICNRP2;

    @SerializedName("PIC_NAME_3")
    public String PICNAME3;

    @SerializedName("IS_DELETE_DETAIL")
    public int ISDELETEDETAIL;

    @SerializedName("IS_SAVE_BUTTON")
    public int ISSAVEBUTTON;

    /**
     * Accessors follow the field names in upper case, so each getter and setter name mirrors its
     * field rather than its JSON key.
     */
    public String getMODIFIEDDATE() {
        return MODIFIEDDATE;
    }

    /**
     * Setters take a parameter named value, so the field is assigned without this.; every setter
     * replaces the field outright, including with null.
     */
    public void setMODIFIEDDATE(String value) {
        MODIFIEDDATE = value;
    }

    public String getCREATEDDATE() {
        return CREATEDDATE;
    }

    public void setCREATEDDATE(String value) {
        CREATEDDATE = value;
    }

    public int getMOMSTATUS() {
        return MOMSTATUS;
    }

    public void setMOMSTATUS(int value) {
        MOMSTATUS = value;
    }

    public String getMOMSTATUSDESC() {
        return MOMSTATUSDESC;
    }

    public void setMOMSTATUSDESC(String value) {
        MOMSTATUSDESC = value;
    }

    public String getPICNAME() {
        return PICNAME;
    }

    public void setPICNAME(String value) {
        PICNAME = value;
    }

    public String getTIMEZONE() {
        return TIMEZONE;
    }

    public void setTIMEZONE(String value) {
        TIMEZONE = value;
    }

    public String getNOTULENNAME() {
        return NOTULENNAME;
    }

    public void setNOTULENNAME(String value) {
        NOTULENNAME = value;
    }

    public String getLOCATIONDESC() {
        return LOCATIONDESC;
    }

    public void setLOCATIONDESC(String value) {
        LOCATIONDESC = value;
    }

    public String getOUTSTANDINGNAME() {
        return OUTSTANDINGNAME;
    }

    public void setOUTSTANDINGNAME(String value) {
        OUTSTANDINGNAME = value;
    }

    /**
     * Returns the same string reference Gson stored, so a null here means the key was missing or
     * null in the JSON.
     */
    public String getTYPECODE() {
        return TYPECODE;
    }

    public void setTYPECODE(String value) {
        TYPECODE = value;
    }

    public String getOUTSTANDINGNRP() {
        return OUTSTANDINGNRP;
    }

    public void setOUTSTANDINGNRP(String value) {
        OUTSTANDINGNRP = value;
    }

    /**
     * Returns the raw int, leaving interpretation of each marker value to the caller.
     */
    public int getISCOMPLETEBUTTON() {
        return ISCOMPLETEBUTTON;
    }

    public void setISCOMPLETEBUTTON(int value) {
        ISCOMPLETEBUTTON = value;
    }

    public String getCREATEDBY() {
        return CREATEDBY;
    }

    public void setCREATEDBY(String value) {
        CREATEDBY = value;
    }

    public String getSUBKATEGORYDESC() {
        return SUBKATEGORYDESC;
    }

    public void setSUBKATEGORYDESC(String value) {
        SUBKATEGORYDESC = value;
    }

    /**
     * An int getter, so callers cannot tell an absent OVERDUE key from an explicit 0.
     */
    public int getOVERDUE() {
        return OVERDUE;
    }

    public void setOVERDUE(int value) {
        OVERDUE = value;
    }

    public String getMODIFIEDBY() {
        return MODIFIEDBY;
    }

    public void setMODIFIEDBY(String value) {
        MODIFIEDBY = value;
    }

    public int getISEDITDETAIL() {
        return ISEDITDETAIL;
    }

    public void setISEDITDETAIL(int value) {
        ISEDITDETAIL = value;
    }

    public int getACTIONCOUNT() {
        return ACTIONCOUNT;
    }

    public void setACTIONCOUNT(int value) {
        ACTIONCOUNT = value;
    }

    public int getISREJECTBUTTON() {
        return ISREJECTBUTTON;
    }

    public void setISREJECTBUTTON(int value) {
        ISREJECTBUTTON = value;
    }

    public String getISSUEDNAME() {
        return ISSUEDNAME;
    }

    public void setISSUEDNAME(String value) {
        ISSUEDNAME = value;
    }

    public int getISTAKEUPBUTTON() {
        return ISTAKEUPBUTTON;
    }

    public void setISTAKEUPBUTTON(int value) {
        ISTAKEUPBUTTON = value;
    }

    public String getISSUEDNRP() {
        return ISSUEDNRP;
    }

    public void setISSUEDNRP(String value) {
        ISSUEDNRP = value;
    }

    public String getISSUEDDATE() {
        return ISSUEDDATE;
    }

    public void setISSUEDDATE(String value) {
        ISSUEDDATE = value;
    }

    public int getISCLOSEBUTTON() {
        return ISCLOSEBUTTON;
    }

    public void setISCLOSEBUTTON(int value) {
        ISCLOSEBUTTON = value;
    }

    public String getREVIEWERNAME() {
        return REVIEWERNAME;
    }

    public void setREVIEWERNAME(String value) {
        REVIEWERNAME = value;
    }

    public String getDUEDATE() {
        return DUEDATE;
    }

    public void setDUEDATE(String value) {
        DUEDATE = value;
    }

    public String getDEPTCODE() {
        return DEPTCODE;
    }

    public void setDEPTCODE(String value) {
        DEPTCODE = value;
    }

    public String getPICNRP3() {
        return PICNRP3;
    }

    public void setPICNRP3(String value) {
        PICNRP3 = value;
    }

    public String getMOMNO() {
        return MOMNO;
    }

    public void setMOMNO(String value) {
        MOMNO = value;
    }

    public String getAGENDADESC() {
        return AGENDADESC;
    }

    public void setAGENDADESC(String value) {
        AGENDADESC = value;
    }

    public String getDSTRCTCODE() {
        return DSTRCTCODE;
    }

    public void setDSTRCTCODE(String value) {
        DSTRCTCODE = value;
    }

    public String getMOMHEADERPID() {
        return MOMHEADERPID;
    }

    public void setMOMHEADERPID(String value) {
        MOMHEADERPID = value;
    }

    public String getLOCATIONDETAIL() {
        return LOCATIONDETAIL;
    }

    public void setLOCATIONDETAIL(String value) {
        LOCATIONDETAIL = value;
    }

    public String getMOMDESC() {
        return MOMDESC;
    }

    public void setMOMDESC(String value) {
        MOMDESC = value;
    }

    public int getISREVIEWERCUTI() {
        return ISREVIEWERCUTI;
    }

    public void setISREVIEWERCUTI(int value) {
        ISREVIEWERCUTI = value;
    }

    public String getMEETINGTITLE() {
        return MEETINGTITLE;
    }

    public void setMEETINGTITLE(String value) {
        MEETINGTITLE = value;
    }

    public String getMEETINGEND() {
        return MEETINGEND;
    }

    public void setMEETINGEND(String value) {
        MEETINGEND = value;
    }

    public String getMOMDETAILPID() {
        return MOMDETAILPID;
    }

    public void setMOMDETAILPID(String value) {
        MOMDETAILPID = value;
    }

    public String getMEETINGSTART() {
        return MEETINGSTART;
    }

    public void setMEETINGSTART(String value) {
        MEETINGSTART = value;
    }

    public String getPICNRP() {
        return PICNRP;
    }

    public void setPICNRP(String value) {
        PICNRP = value;
    }

    public String getKATEGORYDESC() {
        return KATEGORYDESC;
    }

    public void setKATEGORYDESC(String value) {
        KATEGORYDESC = value;
    }

    /**
     * Returns the unvalidated text; callers that open it must handle null or malformed values
     * themselves.
     */
    public String getMOMURL() {
        return MOMURL;
    }

    public void setMOMURL(String value) {
        MOMURL = value;
    }

    public String getNOTULENNRP() {
        return NOTULENNRP;
    }

    public void setNOTULENNRP(String value) {
        NOTULENNRP = value;
    }

    public String getACTIONDATE() {
        return ACTIONDATE;
    }

    public void setACTIONDATE(String value) {
        ACTIONDATE = value;
    }

    public String getPICNAME2() {
        return PICNAME2;
    }

    public void setPICNAME2(String value) {
        PICNAME2 = value;
    }

    public String getMOMPICTURE() {
        return MOMPICTURE;
    }

    public void setMOMPICTURE(String value) {
        MOMPICTURE = value;
    }

    public String getACTIONPROGRESS() {
        return ACTIONPROGRESS;
    }

    public void setACTIONPROGRESS(String value) {
        ACTIONPROGRESS = value;
    }

    public String getMEETINGDATE() {
        return MEETINGDATE;
    }

    public void setMEETINGDATE(String value) {
        MEETINGDATE = value;
    }

    public String getREVIEWERNRP() {
        return REVIEWERNRP;
    }

    public void setREVIEWERNRP(String value) {
        REVIEWERNRP = value;
    }

    public String getMOMDECISION() {
        return MOMDECISION;
    }

    public void setMOMDECISION(String value) {
        MOMDECISION = value;
    }

    public String getPIDMEETING() {
        return PIDMEETING;
    }

    public void setPIDMEETING(String value) {
        PIDMEETING = value;
    }

    public String getPICNRP2() {
        return PICNRP2;
    }

    public void setPICNRP2(String value) {
        PICNRP2 = value;
    }

    public String getPICNAME3() {
        return PICNAME3;
    }

    public void setPICNAME3(String value) {
        PICNAME3 = value;
    }

    /**
     * Although PIDDETAIL is the first field declared, its accessors sit near the end; their order
     * has no effect on Gson decoding.
     */
    public String getPIDDETAIL() {
        return PIDDETAIL;
    }

    public void setPIDDETAIL(String value) {
        PIDDETAIL = value;
    }

    public int getISDELETEDETAIL() {
        return ISDELETEDETAIL;
    }

    public void setISDELETEDETAIL(int value) {
        ISDELETEDETAIL = value;
    }

    public int getISSAVEBUTTON() {
        return ISSAVEBUTTON;
    }

    /**
     * Like the other setters, it stores any int, so values outside whatever the JSON normally
     * sends are kept unchanged.
     */
    public void setISSAVEBUTTON(int value) {
        ISSAVEBUTTON = value;
    }
}
