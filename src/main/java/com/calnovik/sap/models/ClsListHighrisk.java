/*
 * Holds one page of ClsHighrisk records alongside paging counters (page, allPage, recordsFiltered,
 * recordsTotal), a status flag and remarks text. Every field is public, and each getter or setter
 * only reads or writes its field. Nothing checks that page stays within allPage or that
 * recordsFiltered stays at or below recordsTotal.
 */
package com.calnovik.sap.models;

import java.util.List;

public class ClsListHighrisk {

    public int allPage;
    /**
     * Stays null until setData is called or the field is assigned directly; getData returns the
     * stored reference unchanged.
     */
    public List<ClsHighrisk> data;
    public int page;
    public int recordsFiltered;
    public int recordsTotal;
    public String remarks;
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
