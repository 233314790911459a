package com.calnovik.onepama.table.road_maintenance;

import com.orm.SugarRecord;

/**
 * A position the road maintenance user may pick.
 */
public class tbl_prm_list_position extends SugarRecord {
    public String position;
    public String district;

    public tbl_prm_list_position() {
    }

    public String getPosition() {
        return position;
    }

    public void setPosition(String position) {
        this.position = position;
    }

    public String getDistrict() {
        return district;
    }

    public void setDistrict(String district) {
        this.district = district;
    }
}
