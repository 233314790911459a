package com.calnovik.onepama.table.app;

import h.v.e_2;

/**
 * Row model holding a base URL together with its key.
 */
public class tbl_base_url extends e_2 {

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
