/*
 * Holds one corrective-action record in eight public fields, each with a getter and setter that
 * only read or write the field, with no checks or conversion. The fields are public, so code can
 * also assign them directly, and a setter is never the only way a value can change.
 */
package com.calnovik.excavator_control.model;

public class ClsCorrectiveAction {

    /**
     * This is an int, so a record whose active_status is never set reads as 0, and no range of
     * values is checked.
     */
    public int active_status;
    /**
     * Every String field below starts as null until set, and the setters store null or empty text
     * unchanged.
     */
    public String corrective_action;
    public String pid;
    public String problem_child_code;
    public String problem_child_desc;
    public String problem_code;
    public String problem_desc;
    public String problem_pdty_galrito;

    public int getActive_status() {
        return active_status;
    }

    public String getCorrective_action() {
        return corrective_action;
    }

    public String getPid() {
        return pid;
    }

    public String getProblem_child_code() {
        return problem_child_code;
    }

    public String getProblem_child_desc() {
        return problem_child_desc;
    }

    public String getProblem_code() {
        return problem_code;
    }

    public String getProblem_desc() {
        return problem_desc;
    }

    public String getProblem_pdty_galrito() {
        return problem_pdty_galrito;
    }

    public void setActive_status(int active_status) {
        this.active_status = active_status;
    }

    public void setCorrective_action(String corrective_action) {
        this.corrective_action = corrective_action;
    }

    public void setPid(String pid) {
        this.pid = pid;
    }

    public void setProblem_child_code(String problem_child_code) {
        this.problem_child_code = problem_child_code;
    }

    public void setProblem_child_desc(String problem_child_desc) {
        this.problem_child_desc = problem_child_desc;
    }

    public void setProblem_code(String problem_code) {
        this.problem_code = problem_code;
    }

    public void setProblem_desc(String problem_desc) {
        this.problem_desc = problem_desc;
    }

    public void setProblem_pdty_galrito(String problem_pdty_galrito) {
        this.problem_pdty_galrito = problem_pdty_galrito;
    }
}
