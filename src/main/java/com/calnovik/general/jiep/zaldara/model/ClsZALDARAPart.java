package com.calnovik.general.jiep.zaldara.model;

/**
 * A sparepart of the list a technician prepares for his breakdowns: its name, stock and photo.
 */
public class ClsZALDARAPart {
    public int sparepart_id;
    public String name;
    public int quantity;
    public String photo_path;

    public int getSparepart_id() {
        return sparepart_id;
    }

    public String getName() {
        return name;
    }

    public int getQuantity() {
        return quantity;
    }

    public String getPhoto_path() {
        return photo_path;
    }
}
