/*
 * Pairs three string keys (status_pica, pid, dstrct_code) with an int total. A static nested
 * response wraps a list of these with a status flag and remarks. Every accessor only reads or
 * writes its field, and nothing here computes total.
 */
package com.calnovik.general.jiep.flds.model;

import java.util.List;

public class ClsPdcaShSummary {
    public String status_pica;
    public String pid;
    public String dstrct_code;
    /**
     * Primitive int, so an unset total reads as 0; unlike ClsPdcaSh, this class is not
     * Serializable.
     */
    public int total;

    public String getStatus_pica() {
        return status_pica;
    }

    public void setStatus_pica(String status_pica) {
        this.status_pica = status_pica;
    }

    public String getPid() {
        return pid;
    }

    public void setPid(String pid) {
        this.pid = pid;
    }

    public String getDstrct_code() {
        return dstrct_code;
    }

    public void setDstrct_code(String dstrct_code) {
        this.dstrct_code = dstrct_code;
    }

    public int getTotal() {
        return total;
    }

    public void setTotal(int total) {
        this.total = total;
    }

    public static class ClsPdcaShSummaryR { // GET DATA RESPONSE
        public boolean status;
        public String remarks;
        public List<ClsPdcaShSummary> summary;

        public boolean isStatus() {
            return status;
        }

        public void setStatus(boolean status) {
            this.status = status;
        }

        public String getRemarks() {
            return remarks;
        }

        public void setRemarks(String remarks) {
            this.remarks = remarks;
        }

        /**
         * Returns the stored list reference, which stays null until setSummary is called.
         */
        public List<ClsPdcaShSummary> getSummary() {
            return summary;
        }

        public void setSummary(List<ClsPdcaShSummary> summary) {
            this.summary = summary;
        }
    }

}
