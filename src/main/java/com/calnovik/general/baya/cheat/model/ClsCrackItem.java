/*
 * Describes one crack found during an inspection: where it is (pid, spot, side), how long the
 * crack and its spot are, who recorded it and when, an image reference, repair flags and values
 * such as crack_percent. Most fields are boxed types, so an unset value stays null. crackItems and
 * list_backlog hold lists of this same type, so one instance can also wrap many items. Values are
 * read through getters and written through setters, the five-argument constructor or the public
 * fields directly.
 */
package com.calnovik.general.baya.cheat.model;

import java.util.Date;
import java.util.List;

public class ClsCrackItem {

    public String transaction_id;

    public String transaction_group;

    public String egi;

    public String equip_no;

    public String inspect_date;

    public String inspect_time;

    /**
     * The only field typed as java.util.Date; the inspection date and time are kept as strings
     * instead.
     */
    public Date insert_date;

    public String input_by;

    public String district;

    public String pid;

    public String spot;

    public Integer spot_length;

    public String side;

    public Integer crack_length;

    public String description;

    public String image;

    public String remark;

    /**
     * Boxed Boolean, so besides true and false it may be null when the flag was never set.
     */
    public Boolean direct_repair;

    public Boolean reinforce;

    public Double crack_percent;

    /**
     * est_time, detail, status, transaction_group and list_backlog have getters but no setter, so
     * they are written only through the public fields.
     */
    public String est_time;

    public Double detail;

    public String status;

    public List<ClsCrackItem> crackItems;

    public List<ClsCrackItem> list_backlog;

    public String getTransaction_id() {
        return transaction_id;
    }

    public String getTransaction_group() {
        return transaction_group;
    }

    public String getEgi() {
        return egi;
    }

    public String getEquip_no() {
        return equip_no;
    }

    public String getInspect_date() {
        return inspect_date;
    }

    public String getInspect_time() {
        return inspect_time;
    }

    public Date getInsert_date() {
        return insert_date;
    }

    public String getInput_by() {
        return input_by;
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

    public Integer getSpot_length() {
        return spot_length;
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

    public String getImage() {
        return image;
    }

    public Double getCrack_percent() {
        return crack_percent;
    }

    public Boolean getReinforce() {
        return reinforce;
    }

    public Boolean getDirect_repair() {
        return direct_repair;
    }

    public List<ClsCrackItem> getCrackItems() {
        return crackItems;
    }

    public List<ClsCrackItem> getList_backlog() {
        return list_backlog;
    }

    /**
     * Unboxes the Double field to a primitive double, so calling this while detail is null throws
     * NullPointerException; a stored 2.5 comes back as 2.5.
     */
    public double getDetail() {
        return detail;
    }

    public String getEst_time() {
        return est_time;
    }

    public String getStatus() {
        return status;
    }


    /**
     * Leaves every field null, for callers that fill in values afterwards through setters or the
     * fields.
     */
    public ClsCrackItem() {
    }

    /**
     * Sets only the location (pid, spot, side), crack_length and description; every other field,
     * including equip_no and the dates, stays null until set separately.
     */
    public ClsCrackItem(String pid, String spot, String side, Integer crack_length, String description) {


        this.pid = pid;
        this.spot = spot;
        this.side = side;
        this.crack_length = crack_length;
        this.description = description;

    }

    public void setEquip_no(String equip_no) {
        this.equip_no = equip_no;
    }

    public void setInspect_date(String inspect_date) {
        this.inspect_date = inspect_date;
    }

    public void setInspect_time(String inspect_time) {
        this.inspect_time = inspect_time;
    }

    public void setInsert_date(Date insert_date) {
        this.insert_date = insert_date;
    }

    public void setInput_by(String input_by) {
        this.input_by = input_by;
    }

    public void setPid(String pid) {
        this.pid = pid;
    }

    public void setSpot(String spot) {
        this.spot = spot;
    }

    public void setSpot_length(Integer spot_length) {
        this.spot_length = spot_length;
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

    public void setImage(String image) {
        this.image = image;
    }

    public void setDistrict(String district) {
        this.district = district;
    }

    public void setEgi(String egi) {
        this.egi = egi;
    }

    public void setTransaction_id(String transaction_id) {
        this.transaction_id = transaction_id;
    }

    public void setCrack_percent(Double crack_percent) {
        this.crack_percent = crack_percent;
    }

    public void setDirect_repair(Boolean direct_repair) {
        this.direct_repair = direct_repair;
    }

    public void setReinforce(Boolean reinforce) {
        this.reinforce = reinforce;
    }

    public void setCrackItems(List<ClsCrackItem> crackItems) {
        this.crackItems = crackItems;
    }

}
