package com.calnovik.onepama.table.general;

import h.v.e_2;

/**
 * Declares no fields, so everything it carries comes from e_2.
 */
public class tbl_dw_type_work extends e_2 {
    public tbl_dw_type_work() {
    }
}
