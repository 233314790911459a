package com.calnovik.cdo.model.registrasi;

import java.util.ArrayList;
import java.util.List;

/**
 * Detail rows of a production problem.
 */
public class ClsProblemDetailProd {
    public boolean status;
    public String remarks;
    public List<ProblemProdDetail> data = new ArrayList<>();

    public boolean isStatus() {
        return status;
    }

    public List<ProblemProdDetail> getData() {
        return data;
    }

    /**
     * One sub-problem and how often it happened.
     */
    public static class ProblemProdDetail {
        public String satuan;
        public String problem_code;
        public String problem_child_code;
        public String problem_child_desc;
        public int frequency;

        public String getProblem_child_desc() {
            return problem_child_desc;
        }

        public int getFrequency() {
            return frequency;
        }
        public String getSatuan() {
            return satuan;
        }

        public String getProblem_code() {
            return problem_code;
        }

        public String getProblem_child_code() {
            return problem_child_code;
        }
    }
}
