/*
 * Carries one paged result: a remarks string and status flag, a list of ClsHighrisk rows, and four
 * int counters for total records, filtered records, page count and current page, all public and
 * also reachable through plain getters and setters.
 */
package com.calnovik.plan_high_risk.model;

import java.util.List;

public class ClsPlanHR {
    public String remarks;
    public List<ClsHighrisk> data;
    /**
     * The int counters default to 0 when never set, so a 0 here cannot be told apart from a count
     * that was never supplied; data likewise stays null until set.
     */
    public int recordsTotal;
    public int recordsFiltered;
    public int allPage;
    public int page;
    public boolean status;

    public int getAllPage() {
        return allPage;
    }

    public List<ClsHighrisk> getData() {
        return data;
    }

    public int getPage() {
        return page;
    }

    public int getRecordsFiltered() {
        return recordsFiltered;
    }

    public int getRecordsTotal() {
        return recordsTotal;
    }

    public String getRemarks() {
        return remarks;
    }

    public boolean isStatus() {
        return status;
    }

    public void setAllPage(int allPage) {
        this.allPage = allPage;
    }

    public void setData(List<ClsHighrisk> data) {
        this.data = data;
    }

    public void setPage(int page) {
        this.page = page;
    }

    public void setRecordsFiltered(int recordsFiltered) {
        this.recordsFiltered = recordsFiltered;
    }

    public void setRecordsTotal(int recordsTotal) {
        this.recordsTotal = recordsTotal;
    }

    public void setRemarks(String remarks) {
        this.remarks = remarks;
    }

    public void setStatus(boolean status) {
        this.status = status;
    }
}
