package com.calnovik.ocel_lsp.model;

/** A portfolio document of the FR.IA.08 verification, with the assessor's four checks (valid, asli, terkini, memadai). */
public class ClsFria08_dokumen {
    public String pid, dokumen;
    public boolean valid, asli, terkini, memadai;

    public String getPid() {
        return pid;
    }

    public String getDokumen() {
        return dokumen;
    }

    public boolean isValid() {
        return valid;
    }

    public boolean isAsli() {
        return asli;
    }

    public boolean isTerkini() {
        return terkini;
    }

    public boolean isMemadai() {
        return memadai;
    }
}
