/*
 * Sugar ORM record with nine text columns and two int columns, read and written through accessors
 * that mirror the public fields. It repeats the pid_oji, period, nrp, name, dstrct_code_gl,
 * dept_code_gl and recommendation_week fields of tbl_pdca_ach_detail. Code that queries both
 * tables can therefore match rows on those values, though nothing here enforces the link.
 */
package com.calnovik.onepama.table.pdca_excon;

import com.orm.SugarRecord;

public class tbl_pdca_problem extends SugarRecord {
    /**
     * The text columns stay null until set, and none of them is checked or made unique by this
     * class.
     */
    public String pid_oji_problem,pid_oji,period,nrp,name,dstrct_code_gl,dept_code_gl;
    /**
     * Both ints read 0 when unset. problem_code_count is a plain stored number, and nothing here
     * keeps it in step with any count of rows.
     */
    public int recommendation_week,problem_code_count;
    /**
     * problem_code and problem_desc have the same names as two tbl_pdca_parameter columns, but
     * each class has its own table and no link between them is enforced.
     */
    public String problem_code,problem_desc;

    public int getProblem_code_count() {
        return problem_code_count;
    }

    public void setProblem_code_count(int problem_code_count) {
        this.problem_code_count = problem_code_count;
    }

    public String getProblem_code() {
        return problem_code;
    }

    public void setProblem_code(String problem_code) {
        this.problem_code = problem_code;
    }

    public String getProblem_desc() {
        return problem_desc;
    }

    public void setProblem_desc(String problem_desc) {
        this.problem_desc = problem_desc;
    }

    public String getDstrct_code_gl() {
        return dstrct_code_gl;
    }

    public void setDstrct_code_gl(String dstrct_code_gl) {
        this.dstrct_code_gl = dstrct_code_gl;
    }

    public String getDept_code_gl() {
        return dept_code_gl;
    }

    public void setDept_code_gl(String dept_code_gl) {
        this.dept_code_gl = dept_code_gl;
    }

    public String getPeriod() {
        return period;
    }

    public void setPeriod(String period) {
        this.period = period;
    }

    public String getNrp() {
        return nrp;
    }

    public void setNrp(String nrp) {
        this.nrp = nrp;
    }

    public int getRecommendation_week() {
        return recommendation_week;
    }

    public void setRecommendation_week(int recommendation_week) {
        this.recommendation_week = recommendation_week;
    }

    public String getPid_oji() {
        return pid_oji;
    }

    public void setPid_oji(String pid_oji) {
        this.pid_oji = pid_oji;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getPid_oji_problem() {
        return pid_oji_problem;
    }

    public void setPid_oji_problem(String pid_oji_problem) {
        this.pid_oji_problem = pid_oji_problem;
    }
}
