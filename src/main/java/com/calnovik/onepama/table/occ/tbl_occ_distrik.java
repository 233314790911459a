package com.calnovik.onepama.table.occ;

import com.orm.SugarRecord;

/**
 * One district of GetDataMasterOCC's "district" list, kept for the switch-district dialog.
 */
public class tbl_occ_distrik extends SugarRecord {
    public String district;

    public String getDistrict() {
        return district;
    }

    public void setDistrict(String district) {
        this.district = district;
    }
}
