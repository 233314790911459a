/*
 * Holds one paged response: page position and size, a last-page flag, a status with remarks, a
 * list of preview entries, and a single unit with its image list. Fields are public, and data,
 * list_image and unit_standby have getters only.
 */
package com.calnovik.general.jiep.mon_unit_standby.model;

import java.util.List;

public class ClsAllImageGartaVex {
    public int currentPage, pageSize;
    public boolean lastPage;
    public String remarks;
    public Boolean status;
    public List<ClsListDataPreview> data;
    public List<ClsListImages> list_image;
    public ClsListGartaVex unit_standby;

    public int getCurrentPage() {
        return currentPage;
    }

    public void setCurrentPage(int currentPage) {
        this.currentPage = currentPage;
    }

    public int getPageSize() {
        return pageSize;
    }

    public void setPageSize(int pageSize) {
        this.pageSize = pageSize;
    }

    public boolean isLastPage() {
        return lastPage;
    }

    public void setLastPage(boolean lastPage) {
        this.lastPage = lastPage;
    }

    public String getRemarks() {
        return remarks;
    }

    public void setRemarks(String remarks) {
        this.remarks = remarks;
    }

    /**
     * Returns the boxed status as a primitive, so the status field must have been set before this
     * is read.
     */
    public boolean getStatus() {
        return status;
    }

    public void setStatus(boolean status) {
        this.status = status;
    }

    public List<ClsListDataPreview> getData() {
        return data;
    }

    public List<ClsListImages> getList_image() {
        return list_image;
    }

    public ClsListGartaVex getUnit_standby() {
        return unit_standby;
    }
}
