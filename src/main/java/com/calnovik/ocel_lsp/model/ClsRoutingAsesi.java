/*
 * Holds a list response made of a status flag, remarks, a total and a list of Datum rows, each row
 * carrying string fields. Gson's SerializedName ties the row's lastStatus field to the key
 * LastStatus, so the capitalised key maps onto the camel-case field; the other row fields carry no
 * annotation. total is an independent int that is not computed from data, so the two can differ.
 */
package com.calnovik.ocel_lsp.model;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class ClsRoutingAsesi {
    public boolean status;
    public String remarks;
    public int total;
    public List<Datum> data;

    /**
     * Declared as a non-static inner class, so Java code that creates one needs an enclosing
     * instance, as in outer.new Datum().
     */
    public class Datum {
        @SerializedName("LastStatus")
        public String lastStatus;
        public String pid_usulan, status, status_date, batch_id;

        public String getBatch_id() {
            return batch_id;
        }

        public String getLastStatus() {
            return lastStatus;
        }

        public String getPid_usulan() {
            return pid_usulan;
        }

        public String getStatus() {
            return status;
        }

        public String getStatus_date() {
            return status_date;
        }

        public void setBatch_id(String batch_id) {
            this.batch_id = batch_id;
        }

        public void setLastStatus(String lastStatus) {
            this.lastStatus = lastStatus;
        }

        public void setPid_usulan(String pid_usulan) {
            this.pid_usulan = pid_usulan;
        }

        public void setStatus(String status) {
            this.status = status;
        }

        public void setStatus_date(String status_date) {
            this.status_date = status_date;
        }
    }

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
