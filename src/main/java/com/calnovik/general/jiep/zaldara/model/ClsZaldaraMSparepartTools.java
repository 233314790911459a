/*
 * Catalogue entry for one spare part or tool: a numeric id, a name, a photo path, a usage type
 * code, a quantity, an active flag, and create and update audit fields. Each accessor reads or
 * writes one public field without validation, so every value is exactly what the last caller
 * assigned.
 */
package com.calnovik.general.jiep.zaldara.model;

import org.joda.time.DateTime;

public class ClsZaldaraMSparepartTools {
    public int sparepart_id;
    public String sparepart_name;
    public String photo_path;
    /**
     * This is an int code, and this class defines no allowed range for it; a new instance starts
     * at 0.
     */
    public int type_of_use;
    /**
     * Any int is accepted here, negatives included.
     */
    public int quantity;
    /**
     * This defaults to false on a new instance, so a record built without a call to setIs_active
     * reads as inactive to any code that checks this flag.
     */
    public boolean is_active;
    public String create_by;
    public DateTime create_date;
    public String update_by;
    public DateTime update_date;

    public String getCreate_by() {
        return create_by;
    }

    public DateTime getCreate_date() {
        return create_date;
    }

    public String getPhoto_path() {
        return photo_path;
    }

    public int getQuantity() {
        return quantity;
    }

    public int getSparepart_id() {
        return sparepart_id;
    }

    public String getSparepart_name() {
        return sparepart_name;
    }

    public int getType_of_use() {
        return type_of_use;
    }

    public String getUpdate_by() {
        return update_by;
    }

    public DateTime getUpdate_date() {
        return update_date;
    }

    public boolean isIs_active() {
        return is_active;
    }

    public void setCreate_by(String create_by) {
        this.create_by = create_by;
    }

    public void setCreate_date(DateTime create_date) {
        this.create_date = create_date;
    }

    public void setIs_active(boolean is_active) {
        this.is_active = is_active;
    }

    public void setPhoto_path(String photo_path) {
        this.photo_path = photo_path;
    }

    public void setQuantity(int quantity) {
        this.quantity = quantity;
    }

    public void setSparepart_id(int sparepart_id) {
        this.sparepart_id = sparepart_id;
    }

    public void setSparepart_name(String sparepart_name) {
        this.sparepart_name = sparepart_name;
    }

    public void setType_of_use(int type_of_use) {
        this.type_of_use = type_of_use;
    }

    public void setUpdate_by(String update_by) {
        this.update_by = update_by;
    }

    public void setUpdate_date(DateTime update_date) {
        this.update_date = update_date;
    }
}
