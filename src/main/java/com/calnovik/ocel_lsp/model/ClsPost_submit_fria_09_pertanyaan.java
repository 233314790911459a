package com.calnovik.ocel_lsp.model;

/** An answer to an exam question. */
public class ClsPost_submit_fria_09_pertanyaan {
    public String id, tanggapan, kompeten;

    public String getId() {
        return id;
    }

    public String getTanggapan() {
        return tanggapan;
    }

    public String getKompeten() {
        return kompeten;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setTanggapan(String tanggapan) {
        this.tanggapan = tanggapan;
    }

    public void setKompeten(String kompeten) {
        this.kompeten = kompeten;
    }
}
