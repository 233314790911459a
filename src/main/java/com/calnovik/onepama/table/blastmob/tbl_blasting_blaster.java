/*
 * Maps one row of a Sugar ORM table to a plain object with sixteen text fields for an employee:
 * identifiers, name, division and department codes with their descriptions, position, district,
 * superior and several dates. Every field is public and String-typed, and each getter and setter
 * pair only reads or writes its field, so callers can use either form. SugarRecord supplies the
 * numeric row id and the save, find and delete operations; the fields declared here are only what
 * gets stored.
 */
package com.calnovik.onepama.table.blastmob;

import com.orm.SugarRecord;

/**
 * Sugar ORM creates objects of this class when reading rows and needs a no-argument constructor
 * for that. The implicit default constructor provides it, so adding any other constructor means
 * also adding an empty one.
 */
public class tbl_blasting_blaster extends SugarRecord {
    /**
     * Sugar ORM derives column names from field names. Renaming a field therefore points it at a
     * different column, and rows stored under the old name no longer load into it.
     */
    public String EMPLOYEE_ID;
    public String NRP;
    public String Email_Internet;
    /**
     * BIRTH_DATE, HIRE_DATE and POSITION_START_DATE are kept as raw text. Nothing in this class
     * parses, validates or formats them, so any string is accepted.
     */
    public String BIRTH_DATE;
    public String NAME;
    public String DIV_CODE;
    public String DIV_DESC;
    public String DEPT_CODE;
    public String DEPT_DESC;
    public String POSITION_ID;
    public String POS_TITLE;
    public String DSTRCT_CODE;
    public String SUPERIOR_ID;
    public String HIRE_DATE;
    public String POSITION_START_DATE;
    public String Address_LotusNotes;

    public String getEMPLOYEE_ID() {
        return EMPLOYEE_ID;
    }

    public void setEMPLOYEE_ID(String EMPLOYEE_ID) {
        this.EMPLOYEE_ID = EMPLOYEE_ID;
    }

    public String getNRP() {
        return NRP;
    }

    public void setNRP(String NRP) {
        this.NRP = NRP;
    }

    public String getEmail_Internet() {
        return Email_Internet;
    }

    public void setEmail_Internet(String email_Internet) {
        Email_Internet = email_Internet;
    }

    public String getBIRTH_DATE() {
        return BIRTH_DATE;
    }

    public void setBIRTH_DATE(String BIRTH_DATE) {
        this.BIRTH_DATE = BIRTH_DATE;
    }

    public String getNAME() {
        return NAME;
    }

    public void setNAME(String NAME) {
        this.NAME = NAME;
    }

    public String getDIV_CODE() {
        return DIV_CODE;
    }

    public void setDIV_CODE(String DIV_CODE) {
        this.DIV_CODE = DIV_CODE;
    }

    public String getDIV_DESC() {
        return DIV_DESC;
    }

    public void setDIV_DESC(String DIV_DESC) {
        this.DIV_DESC = DIV_DESC;
    }

    public String getDEPT_CODE() {
        return DEPT_CODE;
    }

    public void setDEPT_CODE(String DEPT_CODE) {
        this.DEPT_CODE = DEPT_CODE;
    }

    public String getDEPT_DESC() {
        return DEPT_DESC;
    }

    public void setDEPT_DESC(String DEPT_DESC) {
        this.DEPT_DESC = DEPT_DESC;
    }

    public String getPOSITION_ID() {
        return POSITION_ID;
    }

    public void setPOSITION_ID(String POSITION_ID) {
        this.POSITION_ID = POSITION_ID;
    }

    public String getPOS_TITLE() {
        return POS_TITLE;
    }

    public void setPOS_TITLE(String POS_TITLE) {
        this.POS_TITLE = POS_TITLE;
    }

    public String getDSTRCT_CODE() {
        return DSTRCT_CODE;
    }

    public void setDSTRCT_CODE(String DSTRCT_CODE) {
        this.DSTRCT_CODE = DSTRCT_CODE;
    }

    public String getSUPERIOR_ID() {
        return SUPERIOR_ID;
    }

    public void setSUPERIOR_ID(String SUPERIOR_ID) {
        this.SUPERIOR_ID = SUPERIOR_ID;
    }

    public String getHIRE_DATE() {
        return HIRE_DATE;
    }

    public void setHIRE_DATE(String HIRE_DATE) {
        this.HIRE_DATE = HIRE_DATE;
    }

    public String getPOSITION_START_DATE() {
        return POSITION_START_DATE;
    }

    public void setPOSITION_START_DATE(String POSITION_START_DATE) {
        this.POSITION_START_DATE = POSITION_START_DATE;
    }

    public String getAddress_LotusNotes() {
        return Address_LotusNotes;
    }

    public void setAddress_LotusNotes(String address_LotusNotes) {
        Address_LotusNotes = address_LotusNotes;
    }
}
