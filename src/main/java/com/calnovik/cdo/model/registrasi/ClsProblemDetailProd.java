package com.calnovik.cdo.model.registrasi;

/**
 * Detail rows of a production problem.
 */
public class ClsProblemDetailProd {
    /**
     * One sub-problem and how often it happened.
     */
    public static class ProblemProdDetail {
        public String problem_child_desc;
        public int frequency;

        public String getProblem_child_desc() {
            return problem_child_desc;
        }

        public int getFrequency() {
            return frequency;
        }
    }
}
