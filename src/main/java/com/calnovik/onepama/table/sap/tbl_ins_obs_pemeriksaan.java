/*
 * Holds one record of a Sugar ORM table. Each public String field below is persisted as a column
 * by SugarRecord, which also supplies the row id and the save, find and delete operations. The get
 * and set pairs only read and write those fields, with no checks and no conversion.
 */
package com.calnovik.onepama.table.sap;

import com.orm.SugarRecord;

/**
 * Every field is a String and starts as null, so a record saved before a setter runs stores null
 * in that column. Nothing here enforces a required field or a format.
 */
public class tbl_ins_obs_pemeriksaan extends SugarRecord {
    /**
     * id_ticket is a plain text column, and this class declares no link to other tables. Matching
     * it against the ID_TICKET fields of other tables is left to the code that runs the query.
     */
    public String id_ticket;
    public String parameter_pemeriksaan;
    public String result;
    public String image;
    public String standard_parameter;
    public String kode_bahaya;
    public String pid_actual;
    public String created_by;

    /**
     * id_ticket, result, image_sap and status_sap each have a counterpart ending in _over, stored
     * in the same row. Changing one member of a pair leaves the other untouched unless the caller
     * sets both.
     */
    public String id_ticket_over;
    public String result_over;
    public String image_sap;
    public String image_sap_over;
    public String status_sap;
    public String status_sap_over;

    public String getCreated_by() {
        return created_by;
    }

    public String getId_ticket() {
        return id_ticket;
    }

    public String getId_ticket_over() {
        return id_ticket_over;
    }

    public String getImage() {
        return image;
    }

    public String getImage_sap() {
        return image_sap;
    }

    public String getImage_sap_over() {
        return image_sap_over;
    }

    public String getKode_bahaya() {
        return kode_bahaya;
    }

    public String getParameter_pemeriksaan() {
        return parameter_pemeriksaan;
    }

    public String getPid_actual() {
        return pid_actual;
    }

    public String getResult() {
        return result;
    }

    public String getResult_over() {
        return result_over;
    }

    public String getStandard_parameter() {
        return standard_parameter;
    }

    public String getStatus_sap() {
        return status_sap;
    }

    public String getStatus_sap_over() {
        return status_sap_over;
    }

    public void setCreated_by(String created_by) {
        this.created_by = created_by;
    }

    public void setId_ticket(String id_ticket) {
        this.id_ticket = id_ticket;
    }

    public void setId_ticket_over(String id_ticket_over) {
        this.id_ticket_over = id_ticket_over;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public void setImage_sap(String image_sap) {
        this.image_sap = image_sap;
    }

    public void setImage_sap_over(String image_sap_over) {
        this.image_sap_over = image_sap_over;
    }

    public void setKode_bahaya(String kode_bahaya) {
        this.kode_bahaya = kode_bahaya;
    }

    public void setParameter_pemeriksaan(String parameter_pemeriksaan) {
        this.parameter_pemeriksaan = parameter_pemeriksaan;
    }

    public void setPid_actual(String pid_actual) {
        this.pid_actual = pid_actual;
    }

    public void setResult(String result) {
        this.result = result;
    }

    public void setResult_over(String result_over) {
        this.result_over = result_over;
    }

    public void setStandard_parameter(String standard_parameter) {
        this.standard_parameter = standard_parameter;
    }

    public void setStatus_sap(String status_sap) {
        this.status_sap = status_sap;
    }

    public void setStatus_sap_over(String status_sap_over) {
        this.status_sap_over = status_sap_over;
    }
}
