package com.calnovik.new_points.model;

import java.io.Serializable;
import java.util.List;

/**
 * QC sheet step 3: gap analysis, cause-effect analysis and the verified root cause.
 */
public class ClsQCStep3 implements Serializable {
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
    public String gapAnalysis;

    public String getGapAnalysis() {
        return gapAnalysis;
    }

    public void setGapAnalysis(String gapAnalysis) {
        this.gapAnalysis = gapAnalysis;
    }
    public String gaphPath;

    public String getGaphPath() {
        return gaphPath;
    }

    public void setGaphPath(String gaphPath) {
        this.gaphPath = gaphPath;
    }
    public String causeEfectAnalystText;

    public String getCauseEfectAnalystText() {
        return causeEfectAnalystText;
    }

    public void setCauseEfectAnalystText(String causeEfectAnalystText) {
        this.causeEfectAnalystText = causeEfectAnalystText;
    }
    public String causeEfectAnalystPath;

    public String getCauseEfectAnalystPath() {
        return causeEfectAnalystPath;
    }

    public void setCauseEfectAnalystPath(String causeEfectAnalystPath) {
        this.causeEfectAnalystPath = causeEfectAnalystPath;
    }
    public String verifyRootCause;

    public String getVerifyRootCause() {
        return verifyRootCause;
    }

    public void setVerifyRootCause(String verifyRootCause) {
        this.verifyRootCause = verifyRootCause;
    }
    public int stepPage;

    public int getStepPage() {
        return stepPage;
    }

    public void setStepPage(int stepPage) {
        this.stepPage = stepPage;
    }
}
