/*
 * Holds one detail row of a claim report, covering its code, status, lead time, processing date
 * and approving or rejecting NRP, as public fields with getters and setters. The inner
 * ClsGarsatoReportDetailR wraps a list of these rows with a status flag and remarks, in the same
 * shape as the report wrapper.
 */
package com.calnovik.general.jiep.garsato.model;

import java.util.List;

public class ClsGarsatoReportDetail {
    /**
     * All values are stored as raw strings; lead_time and tanggal_proses are not parsed or checked
     * here, and every String field stays null until it is set.
     */
    public String kode_pengajuan_klaim, lead_time, nrp, nrp_approve_reject, periode, status_klaim,
            tanggal_proses;
    /**
     * kode_status is held as a numeric code next to the textual status_klaim; both ints read 0
     * until set.
     */
    public int kode_status, num;

    public String getKode_pengajuan_klaim() {
        return kode_pengajuan_klaim;
    }

    public int getKode_status() {
        return kode_status;
    }

    public String getLead_time() {
        return lead_time;
    }

    public String getNrp() {
        return nrp;
    }

    public String getNrp_approve_reject() {
        return nrp_approve_reject;
    }

    public int getNum() {
        return num;
    }

    public String getPeriode() {
        return periode;
    }

    public String getStatus_klaim() {
        return status_klaim;
    }

    public String getTanggal_proses() {
        return tanggal_proses;
    }

    public void setKode_pengajuan_klaim(String kode_pengajuan_klaim) {
        this.kode_pengajuan_klaim = kode_pengajuan_klaim;
    }

    public void setKode_status(int kode_status) {
        this.kode_status = kode_status;
    }

    public void setLead_time(String lead_time) {
        this.lead_time = lead_time;
    }

    public void setNrp(String nrp) {
        this.nrp = nrp;
    }

    public void setNrp_approve_reject(String nrp_approve_reject) {
        this.nrp_approve_reject = nrp_approve_reject;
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

    public void setTanggal_proses(String tanggal_proses) {
        this.tanggal_proses = tanggal_proses;
    }

    /**
     * Inner class is not static and needs an enclosing ClsGarsatoReportDetail instance to be
     * created in code.
     */
    public class ClsGarsatoReportDetailR {
        /**
         * The data list stays null until setData is called or the field is assigned directly.
         */
        public List<ClsGarsatoReportDetail> data;
        public String remarks;
        public boolean status;

        public List<ClsGarsatoReportDetail> getData() {
            return data;
        }

        public String getRemarks() {
            return remarks;
        }

        public boolean isStatus() {
            return status;
        }

        public void setData(List<ClsGarsatoReportDetail> data) {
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
