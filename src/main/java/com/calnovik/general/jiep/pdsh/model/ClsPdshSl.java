/*
 * Defines three static nested holders around tbl_pdsh_sl records, two of which also carry
 * tbl_pdsh_sl_rekap data. Sync pairs a dstrct_code with a list of records. ReturnSync adds status,
 * remarks and a list of failed strings, and keeps rekap as a second list beside sl_sh.
 * ReturnSubmit keeps one record of each type. Accessors only read or assign their own field.
 */
package com.calnovik.general.jiep.pdsh.model;

import com.calnovik.onepama.table.general.tbl_pdsh_sl;
import com.calnovik.onepama.table.general.tbl_pdsh_sl_rekap;

import java.util.List;

public class ClsPdshSl {
    public static class ReturnSync {
        public boolean status;
        public String remarks;
        public List<String> list_failed;
        public List<tbl_pdsh_sl> sl_sh;
        /**
         * Kept as a separate list from sl_sh. Nothing here links an entry of one to an entry of
         * the other, so any pairing by position or key rests with the code that fills them.
         */
        public List<tbl_pdsh_sl_rekap> rekap;

        public List<String> getList_failed() {
            return list_failed;
        }

        public List<tbl_pdsh_sl_rekap> getRekap() {
            return rekap;
        }

        public String getRemarks() {
            return remarks;
        }

        public List<tbl_pdsh_sl> getSl_sh() {
            return sl_sh;
        }

        public boolean isStatus() {
            return status;
        }

        public void setList_failed(List<String> list_failed) {
            this.list_failed = list_failed;
        }

        public void setRekap(List<tbl_pdsh_sl_rekap> rekap) {
            this.rekap = rekap;
        }

        public void setRemarks(String remarks) {
            this.remarks = remarks;
        }

        public void setSl_sh(List<tbl_pdsh_sl> sl_sh) {
            this.sl_sh = sl_sh;
        }

        public void setStatus(boolean status) {
            this.status = status;
        }
    }

    public static class Sync {
        public String dstrct_code;
        public List<tbl_pdsh_sl> sl_sh;

        public String getDstrct_code() {
            return dstrct_code;
        }

        public List<tbl_pdsh_sl> getSl_sh() {
            return sl_sh;
        }

        public void setDstrct_code(String dstrct_code) {
            this.dstrct_code = dstrct_code;
        }

        /**
         * Stores the caller's list as is, without copying it, so both sides share the same list
         * object afterwards.
         */
        public void setSl_sh(List<tbl_pdsh_sl> sl_sh) {
            this.sl_sh = sl_sh;
        }
    }

    public static class ReturnSubmit {
        public boolean status;
        public String remarks;
        public tbl_pdsh_sl sl_sh;
        /**
         * The two single-record fields are independent and each may be null, since nothing here
         * requires one to be set when the other is.
         */
        public tbl_pdsh_sl_rekap rekap;

        public tbl_pdsh_sl_rekap getRekap() {
            return rekap;
        }

        public String getRemarks() {
            return remarks;
        }

        public tbl_pdsh_sl getSl_sh() {
            return sl_sh;
        }

        public boolean isStatus() {
            return status;
        }

        public void setRekap(tbl_pdsh_sl_rekap rekap) {
            this.rekap = rekap;
        }

        public void setRemarks(String remarks) {
            this.remarks = remarks;
        }

        public void setSl_sh(tbl_pdsh_sl sl_sh) {
            this.sl_sh = sl_sh;
        }

        public void setStatus(boolean status) {
            this.status = status;
        }
    }
}
