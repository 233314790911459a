/*
 * Keeps one bays_alloc row as a Sugar ORM record, with two String columns and one int column
 * mapped from the public fields; the accessors assign and return them without checks.
 */
package com.calnovik.onepama.table.omp;

import com.orm.SugarRecord;

public class tbl_r_bays_alloc extends SugarRecord {
    public String docid_bays_alloc,bays_alloc_desc;
    /**
     * No range is enforced on bays_alloc_type, so any int, including the default 0, is stored as
     * it is.
     */
    public int bays_alloc_type;

    public String getBays_alloc_desc() {
        return bays_alloc_desc;
    }

    public int getBays_alloc_type() {
        return bays_alloc_type;
    }

    public String getDocid_bays_alloc() {
        return docid_bays_alloc;
    }

    public void setBays_alloc_desc(String bays_alloc_desc) {
        this.bays_alloc_desc = bays_alloc_desc;
    }

    public void setBays_alloc_type(int bays_alloc_type) {
        this.bays_alloc_type = bays_alloc_type;
    }

    public void setDocid_bays_alloc(String docid_bays_alloc) {
        this.docid_bays_alloc = docid_bays_alloc;
    }
}
