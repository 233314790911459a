/*
 * Holds one element of the get_data_evnetra_quest response, filled by Gson from JSON keys that
 * match the field names. All seven fields are strings, so NOURUT is text: sorting on it directly
 * puts "10" before "2", and it must be parsed to order rows numerically. A null field means the
 * key was absent or null in the JSON.
 */
package com.calnovik.evnetra.model;

public class ClsEvnetraAktivitas {
    public String PID;
    public String PDCA;
    public String KATEGORI;
    public String PERTANYAAN;
    public String NOURUT;
    public String IS_ACTIVE;
    public String AKTIVITAS;

    public String getPID() {
        return PID;
    }

    public void setPID(String PID) {
        this.PID = PID;
    }

    public String getPDCA() {
        return PDCA;
    }

    public void setPDCA(String PDCA) {
        this.PDCA = PDCA;
    }

    public String getKATEGORI() {
        return KATEGORI;
    }

    public void setKATEGORI(String KATEGORI) {
        this.KATEGORI = KATEGORI;
    }

    public String getPERTANYAAN() {
        return PERTANYAAN;
    }

    public void setPERTANYAAN(String PERTANYAAN) {
        this.PERTANYAAN = PERTANYAAN;
    }

    public String getNOURUT() {
        return NOURUT;
    }

    public void setNOURUT(String NOURUT) {
        this.NOURUT = NOURUT;
    }

    public String getIS_ACTIVE() {
        return IS_ACTIVE;
    }

    public void setIS_ACTIVE(String IS_ACTIVE) {
        this.IS_ACTIVE = IS_ACTIVE;
    }

    public String getAKTIVITAS() {
        return AKTIVITAS;
    }

    public void setAKTIVITAS(String AKTIVITAS) {
        this.AKTIVITAS = AKTIVITAS;
    }
}
