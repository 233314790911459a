/*
 * Groups one problem_code and problem_desc with a list of per-unit entries and one
 * presentase_problem_all value; no method derives or checks one value from another, so whoever
 * fills it keeps them consistent.
 */
package com.calnovik.excavator_control.model;

import java.util.List;

public class ClsSummaryExconListProblem {
    public String problem_code ;
    public String problem_desc ;
    /**
     * The setter stores the caller's list reference as is and the getter returns that same
     * reference, so later edits to the list show here; it stays null until set.
     */
    public List<ClsSummaryExconListProblemUnit> list_unit;
    public double presentase_problem_all;

    public List<ClsSummaryExconListProblemUnit> getList_unit() {
        return list_unit;
    }

    public double getPresentase_problem_all() {
        return presentase_problem_all;
    }

    public String getProblem_code() {
        return problem_code;
    }

    public String getProblem_desc() {
        return problem_desc;
    }

    public void setList_unit(List<ClsSummaryExconListProblemUnit> list_unit) {
        this.list_unit = list_unit;
    }

    public void setPresentase_problem_all(double presentase_problem_all) {
        this.presentase_problem_all = presentase_problem_all;
    }

    public void setProblem_code(String problem_code) {
        this.problem_code = problem_code;
    }

    public void setProblem_desc(String problem_desc) {
        this.problem_desc = problem_desc;
    }
}
