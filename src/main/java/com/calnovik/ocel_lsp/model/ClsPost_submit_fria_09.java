package com.calnovik.ocel_lsp.model;

import java.util.List;

/** The interview answers of a request, with the result and the assessor's note. */
public class ClsPost_submit_fria_09 {
    public String pid_usulan, note_asesor;
    public boolean is_kompeten;
    public List<ClsPost_submit_fria_09_pertanyaan> pertanyaan;

    public String getPid_usulan() {
        return pid_usulan;
    }

    public List<ClsPost_submit_fria_09_pertanyaan> getPertanyaan() {
        return pertanyaan;
    }

    public String getNote_asesor() {
        return note_asesor;
    }

    public boolean isIs_kompeten() {
        return is_kompeten;
    }

    public void setNote_asesor(String note_asesor) {
        this.note_asesor = note_asesor;
    }

    public void setIs_kompeten(boolean is_kompeten) {
        this.is_kompeten = is_kompeten;
    }

    public void setPid_usulan(String pid_usulan) {
        this.pid_usulan = pid_usulan;
    }

    public void setPertanyaan(List<ClsPost_submit_fria_09_pertanyaan> pertanyaan) {
        this.pertanyaan = pertanyaan;
    }
}
