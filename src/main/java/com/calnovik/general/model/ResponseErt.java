/*
 * Holds the result of a request as a status flag, remarks text, a list of criteria strings and a
 * list of ClsErtModel.BencanaNasional entries, each a public field with a plain getter and setter.
 */
package com.calnovik.general.model;

import java.util.List;

public class ResponseErt {
    public boolean status;
    public String remarks;

    public List<String> listKriteria;
    public List<ClsErtModel.BencanaNasional> listBencana;

    public List<String> getListKriteria() {
        return listKriteria;
    }

    public void setListKriteria(List<String> listKriteria) {
        this.listKriteria = listKriteria;
    }

    public List<ClsErtModel.BencanaNasional> getListBencana() {
        return listBencana;
    }

    public void setListBencana(List<ClsErtModel.BencanaNasional> listBencana) {
        this.listBencana = listBencana;
    }

    public boolean isStatus() {
        return status;
    }

    public void setStatus(boolean status) {
        this.status = status;
    }

    /**
     * Returns remarks exactly as stored, so it is null when never set; no valueOrEmpty
     * substitution happens here.
     */
    public String getRemarks() {
        return remarks;
    }

    public void setRemarks(String remarks) {
        this.remarks = remarks;
    }

}
