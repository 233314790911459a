package com.calnovik.general.jiep.kpi_online.model;

/**
 * A KPI item to approve: the item, its value and units.
 */
public class ClsItemApproval {
    public String item;
    public String value;
    public String units;

    public String getItem() {
        return item;
    }

    public String getValue() {
        return value;
    }

    public String getUnits() {
        return units;
    }
}
