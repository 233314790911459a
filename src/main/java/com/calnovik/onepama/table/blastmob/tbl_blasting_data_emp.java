/*
 * Holds one employee entry per Sugar ORM row: name, nrp, district and position as text, plus five
 * int fields named for blasting plan, actual, inventory, recovery and dpi. The getters and setters
 * only read and write those public fields, and persistence comes from SugarRecord.
 */
package com.calnovik.onepama.table.blastmob;

import com.orm.SugarRecord;

public class tbl_blasting_data_emp extends SugarRecord {
    public String name;
    public String nrp;
    public String district;
    public String position;
    /**
     * These five are plain ints with no range check here, so any value can be stored. A new object
     * starts with 0 in each, and 0 is what save writes for any of them left unset.
     */
    public int is_blasting_plan;
    public int is_blasting_actual;
    public int is_blasting_inventory;
    public int is_blasting_recovery;
    public int is_dpi;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getNrp() {
        return nrp;
    }

    public void setNrp(String nrp) {
        this.nrp = nrp;
    }

    public String getDistrict() {
        return district;
    }

    public void setDistrict(String district) {
        this.district = district;
    }

    public String getPosition() {
        return position;
    }

    public void setPosition(String position) {
        this.position = position;
    }

    public int getIs_blasting_plan() {
        return is_blasting_plan;
    }

    public void setIs_blasting_plan(int is_blasting_plan) {
        this.is_blasting_plan = is_blasting_plan;
    }

    public int getIs_blasting_actual() {
        return is_blasting_actual;
    }

    public void setIs_blasting_actual(int is_blasting_actual) {
        this.is_blasting_actual = is_blasting_actual;
    }

    public int getIs_blasting_inventory() {
        return is_blasting_inventory;
    }

    public void setIs_blasting_inventory(int is_blasting_inventory) {
        this.is_blasting_inventory = is_blasting_inventory;
    }

    public int getIs_blasting_recovery() {
        return is_blasting_recovery;
    }

    public void setIs_blasting_recovery(int is_blasting_recovery) {
        this.is_blasting_recovery = is_blasting_recovery;
    }

    public int getIs_dpi() {
        return is_dpi;
    }

    public void setIs_dpi(int is_dpi) {
        this.is_dpi = is_dpi;
    }
}
