/*
 * Holds one item of the getDataRelasi list. Gson fills the public fields from matching JSON keys,
 * and keys the server omits stay null. All values, including tgl_lahir, stay as raw strings;
 * nothing here parses or checks them.
 */
package com.calnovik.onepama.brcb.gardanor.model;

public class ClsGetRelasi {
    public String domisili;
    public String nama;
    public String nrp;
    public String pid;
    /**
     * The reply carries two separate strings, relasi_desc and relation. This class keeps both as
     * sent and does not link them.
     */
    public String relasi_desc;
    public String relation;
    public String tgl_lahir;

    public String getDomisili() {
        return domisili;
    }

    public String getNama() {
        return nama;
    }

    public String getNrp() {
        return nrp;
    }

    public String getPid() {
        return pid;
    }

    public String getRelasi_desc() {
        return relasi_desc;
    }

    public String getRelation() {
        return relation;
    }

    public String getTgl_lahir() {
        return tgl_lahir;
    }

    public void setDomisili(String domisili) {
        this.domisili = domisili;
    }

    public void setNama(String nama) {
        this.nama = nama;
    }

    public void setNrp(String nrp) {
        this.nrp = nrp;
    }

    public void setPid(String pid) {
        this.pid = pid;
    }

    public void setRelasi_desc(String relasi_desc) {
        this.relasi_desc = relasi_desc;
    }

    public void setRelation(String relation) {
        this.relation = relation;
    }

    public void setTgl_lahir(String tgl_lahir) {
        this.tgl_lahir = tgl_lahir;
    }
}
