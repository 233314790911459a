package com.calnovik.ocel_lsp.model;

/** The portfolio verification result of a request. */
public class ClsFria08_input {
    public String pid_usulan, result;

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
}
