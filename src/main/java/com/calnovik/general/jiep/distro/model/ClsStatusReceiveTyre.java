/*
 * Holds one tyre receive-status row, made up of a request detail id, a position, a received date
 * and a serial number. An inner wrapper carries a list of these rows with a status flag and
 * remarks. All four row fields are strings and are never parsed, so RECEIVED_DATE keeps whatever
 * form it arrives in.
 */
package com.calnovik.general.jiep.distro.model;

import java.util.List;

public class ClsStatusReceiveTyre {
    public String PID_REQUEST_DETAIL;
    public String POSITION;
    public String RECEIVED_DATE;
    public String SERIAL_NUMBER;

    public String getPID_REQUEST_DETAIL() {
        return PID_REQUEST_DETAIL;
    }
    public String getPOSITION() {
        return POSITION;
    }
    public String getRECEIVED_DATE() {
        return RECEIVED_DATE;
    }
    public String getSERIAL_NUMBER() {
        return SERIAL_NUMBER;
    }

    public void setPID_REQUEST_DETAIL(String PID_REQUEST_DETAIL) {
        this.PID_REQUEST_DETAIL = PID_REQUEST_DETAIL;
    }
    public void setPOSITION(String POSITION) {
        this.POSITION = POSITION;
    }
    public void setRECEIVED_DATE(String RECEIVED_DATE) {
        this.RECEIVED_DATE = RECEIVED_DATE;
    }
    public void setSERIAL_NUMBER(String SERIAL_NUMBER) {
        this.SERIAL_NUMBER = SERIAL_NUMBER;
    }

    /**
     * Non-static inner class, so new needs an outer ClsStatusReceiveTyre instance, and data stays
     * null until setData is called.
     */
    public class ClsStatusReceiveTyreR {
        public List<ClsStatusReceiveTyre> data;
        public String remarks;
        public boolean status;

        public List<ClsStatusReceiveTyre> getData() {
            return data;
        }
        public String getRemarks() {
            return remarks;
        }
        public boolean isStatus() {
            return status;
        }

        public void setData(List<ClsStatusReceiveTyre> data) {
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
