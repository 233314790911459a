/*
 * Holds achievement counts as boxed Integers that stay null until assigned: total and problem
 * counts for units and for spots, plus a reinforce total and an achieved count.
 */
package com.calnovik.general.baya.cheat.model;

public class ClsReportAchievement {

    public Integer total_unit;
    public Integer unit_problem;
    public Integer total_spot;
    public Integer spot_problem;
    public Integer total_reinforce;
    public Integer reinforce_ach;

    /**
     * A nested instance of the same type, so the counts can also arrive wrapped one level down
     * under this field.
     */
    public ClsReportAchievement cheat_achievement;

    public Integer getTotal_unit() {
        return total_unit;
    }

    public Integer getUnit_problem() {
        return unit_problem;
    }

    public Integer getTotal_spot() {
        return total_spot;
    }

    public Integer getSpot_problem() {
        return spot_problem;
    }

    public Integer getTotal_reinforce() {
        return total_reinforce;
    }

    public Integer getReinforce_ach() {
        return reinforce_ach;
    }

    public ClsReportAchievement getCheat_achievement() {
        return cheat_achievement;
    }
}
