/*
 * Holds one claim report row as public fields with getters and setters. The inner
 * ClsGarsatoReportR wraps a list of these rows together with a status flag and a remarks string.
 * The wrapper's periode is a String here, while ClsGarsatoYear stores periode as an int.
 */
package com.calnovik.general.jiep.garsato.model;

import java.util.List;

public class ClsGarsatoReport {
    /**
     * pid_pengajuan_klaim has a getter but no setter, so code can set it only through the public
     * field.
     */
    public String nrp, pid_pengajuan_klaim, status_klaim, periode, tahun;
    /**
     * The int fields read 0 until they are set, and the String fields read null.
     */
    public int kode_status, num, total_pengajuan;

    public int getKode_status() {
        return kode_status;
    }

    public String getNrp() {
        return nrp;
    }

    public int getNum() {
        return num;
    }

    public String getPeriode() {
        return periode;
    }

    public String getPid_pengajuan_klaim() {
        return pid_pengajuan_klaim;
    }

    public String getStatus_klaim() {
        return status_klaim;
    }

    public String getTahun() {
        return tahun;
    }

    public int getTotal_pengajuan() {
        return total_pengajuan;
    }

    public void setKode_status(int kode_status) {
        this.kode_status = kode_status;
    }

    public void setNrp(String nrp) {
        this.nrp = nrp;
    }

    public void setNum(int num) {
        this.num = num;
    }

    public void setPeriode(String periode) {
        this.periode = periode;
    }

    public void setStatus_klaim(String status_klaim) {
        this.status_klaim = status_klaim;
    }

    public void setTahun(String tahun) {
        this.tahun = tahun;
    }

    public void setTotal_pengajuan(int total_pengajuan) {
        this.total_pengajuan = total_pengajuan;
    }

    /**
     * Inner class is not static, so creating one in code needs an outer ClsGarsatoReport
     * instance.
     */
    public class ClsGarsatoReportR {
        /**
         * The list, the status flag and the remarks travel together in one wrapper, and data stays
         * null until it is set.
         */
        public List<ClsGarsatoReport> data;
        public String remarks;
        public boolean status;

        public List<ClsGarsatoReport> getData() {
            return data;
        }

        public String getRemarks() {
            return remarks;
        }

        public boolean isStatus() {
            return status;
        }

        public void setData(List<ClsGarsatoReport> data) {
            this.data = data;
        }

        public void setRemarks(String remarks) {
            this.remarks = remarks;
        }

        public void setStatus(boolean status) {
            this.status = status;
        }
    }
}
