package com.calnovik.new_points.model;

import java.io.Serializable;
import java.util.List;

/**
 * A page of suggestion-system (SS) entries awaiting approval.
 */
public class ClsSSListApproval implements Serializable {
    public boolean status;

    public boolean isStatus() {
        return status;
    }

    public void setStatus(boolean status) {
        this.status = status;
    }
    public String remarks;

    public String getRemarks() {
        return remarks;
    }

    public void setRemarks(String remarks) {
        this.remarks = remarks;
    }
    public boolean lastPage;

    public boolean isLastPage() {
        return lastPage;
    }

    public void setLastPage(boolean lastPage) {
        this.lastPage = lastPage;
    }
    public int maxAllowedCheck;

    public int getMaxAllowedCheck() {
        return maxAllowedCheck;
    }

    public void setMaxAllowedCheck(int maxAllowedCheck) {
        this.maxAllowedCheck = maxAllowedCheck;
    }
    public List<Datum> data;

    public List<Datum> getData() {
        return data;
    }

    public void setData(List<Datum> data) {
        this.data = data;
    }

    /** One SS entry. */
    public static class Datum implements Serializable {
        public String no_ss;

        public String getNo_ss() {
            return no_ss;
        }

        public void setNo_ss(String no_ss) {
            this.no_ss = no_ss;
        }
        public String judul;

        public String getJudul() {
            return judul;
        }

        public void setJudul(String judul) {
            this.judul = judul;
        }
        public String nama;

        public String getNama() {
            return nama;
        }

        public void setNama(String nama) {
            this.nama = nama;
        }
        /** Whether the row is checked in the approval list (set by the screens, not the server). */
        public boolean status;

        public boolean isStatus() {
            return status;
        }

        public void setStatus(boolean status) {
            this.status = status;
        }
    }
}
