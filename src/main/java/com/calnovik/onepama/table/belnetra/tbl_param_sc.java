/*
 * Sugar ORM record with five String columns, of which only param_id and param_urutan have
 * accessors. The other three are read and written only through their public fields, which Sugar
 * ORM still persists.
 */
package com.calnovik.onepama.table.belnetra;

import com.orm.SugarRecord;

public class tbl_param_sc extends SugarRecord {
    public String param_id;
    public String param_desc;
    public String param_kode_bahaya;
    /**
     * param_urutan is a String, so ordering by it in SQL is textual: "10" sorts before "9" unless
     * the values are zero-padded.
     */
    public String param_urutan;
    public String param_waktu;

    public String getParam_id() {
        return param_id;
    }

    public String getParam_urutan() {
        return param_urutan;
    }

    public void setParam_id(String param_id) {
        this.param_id = param_id;
    }

    public void setParam_urutan(String param_urutan) {
        this.param_urutan = param_urutan;
    }
}
