package com.calnovik.ocel_lsp.model;

/** A portfolio document of the FR.IA.09 interview. */
public class ClsGet_fria_09_isian {
    public String pid, dokumen, path;

    public String getPid() {
        return pid;
    }

    public String getDokumen() {
        return dokumen;
    }

    public String getPath() {
        return path;
    }
}
