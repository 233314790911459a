/*
 * Holds the reply of GetPdcaProblem: problem rows and problem-equipment rows as two separate
 * lists, plus remarks and a status flag that defaults to false if absent. Gson maps each JSON key
 * to the field of the same name, and a missing list stays null.
 */
package com.calnovik.pdca_excon.model;

import com.calnovik.onepama.table.pdca_excon.tbl_pdca_problem;
import com.calnovik.onepama.table.pdca_excon.tbl_pdca_problem_equipno;

import java.util.List;

public class ClsPdcaProblem {
    public List<tbl_pdca_problem> pdca_problem;
    public List<tbl_pdca_problem_equipno> pdca_problem_equipno;
    public String remarks;
    public boolean status;

    public List<tbl_pdca_problem> getPdca_problem() {
        return pdca_problem;
    }

    public void setPdca_problem(List<tbl_pdca_problem> pdca_problem) {
        this.pdca_problem = pdca_problem;
    }

    public List<tbl_pdca_problem_equipno> getPdca_problem_equipno() {
        return pdca_problem_equipno;
    }

    public void setPdca_problem_equipno(List<tbl_pdca_problem_equipno> pdca_problem_equipno) {
        this.pdca_problem_equipno = pdca_problem_equipno;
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
}
