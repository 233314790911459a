package com.calnovik.cdo.model.registrasi;

import java.util.ArrayList;
import java.util.List;

/**
 * Detail rows of a delay.
 */
public class ClsProblemDetailDelay {
    public boolean status;
    public String remarks;
    public List<ProblemDelayDetail> data = new ArrayList<>();

    public boolean isStatus() {
        return status;
    }

    public List<ProblemDelayDetail> getData() {
        return data;
    }

    /**
     * One delay detail and its duration.
     */
    public static class ProblemDelayDetail {
        public String satuan;
        public String delay_code;
        public String delay_detail_code;
        public String delay_detail;
        public double durasi;

        public String getDelay_detail() {
            return delay_detail;
        }

        public double getDurasi() {
            return durasi;
        }
        public String getSatuan() {
            return satuan;
        }

        public String getDelay_code() {
            return delay_code;
        }

        public String getDelay_detail_code() {
            return delay_detail_code;
        }
    }
}
