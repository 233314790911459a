/*
 * Summarises a chassis by equip_no with a numeric condition, district, egi, a last_update string
 * and a list of ClsSpotInspected entries. chassis_summary holds further summaries of the same
 * type, so one object can carry a list of them.
 */
package com.calnovik.general.baya.cheat.model;

import java.util.List;

public class ClsChassisSummary {

    public String equip_no;

    /**
     * Primitive double, so it reads 0.0 when never assigned rather than null.
     */
    public double chassis_condition;

    public String district;

    public String egi;

    public String last_update;

    public List<ClsChassisSummary> chassis_summary;

    public List<ClsSpotInspected> spot_list;

    public String getEquip_no() {
        return equip_no;
    }

    public double getChassis_condition() {
        return chassis_condition;
    }

    public String getDistrict() {
        return district;
    }

    public String getEgi() {
        return egi;
    }

    public String getLast_update() {
        return last_update;
    }

    public List<ClsChassisSummary> getChassis_summary() {
        return chassis_summary;
    }

    public List<ClsSpotInspected> getSpot_list() {
        return spot_list;
    }
}
