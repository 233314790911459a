/*
 * Holds a tyre's current state as a Sugar ORM record: identity, district, size, brand, pattern and
 * specification, plus current tread, location, unit and position. It also keeps life hours and
 * distance, along with text fields hiveperiod, current_vehicle_type_id and date_last_tread. It is
 * filled either by the 15-argument constructor or through setters, and the accessors pass values
 * through without conversion. Unlike Tbl_r_info_tyre_check, this record keeps life hours as an int
 * and tread and life distance as doubles, so copying values between the two needs parsing or
 * formatting by the caller.
 */
package com.calnovik.onepama.table.tca;

import com.orm.SugarRecord;

public class tbl_t_tyre_info extends SugarRecord {

    public String tyre_id;
    public String dstrct_code;
    /**
     * Whole hours, while current_life_distance below is a double. A fractional hour count must be
     * converted before it is set.
     */
    public int current_life_hours;
    public String tyre_size_id;
    public String tyre_brand_description;
    public String tyre_pattern_id;
    public String tyre_specification_id;
    /**
     * A double, so a tread of 12.5 is kept exactly as given. Nothing limits it to non-negative
     * values.
     */
    public double current_tread;
    public String current_location;
    public String unit_number;
    public String position;
    public double current_life_distance;
    /**
     * Free text that nothing in this class interprets or checks.
     */
    public String hiveperiod;
    public String current_vehicle_type_id;
    /**
     * Kept as text, so any date format and ordering depend on the code that writes and reads it.
     */
    public String date_last_tread;

    public double getCurrent_life_distance() {
        return current_life_distance;
    }

    public int getCurrent_life_hours() {
        return current_life_hours;
    }

    public String getCurrent_location() {
        return current_location;
    }

    public double getCurrent_tread() {
        return current_tread;
    }

    public String getCurrent_vehicle_type_id() {
        return current_vehicle_type_id;
    }

    public String getDate_last_tread() {
        return date_last_tread;
    }

    public String getDstrct_code() {
        return dstrct_code;
    }

    public String getHiveperiod() {
        return hiveperiod;
    }

    public String getPosition() {
        return position;
    }

    public String getTyre_brand_description() {
        return tyre_brand_description;
    }

    public String getTyre_id() {
        return tyre_id;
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

    public void setCurrent_life_distance(double current_life_distance) {
        this.current_life_distance = current_life_distance;
    }

    public void setCurrent_life_hours(int current_life_hours) {
        this.current_life_hours = current_life_hours;
    }

    public void setCurrent_location(String current_location) {
        this.current_location = current_location;
    }

    public void setCurrent_tread(double current_tread) {
        this.current_tread = current_tread;
    }

    public void setCurrent_vehicle_type_id(String current_vehicle_type_id) {
        this.current_vehicle_type_id = current_vehicle_type_id;
    }

    public void setDate_last_tread(String date_last_tread) {
        this.date_last_tread = date_last_tread;
    }

    public void setDstrct_code(String dstrct_code) {
        this.dstrct_code = dstrct_code;
    }

    public void setHiveperiod(String hiveperiod) {
        this.hiveperiod = hiveperiod;
    }

    public void setPosition(String position) {
        this.position = position;
    }

    public void setTyre_brand_description(String tyre_brand_description) {
        this.tyre_brand_description = tyre_brand_description;
    }

    public void setTyre_id(String tyre_id) {
        this.tyre_id = tyre_id;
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

    /**
     * Copies each argument into the field of the same name in parameter order. Nulls and numbers
     * are stored as given, with no range checks.
     */
    public tbl_t_tyre_info(String tyre_id, String dstrct_code, int current_life_hours, String tyre_size_id, String tyre_brand_description, String tyre_pattern_id, String tyre_specification_id, double current_tread, String current_location, String unit_number, String position, double current_life_distance, String hiveperiod, String current_vehicle_type_id, String date_last_tread) {
        this.tyre_id = tyre_id;
        this.dstrct_code = dstrct_code;
        this.current_life_hours = current_life_hours;
        this.tyre_size_id = tyre_size_id;
        this.tyre_brand_description = tyre_brand_description;
        this.tyre_pattern_id = tyre_pattern_id;
        this.tyre_specification_id = tyre_specification_id;
        this.current_tread = current_tread;
        this.current_location = current_location;
        this.unit_number = unit_number;
        this.position = position;
        this.current_life_distance = current_life_distance;
        this.hiveperiod = hiveperiod;
        this.current_vehicle_type_id = current_vehicle_type_id;
        this.date_last_tread = date_last_tread;
    }

    /**
     * Empty constructor that Sugar ORM uses to create instances when reading rows. Fields hold
     * null, 0 or 0.0 until the column values are set.
     */
    public tbl_t_tyre_info() {
        super();
    }
}
