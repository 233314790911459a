/*
 * Has the same shape as ClsRoutingAsesi: a status flag, remarks, a total and a list of Datum rows.
 * The rows here hold batch_id, status strings and a total_sertifikat count instead of pid_usulan.
 * As in ClsRoutingAsesi, SerializedName binds lastStatus to the key LastStatus.
 */
package com.calnovik.ocel_lsp.model;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class ClsRoutingSlip {
    /**
     * A non-static inner class, so building one in Java code requires an enclosing ClsRoutingSlip
     * instance.
     */
    public class Datum {
        @SerializedName("LastStatus")
        public String lastStatus;
        public String batch_id, status, status_date;
        /**
         * A primitive int, so a row without this value reads 0 rather than null.
         */
        public int total_sertifikat;

        public String getBatch_id() {
            return batch_id;
        }

        public String getLastStatus() {
            return lastStatus;
        }

        public String getStatus() {
            return status;
        }

        public String getStatus_date() {
            return status_date;
        }

        public int getTotal_sertifikat() {
            return total_sertifikat;
        }

        public void setBatch_id(String batch_id) {
            this.batch_id = batch_id;
        }

        public void setLastStatus(String lastStatus) {
            this.lastStatus = lastStatus;
        }

        public void setStatus(String status) {
            this.status = status;
        }

        public void setStatus_date(String status_date) {
            this.status_date = status_date;
        }

        public void setTotal_sertifikat(int total_sertifikat) {
            this.total_sertifikat = total_sertifikat;
        }
    }

    public boolean status;
    public String remarks;
    /**
     * Kept apart from data; setData does not change it, so it need not equal data.size().
     */
    public int total;
    public List<Datum> data;

    public List<Datum> getData() {
        return data;
    }

    public String getRemarks() {
        return remarks;
    }

    public int getTotal() {
        return total;
    }

    public boolean isStatus() {
        return status;
    }

    public void setData(List<Datum> data) {
        this.data = data;
    }

    public void setRemarks(String remarks) {
        this.remarks = remarks;
    }

    public void setStatus(boolean status) {
        this.status = status;
    }

    public void setTotal(int total) {
        this.total = total;
    }
}
