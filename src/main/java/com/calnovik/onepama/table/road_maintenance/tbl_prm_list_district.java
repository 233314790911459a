package com.calnovik.onepama.table.road_maintenance;

import com.orm.SugarRecord;

/**
 * A district the road maintenance user may pick.
 */
public class tbl_prm_list_district extends SugarRecord {
    public String district;
    public String position;

    public tbl_prm_list_district() {
    }

    public String getDistrict() {
        return district;
    }

    public void setDistrict(String district) {
        this.district = district;
    }

    public String getPosition() {
        return position;
    }

    public void setPosition(String position) {
        this.position = position;
    }
}
