/*
 * Holds the three lists decoded from the getFeedbackCnm response, which Gson fills from the keys
 * daily, monthly and question.
 */
package com.calnovik.belnetra.model;

import com.calnovik.onepama.table.tangrat.tbl_feedback_cnm_daily;
import com.calnovik.onepama.table.tangrat.tbl_feedback_cnm_monthly;
import com.calnovik.onepama.table.tangrat.tbl_question_feedback_cnm;

import java.util.List;

public class ClsCncFeedback {
    /**
     * A list whose key is absent from the response stays null, so check each one before iterating.
     * The getters and setters only read and replace the references.
     */
    public List<tbl_feedback_cnm_daily> daily;
    public List<tbl_feedback_cnm_monthly> monthly;
    public List<tbl_question_feedback_cnm> question;

    public List<tbl_feedback_cnm_daily> getDaily() {
        return daily;
    }

    public List<tbl_feedback_cnm_monthly> getMonthly() {
        return monthly;
    }

    public List<tbl_question_feedback_cnm> getQuestion() {
        return question;
    }

    public void setDaily(List<tbl_feedback_cnm_daily> daily) {
        this.daily = daily;
    }

    public void setMonthly(List<tbl_feedback_cnm_monthly> monthly) {
        this.monthly = monthly;
    }

    public void setQuestion(List<tbl_question_feedback_cnm> question) {
        this.question = question;
    }
}
