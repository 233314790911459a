package com.calnovik.ocel_lsp.model;

import java.util.List;

/** The candidate feedback on an exam form. */
public class ClsPost_feedbackasesi_fria01 {
    public String pid_usulan, result, remarks;
    public boolean is_setuju, is_kompeten;
    public List<ClsPost_submit_fria_09_pertanyaan> jawab;
    public List<ClsPost_submit_fria01_data> data;

    public String getPid_usulan() {
        return pid_usulan;
    }

    public boolean isIs_setuju() {
        return is_setuju;
    }

    public boolean isIs_kompeten() {
        return is_kompeten;
    }

    public String getResult() {
        return result;
    }

    public String getRemarks() {
        return remarks;
    }

    public List<ClsPost_submit_fria_09_pertanyaan> getJawab() {
        return jawab;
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

    public void setIs_kompeten(boolean is_kompeten) {
        this.is_kompeten = is_kompeten;
    }

    public void setResult(String result) {
        this.result = result;
    }

    public void setRemarks(String remarks) {
        this.remarks = remarks;
    }

    public void setJawab(List<ClsPost_submit_fria_09_pertanyaan> jawab) {
        this.jawab = jawab;
    }

    public void setData(List<ClsPost_submit_fria01_data> data) {
        this.data = data;
    }
}
