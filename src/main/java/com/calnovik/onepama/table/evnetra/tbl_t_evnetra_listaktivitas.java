/*
 * Sugar ORM record for one activity item. It holds text for category, activity, phase, question,
 * results, an active flag and notes, plus an order number, two selection flags and an integer
 * score. Each getter and setter only reads or writes one public field.
 */
package com.calnovik.onepama.table.evnetra;

import com.orm.SugarRecord;

public class tbl_t_evnetra_listaktivitas extends SugarRecord {

    public String PID;
    public String KATEGORI;
    public String AKTIVITAS;
    public String PDCA;
    public String PERTANYAAN;
    public String HASIL_OK;
    public String HASIL_TEKNIS;
    /**
     * A plain int, so an instance never given an order number holds 0.
     */
    public int NOURUT;
    /**
     * IS_ACTIVE is text, not a boolean, so callers must compare it against the exact string they
     * store.
     */
    public String IS_ACTIVE;
    public String KETERANGAN;
    public boolean isSelected;
    public boolean isSelectedTeknis;
    /**
     * The explicit 0 is the same as Java's default for int. It only makes the starting score
     * visible.
     */
    public int NILAI = 0;

    public String getAKTIVITAS() {
        return AKTIVITAS;
    }

    public String getHASIL_OK() {
        return HASIL_OK;
    }

    public String getHASIL_TEKNIS() {
        return HASIL_TEKNIS;
    }

    public String getIS_ACTIVE() {
        return IS_ACTIVE;
    }

    public String getKATEGORI() {
        return KATEGORI;
    }

    public String getKETERANGAN() {
        return KETERANGAN;
    }

    public int getNILAI() {
        return NILAI;
    }

    public int getNOURUT() {
        return NOURUT;
    }

    public String getPDCA() {
        return PDCA;
    }

    public String getPERTANYAAN() {
        return PERTANYAAN;
    }

    public String getPID() {
        return PID;
    }

    /**
     * getSelected and isSelected both return isSelected, and the two teknis getters return
     * isSelectedTeknis. Either naming convention reads the same value.
     */
    public boolean getSelected() {
        return isSelected;
    }

    public boolean getSelectedTeknis() {
        return isSelectedTeknis;
    }

    public boolean isSelected() {
        return isSelected;
    }

    public boolean isSelectedTeknis() {
        return isSelectedTeknis;
    }

    public void setAKTIVITAS(String AKTIVITAS) {
        this.AKTIVITAS = AKTIVITAS;
    }

    public void setHASIL_OK(String HASIL_OK) {
        this.HASIL_OK = HASIL_OK;
    }

    public void setHASIL_TEKNIS(String HASIL_TEKNIS) {
        this.HASIL_TEKNIS = HASIL_TEKNIS;
    }

    public void setIS_ACTIVE(String IS_ACTIVE) {
        this.IS_ACTIVE = IS_ACTIVE;
    }

    public void setKATEGORI(String KATEGORI) {
        this.KATEGORI = KATEGORI;
    }

    public void setKETERANGAN(String KETERANGAN) {
        this.KETERANGAN = KETERANGAN;
    }

    public void setNILAI(int NILAI) {
        this.NILAI = NILAI;
    }

    public void setNOURUT(int NOURUT) {
        this.NOURUT = NOURUT;
    }

    public void setPDCA(String PDCA) {
        this.PDCA = PDCA;
    }

    public void setPERTANYAAN(String PERTANYAAN) {
        this.PERTANYAAN = PERTANYAAN;
    }

    public void setPID(String PID) {
        this.PID = PID;
    }

    /**
     * Setter names drop the is prefix, but the stored column follows the field name.
     */
    public void setSelected(boolean selected) {
        isSelected = selected;
    }

    public void setSelectedTeknis(boolean selectedTeknis) {
        isSelectedTeknis = selectedTeknis;
    }
}
