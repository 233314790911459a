/*
 * Wraps a single text value, problem, which is null until set and stored exactly as given.
 */
package com.calnovik.general.model;

public class ClsDetailProblemRoot {

    public String problem;

    public String getProblem() {
        return problem;
    }

    public void setProblem(String problem) {
        this.problem = problem;
    }
}
