/*
 * Holds one airport row as five public strings with plain getters and setters; ClsDataSt carries a
 * list of these.
 */
package com.calnovik.general.jiep.surat_tugas.model;

public class ClsBandara {
    /**
     * Fields are public and carry no annotations, so any mapper that matches by field name needs
     * keys spelled exactly like these, including case.
     */
    public String PID;
    public String BANDARA_ID;
    public String BANDARA_DESC;
    public String NEGARA;
    public String KOTA_BANDARA;

    public String getPID() {
        return PID;
    }

    public String getBANDARA_ID() {
        return BANDARA_ID;
    }

    public String getBANDARA_DESC() {
        return BANDARA_DESC;
    }

    public String getNEGARA() {
        return NEGARA;
    }

    public String getKOTA_BANDARA() {
        return KOTA_BANDARA;
    }

    public void setPID(String PID) {
        this.PID = PID;
    }

    public void setBANDARA_ID(String BANDARA_ID) {
        this.BANDARA_ID = BANDARA_ID;
    }

    public void setBANDARA_DESC(String BANDARA_DESC) {
        this.BANDARA_DESC = BANDARA_DESC;
    }

    public void setNEGARA(String NEGARA) {
        this.NEGARA = NEGARA;
    }

    public void setKOTA_BANDARA(String KOTA_BANDARA) {
        this.KOTA_BANDARA = KOTA_BANDARA;
    }
}
