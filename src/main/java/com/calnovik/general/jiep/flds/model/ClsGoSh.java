/*
 * Bundles a status flag, remarks, a list of tbl_sl_cnm_gosh rows, a list of tbl_sl_cnm_achievement
 * rows and a string list named list_failed. The fields are public, and the pass-through accessors
 * neither copy nor check values. Its shape matches ClsCnmWeekly and ClsCnmGLIncident with
 * different row types. The nested syncData pairs a tbl_sl_cnm_gosh list with a district code.
 */
package com.calnovik.general.jiep.flds.model;

import com.calnovik.onepama.table.general.tbl_sl_cnm_achievement;
import com.calnovik.onepama.table.general.tbl_sl_cnm_gosh;

import java.util.List;

public class ClsGoSh {
    public boolean status;
    public String remarks;
    public List<tbl_sl_cnm_gosh> cnm_gosh;
    public List<tbl_sl_cnm_achievement> cnm_achievement;
    /**
     * Null until assigned, so callers reading it before a setter runs must handle null.
     */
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

    public List<tbl_sl_cnm_gosh> getCnm_gosh() {
        return cnm_gosh;
    }

    public void setCnm_gosh(List<tbl_sl_cnm_gosh> cnm_gosh) {
        this.cnm_gosh = cnm_gosh;
    }

    public List<tbl_sl_cnm_achievement> getCnm_achievement() {
        return cnm_achievement;
    }

    public void setCnm_achievement(List<tbl_sl_cnm_achievement> cnm_achievement) {
        this.cnm_achievement = cnm_achievement;
    }

    public List<String> getList_failed() {
        return list_failed;
    }

    public void setList_failed(List<String> list_failed) {
        this.list_failed = list_failed;
    }


    /**
     * Non-static, so it can exist only alongside a ClsGoSh instance and is created with outer.new
     * syncData().
     */
    public class syncData{
        public List<tbl_sl_cnm_gosh> cnm_gosh;
        public String dstrct_code;
        public List<tbl_sl_cnm_gosh> getCnm_gosh() {
            return cnm_gosh;
        }
        public void setCnm_gosh(List<tbl_sl_cnm_gosh> cnm_gosh) {
            this.cnm_gosh = cnm_gosh;
        }

        public String getDstrct_code() {
            return dstrct_code;
        }
        public void setDstrct_code(String dstrct_code) {
            this.dstrct_code = dstrct_code;
        }
    }
}
