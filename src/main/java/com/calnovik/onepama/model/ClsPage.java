package com.calnovik.onepama.model;

/**
 * Paging fields shared by the list replies: the call's status and remarks, the page number
 * returned and whether it is the last page.
 */
public class ClsPage {
    public boolean status;
    public String remarks;
    public int currentPage;
    public boolean lastPage;

    public boolean isStatus() {
        return status;
    }

    public String getRemarks() {
        return remarks;
    }

    public int getCurrentPage() {
        return currentPage;
    }

    public boolean isLastPage() {
        return lastPage;
    }
}
