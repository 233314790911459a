/*
 * Holds a listing reply: lists of ClsUnitSch units and ClsOutStanding entries, their two totals,
 * remarks, an error string and a status flag, each with a getter and a setter.
 */
package com.calnovik.general.jiep.transport.model;

import java.util.List;

public class ClsReturnTransman {
    public String error;
    public List<ClsUnitSch> unit;
    public List<ClsOutStanding> outstanding;
    public String remarks;
    /**
     * Both totals are boxed Integers; they stay null until set and are not derived from the lists,
     * so null-check before unboxing and do not assume they match unit.size() or
     * outstanding.size().
     */
    public Integer totalUnit, totalOustanding;
    public boolean status;

    public String getError() {
        return error;
    }

    public List<ClsOutStanding> getOutstanding() {
        return outstanding;
    }

    public String getRemarks() {
        return remarks;
    }

    public Integer getTotalOustanding() {
        return totalOustanding;
    }

    public Integer getTotalUnit() {
        return totalUnit;
    }

    public List<ClsUnitSch> getUnit() {
        return unit;
    }

    public boolean isStatus() {
        return status;
    }

    public void setError(String error) {
        this.error = error;
    }

    public void setOutstanding(List<ClsOutStanding> outstanding) {
        this.outstanding = outstanding;
    }

    public void setRemarks(String remarks) {
        this.remarks = remarks;
    }

    public void setStatus(boolean status) {
        this.status = status;
    }

    public void setTotalOustanding(Integer totalOustanding) {
        this.totalOustanding = totalOustanding;
    }

    public void setTotalUnit(Integer totalUnit) {
        this.totalUnit = totalUnit;
    }

    public void setUnit(List<ClsUnitSch> unit) {
        this.unit = unit;
    }
}
