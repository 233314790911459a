/*
 * Holds one page of results: the page number and size, flags for last page and status, and a list
 * of header and sub-header string pairs in the nested Datum type. Every field is public and also
 * has a plain getter and setter with no validation.
 */
package com.calnovik.general.jiep.history_qi.model;

import java.util.List;

public class ClsProgressQI {

    public int currentPage;
    /**
     * Stays null until set, since nothing in this class creates the list.
     */
    public List<Datum> data;
    public boolean lastPage;
    public int pageSize;
    public boolean status;

    public int getCurrentPage() {
        return currentPage;
    }

    public void setCurrentPage(int currentPage) {
        this.currentPage = currentPage;
    }

    public List<Datum> getData() {
        return data;
    }

    /**
     * Stores the caller's list reference itself, so later changes to that list show through
     * getData.
     */
    public void setData(List<Datum> data) {
        this.data = data;
    }

    public boolean isLastPage() {
        return lastPage;
    }

    public void setLastPage(boolean lastPage) {
        this.lastPage = lastPage;
    }

    public int getPageSize() {
        return pageSize;
    }

    public void setPageSize(int pageSize) {
        this.pageSize = pageSize;
    }

    public boolean isStatus() {
        return status;
    }

    public void setStatus(boolean status) {
        this.status = status;
    }

    /**
     * Static nested, so a Datum can be created without a ClsProgressQI instance.
     */
    public static class Datum {

        public String header;
        public String sub_header;

        public String getHeader() {
            return header;
        }

        public void setHeader(String header) {
            this.header = header;
        }

        public String getSub_header() {
            return sub_header;
        }

        public void setSub_header(String sub_header) {
            this.sub_header = sub_header;
        }

    }

}
