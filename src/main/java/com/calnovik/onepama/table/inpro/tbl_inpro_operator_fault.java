package com.calnovik.onepama.table.inpro;

import com.orm.SugarRecord;

/**
 * An operator with faults, listed per department (column DEPT).
 */
public class tbl_inpro_operator_fault extends SugarRecord {
    public String nrp;
    public String dept;

    public tbl_inpro_operator_fault() {
    }

    public String getNrp() {
        return nrp;
    }
}
