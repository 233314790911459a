package com.calnovik.ocel_lsp.model;

import java.util.List;

/** The portfolio verification of a request: each document's checks (data) and the result. */
public class ClsFria08_input {
    public String pid_usulan, result;
    public List<ClsFria08_dokumen> data;

    public String getPid_usulan() {
        return pid_usulan;
    }

    public String getResult() {
        return result;
    }

    public void setPid_usulan(String pid_usulan) {
        this.pid_usulan = pid_usulan;
    }

    public void setResult(String result) {
        this.result = result;
    }

    public void setData(List<ClsFria08_dokumen> data) {
        this.data = data;
    }
}
