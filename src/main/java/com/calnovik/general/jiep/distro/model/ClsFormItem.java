/*
 * Collects the inputs of one tyre item: seven strings (brand, compound, hours_meter, pattern, rtd,
 * serial_number, size) plus a chosen ClsClass and ClsPackage. Numeric-looking values such as
 * hours_meter and rtd are kept as strings, so any parsing or range check has to happen outside
 * this class.
 */
package com.calnovik.general.jiep.distro.model;

public class ClsFormItem {
    public String brand,compound,hours_meter,pattern,rtd,serial_number,size;
    /**
     * Whole ClsClass and ClsPackage objects are held rather than their key or id strings, so a
     * caller that needs the id reads it from them; both stay null until set.
     */
    public ClsClass class_tyre;
    public ClsPackage package_tyre;

    public String getBrand() {
        return brand;
    }

    public ClsClass getClass_tyre() {
        return class_tyre;
    }

    public String getCompound() {
        return compound;
    }

    public String getHours_meter() {
        return hours_meter;
    }

    public ClsPackage getPackage_tyre() {
        return package_tyre;
    }

    public String getPattern() {
        return pattern;
    }

    public String getRtd() {
        return rtd;
    }

    public String getSerial_number() {
        return serial_number;
    }

    public String getSize() {
        return size;
    }

    public void setBrand(String brand) {
        this.brand = brand;
    }

    public void setClass_tyre(ClsClass class_tyre) {
        this.class_tyre = class_tyre;
    }

    public void setCompound(String compound) {
        this.compound = compound;
    }

    public void setHours_meter(String hours_meter) {
        this.hours_meter = hours_meter;
    }

    public void setPackage_tyre(ClsPackage package_tyre) {
        this.package_tyre = package_tyre;
    }

    public void setPattern(String pattern) {
        this.pattern = pattern;
    }

    public void setRtd(String rtd) {
        this.rtd = rtd;
    }

    public void setSerial_number(String serial_number) {
        this.serial_number = serial_number;
    }

    public void setSize(String size) {
        this.size = size;
    }
}
