package com.calnovik.onepama.table.general;

import com.orm.SugarRecord;

/**
 * equals compares location and id_location together, and treats null locations as equal only to
 * null. hashCode uses the same two fields, so hashed collections treat equal
 * instances as duplicates. toString returns only location.
 */
public class tbl_dw_location_site_instruction extends SugarRecord {
    public String location;
    public int id_location;

    @Override
    public boolean equals(Object o) {
        if (o instanceof tbl_dw_location_site_instruction) {
            tbl_dw_location_site_instruction items = (tbl_dw_location_site_instruction) o;
            if ((items.getLocation() == null ? location == null : items.getLocation().equals(location)) && items.getId_location() == id_location) {
                return true;
            } else return false;
        }
        return false;
    }

    @Override
    public int hashCode() {
        return 31 * (location == null ? 0 : location.hashCode()) + id_location;
    }

    public int getId_location() {
        return id_location;
    }

    public String getLocation() {
        return location;
    }

    public void setId_location(int id_location) {
        this.id_location = id_location;
    }

    public void setLocation(String location) {
        this.location = location;
    }

    @Override
    public String toString() {
        return location;
    }
}
