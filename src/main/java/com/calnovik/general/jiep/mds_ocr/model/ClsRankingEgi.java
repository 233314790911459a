/*
 * One ranking entry of four strings (pid, egi, unit, parameter) with plain accessors;
 * ClsRankingEgiR wraps a list of them with remarks and a status flag.
 */
package com.calnovik.general.jiep.mds_ocr.model;

import java.util.List;

public class ClsRankingEgi {
    /**
     * Pid is a string here, while ClsRankingSite holds its pid as an int, so values moved between
     * the two need conversion.
     */
    public String pid;
    public String egi;
    public String unit;
    public String parameter;

    public String getEgi() {
        return egi;
    }

    public String getParameter() {
        return parameter;
    }

    public String getPid() {
        return pid;
    }

    public String getUnit() {
        return unit;
    }

    public void setEgi(String egi) {
        this.egi = egi;
    }

    public void setParameter(String parameter) {
        this.parameter = parameter;
    }

    public void setPid(String pid) {
        this.pid = pid;
    }

    public void setUnit(String unit) {
        this.unit = unit;
    }

    /**
     * Inner, non-static class: build it from an enclosing ClsRankingEgi instance; the list it
     * holds is the caller's own reference, not a copy.
     */
    public class ClsRankingEgiR{
        public List<ClsRankingEgi> data;
        public String remarks;
        public boolean status;

        public void setData(List<ClsRankingEgi> data) {
            this.data = data;
        }

        public void setRemarks(String remarks) {
            this.remarks = remarks;
        }

        public void setStatus(boolean status) {
            this.status = status;
        }

        public List<ClsRankingEgi> getData() {
            return data;
        }

        public String getRemarks() {
            return remarks;
        }

        public boolean isStatus() {
            return status;
        }
    }
}
