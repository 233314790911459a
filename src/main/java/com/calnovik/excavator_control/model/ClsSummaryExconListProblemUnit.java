/*
 * Pairs one equipno with its presentase_problem_unit value and is the element type of the list
 * held by ClsSummaryExconListProblem; both fields are public as well as reachable through the
 * accessors.
 */
package com.calnovik.excavator_control.model;

public class ClsSummaryExconListProblemUnit {

    public String equipno ;
    public double presentase_problem_unit;


    public String getEquipno() {
        return equipno;
    }

    public double getPresentase_problem_unit() {
        return presentase_problem_unit;
    }

    public void setEquipno(String equipno) {
        this.equipno = equipno;
    }

    public void setPresentase_problem_unit(double presentase_problem_unit) {
        this.presentase_problem_unit = presentase_problem_unit;
    }
}
