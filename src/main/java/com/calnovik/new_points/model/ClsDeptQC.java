/*
 * Pairs a department code with its description as two public strings with matching getters and
 * setters; both stay null until assigned.
 */
package com.calnovik.new_points.model;

public class ClsDeptQC {
    public String DEPT_CODE;
    public String DEPT_DESC;

    public String getDEPT_CODE() {
        return DEPT_CODE;
    }

    public String getDEPT_DESC() {
        return DEPT_DESC;
    }

    public void setDEPT_CODE(String DEPT_CODE) {
        this.DEPT_CODE = DEPT_CODE;
    }

    public void setDEPT_DESC(String DEPT_DESC) {
        this.DEPT_DESC = DEPT_DESC;
    }
}
