package com.calnovik.ocel_lsp.model;

import java.util.List;

/** The interview answers of a request. */
public class ClsPost_submit_fria_09 {
    public String pid_usulan;
    public List<ClsPost_submit_fria_09_pertanyaan> pertanyaan;

    public String getPid_usulan() {
        return pid_usulan;
    }

    public List<ClsPost_submit_fria_09_pertanyaan> getPertanyaan() {
        return pertanyaan;
    }

    public void setPid_usulan(String pid_usulan) {
        this.pid_usulan = pid_usulan;
    }

    public void setPertanyaan(List<ClsPost_submit_fria_09_pertanyaan> pertanyaan) {
        this.pertanyaan = pertanyaan;
    }
}
