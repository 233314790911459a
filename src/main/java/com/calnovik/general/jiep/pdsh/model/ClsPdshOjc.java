/*
 * Collects four static nested holders built on the tbl_pdsh_ojc, tbl_pdsh_gl_opr and tbl_pdsh_item
 * types. Sync holds a district code with a record list. ReturnSync holds a status, remarks, a
 * failed-string list and a record list, following the same shape as the classes of the same name
 * in ClsPdshCnm and ClsPdshSl. ReturnSubmit holds one record instead of a list. Master carries two
 * separate lists alongside status and remarks. None of them shares state or calls another, and the
 * accessors only read or assign fields.
 */
package com.calnovik.general.jiep.pdsh.model;

import com.calnovik.onepama.table.general.tbl_pdsh_gl_opr;
import com.calnovik.onepama.table.general.tbl_pdsh_item;
import com.calnovik.onepama.table.general.tbl_pdsh_ojc;

import java.util.List;

public class ClsPdshOjc {
    public static class ReturnSync {
        public boolean status;
        public String remarks;
        /**
         * Stays null unless set. The holder never fills or replaces it with an empty list, so
         * callers see null for an unset value and an empty list only when one was passed in.
         */
        public List<String> list_failed;
        public List<tbl_pdsh_ojc> ojc_sh;

        public List<String> getList_failed() {
            return list_failed;
        }

        public List<tbl_pdsh_ojc> getOjc_sh() {
            return ojc_sh;
        }

        public String getRemarks() {
            return remarks;
        }

        public boolean isStatus() {
            return status;
        }

        public void setList_failed(List<String> list_failed) {
            this.list_failed = list_failed;
        }

        public void setOjc_sh(List<tbl_pdsh_ojc> ojc_sh) {
            this.ojc_sh = ojc_sh;
        }

        public void setRemarks(String remarks) {
            this.remarks = remarks;
        }

        public void setStatus(boolean status) {
            this.status = status;
        }
    }

    public static class Sync {
        public String dstrct_code;
        public List<tbl_pdsh_ojc> ojc_sh;

        public String getDstrct_code() {
            return dstrct_code;
        }

        public List<tbl_pdsh_ojc> getOjc_sh() {
            return ojc_sh;
        }

        public void setDstrct_code(String dstrct_code) {
            this.dstrct_code = dstrct_code;
        }

        public void setOjc_sh(List<tbl_pdsh_ojc> ojc_sh) {
            this.ojc_sh = ojc_sh;
        }
    }

    public static class ReturnSubmit {
        public boolean status;
        public String remarks;
        /**
         * Holds a single record rather than the list held by Sync and ReturnSync, so one object
         * carries at most one tbl_pdsh_ojc.
         */
        public tbl_pdsh_ojc ojc_sh;

        public tbl_pdsh_ojc getOjc_sh() {
            return ojc_sh;
        }

        public String getRemarks() {
            return remarks;
        }

        public boolean isStatus() {
            return status;
        }

        public void setOjc_sh(tbl_pdsh_ojc ojc_sh) {
            this.ojc_sh = ojc_sh;
        }

        public void setRemarks(String remarks) {
            this.remarks = remarks;
        }

        public void setStatus(boolean status) {
            this.status = status;
        }
    }

    public static class Master {
        /**
         * Starts false. isStatus is the JavaBeans boolean accessor form, so bean-based tools
         * expose this field as the status property.
         */
        public boolean status;
        public String remarks;
        public List<tbl_pdsh_gl_opr> gl_opr;
        public List<tbl_pdsh_item> item;

        public List<tbl_pdsh_gl_opr> getGl_opr() {
            return gl_opr;
        }

        public List<tbl_pdsh_item> getItem() {
            return item;
        }

        public String getRemarks() {
            return remarks;
        }

        public boolean isStatus() {
            return status;
        }

        public void setGl_opr(List<tbl_pdsh_gl_opr> gl_opr) {
            this.gl_opr = gl_opr;
        }

        public void setItem(List<tbl_pdsh_item> item) {
            this.item = item;
        }

        public void setRemarks(String remarks) {
            this.remarks = remarks;
        }

        public void setStatus(boolean status) {
            this.status = status;
        }
    }
}
