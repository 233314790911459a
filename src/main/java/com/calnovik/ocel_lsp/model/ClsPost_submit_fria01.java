package com.calnovik.ocel_lsp.model;

import java.util.List;

/** The observation checklist result of a request. */
public class ClsPost_submit_fria01 {
    public String pid_usulan, remarks;
    public boolean is_setuju, result;
    public List<ClsPost_submit_fria01_data> data;

    public String getPid_usulan() {
        return pid_usulan;
    }

    public boolean isIs_setuju() {
        return is_setuju;
    }

    public boolean isResult() {
        return result;
    }

    public String getRemarks() {
        return remarks;
    }

    public List<ClsPost_submit_fria01_data> getData() {
        return data;
    }

    public void setPid_usulan(String pid_usulan) {
        this.pid_usulan = pid_usulan;
    }

    public void setIs_setuju(boolean is_setuju) {
        this.is_setuju = is_setuju;
    }

    public void setResult(boolean result) {
        this.result = result;
    }

    public void setRemarks(String remarks) {
        this.remarks = remarks;
    }

    public void setData(List<ClsPost_submit_fria01_data> data) {
        this.data = data;
    }
}
