/*
 * Carries one record of ten String fields as a plain object: unlike the other classes in this
 * package it does not extend SugarRecord, so it has no save or query methods and no inherited id.
 * Its getters differ from its setters: a setter stores the argument as given, while each getter
 * returns that field passed through ApiContainer.textOrEmpty, so what is read back is that
 * helper's result rather than the raw field.
 */
package com.calnovik.onepama.table.sap;

import app.util.ApiContainer;

public class tbl_sap_wo_assign {

    public String CREATED_BY;

    /**
     * Dates are held as text; no format is parsed or checked here.
     */
    public String CREATED_DATE;

    public String GL_NRP;

    public String ID_TICKET;

    public String ID_WO;

    public String MODIFIED_BY;

    public String MODIFIED_DATE;

    public String TEMUAN_DESKRIPSI;

    public String TEMUAN_KETERANGAN_LOKASI;

    public String WO_KATEGORI;

    /**
     * Reading CREATED_BY as a field bypasses this call and yields the raw stored value instead.
     */
    public String getCREATED_BY() {
        return ApiContainer.textOrEmpty(CREATED_BY);
    }

    /**
     * Stores the argument unchanged; any mapping happens only on the way out, through the getter.
     */
    public void setCREATED_BY(String CREATED_BY) {
        this.CREATED_BY = CREATED_BY;
    }

    public String getCREATED_DATE() {
        return ApiContainer.textOrEmpty(CREATED_DATE);
    }

    public void setCREATED_DATE(String CREATED_DATE) {
        this.CREATED_DATE = CREATED_DATE;
    }

    public String getGL_NRP() {
        return ApiContainer.textOrEmpty(GL_NRP);
    }

    public void setGL_NRP(String GL_NRP) {
        this.GL_NRP = GL_NRP;
    }

    public String getID_TICKET() {
        return ApiContainer.textOrEmpty(ID_TICKET);
    }

    public void setID_TICKET(String ID_TICKET) {
        this.ID_TICKET = ID_TICKET;
    }

    public String getID_WO() {
        return ApiContainer.textOrEmpty(ID_WO);
    }

    public void setID_WO(String ID_WO) {
        this.ID_WO = ID_WO;
    }

    public String getMODIFIED_BY() {
        return ApiContainer.textOrEmpty(MODIFIED_BY);
    }

    public void setMODIFIED_BY(String MODIFIED_BY) {
        this.MODIFIED_BY = MODIFIED_BY;
    }

    public String getMODIFIED_DATE() {
        return ApiContainer.textOrEmpty(MODIFIED_DATE);
    }

    public void setMODIFIED_DATE(String MODIFIED_DATE) {
        this.MODIFIED_DATE = MODIFIED_DATE;
    }

    public String getTEMUAN_DESKRIPSI() {
        return ApiContainer.textOrEmpty(TEMUAN_DESKRIPSI);
    }

    public void setTEMUAN_DESKRIPSI(String TEMUAN_DESKRIPSI) {
        this.TEMUAN_DESKRIPSI = TEMUAN_DESKRIPSI;
    }

    public String getTEMUAN_KETERANGAN_LOKASI() {
        return ApiContainer.textOrEmpty(TEMUAN_KETERANGAN_LOKASI);
    }

    public void setTEMUAN_KETERANGAN_LOKASI(String TEMUAN_KETERANGAN_LOKASI) {
        this.TEMUAN_KETERANGAN_LOKASI = TEMUAN_KETERANGAN_LOKASI;
    }

    public String getWO_KATEGORI() {
        return ApiContainer.textOrEmpty(WO_KATEGORI);
    }

    public void setWO_KATEGORI(String WO_KATEGORI) {
        this.WO_KATEGORI = WO_KATEGORI;
    }
}
