/*
 * Holds one page of an employee listing: the page number, the page size, a last-page marker, a
 * status flag and the list of rows for that page.
 */
package com.calnovik.general.jiep.presensi_mobile.model;

import java.util.List;

public class ClsListEmployee{

    public int currentPage;
    /**
     * lastPage starts false, so a page whose value was never set reads as not the last page. A
     * paging loop that stops only on this flag would keep going.
     */
    public boolean lastPage;
    public int pageSize;
    public boolean status;
    public List<Data> data;

    public int getCurrentPage() {
        return currentPage;
    }

    public void setCurrentPage(int currentPage) {
        this.currentPage = currentPage;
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

    public List<Data> getData() {
        return data;
    }

    public void setData(List<Data> data) {
        this.data = data;
    }

    /**
     * Data is a non-static inner class with getters only, but its public upper-case fields can
     * still be assigned directly. Constructing it from outside needs an enclosing ClsListEmployee
     * instance.
     */
    public class Data {

        public String DEPT_CODE;
        public String DEPT_DESC;
        public String POS_TITLE;
        public String DSTRCT_CODE;
        public String NRP;
        public String NAME;

        public String getDEPT_CODE() {
            return DEPT_CODE;
        }

        public String getDEPT_DESC() {
            return DEPT_DESC;
        }

        public String getPOS_TITLE() {
            return POS_TITLE;
        }

        public String getDSTRCT_CODE() {
            return DSTRCT_CODE;
        }

        public String getNRP() {
            return NRP;
        }

        public String getNAME() {
            return NAME;
        }
    }
}
