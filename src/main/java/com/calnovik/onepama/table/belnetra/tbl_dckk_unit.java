package com.calnovik.onepama.table.belnetra;

import com.orm.SugarRecord;

/**
 * DCKK unit type offered on the DCKK main screen: the type (jenis) and its menu icon.
 */
public class tbl_dckk_unit extends SugarRecord {
    public String jenis;
    public String icon;

    public tbl_dckk_unit() {
    }

    public String getJenis() {
        return jenis;
    }

    public String getIcon() {
        return icon;
    }
}
