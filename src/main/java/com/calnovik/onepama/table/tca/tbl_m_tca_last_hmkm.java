/*
 * Keeps the last hour-meter (hm) and kilometre (km) reading for each unit as a Sugar ORM record,
 * keyed by a unique unit number. It is built empty and then filled through setters.
 */
package com.calnovik.onepama.table.tca;

import com.orm.SugarRecord;
import com.orm.dsl.Table;
import com.orm.dsl.Unique;

@Table
public class tbl_m_tca_last_hmkm extends SugarRecord {

    /**
     * Sugar ORM puts a unique constraint on this column, so the table can hold at most one row for
     * each non-null unit number.
     */
    @Unique
    public String unit_number;
    public int hm;
    public int km;

    public tbl_m_tca_last_hmkm() {
        super();
    }

    public int getHm() {
        return hm;
    }

    public int getKm() {
        return km;
    }

    public String getUnit_number() {
        return unit_number;
    }

    public void setHm(int hm) {
        this.hm = hm;
    }

    public void setKm(int km) {
        this.km = km;
    }

    public void setUnit_number(String unit_number) {
        this.unit_number = unit_number;
    }
}
