/*
 * Has the same shape as ClsCnmGLIncident but uses weekly row types: a status flag, remarks, two
 * row lists and a string list named list_failed. Each is reachable directly as a public field or
 * through a matching accessor that does no checking. The nested syncData groups a weekly row list
 * with a district code.
 */
package com.calnovik.general.jiep.flds.model;

import com.calnovik.onepama.table.general.tbl_weekly_cnm;
import com.calnovik.onepama.table.general.tbl_weekly_cnm_achievement;

import java.util.List;

public class ClsCnmWeekly {
    public boolean status;
    public String remarks;
    /**
     * Holds tbl_weekly_cnm rows, the same element type that syncData stores under the field
     * cnm_weekly.
     */
    public List<tbl_weekly_cnm> cnm_gosh;
    public List<tbl_weekly_cnm_achievement> cnm_achievement;
    public List<String> list_failed;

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

    public List<tbl_weekly_cnm> getCnm_gosh() {
        return cnm_gosh;
    }

    public void setCnm_gosh(List<tbl_weekly_cnm> cnm_gosh) {
        this.cnm_gosh = cnm_gosh;
    }

    public List<tbl_weekly_cnm_achievement> getCnm_achievement() {
        return cnm_achievement;
    }

    public void setCnm_achievement(List<tbl_weekly_cnm_achievement> cnm_achievement) {
        this.cnm_achievement = cnm_achievement;
    }

    public List<String> getList_failed() {
        return list_failed;
    }

    public void setList_failed(List<String> list_failed) {
        this.list_failed = list_failed;
    }


    /**
     * Being non-static, an instance needs an enclosing ClsCnmWeekly to exist and is built with
     * outer.new syncData().
     */
    public class syncData{
        public List<tbl_weekly_cnm> cnm_weekly;
        public String dstrct_code;

        public List<tbl_weekly_cnm> getCnm_weekly() {
            return cnm_weekly;
        }

        public void setCnm_weekly(List<tbl_weekly_cnm> cnm_weekly) {
            this.cnm_weekly = cnm_weekly;
        }

        public String getDstrct_code() {
            return dstrct_code;
        }

        public void setDstrct_code(String dstrct_code) {
            this.dstrct_code = dstrct_code;
        }
    }
}
