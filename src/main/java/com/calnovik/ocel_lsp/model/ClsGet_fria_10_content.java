package com.calnovik.ocel_lsp.model;

/** A question of the third-party verification (FR.IA.10). */
public class ClsGet_fria_10_content {
    public String pid, pertanyaan, jenis_desc;

    public String getPid() {
        return pid;
    }

    public String getPertanyaan() {
        return pertanyaan;
    }

    public String getJenis_desc() {
        return jenis_desc;
    }
}
