package com.calnovik.general.jiep.zaldara.model;

import com.calnovik.onepama.table.general.tbl_zaldara_tecnician;

import java.util.List;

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
        /** The technician, the job orders open and closed, and the spareparts taken and used (the monitoring screens). */
        public tbl_zaldara_tecnician technician;
        public List<ClsZALDARABreakdownList> pending_job, done_job;
        public List<ClsZaldaraGetTakenSparepart> taken_sparepart, used_sparepart;

        public tbl_zaldara_tecnician getTechnician() {
            return technician;
        }

        public List<ClsZALDARABreakdownList> getPending_job() {
            return pending_job;
        }

        public List<ClsZALDARABreakdownList> getDone_job() {
            return done_job;
        }

        public List<ClsZaldaraGetTakenSparepart> getTaken_sparepart() {
            return taken_sparepart;
        }

        public List<ClsZaldaraGetTakenSparepart> getUsed_sparepart() {
            return used_sparepart;
        }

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
