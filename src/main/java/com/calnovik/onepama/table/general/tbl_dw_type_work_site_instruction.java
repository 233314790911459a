/*
 * Sugar ORM record pairing a work type with a location for a district, identified by numeric ids
 * and display text. Equality covers only the work-type text and id, so collections of these rows
 * deduplicate by work type even when district, infix or location differ. toString hands the
 * work-type text to anything that renders the object as a string.
 */
package com.calnovik.onepama.table.general;

import com.orm.SugarRecord;

public class tbl_dw_type_work_site_instruction extends SugarRecord {

    public String district, infix, type_of_work, location;
    public int id_work_type, id_location;

    public tbl_dw_type_work_site_instruction() {
    }

    /**
     * equals and hashCode both use the work-type text and the numeric id, so equal rows land in the
     * same bucket of a HashSet or HashMap.
     */
    @Override
    public boolean equals(Object obj) {
        // instanceof also accepts subclasses, and a null or unrelated object falls through to
        // false.
        if(obj instanceof tbl_dw_type_work_site_instruction) {
            tbl_dw_type_work_site_instruction tbl_dw_a = (tbl_dw_type_work_site_instruction) obj;

            if((type_of_work == null ? tbl_dw_a.getType_of_work() == null : type_of_work.equals(tbl_dw_a.getType_of_work())) && tbl_dw_a.getId_work_type() == id_work_type) {
                return true;
            }
        }
        return false;
    }

    @Override
    public int hashCode() {
        // The null check keeps a row with no work-type text hashable. For example, type "A" (hash
        // 65) with id 2 gives 31*65+2 = 2017, and a null type with id 5 gives 5.
        return 31 * (type_of_work == null ? 0 : type_of_work.hashCode()) + id_work_type;
    }

    public String getDistrict() {
        return district;
    }

    public int getId_location() {
        return id_location;
    }

    public int getId_work_type() {
        return id_work_type;
    }

    public String getInfix() {
        return infix;
    }

    public String getLocation() {
        return location;
    }

    public String getType_of_work() {
        return type_of_work;
    }

    public void setDistrict(String district) {
        this.district = district;
    }

    public void setId_location(int id_location) {
        this.id_location = id_location;
    }

    public void setId_work_type(int id_work_type) {
        this.id_work_type = id_work_type;
    }

    public void setInfix(String infix) {
        this.infix = infix;
    }

    public void setLocation(String location) {
        this.location = location;
    }

    public void setType_of_work(String type_of_work) {
        this.type_of_work = type_of_work;
    }

    @Override
    public String toString() {
        // Returns null when type_of_work has not been set.
        return type_of_work;
    }
}
