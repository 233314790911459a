/*
 * Holds a posisi code and description pair, and an inner paged response whose data list contains
 * ClsRedirect items. Fields are public and also reachable through plain accessors that do no
 * checking.
 */
package com.calnovik.general.model;

import java.util.List;

public class ClsRedirect {

    public String posisi_kode;
    public String posisi_desc;

    public String getPosisi_desc() {
        return posisi_desc;
    }

    public void setPosisi_desc(String posisi_desc) {
        this.posisi_desc = posisi_desc;
    }

    public String getPosisi_kode() {
        return posisi_kode;
    }

    public void setPosisi_kode(String posisi_kode) {
        this.posisi_kode = posisi_kode;
    }

    /**
     * Non-static inner class, so creating one needs an enclosing ClsRedirect, as in outer.new
     * ClsRedirectR(). Each instance keeps a hidden reference to that outer object.
     */
    public class ClsRedirectR{

        /**
         * The four page counters are stored independently, and nothing derives one from another.
         * For example, totalSize 45 with pageSize 10 does not set totalPage to 5 automatically.
         */
        public int currentPage, pageSize, totalPage, totalSize;
        public String remarks;
        public boolean status;
        /**
         * Holds ClsRedirect items, so each element carries its own posisi_kode and posisi_desc;
         * the list stays null until setData is called.
         */
        public List<ClsRedirect> data;

        public int getCurrentPage() {
            return currentPage;
        }

        public void setCurrentPage(int currentPage) {
            this.currentPage = currentPage;
        }

        public List<ClsRedirect> getData() {
            return data;
        }

        public void setData(List<ClsRedirect> data) {
            this.data = data;
        }

        public int getPageSize() {
            return pageSize;
        }

        public void setPageSize(int pageSize) {
            this.pageSize = pageSize;
        }

        public String getRemarks() {
            return remarks;
        }

        public void setRemarks(String remarks) {
            this.remarks = remarks;
        }

        public boolean isStatus() {
            return status;
        }

        public void setStatus(boolean status) {
            this.status = status;
        }

        public int getTotalPage() {
            return totalPage;
        }

        public void setTotalPage(int totalPage) {
            this.totalPage = totalPage;
        }

        public int getTotalSize() {
            return totalSize;
        }

        public void setTotalSize(int totalSize) {
            this.totalSize = totalSize;
        }
    }
}
