package com.calnovik.onepama.table.occ;

import com.orm.SugarRecord;

/**
 * A Sugar ORM record with two int columns and one String column, read and written through plain
 * accessors and persisted through SugarRecord.
 */
public class tbl_occ_problem extends SugarRecord {
    public int problem_id;

    public String problem_desc;

    /**
     * is_active is an int rather than a boolean. It is 0 unless set, and any other integer is
     * stored as given.
     */
    public int is_active;

    public int getIs_active() {
        return is_active;
    }

    public String getProblem_desc() {
        return problem_desc;
    }

    public int getProblem_id() {
        return problem_id;
    }

    public void setIs_active(int is_active) {
        this.is_active = is_active;
    }

    public void setProblem_desc(String problem_desc) {
        this.problem_desc = problem_desc;
    }

    public void setProblem_id(int problem_id) {
        this.problem_id = problem_id;
    }
}
