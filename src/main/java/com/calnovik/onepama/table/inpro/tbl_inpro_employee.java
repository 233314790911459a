package com.calnovik.onepama.table.inpro;

import com.orm.SugarRecord;

/**
 * The INPRO employee record of the user.
 */
public class tbl_inpro_employee extends SugarRecord {
    public String nrp;
    public String nama;
    public String dept;
    public String jabatan;

    public tbl_inpro_employee() {
    }

    public String getNrp() {
        return nrp;
    }

    public String getNama() {
        return nama;
    }

    public String getDept() {
        return dept;
    }

    public String getJabatan() {
        return jabatan;
    }
}
