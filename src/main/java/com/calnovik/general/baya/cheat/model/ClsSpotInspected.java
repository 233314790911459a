/*
 * Describes the inspection state of one spot on a chassis: identifiers and location (pid, spot,
 * side), a crack length and description, inspection date, time and input_by, a numeric
 * spot_condition and a crack_count. spot_list and side_list hold the ClsCrackItem entries for the
 * spot. listInspection holds further instances of this type, so one object can carry a list of
 * inspected spots. Fields are public, with getters for reading and setters for most of them.
 */
package com.calnovik.general.baya.cheat.model;

import java.util.List;

public class ClsSpotInspected {

    public String transaction_id;

    public String egi;

    public String equip_no;

    public String district;

    public String pid;

    public String spot;

    public String side;

    public Integer crack_length;

    public String description;

    public String inspect_date;

    public String inspect_time;

    public String input_by;

    /**
     * Primitive double with no setter, so it reads 0.0 unless the public field is assigned
     * directly.
     */
    public double spot_condition;

    /**
     * Boxed Integer, so unlike spot_condition it stays null when unset; callers that unbox it must
     * check for null first.
     */
    public Integer crack_count;

    public List<ClsCrackItem> spot_list;

    /**
     * Has a getter but no setter, unlike spot_list, so it is written only through the public
     * field.
     */
    public List<ClsCrackItem> side_list;

    /**
     * A list of this same type; ClsChassisSummary also keeps a list of this type in its spot_list
     * field.
     */
    public List<ClsSpotInspected> listInspection;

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

    public String getPid() {
        return pid;
    }

    public String getSpot() {
        return spot;
    }

    public String getSide() {
        return side;
    }

    public Integer getCrack_length() {
        return crack_length;
    }

    public String getDescription() {
        return description;
    }

    public String getInspect_date() {
        return inspect_date;
    }

    public String getInspect_time() {
        return inspect_time;
    }

    public String getInput_by() {
        return input_by;
    }

    public double getSpot_condition() {
        return spot_condition;
    }

    public Integer getCrack_count() {
        return crack_count;
    }

    public List<ClsCrackItem> getSpot_list() {
        return spot_list;
    }

    public List<ClsCrackItem> getSide_list() {
        return side_list;
    }

    public List<ClsSpotInspected> getListInspection() { return listInspection; }

    public void setTransaction_id(String transaction_id) {
        this.transaction_id = transaction_id;
    }

    public void setEgi(String egi) {
        this.egi = egi;
    }

    public void setEquip_no(String equip_no) {
        this.equip_no = equip_no;
    }

    public void setDistrict(String district) {
        this.district = district;
    }

    public void setPid(String pid) {
        this.pid = pid;
    }

    public void setSpot(String spot) {
        this.spot = spot;
    }

    public void setSide(String side) {
        this.side = side;
    }

    public void setCrack_length(Integer crack_length) {
        this.crack_length = crack_length;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public void setInspect_date(String inspect_date) {
        this.inspect_date = inspect_date;
    }

    public void setInspect_time(String inspect_time) {
        this.inspect_time = inspect_time;
    }

    public void setInput_by(String input_by) {
        this.input_by = input_by;
    }

    public void setCrack_count(Integer crack_count) {
        this.crack_count = crack_count;
    }

    /**
     * Replaces the list reference rather than adding to it; the caller's list is stored as is.
     */
    public void setSpot_list(List<ClsCrackItem> spot_list) {
        this.spot_list = spot_list;
    }

    public void setListInspection(List<ClsSpotInspected> listInspection) {
        this.listInspection = listInspection;
    }
}
