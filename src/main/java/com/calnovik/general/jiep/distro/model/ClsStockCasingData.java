/*
 * Holds one district's casing stock as stored counts for repair, retread and toptread with a
 * total, plus created and updated audit fields. Like ClsStockCasing it only stores what it is
 * given. Here the district key is dstrct_code and the counts carry a qty_ prefix, so moving values
 * between the two classes means mapping each field by hand.
 */
package com.calnovik.general.jiep.distro.model;

public class ClsStockCasingData {
    public String created_by;
    public String created_date;
    public String dstrct_code;
    public int qty_repair;
    public int qty_retread;
    public int qty_toptread;
    /**
     * total is stored on its own: with qty_repair 4, qty_retread 0 and qty_toptread 5 and total
     * never set, getTotal returns 0, not 9.
     */
    public int total;
    /**
     * The updated fields change only through their setters, and nothing here refreshes them when a
     * count changes.
     */
    public String updated_by;
    public String updated_date;

    public String getCreated_by() {
        return created_by;
    }
    public String getCreated_date() {
        return created_date;
    }
    public String getDstrct_code() {
        return dstrct_code;
    }
    public int getQty_repair() {
        return qty_repair;
    }
    public int getQty_retread() {
        return qty_retread;
    }
    public int getQty_toptread() {
        return qty_toptread;
    }
    public int getTotal() {
        return total;
    }
    public String getUpdated_by() {
        return updated_by;
    }
    public String getUpdated_date() {
        return updated_date;
    }

    public void setCreated_by(String created_by) {
        this.created_by = created_by;
    }
    public void setCreated_date(String created_date) {
        this.created_date = created_date;
    }
    public void setDstrct_code(String dstrct_code) {
        this.dstrct_code = dstrct_code;
    }
    public void setQty_repair(int qty_repair) {
        this.qty_repair = qty_repair;
    }
    public void setQty_retread(int qty_retread) {
        this.qty_retread = qty_retread;
    }
    public void setQty_toptread(int qty_toptread) {
        this.qty_toptread = qty_toptread;
    }
    public void setTotal(int total) {
        this.total = total;
    }
    public void setUpdated_by(String updated_by) {
        this.updated_by = updated_by;
    }
    public void setUpdated_date(String updated_date) {
        this.updated_date = updated_date;
    }
}
