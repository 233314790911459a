/*
 * Holds one record's values in public fields with matching getters and setters, and the nested
 * ClsInputFsfiR wraps one such record with a status flag and error and remarks texts. Neither type
 * validates, converts or derives anything, so a value read back is exactly the last one stored, or
 * the Java default if nothing was stored.
 */
package com.calnovik.new_points.model;

public class ClsInputFsfi {
    /**
     * Public like every field here, so a direct assignment and the setter write the same storage,
     * and the getter returns whichever came last.
     */
    public String CATATAN;

    public String getCATATAN() {
        return CATATAN;
    }

    public String getDNS_FILEPATH() {
        return DNS_FILEPATH;
    }

    public int getDOC_POSITION() {
        return DOC_POSITION;
    }

    public String getFA_PAMA() {
        return FA_PAMA;
    }

    public String getFA_SITE() {
        return FA_SITE;
    }

    public String getFSFI_FILENAME() {
        return FSFI_FILENAME;
    }

    public String getFSFI_FILEPATH() {
        return FSFI_FILEPATH;
    }

    public long getFSFI_MANFAAT_POTENSI() {
        return FSFI_MANFAAT_POTENSI;
    }

    public long getFSFI_NET_QUALITY_INCOME() {
        return FSFI_NET_QUALITY_INCOME;
    }

    public long getFSFI_PROJ_DEVL_IMPL() {
        return FSFI_PROJ_DEVL_IMPL;
    }

    public long getFSFI_PROJ_EVALUATION() {
        return FSFI_PROJ_EVALUATION;
    }

    public long getFSFI_PROJ_RUNNING() {
        return FSFI_PROJ_RUNNING;
    }

    public String getNAMA_TIM_QC() {
        return NAMA_TIM_QC;
    }

    public String getNO_QC() {
        return NO_QC;
    }

    public String getQC_NO() {
        return QC_NO;
    }

    /**
     * These text fields start as null until set, so code that reads them before any assignment
     * must handle null.
     */
    public String DNS_FILEPATH,FA_PAMA,FA_SITE,FSFI_FILENAME,FSFI_FILEPATH,NAMA_TIM_QC,NO_QC,QC_NO;
    /**
     * An int, so a position that was never set reads as 0, which looks the same as a stored 0.
     */
    public int DOC_POSITION;
    /**
     * These amounts are 64-bit integers: a fractional part cannot be stored, and an amount that
     * was never set reads as 0.
     */
    public long FSFI_MANFAAT_POTENSI,FSFI_NET_QUALITY_INCOME,FSFI_PROJ_DEVL_IMPL,FSFI_PROJ_EVALUATION,FSFI_PROJ_RUNNING;

    public void setCATATAN(String CATATAN) {
        this.CATATAN = CATATAN;
    }

    public void setDNS_FILEPATH(String DNS_FILEPATH) {
        this.DNS_FILEPATH = DNS_FILEPATH;
    }

    public void setDOC_POSITION(int DOC_POSITION) {
        this.DOC_POSITION = DOC_POSITION;
    }

    public void setFA_PAMA(String FA_PAMA) {
        this.FA_PAMA = FA_PAMA;
    }

    public void setFA_SITE(String FA_SITE) {
        this.FA_SITE = FA_SITE;
    }

    public void setFSFI_FILENAME(String FSFI_FILENAME) {
        this.FSFI_FILENAME = FSFI_FILENAME;
    }

    public void setFSFI_FILEPATH(String FSFI_FILEPATH) {
        this.FSFI_FILEPATH = FSFI_FILEPATH;
    }

    public void setFSFI_MANFAAT_POTENSI(long FSFI_MANFAAT_POTENSI) {
        this.FSFI_MANFAAT_POTENSI = FSFI_MANFAAT_POTENSI;
    }

    public void setFSFI_NET_QUALITY_INCOME(long FSFI_NET_QUALITY_INCOME) {
        this.FSFI_NET_QUALITY_INCOME = FSFI_NET_QUALITY_INCOME;
    }

    public void setFSFI_PROJ_DEVL_IMPL(long FSFI_PROJ_DEVL_IMPL) {
        this.FSFI_PROJ_DEVL_IMPL = FSFI_PROJ_DEVL_IMPL;
    }

    public void setFSFI_PROJ_EVALUATION(long FSFI_PROJ_EVALUATION) {
        this.FSFI_PROJ_EVALUATION = FSFI_PROJ_EVALUATION;
    }

    public void setFSFI_PROJ_RUNNING(long FSFI_PROJ_RUNNING) {
        this.FSFI_PROJ_RUNNING = FSFI_PROJ_RUNNING;
    }

    public void setNAMA_TIM_QC(String NAMA_TIM_QC) {
        this.NAMA_TIM_QC = NAMA_TIM_QC;
    }

    public void setNO_QC(String NO_QC) {
        this.NO_QC = NO_QC;
    }

    public void setQC_NO(String QC_NO) {
        this.QC_NO = QC_NO;
    }

    /**
     * Static nested, so it can be created without an enclosing ClsInputFsfi; data may stay null
     * when only status, error or remarks are filled.
     */
    public static class ClsInputFsfiR {
        public ClsInputFsfi data;

        public ClsInputFsfi getData() {
            return data;
        }

        public String getError() {
            return error;
        }

        public String getRemarks() {
            return remarks;
        }

        public boolean isStatus() {
            return status;
        }

        public void setData(ClsInputFsfi data) {
            this.data = data;
        }

        public void setError(String error) {
            this.error = error;
        }

        public void setRemarks(String remarks) {
            this.remarks = remarks;
        }

        public void setStatus(boolean status) {
            this.status = status;
        }

        public String error,remarks;
        /**
         * Defaults to false, so a wrapper whose status was never set returns false from isStatus.
         */
        public boolean status;
    }
}
