/*
 * Wraps a status flag, two message strings, an int total and a nested Data object that holds four
 * int counts. Every value is a public field with plain accessors, and no value is derived from
 * another.
 */
package com.calnovik.cdo.model.home;

public class SummaryQr {
    /**
     * This is a primitive boolean, unlike the boxed Boolean used by other response classes here,
     * so it reads false when unset and is never null.
     */
    public boolean status;
    public String remarks;
    public String error;
    /**
     * This total is stored apart from Data's counts, and nothing computes it from them or checks
     * it against them.
     */
    public int total_data;
    public Data data;

    public boolean isStatus() {
        return status;
    }

    public String getRemarks() {
        return remarks;
    }

    public String getError() {
        return error;
    }

    public int getTotal_data() {
        return total_data;
    }

    public Data getData() {
        return data;
    }

    public void setStatus(boolean status) {
        this.status = status;
    }

    public void setRemarks(String remarks) {
        this.remarks = remarks;
    }

    public void setError(String error) {
        this.error = error;
    }

    public void setTotal_data(int total_data) {
        this.total_data = total_data;
    }

    public void setData(Data data) {
        this.data = data;
    }

    /**
     * Data is a non-static inner class, so each instance is tied to an enclosing SummaryQr, and
     * creating one outside this class needs an outer instance, as in summary.new Data().
     */
    public class Data {
        public int TOTAL_QR_TERBENTUK;
        public int TOTAL_QR_CLOSE;
        public int TOTAL_QR_TASKLIST;

        public int getTOTAL_QR_TERBENTUK() {
            return TOTAL_QR_TERBENTUK;
        }

        public int getTOTAL_QR_CLOSE() {
            return TOTAL_QR_CLOSE;
        }

        public int getTOTAL_QR_TASKLIST() {
            return TOTAL_QR_TASKLIST;
        }

        /**
         * This getter appears above its field, but Java resolves field names across the whole
         * class body, so the order has no effect.
         */
        public int getTOTAL_ICELL_TERBENTUK() {
            return TOTAL_ICELL_TERBENTUK;
        }

        public int TOTAL_ICELL_TERBENTUK;

        public void setTOTAL_QR_TERBENTUK(int TOTAL_QR_TERBENTUK) {
            this.TOTAL_QR_TERBENTUK = TOTAL_QR_TERBENTUK;
        }

        public void setTOTAL_QR_CLOSE(int TOTAL_QR_CLOSE) {
            this.TOTAL_QR_CLOSE = TOTAL_QR_CLOSE;
        }

        public void setTOTAL_QR_TASKLIST(int TOTAL_QR_TASKLIST) {
            this.TOTAL_QR_TASKLIST = TOTAL_QR_TASKLIST;
        }

        public void setTOTAL_ICELL_TERBENTUK(int TOTAL_ICELL_TERBENTUK) {
            this.TOTAL_ICELL_TERBENTUK = TOTAL_ICELL_TERBENTUK;
        }

    }
}
