package com.calnovik.cdo.model.registrasi;

/**
 * Detail rows of a delay.
 */
public class ClsProblemDetailDelay {
    /**
     * One delay detail and its duration.
     */
    public static class ProblemDelayDetail {
        public String delay_detail;
        public double durasi;

        public String getDelay_detail() {
            return delay_detail;
        }

        public double getDurasi() {
            return durasi;
        }
    }
}
