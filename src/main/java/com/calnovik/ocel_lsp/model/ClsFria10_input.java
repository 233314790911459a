package com.calnovik.ocel_lsp.model;

/** The third-party verification answers of a request. */
public class ClsFria10_input {
    public String pid_usulan, jawab;

    public String getPid_usulan() {
        return pid_usulan;
    }

    public String getJawab() {
        return jawab;
    }

    public void setPid_usulan(String pid_usulan) {
        this.pid_usulan = pid_usulan;
    }

    public void setJawab(String jawab) {
        this.jawab = jawab;
    }
}
