/*
 * Bundles lists of tbl_sl_data and tbl_sl_rekap rows, a list_failed list of strings, remarks and a
 * status flag, each behind a plain getter and setter. An inner class pairs a district code with a
 * list of tbl_sl_data rows.
 */
package com.calnovik.general.jiep.flds.model;

import com.calnovik.onepama.table.general.tbl_sl_data;
import com.calnovik.onepama.table.general.tbl_sl_rekap;

import java.util.List;

public class ClsSlData {
    public List<tbl_sl_data> data;
    public List<tbl_sl_rekap> rekap;
    public List<String> list_failed;
    public String remarks;
    public boolean status;

    public List<tbl_sl_data> getData() {
        return data;
    }

    public void setData(List<tbl_sl_data> data) {
        this.data = data;
    }

    public String getRemarks() {
        return remarks;
    }


    public List<String> getList_failed() {
        return list_failed;
    }

    public void setList_failed(List<String> list_failed) {
        this.list_failed = list_failed;
    }

    public void setRemarks(String remarks) {
        this.remarks = remarks;
    }

    public List<tbl_sl_rekap> getRekap() {
        return rekap;
    }

    public void setRekap(List<tbl_sl_rekap> rekap) {
        this.rekap = rekap;
    }

    public boolean isStatus() {

        return status;
    }

    public void setStatus(boolean status) {
        this.status = status;
    }
    /**
     * Not static, so each instance is tied to an enclosing ClsSlData and must be created as
     * outer.new syncData(). Reflection that expects a no-arg constructor will not find one,
     * because the language passes the outer instance as a hidden constructor parameter.
     */
    public class syncData{
        public String dstrct_code;
        public List<tbl_sl_data> safety;

        public String getDstrct_code() {
            return dstrct_code;
        }

        public void setDstrct_code(String dstrct_code) {
            this.dstrct_code = dstrct_code;
        }

        public List<tbl_sl_data> getSafety() {
            return safety;
        }

        public void setSafety(List<tbl_sl_data> safety) {
            this.safety = safety;
        }
    }
}
