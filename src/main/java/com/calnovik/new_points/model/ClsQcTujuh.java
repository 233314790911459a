package com.calnovik.new_points.model;

import java.io.Serializable;
import java.util.List;

/**
 * QC sheet step 7: the standardisation rows.
 */
public class ClsQcTujuh implements Serializable {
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

    /** One standardisation row, as PostNewStandarization kept it; QcTujuhAdapter shows it, TransactionClickListener deletes it by TRANS_ID. */
    public static class Datum implements Serializable {
        public String DOCUMENT_NUMBER, DOCUMENT_TITLE, PIC_NAME, TRANS_ID;

        public String getdOCUMENT_NUMBER() {
            return DOCUMENT_NUMBER;
        }

        public String getdOCUMENT_TITLE() {
            return DOCUMENT_TITLE;
        }

        public String getpIC_NAME() {
            return PIC_NAME;
        }

        public String gettRANS_ID() {
            return TRANS_ID;
        }
    }
}
