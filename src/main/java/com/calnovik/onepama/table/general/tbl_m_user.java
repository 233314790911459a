package com.calnovik.onepama.table.general;

import com.orm.SugarRecord;

/**
 * The TSMI user record kept from the master data.
 */
public class tbl_m_user extends SugarRecord {
    public String user;

    public tbl_m_user() {
    }

    public String getUser() {
        return user;
    }
}
