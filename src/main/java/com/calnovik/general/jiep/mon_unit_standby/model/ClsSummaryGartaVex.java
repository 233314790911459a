package com.calnovik.general.jiep.mon_unit_standby.model;

/**
 * One unit's row of the standby-unit summary: when it was last documented and last maintained (dates
 * as "yyyy-MM-dd..." text; the maintenance date may be null).
 */
public class ClsSummaryGartaVex {
    public String dstrct_code;
    public String cn_unit;
    public String egi;
    public String created_date;
    public String created_date_maintenance;

    public String getDstrct_code() {
        return dstrct_code;
    }

    public String getCn_unit() {
        return cn_unit;
    }

    public String getEgi() {
        return egi;
    }

    public String getCreated_date() {
        return created_date;
    }

    public String getCreated_date_maintenance() {
        return created_date_maintenance;
    }
}
