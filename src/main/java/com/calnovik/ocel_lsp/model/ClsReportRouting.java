package com.calnovik.ocel_lsp.model;

import java.util.List;

/** The routing report of a batch: its process steps and members. */
public class ClsReportRouting {
    public boolean status;
    public String remarks;
    public List<ClsReportRouting.DataProse> data_proses;
    public List<ClsReportRouting.Member> member;

    public boolean isStatus() {
        return status;
    }

    public String getRemarks() {
        return remarks;
    }

    public List<ClsReportRouting.DataProse> getData_proses() {
        return data_proses;
    }

    public List<ClsReportRouting.Member> getMember() {
        return member;
    }

    public static class DataProse {
        public String process, status_code, is_close, status_date;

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
    }

    public static class Member {
        public String nrp, member_name, skema;

        public String getNrp() {
            return nrp;
        }

        public String getMember_name() {
            return member_name;
        }

        public String getSkema() {
            return skema;
        }
    }
}
