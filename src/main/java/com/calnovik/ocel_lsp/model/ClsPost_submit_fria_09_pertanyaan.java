package com.calnovik.ocel_lsp.model;

/** An answer to an exam question. */
public class ClsPost_submit_fria_09_pertanyaan {
    public int id;
    public String tanggapan;
    public boolean kompeten;

    public int getId() {
        return id;
    }

    public String getTanggapan() {
        return tanggapan;
    }

    public boolean isKompeten() {
        return kompeten;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setTanggapan(String tanggapan) {
        this.tanggapan = tanggapan;
    }

    public void setKompeten(boolean kompeten) {
        this.kompeten = kompeten;
    }
}
