package com.calnovik.general.jiep.pertama_online.model;

import java.util.List;

/**
 * Questions and answers of Pertama Online.
 */
public class ClsFaQPertama {
    public boolean status;
    public String remarks;
    public List<Datum> data;

    public boolean isStatus() {
        return status;
    }

    public String getRemarks() {
        return remarks;
    }

    public List<Datum> getData() {
        return data;
    }

    /**
     * One question with its answer.
     */
    public static class Datum {
        public String question;
        public String answer;

        public String getQuestion() {
            return question;
        }

        public String getAnswer() {
            return answer;
        }
    }
}
