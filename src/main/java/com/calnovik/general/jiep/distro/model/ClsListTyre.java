/*
 * Describes one tyre as a flat record of public fields: serial number and district code,
 * descriptive strings, an rtd value, location strings, and hour and distance counters, plus a
 * nested ListTyreR wrapper that carries a list of these records with remarks and a status flag.
 * Instances are made either empty through the no-argument constructor and then filled by setters,
 * or all at once through the eighteen-argument constructor.
 */
package com.calnovik.general.jiep.distro.model;

import java.util.List;

public class ClsListTyre {
    public String serial_number;
    public String dstrct_code;
    public int current_life_hours;
    public String size;
    public String brand;
    public String pattern;
    public String compound;
    /**
     * rtd is a double here, while ClsFormItem and ClsProposalDetail keep it as a string; the
     * eighteen-argument constructor takes it as int, so that path stores only whole numbers (7
     * becomes 7.0), and fractional values must come through setRtd or the field.
     */
    public double rtd;
    public String current_location;
    public String unit_number;
    public String position;
    public int current_life_distance;
    public int tyre_life_hours;
    public String hiveperiod;
    public int tyre_life_distance;
    /**
     * current_vehicle_distance and current_vehicle_hours are strings, unlike the int hour and
     * distance counters above, so they need parsing before any arithmetic.
     */
    public String current_vehicle_distance;
    public String current_vehicle_hours;
    /**
     * hide is an int, not a boolean; this class attaches no meaning to its values and only stores
     * and returns it.
     */
    public int hide;

    /**
     * Leaves every int and the double at zero and every string null, so a record filled only
     * partly by setters reads zero for missing counters rather than failing.
     */
    public ClsListTyre() {
    }

    public String getBrand() {
        return brand;
    }

    public String getCompound() {
        return compound;
    }

    public int getCurrent_life_distance() {
        return current_life_distance;
    }

    public int getCurrent_life_hours() {
        return current_life_hours;
    }

    public String getCurrent_location() {
        return current_location;
    }

    public String getCurrent_vehicle_distance() {
        return current_vehicle_distance;
    }

    public String getCurrent_vehicle_hours() {
        return current_vehicle_hours;
    }

    public String getDstrct_code() {
        return dstrct_code;
    }

    public int getHide() {
        return hide;
    }

    public String getHiveperiod() {
        return hiveperiod;
    }

    public String getPattern() {
        return pattern;
    }

    public String getPosition() {
        return position;
    }

    public double getRtd() {
        return rtd;
    }

    public String getSerial_number() {
        return serial_number;
    }

    public String getSize() {
        return size;
    }

    public int getTyre_life_distance() {
        return tyre_life_distance;
    }

    public int getTyre_life_hours() {
        return tyre_life_hours;
    }

    public String getUnit_number() {
        return unit_number;
    }

    public void setBrand(String brand) {
        this.brand = brand;
    }

    public void setCompound(String compound) {
        this.compound = compound;
    }

    public void setCurrent_life_distance(int current_life_distance) {
        this.current_life_distance = current_life_distance;
    }

    public void setCurrent_life_hours(int current_life_hours) {
        this.current_life_hours = current_life_hours;
    }

    public void setCurrent_location(String current_location) {
        this.current_location = current_location;
    }

    public void setCurrent_vehicle_distance(String current_vehicle_distance) {
        this.current_vehicle_distance = current_vehicle_distance;
    }

    public void setCurrent_vehicle_hours(String current_vehicle_hours) {
        this.current_vehicle_hours = current_vehicle_hours;
    }

    public void setDstrct_code(String dstrct_code) {
        this.dstrct_code = dstrct_code;
    }

    public void setHide(int hide) {
        this.hide = hide;
    }

    public void setHiveperiod(String hiveperiod) {
        this.hiveperiod = hiveperiod;
    }

    public void setPattern(String pattern) {
        this.pattern = pattern;
    }

    public void setPosition(String position) {
        this.position = position;
    }

    public void setRtd(double rtd) {
        this.rtd = rtd;
    }

    public void setSerial_number(String serial_number) {
        this.serial_number = serial_number;
    }

    public void setSize(String size) {
        this.size = size;
    }

    public void setTyre_life_distance(int tyre_life_distance) {
        this.tyre_life_distance = tyre_life_distance;
    }

    public void setTyre_life_hours(int tyre_life_hours) {
        this.tyre_life_hours = tyre_life_hours;
    }

    public void setUnit_number(String unit_number) {
        this.unit_number = unit_number;
    }

    /**
     * Returns serial_number alone, so wherever these objects are shown as text only serial numbers
     * appear; it returns null if serial_number was never set.
     */
    @Override
    public String toString() {
        return serial_number;
    }

    /**
     * Assigns each argument to the field of the same name; argument order matters because many
     * neighbours share a type, so swapping current_life_hours and current_life_distance, both int,
     * would compile yet put each value in the wrong field.
     */
    public ClsListTyre(String serial_number, String dstrct_code, int current_life_hours, String size, String brand, String pattern, String compound, int rtd, String current_location, String unit_number, String position, int current_life_distance, int tyre_life_hours, String hiveperiod, int tyre_life_distance, String current_vehicle_distance, String current_vehicle_hours, int hide) {
        this.serial_number = serial_number;
        this.dstrct_code = dstrct_code;
        this.current_life_hours = current_life_hours;
        this.size = size;
        this.brand = brand;
        this.pattern = pattern;
        this.compound = compound;
        this.rtd = rtd;
        this.current_location = current_location;
        this.unit_number = unit_number;
        this.position = position;
        this.current_life_distance = current_life_distance;
        this.tyre_life_hours = tyre_life_hours;
        this.hiveperiod = hiveperiod;
        this.tyre_life_distance = tyre_life_distance;
        this.current_vehicle_distance = current_vehicle_distance;
        this.current_vehicle_hours = current_vehicle_hours;
        this.hide = hide;
    }

    /**
     * Non-static inner class: creating one needs an enclosing ClsListTyre, as in outer.new
     * ListTyreR(). Its status is read through getStatus, while some other wrappers in this package
     * use isStatus.
     */
    public class ListTyreR{
        public List<ClsListTyre> data;
        public String remarks;
        public boolean status;

        public List<ClsListTyre> getData() {
            return data;
        }

        public String getRemarks() {
            return remarks;
        }

        public boolean getStatus() {
            return status;
        }

        public void setData(List<ClsListTyre> data) {
            this.data = data;
        }

        public void setRemarks(String remarks) {
            this.remarks = remarks;
        }

        public void setStatus(boolean status) {
            this.status = status;
        }
    }
}
