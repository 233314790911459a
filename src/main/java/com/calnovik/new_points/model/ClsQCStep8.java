package com.calnovik.new_points.model;

import java.io.Serializable;
import java.util.List;

/**
 * QC sheet step 8: the project title and the next timeframe.
 */
public class ClsQCStep8 implements Serializable {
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
    public String qc_no;

    public String getQc_no() {
        return qc_no;
    }

    public void setQc_no(String qc_no) {
        this.qc_no = qc_no;
    }
    public String prTitle;

    public String getPrTitle() {
        return prTitle;
    }

    public void setPrTitle(String prTitle) {
        this.prTitle = prTitle;
    }
    public String start;

    public String getStart() {
        return start;
    }

    public void setStart(String start) {
        this.start = start;
    }
    public String end;

    public String getEnd() {
        return end;
    }

    public void setEnd(String end) {
        this.end = end;
    }
    public int stepPage;

    public int getStepPage() {
        return stepPage;
    }

    public void setStepPage(int stepPage) {
        this.stepPage = stepPage;
    }
    public List<ClsTimeframe> timeframe;

    public List<ClsTimeframe> getTimeframe() {
        return timeframe;
    }

    public void setTimeframe(List<ClsTimeframe> timeframe) {
        this.timeframe = timeframe;
    }
}
