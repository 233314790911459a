package com.calnovik.new_points.model;

import java.io.Serializable;
import java.util.List;

/**
 * The finance-analysis detail of a QC (FA site and FA national validation).
 */
public class ClsValidasiFA implements Serializable {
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
    public ClsInputFsfi data;

    public ClsInputFsfi getData() {
        return data;
    }

    public void setData(ClsInputFsfi data) {
        this.data = data;
    }
    public List<ClsVerifikasi> option;

    public List<ClsVerifikasi> getOption() {
        return option;
    }

    public void setOption(List<ClsVerifikasi> option) {
        this.option = option;
    }

    /** One FA row. */
    public static class ClsInputFA implements Serializable {
        public String NO_QC;

        public String getNO_QC() {
            return NO_QC;
        }

        public void setNO_QC(String NO_QC) {
            this.NO_QC = NO_QC;
        }
        public String RESULT;

        public String getRESULT() {
            return RESULT;
        }

        public void setRESULT(String RESULT) {
            this.RESULT = RESULT;
        }
        public String FSFI_CATATAN;

        public String getFSFI_CATATAN() {
            return FSFI_CATATAN;
        }

        public void setFSFI_CATATAN(String FSFI_CATATAN) {
            this.FSFI_CATATAN = FSFI_CATATAN;
        }
        public String FSFI_FF_SITE_VERIFIKASI;

        public String getFSFI_FF_SITE_VERIFIKASI() {
            return FSFI_FF_SITE_VERIFIKASI;
        }

        public void setFSFI_FF_SITE_VERIFIKASI(String FSFI_FF_SITE_VERIFIKASI) {
            this.FSFI_FF_SITE_VERIFIKASI = FSFI_FF_SITE_VERIFIKASI;
        }
        public String DNS_FILEPATH;

        public String getDNS_FILEPATH() {
            return DNS_FILEPATH;
        }

        public void setDNS_FILEPATH(String DNS_FILEPATH) {
            this.DNS_FILEPATH = DNS_FILEPATH;
        }
        public String FSFI_FILENAME;

        public String getFSFI_FILENAME() {
            return FSFI_FILENAME;
        }

        public void setFSFI_FILENAME(String FSFI_FILENAME) {
            this.FSFI_FILENAME = FSFI_FILENAME;
        }
        public String FSFI_MANFAAT_POTENSI;

        public String getFSFI_MANFAAT_POTENSI() {
            return FSFI_MANFAAT_POTENSI;
        }

        public void setFSFI_MANFAAT_POTENSI(String FSFI_MANFAAT_POTENSI) {
            this.FSFI_MANFAAT_POTENSI = FSFI_MANFAAT_POTENSI;
        }
        public String FSFI_NET_QUALITY_INCOME;

        public String getFSFI_NET_QUALITY_INCOME() {
            return FSFI_NET_QUALITY_INCOME;
        }

        public void setFSFI_NET_QUALITY_INCOME(String FSFI_NET_QUALITY_INCOME) {
            this.FSFI_NET_QUALITY_INCOME = FSFI_NET_QUALITY_INCOME;
        }
        public String FSFI_PROJ_DEVL_IMPL;

        public String getFSFI_PROJ_DEVL_IMPL() {
            return FSFI_PROJ_DEVL_IMPL;
        }

        public void setFSFI_PROJ_DEVL_IMPL(String FSFI_PROJ_DEVL_IMPL) {
            this.FSFI_PROJ_DEVL_IMPL = FSFI_PROJ_DEVL_IMPL;
        }
        public String FSFI_PROJ_EVALUATION;

        public String getFSFI_PROJ_EVALUATION() {
            return FSFI_PROJ_EVALUATION;
        }

        public void setFSFI_PROJ_EVALUATION(String FSFI_PROJ_EVALUATION) {
            this.FSFI_PROJ_EVALUATION = FSFI_PROJ_EVALUATION;
        }
        public String FSFI_PROJ_RUNNING;

        public String getFSFI_PROJ_RUNNING() {
            return FSFI_PROJ_RUNNING;
        }

        public void setFSFI_PROJ_RUNNING(String FSFI_PROJ_RUNNING) {
            this.FSFI_PROJ_RUNNING = FSFI_PROJ_RUNNING;
        }
        public String VERIFIKASI_DESC;

        public String getVERIFIKASI_DESC() {
            return VERIFIKASI_DESC;
        }

        public void setVERIFIKASI_DESC(String VERIFIKASI_DESC) {
            this.VERIFIKASI_DESC = VERIFIKASI_DESC;
        }
        public String FA_SITE;

        public String getFA_SITE() {
            return FA_SITE;
        }

        public void setFA_SITE(String FA_SITE) {
            this.FA_SITE = FA_SITE;
        }
        public String FA_PAMA;

        public String getFA_PAMA() {
            return FA_PAMA;
        }

        public void setFA_PAMA(String FA_PAMA) {
            this.FA_PAMA = FA_PAMA;
        }
    }
}
