/*
 * Plain holder of eight text fields and two int fields, with a matching getter and setter for
 * each. Unlike the other classes here it extends nothing, so it has no save or query methods and
 * is not a Sugar ORM table. Whatever stores or sends it has to handle each field itself.
 */
package com.calnovik.onepama.table.general;

public class tbl_mopin_image {
    /**
     * CREATED_DATE and MODIFIED_DATE are kept as text; nothing here parses them or checks their
     * format or order.
     */
    public String ID_TRANSAKSI, PATH_IMAGE, KATEGORI, CREATED_BY, CREATED_DATE, MODIFIED_BY, MODIFIED_DATE, PID;
    /**
     * Both ints default to 0 on a new instance, so an unset value reads the same as an explicit 0.
     */
    public int UPLOADED, SUBMIT;

    public String getID_TRANSAKSI() {
        return ID_TRANSAKSI;
    }

    public String getPATH_IMAGE() {
        return PATH_IMAGE;
    }

    public String getKATEGORI() {
        return KATEGORI;
    }

    public String getCREATED_BY() {
        return CREATED_BY;
    }

    public String getCREATED_DATE() {
        return CREATED_DATE;
    }

    public String getMODIFIED_BY() {
        return MODIFIED_BY;
    }

    public String getMODIFIED_DATE() {
        return MODIFIED_DATE;
    }

    public int getUPLOADED() {
        return UPLOADED;
    }

    public int getSUBMIT() {
        return SUBMIT;
    }

    public String getPID() {
        return PID;
    }


    public void setID_TRANSAKSI(String ID_TRANSAKSI) {
        this.ID_TRANSAKSI = ID_TRANSAKSI;
    }

    public void setPATH_IMAGE(String PATH_IMAGE) {
        this.PATH_IMAGE = PATH_IMAGE;
    }

    public void setKATEGORI(String KATEGORI) {
        this.KATEGORI = KATEGORI;
    }

    public void setCREATED_BY(String CREATED_BY) {
        this.CREATED_BY = CREATED_BY;
    }

    public void setCREATED_DATE(String CREATED_DATE) {
        this.CREATED_DATE = CREATED_DATE;
    }

    public void setMODIFIED_BY(String MODIFIED_BY) {
        this.MODIFIED_BY = MODIFIED_BY;
    }

    public void setMODIFIED_DATE(String MODIFIED_DATE) {
        this.MODIFIED_DATE = MODIFIED_DATE;
    }

    public void setUPLOADED(int UPLOADED) {
        this.UPLOADED = UPLOADED;
    }

    public void setSUBMIT(int SUBMIT) {
        this.SUBMIT = SUBMIT;
    }

    public void setPID(String PID) {
        this.PID = PID;
    }
}
