/*
 * Holds a tyre's reference data for a check as a Sugar ORM record: serial number, district,
 * position on a unit, size, brand, pattern, specification, tread and life counters. Values arrive
 * either through the 12-argument constructor or field by field through setters, and accessors only
 * pass them through. Life hours, life distance and tread are held as text here, so a caller
 * comparing them with the numeric fields of the other tyre records must parse them first.
 */
package com.calnovik.onepama.table.tca;

import com.orm.SugarRecord;

public class Tbl_r_info_tyre_check extends SugarRecord {

    public String serial_number;
    public String dstrct_code;
    /**
     * Kept as a String, unlike current_vehicle_hours below, which is an int. A value such as
     * "1500" must be parsed before arithmetic, and a null or non-numeric string would fail that
     * parse.
     */
    public String current_life_hours;
    public String current_life_distance;
    public int current_vehicle_hours;
    public String tyre_size_id;
    public String position;
    public String tyre_brand_description;
    public String tyre_pattern_id;
    public String tyre_specification_id;
    /**
     * Tread depth is text here, while tbl_t_tyre_info keeps current_tread as a double.
     */
    public String current_tread;
    public String unit_number;

    /**
     * Assigns each argument to the field of the same name in parameter order, with no checks on
     * null or empty values.
     */
    public Tbl_r_info_tyre_check(String serial_number, String dstrct_code, String current_life_hours, String current_life_distance, int current_vehicle_hours, String tyre_size_id, String position, String tyre_brand_description, String tyre_pattern_id, String tyre_specification_id, String current_tread, String unit_number) {
        this.serial_number = serial_number;
        this.dstrct_code = dstrct_code;
        this.current_life_hours = current_life_hours;
        this.current_life_distance = current_life_distance;
        this.current_vehicle_hours = current_vehicle_hours;
        this.tyre_size_id = tyre_size_id;
        this.position = position;
        this.tyre_brand_description = tyre_brand_description;
        this.tyre_pattern_id = tyre_pattern_id;
        this.tyre_specification_id = tyre_specification_id;
        this.current_tread = current_tread;
        this.unit_number = unit_number;
    }

    /**
     * Empty constructor that Sugar ORM uses to build instances when loading rows. Every field
     * starts at null or 0 until the loaded column values are copied in.
     */
    public Tbl_r_info_tyre_check() {
    }

    public String getCurrent_life_distance() {
        return current_life_distance;
    }

    public String getCurrent_life_hours() {
        return current_life_hours;
    }

    public String getCurrent_tread() {
        return current_tread;
    }

    public int getCurrent_vehicle_hours() {
        return current_vehicle_hours;
    }

    public String getDstrct_code() {
        return dstrct_code;
    }

    public String getPosition() {
        return position;
    }

    public String getTyre_brand_description() {
        return tyre_brand_description;
    }

    /**
     * Returns serial_number, so in this class "tyre id" and serial number are the same value.
     */
    public String getTyre_id() {
        return serial_number;
    }

    public String getTyre_pattern_id() {
        return tyre_pattern_id;
    }

    public String getTyre_size_id() {
        return tyre_size_id;
    }

    public String getTyre_specification_id() {
        return tyre_specification_id;
    }

    public String getUnit_number() {
        return unit_number;
    }

    public void setCurrent_life_distance(String current_life_distance) {
        this.current_life_distance = current_life_distance;
    }

    public void setCurrent_life_hours(String current_life_hours) {
        this.current_life_hours = current_life_hours;
    }

    public void setCurrent_tread(String current_tread) {
        this.current_tread = current_tread;
    }

    public void setCurrent_vehicle_hours(int current_vehicle_hours) {
        this.current_vehicle_hours = current_vehicle_hours;
    }

    public void setDstrct_code(String dstrct_code) {
        this.dstrct_code = dstrct_code;
    }

    public void setPosition(String position) {
        this.position = position;
    }

    public void setTyre_brand_description(String tyre_brand_description) {
        this.tyre_brand_description = tyre_brand_description;
    }

    /**
     * Writes serial_number, the field that getTyre_id reads.
     */
    public void setTyre_id(String serial_number) {
        this.serial_number = serial_number;
    }

    public void setTyre_pattern_id(String tyre_pattern_id) {
        this.tyre_pattern_id = tyre_pattern_id;
    }

    public void setTyre_size_id(String tyre_size_id) {
        this.tyre_size_id = tyre_size_id;
    }

    public void setTyre_specification_id(String tyre_specification_id) {
        this.tyre_specification_id = tyre_specification_id;
    }

    public void setUnit_number(String unit_number) {
        this.unit_number = unit_number;
    }
}
