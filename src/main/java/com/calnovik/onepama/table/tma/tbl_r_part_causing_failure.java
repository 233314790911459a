/*
 * Holds one row of five string columns as a Sugar ORM record, with saving and loading inherited
 * from SugarRecord. Each getter and setter reads or writes only its own field, with no null
 * handling, so an unset value comes back as null.
 */
package com.calnovik.onepama.table.tma;

import com.orm.SugarRecord;

public class tbl_r_part_causing_failure extends SugarRecord {
    public String dstrct_code;
    public String mnemonic;
    public String packed_part_no;
    public String part_no;
    public String stock_code;

    /**
     * No-argument constructor that Sugar ORM uses to create instances for the rows it loads.
     */
    public tbl_r_part_causing_failure() {
    }

    public String getDstrct_code() {
        return dstrct_code;
    }

    public String getMnemonic() {
        return mnemonic;
    }

    public String getPacked_part_no() {
        return packed_part_no;
    }

    public String getPart_no() {
        return part_no;
    }

    public String getStock_code() {
        return stock_code;
    }

    public void setDstrct_code(String dstrct_code) {
        this.dstrct_code = dstrct_code;
    }

    public void setMnemonic(String mnemonic) {
        this.mnemonic = mnemonic;
    }

    public void setPacked_part_no(String packed_part_no) {
        this.packed_part_no = packed_part_no;
    }

    public void setPart_no(String part_no) {
        this.part_no = part_no;
    }

    public void setStock_code(String stock_code) {
        this.stock_code = stock_code;
    }
}
