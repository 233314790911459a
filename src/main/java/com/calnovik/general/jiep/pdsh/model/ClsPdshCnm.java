/*
 * Groups three static nested holders around tbl_pdsh_cnm records. Sync pairs a dstrct_code with a
 * list of them. ReturnSync adds a status flag, remarks and a list of failed strings to such a
 * list. ReturnSubmit carries the flag and remarks with a single record. The classes share no state
 * and call nothing, and each accessor only reads or assigns its own field.
 */
package com.calnovik.general.jiep.pdsh.model;

import com.calnovik.onepama.table.general.tbl_pdsh_cnm;

import java.util.List;

public class ClsPdshCnm {
    public static class ReturnSync {
        /**
         * A boolean field defaults to false, so a newly built ReturnSync reports false through
         * isStatus until setStatus(true) is called.
         */
        public boolean status;
        public String remarks;
        public List<String> list_failed;
        public List<tbl_pdsh_cnm> cnm_dhtosh;

        public List<tbl_pdsh_cnm> getCnm_dhtosh() {
            return cnm_dhtosh;
        }

        public List<String> getList_failed() {
            return list_failed;
        }

        public String getRemarks() {
            return remarks;
        }

        public boolean isStatus() {
            return status;
        }

        /**
         * The given list is stored by reference, not copied. Later changes the caller makes to
         * that list show up through getCnm_dhtosh, and a null argument leaves the field null.
         */
        public void setCnm_dhtosh(List<tbl_pdsh_cnm> cnm_dhtosh) {
            this.cnm_dhtosh = cnm_dhtosh;
        }

        public void setList_failed(List<String> list_failed) {
            this.list_failed = list_failed;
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
        public List<tbl_pdsh_cnm> cnm_dhtosh;

        public List<tbl_pdsh_cnm> getCnm_dhtosh() {
            return cnm_dhtosh;
        }

        public String getDstrct_code() {
            return dstrct_code;
        }

        public void setCnm_dhtosh(List<tbl_pdsh_cnm> cnm_dhtosh) {
            this.cnm_dhtosh = cnm_dhtosh;
        }

        public void setDstrct_code(String dstrct_code) {
            this.dstrct_code = dstrct_code;
        }
    }

    public static class ReturnSubmit {
        public boolean status;
        public String remarks;
        public tbl_pdsh_cnm cnm_dhtosh;

        public tbl_pdsh_cnm getCnm_dhtosh() {
            return cnm_dhtosh;
        }

        public String getRemarks() {
            return remarks;
        }

        public boolean isStatus() {
            return status;
        }

        public void setCnm_dhtosh(tbl_pdsh_cnm cnm_dhtosh) {
            this.cnm_dhtosh = cnm_dhtosh;
        }

        public void setRemarks(String remarks) {
            this.remarks = remarks;
        }

        public void setStatus(boolean status) {
            this.status = status;
        }
    }
}
