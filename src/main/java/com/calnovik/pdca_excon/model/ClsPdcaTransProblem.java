/*
 * Describes one parameter entry of a problem, with a category, a description, a pid and a value
 * kept as text. The nested Group collects such entries under a problem code, together with its
 * description, remarks, a check flag and a numeric result. Both classes implement Serializable, so
 * a Group and its whole entry list can be written with Java serialization, for example into an
 * Intent extra, provided the list object is itself serializable.
 */
package com.calnovik.pdca_excon.model;

import java.io.Serializable;
import java.util.List;

public class ClsPdcaTransProblem implements Serializable {
    public String param_category;
    public String param_desc;
    public String pid;
    /**
     * Stored as a String whatever the parameter's kind, so numeric use needs parsing by the
     * caller.
     */
    public String value;

    /**
     * A static nested class, so a Group can be created without any outer ClsPdcaTransProblem
     * instance.
     */
    public static class Group implements Serializable {
        public int is_check;
        public List<ClsPdcaTransProblem> pdca_trans_problem;
        public String problem_code;
        public String problem_desc;
        public String remarks;
        public double result;

        public int getIs_check() {
            return is_check;
        }

        public void setIs_check(int is_check) {
            this.is_check = is_check;
        }

        public List<ClsPdcaTransProblem> getPdca_trans_problem() {
            return pdca_trans_problem;
        }

        public void setPdca_trans_problem(List<ClsPdcaTransProblem> pdca_trans_problem) {
            this.pdca_trans_problem = pdca_trans_problem;
        }

        public String getProblem_code() {
            return problem_code;
        }

        public void setProblem_code(String problem_code) {
            this.problem_code = problem_code;
        }

        public String getProblem_desc() {
            return problem_desc;
        }

        public void setProblem_desc(String problem_desc) {
            this.problem_desc = problem_desc;
        }

        public String getRemarks() {
            return remarks;
        }

        public void setRemarks(String remarks) {
            this.remarks = remarks;
        }

        public double getResult() {
            return result;
        }

        public void setResult(double result) {
            this.result = result;
        }
    }

    public String getParam_category() {
        return param_category;
    }

    public void setParam_category(String param_category) {
        this.param_category = param_category;
    }

    public String getParam_desc() {
        return param_desc;
    }

    public void setParam_desc(String param_desc) {
        this.param_desc = param_desc;
    }

    public String getPid() {
        return pid;
    }

    public void setPid(String pid) {
        this.pid = pid;
    }

    public String getValue() {
        return value;
    }

    public void setValue(String value) {
        this.value = value;
    }
}
