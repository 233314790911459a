/*
 * Pairs an int PERSENTASE with a SERIAL_NUMBER string, and nests ClsProgressTyreR to carry a list
 * of these pairs with remarks and a status flag.
 */
package com.calnovik.general.jiep.distro.model;

import java.util.List;

public class ClsProgressTyre {
    /**
     * The upper-case field names are matched by getPERSENTASE and getSERIAL_NUMBER, so any mapping
     * by field or accessor name must use the same spelling.
     */
    public int PERSENTASE;
    public String SERIAL_NUMBER;

    public int getPERSENTASE() {
        return PERSENTASE;
    }

    public String getSERIAL_NUMBER() {
        return SERIAL_NUMBER;
    }

    public void setPERSENTASE(int PERSENTASE) {
        this.PERSENTASE = PERSENTASE;
    }

    public void setSERIAL_NUMBER(String SERIAL_NUMBER) {
        this.SERIAL_NUMBER = SERIAL_NUMBER;
    }

    /**
     * Non-static inner class, so it needs an enclosing ClsProgressTyre instance to be created with
     * new.
     */
    public class ClsProgressTyreR{
        public List<ClsProgressTyre> data;
        public String remarks;
        public boolean status;

        public List<ClsProgressTyre> getData() {
            return data;
        }

        public String getRemarks() {
            return remarks;
        }

        public boolean isStatus() {
            return status;
        }

        public void setData(List<ClsProgressTyre> data) {
            this.data = data;
        }

        public void setRemarks(String remarks) {
            this.remarks = remarks;
        }

        public void setStatus(boolean status) {
            this.status = status;
        }
    }
}
