/*
 * Adds a list of employee rows to ClsPage, whose own members are not part of this class. Each row
 * is a Data object of string fields under upper-case names, with getters and setters that only
 * read or write the matching field.
 */
package com.calnovik.onepama.jiep.simple.model;

import com.calnovik.onepama.model.ClsPage;

import java.io.Serializable;
import java.util.List;

public class ClsKaryawan extends ClsPage {

    /**
     * Stays null until set; it is not created empty.
     */
    public List<Data> listData;

    public List<Data> getListData() {
        return listData;
    }

    public void setListData(List<Data> listData) {
        this.listData = listData;
    }

    /**
     * Every field is a String, so default Java serialization covers the whole row, and a row can
     * be put in an Intent extra or a Bundle as a Serializable.
     */
    public static class Data implements Serializable {

        public String DEPT_CODE;
        public String DEPT_DESC;
        public String DIV_CODE;
        public String DIV_DESC;
        public String DSTRCT_CODE;
        public String NAME;
        public String NRP;
        public String POSITION_ID;
        public String POS_TITLE;

        public String getDEPT_CODE() {
            return DEPT_CODE;
        }

        public String getDEPT_DESC() {
            return DEPT_DESC;
        }

        public String getDIV_CODE() {
            return DIV_CODE;
        }

        public String getDIV_DESC() {
            return DIV_DESC;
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

        public void setDEPT_CODE(String DEPT_CODE) {
            this.DEPT_CODE = DEPT_CODE;
        }

        public void setDEPT_DESC(String DEPT_DESC) {
            this.DEPT_DESC = DEPT_DESC;
        }

        public void setDIV_CODE(String DIV_CODE) {
            this.DIV_CODE = DIV_CODE;
        }

        public void setDIV_DESC(String DIV_DESC) {
            this.DIV_DESC = DIV_DESC;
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
}
