package com.calnovik.general.adro.pandora.model;

/**
 * Gson model of app.util.ApiClient's replies, written from its callers (ApiClient and the screens that read it):
 * the members they use. PandoraCheckNrp's subcontractor check (CheckSubcontCallback): the worker's pid, nrp and name.
 */
public class ClsPandoraCheckSubcont {
    public String pid;
    public String nrp;
    public String nama;

    public String getPid() {
        return pid;
    }

    public String getNrp() {
        return nrp;
    }

    public String getNama() {
        return nama;
    }
}
