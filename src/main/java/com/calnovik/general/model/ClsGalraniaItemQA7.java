/*
 * Stores nine text values and one int as a flat record whose accessors copy values in and out with
 * no checks. Strings start null and nilai_qa1 starts at 0. The class extends nothing but Object,
 * so moving data between it and ClsGalraniaItemQA means copying field by field.
 */
package com.calnovik.general.model;

/**
 * Same fields and accessors as ClsGalraniaItemQA; the two classes are separate types, so changes to
 * one are not seen by the other.
 */
public class ClsGalraniaItemQA7 {
    public String remarks,done_qa1,remarks_qa1, qa, nilai,id_trans, id_item, item,deskripsi;
    /**
     * Because nilai_qa1 is a primitive int, it can never be null. An unset value and an explicit 0
     * look the same, unlike nilai, which stays null until set.
     */
    public int nilai_qa1;

    public String getId_trans() {
        return id_trans;
    }

    public void setId_trans(String id_trans) {
        this.id_trans = id_trans;
    }

    public String getId_item() {
        return id_item;
    }

    public void setId_item(String id_item) {
        this.id_item = id_item;
    }

    public String getItem() {
        return item;
    }

    public void setItem(String item) {
        this.item = item;
    }

    public String getDeskripsi() {
        return deskripsi;
    }

    public void setDeskripsi(String deskripsi) {
        this.deskripsi = deskripsi;
    }

    public String getRemarks() {
        return remarks;
    }

    public void setRemarks(String remarks) {
        this.remarks = remarks;
    }

    /**
     * done_qa1 accepts any text; nothing here turns it into true or false or ties it to nilai_qa1.
     */
    public String getDone_qa1() {
        return done_qa1;
    }

    public void setDone_qa1(String done_qa1) {
        this.done_qa1 = done_qa1;
    }

    public int getNilai_qa1() {
        return nilai_qa1;
    }

    public void setNilai_qa1(int nilai_qa1) {
        this.nilai_qa1 = nilai_qa1;
    }

    /**
     * remarks_qa1 and remarks are independent fields, so updating one leaves the other as it was.
     */
    public String getRemarks_qa1() {
        return remarks_qa1;
    }

    public void setRemarks_qa1(String remarks_qa1) {
        this.remarks_qa1 = remarks_qa1;
    }

    public String getQa() {
        return qa;
    }

    public void setQa(String qa) {
        this.qa = qa;
    }

    public String getNilai() {
        return nilai;
    }

    public void setNilai(String nilai) {
        this.nilai = nilai;
    }
}
