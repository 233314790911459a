package com.calnovik.ocel_lsp.model;

/** A question of an oral or written exam with its answer and response. */
public class ClsGet_fria_09_pertanyaan {
    public int id;
    public String pertanyaan, jawaban, tanggapan, status;

    public int getId() {
        return id;
    }

    public String getPertanyaan() {
        return pertanyaan;
    }

    public String getJawaban() {
        return jawaban;
    }

    public String getTanggapan() {
        return tanggapan;
    }

    public String getStatus() {
        return status;
    }
}
