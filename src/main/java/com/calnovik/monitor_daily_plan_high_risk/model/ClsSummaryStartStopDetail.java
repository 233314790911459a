/*
 * Represents one detail row under a summary entry, linked by pid_hr, with status, dates, a person,
 * location and two TEMUAN strings. It also holds the ints rank_status_hr and jam_inspeksi.
 * ClsSummaryStartStopDetailR wraps a list of these rows with counts, paging and status fields. It
 * also holds one more ClsSummaryStartStopDetail in highrisk. Fields are public and each accessor
 * only reads or writes its field, so no value is derived or checked here.
 */
package com.calnovik.monitor_daily_plan_high_risk.model;

import java.util.List;

public class ClsSummaryStartStopDetail {

    public String pid;
    public String pid_hr;
    /**
     * rank_status_hr is an int defaulting to 0; nothing here orders rows by it or checks that
     * values are unique within a pid_hr.
     */
    public int rank_status_hr;
    public String distrik;
    public String last_status_hr_time;
    public String last_status_hr;
    public String start_date;
    public String stop_date;
    public String status_sap;
    /**
     * jam_inspeksi is also a primitive int, so a missing value reads as 0, the same as an explicit
     * zero.
     */
    public int jam_inspeksi;
    public String nrp_pic;
    public String name;
    /**
     * The field is posisi_pic here, while the planning detail class spells its counterpart
     * pos_pic, so a copy between the two must map the names by hand.
     */
    public String posisi_pic;
    public String lokasi_hr;
    public String lokasi_pelaksanaan;
    /**
     * The two upper-case fields keep their exact names in the accessors, so the bean property name
     * derived from getTEMUAN_KATEGORI stays TEMUAN_KATEGORI, because its first two letters are
     * upper case.
     */
    public String TEMUAN_KATEGORI;
    public String TEMUAN_JENIS;
    public String activity;

    public String getPid() {
        return pid;
    }

    public void setPid(String pid) {
        this.pid = pid;
    }

    public String getPid_hr() {
        return pid_hr;
    }

    public void setPid_hr(String pid_hr) {
        this.pid_hr = pid_hr;
    }

    public String getDistrik() {
        return distrik;
    }

    public void setDistrik(String distrik) {
        this.distrik = distrik;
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

    public String getStatus_sap() {
        return status_sap;
    }

    public void setStatus_sap(String status_sap) {
        this.status_sap = status_sap;
    }

    public int getJam_inspeksi() {
        return jam_inspeksi;
    }

    public void setJam_inspeksi(int jam_inspeksi) {
        this.jam_inspeksi = jam_inspeksi;
    }

    public String getNrp_pic() {
        return nrp_pic;
    }

    public void setNrp_pic(String nrp_pic) {
        this.nrp_pic = nrp_pic;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getLokasi_hr() {
        return lokasi_hr;
    }

    public void setLokasi_hr(String lokasi_hr) {
        this.lokasi_hr = lokasi_hr;
    }

    public String getActivity() {
        return activity;
    }

    public void setActivity(String activity) {
        this.activity = activity;
    }

    public int getRank_status_hr() {
        return rank_status_hr;
    }

    public void setRank_status_hr(int rank_status_hr) {
        this.rank_status_hr = rank_status_hr;
    }

    public String getLokasi_pelaksanaan() {
        return lokasi_pelaksanaan;
    }

    public void setLokasi_pelaksanaan(String lokasi_pelaksanaan) {
        this.lokasi_pelaksanaan = lokasi_pelaksanaan;
    }

    public String getTEMUAN_KATEGORI() {
        return TEMUAN_KATEGORI;
    }

    public void setTEMUAN_KATEGORI(String TEMUAN_KATEGORI) {
        this.TEMUAN_KATEGORI = TEMUAN_KATEGORI;
    }

    public String getTEMUAN_JENIS() {
        return TEMUAN_JENIS;
    }

    public void setTEMUAN_JENIS(String TEMUAN_JENIS) {
        this.TEMUAN_JENIS = TEMUAN_JENIS;
    }

    public String getPosisi_pic() {
        return posisi_pic;
    }

    public void setPosisi_pic(String posisi_pic) {
        this.posisi_pic = posisi_pic;
    }

    /**
     * Being a non-static inner class, a direct instance needs an enclosing object, as in outer.new
     * ClsSummaryStartStopDetailR().
     */
    public class ClsSummaryStartStopDetailR {
        /**
         * The list reference is kept as given, with no copy, and no check ties its size to
         * recordsTotal or recordsFiltered.
         */
        public List<ClsSummaryStartStopDetail> data;
        public int recordsTotal;
        public int recordsFiltered;
        public boolean status;
        public String remarks;
        public int page;
        public int allPage;
        /**
         * highrisk has the same type as the rows in data, unlike the planning detail wrapper,
         * whose highrisk is the parent ClsPlanningActivityHighrisk. Nothing links this record to
         * any entry of data, and it stays null until set.
         */
        public ClsSummaryStartStopDetail highrisk;


        public List<ClsSummaryStartStopDetail> getData() {
            return data;
        }

        public void setData(List<ClsSummaryStartStopDetail> data) {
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

        public ClsSummaryStartStopDetail getHighrisk() {
            return highrisk;
        }

        public void setHighrisk(ClsSummaryStartStopDetail highrisk) {
            this.highrisk = highrisk;
        }
    }

}
