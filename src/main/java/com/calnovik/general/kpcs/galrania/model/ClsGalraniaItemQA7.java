/*
 * Plain data holder with the same ten fields and accessor pairs as ClsGalraniaItemQA, with no
 * logic or validation. As a separate class, it cannot be passed where ClsGalraniaItemQA is
 * expected, even though its fields match. nilai_qa1 is the only primitive field.
 */
package com.calnovik.general.kpcs.galrania.model;

/**
 * Model
 */
public class ClsGalraniaItemQA7 {
    public String id_trans;
    public String id_item;
    public String item;
    public String deskripsi;
    public String nilai;
    public String qa;
    public String remarks;
    /**
     * Unset, it reads as 0, so a stored 0 and a missing value look the same.
     */
    public int nilai_qa1;
    public String remarks_qa1;
    /**
     * Kept as free text, with no boolean conversion.
     */
    public String done_qa1;

    // Getter Setters

    public String getDeskripsi() {
        return deskripsi;
    }

    public String getDone_qa1() {
        return done_qa1;
    }

    public String getId_item() {
        return id_item;
    }

    public String getId_trans() {
        return id_trans;
    }

    public String getItem() {
        return item;
    }

    public String getNilai() {
        return nilai;
    }

    public int getNilai_qa1() {
        return nilai_qa1;
    }

    public String getQa() {
        return qa;
    }

    public String getRemarks() {
        return remarks;
    }

    public String getRemarks_qa1() {
        return remarks_qa1;
    }

    public void setDeskripsi(String deskripsi) {
        this.deskripsi = deskripsi;
    }

    public void setDone_qa1(String done_qa1) {
        this.done_qa1 = done_qa1;
    }

    public void setId_item(String id_item) {
        this.id_item = id_item;
    }

    public void setId_trans(String id_trans) {
        this.id_trans = id_trans;
    }

    public void setItem(String item) {
        this.item = item;
    }

    public void setNilai(String nilai) {
        this.nilai = nilai;
    }

    /**
     * Accepts any int, including negatives.
     */
    public void setNilai_qa1(int nilai_qa1) {
        this.nilai_qa1 = nilai_qa1;
    }

    public void setQa(String qa) {
        this.qa = qa;
    }

    public void setRemarks(String remarks) {
        this.remarks = remarks;
    }

    /**
     * Setters assign the argument directly, including null.
     */
    public void setRemarks_qa1(String remarks_qa1) {
        this.remarks_qa1 = remarks_qa1;
    }
}
