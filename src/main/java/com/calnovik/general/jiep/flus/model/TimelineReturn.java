package com.calnovik.general.jiep.flus.model;

import java.util.List;

/**
 * Wraps a list of TasklistDetail rows and a separate TimeLine list, with error text, remarks, a
 * status flag and a total. Unlike MenuReturn and TastlistReturn, the text field here is named
 * remarks.
 */
public class TimelineReturn {
    public List<TasklistDetail> data;
    public String error;
    public String remarks;
    public boolean status;
    /**
     * Stored apart from data and defaults to 0; nothing here keeps the two in step.
     */
    public int total;

    public List<TasklistDetail> getData() {
        return data;
    }

    public String getError() {
        return error;
    }

    public String getRemarks() {
        return remarks;
    }

    public boolean getStatus() {
        return status;
    }

    public int getTotal() {
        return total;
    }

    public void setData(List<TasklistDetail> data) {
        this.data = data;
    }

    public void setError(String error) {
        this.error = error;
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

    /**
     * The capitalised field name is used as is, so name-based mapping expects the key "TimeLine".
     */
    public List<Timeline> TimeLine;

    public List<Timeline> getTimeLine() {
        return TimeLine;
    }

    /**
     * The parameter differs from the field only in case, so the assignment needs no this prefix.
     */
    public void setTimeLine(List<Timeline> timeLine) {
        TimeLine = timeLine;
    }
}
