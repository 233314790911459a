package com.calnovik.new_points.model;

import java.io.Serializable;
import java.util.List;

/**
 * QC sheet step 1 (GetOneSheetDb page 1 / UpdateOsipStep1): theme, title, scope, background and business case,
 * the problem categories (each checked or not) and the project time frame.
 */
public class ClsQCStep1 implements Serializable {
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
    public String prTheme;

    public String getPrTheme() {
        return prTheme;
    }

    public void setPrTheme(String prTheme) {
        this.prTheme = prTheme;
    }
    public String prTitle;

    public String getPrTitle() {
        return prTitle;
    }

    public void setPrTitle(String prTitle) {
        this.prTitle = prTitle;
    }
    public String prScope;

    public String getPrScope() {
        return prScope;
    }

    public void setPrScope(String prScope) {
        this.prScope = prScope;
    }
    public String pbDescription;

    public String getPbDescription() {
        return pbDescription;
    }

    public void setPbDescription(String pbDescription) {
        this.pbDescription = pbDescription;
    }
    public String pbDescriptionUrl;

    public String getPbDescriptionUrl() {
        return pbDescriptionUrl;
    }

    public void setPbDescriptionUrl(String pbDescriptionUrl) {
        this.pbDescriptionUrl = pbDescriptionUrl;
    }
    public String bsCase;

    public String getBsCase() {
        return bsCase;
    }

    public void setBsCase(String bsCase) {
        this.bsCase = bsCase;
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
    public List<ClsKriteriaImprovement.Datum> pblmCateg;

    public List<ClsKriteriaImprovement.Datum> getPblmCateg() {
        return pblmCateg;
    }

    public void setPblmCateg(List<ClsKriteriaImprovement.Datum> pblmCateg) {
        this.pblmCateg = pblmCateg;
    }
}
