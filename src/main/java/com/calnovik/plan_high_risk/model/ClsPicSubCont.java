/*
 * Holds one person entry as four public string fields, nrp, name, div_func and dept_code, each
 * also reachable through a plain getter and setter, and nests a response wrapper that groups such
 * entries. The wrapper carries a remarks string and a status flag beside six lists of the same
 * entry type, so a caller reads the outcome fields first and then picks the list it needs.
 */
package com.calnovik.plan_high_risk.model;

import java.util.List;

public class ClsPicSubCont {
    public String nrp;
    public String name;
    public String div_func;
    public String dept_code;

    public String getDept_code() {
        return dept_code;
    }

    public String getDiv_func() {
        return div_func;
    }

    public String getName() {
        return name;
    }

    public String getNrp() {
        return nrp;
    }

    public void setDept_code(String dept_code) {
        this.dept_code = dept_code;
    }

    public void setDiv_func(String div_func) {
        this.div_func = div_func;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setNrp(String nrp) {
        this.nrp = nrp;
    }

    /**
     * ClsPicSubContR is an inner class, not static, so creating one needs an enclosing
     * ClsPicSubCont, as in outer.new ClsPicSubContR(), and each wrapper keeps a reference to that
     * outer object.
     */
    public class ClsPicSubContR{
        public String remarks;
        public List<ClsPicSubCont> data;
        /**
         * All six lists share the element type ClsPicSubCont, so an entry has no field saying
         * which list it belongs to; only the field holding it tells them apart. Any list left
         * unset stays null.
         */
        public List<ClsPicSubCont> data_dh;
        public List<ClsPicSubCont> data_gl;
        public List<ClsPicSubCont> data_sh;
        public List<ClsPicSubCont> data_mic;
        public List<ClsPicSubCont> data_emp;
        public boolean status;


        public String getRemarks() {
            return remarks;
        }

        public List<ClsPicSubCont> getData() {
            return data;
        }

        public boolean isStatus() {
            return status;
        }

        public void setData(List<ClsPicSubCont> data) {
            this.data = data;
        }

        public void setRemarks(String remarks) {
            this.remarks = remarks;
        }

        public void setStatus(boolean status) {
            this.status = status;
        }

        public List<ClsPicSubCont> getData_dh() {
            return data_dh;
        }

        public List<ClsPicSubCont> getData_emp() {
            return data_emp;
        }

        public List<ClsPicSubCont> getData_gl() {
            return data_gl;
        }

        public List<ClsPicSubCont> getData_mic() {
            return data_mic;
        }

        public List<ClsPicSubCont> getData_sh() {
            return data_sh;
        }

        public void setData_dh(List<ClsPicSubCont> data_dh) {
            this.data_dh = data_dh;
        }

        public void setData_emp(List<ClsPicSubCont> data_emp) {
            this.data_emp = data_emp;
        }

        public void setData_gl(List<ClsPicSubCont> data_gl) {
            this.data_gl = data_gl;
        }

        public void setData_mic(List<ClsPicSubCont> data_mic) {
            this.data_mic = data_mic;
        }

        public void setData_sh(List<ClsPicSubCont> data_sh) {
            this.data_sh = data_sh;
        }
    }
}
