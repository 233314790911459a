/*
 * Holds one division's code and description, plus an inner wrapper that pairs a list of such
 * entries with a remarks string and a boolean status, all through direct getters and setters.
 */
package com.calnovik.general.jiep.presensi_mobile.model;

import java.util.List;

public class ClsDivisi {
    /**
     * This is a non-static inner class, so creating it from outside needs an enclosing ClsDivisi
     * instance, written as outer.new ClsReturnDivisi(). Each wrapper also keeps a hidden reference
     * to that instance.
     */
    public class ClsReturnDivisi{

        public List<ClsDivisi> getData() {
            return data;
        }

        public void setData(List<ClsDivisi> data) {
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

        public List<ClsDivisi> data;
        public String remarks;
        public boolean status;

    }

    public String getDiv_code() {
        return div_code;
    }

    public void setDiv_code(String div_code) {
        this.div_code = div_code;
    }

    public String getDiv_desc() {
        return div_desc;
    }

    public void setDiv_desc(String div_desc) {
        this.div_desc = div_desc;
    }

    public String div_code;
    public String div_desc;
}
