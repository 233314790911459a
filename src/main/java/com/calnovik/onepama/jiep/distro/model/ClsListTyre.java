/*
 * Holds one tyre record as public fields with matching getters and setters, so code may read or
 * write a field directly or through its accessor and both see the same value. Identity, sizing,
 * location and mounting details are text, life counters are int and rtd is double. The nested
 * ListTyreR wraps a list of these records with a status flag and a remarks string. toString
 * reduces a record to its serial number.
 */
package com.calnovik.onepama.jiep.distro.model;

import java.util.List;

public class ClsListTyre {
    /**
     * Text fields, all null when the no-argument constructor is used.
     */
    public String serial_number,dstrct_code,size,brand,pattern,compound,current_location,unit_number;
    public String position,hiveperiod,current_vehicle_distance,current_vehicle_hours;
    /**
     * These counters default to 0. current_vehicle_distance and current_vehicle_hours above are
     * String, not int, so any arithmetic on them needs a parse step first.
     */
    public int current_life_hours,current_life_distance,tyre_life_hours,tyre_life_distance,hide;
    /**
     * Stored as double although the full constructor takes an int: a passed 7 is widened and
     * stored as 7.0, while setRtd also accepts fractions such as 7.5.
     */
    public double rtd;

    /**
     * Arguments are positional and not in field declaration order: the third is
     * current_life_hours, the eighth rtd and the twelfth current_life_distance. Swapping two int
     * or two String arguments still compiles but puts the values into the wrong fields.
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
     * Leaves every String null, every int 0 and rtd 0.0, for callers that fill the record through
     * setters.
     */
    public ClsListTyre() {
    }


    public String getSerial_number() {
        return serial_number;
    }

    public void setSerial_number(String serial_number) {
        this.serial_number = serial_number;
    }

    public String getDstrct_code() {
        return dstrct_code;
    }

    public void setDstrct_code(String dstrct_code) {
        this.dstrct_code = dstrct_code;
    }

    public int getCurrent_life_hours() {
        return current_life_hours;
    }

    public void setCurrent_life_hours(int current_life_hours) {
        this.current_life_hours = current_life_hours;
    }

    public String getSize() {
        return size;
    }

    public void setSize(String size) {
        this.size = size;
    }

    public String getBrand() {
        return brand;
    }

    public void setBrand(String brand) {
        this.brand = brand;
    }

    public String getPattern() {
        return pattern;
    }

    public void setPattern(String pattern) {
        this.pattern = pattern;
    }

    public String getCompound() {
        return compound;
    }

    public void setCompound(String compound) {
        this.compound = compound;
    }

    public double getRtd() {
        return rtd;
    }

    public void setRtd(double rtd) {
        this.rtd = rtd;
    }

    public String getCurrent_location() {
        return current_location;
    }

    public void setCurrent_location(String current_location) {
        this.current_location = current_location;
    }

    public String getUnit_number() {
        return unit_number;
    }

    public void setUnit_number(String unit_number) {
        this.unit_number = unit_number;
    }

    public String getPosition() {
        return position;
    }

    public void setPosition(String position) {
        this.position = position;
    }

    public int getCurrent_life_distance() {
        return current_life_distance;
    }

    public void setCurrent_life_distance(int current_life_distance) {
        this.current_life_distance = current_life_distance;
    }

    public int getTyre_life_hours() {
        return tyre_life_hours;
    }

    public void setTyre_life_hours(int tyre_life_hours) {
        this.tyre_life_hours = tyre_life_hours;
    }

    public String getHiveperiod() {
        return hiveperiod;
    }

    public void setHiveperiod(String hiveperiod) {
        this.hiveperiod = hiveperiod;
    }

    public int getTyre_life_distance() {
        return tyre_life_distance;
    }

    public void setTyre_life_distance(int tyre_life_distance) {
        this.tyre_life_distance = tyre_life_distance;
    }

    public String getCurrent_vehicle_distance() {
        return current_vehicle_distance;
    }

    public void setCurrent_vehicle_distance(String current_vehicle_distance) {
        this.current_vehicle_distance = current_vehicle_distance;
    }

    public String getCurrent_vehicle_hours() {
        return current_vehicle_hours;
    }

    public void setCurrent_vehicle_hours(String current_vehicle_hours) {
        this.current_vehicle_hours = current_vehicle_hours;
    }

    public int getHide() {
        return hide;
    }

    public void setHide(int hide) {
        this.hide = hide;
    }

    /**
     * Returns only serial_number, so wherever a record is turned into text the serial is what
     * appears. With serial_number unset this returns null, and string concatenation then yields
     * "null".
     */
    @Override
    public String toString() {
        return serial_number;
    }

    /**
     * Non-static inner class, so an instance can only be made through an enclosing record, as
     * outer.new ListTyreR(). data holds the records, carried alongside status and remarks.
     */
    public class ListTyreR{
        public List<ClsListTyre> data;
        public String remarks;
        public boolean status;

        public List<ClsListTyre> getData() {
            return data;
        }

        public void setData(List<ClsListTyre> data) {
            this.data = data;
        }

        public String getRemarks() {
            return remarks;
        }

        public void setRemarks(String remarks) {
            this.remarks = remarks;
        }

        /**
         * Boolean accessor named with get rather than is, unlike ClsNumberRequest.isStatus.
         */
        public boolean getStatus() {
            return status;
        }

        public void setStatus(boolean status) {
            this.status = status;
        }
    }
}
