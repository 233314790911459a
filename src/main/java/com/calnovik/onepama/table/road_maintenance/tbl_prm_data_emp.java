package com.calnovik.onepama.table.road_maintenance;

import com.orm.SugarRecord;

/**
 * The logged-in employee as the road maintenance module keeps it.
 */
public class tbl_prm_data_emp extends SugarRecord {
    public String nrp;
    public String name;
    public String district;
    public String position;

    public tbl_prm_data_emp() {
    }

    public String getNrp() {
        return nrp;
    }

    public String getName() {
        return name;
    }

    public String getDistrict() {
        return district;
    }

    public String getPosition() {
        return position;
    }
}
