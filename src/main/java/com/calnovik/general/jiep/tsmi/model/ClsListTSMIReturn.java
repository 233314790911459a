/*
 * Holds a list response: a status flag, remark text and rows carrying an id, a creation date and a
 * TANGGAL string. The outer class and the rows have both setters and getters.
 */
package com.calnovik.general.jiep.tsmi.model;

import java.util.List;

public class ClsListTSMIReturn {
    public boolean status;
    public String remarks;

    /**
     * Can be null when nothing sets it. getData returns the field itself.
     */
    public List<ClsItemTSMI> data;

    public void setStatus(boolean status) {
        this.status = status;
    }

    public void setRemarks(String remarks) {
        this.remarks = remarks;
    }

    public void setData(List<ClsItemTSMI> data) {
        this.data = data;
    }

    /**
     * A non-static inner class, so creating a row needs an enclosing ClsListTSMIReturn instance.
     */
    public class ClsItemTSMI {
        public String ID_TSMI;
        public String CREATED_DATE;
        public String TANGGAL;

        public String getID_TSMI() {
            return ID_TSMI;
        }

        public String getCREATED_DATE() {
            return CREATED_DATE;
        }

        public String getTANGGAL() {
            return TANGGAL;
        }

        public void setID_TSMI(String ID_TSMI) {
            this.ID_TSMI = ID_TSMI;
        }

        public void setCREATED_DATE(String CREATED_DATE) {
            this.CREATED_DATE = CREATED_DATE;
        }

        public void setTANGGAL(String TANGGAL) {
            this.TANGGAL = TANGGAL;
        }
    }

    public boolean isStatus() {
        return status;
    }

    public String getRemarks() {
        return remarks;
    }

    public List<ClsItemTSMI> getData() {
        return data;
    }
}
