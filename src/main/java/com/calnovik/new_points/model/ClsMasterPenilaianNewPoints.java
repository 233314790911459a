/*
 * Holds a scoring setup: a list of questions, a list of TraceHold grade bands, the DtGrade result
 * of one grading, plus a qc_no, a remarks text and a status flag. Lists and objects are stored and
 * returned by reference, and no grade is worked out here.
 */
package com.calnovik.new_points.model;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class ClsMasterPenilaianNewPoints {

    public List<ClsQuestionPenilaian> question;
    /**
     * Static nested, so it can be created on its own; total is a double and grade a text, both
     * stored exactly as set.
     */
    public static class DtGrade{

        public String getGrade() {
            return grade;
        }

        public double getTotal() {
            return total;
        }

        public void setGrade(String grade) {
            this.grade = grade;
        }

        public void setTotal(double total) {
            this.total = total;
        }

        public String grade;
        public double total;
    }

    /**
     * The annotation makes Gson read and write this list under the JSON key TraceHold rather than
     * traceHold.
     */
    @SerializedName("TraceHold")
    public List<TraceHold> traceHold;
    /**
     * A non-static inner class, so creating one with new needs an enclosing
     * ClsMasterPenilaianNewPoints instance.
     */
    public class TraceHold{
        public String grade;
        /**
         * The band limits are stored as given; nothing here checks that lower is below upper or
         * that bands do not overlap.
         */
        public double lower,upper;
        public String getGrade() {
            return grade;
        }

        public double getLower() {
            return lower;
        }

        public double getUpper() {
            return upper;
        }

        public void setGrade(String grade) {
            this.grade = grade;
        }

        public void setLower(double lower) {
            this.lower = lower;
        }

        public void setUpper(double upper) {
            this.upper = upper;
        }
    }

    public List<ClsQuestionPenilaian> getQuestion() {
        return question;
    }

    public List<TraceHold> getTraceHold() {
        return traceHold;
    }

    public void setQuestion(List<ClsQuestionPenilaian> question) {
        this.question = question;
    }

    public void setTraceHold(List<TraceHold> traceHold) {
        this.traceHold = traceHold;
    }

    public String remarks,qc_no;
    public boolean status;

    public String getQc_no() {
        return qc_no;
    }

    public void setQc_no(String qc_no) {
        this.qc_no = qc_no;
    }

    public String getRemarks() {
        return remarks;
    }

    public boolean isStatus() {
        return status;
    }

    public void setRemarks(String remarks) {
        this.remarks = remarks;
    }

    public void setStatus(boolean status) {
        this.status = status;
    }

    public void setDtGrade(DtGrade dtGrade) {
        this.dtGrade = dtGrade;
    }

    public DtGrade getDtGrade() {
        return dtGrade;
    }

    /**
     * Null until setDtGrade is called; it is held separately from question and traceHold, which do
     * not update it.
     */
    public DtGrade dtGrade;
}
