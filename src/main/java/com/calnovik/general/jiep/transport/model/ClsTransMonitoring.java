/*
 * Holds a remarks text, a status flag and a list of ClsUnit entries, each with eight text fields.
 * Values are read through getters or the public fields directly, and no setters exist.
 */
package com.calnovik.general.jiep.transport.model;

import java.util.List;

public class ClsTransMonitoring {

    public String remarks;
    public boolean status;
    /**
     * Stays null until assigned, so callers must check it before iterating.
     */
    public List<ClsUnit> unit;

    public String getRemarks() {
        return remarks;
    }

    public boolean isStatus() {
        return status;
    }

    public List<ClsUnit> getUnit() {
        return unit;
    }

    /**
     * This is an inner, non-static class, so creating a ClsUnit in Java code requires an existing
     * ClsTransMonitoring instance.
     */
    public class ClsUnit {
        public String pid_detail;
        public String nomor_lambung;
        public String rute;
        public String driver;
        /**
         * berangkat, tiba and estimate are kept as plain strings, and no parsing or format check
         * happens here.
         */
        public String berangkat;
        public String tiba;
        public String estimate;
        public String status_unit;

        public String getPid_detail() {
            return pid_detail;
        }

        public String getNomor_lambung() {
            return nomor_lambung;
        }

        public String getRute() {
            return rute;
        }

        public String getDriver() {
            return driver;
        }

        public String getBerangkat() {
            return berangkat;
        }

        public String getTiba() {
            return tiba;
        }

        public String getEstimate() {
            return estimate;
        }

        public String getStatus_unit() {
            return status_unit;
        }
    }
}
