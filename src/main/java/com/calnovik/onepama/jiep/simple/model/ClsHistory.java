/*
 * Holds one history entry and the GetHistory envelope that carries a list of such entries with a
 * status flag and remarks text. The fields are public, and each getter and setter only reads or
 * writes the matching field, so either way of access gives the same value.
 */
package com.calnovik.onepama.jiep.simple.model;

import java.util.List;

public class ClsHistory {

    /**
     * pid_laporan has the same name as the key field in ClsPelaporan.
     */
    public String mod_by, pid, pid_laporan;
    public String mod_date, status_code, status_desc;
    /**
     * A primitive int, so it reads 0 when never set, not null.
     */
    public int akumulasi_hari;

    public int getAkumulasi_hari() {
        return akumulasi_hari;
    }

    public String getMod_by() {
        return mod_by;
    }

    public String getMod_date() {
        return mod_date;
    }

    public String getPid() {
        return pid;
    }

    public String getPid_laporan() {
        return pid_laporan;
    }

    public String getStatus_code() {
        return status_code;
    }

    public String getStatus_desc() {
        return status_desc;
    }

    public void setAkumulasi_hari(int akumulasi_hari) {
        this.akumulasi_hari = akumulasi_hari;
    }

    public void setMod_by(String mod_by) {
        this.mod_by = mod_by;
    }

    public void setMod_date(String mod_date) {
        this.mod_date = mod_date;
    }

    public void setPid(String pid) {
        this.pid = pid;
    }

    public void setPid_laporan(String pid_laporan) {
        this.pid_laporan = pid_laporan;
    }

    public void setStatus_code(String status_code) {
        this.status_code = status_code;
    }

    public void setStatus_desc(String status_desc) {
        this.status_desc = status_desc;
    }

    /**
     * Has the same status, remarks and list shape as ClsPelaporan.GetPelaporan; status is false
     * and data_history is null until they are set.
     */
    public static class GetHistory {

        public List<ClsHistory> data_history;
        public String remarks;
        public boolean status;

        public List<ClsHistory> getData_history() {
            return data_history;
        }

        public String getRemarks() {
            return remarks;
        }

        public boolean isStatus() {
            return status;
        }

        public void setData_history(List<ClsHistory> data_history) {
            this.data_history = data_history;
        }

        public void setRemarks(String remarks) {
            this.remarks = remarks;
        }

        public void setStatus(boolean status) {
            this.status = status;
        }
    }
}
