package com.calnovik.ocel_lsp.model;

import java.util.List;

/** The assessments that wait for feedback. */
public class ClsGet_need_feedbackReturn {
    public boolean status;
    public String remarks;
    public int count;
    public List<ClsUmpanBalik> data;

    public boolean isStatus() {
        return status;
    }

    public String getRemarks() {
        return remarks;
    }

    public int getCount() {
        return count;
    }

    public List<ClsUmpanBalik> getData() {
        return data;
    }
}
