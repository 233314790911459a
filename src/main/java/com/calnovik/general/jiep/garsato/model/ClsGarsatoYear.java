/*
 * Holds one selectable year as an int periode. The inner ClsGarsatoYearR wraps a list of these
 * years with a profile string, a remarks string and a status flag.
 */
package com.calnovik.general.jiep.garsato.model;

import java.util.List;

public class ClsGarsatoYear {
    /**
     * Stored as an int here, while the report models keep periode as a String.
     */
    public int periode;

    public int getPeriode() {
        return periode;
    }

    public void setPeriode(int periode) {
        this.periode = periode;
    }

    /**
     * A non-static inner class, so creating it in code needs an enclosing ClsGarsatoYear instance.
     */
    public class ClsGarsatoYearR {
        public List<ClsGarsatoYear> data;
        public String profile, remarks;
        public boolean status;

        public List<ClsGarsatoYear> getData() {
            return data;
        }

        public String getProfile() {
            return profile;
        }

        public String getRemarks() {
            return remarks;
        }

        public boolean isStatus() {
            return status;
        }

        public void setData(List<ClsGarsatoYear> data) {
            this.data = data;
        }

        public void setProfile(String profile) {
            this.profile = profile;
        }

        public void setRemarks(String remarks) {
            this.remarks = remarks;
        }

        public void setStatus(boolean status) {
            this.status = status;
        }
    }
}
