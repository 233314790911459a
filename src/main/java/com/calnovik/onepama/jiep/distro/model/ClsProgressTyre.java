/*
 * Pairs a tyre SERIAL_NUMBER with an int PERSENTASE and nests ClsProgressTyreR to carry a list of
 * them with status and remarks.
 */
package com.calnovik.onepama.jiep.distro.model;

import java.util.List;

public class ClsProgressTyre {
    /**
     * Field names are upper case and the accessors keep that casing, as in getSERIAL_NUMBER.
     */
    public String SERIAL_NUMBER;
    /**
     * Any int is accepted, and nothing clamps the value to a range.
     */
    public int PERSENTASE;

    public String getSERIAL_NUMBER() {
        return SERIAL_NUMBER;
    }

    public void setSERIAL_NUMBER(String SERIAL_NUMBER) {
        this.SERIAL_NUMBER = SERIAL_NUMBER;
    }

    public int getPERSENTASE() {
        return PERSENTASE;
    }

    public void setPERSENTASE(int PERSENTASE) {
        this.PERSENTASE = PERSENTASE;
    }

    /**
     * Non-static inner class, so it is created through an enclosing ClsProgressTyre instance.
     */
    public class ClsProgressTyreR{
        public List<ClsProgressTyre> data;
        public String remarks;
        public boolean status;

        public List<ClsProgressTyre> getData() {
            return data;
        }

        public void setData(List<ClsProgressTyre> data) {
            this.data = data;
        }

        public String getRemarks() {
            return remarks;
        }

        public void setRemarks(String remarks) {
            this.remarks = remarks;
        }

        public boolean isStatus() {
            return status;
        }

        public void setStatus(boolean status) {
            this.status = status;
        }
    }
}
