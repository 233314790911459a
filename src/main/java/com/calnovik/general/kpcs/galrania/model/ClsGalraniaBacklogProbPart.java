/*
 * Plain data holder for one part line. It has public fields with a getter and a setter for each,
 * and no checks. qty, no_index and no_figure are Strings, so any numeric use needs parsing by the
 * reader.
 */
package com.calnovik.general.kpcs.galrania.model;

import java.util.Date;

/**
 * Model
 */
public class ClsGalraniaBacklogProbPart {
    public String pid;
    public String pid_trans;
    /**
     * The three pid fields are kept as separate strings, and this class enforces no relation
     * between them.
     */
    public String pid_trans_prob;
    public String deskripsi;
    public String no_index;
    public String no_figure;
    /**
     * Quantity is kept as text, so an empty or non-numeric value is accepted.
     */
    public String qty;
    public String name;
    /**
     * Null until set.
     */
    public Date insert_date;

    public String getDeskripsi() {
        return deskripsi;
    }

    public Date getInsert_date() {
        return insert_date;
    }

    public String getName() {
        return name;
    }

    public String getNo_figure() {
        return no_figure;
    }

    public String getNo_index() {
        return no_index;
    }

    public String getPid() {
        return pid;
    }

    public String getPid_trans() {
        return pid_trans;
    }

    public String getPid_trans_prob() {
        return pid_trans_prob;
    }

    public String getQty() {
        return qty;
    }

    public void setDeskripsi(String deskripsi) {
        this.deskripsi = deskripsi;
    }

    public void setInsert_date(Date insert_date) {
        this.insert_date = insert_date;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setNo_figure(String no_figure) {
        this.no_figure = no_figure;
    }

    public void setNo_index(String no_index) {
        this.no_index = no_index;
    }

    public void setPid(String pid) {
        this.pid = pid;
    }

    public void setPid_trans(String pid_trans) {
        this.pid_trans = pid_trans;
    }

    public void setPid_trans_prob(String pid_trans_prob) {
        this.pid_trans_prob = pid_trans_prob;
    }

    public void setQty(String qty) {
        this.qty = qty;
    }
}
