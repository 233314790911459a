/*
 * Holds one step in a tyre's processing. It records the tyre's serial number, brand, pattern,
 * size, class and compound, the process name with its start and end dates and package name, and
 * two int counters, HOURS_METER and RTD. An inner wrapper carries a list of these steps with a
 * status flag and remarks. The class only stores values: nothing compares PROCESS_STARTDATE with
 * PROCESS_ENDDATE, and both stay strings.
 */
package com.calnovik.general.jiep.distro.model;

import java.util.List;

public class ClsStepTyre {
    public String CLASS;
    public String COMPOUND;
    /**
     * HOURS_METER and RTD are int, so fractional values cannot be held here; a value such as 12.5
     * must be rounded or cut to 12 or 13 before it is stored.
     */
    public int HOURS_METER;
    public String PACKAGE_NAME;
    /**
     * Null until set, and no code here requires it to be set once PROCESS_STARTDATE has been.
     */
    public String PROCESS_ENDDATE;
    public String PROCESS_NAME;
    public String PROCESS_STARTDATE;
    public int RTD;
    public String SERIAL_NUMBER;
    public String TYRE_BRAND;
    public String TYRE_PATTERN;
    public String TYRE_SIZE;

    public String getCLASS() {
        return CLASS;
    }
    public String getCOMPOUND() {
        return COMPOUND;
    }
    public int getHOURS_METER() {
        return HOURS_METER;
    }
    public String getPACKAGE_NAME() {
        return PACKAGE_NAME;
    }
    public String getPROCESS_ENDDATE() {
        return PROCESS_ENDDATE;
    }
    public String getPROCESS_NAME() {
        return PROCESS_NAME;
    }
    public String getPROCESS_STARTDATE() {
        return PROCESS_STARTDATE;
    }
    public int getRTD() {
        return RTD;
    }
    public String getSERIAL_NUMBER() {
        return SERIAL_NUMBER;
    }
    public String getTYRE_BRAND() {
        return TYRE_BRAND;
    }
    public String getTYRE_PATTERN() {
        return TYRE_PATTERN;
    }
    public String getTYRE_SIZE() {
        return TYRE_SIZE;
    }

    public void setCLASS(String CLASS) {
        this.CLASS = CLASS;
    }
    public void setCOMPOUND(String COMPOUND) {
        this.COMPOUND = COMPOUND;
    }
    public void setHOURS_METER(int HOURS_METER) {
        this.HOURS_METER = HOURS_METER;
    }
    public void setPACKAGE_NAME(String PACKAGE_NAME) {
        this.PACKAGE_NAME = PACKAGE_NAME;
    }
    public void setPROCESS_ENDDATE(String PROCESS_ENDDATE) {
        this.PROCESS_ENDDATE = PROCESS_ENDDATE;
    }
    public void setPROCESS_NAME(String PROCESS_NAME) {
        this.PROCESS_NAME = PROCESS_NAME;
    }
    public void setPROCESS_STARTDATE(String PROCESS_STARTDATE) {
        this.PROCESS_STARTDATE = PROCESS_STARTDATE;
    }
    public void setRTD(int RTD) {
        this.RTD = RTD;
    }
    public void setSERIAL_NUMBER(String SERIAL_NUMBER) {
        this.SERIAL_NUMBER = SERIAL_NUMBER;
    }
    public void setTYRE_BRAND(String TYRE_BRAND) {
        this.TYRE_BRAND = TYRE_BRAND;
    }
    public void setTYRE_PATTERN(String TYRE_PATTERN) {
        this.TYRE_PATTERN = TYRE_PATTERN;
    }
    public void setTYRE_SIZE(String TYRE_SIZE) {
        this.TYRE_SIZE = TYRE_SIZE;
    }

    /**
     * Non-static inner class, so building it with new needs an outer ClsStepTyre instance, whose
     * own step fields play no part in the list held here.
     */
    public class ClsStepTyreR {
        public List<ClsStepTyre> data;
        public String remarks;
        public boolean status;

        public List<ClsStepTyre> getData() {
            return data;
        }
        public String getRemarks() {
            return remarks;
        }
        public boolean isStatus() {
            return status;
        }

        /**
         * Keeps the given list reference, so the caller and the wrapper share one list.
         */
        public void setData(List<ClsStepTyre> data) {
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
