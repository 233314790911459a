package com.calnovik.ocel_lsp.model;

import java.util.List;

/** The routing agenda of a batch, edited and posted back. */
public class ClsEditRouting {
    public boolean status;
    public String remarks;
    public List<ClsEditRouting.Datum> data;

    public boolean isStatus() {
        return status;
    }

    public String getRemarks() {
        return remarks;
    }

    public List<ClsEditRouting.Datum> getData() {
        return data;
    }

    public static class Datum {
        public String batch_id, process, status_code, is_close, status_date;

        public String getBatch_id() {
            return batch_id;
        }

        public String getProcess() {
            return process;
        }

        public String getStatus_code() {
            return status_code;
        }

        public String getIs_close() {
            return is_close;
        }

        public String getStatus_date() {
            return status_date;
        }

        public void setStatus_date(String status_date) {
            this.status_date = status_date;
        }
    }
}
