/*
 * Describes one employee as public strings plus a selected flag, and nests two helper types.
 * ClsEmployeeR carries a list of employees with code, total and status. ClsEmployeeS carries a
 * request type and a search string.
 */
package com.calnovik.new_points.model;

import java.io.Serializable;
import java.util.List;

public class ClsEmployee implements Serializable {
    public String EMAIL;
    public String NAMA;
    public String NRP;
    public String DEPT;
    public String DIV_CODE;
    public String POSITION;
    /**
     * selected starts false and is not set from any other field. It lives on the employee object
     * itself, so one instance placed in several lists shares a single selection state.
     */
    public boolean selected;

    public String getDEPT() {
        return DEPT;
    }

    public String getDIV_CODE() {
        return DIV_CODE;
    }

    public String getEMAIL() {
        return EMAIL;
    }

    public String getNAMA() {
        return NAMA;
    }

    public String getNRP() {
        return NRP;
    }

    public String getPOSITION() {
        return POSITION;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setDEPT(String DEPT) {
        this.DEPT = DEPT;
    }

    public void setDIV_CODE(String DIV_CODE) {
        this.DIV_CODE = DIV_CODE;
    }

    public void setEMAIL(String EMAIL) {
        this.EMAIL = EMAIL;
    }

    public void setNAMA(String NAMA) {
        this.NAMA = NAMA;
    }

    public void setNRP(String NRP) {
        this.NRP = NRP;
    }

    public void setPOSITION(String POSITION) {
        this.POSITION = POSITION;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }

    /**
     * Being a non-static inner class, each ClsEmployeeR is bound to an enclosing ClsEmployee and
     * is created as outer.new ClsEmployeeR(). It cannot be built from a static context without
     * one.
     */
    public class ClsEmployeeR {
        public int code;
        public int total;
        public boolean status;
        /**
         * total is a separate int from data, so nothing here keeps it equal to data.size().
         */
        public List<ClsEmployee> data;

        public int getCode() {
            return code;
        }

        public List<ClsEmployee> getData() {
            return data;
        }

        public int getTotal() {
            return total;
        }

        public boolean isStatus() {
            return status;
        }

        public void setCode(int code) {
            this.code = code;
        }

        public void setData(List<ClsEmployee> data) {
            this.data = data;
        }

        public void setStatus(boolean status) {
            this.status = status;
        }

        public void setTotal(int total) {
            this.total = total;
        }
    }

    /**
     * A static nested class, so it can be created on its own; request_type defaults to 0 and
     * search to null when not set.
     */
    public static class ClsEmployeeS {
        public int request_type;
        public String search;

        public int getRequest_type() {
            return request_type;
        }

        public String getSearch() {
            return search;
        }

        public void setRequest_type(int request_type) {
            this.request_type = request_type;
        }

        public void setSearch(String search) {
            this.search = search;
        }
    }
}
