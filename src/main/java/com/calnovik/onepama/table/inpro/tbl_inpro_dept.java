package com.calnovik.onepama.table.inpro;

import com.orm.SugarRecord;

/**
 * A department of the INPRO master data.
 */
public class tbl_inpro_dept extends SugarRecord {
    public String dept;

    public tbl_inpro_dept() {
    }

    public String getDept() {
        return dept;
    }
}
