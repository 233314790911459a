/*
 * Sugar ORM row holding a base_url string and a base_key string, with plain getters and setters.
 */
package com.calnovik.onepama.table.app;

import com.orm.SugarRecord;

public class tbl_base_url extends SugarRecord {

    public String base_url, base_key;

    public tbl_base_url() {
    }

    public String getBase_key() {
        return base_key;
    }

    public String getBase_url() {
        return base_url;
    }

    public void setBase_key(String base_key) {
        this.base_key = base_key;
    }

    public void setBase_url(String base_url) {
        this.base_url = base_url;
    }
}
