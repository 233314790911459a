/*
 * Holds an approval listing as plain data: ClsResponse wraps an outcome flag, remarks and error
 * text around a list of ClsApproval rows, and each ClsApproval carries one incident record as
 * strings. Both are non-static inner classes, so code that builds them directly needs an enclosing
 * ClsApprovalP2 instance, as in outer.new ClsApproval().
 */
package com.calnovik.onepama.jiep.lpi.model;

import java.util.List;

public class ClsApprovalP2
{
    public class ClsResponse
    {
        /**
         * A primitive boolean, so a response whose status was never set reads as false and cannot
         * be told apart from an explicitly set false.
         */
        public boolean status;
        public String remarks, err;
        /**
         * The getter and setter pass this reference through unchanged, so a list obtained from
         * getApprovalP2 is the same object stored here; the field stays null until it is set.
         */
        public List<ClsApproval> approvalP2;

        public boolean isStatus() {
            return status;
        }

        public String getRemarks() {
            return remarks;
        }

        public String getErr() {
            return err;
        }

        public List<ClsApproval> getApprovalP2() {
            return approvalP2;
        }

        public void setStatus(boolean status) {
            this.status = status;
        }

        public void setRemarks(String remarks) {
            this.remarks = remarks;
        }

        public void setErr(String err) {
            this.err = err;
        }

        public void setApprovalP2(List<ClsApproval> approvalP2) {
            this.approvalP2 = approvalP2;
        }
    }

    public class ClsApproval
    {
        /**
         * Every field, including the date and time ones, is a String with no parsing or checking
         * and stays null until set; status here is text, unlike the boolean status on ClsResponse.
         */
        public String no_insiden, dstrct_code, tgl, jam, she_dh_nama, she_dh_nrp, kronologis, kode_bahaya, dept_code, status;

        public String getNo_insiden() {
            return no_insiden;
        }

        public String getDstrct_code() {
            return dstrct_code;
        }

        public String getTgl() {
            return tgl;
        }

        public String getJam() {
            return jam;
        }

        public String getShe_dh_nama() {
            return she_dh_nama;
        }

        public String getShe_dh_nrp() {
            return she_dh_nrp;
        }

        public String getKronologis() {
            return kronologis;
        }

        public String getKode_bahaya() {
            return kode_bahaya;
        }

        public String getDept_code() {
            return dept_code;
        }

        public String getStatus() {
            return status;
        }

        public void setNo_insiden(String no_insiden) {
            this.no_insiden = no_insiden;
        }

        public void setDstrct_code(String dstrct_code) {
            this.dstrct_code = dstrct_code;
        }

        public void setTgl(String tgl) {
            this.tgl = tgl;
        }

        public void setJam(String jam) {
            this.jam = jam;
        }

        public void setShe_dh_nama(String she_dh_nama) {
            this.she_dh_nama = she_dh_nama;
        }

        public void setShe_dh_nrp(String she_dh_nrp) {
            this.she_dh_nrp = she_dh_nrp;
        }

        public void setKronologis(String kronologis) {
            this.kronologis = kronologis;
        }

        public void setKode_bahaya(String kode_bahaya) {
            this.kode_bahaya = kode_bahaya;
        }

        public void setDept_code(String dept_code) {
            this.dept_code = dept_code;
        }

        public void setStatus(String status) {
            this.status = status;
        }
    }
}
