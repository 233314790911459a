package com.calnovik.ocel_lsp.model;

/** An answer to an appeal question. */
public class ClsPost_submit_banding_pertanyaan {
    public String pertanyaan;
    public boolean jawab;

    public String getPertanyaan() {
        return pertanyaan;
    }

    public boolean isJawab() {
        return jawab;
    }

    public void setPertanyaan(String pertanyaan) {
        this.pertanyaan = pertanyaan;
    }

    public void setJawab(boolean jawab) {
        this.jawab = jawab;
    }
}
