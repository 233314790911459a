package com.calnovik.new_points.model;

import java.io.Serializable;
import java.util.List;

/**
 * QC sheet step 6: the project result and its QCDSMP evaluation.
 */
public class ClsQCStepEnam implements Serializable {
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
    public String projectResult;

    public String getProjectResult() {
        return projectResult;
    }

    public void setProjectResult(String projectResult) {
        this.projectResult = projectResult;
    }
    public String projectResultUrl;

    public String getProjectResultUrl() {
        return projectResultUrl;
    }

    public void setProjectResultUrl(String projectResultUrl) {
        this.projectResultUrl = projectResultUrl;
    }
    public String qcdsmp;

    public String getQcdsmp() {
        return qcdsmp;
    }

    public void setQcdsmp(String qcdsmp) {
        this.qcdsmp = qcdsmp;
    }
    public int stepPage;

    public int getStepPage() {
        return stepPage;
    }

    public void setStepPage(int stepPage) {
        this.stepPage = stepPage;
    }
}
