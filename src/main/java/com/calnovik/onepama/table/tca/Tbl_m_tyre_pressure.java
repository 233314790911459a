/*
 * Holds one tyre pressure check as a Sugar ORM record. Each public field becomes a column, and
 * save, find and delete come from SugarRecord. A caller either fills every field through the
 * 32-argument constructor or starts from the empty constructor and sets fields one at a time. The
 * getters and setters only read and write fields, with no checks or conversion. Several accessor
 * names differ from the field they touch, so code that uses accessors must follow the mapping
 * noted at each one.
 */
package com.calnovik.onepama.table.tca;

import com.orm.SugarRecord;

public class Tbl_m_tyre_pressure extends SugarRecord {

    public String pid;
    public String unit_number;
    public String serial_number;
    public String dstrct_code;
    /**
     * Odometer and hour-meter readings are whole numbers here, while current_life_distance below
     * is a double, so a caller that copies a fractional km into this record must round or truncate
     * it first.
     */
    public int km;
    public int hm;
    public double current_life_distance;
    public String position;
    public int current_life_hours;
    public String status_tyre;
    public boolean is_rock_ejector_left;
    public boolean is_rock_ejector_right;
    public boolean is_stopper_left;
    public boolean is_stopper_right;
    /**
     * Pressure is stored as an int, so a reading such as 95.5 must be converted by the caller
     * before it is set. Nothing here limits the range or rejects zero or negative values.
     */
    public int pressure;
    public boolean rim;
    public boolean tambah_angin;
    public boolean lock_driver;
    public boolean lock_geser;
    public boolean valve_cap;
    public boolean valve_protector;
    public boolean stud_nut;
    public int luka_x;
    public int luka_xx;
    public String condition_desc;
    /**
     * Submission state is an int rather than a boolean, and nothing restricts it to 0 or 1. Code
     * that treats it as a flag must decide how to read any other value.
     */
    public int is_submited;
    public String date_created;
    public String create_by;
    /**
     * A plain int that nothing in this class reads or changes apart from its accessor pair and the
     * constructor, so its meaning rests entirely on the callers.
     */
    public int update_detail_saving;
    public String egi;
    public String tyre_size_id;
    public boolean is_first_init;



    /**
     * Copies each argument into the field of the same name without validation, so null strings and
     * zero or negative numbers are stored as given. The last three assignments run in a different
     * order from the parameters (is_first_init before egi and tyre_size_id). That order has no
     * effect, because no assignment reads another field.
     */
    public Tbl_m_tyre_pressure(String pid, String unit_number, String serial_number, String dstrct_code, int km, int hm, double current_life_distance, String position, int current_life_hours, String status_tyre, boolean is_rock_ejector_left, boolean is_rock_ejector_right, boolean is_stopper_left, boolean is_stopper_right, int pressure, boolean rim, boolean tambah_angin, boolean lock_driver, boolean lock_geser, boolean valve_cap, boolean valve_protector, boolean stud_nut, int luka_x, int luka_xx, String condition_desc, int is_submited, String date_created, String create_by, int update_detail_saving, String egi, String tyre_size_id, boolean is_first_init) {
        this.pid = pid;
        this.unit_number = unit_number;
        this.serial_number = serial_number;
        this.dstrct_code = dstrct_code;
        this.km = km;
        this.hm = hm;
        this.current_life_distance = current_life_distance;
        this.position = position;
        this.current_life_hours = current_life_hours;
        this.status_tyre = status_tyre;
        this.is_rock_ejector_left = is_rock_ejector_left;
        this.is_rock_ejector_right = is_rock_ejector_right;
        this.is_stopper_left = is_stopper_left;
        this.is_stopper_right = is_stopper_right;
        this.pressure = pressure;
        this.rim = rim;
        this.tambah_angin = tambah_angin;
        this.lock_driver = lock_driver;
        this.lock_geser = lock_geser;
        this.valve_cap = valve_cap;
        this.valve_protector = valve_protector;
        this.stud_nut = stud_nut;
        this.luka_x = luka_x;
        this.luka_xx = luka_xx;
        this.condition_desc = condition_desc;
        this.is_submited = is_submited;
        this.date_created = date_created;
        this.create_by = create_by;
        this.update_detail_saving = update_detail_saving;
        this.is_first_init = is_first_init;
        this.egi = egi;
        this.tyre_size_id = tyre_size_id;
    }

    /**
     * Sugar ORM creates instances through this empty constructor when it loads rows, then copies
     * column values into the fields. Until then every field holds its Java default: null, 0, 0.0
     * or false.
     */
    public Tbl_m_tyre_pressure () {}

    public String getCondition_desc() {
        return condition_desc;
    }

    public String getCreate_by() {
        return create_by;
    }

    /**
     * Despite its name, this getter returns current_life_hours. setCurrent_left_hours writes the
     * same field, so the pair round-trips the value.
     */
    public int getCurrent_left_hours() {
        return current_life_hours;
    }

    public double getCurrent_life_distance() {
        return current_life_distance;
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

    /**
     * Reads is_submited, the field spelled with one t. setIs_submitted writes the same field.
     */
    public int getIs_submitted() {
        return is_submited;
    }

    public int getKm() {
        return km;
    }

    public int getLuka_x() {
        return luka_x;
    }

    public int getLuka_xx() {
        return luka_xx;
    }

    public String getPid() {
        return pid;
    }

    public String getPosition() {
        return position;
    }

    public int getPressure() {
        return pressure;
    }

    /**
     * Returns serial_number. There is no getter named after that field, so this is the only
     * accessor that reads it.
     */
    public String getSerial_code() {
        return serial_number;
    }

    public String getStatus_tyre() {
        return status_tyre;
    }

    public String getTyre_size_id() {
        return tyre_size_id;
    }

    public String getUnit_number() {
        return unit_number;
    }

    public int getUpdate_detail_saving() {
        return update_detail_saving;
    }

    /**
     * The doubled "Is" comes from the field name is_first_init combined with the boolean "is"
     * prefix. It returns that field unchanged.
     */
    public boolean isIs_first_init() {
        return is_first_init;
    }

    public boolean isIs_rock_ejector_left() {
        return is_rock_ejector_left;
    }

    public boolean isIs_rock_ejector_right() {
        return is_rock_ejector_right;
    }

    public boolean isIs_stopper_left() {
        return is_stopper_left;
    }

    public boolean isIs_stopper_right() {
        return is_stopper_right;
    }

    public boolean isLock_driver() {
        return lock_driver;
    }

    public boolean isLock_geser() {
        return lock_geser;
    }

    public boolean isRim() {
        return rim;
    }

    public boolean isStud_nut() {
        return stud_nut;
    }

    public boolean isTambah_angin() {
        return tambah_angin;
    }

    public boolean isValve_cap() {
        return valve_cap;
    }

    public boolean isValve_protector() {
        return valve_protector;
    }

    public void setCondition_desc(String condition_desc) {
        this.condition_desc = condition_desc;
    }

    public void setCreate_by(String create_by) {
        this.create_by = create_by;
    }

    /**
     * Writes current_life_hours, the same field that getCurrent_left_hours returns. Setting 1200
     * here makes that getter return 1200.
     */
    public void setCurrent_left_hours(int current_life_hours) {
        this.current_life_hours = current_life_hours;
    }

    public void setCurrent_life_distance(double current_life_distance) {
        this.current_life_distance = current_life_distance;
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

    public void setIs_first_init(boolean is_first_init) {
        this.is_first_init = is_first_init;
    }

    public void setIs_rock_ejector_left(boolean is_rock_ejector_left) {
        this.is_rock_ejector_left = is_rock_ejector_left;
    }

    public void setIs_rock_ejector_right(boolean is_rock_ejector_right) {
        this.is_rock_ejector_right = is_rock_ejector_right;
    }

    public void setIs_stopper_left(boolean is_stopper_left) {
        this.is_stopper_left = is_stopper_left;
    }

    public void setIs_stopper_right(boolean is_stopper_right) {
        this.is_stopper_right = is_stopper_right;
    }

    /**
     * Writes is_submited. Any int is accepted, so a value of 2 is stored and later returned
     * unchanged by getIs_submitted.
     */
    public void setIs_submitted(int is_submited) {
        this.is_submited = is_submited;
    }

    public void setKm(int km) {
        this.km = km;
    }

    public void setLock_driver(boolean lock_driver) {
        this.lock_driver = lock_driver;
    }

    public void setLock_geser(boolean lock_geser) {
        this.lock_geser = lock_geser;
    }

    public void setLuka_x(int luka_x) {
        this.luka_x = luka_x;
    }

    public void setLuka_xx(int luka_xx) {
        this.luka_xx = luka_xx;
    }

    public void setPid(String pid) {
        this.pid = pid;
    }

    public void setPosition(String position) {
        this.position = position;
    }

    public void setPressure(int pressure) {
        this.pressure = pressure;
    }

    public void setRim(boolean rim) {
        this.rim = rim;
    }

    /**
     * Writes serial_number, the field read by getSerial_code.
     */
    public void setSerial_code(String serial_number) {
        this.serial_number = serial_number;
    }

    public void setStatus_tyre(String status_tyre) {
        this.status_tyre = status_tyre;
    }

    public void setStud_nut(boolean stud_nut) {
        this.stud_nut = stud_nut;
    }

    public void setTambah_angin(boolean tambah_angin) {
        this.tambah_angin = tambah_angin;
    }

    public void setTyre_size_id(String tyre_size_id) {
        this.tyre_size_id = tyre_size_id;
    }

    public void setUnit_number(String unit_number) {
        this.unit_number = unit_number;
    }

    public void setUpdate_detail_saving(int update_detail_saving) {
        this.update_detail_saving = update_detail_saving;
    }

    public void setValve_cap(boolean valve_cap) {
        this.valve_cap = valve_cap;
    }

    public void setValve_protector(boolean valve_protector) {
        this.valve_protector = valve_protector;
    }
}
