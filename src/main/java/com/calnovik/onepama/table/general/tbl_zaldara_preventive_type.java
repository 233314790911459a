/*
 * Defines a Sugar ORM record that pairs a jns_preventive_code string with a jns_preventive_desc
 * string. Nothing here checks that codes are unique or non-null.
 */
package com.calnovik.onepama.table.general;

import com.orm.SugarRecord;

public class tbl_zaldara_preventive_type extends SugarRecord {
    public String jns_preventive_code;
    public String jns_preventive_desc;

    public String getJns_preventive_code() {
        return jns_preventive_code;
    }

    public void setJns_preventive_code(String jns_preventive_code) {
        this.jns_preventive_code = jns_preventive_code;
    }

    public String getJns_preventive_desc() {
        return jns_preventive_desc;
    }

    public void setJns_preventive_desc(String jns_preventive_desc) {
        this.jns_preventive_desc = jns_preventive_desc;
    }
}
