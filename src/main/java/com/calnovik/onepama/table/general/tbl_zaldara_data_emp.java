/*
 * Stores one row of four strings, nrp, name, pos_title and distrik, as a Sugar ORM table. Each
 * public field is a column, and the accessors only read and write those fields.
 */
package com.calnovik.onepama.table.general;

import com.orm.SugarRecord;

public class tbl_zaldara_data_emp extends SugarRecord {
    /**
     * nrp is kept as a String, so any leading zeros in the value are preserved.
     */
    public String nrp;
    public String name;
    public String pos_title;
    public String distrik;

    public String getNrp() {
        return nrp;
    }

    public void setNrp(String nrp) {
        this.nrp = nrp;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getPos_title() {
        return pos_title;
    }

    public void setPos_title(String pos_title) {
        this.pos_title = pos_title;
    }

    public String getDistrik() {
        return distrik;
    }

    public void setDistrik(String distrik) {
        this.distrik = distrik;
    }
}
