/*
 * One ranking entry of three strings, pid, unit and parameter, with plain accessors;
 * ClsRankingUnitR wraps a list of entries with remarks and a status flag.
 */
package com.calnovik.general.jiep.mds_ocr.model;

import java.util.List;

public class ClsRankingUnit {
    public String pid;
    public String unit;
    public String parameter;

    public String getParameter() {
        return parameter;
    }

    public String getPid() {
        return pid;
    }

    public String getUnit() {
        return unit;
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
     * Inner class tied to an enclosing ClsRankingUnit; setData keeps the caller's list, so later
     * changes to that list show through getData.
     */
    public class ClsRankingUnitR{
        public List<ClsRankingUnit> data;
        public String remarks;
        /**
         * Reads false until setStatus runs or the field is written directly.
         */
        public boolean status;

        public void setData(List<ClsRankingUnit> data) {
            this.data = data;
        }

        public void setRemarks(String remarks) {
            this.remarks = remarks;
        }

        public void setStatus(boolean status) {
            this.status = status;
        }

        public List<ClsRankingUnit> getData() {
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
