/*
 * Sugar ORM record for one tyre on a unit. It holds km and hm readings, position, district, serial
 * numbers, life hours and distance, tyre status, rock-ejector and stopper ints, pressure,
 * condition code and text, thread, a submission marker, creation date and creator, and size,
 * pattern, brand and egi values. It is built empty by Sugar when rows load, or filled at once by
 * the full constructor, then written with the inherited save(). Several accessors are aliases:
 * getPosition/setPosition reach position_new and getSerial_number/setSerial_number reach
 * serial_number_new, so either name reads or writes the same column.
 */
package com.calnovik.onepama.table.tca;

import com.orm.SugarRecord;

public class Tbl_m_period_endtyre extends SugarRecord {

    /**
     * Not a parameter of the full constructor, so it stays null until setTyre_specification_id is
     * called or Sugar loads a stored value.
     */
    public String tyre_specification_id;
    public String pid;
    public String unit_number;
    /**
     * km and hm are ints defaulting to 0, so a missing reading and a reading of 0 look the same.
     */
    public int km;
    public int hm;

    public String position_new;
    public String dstrct_code;
    /**
     * serial_number_new and serial_number_actual are separate columns; the serial-number alias
     * accessors touch only serial_number_new.
     */
    public String serial_number_new;
    public int current_life_hours;
    public int current_life_distance;
    public String status_tyre;

    /**
     * is_rock_ejector and is_stopper hold whatever int is set, 0 when unset; nothing here limits
     * them to particular values.
     */
    public int is_rock_ejector;
    public int is_stopper;
    public int pressure;
    public String condition_code;
    public String condition_desc;

    public String tyre_thread;

    /**
     * is_submited is a String, so checks against it must compare text; it is null until assigned.
     */
    public String is_submited;
    public String date_created;
    public int update_detail_saving;
    public String created_by;
    public String tyre_size_id;
    public String tyre_pattern_id;
    public String tyre_brand_desc;
    public String serial_number_actual;
    public String egi;


    /**
     * Sugar ORM needs this to build instances for loaded rows; every String starts null and every
     * int 0.
     */
    public Tbl_m_period_endtyre() {
    }

    /**
     * Assigns each of the 25 arguments to its matching field without saving; tyre_specification_id
     * is not among them. Long runs of String parameters mean a swapped pair still compiles and
     * lands in the wrong columns, for example passing serial_number_actual where serial_number_new
     * is expected.
     */
    public Tbl_m_period_endtyre(String pid, String unit_number, int km, int hm, String position_new, String dstrct_code, String serial_number_new, int current_life_hours, int current_life_distance, String status_tyre, int is_rock_ejector, int is_stopper, int pressure, String condition_code, String condition_desc, String tyre_thread, String is_submited, String date_created, int update_detail_saving, String created_by, String tyre_size_id, String tyre_pattern_id, String tyre_brand_desc, String serial_number_actual, String egi) {
        this.pid = pid;
        this.unit_number = unit_number;
        this.km = km;
        this.hm = hm;
        this.position_new = position_new;
        this.dstrct_code = dstrct_code;
        this.serial_number_new = serial_number_new;
        this.current_life_hours = current_life_hours;
        this.current_life_distance = current_life_distance;
        this.status_tyre = status_tyre;
        this.is_rock_ejector = is_rock_ejector;
        this.is_stopper = is_stopper;
        this.pressure = pressure;
        this.condition_code = condition_code;
        this.condition_desc = condition_desc;
        this.tyre_thread = tyre_thread;
        this.is_submited = is_submited;
        this.date_created = date_created;
        this.update_detail_saving = update_detail_saving;
        this.created_by = created_by;
        this.tyre_size_id = tyre_size_id;
        this.tyre_pattern_id = tyre_pattern_id;
        this.tyre_brand_desc = tyre_brand_desc;
        this.serial_number_actual = serial_number_actual;
        this.egi = egi;
    }

    /**
     * Plain getters, returning fields as stored with no conversion.
     */
    public String getCondition_code() {
        return condition_code;
    }

    public String getCondition_desc() {
        return condition_desc;
    }

    public String getCreated_by() {
        return created_by;
    }

    public int getCurrent_life_distance() {
        return current_life_distance;
    }

    public int getCurrent_life_hours() {
        return current_life_hours;
    }

    public String getDate_created() {
        return date_created;
    }

    public String getDstrct_code() {
        return dstrct_code;
    }

    public String getEgi() {
        return egi;
    }

    public int getHm() {
        return hm;
    }

    public int getIs_rock_ejector() {
        return is_rock_ejector;
    }

    public int getIs_stopper() {
        return is_stopper;
    }

    public String getIs_submited() {
        return is_submited;
    }

    public int getKm() {
        return km;
    }

    public String getPid() {
        return pid;
    }

    /**
     * Alias of getPosition_new: there is no separate position field, so both return position_new.
     */
    public String getPosition() {
        return position_new;
    }

    public String getPosition_new() {
        return position_new;
    }

    public int getPressure() {
        return pressure;
    }

    /**
     * Alias of getSerial_number_new; it does not return serial_number_actual.
     */
    public String getSerial_number() {
        return serial_number_new;
    }

    public String getSerial_number_actual() {
        return serial_number_actual;
    }

    public String getSerial_number_new() {
        return serial_number_new;
    }

    public String getStatus_tyre() {
        return status_tyre;
    }

    public String getTyre_brand_desc() {
        return tyre_brand_desc;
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

    public String getTyre_thread() {
        return tyre_thread;
    }

    public String getUnit_number() {
        return unit_number;
    }

    public int getUpdate_detail_saving() {
        return update_detail_saving;
    }

    /**
     * Plain setters; nothing reaches the database until save() runs.
     */
    public void setCondition_code(String condition_code) {
        this.condition_code = condition_code;
    }

    public void setCondition_desc(String condition_desc) {
        this.condition_desc = condition_desc;
    }

    public void setCreated_by(String created_by) {
        this.created_by = created_by;
    }

    public void setCurrent_life_distance(int current_life_distance) {
        this.current_life_distance = current_life_distance;
    }

    public void setCurrent_life_hours(int current_life_hours) {
        this.current_life_hours = current_life_hours;
    }

    public void setDate_created(String date_created) {
        this.date_created = date_created;
    }

    public void setDstrct_code(String dstrct_code) {
        this.dstrct_code = dstrct_code;
    }

    public void setEgi(String egi) {
        this.egi = egi;
    }

    public void setHm(int hm) {
        this.hm = hm;
    }

    public void setIs_rock_ejector(int is_rock_ejector) {
        this.is_rock_ejector = is_rock_ejector;
    }

    public void setIs_stopper(int is_stopper) {
        this.is_stopper = is_stopper;
    }

    public void setIs_submited(String is_submited) {
        this.is_submited = is_submited;
    }

    public void setKm(int km) {
        this.km = km;
    }

    public void setPid(String pid) {
        this.pid = pid;
    }

    /**
     * Writes position_new, the same as setPosition_new, so if both are called the value from
     * whichever ran last remains.
     */
    public void setPosition(String position_new) {
        this.position_new = position_new;
    }

    public void setPosition_new(String position_new) {
        this.position_new = position_new;
    }

    public void setPressure(int pressure) {
        this.pressure = pressure;
    }

    /**
     * Writes serial_number_new, the same as setSerial_number_new, and leaves serial_number_actual
     * untouched.
     */
    public void setSerial_number(String serial_number_new) {
        this.serial_number_new = serial_number_new;
    }

    public void setSerial_number_actual(String serial_number_actual) {
        this.serial_number_actual = serial_number_actual;
    }

    public void setSerial_number_new(String serial_number_new) {
        this.serial_number_new = serial_number_new;
    }

    public void setStatus_tyre(String status_tyre) {
        this.status_tyre = status_tyre;
    }

    public void setTyre_brand_desc(String tyre_brand_desc) {
        this.tyre_brand_desc = tyre_brand_desc;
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

    public void setTyre_thread(String tyre_thread) {
        this.tyre_thread = tyre_thread;
    }

    public void setUnit_number(String unit_number) {
        this.unit_number = unit_number;
    }

    public void setUpdate_detail_saving(int update_detail_saving) {
        this.update_detail_saving = update_detail_saving;
    }
}
