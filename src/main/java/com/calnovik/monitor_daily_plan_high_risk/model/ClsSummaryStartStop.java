/*
 * Carries one summary row of location, activity and latest-status strings, plus start and stop
 * dates, keyed by pid_hr. ClsSummaryStartStopR wraps a list of these rows with record counts,
 * paging numbers and a status and remarks pair. All members are public fields with pass-through
 * accessors, so whatever is assigned is returned unchanged.
 */
package com.calnovik.monitor_daily_plan_high_risk.model;

import java.util.List;

public class ClsSummaryStartStop {

    public String lokasi_hr;
    public String distrik;
    public String terencana;
    public String activity;
    /**
     * last_status_hr_time and last_status_hr are stored independently; nothing keeps them
     * consistent with each other or with start_date and stop_date.
     */
    public String last_status_hr_time;
    public String last_status_hr;
    public String pid_hr;
    public String lokasi_pelaksanaan;
    /**
     * start_date and stop_date are Strings, so an empty or malformed value is kept as given and no
     * ordering between them is checked.
     */
    public String start_date;
    public String stop_date;

    public String getLokasi_hr() {
        return lokasi_hr;
    }

    public void setLokasi_hr(String lokasi_hr) {
        this.lokasi_hr = lokasi_hr;
    }

    public String getDistrik() {
        return distrik;
    }

    public void setDistrik(String distrik) {
        this.distrik = distrik;
    }

    public String getTerencana() {
        return terencana;
    }

    public void setTerencana(String terencana) {
        this.terencana = terencana;
    }

    public String getActivity() {
        return activity;
    }

    public void setActivity(String activity) {
        this.activity = activity;
    }

    public String getLast_status_hr_time() {
        return last_status_hr_time;
    }

    public void setLast_status_hr_time(String last_status_hr_time) {
        this.last_status_hr_time = last_status_hr_time;
    }

    public String getLast_status_hr() {
        return last_status_hr;
    }

    public void setLast_status_hr(String last_status_hr) {
        this.last_status_hr = last_status_hr;
    }

    public String getLokasi_pelaksanaan() {
        return lokasi_pelaksanaan;
    }

    public void setLokasi_pelaksanaan(String lokasi_pelaksanaan) {
        this.lokasi_pelaksanaan = lokasi_pelaksanaan;
    }

    public String getPid_hr() {
        return pid_hr;
    }

    public void setPid_hr(String pid_hr) {
        this.pid_hr = pid_hr;
    }

    public String getStart_date() {
        return start_date;
    }

    public void setStart_date(String start_date) {
        this.start_date = start_date;
    }

    public String getStop_date() {
        return stop_date;
    }

    public void setStop_date(String stop_date) {
        this.stop_date = stop_date;
    }

    /**
     * Because it is a non-static inner class, direct construction needs an enclosing
     * ClsSummaryStartStop, written outer.new ClsSummaryStartStopR().
     */
    public class ClsSummaryStartStopR {
        /**
         * setData keeps the caller's list object itself, so edits made to it afterwards are
         * visible through getData.
         */
        public List<ClsSummaryStartStop> data;
        /**
         * These ints start at 0 and are not derived from data; a caller must set recordsTotal,
         * recordsFiltered, page and allPage itself.
         */
        public int recordsTotal;
        public int recordsFiltered;
        public boolean status;
        public String remarks;
        public int page;
        public int allPage;


        public List<ClsSummaryStartStop> getData() {
            return data;
        }

        public void setData(List<ClsSummaryStartStop> data) {
            this.data = data;
        }

        public int getRecordsTotal() {
            return recordsTotal;
        }

        public void setRecordsTotal(int recordsTotal) {
            this.recordsTotal = recordsTotal;
        }

        public int getRecordsFiltered() {
            return recordsFiltered;
        }

        public void setRecordsFiltered(int recordsFiltered) {
            this.recordsFiltered = recordsFiltered;
        }

        public boolean isStatus() {
            return status;
        }

        public void setStatus(boolean status) {
            this.status = status;
        }

        public String getRemarks() {
            return remarks;
        }

        public void setRemarks(String remarks) {
            this.remarks = remarks;
        }

        public int getPage() {
            return page;
        }

        public void setPage(int page) {
            this.page = page;
        }

        public int getAllPage() {
            return allPage;
        }

        public void setAllPage(int allPage) {
            this.allPage = allPage;
        }
    }

}
