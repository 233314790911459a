package com.calnovik.cdo.model.registrasi;

/**
 * Suggested production problems and delays for a registration.
 */
public class ClsResponseSuggestProblem {
    /**
     * One production problem and how often it happened.
     */
    public static class ProblemProd {
        public String problem_desc;
        public int frequency;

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
        public String delay_desc;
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
