/*
 * Holds one chassis backlog record as public fields read through getters: identifiers, a crack's
 * location and length, inspection date and time, input_by, a count and a list of ClsCrackItem
 * entries. There are no setters, so values are written straight to the fields.
 */
package com.calnovik.general.baya.cheat.model;

import java.util.List;

public class ClsChassisBacklog {

    public String transaction_id;

    public String egi;

    public String equip_no;

    public String district;

    public List<ClsCrackItem> backlog_items;

    public String pid;

    public String spot;

    public String side;

    public Integer crack_length;

    public String description;

    public String inspect_date;

    public String inspect_time;

    public String input_by;

    public Integer backlog_count;

    /**
     * A list of this same type, so one instance can also wrap a whole list of backlog records.
     */
    public List<ClsChassisBacklog> list_backlog;

    public String getTransaction_id() {
        return transaction_id;
    }

    public String getEgi() {
        return egi;
    }

    public String getEquip_no() {
        return equip_no;
    }

    public String getDistrict() {
        return district;
    }

    public String getInspect_date() {return inspect_date; }

    public Integer getBacklog_count() {
        return backlog_count;
    }

    public List<ClsCrackItem> getBacklog_items() { return backlog_items; }

    public List<ClsChassisBacklog> getList_backlog() {
        return list_backlog;
    }
}
