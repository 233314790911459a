package com.calnovik.new_points.model;

import java.io.Serializable;
import java.util.List;

/**
 * QC sheet step 2: expected benefit and target picture.
 */
public class ClsQCStep2 implements Serializable {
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
    public String expecBenefit;

    public String getExpecBenefit() {
        return expecBenefit;
    }

    public void setExpecBenefit(String expecBenefit) {
        this.expecBenefit = expecBenefit;
    }
    public String targetPath;

    public String getTargetPath() {
        return targetPath;
    }

    public void setTargetPath(String targetPath) {
        this.targetPath = targetPath;
    }
    public int stepPage;

    public int getStepPage() {
        return stepPage;
    }

    public void setStepPage(int stepPage) {
        this.stepPage = stepPage;
    }
}
