/*
 * Models one detail row tied to a plan through pid_plan, with location, person and status strings
 * plus the int jam_followup. ClsPlanningActivityHighriskDetailR nests a page of these rows
 * alongside a single ClsPlanningActivityHighrisk in highrisk. That lets a response carry the
 * parent record and its detail rows together. Every accessor is a bare read or assignment, and the
 * fields are public as well, so either path reaches the same storage.
 */
package com.calnovik.monitor_daily_plan_high_risk.model;

import java.util.List;

public class ClsPlanningActivityHighriskDetail {

    /**
     * pid, id_ticket and pid_plan are independent strings; nothing here checks that pid_plan
     * matches the pid of the highrisk record held by the wrapper.
     */
    public String pid;
    public String id_ticket;
    public String pid_plan;
    public String distrik;
    public String dept_in_charge;
    public String kategori_temuan;
    public String temuan_jenis;
    public String lokasi_hr;
    public String lokasi_pelaksanaan;
    public String name_pic;
    public String nrp_pic;
    public String pos_pic;
    /**
     * tanggal is a plain String, so its format is whatever the setter received and no date
     * arithmetic or comparison happens in this class.
     */
    public String tanggal;
    public String activity;
    /**
     * status_plan and status_sap are free strings with no fixed set of values enforced here.
     */
    public String status_plan;
    public String status_sap;
    /**
     * jam_followup is a primitive int, so an unset value reads as 0 and cannot be told apart from
     * an explicit 0.
     */
    public int jam_followup;

    public String getPid() {
        return pid;
    }

    public void setPid(String pid) {
        this.pid = pid;
    }

    public String getDistrik() {
        return distrik;
    }

    public void setDistrik(String distrik) {
        this.distrik = distrik;
    }

    public String getDept_in_charge() {
        return dept_in_charge;
    }

    public void setDept_in_charge(String dept_in_charge) {
        this.dept_in_charge = dept_in_charge;
    }

    public String getKategori_temuan() {
        return kategori_temuan;
    }

    public void setKategori_temuan(String kategori_temuan) {
        this.kategori_temuan = kategori_temuan;
    }

    public String getTanggal() {
        return tanggal;
    }

    public void setTanggal(String tanggal) {
        this.tanggal = tanggal;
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

    public String getLokasi_pelaksanaan() {
        return lokasi_pelaksanaan;
    }

    public void setLokasi_pelaksanaan(String lokasi_pelaksanaan) {
        this.lokasi_pelaksanaan = lokasi_pelaksanaan;
    }

    public String getName_pic() {
        return name_pic;
    }

    public void setName_pic(String name_pic) {
        this.name_pic = name_pic;
    }

    public String getNrp_pic() {
        return nrp_pic;
    }

    public void setNrp_pic(String nrp_pic) {
        this.nrp_pic = nrp_pic;
    }

    public String getPos_pic() {
        return pos_pic;
    }

    public void setPos_pic(String pos_pic) {
        this.pos_pic = pos_pic;
    }

    public String getTemuan_jenis() {
        return temuan_jenis;
    }

    public void setTemuan_jenis(String temuan_jenis) {
        this.temuan_jenis = temuan_jenis;
    }

    public int getJam_followup() {
        return jam_followup;
    }

    public void setJam_followup(int jam_followup) {
        this.jam_followup = jam_followup;
    }

    public String getStatus_plan() {
        return status_plan;
    }

    public void setStatus_plan(String status_plan) {
        this.status_plan = status_plan;
    }

    public String getStatus_sap() {
        return status_sap;
    }

    public void setStatus_sap(String status_sap) {
        this.status_sap = status_sap;
    }

    public String getId_ticket() {
        return id_ticket;
    }

    public void setId_ticket(String id_ticket) {
        this.id_ticket = id_ticket;
    }

    public String getPid_plan() {
        return pid_plan;
    }

    public void setPid_plan(String pid_plan) {
        this.pid_plan = pid_plan;
    }

    /**
     * As a non-static inner class, it can only be constructed directly through an instance of
     * ClsPlanningActivityHighriskDetail, for example outer.new
     * ClsPlanningActivityHighriskDetailR().
     */
    public class ClsPlanningActivityHighriskDetailR {
        /**
         * Rows in data and the single highrisk record are separate references; setting one leaves
         * the other untouched.
         */
        public List<ClsPlanningActivityHighriskDetail> data;
        /**
         * The counters and page fields are ints that default to 0, and no relation between them or
         * to data's size is kept by this class.
         */
        public int recordsTotal;
        public int recordsFiltered;
        public boolean status;
        public String remarks;
        public int page;
        public int allPage;
        /**
         * Holds the parent-level record as a ClsPlanningActivityHighrisk, a different type from
         * the rows in data; null until setHighrisk is called.
         */
        public ClsPlanningActivityHighrisk highrisk;


        public List<ClsPlanningActivityHighriskDetail> getData() {
            return data;
        }

        public void setData(List<ClsPlanningActivityHighriskDetail> data) {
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

        public ClsPlanningActivityHighrisk getHighrisk() {
            return highrisk;
        }

        public void setHighrisk(ClsPlanningActivityHighrisk highrisk) {
            this.highrisk = highrisk;
        }
    }

}
