package com.calnovik.new_points.model;

import java.io.Serializable;
import java.util.List;

/**
 * QC sheet step 4: the improvement plan rows (what, where, when, how, how much).
 */
public class ClsQCStep4 implements Serializable {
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

    /** One plan row. */
    public static class Datum implements Serializable {
        public String id;

        /** The row's id, what deleteItem sends. */
        public String getId() {
            return id;
        }
        public String what;

        public String getWhat() {
            return what;
        }

        public void setWhat(String what) {
            this.what = what;
        }
        public String where;

        public String getWhere() {
            return where;
        }

        public void setWhere(String where) {
            this.where = where;
        }
        public String when;

        public String getWhen() {
            return when;
        }

        public void setWhen(String when) {
            this.when = when;
        }
        public String how;

        public String getHow() {
            return how;
        }

        public void setHow(String how) {
            this.how = how;
        }
        public String howMuch;

        public String getHowMuch() {
            return howMuch;
        }

        public void setHowMuch(String howMuch) {
            this.howMuch = howMuch;
        }
    }
}
