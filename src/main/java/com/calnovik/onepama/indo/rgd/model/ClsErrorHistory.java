/*
 * Plain holder for one error-history entry: seven String fields and one Integer count, exposed as
 * public fields and through getters and setters that only read or write them.
 */
package com.calnovik.onepama.indo.rgd.model;

public class ClsErrorHistory {
    public String sn;
    public String error_message;
    /**
     * Boxed Integer, so an unset count is null, and unboxing getCount() into an int would throw
     * NullPointerException.
     */
    public Integer count;
    public String calendar;
    public String pid;
    public String code;
    public String equip_no;
    public String district;

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getDistrict() {
        return district;
    }

    public void setDistrict(String district) {
        this.district = district;
    }


    public String getEquip_no() {
        return equip_no;
    }

    public void setEquip_no(String equip_no) {
        this.equip_no = equip_no;
    }

    public String getSn() {
        return sn;
    }

    public void setSn(String sn) {
        this.sn = sn;
    }

    public String getError_message() {
        return error_message;
    }

    public void setError_message(String error_message) {
        this.error_message = error_message;
    }

    public Integer getCount() {
        return count;
    }

    public void setCount(Integer count) {
        this.count = count;
    }

    public String getCalendar() {
        return calendar;
    }

    public void setCalendar(String calendar) {
        this.calendar = calendar;
    }

    public String getPid() {
        return pid;
    }

    public void setPid(String pid) {
        this.pid = pid;
    }
}
