package com.calnovik.onepama.table.occ;

import com.orm.SugarRecord;

/**
 * A Sugar ORM record with five String columns and one int column. The accessors pass values
 * through unchanged, and storage goes through the inherited SugarRecord methods.
 */
public class tbl_occ_parameter extends SugarRecord {
    public String param_desc;

    public String  param_kategori;

    /**
     * param_order is the only int column, so it is the one field here that sorts as a number; text
     * columns sort by character, where for example "10" comes before "9".
     */
    public int param_order;

    public String param_pid;

    public String param_pos;

    /**
     * value is always stored as text, whatever it represents; a caller that needs a number must
     * parse it and handle a parse failure itself.
     */
    public String value;

    public String getParam_desc() {
        return param_desc;
    }

    public String getParam_kategori() {
        return param_kategori;
    }

    public int getParam_order() {
        return param_order;
    }

    public String getParam_pid() {
        return param_pid;
    }

    public String getParam_pos() {
        return param_pos;
    }

    public String getValue() {
        return value;
    }

    public void setParam_desc(String param_desc) {
        this.param_desc = param_desc;
    }

    public void setParam_kategori(String param_kategori) {
        this.param_kategori = param_kategori;
    }

    public void setParam_order(int param_order) {
        this.param_order = param_order;
    }

    public void setParam_pid(String param_pid) {
        this.param_pid = param_pid;
    }

    public void setParam_pos(String param_pos) {
        this.param_pos = param_pos;
    }

    public void setValue(String value) {
        this.value = value;
    }
}
