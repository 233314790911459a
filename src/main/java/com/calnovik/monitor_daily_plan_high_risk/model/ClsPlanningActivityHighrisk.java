/*
 * Describes one planned activity as fifteen String fields, and nests ClsPlanningActivityHighriskR,
 * which carries a list of such records plus counts, paging numbers and a status and remarks pair.
 * Both types keep public fields alongside getters and setters that only read or assign. Values
 * therefore pass through exactly as set, with no parsing, trimming or validation.
 */
package com.calnovik.monitor_daily_plan_high_risk.model;

import java.util.List;

public class ClsPlanningActivityHighrisk {

    /**
     * Every field starts as null and the setters accept anything, including null or an empty
     * string, so readers must expect null in any of them.
     */
    public String pid;
    public String distrik;
    public String dept_in_charge;
    public String approved_by;
    public String approved_by_nrp;
    public String terencana;
    public String lokasi_hr;
    /**
     * This status is a String, while the nested wrapper's status is a boolean, so the two cannot
     * be copied into each other directly.
     */
    public String status;
    /**
     * The plan and exec start and stop values are kept as raw Strings: nothing here converts or
     * compares them, so start before stop is not enforced and any format is stored verbatim.
     */
    public String start_plan;
    public String stop_plan;
    public String start_exec;
    public String stop_exec;
    public String activity;
    public String lokasi_pelaksanaan;
    public String pid_mytask;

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

    public String getTerencana() {
        return terencana;
    }

    public void setTerencana(String terencana) {
        this.terencana = terencana;
    }

    public String getLokasi_hr() {
        return lokasi_hr;
    }

    public void setLokasi_hr(String lokasi_hr) {
        this.lokasi_hr = lokasi_hr;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getStart_plan() {
        return start_plan;
    }

    public void setStart_plan(String start_plan) {
        this.start_plan = start_plan;
    }

    public String getStop_plan() {
        return stop_plan;
    }

    public void setStop_plan(String stop_plan) {
        this.stop_plan = stop_plan;
    }

    public String getStart_exec() {
        return start_exec;
    }

    public void setStart_exec(String start_exec) {
        this.start_exec = start_exec;
    }

    public String getStop_exec() {
        return stop_exec;
    }

    public void setStop_exec(String stop_exec) {
        this.stop_exec = stop_exec;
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

    public String getApproved_by() {
        return approved_by;
    }

    public void setApproved_by(String approved_by) {
        this.approved_by = approved_by;
    }

    public String getApproved_by_nrp() {
        return approved_by_nrp;
    }

    public void setApproved_by_nrp(String approved_by_nrp) {
        this.approved_by_nrp = approved_by_nrp;
    }

    public String getPid_mytask() {
        return pid_mytask;
    }

    public void setPid_mytask(String pid_mytask) {
        this.pid_mytask = pid_mytask;
    }

    /**
     * This is a non-static inner class, so building one directly needs an enclosing instance,
     * written outer.new ClsPlanningActivityHighriskR().
     */
    public class ClsPlanningActivityHighriskR {
        /**
         * The list is stored and returned by reference, so later changes a caller makes to it show
         * through this object.
         */
        public List<ClsPlanningActivityHighrisk> data;
        /**
         * The int counters default to 0. Nothing here checks that recordsFiltered is at most
         * recordsTotal, that page lies within allPage, or that data's size matches either count.
         */
        public int recordsTotal;
        public int recordsFiltered;
        public boolean status;
        public String remarks;
        public int page;
        public int allPage;


        public List<ClsPlanningActivityHighrisk> getData() {
            return data;
        }

        public void setData(List<ClsPlanningActivityHighrisk> data) {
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
