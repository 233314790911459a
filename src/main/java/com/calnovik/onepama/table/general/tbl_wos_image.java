/*
 * Holds one Sugar ORM row that links an image path to a ticket identifier and category, with
 * creator and modifier text. Two integer markers record progress. All fields persist through
 * SugarRecord, and the accessors only copy values with no checks.
 */
package com.calnovik.onepama.table.general;

import com.orm.SugarRecord;

public class tbl_wos_image extends SugarRecord {

    /**
     * The field names are all upper case, and the generated accessors keep that spelling, giving
     * names such as getCREATED_BY and setPATH_IMAGE.
     */
    public String
            PID, 
            PATH_IMAGE, 
            ID_TICKET, 
            KATEGORI, 
            CREATED_DATE, 
            CREATED_BY, 
            MODIFIED_DATE, 
            MODIFIED_BY;
    
    /**
     * Both markers default to 0 on a fresh instance. Nothing here limits them to particular values
     * or makes one depend on the other.
     */
    public int
            UPLOADED,
            SUBMIT;

    public String getCREATED_BY() {
        return CREATED_BY;
    }

    public String getCREATED_DATE() {
        return CREATED_DATE;
    }

    public String getID_TICKET() {
        return ID_TICKET;
    }

    public String getKATEGORI() {
        return KATEGORI;
    }

    public String getMODIFIED_BY() {
        return MODIFIED_BY;
    }

    public String getMODIFIED_DATE() {
        return MODIFIED_DATE;
    }

    public String getPATH_IMAGE() {
        return PATH_IMAGE;
    }

    public String getPID() {
        return PID;
    }

    public int getSUBMIT() {
        return SUBMIT;
    }

    public int getUPLOADED() {
        return UPLOADED;
    }

    public void setCREATED_BY(String CREATED_BY) {
        this.CREATED_BY = CREATED_BY;
    }

    public void setCREATED_DATE(String CREATED_DATE) {
        this.CREATED_DATE = CREATED_DATE;
    }

    public void setID_TICKET(String ID_TICKET) {
        this.ID_TICKET = ID_TICKET;
    }

    public void setKATEGORI(String KATEGORI) {
        this.KATEGORI = KATEGORI;
    }

    public void setMODIFIED_BY(String MODIFIED_BY) {
        this.MODIFIED_BY = MODIFIED_BY;
    }

    public void setMODIFIED_DATE(String MODIFIED_DATE) {
        this.MODIFIED_DATE = MODIFIED_DATE;
    }

    public void setPATH_IMAGE(String PATH_IMAGE) {
        this.PATH_IMAGE = PATH_IMAGE;
    }

    public void setPID(String PID) {
        this.PID = PID;
    }

    public void setSUBMIT(int SUBMIT) {
        this.SUBMIT = SUBMIT;
    }

    public void setUPLOADED(int UPLOADED) {
        this.UPLOADED = UPLOADED;
    }
    
}
