/*
 * Defines a Sugar ORM record for one spare-part entry. It holds a pid, an int quantity, an int
 * sparepart_id, a name, a photo path, an update_date string and an nrp. Accessors only move values
 * in and out of the public fields, and Sugar writes them on save().
 */
package com.calnovik.onepama.table.general;

import com.orm.SugarRecord;

public class tbl_zaldara_sparepart extends SugarRecord
{

    public String getPid() {
        return pid;
    }

    public void setPid(String pid) {
        this.pid = pid;
    }

    public String pid;

    public int getQuantity() {
        return quantity;
    }

    public void setQuantity(int quantity) {
        this.quantity = quantity;
    }

    /**
     * A primitive int with no bounds check, so zero or negative counts are stored as given.
     */
    public int quantity;

    public int getSparepart_id() {
        return sparepart_id;
    }

    public void setSparepart_id(int sparepart_id) {
        this.sparepart_id = sparepart_id;
    }

    /**
     * An int id that defaults to 0 when never set.
     */
    public int sparepart_id;

    public String getSparepart_name() {
        return sparepart_name;
    }

    public void setSparepart_name(String sparepart_name) {
        this.sparepart_name = sparepart_name;
    }

    public String sparepart_name;

    public String getPhoto_path() {
        return photo_path;
    }

    public void setPhoto_path(String photo_path) {
        this.photo_path = photo_path;
    }

    public String getUpdate_date() {
        return update_date;
    }

    public void setUpdate_date(String update_date) {
        this.update_date = update_date;
    }

    public String getNrp() {
        return nrp;
    }

    public void setNrp(String nrp) {
        this.nrp = nrp;
    }

    public String photo_path;
    /**
     * update_date is not filled automatically. A caller must set it before save() for it to
     * change.
     */
    public String update_date;
    public String nrp;
}
