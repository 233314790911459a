/*
 * Holds one item's values as public fields: strings such as serial_number, pattern, size,
 * compound, brand, rtd and hours_meter, an int status_request_id, and two nested objects, a
 * ClsPackage and a ClsClass. The accessors read and write these fields directly, with no checks or
 * conversion, so the object is a plain carrier.
 */
package com.calnovik.onepama.jiep.distro.model;

public class ClsFormItem {
    public String pid_request_detail;
    public String serial_number;
    /**
     * package_name and pid_package_tyre are independent of package_tyre below. A caller that
     * replaces the package object has to update these strings as well if they are meant to agree.
     */
    public String package_name;
    public String pid_package_tyre;
    public String pattern;
    public String size;
    public String compound;
    /**
     * class_req is a plain string kept apart from class_tyre; setting one never changes the other.
     */
    public String class_req;
    public String brand;
    /**
     * rtd and hours_meter are strings, so no numeric parsing or range check happens here.
     */
    public String rtd;
    public String hours_meter;
    /**
     * As an int, status_request_id reads 0 when never set, which cannot be told apart from an
     * explicit 0.
     */
    public int status_request_id;
    public ClsPackage package_tyre;
    /**
     * No import names ClsClass or ClsPackage here, so these resolve to the classes in this same
     * package.
     */
    public ClsClass class_tyre;

    public String getBrand() {
        return brand;
    }

    public String getClass_req() {
        return class_req;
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

    public String getPackage_name() {
        return package_name;
    }

    public ClsPackage getPackage_tyre() {
        return package_tyre;
    }

    public String getPattern() {
        return pattern;
    }

    public String getPid_package_tyre() {
        return pid_package_tyre;
    }

    public String getPid_request_detail() {
        return pid_request_detail;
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

    public int getStatus_request_id() {
        return status_request_id;
    }

    public void setBrand(String brand) {
        this.brand = brand;
    }

    public void setClass_req(String class_req) {
        this.class_req = class_req;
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

    public void setPackage_name(String package_name) {
        this.package_name = package_name;
    }

    public void setPackage_tyre(ClsPackage package_tyre) {
        this.package_tyre = package_tyre;
    }

    public void setPattern(String pattern) {
        this.pattern = pattern;
    }

    public void setPid_package_tyre(String pid_package_tyre) {
        this.pid_package_tyre = pid_package_tyre;
    }

    public void setPid_request_detail(String pid_request_detail) {
        this.pid_request_detail = pid_request_detail;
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

    public void setStatus_request_id(int status_request_id) {
        this.status_request_id = status_request_id;
    }
}
