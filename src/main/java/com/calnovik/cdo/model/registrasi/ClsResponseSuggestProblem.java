package com.calnovik.cdo.model.registrasi;

import java.util.ArrayList;
import java.util.List;

/**
 * Suggested production problems and delays of a district for a registration (getProblemProductionAndDelay).
 */
public class ClsResponseSuggestProblem {
    public boolean status;
    public String remarks;
    public List<ProblemProd> data_prod = new ArrayList<>();
    public List<ProblemDelay> data_delay = new ArrayList<>();

    public boolean isStatus() {
        return status;
    }

    public String getRemarks() {
        return remarks;
    }

    public List<ProblemProd> getData_prod() {
        return data_prod;
    }

    public List<ProblemDelay> getData_delay() {
        return data_delay;
    }

    /**
     * One production problem and how often it happened.
     */
    public static class ProblemProd {
        public String dstrct_code;
        public String problem_code;
        public String problem_desc;
        public int frequency;

        public String getDstrct_code() {
            return dstrct_code;
        }

        public String getProblem_code() {
            return problem_code;
        }

        public String getProblem_desc() {
            return problem_desc;
        }

        public int getFrequency() {
            return frequency;
        }
    }

    /**
     * One delay: plan and duration (hours) and the achievement as text.
     */
    public static class ProblemDelay {
        public String dstrct_code;
        public String delay_code;
        public String delay_desc;

        public String getDstrct_code() {
            return dstrct_code;
        }

        public String getDelay_code() {
            return delay_code;
        }
        public double plan;
        public double durasi;
        public String achievement;

        public String getDelay_desc() {
            return delay_desc;
        }

        public double getPlan() {
            return plan;
        }

        public double getDurasi() {
            return durasi;
        }

        public String getAchievement() {
            return achievement;
        }
    }
}
