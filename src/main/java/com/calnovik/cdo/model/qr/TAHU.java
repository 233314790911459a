/*
 * Carries one TAHU row: string identifiers, audit fields, a description, an int number and a
 * selection flag. Each is a public field with a getter and setter that only read or write it.
 * Nothing validates the fields or links them, so any agreement between the three PID strings
 * depends on the code that fills them.
 */
package com.calnovik.cdo.model.qr;

public class TAHU {
    /**
     * The identifiers are strings, so compare them with `equals`, not `==`, which only tests
     * whether two references are the same object.
     */
    public String PID_QR_DETAIL_DEVIASI_TAHU;
    public String CREATED_BY;
    /**
     * Creation and update dates are plain strings with no parsing here, so ordering them correctly
     * depends on the caller knowing their format.
     */
    public String CREATED_DATE;
    public String DEVIASI_TAHU_DESC;
    public String INTERVENSI_MAMPU_EVIDENCE;
    /**
     * This is an int here, while TahuStep1 keeps NO_DEVIASI_TAHU as a String. Moving a value
     * between the two needs `Integer.parseInt` or `String.valueOf`, and parsing non-numeric text
     * throws NumberFormatException. An unset value reads 0.
     */
    public int NO_DEVIASI_TAHU;
    public String PID_QUICK_RESPONSE_DETAIL_DEVIASI;
    public String PID_QUICK_RESPONSE_HEADER;
    public String UPDATED_BY;
    public String UPDATED_DATE;
    /**
     * Defaults to false. Its getter is named isSELECTED, following the boolean naming form, while
     * every other field here uses a get prefix.
     */
    public boolean SELECTED;

    public TAHU(){}

    public boolean isSELECTED() {
        return SELECTED;
    }

    public String getCREATED_BY() {
        return CREATED_BY;
    }

    public String getCREATED_DATE() {
        return CREATED_DATE;
    }

    public String getDEVIASI_TAHU_DESC() {
        return DEVIASI_TAHU_DESC;
    }

    public String getINTERVENSI_MAMPU_EVIDENCE() {
        return INTERVENSI_MAMPU_EVIDENCE;
    }

    public int getNO_DEVIASI_TAHU() {
        return NO_DEVIASI_TAHU;
    }

    public String getPID_QR_DETAIL_DEVIASI_TAHU() {
        return PID_QR_DETAIL_DEVIASI_TAHU;
    }

    public String getPID_QUICK_RESPONSE_DETAIL_DEVIASI() {
        return PID_QUICK_RESPONSE_DETAIL_DEVIASI;
    }

    public String getPID_QUICK_RESPONSE_HEADER() {
        return PID_QUICK_RESPONSE_HEADER;
    }

    public String getUPDATED_BY() {
        return UPDATED_BY;
    }

    public String getUPDATED_DATE() {
        return UPDATED_DATE;
    }

    public void setSELECTED(boolean SELECTED) {
        this.SELECTED = SELECTED;
    }

    public void setCREATED_BY(String CREATED_BY) {
        this.CREATED_BY = CREATED_BY;
    }

    public void setCREATED_DATE(String CREATED_DATE) {
        this.CREATED_DATE = CREATED_DATE;
    }

    public void setDEVIASI_TAHU_DESC(String DEVIASI_TAHU_DESC) {
        this.DEVIASI_TAHU_DESC = DEVIASI_TAHU_DESC;
    }

    public void setINTERVENSI_MAMPU_EVIDENCE(String INTERVENSI_MAMPU_EVIDENCE) {
        this.INTERVENSI_MAMPU_EVIDENCE = INTERVENSI_MAMPU_EVIDENCE;
    }

    public void setNO_DEVIASI_TAHU(int NO_DEVIASI_TAHU) {
        this.NO_DEVIASI_TAHU = NO_DEVIASI_TAHU;
    }

    public void setPID_QR_DETAIL_DEVIASI_TAHU(String PID_QR_DETAIL_DEVIASI_TAHU) {
        this.PID_QR_DETAIL_DEVIASI_TAHU = PID_QR_DETAIL_DEVIASI_TAHU;
    }

    public void setPID_QUICK_RESPONSE_DETAIL_DEVIASI(String PID_QUICK_RESPONSE_DETAIL_DEVIASI) {
        this.PID_QUICK_RESPONSE_DETAIL_DEVIASI = PID_QUICK_RESPONSE_DETAIL_DEVIASI;
    }

    public void setPID_QUICK_RESPONSE_HEADER(String PID_QUICK_RESPONSE_HEADER) {
        this.PID_QUICK_RESPONSE_HEADER = PID_QUICK_RESPONSE_HEADER;
    }

    public void setUPDATED_BY(String UPDATED_BY) {
        this.UPDATED_BY = UPDATED_BY;
    }

    public void setUPDATED_DATE(String UPDATED_DATE) {
        this.UPDATED_DATE = UPDATED_DATE;
    }
}
