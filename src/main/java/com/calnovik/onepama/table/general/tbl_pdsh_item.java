/*
 * Keeps one item as a Sugar ORM entity, pairing activity and item codes and descriptions with a
 * numeric value. The accessors read and write the public fields directly and persist nothing until
 * save() is called on the instance.
 */
package com.calnovik.onepama.table.general;

import com.orm.SugarRecord;

public class tbl_pdsh_item extends SugarRecord {

    public String activity_code;
    public String activity_des;
    public String item_code;
    public String item_desc;
    public String item_value_desc;
    /**
     * A new instance holds 0 here until it is set. Nothing ties this number to item_value_desc, so
     * callers must set both together to keep them consistent.
     */
    public int item_value;

    public String getActivity_code() {
        return activity_code;
    }

    public void setActivity_code(String activity_code) {
        this.activity_code = activity_code;
    }

    public String getActivity_des() {
        return activity_des;
    }

    public void setActivity_des(String activity_des) {
        this.activity_des = activity_des;
    }

    public String getItem_code() {
        return item_code;
    }

    public void setItem_code(String item_code) {
        this.item_code = item_code;
    }

    public String getItem_desc() {
        return item_desc;
    }

    public void setItem_desc(String item_desc) {
        this.item_desc = item_desc;
    }

    public String getItem_value_desc() {
        return item_value_desc;
    }

    public void setItem_value_desc(String item_value_desc) {
        this.item_value_desc = item_value_desc;
    }

    public int getItem_value() {
        return item_value;
    }

    public void setItem_value(int item_value) {
        this.item_value = item_value;
    }
}
