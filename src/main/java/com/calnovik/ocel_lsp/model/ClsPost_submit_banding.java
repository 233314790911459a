package com.calnovik.ocel_lsp.model;

import java.util.List;

/** The appeal of a request. */
public class ClsPost_submit_banding {
    public String pid_usulan, alasan_banding;
    public List<ClsPost_submit_banding_pertanyaan> pertanyaan;

    public String getPid_usulan() {
        return pid_usulan;
    }

    public String getAlasan_banding() {
        return alasan_banding;
    }

    public List<ClsPost_submit_banding_pertanyaan> getPertanyaan() {
        return pertanyaan;
    }

    public void setPid_usulan(String pid_usulan) {
        this.pid_usulan = pid_usulan;
    }

    public void setAlasan_banding(String alasan_banding) {
        this.alasan_banding = alasan_banding;
    }

    public void setPertanyaan(List<ClsPost_submit_banding_pertanyaan> pertanyaan) {
        this.pertanyaan = pertanyaan;
    }
}
