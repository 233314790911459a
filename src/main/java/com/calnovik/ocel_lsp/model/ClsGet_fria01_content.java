package com.calnovik.ocel_lsp.model;

/** A KUK element of the observation checklist (FR.IA.01). */
public class ClsGet_fria01_content {
    public String pid, elemen, kuk, benchmark_elmn;
    public boolean is_competent;

    public String getPid() {
        return pid;
    }

    public String getElemen() {
        return elemen;
    }

    public String getKuk() {
        return kuk;
    }

    public String getBenchmark_elmn() {
        return benchmark_elmn;
    }

    public boolean isIs_competent() {
        return is_competent;
    }
}
