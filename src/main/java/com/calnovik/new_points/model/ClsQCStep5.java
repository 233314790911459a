package com.calnovik.new_points.model;

import java.io.Serializable;
import java.util.List;

/**
 * QC sheet step 5: the implemented improvements with before and after.
 */
public class ClsQCStep5 implements Serializable {
    public boolean status;

    public boolean isStatus() {
        return status;
    }

    public void setStatus(boolean status) {
        this.status = status;
    }
    public String remarks;

    public String getRemarks() {
        return remarks;
    }

    public void setRemarks(String remarks) {
        this.remarks = remarks;
    }
    public int stepPage;

    public int getStepPage() {
        return stepPage;
    }

    public void setStepPage(int stepPage) {
        this.stepPage = stepPage;
    }
    public List<Datum> data;

    public List<Datum> getData() {
        return data;
    }

    public void setData(List<Datum> data) {
        this.data = data;
    }

    /** One implemented improvement. */
    public static class Datum implements Serializable {
        public String id;

        public String getId() {
            return id;
        }

        public String improvement;

        public String getImprovement() {
            return improvement;
        }

        public void setImprovement(String improvement) {
            this.improvement = improvement;
        }
        public String before;

        public String getBefore() {
            return before;
        }

        public void setBefore(String before) {
            this.before = before;
        }
        public String after;

        public String getAfter() {
            return after;
        }

        public void setAfter(String after) {
            this.after = after;
        }
    }
}
