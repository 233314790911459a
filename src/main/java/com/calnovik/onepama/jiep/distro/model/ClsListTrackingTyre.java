/*
 * Carries one row of five strings, PID_REQUEST_DETAIL, REQUEST_NUMBER, SERIAL_NUMBER,
 * PACKAGE_NAME_RECV and STATUS. An inner ClsListTrackingTyreR wraps a list of such rows together
 * with remarks and a boolean status. The accessors read and write the public fields directly.
 */
package com.calnovik.onepama.jiep.distro.model;

import java.util.List;

public class ClsListTrackingTyre {
    /**
     * Fields keep upper-case names, and their getters and setters repeat them exactly, e.g.
     * getPID_REQUEST_DETAIL. Renaming a field means renaming its pair too.
     */
    public String PID_REQUEST_DETAIL;
    public String REQUEST_NUMBER;
    public String SERIAL_NUMBER;
    public String PACKAGE_NAME_RECV;
    /**
     * STATUS is a string on each row, separate from the wrapper's boolean status below; neither is
     * derived from the other.
     */
    public String STATUS;

    public String getPACKAGE_NAME_RECV() {
        return PACKAGE_NAME_RECV;
    }

    public String getPID_REQUEST_DETAIL() {
        return PID_REQUEST_DETAIL;
    }

    public String getREQUEST_NUMBER() {
        return REQUEST_NUMBER;
    }

    public String getSERIAL_NUMBER() {
        return SERIAL_NUMBER;
    }

    public String getSTATUS() {
        return STATUS;
    }

    public void setPACKAGE_NAME_RECV(String PACKAGE_NAME_RECV) {
        this.PACKAGE_NAME_RECV = PACKAGE_NAME_RECV;
    }

    public void setPID_REQUEST_DETAIL(String PID_REQUEST_DETAIL) {
        this.PID_REQUEST_DETAIL = PID_REQUEST_DETAIL;
    }

    public void setREQUEST_NUMBER(String REQUEST_NUMBER) {
        this.REQUEST_NUMBER = REQUEST_NUMBER;
    }

    public void setSERIAL_NUMBER(String SERIAL_NUMBER) {
        this.SERIAL_NUMBER = SERIAL_NUMBER;
    }

    public void setSTATUS(String STATUS) {
        this.STATUS = STATUS;
    }

    /**
     * Inner, not static, so it needs an enclosing ClsListTrackingTyre instance, as in outer.new
     * ClsListTrackingTyreR().
     */
    public class ClsListTrackingTyreR {
        public List<ClsListTrackingTyre> data;
        public String remarks;
        public boolean status;

        /**
         * Returns the stored list reference itself, so null if setData was never called.
         */
        public List<ClsListTrackingTyre> getData() {
            return data;
        }

        public String getRemarks() {
            return remarks;
        }

        public boolean isStatus() {
            return status;
        }

        public void setData(List<ClsListTrackingTyre> data) {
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
