/*
 * Stores one row whose PID_P2H text matches the field of the same name in tbl_p2h_header, while
 * PID_P2H_DETAIL identifies the row on its own. Any link between the two tables rests on equal
 * strings, since Sugar ORM sees only a plain text column. Most fields are text. JUMLAH, isUploaded
 * and isCheck are primitives, so they read as 0 or false until set and can never be null. Getters
 * and setters wrap the public fields without checks.
 */
package com.calnovik.onepama.table.general;

import com.orm.SugarRecord;

public class tbl_p2h_detail extends SugarRecord {
    public String PID_P2H;
    public String PID_P2H_DETAIL;
    public String PEMERIKSAAN;
    public String PEMERIKSAAN_DETAIL;
    public String KONDISI;
    public String CHECKBOX;
    /**
     * Because JUMLAH is an int, a count never set reads as 0 and cannot be told apart from a real
     * zero.
     */
    public int    JUMLAH;
    /**
     * CREATED_DATE and MODIFIED_DATE are text with no format enforced and are not filled in by
     * this class.
     */
    public String CREATED_DATE;
    public String CREATED_BY;
    public String MODIFIED_DATE;
    public String MODIFIED_BY;
    public String PIC_DEPT;
    public String TEMUAN_DESKRIPSI;
    public String IMAGE_PATH;
    /**
     * An int rather than a boolean, so any integer is accepted; a fresh record holds 0 until
     * setIsUploaded is called.
     */
    public int isUploaded;

    /**
     * isCheck carries no transient modifier or ignore annotation, so Sugar ORM stores it as a
     * column like the other fields.
     */
    public boolean isCheck;

    /**
     * The getter shares the field's name, which Java allows; together with setCheck it forms a
     * bean property named check.
     */
    public boolean isCheck() {
        return isCheck;
    }

    public int getIsUploaded() {
        return isUploaded;
    }

    public String getPID_P2H() {
        return PID_P2H;
    }

    public String getPID_P2H_DETAIL() {
        return PID_P2H_DETAIL;
    }

    public String getPEMERIKSAAN() {
        return PEMERIKSAAN;
    }

    public String getPEMERIKSAAN_DETAIL() {
        return PEMERIKSAAN_DETAIL;
    }

    public String getKONDISI() {
        return KONDISI;
    }

    public String getCHECKBOX() {
        return CHECKBOX;
    }

    public int getJUMLAH() {
        return JUMLAH;
    }

    public String getCREATED_DATE() {
        return CREATED_DATE;
    }

    public String getCREATED_BY() {
        return CREATED_BY;
    }

    public String getMODIFIED_DATE() {
        return MODIFIED_DATE;
    }

    public String getMODIFIED_BY() {
        return MODIFIED_BY;
    }

    public String getPIC_DEPT() {
        return PIC_DEPT;
    }

    public String getTEMUAN_DESKRIPSI() {
        return TEMUAN_DESKRIPSI;
    }

    public String getIMAGE_PATH() {
        return IMAGE_PATH;
    }

    public void setCheck(boolean check) {
        isCheck = check;
    }

    public void setIsUploaded(int isUploaded) {
        this.isUploaded = isUploaded;
    }

    public void setPID_P2H(String PID_P2H) {
        this.PID_P2H = PID_P2H;
    }

    public void setPID_P2H_DETAIL(String PID_P2H_DETAIL) {
        this.PID_P2H_DETAIL = PID_P2H_DETAIL;
    }

    public void setPEMERIKSAAN(String PEMERIKSAAN) {
        this.PEMERIKSAAN = PEMERIKSAAN;
    }

    public void setPEMERIKSAAN_DETAIL(String PEMERIKSAAN_DETAIL) {
        this.PEMERIKSAAN_DETAIL = PEMERIKSAAN_DETAIL;
    }

    public void setKONDISI(String KONDISI) {
        this.KONDISI = KONDISI;
    }

    public void setCHECKBOX(String CHECKBOX) {
        this.CHECKBOX = CHECKBOX;
    }

    public void setJUMLAH(int JUMLAH) {
        this.JUMLAH = JUMLAH;
    }

    public void setCREATED_DATE(String CREATED_DATE) {
        this.CREATED_DATE = CREATED_DATE;
    }

    public void setCREATED_BY(String CREATED_BY) {
        this.CREATED_BY = CREATED_BY;
    }

    public void setMODIFIED_DATE(String MODIFIED_DATE) {
        this.MODIFIED_DATE = MODIFIED_DATE;
    }

    public void setMODIFIED_BY(String MODIFIED_BY) {
        this.MODIFIED_BY = MODIFIED_BY;
    }

    public void setPIC_DEPT(String PIC_DEPT) {
        this.PIC_DEPT = PIC_DEPT;
    }

    public void setTEMUAN_DESKRIPSI(String TEMUAN_DESKRIPSI) {
        this.TEMUAN_DESKRIPSI = TEMUAN_DESKRIPSI;
    }

    public void setIMAGE_PATH(String IMAGE_PATH) {
        this.IMAGE_PATH = IMAGE_PATH;
    }
    /**
     * Empty constructor that Sugar ORM uses to create instances when it loads rows.
     */
    public tbl_p2h_detail() {
    }
}
