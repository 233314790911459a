package com.calnovik.ocel_lsp.model;

import java.util.List;

/** The third-party verification answers of a request: one a question (its pid and the answer). */
public class ClsFria10_input {
    public String pid_usulan;
    public List<Jawab> jawab;

    /** A question's answer: "true"/"false" for a spinner question, else the typed text. */
    public static class Jawab {
        public String pid, jawaban;

        public Jawab(String pid, String jawaban) {
            this.pid = pid;
            this.jawaban = jawaban;
        }
    }

    public String getPid_usulan() {
        return pid_usulan;
    }

    public List<Jawab> getJawab() {
        return jawab;
    }

    public void setPid_usulan(String pid_usulan) {
        this.pid_usulan = pid_usulan;
    }

    public void setJawab(List<Jawab> jawab) {
        this.jawab = jawab;
    }
}
