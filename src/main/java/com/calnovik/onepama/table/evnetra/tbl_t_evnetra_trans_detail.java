/*
 * Sugar ORM record for one detail line. It holds a text key, a PID_TRANS text field, activity text
 * (category, activity, phase, question, notes), an order number, two result strings and a sync
 * status. Each getter and setter only reads or assigns its public field.
 */
package com.calnovik.onepama.table.evnetra;

import com.orm.SugarRecord;

public class tbl_t_evnetra_trans_detail extends SugarRecord {
    public String PID;
    public String PID_TRANS;
    public String KATEGORI;
    public String AKTIVITAS;
    public String PDCA;
    public String PERTANYAAN;
    public String KETERANGAN;
    /**
     * NOURUT and SYNC_STATUS are Integer, not int, so a new instance holds null. Unboxing either
     * one, for example in arithmetic or in a comparison with an int, throws NullPointerException
     * until a value is set.
     */
    public Integer NOURUT;
    /**
     * OK and TEKNIS are strings, not booleans, so every caller must write and compare the same
     * exact text.
     */
    public String OK;
    public String TEKNIS;
    public Integer SYNC_STATUS;

    public String getAKTIVITAS() {
        return AKTIVITAS;
    }

    public String getKATEGORI() {
        return KATEGORI;
    }

    public String getKETERANGAN() {
        return KETERANGAN;
    }

    public Integer getNOURUT() {
        return NOURUT;
    }

    public String getOK() {
        return OK;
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

    public String getPID_TRANS() {
        return PID_TRANS;
    }

    public Integer getSYNC_STATUS() {
        return SYNC_STATUS;
    }

    public String getTEKNIS() {
        return TEKNIS;
    }

    public void setAKTIVITAS(String AKTIVITAS) {
        this.AKTIVITAS = AKTIVITAS;
    }

    public void setKATEGORI(String KATEGORI) {
        this.KATEGORI = KATEGORI;
    }

    public void setKETERANGAN(String KETERANGAN) {
        this.KETERANGAN = KETERANGAN;
    }

    /**
     * Accepts null, which leaves the order number empty rather than 0. The same holds for
     * setSYNC_STATUS.
     */
    public void setNOURUT(Integer NOURUT) {
        this.NOURUT = NOURUT;
    }

    public void setOK(String OK) {
        this.OK = OK;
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

    public void setPID_TRANS(String PID_TRANS) {
        this.PID_TRANS = PID_TRANS;
    }

    public void setSYNC_STATUS(Integer SYNC_STATUS) {
        this.SYNC_STATUS = SYNC_STATUS;
    }

    public void setTEKNIS(String TEKNIS) {
        this.TEKNIS = TEKNIS;
    }
}
