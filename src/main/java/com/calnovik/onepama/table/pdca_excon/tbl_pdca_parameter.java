/*
 * Sugar ORM record with five text columns and two int columns, read and written through accessors
 * that mirror the public fields. The record holds values only; nothing here filters on is_active
 * or orders by sort.
 */
package com.calnovik.onepama.table.pdca_excon;

import com.orm.SugarRecord;

public class tbl_pdca_parameter extends SugarRecord {
    public String param_pid,param_category,param_desc,problem_code,problem_desc;
    /**
     * Both columns are ints and read 0 when unset. Because sort is numeric, ordering on it
     * compares numbers (2 before 10), whereas a text column would put "10" before "2".
     */
    public int is_active,sort;

    public int getSort() {
        return sort;
    }

    public void setSort(int sort) {
        this.sort = sort;
    }

    public String getProblem_desc() {
        return problem_desc;
    }

    public void setProblem_desc(String problem_desc) {
        this.problem_desc = problem_desc;
    }

    public String getProblem_code() {
        return problem_code;
    }

    public void setProblem_code(String problem_code) {
        this.problem_code = problem_code;
    }

    public int getIs_active() {
        return is_active;
    }

    public void setIs_active(int is_active) {
        this.is_active = is_active;
    }

    public String getParam_desc() {
        return param_desc;
    }

    public void setParam_desc(String param_desc) {
        this.param_desc = param_desc;
    }

    public String getParam_category() {
        return param_category;
    }

    public void setParam_category(String param_category) {
        this.param_category = param_category;
    }

    public String getParam_pid() {
        return param_pid;
    }

    public void setParam_pid(String param_pid) {
        this.param_pid = param_pid;
    }
}
