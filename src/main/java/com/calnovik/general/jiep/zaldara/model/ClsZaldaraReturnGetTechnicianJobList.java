package com.calnovik.general.jiep.zaldara.model;

/**
 * A technician's jobs and position.
 */
public class ClsZaldaraReturnGetTechnicianJobList {
    public boolean status;
    public Data data;

    public boolean isStatus() {
        return status;
    }

    public Data getData() {
        return data;
    }

    /**
     * Job totals and last known position (text) of the technician.
     */
    public static class Data {
        public int pending_job_total;
        public int done_job_total;
        public String latitude;
        public String longitude;

        public int getPending_job_total() {
            return pending_job_total;
        }

        public int getDone_job_total() {
            return done_job_total;
        }

        public String getLatitude() {
            return latitude;
        }

        public String getLongitude() {
            return longitude;
        }
    }
}
