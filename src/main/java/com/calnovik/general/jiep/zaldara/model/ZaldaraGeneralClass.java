package com.calnovik.general.jiep.zaldara.model;

import com.calnovik.onepama.table.general.tbl_zaldara_data_emp;

/**
 * The module's state shared between its screens: the signed-in employee of the last master sync
 * (ZALDARANewMainActivity sets it).
 */
public class ZaldaraGeneralClass {
    public static tbl_zaldara_data_emp user;
}
