/*
 * Records one image linked to an asset in table TBLASTAKIMAGE through Sugar ORM. The link is by
 * value only: ID_ASSET and NO_ASSET are plain Strings with no foreign key, so deleting an asset
 * row leaves its image rows in place. Accessors pass values through unchanged.
 */
package com.calnovik.onepama.table.calvoto;

import com.orm.SugarRecord;
import com.orm.dsl.Table;

@Table(name = "TBLASTAKIMAGE")
public class tbl_calvoto_image extends SugarRecord {
    public String ID_ASSET;
    public String NO_ASSET;
    public String PID;
    /**
     * Holds the path as text; this class never opens the file, so a moved or deleted file goes
     * unnoticed here.
     */
    public String PATH_IMAGE;
    public String KATEGORI;
    public String CREATED_BY;
    public String CREATED_DATE;
    /**
     * Unlike the other calvoto tables, this one keeps MODIFIED_BY and MODIFIED_DATE, and no setter
     * fills them when other fields change.
     */
    public String MODIFIED_BY;
    public String MODIFIED_DATE;
    /**
     * SUBMIT and UPLOADED start at 0 on a new object.
     */
    public int SUBMIT;
    public int UPLOADED;

    public String getID_ASSET() {
        return ID_ASSET;
    }

    public String getNO_ASSET() {
        return NO_ASSET;
    }

    public String getPID() {
        return PID;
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

    public int getSUBMIT() {
        return SUBMIT;
    }

    public int getUPLOADED() {
        return UPLOADED;
    }

    public void setID_ASSET(String ID_ASSET) {
        this.ID_ASSET = ID_ASSET;
    }

    public void setNO_ASSET(String NO_ASSET) {
        this.NO_ASSET = NO_ASSET;
    }

    public void setPID(String PID) {
        this.PID = PID;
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

    public void setSUBMIT(int SUBMIT) {
        this.SUBMIT = SUBMIT;
    }

    public void setUPLOADED(int UPLOADED) {
        this.UPLOADED = UPLOADED;
    }
}
