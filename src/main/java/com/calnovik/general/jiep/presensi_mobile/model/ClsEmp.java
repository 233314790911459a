/*
 * Holds one employee's name, nrp, position title and three code strings, plus an inner wrapper
 * that pairs a list of such records with remarks and a status flag.
 */
package com.calnovik.general.jiep.presensi_mobile.model;

import java.util.List;

public class ClsEmp {
    /**
     * ClsEmpR is a non-static inner class. Code outside ClsEmp can only build it through an
     * existing ClsEmp, as emp.new ClsEmpR(), and the wrapper holds an implicit reference to that
     * ClsEmp.
     */
    public class ClsEmpR{

        public List<ClsEmp> getData() {
            return data;
        }

        public void setData(List<ClsEmp> data) {
            this.data = data;
        }

        public String getRemarks() {
            return remarks;
        }

        public void setRemarks(String remarks) {
            this.remarks = remarks;
        }

        public boolean isStatus() {
            return status;
        }

        public void setStatus(boolean status) {
            this.status = status;
        }

        public List<ClsEmp> data;
        public String remarks;
        /**
         * status starts false and data starts null rather than empty, so callers must check data
         * for null before iterating.
         */
        public boolean status;

    }
    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getNrp() {
        return nrp;
    }

    public void setNrp(String nrp) {
        this.nrp = nrp;
    }

    public String getPos_title() {
        return pos_title;
    }

    public void setPos_title(String pos_title) {
        this.pos_title = pos_title;
    }

    public String getDept_code() {
        return dept_code;
    }

    public void setDept_code(String dept_code) {
        this.dept_code = dept_code;
    }

    public String getDiv_func() {
        return div_func;
    }

    public void setDiv_func(String div_func) {
        this.div_func = div_func;
    }

    public String getDistrik() {
        return distrik;
    }

    public void setDistrik(String distrik) {
        this.distrik = distrik;
    }

    public String name;
    public String nrp;
    public String pos_title;
    public String dept_code;
    public String div_func;
    public String distrik;
}
