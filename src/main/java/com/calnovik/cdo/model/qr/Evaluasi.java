/*
 * Holds one evaluation record: created and updated strings, identifier strings, a numeric
 * NO_EVALUASI, description text, three string number fields and four int counters. Every field is
 * public and mirrored by a getter and setter with no logic, so each value is exactly what was last
 * assigned.
 */
package com.calnovik.cdo.model.qr;

public class Evaluasi {

    /**
     * Dates here are plain Strings, unlike KategoriQR.Data, which holds CREATED_DATE as
     * java.util.Date.
     */
    public String CREATED_BY;
    public String UPDATED_DATE;
    public String UPDATED_BY;
    public String CREATED_DATE;
    public String PID_QUICK_RESPONSE_DETAIL_EVALUASI;
    /**
     * Primitive int defaulting to 0, so a missing number cannot be told apart from an explicit 0.
     */
    public int NO_EVALUASI;
    public String EVALUASI_DESC;
    /**
     * Same field name as in ApprovalQr, Intervensi and MAMPU; nothing here enforces that the
     * values match.
     */
    public String PID_QUICK_RESPONSE_HEADER;
    public String TYPE_DEVIASI;
    public String PID_DEVIASI_PERILAKU;

    /**
     * Three String slots with no link to the int counters below; setting number1 does not change
     * TOTAL_OBJEK_BERUBAH_BLN1.
     */
    public String number1;
    public String number2;
    public String number3;
    /**
     * Counters are ints defaulting to 0; nothing here checks that each BLN count stays within
     * TOTAL_OBJEK, so BLN1 = 7 with TOTAL_OBJEK = 5 is accepted.
     */
    public int TOTAL_OBJEK;
    public int TOTAL_OBJEK_BERUBAH_BLN1;
    public int TOTAL_OBJEK_BERUBAH_BLN2;
    public int TOTAL_OBJEK_BERUBAH_BLN3;
    public String DEVIASI_DESC;
    /**
     * Separate from EVALUASI_DESC; setting one never copies into the other, so code that tracks a
     * previous value must assign both.
     */
    public String EVALUASI_DESC_BEFORE;

    public String getCREATED_BY() {
        return CREATED_BY;
    }

    public String getCREATED_DATE() {
        return CREATED_DATE;
    }

    public String getDEVIASI_DESC() {
        return DEVIASI_DESC;
    }

    public String getEVALUASI_DESC() {
        return EVALUASI_DESC;
    }

    public String getEVALUASI_DESC_BEFORE() {
        return EVALUASI_DESC_BEFORE;
    }

    public int getNO_EVALUASI() {
        return NO_EVALUASI;
    }

    public String getNumber1() {
        return number1;
    }

    public String getNumber2() {
        return number2;
    }

    public String getNumber3() {
        return number3;
    }

    public String getPID_DEVIASI_PERILAKU() {
        return PID_DEVIASI_PERILAKU;
    }

    public String getPID_QUICK_RESPONSE_DETAIL_EVALUASI() {
        return PID_QUICK_RESPONSE_DETAIL_EVALUASI;
    }

    public String getPID_QUICK_RESPONSE_HEADER() {
        return PID_QUICK_RESPONSE_HEADER;
    }

    public int getTOTAL_OBJEK() {
        return TOTAL_OBJEK;
    }

    public int getTOTAL_OBJEK_BERUBAH_BLN1() {
        return TOTAL_OBJEK_BERUBAH_BLN1;
    }

    public int getTOTAL_OBJEK_BERUBAH_BLN2() {
        return TOTAL_OBJEK_BERUBAH_BLN2;
    }

    public int getTOTAL_OBJEK_BERUBAH_BLN3() {
        return TOTAL_OBJEK_BERUBAH_BLN3;
    }

    public String getTYPE_DEVIASI() {
        return TYPE_DEVIASI;
    }

    public String getUPDATED_BY() {
        return UPDATED_BY;
    }

    public String getUPDATED_DATE() {
        return UPDATED_DATE;
    }

    public void setCREATED_BY(String CREATED_BY) {
        this.CREATED_BY = CREATED_BY;
    }

    public void setCREATED_DATE(String CREATED_DATE) {
        this.CREATED_DATE = CREATED_DATE;
    }

    public void setDEVIASI_DESC(String DEVIASI_DESC) {
        this.DEVIASI_DESC = DEVIASI_DESC;
    }

    public void setEVALUASI_DESC(String EVALUASI_DESC) {
        this.EVALUASI_DESC = EVALUASI_DESC;
    }

    public void setEVALUASI_DESC_BEFORE(String EVALUASI_DESC_BEFORE) {
        this.EVALUASI_DESC_BEFORE = EVALUASI_DESC_BEFORE;
    }

    public void setNO_EVALUASI(int NO_EVALUASI) {
        this.NO_EVALUASI = NO_EVALUASI;
    }

    public void setNumber1(String number1) {
        this.number1 = number1;
    }

    public void setNumber2(String number2) {
        this.number2 = number2;
    }

    public void setNumber3(String number3) {
        this.number3 = number3;
    }

    public void setPID_DEVIASI_PERILAKU(String PID_DEVIASI_PERILAKU) {
        this.PID_DEVIASI_PERILAKU = PID_DEVIASI_PERILAKU;
    }

    public void setPID_QUICK_RESPONSE_DETAIL_EVALUASI(String PID_QUICK_RESPONSE_DETAIL_EVALUASI) {
        this.PID_QUICK_RESPONSE_DETAIL_EVALUASI = PID_QUICK_RESPONSE_DETAIL_EVALUASI;
    }

    public void setPID_QUICK_RESPONSE_HEADER(String PID_QUICK_RESPONSE_HEADER) {
        this.PID_QUICK_RESPONSE_HEADER = PID_QUICK_RESPONSE_HEADER;
    }

    public void setTOTAL_OBJEK(int TOTAL_OBJEK) {
        this.TOTAL_OBJEK = TOTAL_OBJEK;
    }

    public void setTOTAL_OBJEK_BERUBAH_BLN1(int TOTAL_OBJEK_BERUBAH_BLN1) {
        this.TOTAL_OBJEK_BERUBAH_BLN1 = TOTAL_OBJEK_BERUBAH_BLN1;
    }

    public void setTOTAL_OBJEK_BERUBAH_BLN2(int TOTAL_OBJEK_BERUBAH_BLN2) {
        this.TOTAL_OBJEK_BERUBAH_BLN2 = TOTAL_OBJEK_BERUBAH_BLN2;
    }

    public void setTOTAL_OBJEK_BERUBAH_BLN3(int TOTAL_OBJEK_BERUBAH_BLN3) {
        this.TOTAL_OBJEK_BERUBAH_BLN3 = TOTAL_OBJEK_BERUBAH_BLN3;
    }

    public void setTYPE_DEVIASI(String TYPE_DEVIASI) {
        this.TYPE_DEVIASI = TYPE_DEVIASI;
    }

    public void setUPDATED_BY(String UPDATED_BY) {
        this.UPDATED_BY = UPDATED_BY;
    }

    /**
     * Like every other setter here it simply overwrites, so null is accepted for each String
     * field.
     */
    public void setUPDATED_DATE(String UPDATED_DATE) {
        this.UPDATED_DATE = UPDATED_DATE;
    }
}
